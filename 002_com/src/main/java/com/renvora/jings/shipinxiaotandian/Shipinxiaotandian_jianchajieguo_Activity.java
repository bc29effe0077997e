/*
 * Shows the result sheet of a daily inspection of a food vendor and submits it. onCreate fills the
 * form from the shared Shipinxiaotandian_const state: unit details, the two inspectors, item
 * counts and the verdict code panduan, which presets and locks both result radio groups. The
 * submit button packs everything into a single_Shipinxiaotandian_data and hands it to
 * setShipinxiaotandian_data, whose reply arrives on jieguoHandler. On success the returned file
 * path is downloaded on a background thread that reports to handler, which opens the finished file
 * and closes the activity with result code 100.
 */
package com.renvora.jings.shipinxiaotandian;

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

////日常检查
public class Shipinxiaotandian_jianchajieguo_Activity extends AbstractCwdtActivity{

	private RadioButton rb_ok;
	private RadioButton rb_not;
	private RadioButton rb_fuhe;
	private RadioButton rb_jibenfuhe;
	private RadioButton rb_bufuhe;
	private RadioButton rb_tongguo;
	private RadioButton rb_zhenggai;
	private RadioButton rb_tingzhi;
	private RadioGroup jc_jieguo;
	private RadioGroup rg_checkneirong;
	private RadioGroup cl_jieguo;
	private Button tijiao;
	private EditText et_qiyeming,et_lianxiren,et_xukezheng,et_address,et_phonenumber,check_times,check_score;
	private EditText shuomingkuang;
	/**
	 * Starts as "否" and only changes when the user picks rb_ok or rb_not in rg_checkneirong.
	 */
	private String check_reply="否";
	/**
	 * The six flags hold "1" or "0". result_1..3 mirror the inspection verdict and result_4..6 the
	 * handling verdict. They stay empty when panduan is outside 0..2.
	 */
	private String result_1 = "";	private String result_2 = "";
	private String result_3 = "";	private String result_4 = "";
	private String result_5 = "";	private String result_6 = "";
	/**
	 * Set once in qiyexinxikongjian from the device clock and sent with the record.
	 */
	private String year = "";	private String month = "";
	private String day = "";
	/**
	 * Replaced in onCreate by the shared instance from Shipinxiaotandian_const, so this initial
	 * object is never shown.
	 */
	private singleAddCheckUnits qiyexinxi = new singleAddCheckUnits();
	private ProgressBar progressBar;         //进度条控件
	private TextView resultView;             //用来显示百分比的TextView控件
	private TextView tv_neirong,tv_neirong1;
	/**
	 * Created on the download thread and read later on the main thread by handler case 3 to find
	 * the saved file.
	 */
	private FileDownloader downer;//文件下载器
	private String docurl = "";//服务端返回的文件路径
	private String doc_url = "";//文件下载路径
	/**
	 * Sent back to the caller as the "biluok" extra when the activity finishes after a download.
	 */
	private boolean isbiluOK=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.richangjiandujianchajieguojilubiao);
		// qiyexinxikongjian has to run before Qiyexinxifuzhi and danxuanxinxi, because it looks up
		// the EditTexts that Qiyexinxifuzhi writes to. Qiyexinxifuzhi also has to follow the
		// assignment of qiyexinxi below.
		PrepareComponents();
		SetAppTitle("检查结果");
		qiyexinxikongjian();
		qiyexinxi = Shipinxiaotandian_const.qiyexinxi;	//企业信息
		progressBar = (ProgressBar)this.findViewById(R.id.downloadbar);
		resultView = (TextView)this.findViewById(R.id.resultView);
		Qiyexinxifuzhi();
		danxuanxinxi();
		btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
	//将企业信息填入输入框
	private void Qiyexinxifuzhi() {
		et_qiyeming.setText(qiyexinxi.unit_name);
		et_lianxiren.setText(qiyexinxi.unit_corperator);
		// The permit box shows unit_phone_num and the phone box shows unit_reg_code. The submit
		// handler uses the same crossing when it fills shipindata.
		et_xukezheng.setText(qiyexinxi.unit_phone_num);
		et_address.setText(qiyexinxi.unit_address);
		et_phonenumber.setText(qiyexinxi.unit_reg_code);
	}
	private void danxuanxinxi() {
		rg_checkneirong = (RadioGroup)this.findViewById(R.id.rg_checkneirong);
		rb_ok = (RadioButton)this.findViewById(R.id.rb_ok);
		rb_not = (RadioButton)this.findViewById(R.id.rb_not);
		jc_jieguo = (RadioGroup)this.findViewById(R.id.jc_jieguo);
		rb_fuhe = (RadioButton)this.findViewById(R.id.rb_fuhe);
		rb_jibenfuhe = (RadioButton)this.findViewById(R.id.rb_jibenfuhe);
		rb_bufuhe = (RadioButton)this.findViewById(R.id.rb_bufuhe);
		cl_jieguo = (RadioGroup)this.findViewById(R.id.cl_jieguo);
		rb_tongguo = (RadioButton)this.findViewById(R.id.rb_tongguo);
		rb_zhenggai = (RadioButton)this.findViewById(R.id.rb_zhenggai);
		rb_tingzhi = (RadioButton)this.findViewById(R.id.rb_tingzhi);

		// Each case sets exactly one flag in each trio and ticks the matching buttons. For
		// example, panduan 1 gives results 0,1,0 / 0,1,0 and checks rb_jibenfuhe and rb_zhenggai.
		// The default case leaves all six empty, which later blocks submission.
		switch (Shipinxiaotandian_const.panduan) {
		case 0:
			result_1 = "1";	result_2 = "0";
			result_3 = "0";	result_4 = "1";
			result_5 = "0";	result_6 = "0";
			rb_fuhe.setChecked(true);
			rb_tongguo.setChecked(true);
			break;
		case 1:
			result_1 = "0";	result_2 = "1";
			result_3 = "0";	result_4 = "0";
			result_5 = "1";	result_6 = "0";
			rb_jibenfuhe.setChecked(true);
			rb_zhenggai.setChecked(true);
			break;
		case 2:
			result_1 = "0";	result_2 = "0";
			result_3 = "1";	result_4 = "0";
			result_5 = "0";	result_6 = "1";
			rb_bufuhe.setChecked(true);
			rb_tingzhi.setChecked(true);
			break;
		default:
			break;
		}

		// Disabling every child keeps the preset verdict from being changed by the user. Only the
		// content-confirmation group stays editable.
		disableRadioGroup(jc_jieguo);
		disableRadioGroup(cl_jieguo);
		rg_checkneirong.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup arg0, int checkedId) {
				if(rb_ok.getId() == checkedId){
					check_reply = "是";
					rb_not.setChecked(false);
				}else if(rb_not.getId() == checkedId){
					check_reply = "否";
				}
			}
		});
	}
	//禁用RadioGroup中的所有选项
	public void disableRadioGroup(RadioGroup testRadioGroup) { 
		// Only direct children are disabled. A RadioButton nested inside another layout within the
		// group would stay enabled.
		for (int i = 0; i < testRadioGroup.getChildCount(); i++) { 
			testRadioGroup.getChildAt(i).setEnabled(false); 
		} 
	} 
	private void qiyexinxikongjian() {
		//获取当前日期
		SimpleDateFormat formatter = new SimpleDateFormat("MM");
		Date curDate = new Date(System.currentTimeMillis());
		month = formatter.format(curDate);
		SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy");
		year = formatter1.format(curDate);
		Calendar c = Calendar.getInstance();  
		day = c.get(Calendar.DAY_OF_MONTH)+"";
		//企业信息
		shuomingkuang = (EditText)this.findViewById(R.id.shuomingkuang);
		et_qiyeming = (EditText)this.findViewById(R.id.et_qiyeming);
		et_lianxiren = (EditText)this.findViewById(R.id.et_lianxiren);
		et_xukezheng = (EditText)this.findViewById(R.id.et_xukezheng);
		et_address = (EditText)this.findViewById(R.id.et_address);
		et_phonenumber = (EditText)this.findViewById(R.id.et_phonenumber);
		check_times= (EditText)this.findViewById(R.id.et_check_times);
		check_score= (EditText)this.findViewById(R.id.et_check_score);
		tv_neirong = (TextView)this.findViewById(R.id.tv_neirong);
		tv_neirong1 = (TextView)this.findViewById(R.id.tv_neirong1);
		//人员
		Spanned text = Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;我们是监督人员<font color=#08ABF7><b>" +Shipinxiaotandian_const.jianguanren1_name +"、"+ Shipinxiaotandian_const.jianguanren2_name +"</b></font>我们依法对你（单位）进行日常监督检查，请予配合\n"+
						"依照法律规定，监督检查人员少于两人或者所出示的执法证件与其身份不符的，你（单位）有权拒绝检查；"+
						"对于监督检查人员有下列情形之一的，你（单位）有权申请回避：（1）系当事人或当事人的近亲属；"+
						"（2）与本人或本人近亲属有利害关系；（3）与当事人有其他关系，可能影响公正执法的。");
		tv_neirong.setText(text);
		// The summary inserts today's date and the counts and item numbers of violated key and
		// ordinary items, all taken from Shipinxiaotandian_const.
		Spanned text1 = Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;样例行政机关检查人员 根据《中华人民共和国食品安全法》及其实施条例、《餐饮服务日常监督检查管理办法》的规定，于<font color=#08ABF7><b>"+year+"年"+month+"月"+day+"日</b></font>"+
						"对你单位进行了监督检查。本次监督检查按照表开展，共检查了<font color=#08ABF7><b>（"+Shipinxiaotandian_const.gongjianchaxinggeshu+"）</b></font>项内容；"+
						"其中：<br/>违反重点项<font color=#08ABF7><b>（ "+Shipinxiaotandian_const.zhongdianxianggeshu+"）</b></font>项，项目序号分别是 <font color=#08ABF7><b>"+
						"（"+Shipinxiaotandian_const.zhongdianxiangxuhao+"）</b></font>;<br/>" +
						"违反一般项<font color=#08ABF7><b>（ "+Shipinxiaotandian_const.putongxianggeshu+"）</b></font> 项，项目序号分别 <font color=#08ABF7><b>（"+
						Shipinxiaotandian_const.putongxiangxuhao+" ）</b></font>。");
		tv_neirong1.setText(text1);

		tijiao = (Button) this.findViewById(com.renvora.yxplatform.R.id.tijiao);
		tijiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The record is built from the shared unit info and Shipinxiaotandian_const at
				// click time. Only check_times, the remark box and check_reply come from the user.
				single_Shipinxiaotandian_data shipindata = new single_Shipinxiaotandian_data();
				shipindata.unit_name = qiyexinxi.unit_name;
				shipindata.unit_corperator = qiyexinxi.unit_corperator;
				// unit_phone_num receives unit_reg_code and number receives unit_phone_num, the
				// same crossing as in Qiyexinxifuzhi.
				shipindata.unit_phone_num = qiyexinxi.unit_reg_code;
				shipindata.unit_address = qiyexinxi.unit_address;
				shipindata.number = qiyexinxi.unit_phone_num;
				shipindata.a_key = Shipinxiaotandian_const.zhongdianxianggeshu;
				shipindata.a_key_iteam = Shipinxiaotandian_const.zhongdianxiangxuhao;
				shipindata.b_key = Shipinxiaotandian_const.putongxianggeshu;
				shipindata.b_key_iteam = Shipinxiaotandian_const.putongxiangxuhao;
				shipindata.check_iteam = Shipinxiaotandian_const.gongjianchaxinggeshu;
				shipindata.check_reply = check_reply;
				// check_score comes from Shipinxiaotandian_const.dengji, not from the
				// et_check_score box.
				shipindata.check_score = Shipinxiaotandian_const.dengji;
				shipindata.check_times = check_times.getText().toString();
				shipindata.checker1 = Shipinxiaotandian_const.jianguanren1_name;
				shipindata.checker2 = Shipinxiaotandian_const.jianguanren2_name;
				shipindata.checksuggest = shuomingkuang.getText().toString();
				shipindata.year = year;
				shipindata.month = month;
				shipindata.day = day;
				shipindata.result_1 =result_1;
				shipindata.result_2 =result_2;
				shipindata.result_3 = result_3;
				shipindata.result_4 =result_4;
				shipindata.result_5 =result_5;
				shipindata.result_6 = result_6;
				// The task id is whatever was stored earlier under the shared key "submitID".
				shipindata.task_id = (String) GlobalData.getSharedData(getApplicationContext(),"submitID");
				// An empty result_1 means panduan matched none of the cases, so nothing is sent
				// and a toast asks for the verdict.
				if("".equals(result_1)){
					Toast.makeText(Shipinxiaotandian_jianchajieguo_Activity.this, "请勾选检查结果项",Toast.LENGTH_LONG).show();
				}else if("".equals(result_4)){
					Toast.makeText(Shipinxiaotandian_jianchajieguo_Activity.this, "请勾选处理结果项",Toast.LENGTH_LONG).show();
				}else{
					Tijiaojianchajieguo(shipindata);
				}
			}
		});

	}
	/**
	 * 提交方法：
	 * */
	public void Tijiaojianchajieguo(single_Shipinxiaotandian_data shipindatas){
		// The submit button stays disabled after a successful submission. Only the failure paths
		// of jieguoHandler and handler turn it back on, which keeps the record from being sent twice.
		isbiluOK = true;
		tijiao.setEnabled(false);
		progressBar.setVisibility(View.VISIBLE);
		showProgressDialog("正在打印数据","请稍等.......");
		setShipinxiaotandian_data data = new setShipinxiaotandian_data();
		// The handler must be attached before RunDataAsync so the reply is delivered to
		// jieguoHandler on the main thread.
		data.dataHandler = jieguoHandler;
		data.shipinxiaoshou = shipindatas;
		data.RunDataAsync();
	}
	@SuppressLint("HandlerLeak")
	private Handler jieguoHandler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			if(progressDialog!=null){ progressDialog.dismiss(); }
			// arg1 0 means the server accepted the record, and msg.obj carries the path of the
			// file to download. Any other value is treated as a failure.
			switch(msg.arg1){
			case 0:	//正确
				docurl = (String) msg.obj;
				// The returned file is downloaded only when external storage is mounted. Otherwise
				// the user sees a toast and the button is enabled again.
				if(android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)){
					readdownload(docurl,Environment.getExternalStorageDirectory());
				}else{
					tijiao.setEnabled(true);
					Toast.makeText(Shipinxiaotandian_jianchajieguo_Activity.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
				}
				break;
			default:	//失败
				tijiao.setEnabled(true);
				Toast.makeText(Shipinxiaotandian_jianchajieguo_Activity.this, "打印失败，请稍后重试！", Toast.LENGTH_LONG).show();
				break;
			}
		}
	};
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// Messages arrive in the order readdownload posts them: what 2 with the total size
			// first, then what 3 for each progress report.
			if(!Thread.currentThread().isInterrupted()){
				switch (msg.what) {
				case 1:
					int size = msg.getData().getInt("size");
					progressBar.setProgress(size);
					// The percentage is truncated by the int cast. For example, 512 of 2048 bytes
					// gives 25.
					int result = (int) ((float) size / (float) progressBar.getMax() * 100);
					resultView.setText(result + "%");
					if (progressBar.getMax() == size) {
						Toast.makeText(Shipinxiaotandian_jianchajieguo_Activity.this, "文件下载完成", Toast.LENGTH_LONG).show();
					}
					break;
				case 2:
					// The maximum must be set before any progress message, so the completion check
					// below compares against the real file size.
					progressBar.setMax(msg.getData().getInt("size"));
					break;
				case 3:
					int size1 = msg.getData().getInt("size");
					progressBar.setProgress(size1);
					int result1 = (int) ((float) size1 / (float) progressBar.getMax() * 100);
					resultView.setText(result1 + "%");
					// Completion is detected when the reported size equals the maximum. The file
					// is then opened with the Intent that OpenFiles builds from its path.
					if (progressBar.getMax() == size1) {
						try{
							isbiluOK = true;
							String pathurl = downer.getFile().getAbsolutePath();
							OpenFiles filetype = new OpenFiles();
							Intent intent = filetype.openFile(pathurl);
							startActivity(intent);
							// The biluOk flag is stored after startActivity succeeds. If no app
							// can open the file, the catch stores it and sets the result itself.
							GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
							intent.putExtra("biluok",isbiluOK);
							setResult(RESULT_OK, intent);
							// The later setResult call overrides the first, so the caller receives
							// code 100 with the intent that also carries the biluok extra.
							setResult(100, intent);
							finish();
						}catch (ActivityNotFoundException e){
							GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
							Intent back = new Intent();
							back.putExtra("biluok",isbiluOK);
							setResult(100, back);
							finish();
						}
					}
					break;
				
				// Posted by readdownload when the size query or the download throws. The button is
				// enabled again so the user can retry.
				case -1:
					String error = msg.getData().getString("error");
					Toast.makeText(Shipinxiaotandian_jianchajieguo_Activity.this, error, Toast.LENGTH_LONG).show();
					tijiao.setEnabled(true);
					break;
				}
			}
			// The call to super runs for every message, including the interrupted case.
			super.handleMessage(msg);
		}
	};
	/**
	 * 读取服务存储下载文件
	 */
	public void readdownload(String path,final File saveDir){
		// The path is kept in a field because the anonymous Runnable reads it.
		doc_url = path;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The size query and the download both run on this worker thread. Results
					// reach the UI only as Messages posted to handler.
					downer = new FileDownloader(Shipinxiaotandian_jianchajieguo_Activity.this, doc_url, saveDir, 1);
					int len = downer.getFileSize();
					Message msg = new Message();
					msg.what = 2;
					msg.getData().putInt("size", len);
					handler.sendMessage(msg);// 给主线程传值总文件大小
					downer.download(new DownloadProgressListener() {
						@Override
						public void onDownloadSize(int size) {
							Message msg = new Message();
							msg.what = 3;
							msg.getData().putInt("size", size);
							handler.sendMessage(msg);// 给progressbar传值当前大小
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
