/*
 * Shows the result page of a food production inspection and submits it. onCreate fills the form
 * from the unit record, inspector names, item counts and verdict held in static fields of
 * ShiPinShengChan_const, and locks the verdict radio groups to the preset chosen by panduan. The
 * submit button packs these values and the typed fields into a single_shipinshengchan_data and
 * hands it to setshipinshengchan_data, whose reply arrives on jieguoHandler. A zero arg1 there
 * carries a document URL, which readdownload fetches on a worker thread while posting size and
 * progress messages to handler. When the downloaded size reaches the total, the file is opened,
 * the shared flag biluOk is set to "true" and the activity finishes; each failure path re-enables
 * the submit button.
 */
package com.renvora.jings.shipinshengchan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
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

/**
 * 提交检查结果
 */
public class ShiPinShengChan_jianchajieguo_Activity extends AbstractCwdtActivity {
	private TextView tv_neirong,tv_neirong1;
	private EditText check_score,check_times, shuomingkuang,et_qiyeming,et_lianxiren,et_xukezheng,et_address,et_phonenumber;
	private RadioGroup rg_checkneirong,jc_jieguo,cl_jieguo;
	/**
	 * check_reply starts at "否" and follows the yes/no group; result_1 to result_6 are "1"/"0"
	 * flags set by danxuanxinxi, and year, month and day hold today's date as text.
	 */
	private String check_reply = "否",
			result_1 = "", result_2 = "", result_3 = "", result_4="",result_5 = "", result_6 = "",year = "",month = "",day = "";
	private RadioButton rb_ok, rb_not,rb_fuhe,rb_jibenfuhe,rb_bufuhe,rb_tongguo,rb_zhenggai,rb_tingzhi ;
	private Button tijiao;
	/**
	 * onCreate replaces this with ShiPinShengChan_const.qiyexinxi before Qiyexinxifuzhi or a
	 * submit click reads it.
	 */
	private singleAddCheckUnits qiyexinxi=new singleAddCheckUnits();
	
	private ProgressBar progressBar;
	private TextView resultView;
	/**
	 * Created on the download thread in readdownload and read by handler once the download
	 * completes.
	 */
	private FileDownloader downer;
	private String docurl = "";
	private String doc_url = "";
	private boolean isbiluOK=false;
	@SuppressLint("HandlerLeak")
	private Handler jieguoHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			// An arg1 of 0 means success with the document URL in obj; any other value is reported
			// as a print failure.
			switch (msg.arg1) {
			case 0:
				docurl = (String) msg.obj;
				// The download is saved under external storage, so it starts only when that
				// storage is mounted; otherwise the submit button is enabled again.
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					readdownload(docurl, Environment.getExternalStorageDirectory());
				}else {
					tijiao.setEnabled(true);
					Toast.makeText(ShiPinShengChan_jianchajieguo_Activity.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
				}
				break;
			default:
				tijiao.setEnabled(true);
				Toast.makeText(ShiPinShengChan_jianchajieguo_Activity.this, "打印失败，请稍后重试！", Toast.LENGTH_LONG).show();
				break;
			}
		}
	};
	
	
	/**
	 * Progress messages from the readdownload thread: what 2 sets the total, 1 and 3 report the
	 * downloaded size, and -1 carries error text under the key "error".
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
					case 1:
						int size = msg.getData().getInt("size");
						progressBar.setProgress(size);
						// The percentage is size over max, truncated: 512 of 2048 gives 0.25,
						// shown as "25%".
						float result = (float) size / progressBar.getMax();
						int p=(int)(result*100);
						resultView.setText(p + "%");
						if (progressBar.getMax() == size) {
							Toast.makeText(ShiPinShengChan_jianchajieguo_Activity.this, "文件下载完成",Toast.LENGTH_LONG).show();
						}
						break;
					case 2:
						int len = msg.getData().getInt("size");
						progressBar.setMax(len);
						break;
					case 3:
						int sizes = msg.getData().getInt("size");
						progressBar.setProgress(sizes);
						float results = (float) sizes / progressBar.getMax();
						int results_size=(int)(results*100);
						resultView.setText(results_size + "%");
						// Only an exact match with the total counts as done; downer is already set
						// here because readdownload assigns it before any what 3 message is
						// posted.
						if (progressBar.getMax() == sizes) {
							String pathurl=downer.getFile().getAbsolutePath();
							OpenFiles open =new OpenFiles();
							Intent open_pdf = open.openFile(pathurl);
							startActivity(open_pdf);
							isbiluOK=true;
							// The flag is stored as the string "true" in shared data, so it
							// persists after finish() closes this screen.
							GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
							finish();
						}
						break;
		
					case -1:
						String error = msg.getData().getString("error");
						Toast.makeText(ShiPinShengChan_jianchajieguo_Activity.this, error,Toast.LENGTH_LONG).show();
						tijiao.setEnabled(true);
						break;
					}
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.richangjiandujianchajieguojilubiao);
		// qiyexinxikongjian binds views and installs the submit listener before qiyexinxi is
		// replaced below; the listener reads qiyexinxi only when clicked, so it sees the replaced
		// record.
		PrepareComponents();
		SetAppTitle("检查结果");
		
		qiyexinxikongjian();
		qiyexinxi=ShiPinShengChan_const.qiyexinxi;
		// Bound after the submit listener is installed, which is enough because the listener uses
		// progressBar only on a click.
		progressBar = (ProgressBar) findViewById(R.id.downloadbar);
		resultView = (TextView) findViewById(R.id.resultView);
		Qiyexinxifuzhi();
		danxuanxinxi();
		
		btn_TopLeftButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}
	private void Qiyexinxifuzhi() {
		// et_xukezheng shows unit_phone_num and et_phonenumber shows unit_reg_code, matching the
		// submit listener, which copies unit_reg_code into unit_phone_num and unit_phone_num into
		// number.
		et_qiyeming.setText(qiyexinxi.unit_name);
		et_lianxiren.setText(qiyexinxi.unit_corperator);
		et_xukezheng.setText(qiyexinxi.unit_phone_num);
		et_address.setText(qiyexinxi.unit_address);
		et_phonenumber.setText(qiyexinxi.unit_reg_code);
	}
	private void danxuanxinxi() {
		rg_checkneirong = (RadioGroup) findViewById(R.id.rg_checkneirong);
		rb_ok = (RadioButton) findViewById(R.id.rb_ok);
		rb_not = (RadioButton) findViewById(R.id.rb_not);
		
		jc_jieguo= (RadioGroup) findViewById(R.id.jc_jieguo);
		rb_fuhe= (RadioButton) findViewById(R.id.rb_fuhe);
		rb_jibenfuhe= (RadioButton) findViewById(R.id.rb_jibenfuhe);
		rb_bufuhe= (RadioButton) findViewById(R.id.rb_bufuhe);
		
		cl_jieguo= (RadioGroup) findViewById(R.id.cl_jieguo);
		rb_tongguo= (RadioButton) findViewById(R.id.rb_tongguo);
		rb_zhenggai= (RadioButton) findViewById(R.id.rb_zhenggai);
		rb_tingzhi= (RadioButton) findViewById(R.id.rb_tingzhi);

		// Each of 0, 1 and 2 selects one verdict and one handling option: 1, for example, sets
		// result_2 and result_5 to "1" and the rest to "0" and checks rb_jibenfuhe and
		// rb_zhenggai. Any other value leaves all six empty, which the submit check rejects.
		switch (ShiPinShengChan_const.panduan) {
		case 0:
			result_1="1";
			result_2="0";
			result_3="0";
			result_4="1";
			result_5="0";
			result_6="0";
			rb_fuhe.setChecked(true);
			rb_tongguo.setChecked(true);
			break;
		case 1:
			result_1="0";
			result_2="1";
			result_3="0";
			result_4="0";
			result_5="1";
			result_6="0";
			rb_jibenfuhe.setChecked(true);
			rb_zhenggai.setChecked(true);
			break;
		case 2:
			result_1="0";
			result_2="0";
			result_3="1";
			result_4="0";
			result_5="0";
			result_6="1";
			rb_bufuhe.setChecked(true);
			rb_tingzhi.setChecked(true);
			break;
		}
		// The verdict groups are display only; rg_checkneirong stays enabled, and its yes/no
		// answer is the only choice made here.
		disableRadioGroup(jc_jieguo);
		disableRadioGroup(cl_jieguo);
		rg_checkneirong.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (rb_ok.getId() == checkedId) {
					check_reply = "是";
				}
				else if(rb_not.getId() == checkedId) {
					check_reply = "否";
				}
			}
		});
	}
	/**
	 * Disables each direct child rather than the group, so the preset check stays visible but no
	 * button can be tapped.
	 */
	public void disableRadioGroup(RadioGroup testRadioGroup) {
		for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
			testRadioGroup.getChildAt(i).setEnabled(false);
		}

	}
	private void qiyexinxikongjian()
	{
		// month uses the two-digit "MM" pattern while day comes from Calendar without padding, so
		// 5 March gives month "03" and day "5"; year has four digits.
		SimpleDateFormat formatter = new SimpleDateFormat ("MM");
		Date curDate = new Date(System.currentTimeMillis());//获取当前时间
		String str=formatter.format(curDate);
		month=str;//当前月份
		SimpleDateFormat formatters = new SimpleDateFormat ("yyyy");
		String strs=formatters.format(curDate);
		year=strs;
		Calendar c = Calendar.getInstance();
		int day_time=c.get(Calendar.DAY_OF_MONTH);
		day=day_time+"";
		
		shuomingkuang = (EditText) findViewById(R.id.shuomingkuang);
		et_qiyeming = (EditText) findViewById(R.id.et_qiyeming);
		et_lianxiren = (EditText) findViewById(R.id.et_lianxiren);
		et_xukezheng = (EditText) findViewById(R.id.et_xukezheng);
		et_address = (EditText) findViewById(R.id.et_address);
		et_phonenumber = (EditText) findViewById(R.id.et_phonenumber);
		check_times = (EditText) findViewById(R.id.et_check_times);
		check_score = (EditText) findViewById(R.id.et_check_score);
		tv_neirong =(TextView)findViewById(R.id.tv_neirong);
		tv_neirong1 =(TextView)findViewById(R.id.tv_neirong1);
		// Html.fromHtml renders the two inspector names from ShiPinShengChan_const in bold blue
		// inside the notice text.
		String neirong="&nbsp;&nbsp;&nbsp;&nbsp;我们是监督人员<font color=#08ABF7><b>" + ShiPinShengChan_const.jianguanren1_name + "、" + ShiPinShengChan_const.jianguanren2_name + "</b></font>我们依法对你（单位）进行日常监督检查，请予配合\n" +
		"依照法律规定，监督检查人员少于两人或者所出示的执法证件与其身份不符的，你（单位）有权拒绝检查；对于监督检查人员有下列情形之一的，你（单位）有权申请回避：（1）系当事人或当事人的近亲属；" +
		"（2）与本人或本人近亲属有利害关系；（3）与当事人有其他关系，可能影响公正执法的。";
		Spanned span = Html.fromHtml(neirong);
		tv_neirong.setText(span);
		// Fills in today's date, the total items checked, and the counts and serial numbers of
		// violated key and ordinary items, all taken from ShiPinShengChan_const.
		String neirongs="&nbsp;&nbsp;&nbsp;&nbsp;示例新区执法单位检查人员 根据《中华人民共和国食品安全法》及其实施条例、《餐饮服务日常监督检查管理办法》的规定，于<font color=#08ABF7><b>" + year + "年" + month + "月" + day + "日</b></font>对你单位进行了监督检查。本次监督检查按照表开展，共检查了<font color=#08ABF7><b>"
		+ "（" + ShiPinShengChan_const.gongjianchaxinggeshu + "）</b></font>项内容；其中：<br/>违反重点项<font color=#08ABF7><b>（ " + ShiPinShengChan_const.zhongdianxianggeshu + "）</b></font>项，项目序号分别是 <font color=#08ABF7><b>（" + ShiPinShengChan_const.zhongdianxiangxuhao + "）</b></font>;<br/>违反一般项<font color=#08ABF7><b>（ " + ShiPinShengChan_const.putongxianggeshu + "）</b></font> 项，项目序号分别 <font color=#08ABF7><b>（" + ShiPinShengChan_const.putongxiangxuhao + " ）</b></font>。";
		Spanned span1 = Html.fromHtml(neirongs);
		tv_neirong1.setText(span1);
		
		
		// The button id is taken from the com.renvora.yxplatform R class, not this app's R.
		tijiao = (Button) findViewById(com.renvora.yxplatform.R.id.tijiao);

		tijiao.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Built anew on each click from current values, so edits to check_times and
				// shuomingkuang up to that moment are included.
				single_shipinshengchan_data shengchandata=new single_shipinshengchan_data();
				shengchandata.unit_name=qiyexinxi.unit_name;
				shengchandata.unit_corperator=qiyexinxi.unit_corperator;
				shengchandata.unit_phone_num=qiyexinxi.unit_reg_code;
				shengchandata.unit_address=qiyexinxi.unit_address;
				shengchandata.number=qiyexinxi.unit_phone_num;
				shengchandata.a_key=ShiPinShengChan_const.zhongdianxianggeshu;
				shengchandata.a_key_iteam=ShiPinShengChan_const.zhongdianxiangxuhao;
				shengchandata.b_key=ShiPinShengChan_const.putongxianggeshu;
				shengchandata.b_key_iteam=ShiPinShengChan_const.putongxiangxuhao;
				shengchandata.check_iteam=ShiPinShengChan_const.gongjianchaxinggeshu;
				shengchandata.check_reply=check_reply;
				// The submitted score is ShiPinShengChan_const.dengji, not the text of the
				// check_score field.
				shengchandata.check_score=ShiPinShengChan_const.dengji;
				shengchandata.check_times=check_times.getText().toString();
				shengchandata.checker1=ShiPinShengChan_const.jianguanren1_name;
				shengchandata.checker2=ShiPinShengChan_const.jianguanren2_name;
				shengchandata.checksuggest=shuomingkuang.getText().toString();
				shengchandata.year=year;
				shengchandata.month=month;
				shengchandata.day=day;
				shengchandata.result_1=result_1;
				shengchandata.result_2=result_2;
				shengchandata.result_3=result_3;
				shengchandata.result_4=result_4;
				shengchandata.result_5=result_5;
				shengchandata.result_6=result_6;
				// The task id is read from shared data under "submitID" and cast to String.
				shengchandata.task_id= (String) GlobalData.getSharedData(getApplicationContext(), "submitID");

				// The first empty flag decides the message: result_1 stands for the verdict group
				// and result_4 for the handling group, and both are set only by a known panduan.
				if("".equals(result_1)){
					Toast.makeText(ShiPinShengChan_jianchajieguo_Activity.this, "请勾选检查结果项", Toast.LENGTH_LONG).show();
				}else if("".equals(result_4)){
					Toast.makeText(ShiPinShengChan_jianchajieguo_Activity.this, "请勾选处理结果项", Toast.LENGTH_LONG).show();
				}else{
					Tijiaojianchajieguo(shengchandata);
				}
				
			}
		});
	
	}
	
	/**
	 * Disables submit to prevent repeat requests until a failure path re-enables it, and shows the
	 * dialog that jieguoHandler dismisses when the reply arrives.
	 */
	public void Tijiaojianchajieguo( single_shipinshengchan_data shengchandatas){
		
		isbiluOK=true;
		tijiao.setEnabled(false);
		progressBar.setVisibility(View.VISIBLE);
		showProgressDialog("正在打印数据", "请稍等.......");
		setshipinshengchan_data data=new setshipinshengchan_data();
		data.dataHandler=jieguoHandler;
		data.shipinshengchan=shengchandatas;
		data.RunDataAsync();
	}
	/**
	 * Runs the download off the main thread, posting what 2 with the total size before downloading
	 * and what 3 for each progress callback. Any exception becomes a what -1 message with
	 * "读取文件失败", and handler then re-enables submit.
	 */
	public void readdownload(String path,final File saveDir){
		doc_url=path;
		new Thread(new Runnable() {
			public void run() {
				try {
					downer = new FileDownloader(ShiPinShengChan_jianchajieguo_Activity.this,doc_url,saveDir,1);
					int len =downer.getFileSize();
						
					Message msg = new Message();
					msg.what = 2;
					msg.getData().putInt("size", len);
					handler.sendMessage(msg);
					downer.download(new DownloadProgressListener() {
						public void onDownloadSize(int size) {
							Message msg = new Message();
							msg.what = 3;
							msg.getData().putInt("size", size);
							handler.sendMessage(msg);
						}
					});
				} catch (Exception e) {
					Message msg = new Message();
					msg.what = -1;
					msg.getData().putString("error", "读取文件失败");
					handler.sendMessage(msg);
				}
			}
		}).start();
	}
	
}
