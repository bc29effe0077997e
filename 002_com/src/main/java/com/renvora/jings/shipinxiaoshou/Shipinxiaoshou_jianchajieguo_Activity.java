/*
 * Shows the result sheet of a food-sales inspection and submits it, then downloads and opens the
 * printed document the server returns. The enterprise data and check counts come from
 * Shipinxiaoshou_const, and the result radios are preset from its panduan value and then locked.
 * The submit button builds a single_shipinxiaoshou_data and runs it asynchronously; jieguoHandler
 * gets the document URL and calls readdownload. That method posts progress messages from a worker
 * thread to handler, which opens the file and finishes with result code 100 once the byte count
 * reaches the size.
 */
package com.renvora.jings.shipinxiaoshou;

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

/**
 * 功能：显示检查结果
 */
public class Shipinxiaoshou_jianchajieguo_Activity extends AbstractCwdtActivity {
	/***** 是否回复意见 *********/
	private RadioGroup rg_checkneirong;
	private RadioButton rb_ok, rb_not;
	/**
	 * Sent as the reply flag; stays "否" unless the user picks rb_ok.
	 */
	private String check_reply = "否";

	/***** 检查结果 *********/
	private RadioGroup jc_jieguo, cl_jieguo;
	private RadioButton rb_fuhe, rb_jibenfuhe, rb_bufuhe;
	private RadioButton rb_tongguo, rb_zhenggai, rb_tingzhi;
	/**
	 * One-hot flags: result_1..3 mirror the inspection result and result_4..6 the handling result,
	 * as "1"/"0". An empty result_1 or result_4 blocks submission.
	 */
	private String result_1 = "", result_2 = "", result_3 = "",
			result_4 = "", result_5 = "", result_6 = "";

	/****** 检查时间参数 *******/
	private TextView tv_neirong, tv_neirong1;
	/**
	 * Filled once in qiyexinxikongjian; both the notice text and the submitted data use these same
	 * strings.
	 */
	private String year = "", month = "", day = "";

	/******* 提交所需要参数 ************/
	private EditText et_qiyeming, et_lianxiren, et_xukezheng, et_address, et_phonenumber;
	private EditText shuomingkuang, check_times, check_score;
	private singleAddCheckUnits qiyexinxi = new singleAddCheckUnits();
	private Button tijiao;

	/** 下载文档和打开文档 **/
	private String docurl = "";
	private FileDownloader downer;
	private TextView resultView;
	private ProgressBar progressBar;

	private String doc_url = "";
	/**
	 * Set to true on submit and again before the file opens; it is passed back to the caller as
	 * the "biluok" extra.
	 */
	private boolean isbiluOK = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.richangjiandujianchajieguojilubiao);
		// qiyexinxikongjian must run before Qiyexinxifuzhi and danxuanxinxi, because it binds the
		// EditTexts and the submit button that they use.
		PrepareComponents();
		SetAppTitle("检查结果");
		qiyexinxikongjian();
		// Replaces the object created in the field initializer. The submit listener reads this
		// field only when it is clicked, so it sees this shared object.
		qiyexinxi = Shipinxiaoshou_const.qiyexinxi;
		progressBar = (ProgressBar) findViewById(R.id.downloadbar);//提取进度条标签
		resultView = (TextView) findViewById(R.id.resultView);//提取进度条显示标签

		/***根据抽取的企业信息进行填空****/
		Qiyexinxifuzhi();
		danxuanxinxi();
		btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	private void Qiyexinxifuzhi() {
		/****** 填空 *******/
		et_qiyeming.setText(qiyexinxi.unit_name);
		et_lianxiren.setText(qiyexinxi.unit_corperator);
		// The license field shows unit_phone_num and the phone field shows unit_reg_code. Edits in
		// these fields are never submitted; submission reads qiyexinxi directly.
		et_xukezheng.setText(qiyexinxi.unit_phone_num);
		et_address.setText(qiyexinxi.unit_address);
		et_phonenumber.setText(qiyexinxi.unit_reg_code);
	}

	private void danxuanxinxi() {
		/*******是否回复意见********/
		rg_checkneirong = (RadioGroup) findViewById(R.id.rg_checkneirong);
		rb_ok = (RadioButton) findViewById(R.id.rb_ok);
		rb_not = (RadioButton) findViewById(R.id.rb_not);

		/****** 检查结果 *******/
		jc_jieguo = (RadioGroup) findViewById(R.id.jc_jieguo);
		rb_fuhe = (RadioButton) findViewById(R.id.rb_fuhe);
		rb_jibenfuhe = (RadioButton) findViewById(R.id.rb_jibenfuhe);
		rb_bufuhe = (RadioButton) findViewById(R.id.rb_bufuhe);

		/******* 处理结果 ********/
		cl_jieguo = (RadioGroup) findViewById(R.id.cl_jieguo);
		rb_tongguo = (RadioButton) findViewById(R.id.rb_tongguo);
		rb_zhenggai = (RadioButton) findViewById(R.id.rb_zhenggai);
		rb_tingzhi = (RadioButton) findViewById(R.id.rb_tingzhi);

		/***设置显示的值********/
		switch (Shipinxiaoshou_const.panduan) {
		// panduan 0, 1 and 2 select the matching pair of buttons in each group. Any other value
		// checks nothing and leaves both result strings empty, so submitting only shows the
		// "请勾选检查结果项" toast.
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
		}
		// Locks both result groups so the preset values cannot be changed by the user.
		disableRadioGroup(jc_jieguo);
		disableRadioGroup(cl_jieguo);
		/****进行是否回复意见的判断*******/
		rg_checkneirong.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup arg0, int checkedId) {
				// Only check_reply is stored; the radio group itself keeps the buttons exclusive.
				if (rb_ok.getId() == checkedId) {
					check_reply = "是";
					rb_not.setChecked(false);
				} else if (rb_not.getId() == checkedId) {
					check_reply = "否";
				}
			}
		});
	}

	/*************使单选按钮不可选********************************/
	public void disableRadioGroup(RadioGroup testRadioGroup) {
		// Disables only direct children. Buttons nested deeper in the group, and the group itself,
		// stay enabled.
		for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
			testRadioGroup.getChildAt(i).setEnabled(false);
		}
	}

	/*******企业信息传值和获取年，月，日********/
	@SuppressLint("SimpleDateFormat")
	private void qiyexinxikongjian() {
		// "MM" gives a zero-padded month, but the day comes straight from Calendar with no
		// padding. For example, March 7 gives month "03" and day "7".
		SimpleDateFormat formatter = new SimpleDateFormat("MM"); // 获取月
		Date curDate = new Date(System.currentTimeMillis());
		month = formatter.format(curDate);

		SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy"); // 获取年
		year = formatter1.format(curDate);

		Calendar c = Calendar.getInstance();
		day = "" + c.get(Calendar.DATE); // 获取日期。

		shuomingkuang = (EditText) findViewById(R.id.shuomingkuang);
		et_qiyeming = (EditText) findViewById(R.id.et_qiyeming);
		et_lianxiren = (EditText) findViewById(R.id.et_lianxiren);
		et_xukezheng = (EditText) findViewById(R.id.et_xukezheng);
		et_address = (EditText) findViewById(R.id.et_address);
		et_phonenumber = (EditText) findViewById(R.id.et_phonenumber);
		check_times = (EditText) findViewById(R.id.et_check_times);
		check_score = (EditText) findViewById(R.id.et_check_score);

		tv_neirong = (TextView) findViewById(R.id.tv_neirong);
		tv_neirong1 = (TextView) findViewById(R.id.tv_neirong1);

		/*** 文字*******/
		Spanned text = Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;我们是监督人员"
				+ "<font color=#08ABF7><b>"
				+ Shipinxiaoshou_const.jianguanren1_name + "、"
				+ Shipinxiaoshou_const.jianguanren2_name
				+ "</b></font>"
				+ "我们依法对你（单位）进行日常监督检查，请"
				+ "予配合\n"
				+ "依照法律规定，监督检查人员少于两人或者所出示的执法证件与其身份不符的，你（单位）有权拒绝检查；对于监督检查人员有下列情形之一的，你（单位）有权申请回避："
				+ "（1）系当事人或当事人的近亲属；（2）与本人或本人近亲属有利害关系；（3）与当事人有其他关系，可能影响公正执法的。");
		// The Html text holds the two inspectors' names from Shipinxiaoshou_const. The "\n" inside
		// it renders as a space, since HTML ignores line breaks.
		tv_neirong.setText(text);

		Spanned text1 = Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;"
				+ "示范区执法部门检查人员 根据《中华人民共和国食品安全法》及其实施条例、《餐饮服务日常监督检查管理办法》的规定，于"
				+ "<font color=#08ABF7><b>" + year + "年" + month
				+ "月" + day + "日" + "</b></font>"
				+ "对你单位进行了监督检查。本次监督检查按照表开展，共检查了"
				+ "<font color=#08ABF7><b>（"
				+ Shipinxiaoshou_const.gongjianchaxinggeshu
				+ "）</b></font>"
				+ "项内容；其中："
				+ "<br/>"
				+ "违反重点项"
				+ "<font color=#08ABF7><b>（ "
				+ Shipinxiaoshou_const.zhongdianxianggeshu
				+ "）</b></font>"
				+ "项，项目序号分别是 "
				+ "<font color=#08ABF7><b>（"
				+ Shipinxiaoshou_const.zhongdianxiangxuhao
				+ "）</b></font>;"
				+ "<br/>"
				+ "违反一般项"
				+ "<font color=#08ABF7><b>（ "
				+ Shipinxiaoshou_const.putongxianggeshu
				+ "）</b></font> 项，项目序号分别 "
				+ "<font color=#08ABF7><b>（"
				+ Shipinxiaoshou_const.putongxiangxuhao
				+ " ）</b></font>"
				+ "。"
				);
		tv_neirong1.setText(text1);
		// This id is read from a different package's R class than the layout.
		tijiao = (Button) findViewById(com.renvora.yxplatform.R.id.tijiao);//提取提交按钮标签
		tijiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				single_shipinxiaoshou_data shipindata  = new single_shipinxiaoshou_data();
				shipindata.unit_name       = qiyexinxi.unit_name;
				shipindata.unit_corperator = qiyexinxi.unit_corperator;
				// Cross-mapped fields: unit_phone_num receives unit_reg_code, and number receives
				// unit_phone_num.
				shipindata.unit_phone_num  = qiyexinxi.unit_reg_code;
				shipindata.unit_address    = qiyexinxi.unit_address;
				shipindata.number          = qiyexinxi.unit_phone_num;

				shipindata.a_key = Shipinxiaoshou_const.zhongdianxianggeshu;                       // 个数
				shipindata.a_key_iteam = Shipinxiaoshou_const.zhongdianxiangxuhao;                 // 序号
				shipindata.b_key = Shipinxiaoshou_const.putongxianggeshu;                          // 个数
				shipindata.b_key_iteam = Shipinxiaoshou_const.putongxiangxuhao;                    // 序号

				shipindata.check_iteam = Shipinxiaoshou_const.gongjianchaxinggeshu;                // 检查项
				shipindata.check_reply = check_reply;// 看图那个选中的就传是还是否
				shipindata.check_score = Shipinxiaoshou_const.dengji;                               // 等级
				// Only check_times and shuomingkuang are read from user input at click time.
				// Everything else comes from constants or preset fields.
				shipindata.check_times = check_times.getText().toString();                          // 次数

				shipindata.checker1 = Shipinxiaoshou_const.jianguanren1_name;                       // 监管人员
				shipindata.checker2 = Shipinxiaoshou_const.jianguanren2_name;                       // 监管人员
				shipindata.checksuggest = shuomingkuang.getText().toString();                       // 说明框里的

				shipindata.year = year;
				shipindata.month = month;
				shipindata.day = day;
				
				/****** 单选框的值 ********/
				shipindata.result_1 =  result_1;
				shipindata.result_2 =  result_2;
				shipindata.result_3 =  result_3;

				shipindata.result_4 =  result_4;
				shipindata.result_5 =  result_5;
				shipindata.result_6 =  result_6;

				// The task id comes from shared data under "submitID" and is cast to String.
				shipindata.task_id = (String) GlobalData.getSharedData(
						getApplicationContext(), "submitID");
				/***** 判断单选框是否有值 ******/
				if("".equals(result_1)){
					Toast.makeText(Shipinxiaoshou_jianchajieguo_Activity.this, "请勾选检查结果项", Toast.LENGTH_LONG).show();
					return;
				}
				// The checks run after the data object is built, so an early return just discards
				// it.
				if ("".equals(result_4)) {
					Toast.makeText(Shipinxiaoshou_jianchajieguo_Activity.this, "请勾选处理结果项",
							Toast.LENGTH_LONG).show();
					return;
				} else {
					Tijiaojianchajieguo(shipindata);
				}
			}
		});
	}

	/**
	 * Receives the outcome of setshipinxiaoshou_data. arg1 0 means success with the document URL
	 * in obj; any other value is treated as failure.
	 */
	private Handler jieguoHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (progressDialog != null)
				progressDialog.dismiss();
			switch (msg.arg1) {
			case 0:
				// 成功
				docurl = (String) msg.obj;
				// 下载结果的url
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					// Downloads into the root of external storage. When no card is mounted, the
					// button is re-enabled so the user can try again.
					readdownload(docurl, Environment.getExternalStorageDirectory());
				} else {
					tijiao.setEnabled(true);
					Toast.makeText(Shipinxiaoshou_jianchajieguo_Activity.this,
							R.string.sdcarderror, Toast.LENGTH_LONG).show();// 显示错误消息
				}
				break;
			default:
				// 失败
				tijiao.setEnabled(true);
				Toast.makeText(Shipinxiaoshou_jianchajieguo_Activity.this, "打印失败，请稍后重试！",
						Toast.LENGTH_LONG).show();// 显示错误消息
				break;
			}
		}
	};

	/*********** 提交检查结果 ****************/
	public void Tijiaojianchajieguo(single_shipinxiaoshou_data shipindatas) {
		// The button is disabled here and re-enabled only on failure paths, which prevents a
		// second submission while one is running.
		isbiluOK = true;
		tijiao.setEnabled(false);

		progressBar.setVisibility(View.VISIBLE);//使进度条显示
		showProgressDialog("正在打印数据", "请稍等.......");
		setshipinxiaoshou_data data = new setshipinxiaoshou_data();
		data.dataHandler = jieguoHandler;
		data.shipinxiaoshou = shipindatas;
		data.RunDataAsync();
	}

	/******* 处理下载进度并打开文档 *******/
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Messages come from readdownload's thread. what 2 carries the total size, 3 the bytes
			// downloaded so far, and -1 an error. readdownload never sends 1.
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
				case 1:
					int size = msg.getData().getInt("size");
					progressBar.setProgress(size);
					// Percent is progress over max, truncated: 512 of 2048 bytes gives 0.25*100,
					// which is 25.
					int result = (int) ((float) size
							/ progressBar.getMax() * 100);
					resultView.setText(result + "%");
					if (progressBar.getMax() == size) {
						Toast.makeText(Shipinxiaoshou_jianchajieguo_Activity.this,
								"文件下载完成", Toast.LENGTH_LONG).show();
					}
					break;

				// Must arrive before the progress messages. Until it does, the bar's max is not
				// the file size, and the completion check in case 3 compares against the wrong
				// number.
				case 2:
					int len = msg.getData().getInt("size");
					progressBar.setMax(len);
					break;

				case 3:
					int size1 = msg.getData().getInt("size");
					progressBar.setProgress(size1);
					int result1 = (int) ((float) size1
							/ progressBar.getMax() * 100);
					resultView.setText(result1 + "%");
					// Completion needs an exact match between the reported size and the max set by
					// case 2.
					if (progressBar.getMax() == size1) {
						try {
							isbiluOK = true;
							// downer is assigned on the worker thread in readdownload and read
							// here on the main thread after the download reports completion.
							String pathurl = downer.getFile().getAbsolutePath();
							new OpenFiles();
							Intent intent = OpenFiles.openFile(pathurl);
							startActivity(intent);
							GlobalData.SetSharedData(getApplicationContext(),
									"biluOk", "true");
							intent.putExtra("biluok", isbiluOK);
							setResult(RESULT_OK, intent);
							// Overrides the RESULT_OK set just before, so the caller receives code
							// 100 with the "biluok" extra.
							setResult(100, intent);
							finish();
						} catch (ActivityNotFoundException e) {
							GlobalData.SetSharedData(getApplicationContext(),
									"biluOk", "true");
							Intent back = new Intent();
							back.putExtra("biluok", isbiluOK);
							setResult(100, back);
							finish();
						}
					}
					break;

				// Re-enables submission after a failed size lookup or download.
				case -1:
					String error = msg.getData().getString("error");
					tijiao.setEnabled(true);
					Toast.makeText(Shipinxiaoshou_jianchajieguo_Activity.this, error,
							Toast.LENGTH_LONG).show();
					break;
				}
			}
			super.handleMessage(msg);
		}
	};

	/** 下载文档和打开文档 **/
	public void readdownload(final String path, final File saveDir) {
		doc_url = path;
		// Network work runs on a new thread; every UI update goes through handler as a Message.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// 实例化文件下载器
					downer = new FileDownloader(
							Shipinxiaoshou_jianchajieguo_Activity.this, doc_url, saveDir, 1);
					// Sent first as what 2, so the bar's max is set before any progress updates.
					int len = downer.getFileSize();
					Message msg = new Message();
					msg.what = 2;
					msg.getData().putInt("size", len);
					handler.sendMessage(msg);
					// 开始下载
					downer.download(new DownloadProgressListener() {
						@Override
						public void onDownloadSize(int size) {// 可以实时得到文件下载的长度
							// Each progress callback posts a new Message with the current
							// downloaded length.
							Message msg = new Message();
							msg.what = 3;
							msg.getData().putInt("size", size);
							handler.sendMessage(msg);
						}
					});
				} catch (Exception e) {
					// Any exception, from the constructor, the size lookup or the download,
					// becomes one generic "读取文件失败" error.
					Message msg = new Message();
					msg.what = -1;
					msg.getData().putString("error", "读取文件失败");
					handler.sendMessage(msg);
				}

			}
		}).start();
	}
}
