/*
 * Shows an inspection result form: it fills unit details and two HTML notices from values held in
 * Xuexiaoweisheng_const, and presets and locks the verdict radio buttons from its panduan code. On
 * submit it builds a single_Xuexiaoweisheng_data record and sends it asynchronously, with
 * jieguoHandler as the reply target. A success reply carries a document URL, which readdownload
 * fetches on a worker thread while posting size and progress messages to handler. When progress
 * reaches the file size, handler opens the file, stores "biluOk" as "true" in shared data and
 * finishes with result code 100. The submit button stays disabled while this runs, and each
 * failure path shown turns it back on.
 */
package com.renvora.jings.xuexiaoweisheng;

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

public class Xuexiaoweisheng_jianchajieguo_Activity extends
		AbstractCwdtActivity {
	private TextView tv_neirong , tv_neirong1;
	private RadioGroup rg_checkneirong; // 是否进行程序复核
	private RadioButton rb_ok, rb_not; // 是，否
	/**
	 * Stays "否" unless the user picks rb_ok, and it is copied into the record unchanged.
	 */
	private String check_reply = "否"; // 是否
	private RadioGroup jc_jieguo; // 监测结果
	private RadioButton rb_fuhe, rb_jibenfuhe, rb_bufuhe; // 符合、基本符合、不符合
	private RadioGroup cl_jieguo; // 处理结果
	private RadioButton rb_tongguo, rb_zhenggai, rb_tingzhi; // 允许通过、责令改正、停止经营
	/**
	 * A one-hot pair: result_1..result_3 mark the inspection verdict and result_4..result_6 the
	 * handling outcome, each "1" or "0", and all stay "" when panduan matches no case.
	 */
	private String result_1 = "", result_2 = "", result_3 = "", result_4 = "",
			result_5 = "", result_6 = ""; // 检查结果，处理结果
	/**
	 * Text parts of the inspection date, shown in the second notice and copied into the record.
	 */
	private String year = "", month = "", day = ""; // 接受年月日
	private EditText shuomingkuang; // 说明
	private EditText et_qiyeming, et_lianxiren, et_xukezheng, et_address,
			et_phonenumber; // 企业信息
	private EditText check_times;// 检查次数
	private EditText check_score;// 检查等级
	private Button tijiao;

	private singleAddCheckUnits qiyexinxi = new singleAddCheckUnits();
	private ProgressBar progressBar;
	private TextView resultView;
	private String docurl="";
	private String doc_url="";
	/**
	 * Written by the download thread in readdownload and read on the main thread by handler once
	 * the download completes.
	 */
	private FileDownloader downer;
	/**
	 * Set to true before the request and again on completion, then sent back to the caller as the
	 * "biluok" extra.
	 */
	private boolean isbiluOK = false;	
	 @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        

        setContentView(R.layout.richangjiandujianchajieguojilubiao);

        PrepareComponents();//初始化顶部
        SetAppTitle("检查结果");

		// Must run before Qiyexinxifuzhi, because it binds the EditText fields that Qiyexinxifuzhi
		// fills.
		qiyexinxikongjian();

		// Replaces the empty default with the shared unit record; the submit listener reads this
		// field at click time, so it sees this value.
		qiyexinxi = Xuexiaoweisheng_const.qiyexinxi;
		
		// Bound here so both handlers can update the bar and the percent text once a download
		// starts.
		progressBar = (ProgressBar) this.findViewById(R.id.downloadbar);
		resultView = (TextView) this.findViewById(R.id.resultView);
		
        Qiyexinxifuzhi();
		danxuanxinxi();

        this.btn_TopLeftButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v)
            {
            	Xuexiaoweisheng_jianchajieguo_Activity.this.finish();
            }
        });

    }

    private void Qiyexinxifuzhi(){
    	et_qiyeming.setText(qiyexinxi.unit_name);
    	et_lianxiren.setText(qiyexinxi.unit_corperator);
    	// The field named et_xukezheng shows unit_phone_num and et_phonenumber shows
    	// unit_reg_code, and the submit handler copies the same two values into number and
    	// unit_phone_num.
    	et_xukezheng.setText(qiyexinxi.unit_phone_num);
    	et_address.setText(qiyexinxi.unit_address);
    	et_phonenumber.setText(qiyexinxi.unit_reg_code);
    	
    }
	private void danxuanxinxi() {
		rg_checkneirong = ((RadioGroup) findViewById(R.id.rg_checkneirong));
		rb_ok = ((RadioButton) findViewById(R.id.rb_ok));
		rb_not = ((RadioButton) findViewById(R.id.rb_not));
		jc_jieguo = ((RadioGroup) findViewById(R.id.jc_jieguo));
		rb_fuhe = ((RadioButton) findViewById(R.id.rb_fuhe));
		rb_jibenfuhe = ((RadioButton) findViewById(R.id.rb_jibenfuhe));
		rb_bufuhe = ((RadioButton) findViewById(R.id.rb_bufuhe));
		cl_jieguo = ((RadioGroup) findViewById(R.id.cl_jieguo));
		rb_tongguo = ((RadioButton) findViewById(R.id.rb_tongguo));
		rb_zhenggai = ((RadioButton) findViewById(R.id.rb_zhenggai));
		rb_tingzhi = ((RadioButton) findViewById(R.id.rb_tingzhi));
		// Case 0 selects the first option in both groups, 1 the second and 2 the third, so panduan
		// 1 gives result_2 and result_5 as "1" and the others "0".
		switch (Xuexiaoweisheng_const.panduan) {
		case 0:
			result_1 = "1";
			result_2 = "0";
			result_3 = "0";
			result_4 = "1";
			result_5 = "0";
			result_6 = "0";
			rb_fuhe.setChecked(true);
			rb_tongguo.setChecked(true);
			break;
		case 1:
			result_1 = "0";
			result_2 = "1";
			result_3 = "0";
			result_4 = "0";
			result_5 = "1";
			result_6 = "0";
			rb_jibenfuhe.setChecked(true);
			rb_zhenggai.setChecked(true);
			break;
		case 2:
			result_1 = "0";
			result_2 = "0";
			result_3 = "1";
			result_4 = "0";
			result_5 = "0";
			result_6 = "1";
			rb_bufuhe.setChecked(true);
			rb_tingzhi.setChecked(true);
			break;
		default:
			break;
		}
		// Both groups are locked, so the verdict and handling come only from panduan and the user
		// cannot change them.
		disableRadioGroup(jc_jieguo);
		disableRadioGroup(cl_jieguo);
		rg_checkneirong
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkId) {
						// Only this group stays editable; its choice is stored as the text "是" or
						// "否".
						if (rb_ok.getId() == checkId) {
							check_reply = "是"; // 是或是否
							rb_not.setChecked(false);
						} else if (rb_not.getId() == checkId) {
							check_reply = "否";
						}
					}
				});
	}

	// 禁用RadioGroup里面所有子控件
	public void disableRadioGroup(RadioGroup testRadioGroup) {
		// Only direct children are disabled, which covers radio buttons placed straight inside the
		// group.
		for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
			testRadioGroup.getChildAt(i).setEnabled(false);

		}
	}

	private void qiyexinxikongjian() {

		// 月
		SimpleDateFormat formatter = new SimpleDateFormat("MM");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		month = formatter.format(curDate);

		// 年
		SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy");
		year = formatter1.format(curDate);

		// 日
		Calendar c = Calendar.getInstance();
		day = c.get(Calendar.DAY_OF_MONTH) + "";

		shuomingkuang = (EditText) findViewById(R.id.shuomingkuang);

		et_qiyeming = (EditText) findViewById(R.id.et_qiyeming);
		et_lianxiren = (EditText) findViewById(R.id.et_lianxiren);
		et_xukezheng = (EditText) findViewById(R.id.et_xukezheng);
		et_address = (EditText) findViewById(R.id.et_address);
		et_phonenumber = (EditText) findViewById(R.id.et_phonenumber);

		check_times = (EditText) findViewById(R.id.et_check_times);
		check_score = (EditText) findViewById(R.id.et_check_score);

		tv_neirong = (TextView) findViewById(R.id.tv_neirong);
		tv_neirong1  = (TextView) findViewById(R.id.tv_neirong1);
		// Both notices are built as HTML so that names, dates and counts can be shown in bold
		// blue; line breaks come from the <br/> tags.
		Spanned text = Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;我们是监督人员<font color=#08ABF7><b>" 
                				 		+ Xuexiaoweisheng_const.jianguanren1_name
                				 		+ "、" 
										+ Xuexiaoweisheng_const.jianguanren2_name
                				 		+ "</b></font>我们依法对你（单位）进行日常监督检查，请予配合"
										+ "\n依照法律规定，监督检查人员少于两人或者所出示的执法证件与其身份不符的，你（单位）有权拒绝检查；对于"
										+ "监督检查人员有下列情形之一的，你（单位）有权申请回避：（1）系当事人或当事人的近亲属；（2）与本人或本人近亲属有利害关系；（3）与"
										+ "当事人有其他关系，可能影响公正执法的。");
		tv_neirong.setText(text);
		
		Spanned text1 = Html
                .fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;示例单位执法科室检查人员"
                		 + " 根据《中华人民共和国食品安全法》及其实施条例、《餐饮服务日常监督检查管理办法》的规定，于"
                		+ "<font color=#08ABF7><b>"
	                		+ year
							+ "年"
							+ month
							+ "月" 
							+ day
							+ "日"
						+ "</b></font>"
                		+ "对你单位进行了监督检查。本次监督检查按照表开展，共检查了"
                		+ "<font color=#08ABF7><b>（" 
		                		+ Xuexiaoweisheng_const.gongjianchaxinggeshu
		                		+ "）</b></font>项内容；其中："
		                		+ "<br/>违反重点项"
		                		+ "<font color=#08ABF7><b>（ "
		                		+ Xuexiaoweisheng_const.zhongdianxianggeshu
		                		+ "）</b></font>项，项目序号分别是"
		                		+ " <font color=#08ABF7><b>（" 
		                		+ Xuexiaoweisheng_const.zhongdianxiangxuhao
		                		+ "）</b></font>;"
		                		+ "<br/>违反一般项" 
		                		+ "<font color=#08ABF7><b>（ "
		                		+ Xuexiaoweisheng_const.putongxianggeshu
		                		+ "）</b></font> 项，项目序号分别 "
		                		+ "<font color=#08ABF7><b>（" 
		                		+ Xuexiaoweisheng_const.putongxiangxuhao
		                		+ " ）</b></font>。");
		tv_neirong1.setText(text1);

		tijiao = (Button) this.findViewById(com.renvora.yxplatform.R.id.tijiao);
		tijiao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The record is fully built before validation, and only a passing record is sent.
				single_Xuexiaoweisheng_data shipindata = new single_Xuexiaoweisheng_data();
				// 获取企业信息、检查项、监管次数和检查等级
				shipindata.unit_name = qiyexinxi.unit_name;
				shipindata.unit_corperator = qiyexinxi.unit_corperator;
				shipindata.unit_phone_num = qiyexinxi.unit_reg_code;
				shipindata.unit_address = qiyexinxi.unit_address;
				shipindata.number = qiyexinxi.unit_phone_num;
				shipindata.a_key = Xuexiaoweisheng_const.zhongdianxianggeshu;
				shipindata.a_key_iteam = Xuexiaoweisheng_const.zhongdianxiangxuhao;
				shipindata.b_key = Xuexiaoweisheng_const.putongxianggeshu;
				shipindata.b_key_iteam = Xuexiaoweisheng_const.putongxiangxuhao;
				shipindata.check_iteam = Xuexiaoweisheng_const.gongjianchaxinggeshu;

				shipindata.check_reply = check_reply;
				// The check score comes from Xuexiaoweisheng_const.dengji, not from the
				// check_score field, while check_times is read from its EditText.
				shipindata.check_score = Xuexiaoweisheng_const.dengji;
				shipindata.check_times = check_times.getText().toString();
				shipindata.checker1 = Xuexiaoweisheng_const.jianguanren1_name;
				shipindata.checker2 = Xuexiaoweisheng_const.jianguanren2_name;
				shipindata.checksuggest = shuomingkuang.getText().toString();

				// 年月日
				shipindata.year = year;
				shipindata.month = month;
				shipindata.day = day;

				shipindata.result_1 = result_1;
				shipindata.result_2 = result_2;
				shipindata.result_3 = result_3;

				shipindata.result_4 = result_4;
				shipindata.result_5 = result_5;
				shipindata.result_6 = result_6;
				// The task id is read from shared data under "submitID" and cast to String.
				shipindata.task_id = (String) GlobalData.getSharedData(
						getApplicationContext(), "submitID");
				// result_1 and result_4 are both "" only when panduan was not 0, 1 or 2; in that
				// case the first test already stops the submit.
				if ("".equals(result_1)) {
					Toast.makeText(Xuexiaoweisheng_jianchajieguo_Activity.this, "请勾选检查结果项", Toast.LENGTH_LONG)
							.show();
				} else if ("".equals(result_4)) {

					Toast.makeText(Xuexiaoweisheng_jianchajieguo_Activity.this, "请勾选处理结果项", Toast.LENGTH_LONG)
							.show();
				} else {
					Tijiaojianchajieguo(shipindata);
				}

			}
		});
	}

	@SuppressLint("HandlerLeak")
	private Handler jieguoHandler = new Handler() {
		public void handleMessage(Message msg) {

			// The dialog opened by Tijiaojianchajieguo is closed first, whatever the reply.
			if (progressDialog != null)
				progressDialog.dismiss();

			// arg1 0 means success, with the document URL in obj; any other code re-enables submit
			// and reports a print failure.
			switch (msg.arg1) {
			case 0:
				docurl= (String) msg.obj;
						
				// The file is saved to external storage, so the download starts only if that
				// storage is mounted; otherwise submit is unlocked again.
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					readdownload(docurl, Environment
							.getExternalStorageDirectory());
				} else {
					tijiao.setEnabled(true);
					Toast.makeText(Xuexiaoweisheng_jianchajieguo_Activity.this,
							R.string.sdcarderror, Toast.LENGTH_LONG).show();
				}
				break;
			default:
				tijiao.setEnabled(true);
				Toast.makeText(Xuexiaoweisheng_jianchajieguo_Activity.this,
						"打印失败，请稍后重试！", Toast.LENGTH_LONG).show();
				break;
			}
		}
	};

	/**
	 * Disables submit and shows the dialog before starting the async request, so a second tap
	 * cannot send a duplicate record. jieguoHandler and handler re-enable the button only on failure.
	 */
	public void Tijiaojianchajieguo(single_Xuexiaoweisheng_data shipindatas) {
		isbiluOK = true;
		tijiao.setEnabled(false);
		progressBar.setVisibility(View.VISIBLE);
		showProgressDialog("正在打印数据", "请稍等.......");

		// jieguoHandler is attached as the reply handler before RunDataAsync starts the request.
		setXuexiaoweisheng_data data = new setXuexiaoweisheng_data();
		data.dataHandler = jieguoHandler;
		data.shipinxiaoshou = shipindatas;
		data.RunDataAsync();
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg)
		{
			// Messages are handled only while the main thread is not interrupted;
			// super.handleMessage still runs in either case.
			if (!Thread.currentThread().isInterrupted()) {

				switch (msg.what) {
				// what 1 and 3 carry the downloaded size so far, and what 2 carries the total file
				// size, which is used as the bar maximum.
				case 1:
					int result = msg.getData().getInt("size");
					progressBar.setProgress(result);
					// The percent is truncated toward zero: with a maximum of 2000 and 500
					// received, 500/2000*100 gives "25%".
					int tempresult = (int) (((float) result / (float) progressBar
							.getMax()) * 100);
					resultView.setText(tempresult + "%");
					if (progressBar.getMax() == result) {						
						Toast.makeText(Xuexiaoweisheng_jianchajieguo_Activity.this,
								"文件下载完成", Toast.LENGTH_LONG).show();
					}
					break;

				case 2:
					int fileSize = msg.getData().getInt("size");
					progressBar.setMax(fileSize);
					break;
				case 3:
					int result1 = msg.getData().getInt("size");
					progressBar.setProgress(result1);
					int tempresult1 = (int) (((float) result1 / (float) progressBar
							.getMax()) * 100);
					resultView.setText(tempresult1 + "%");
					// Completion is detected only when the reported size equals the maximum set by
					// the what 2 message.
					if (progressBar.getMax() == result1) {
						try {
							isbiluOK = true;
							String pathurl = downer.getFile().getAbsolutePath();
							OpenFiles oFile = new OpenFiles();
							// OpenFiles builds a viewing intent from the saved file path, and the
							// same intent is then returned as the activity result.
							Intent intent = oFile.openFile(pathurl);
							startActivity(intent);
							GlobalData.SetSharedData(getApplicationContext(),"biluOk","true");
							intent.putExtra("biluok", isbiluOK);

							setResult(RESULT_OK, intent);
							// This later call replaces the result code, so the caller receives
							// 100.
							setResult(100, intent);
							Xuexiaoweisheng_jianchajieguo_Activity.this.finish();

						} catch (ActivityNotFoundException e) {
						    GlobalData.SetSharedData(getApplicationContext(),"biluOk","true");
						    Intent back = new Intent();
						    back.putExtra("biluok", isbiluOK);
						    setResult(100, back);
						    Xuexiaoweisheng_jianchajieguo_Activity.this.finish();
						}
					}
					break;
					
				// Sent by readdownload when any exception occurs; the message is shown and submit
				// is unlocked for another try.
				case -1:
					String error = msg.getData().getString("error");
					Toast.makeText(Xuexiaoweisheng_jianchajieguo_Activity.this, error, Toast.LENGTH_LONG)
							.show();
					tijiao.setEnabled(true);
					break;
				}
			}
			super.handleMessage(msg);
		}
	};

	// 下载
	public void readdownload(String path, final File saveDir) {
		// Kept in a field so the worker thread can read the URL.
		doc_url = path;
		new Thread(new Runnable() {
			public void run() {
				try {
					
					// Runs off the main thread because getting the size and downloading need
					// network access; the result goes to the main thread only through handler
					// messages.
					downer = new FileDownloader(
							Xuexiaoweisheng_jianchajieguo_Activity.this, doc_url, saveDir, 1);
												
					int fileSize = downer.getFileSize();
		
					Message msg = new Message();
					// The size message is sent before the download starts, so the bar maximum is
					// set before the first progress message is handled.
					msg.what = 2;
					msg.getData().putInt("size", fileSize);
					handler.sendMessage(msg);
					
					downer.download(new DownloadProgressListener() {
						public void onDownloadSize(int size) {
							Message msg = new Message();
							// Each callback reports the downloaded size as what 3, which handler
							// treats as progress and checks for completion.
							msg.what = 3;
							msg.getData().putInt("size", size);
							handler.sendMessage(msg);
						}

					});
				} catch (Exception e) {
					// Any failure, whether in creating the downloader, reading the size or
					// downloading, ends up here as one generic "读取文件失败" message.
					Message msg = new Message();
					msg.what = -1;
					msg.getData().putString("error", "读取文件失败");
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

}
