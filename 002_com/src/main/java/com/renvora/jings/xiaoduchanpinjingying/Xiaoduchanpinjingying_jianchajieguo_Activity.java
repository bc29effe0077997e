/*
 * Shows the inspection result form for one enterprise, fills it from the values held in
 * Xiaoduchanpinjingying_const, and locks the outcome radio buttons to the preset judgement.
 * Submitting builds a single_Xiaoduchanpinjingying_data and sends it through
 * setXiaoduchanpinjingying_data. The reply arrives in jieguoHandler, which on success starts a
 * background download of the returned document into external storage. The download thread reports
 * to handler, and once the download is complete handler opens the file, stores the biluOk flag and
 * finishes with result code 100. The downer field and the submit button's enabled state are shared
 * between the click listener, the worker thread and both handlers.
 */
package com.renvora.jings.xiaoduchanpinjingying;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jngs.data.GlobalData;
import com.renvora.plat.util.DownloadProgressListener;
import com.renvora.plat.util.FileDownloader;
import com.renvora.plat.util.OpenFiles;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleAddCheckUnits;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Xiaoduchanpinjingying_jianchajieguo_Activity extends AbstractCwdtActivity{
	private RadioGroup rg_checkneirong,jc_jieguo,cl_jieguo;
	private RadioButton rb_ok,rb_fuhe,rb_jibenfuhe,rb_bufuhe,rb_tongguo,rb_zhenggai,rb_tingzhi,rb_not;
	/**
	 * Stays "否" unless the rb_ok button is chosen in rg_checkneirong.
	 */
	private String check_reply = "否";
	private EditText shuomingkuang,et_qiyeming,et_lianxiren,et_xukezheng,et_address,
	et_phonenumber,check_times,check_score;
	private TextView tv_neirong,tv_neirong1;
	private Button tijiao;
	/**
	 * One-hot "1"/"0" flags: result_1..3 mirror the jc_jieguo choice and result_4..6 mirror the
	 * cl_jieguo choice. They stay empty until danxuanxinxi fills them, and an empty result_1 or
	 * result_4 blocks submission.
	 */
	private String result_1 = "",result_2 = "",result_3 = "",result_4 = "",result_5 = "",result_6 = "";
	private ProgressBar progressBar;
	private TextView resultView;
	/**
	 * Captured once in qiyexinxikongjian and reused for both the displayed text and the submitted
	 * data.
	 */
	private String year = "",month = "",day = "";

	/**
	 * Replaced in onCreate by Xiaoduchanpinjingying_const.qiyexinxi before any field is read.
	 */
	private singleAddCheckUnits qiyexinxi=new singleAddCheckUnits();
	/**
	 * Written by the download thread in readdownload and read on the main thread in handler case
	 * 3.
	 */
	private FileDownloader downer;
	private String docurl = "",doc_url="";
	/**
	 * Sent back to the caller as the "biluok" extra when the activity finishes after a download.
	 */
	private boolean isbiluOK = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.richangjiandujianchajieguojilubiao);
		PrepareComponents();
		SetAppTitle("检查结果");
		// Must run before Qiyexinxifuzhi and the submit click, because it looks up the EditText
		// fields and the submit button they use.
		qiyexinxikongjian();
		qiyexinxi = Xiaoduchanpinjingying_const.qiyexinxi;
		progressBar = (ProgressBar)this.findViewById(R.id.downloadbar);
		resultView = (TextView)this.findViewById(R.id.resultView);
		// qiyexinxi is assigned on the line above, so the form shows the shared enterprise record.
		Qiyexinxifuzhi();
		danxuanxinxi();
		btn_TopLeftButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
            	finish();
            }
        });
	}

	/**
	 * Copies the enterprise record into the five read-only-looking text fields; any edits made
	 * there are not read back at submit, which uses qiyexinxi directly.
	 */
	private void Qiyexinxifuzhi(){
		et_qiyeming.setText(qiyexinxi.unit_name);
		et_lianxiren.setText(qiyexinxi.unit_corperator);
		et_xukezheng.setText(qiyexinxi.unit_phone_num);
		et_address.setText(qiyexinxi.unit_address);
		et_phonenumber.setText(qiyexinxi.unit_reg_code);

	}

	private void danxuanxinxi(){

		rg_checkneirong=(RadioGroup) this.findViewById(R.id.rg_checkneirong);
		rb_ok=(RadioButton)this.findViewById(R.id.rb_ok);
		rb_not=(RadioButton)this.findViewById(R.id.rb_not);

		jc_jieguo=(RadioGroup) this.findViewById(R.id.jc_jieguo);
		rb_fuhe=(RadioButton)this.findViewById(R.id.rb_fuhe);
		rb_jibenfuhe=(RadioButton)this.findViewById(R.id.rb_jibenfuhe);
		rb_bufuhe=(RadioButton)this.findViewById(R.id.rb_bufuhe);

		cl_jieguo=(RadioGroup)this.findViewById(R.id.cl_jieguo);
		rb_tongguo=(RadioButton)this.findViewById(R.id.rb_tongguo);
		rb_zhenggai=(RadioButton)this.findViewById(R.id.rb_zhenggai);
		rb_tingzhi=(RadioButton)this.findViewById(R.id.rb_tingzhi);

		// Maps the preset judgement to one option in each group; for example panduan 1 checks
		// rb_jibenfuhe and rb_zhenggai and gives results "0,1,0" and "0,1,0". Any other value
		// checks nothing and leaves all results empty.
		switch(Xiaoduchanpinjingying_const.panduan){
		case 0:
			result_1 = "1";result_2 = "0";result_3 = "0";result_4 = "1";result_5 = "0";result_6 = "0";
			rb_fuhe.setChecked(true);
			rb_tongguo.setChecked(true);

			break;
		case 1:
			result_1 = "0";result_2 = "1";result_3 = "0";result_4 = "0";result_5 = "1";result_6 = "0";
			rb_jibenfuhe.setChecked(true);
			rb_zhenggai.setChecked(true);
			break;
		case 2:
			result_1 = "0";result_2 = "0";result_3 = "1";result_4 = "0";result_5 = "0";result_6 = "1";
			rb_bufuhe.setChecked(true);
			rb_tingzhi.setChecked(true);
			break;
		}

		// The outcomes come from panduan, so the user cannot change them here.
		disableRadioGroup(jc_jieguo);//禁用单选组内的控件
		disableRadioGroup(cl_jieguo);
		rg_checkneirong.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Only this group is editable, and it drives check_reply between "是" and "否".
				if(rb_ok.getId()==checkedId){
					check_reply = "是";
					rb_not.setChecked(false);
				}else if(rb_not.getId()==checkedId){
					check_reply = "否";
				}
			}
		});
	}

	/**
	 * Disables each direct child; the group itself and any nested views keep their state.
	 */
	public void disableRadioGroup(RadioGroup testRadioGroup){
        for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
                testRadioGroup.getChildAt(i).setEnabled(false);
            }
    }

	private void qiyexinxikongjian() { //控件
		// Month is zero-padded and day is not, so the 3rd of March gives month "03" and day "3".
		SimpleDateFormat formatter = new SimpleDateFormat("MM");
		Date curDate = new Date(System.currentTimeMillis());//获取当前时间
		month = formatter.format(curDate);

		SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy");
		year = formatter1.format(curDate);

		Calendar c = Calendar.getInstance();
		day=c.get(Calendar.DAY_OF_MONTH)+"";

		shuomingkuang=(EditText) this.findViewById(R.id.shuomingkuang);
		et_qiyeming=(EditText) this.findViewById(R.id.et_qiyeming);
		et_lianxiren=(EditText) this.findViewById(R.id.et_lianxiren);
		et_xukezheng=(EditText) this.findViewById(R.id.et_xukezheng);
		et_address=(EditText) this.findViewById(R.id.et_address);
		et_phonenumber=(EditText) this.findViewById(R.id.et_phonenumber);
		check_times=(EditText) this.findViewById(R.id.et_check_times);
		check_score=(EditText) this.findViewById(R.id.et_check_score);
		tv_neirong=(TextView) this.findViewById(R.id.tv_neirong);
		tv_neirong1=(TextView) this.findViewById(R.id.tv_neirong1);
		// Inserts the two inspector names in bold blue into the fixed notice text; "&nbsp;"
		// entities indent the first line.
		Spanned str = Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;我们是监督人员<font color=#08ABF7><b>"+Xiaoduchanpinjingying_const.jianguanren1_name+
				"、"+Xiaoduchanpinjingying_const.jianguanren2_name+"</b></font>我们依法对你（单位）进行日常监督检查，请予配合\n依照法律规定，监" +
				"督检查人员少于两人或者所出示的执法证件与其身份不符的，你（单位）有权拒绝检查；对于监督检查人员有下列情形之一的，" +
				"你（单位）有权申请回避：（1）系当事人或当事人的近亲属；（2）与本人或本人近亲属" +
				"有利害关系；（3）与当事人有其他关系，可能影响公正执法的。");

		tv_neirong.setText(str);

		// Shows today's date and the checked-item and violation counts and item numbers held in
		// Xiaoduchanpinjingying_const.
		Spanned str1 = Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;示例区综合执法处检查人员 " +
				"根据《中华人民共和国食品安全法》及其实施条例、" +
				"《餐饮服务日常监督检查管理办法》的规定，于<font color=#08ABF7><b>"+year+"年"+month+"月"+day+"日</b></font>对你单位进行了监督检查。" +
				"本次监督检查按照表开展，共检查了<font color=#08ABF7><b>（"+ Xiaoduchanpinjingying_const.gongjianchaxinggeshu+"）</b></font>项内容；其中：" +
				"<br/>违反重点项<font color=#08ABF7><b>（ " + Xiaoduchanpinjingying_const.zhongdianxianggeshu +"）</b></font>项，项目序号分别是 " +
				"<font color=#08ABF7><b>（"+ Xiaoduchanpinjingying_const.zhongdianxiangxuhao +"）</b></font>;" +
				"<br/>违反一般项<font color=#08ABF7><b>（ " + Xiaoduchanpinjingying_const.putongxianggeshu+"）</b></font> 项，" +
				"项目序号分别 <font color=#08ABF7><b>（" + Xiaoduchanpinjingying_const.putongxiangxuhao + " ）</b></font>。");
		tv_neirong1.setText(str1);

		tijiao=(Button)this.findViewById(com.renvora.yxplatform.R.id.tijiao);
		tijiao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Gathers the record, counts, grade and inspector names from the shared constants,
				// plus the form inputs, at the moment of the click.
				final single_Xiaoduchanpinjingying_data shipindata = new single_Xiaoduchanpinjingying_data(); // 需要提交的数据
				shipindata.unit_name = qiyexinxi.unit_name;
				shipindata.unit_corperator = qiyexinxi.unit_corperator;
				shipindata.unit_phone_num = qiyexinxi.unit_reg_code;
				shipindata.unit_address = qiyexinxi.unit_address;
				shipindata.number = qiyexinxi.unit_phone_num;
				shipindata.a_key = Xiaoduchanpinjingying_const.zhongdianxianggeshu;
				shipindata.a_key_iteam = Xiaoduchanpinjingying_const.zhongdianxiangxuhao;
				shipindata.b_key = Xiaoduchanpinjingying_const.putongxianggeshu;
				shipindata.b_key_iteam = Xiaoduchanpinjingying_const.putongxiangxuhao;
				shipindata.check_iteam = Xiaoduchanpinjingying_const.gongjianchaxinggeshu;
				shipindata.check_reply = check_reply;
				shipindata.check_score = Xiaoduchanpinjingying_const.dengji;
				shipindata.check_times = check_times.getText().toString();
				shipindata.checker1 = Xiaoduchanpinjingying_const.jianguanren1_name;
				shipindata.checker2 = Xiaoduchanpinjingying_const.jianguanren2_name;
				shipindata.checksuggest = shuomingkuang.getText().toString();
				shipindata.year = year;
				shipindata.month = month;
				shipindata.day = day;
				shipindata.result_1 = result_1;
				shipindata.result_2 = result_2;
				shipindata.result_3 = result_3;
				shipindata.result_4 = result_4;
				shipindata.result_5 = result_5;
				shipindata.result_6 = result_6;
				// The task id comes from the shared value stored under "submitID"; the cast
				// assumes a String was stored there.
				shipindata.task_id=(String) GlobalData.getSharedData(Xiaoduchanpinjingying_jianchajieguo_Activity.this.getApplicationContext(), "submitID");

				// These checks only fail when panduan was outside 0 to 2, since the disabled
				// groups cannot be changed by the user.
				if("".equals(result_1)){
					Toast.makeText(Xiaoduchanpinjingying_jianchajieguo_Activity.this, "请勾选检查结果项", Toast.LENGTH_LONG).show();
				}else{
					if("".equals(result_4)){
						Toast.makeText(Xiaoduchanpinjingying_jianchajieguo_Activity.this, "请勾选处理结果项", Toast.LENGTH_LONG).show();
					}else{
						Tijiaojianchajieguo(shipindata);
					}
				}
			}
		});
	}

	/**
	 * Returns at once; the outcome of the asynchronous request is delivered to jieguoHandler.
	 */
	public void Tijiaojianchajieguo(single_Xiaoduchanpinjingying_data shipindatas){
		isbiluOK = true;
		// Disabling the button stops double submission; the failure paths of jieguoHandler and
		// handler enable it again.
		tijiao.setEnabled(false);
		progressBar.setVisibility(View.VISIBLE);
		showProgressDialog("正在打印数据", "请稍等.......");
		setXiaoduchanpinjingying_data chuchan_set = new setXiaoduchanpinjingying_data();
		chuchan_set.dataHandler = jieguoHandler;
		chuchan_set.shipinxiaoshou = shipindatas;
		chuchan_set.RunDataAsync();
	}

	@SuppressLint("HandlerLeak")
	private Handler jieguoHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The dialog opened in Tijiaojianchajieguo is closed for both success and failure.
			if(progressDialog!=null){
				progressDialog.dismiss();
			}

			// arg1 0 means success, with the document URL in obj; every other value is treated as
			// a failure.
			switch (msg.arg1) {
			case 0:
				docurl = (String)msg.obj;
				// The download target is the external storage root, so it needs mounted storage.
				if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
					readdownload(docurl,Environment.getExternalStorageDirectory());
				}else{
					// On this path submit is enabled again so the user can retry.
					tijiao.setEnabled(true);
					progressBar.setVisibility(View.GONE);
					Toast.makeText(Xiaoduchanpinjingying_jianchajieguo_Activity.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
				}
				break;
			default:
				tijiao.setEnabled(true);
				Toast.makeText(Xiaoduchanpinjingying_jianchajieguo_Activity.this, "打印失败，请稍后重试！", Toast.LENGTH_LONG).show();
				break;
				}
		}
	};

	/**
	 * Runs on the main thread and takes what codes from the download thread: -1 error, 2 total
	 * size, 3 progress, 1 progress with a toast on completion.
	 */
	private Handler handler = new Handler(){

		public void handleMessage(Message msg) {
			if(!Thread.currentThread().isInterrupted()){
				switch (msg.what) {
				case -1:
					String error = msg.getData().getString("error");
					tijiao.setEnabled(true);
					progressBar.setVisibility(View.GONE);
					Toast.makeText(Xiaoduchanpinjingying_jianchajieguo_Activity.this, error, Toast.LENGTH_LONG).show();
					break;
				// Must be handled before any progress message, because the percentage and
				// completion checks below divide by and compare against this maximum.
				case 2:
					int len = msg.getData().getInt("size");
					progressBar.setMax(len);//设置进度条的最大刻度为文件的长度
					break;
				case 3:
					int size = msg.getData().getInt("size");
					progressBar.setProgress(size);//设置进度条的进度
					// Percent is progress over maximum, for example 512 of 2048 gives 0.25, shown
					// as "25%".
					int result = (int)(((float)size / (float)progressBar.getMax()) * 100);
					resultView.setText(result+"%");
					// Completion is detected only when the reported size equals the maximum
					// exactly.
					if(progressBar.getMax()==size){
						try {
							isbiluOK = true;
							String pathurl = downer.getFile().getAbsolutePath();
							Intent intent=new Intent();
							OpenFiles openfiles = new OpenFiles();
							// The file is opened before the result is stored. If no app can open
							// it, the catch stores the biluOk flag and sets the result itself.
							intent = openfiles.openFile(pathurl);
							startActivity(intent);
							//设置保存  biluok 为真
							GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
							intent.putExtra("biluok", isbiluOK);
							//设置返回值
							setResult(RESULT_OK,intent );
							// The later setResult call replaces RESULT_OK, so the caller receives
							// code 100 with the biluok extra.
							setResult(100, intent);
							finish();
						} catch (ActivityNotFoundException e) {
							GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
							Intent data = new Intent();
							data.putExtra("biluok", isbiluOK);
							setResult(100, data);
							finish();
						}
					}
					break;
				// Updates the progress in the same way as case 3 but only shows a toast at
				// completion, without opening the file or finishing.
				case 1:
					int size1 = msg.getData().getInt("size");
					progressBar.setProgress(size1);
					int result1 = (int)(((float)size1 / (float)progressBar.getMax()) * 100);
					resultView.setText(result1+"%");
					if(progressBar.getMax()==size1){
						Toast.makeText(Xiaoduchanpinjingying_jianchajieguo_Activity.this, "文件下载完成", Toast.LENGTH_LONG).show();
					}
					break;
				}
			}
			super.handleMessage(msg);
		}
	};
	/**
	 * 代用下载线程来进行文件的下载
	 * @param path 文件的路径
	 * @param saveDir 文件的保存目录
	 */

	public void readdownload(String path,final File saveDir ){
		// Stored in a field so the worker thread's Runnable can read it.
		doc_url = path;
		new Thread(new Runnable(){
			@Override
			public void run() {
				try{
					// Creating the downloader and reading its size happen on the worker thread, so
					// any network access stays off the main thread.
					downer = new FileDownloader(Xiaoduchanpinjingying_jianchajieguo_Activity.this, doc_url, saveDir, 1);
					int len = downer.getFileSize();
					Message msg = new Message();
					msg.what = 2;
					msg.getData().putInt("size",len);
					handler.sendMessage(msg);
					// Each size reported by the listener becomes a what-3 message, so the UI
					// update and the completion check happen on the main thread.
					downer.download(new DownloadProgressListener() {
						@Override
						public void onDownloadSize(int size) {
							Message msg = new Message();
							msg.what = 3;
							msg.getData().putInt("size", size);
							handler.sendMessage(msg);
						}
					});
				}catch(Exception e){
					Message msg = new Message();
					msg.what = -1;
					msg.getData().putString("error", "读取文件失败");
					handler.sendMessage(msg);
				}
			}	
		}).start();
	}
}
