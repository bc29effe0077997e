/*
 * Shows the check result record for the unit held in Youeryuanweisheng_const, submits it, then
 * downloads and opens the document returned for it. onCreate binds the views, fills the unit
 * fields and presets the result radio groups from Youeryuanweisheng_const.panduan. The submit
 * button packs the form and the shared values into a single_Youeryuanweisheng_data and sends it
 * through setYoueryuanweisheng_data. jieguoHandler gets that reply and passes the document address
 * to readdownload, whose worker thread reports size and progress to handler on the UI thread. When
 * progress reaches the file size, handler opens the file, sets the biluOk shared flag and finishes
 * with result code 100.
 */
package com.renvora.jings.youeryuanweisheng;

import android.annotation.SuppressLint;
import android.app.Activity;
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

public class Youeryuanweisheng_jianchajieguo_Activity extends AbstractCwdtActivity {

	/**
	 * Filled from qiyexinxi by Qiyexinxifuzhi. et_xukezheng shows unit_phone_num and
	 * et_phonenumber shows unit_reg_code, the same pairing the submit handler uses when it sends
	 * unit_reg_code as unit_phone_num.
	 */
	private EditText et_qiyeming, et_lianxiren, et_xukezheng, et_address,
			et_phonenumber;
	private EditText shuomingkuang,check_times,check_score;
	private TextView tv_neirong, tv_neirong1;
	private ProgressBar progressBar;
	private TextView resultView;
	private FileDownloader downer;
	private RadioGroup rg_checkneirong, jc_jieguo, cl_jieguo;
	private RadioButton rb_ok, rb_not, rb_fuhe, rb_jibenfuhe, rb_bufuhe,
			rb_tongguo, rb_zhenggai, rb_tingzhi;
	private Button tijiao;
	/**
	 * check_reply stays "否" until rb_ok is chosen. result_1..3 and result_4..6 are two one-hot
	 * sets of "1"/"0" flags filled by danxuanxinxi. They stay "" when panduan is not 0, 1 or 2,
	 * and that blocks submission.
	 */
	private String check_reply="否", result_1 = "", result_2 = "", result_3 = "", result_4 = "", result_5 = "", result_6 = "";
	/**
	 * Today's date parts, set once in qiyexinxikongjian, shown in tv_neirong1 and sent with the
	 * record.
	 */
	private String year = "", month = "", day = "";
	private singleAddCheckUnits qiyexinxi = new singleAddCheckUnits();
	/**
	 * docurl is the address from the submit reply; doc_url is the copy the download thread reads.
	 */
	private String docurl = "";
	private String doc_url = "";
	/**
	 * Set true when submitting starts and returned to the caller as the biluok extra.
	 */
	private boolean isbiluOK = false;

	@SuppressLint("HandlerLeak")
	private Handler jieguoHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (progressDialog != null)
				progressDialog.dismiss();
			switch (msg.arg1) {
			// 获取文件成功
			case 0:
				docurl = (String) msg.obj;
				// The download is saved to the external storage root, so it only starts when that
				// storage is mounted. Otherwise a toast appears and the submit button is enabled
				// again.
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					readdownload(docurl, Environment.getExternalStorageDirectory());
				} else {
					tijiao.setEnabled(true);
					Toast.makeText(
							Youeryuanweisheng_jianchajieguo_Activity.this,
							R.string.sdcarderror, Toast.LENGTH_LONG)
							.show();
				}
				break;
			// 获取文件失败
			default:
				// The button is disabled when submitting starts and re-enabled here or when the
				// download fails. On success the activity finishes once the download completes.
				tijiao.setEnabled(true);
				Toast.makeText(Youeryuanweisheng_jianchajieguo_Activity.this,
						"打印失败，请稍后重试！", Toast.LENGTH_LONG).show();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.richangjiandujianchajieguojilubiao);

		PrepareComponents();
		SetAppTitle("检查结果");
		// Must run before Qiyexinxifuzhi and danxuanxinxi because it binds the EditTexts they
		// fill. qiyexinxi is replaced from Youeryuanweisheng_const before Qiyexinxifuzhi reads it.
		qiyexinxikongjian();
		qiyexinxi = Youeryuanweisheng_const.qiyexinxi;
		// The bar and the percentage text are driven later by handler during the download.
		progressBar = (ProgressBar) this.findViewById(R.id.downloadbar);
		resultView = (TextView) this.findViewById(R.id.resultView);
		// 将企业信息赋值到页面控件
		Qiyexinxifuzhi();
		// 单选按钮信息表
		danxuanxinxi();

		btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	private void Qiyexinxifuzhi() {
		et_qiyeming.setText(qiyexinxi.unit_name);
		et_lianxiren.setText(qiyexinxi.unit_corperator);
		et_xukezheng.setText(qiyexinxi.unit_phone_num);
		et_address.setText(qiyexinxi.unit_address);
		et_phonenumber.setText(qiyexinxi.unit_reg_code);
	}

	/**
	 * Presets both result groups from Youeryuanweisheng_const.panduan and locks them, so only the
	 * check content answer can be chosen by the user.
	 */
	private void danxuanxinxi() {
		// 检查内容
		rg_checkneirong = (RadioGroup) findViewById(R.id.rg_checkneirong);
		rb_ok = (RadioButton) findViewById(R.id.rb_ok);
		rb_not = (RadioButton) findViewById(R.id.rb_not);
		// 检查结果
		jc_jieguo = (RadioGroup) findViewById(R.id.jc_jieguo);
		rb_fuhe = (RadioButton) findViewById(R.id.rb_fuhe);
		rb_jibenfuhe = (RadioButton) findViewById(R.id.rb_jibenfuhe);
		rb_bufuhe = (RadioButton) findViewById(R.id.rb_bufuhe);
		// 处理
		cl_jieguo = (RadioGroup) findViewById(R.id.cl_jieguo);
		rb_tongguo = (RadioButton) findViewById(R.id.rb_tongguo);
		rb_zhenggai = (RadioButton) findViewById(R.id.rb_zhenggai);
		rb_tingzhi = (RadioButton) findViewById(R.id.rb_tingzhi);
		// 判断结果
		switch (Youeryuanweisheng_const.panduan) {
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
		// For example, panduan 1 gives flags 0,1,0 and 0,1,0, which checks the middle button of
		// each group.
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
		// Only the buttons are disabled, so the preset choices can't be changed by touch.
		disableRadioGroup(jc_jieguo);
		disableRadioGroup(cl_jieguo);

		// The check content answer maps to check_reply as "是" or "否" and is read when submit is
		// tapped.
		rg_checkneirong.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup arg0, int checkedId) {
				if (rb_ok.getId() == checkedId) {
					check_reply="是";
					rb_not.setChecked(false);
				}
				else if(rb_not.getId()==checkedId){
					check_reply="否";
				}
			}
		});
	}

	/**
	 * Disables each direct child only; nested views and the group itself stay enabled.
	 */
	public void disableRadioGroup(RadioGroup testRadioGroup) {
		for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
			testRadioGroup.getChildAt(i).setEnabled(false);
		}
	}

	private void qiyexinxikongjian() {
		// Month comes zero-padded from "MM", but day from Calendar is not padded: the 5th of March
		// gives month "03" and day "5".
		SimpleDateFormat formatter = new SimpleDateFormat("MM");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		month = formatter.format(curDate);
		SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy");
		year = formatter1.format(curDate);
		Calendar c = Calendar.getInstance();
		day = c.get(Calendar.DAY_OF_MONTH) + "";

		shuomingkuang = (EditText) findViewById(R.id.shuomingkuang);
		et_qiyeming = (EditText) findViewById(R.id.et_qiyeming);
		et_lianxiren = (EditText) findViewById(R.id.et_lianxiren);
		et_xukezheng = (EditText) findViewById(R.id.et_xukezheng);
		et_address = (EditText) findViewById(R.id.et_address);
		et_phonenumber = (EditText) findViewById(R.id.et_phonenumber);
		
		check_times=(EditText)findViewById(R.id.et_check_times);
		check_score=(EditText)findViewById(R.id.et_check_score);

		tv_neirong = (TextView) findViewById(R.id.tv_neirong);
		tv_neirong1 = (TextView) findViewById(R.id.tv_neirong1);
		// The two inspector names are wrapped in a colored bold font tag.
		Spanned text = Html
				.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;我们是监督人员"
						+ "<font color=#08ABF7><b>"
						+ Youeryuanweisheng_const.jianguanren1_name
						+ "、"
						+ Youeryuanweisheng_const.jianguanren2_name
						+ "</b></font>我们依法对你（单位）进行日常监督检查，请予配合"
						+ "\n依照法律规定，监督检查人员少于两人或者所出示的执法证件与其身份不符的，你（单位）有权拒绝检查；对于监督检查人员有下列情形之一的，你（单位）有权申请回避：（1）系当事人或当事人的近亲属；（2）与本人或本人近亲属有利害关系；（3）与当事人有其他关系，可能影响公正执法的。");
		tv_neirong.setText(text);
		// Counts and item number lists are read once here from Youeryuanweisheng_const, so later
		// changes there don't update this text.
		Spanned text1 = Html
				.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;示例区行政执法局检查人员 根据《中华人民共和国食品安全法》及其实施条例、《餐饮服务日常监督检查管理办法》的规定，于"
						+ "<font color=#08ABF7><b>"
						+ year
						+ "年"
						+ month
						+ "月" + day + "日" + "</b></font>"
						+ "对你单位进行了监督检查。本次监督检查按照表开展，共检查了<font color=#08ABF7><b>（"
						+ Youeryuanweisheng_const.gongjianchaxinggeshu
						+ "）</b></font>项内容；其中："
						+ "<br/>"
						+ "违反重点项<font color=#08ABF7><b>（ "
						+ Youeryuanweisheng_const.zhongdianxianggeshu
						+ "）</b></font>项，项目序号分别是 <font color=#08ABF7><b>（"
						+ Youeryuanweisheng_const.zhongdianxiangxuhao
						+ "）</b></font>;"
						+ "<br/>"
						+ "违反一般项<font color=#08ABF7><b>（ "
						+ Youeryuanweisheng_const.putongxianggeshu
						+ "）</b></font> 项，项目序号分别 <font color=#08ABF7><b>（"
						+ Youeryuanweisheng_const.putongxiangxuhao + " ）</b></font>。");
		tv_neirong1.setText(text1);
		// The button id comes from the com.renvora.yxplatform R class, not this package's R.
		tijiao = (Button) this.findViewById(com.renvora.yxplatform.R.id.tijiao);
		tijiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The record is rebuilt on each tap, so the remark, check_times and check_reply
				// hold their values at tap time.
				single_Youeryuanweisheng_data shipindata = new single_Youeryuanweisheng_data();
				shipindata.unit_name = qiyexinxi.unit_name;
				shipindata.unit_corperator = qiyexinxi.unit_corperator;
				shipindata.unit_phone_num = qiyexinxi.unit_reg_code;
				shipindata.unit_address = qiyexinxi.unit_address;
				shipindata.number = qiyexinxi.unit_phone_num;

				shipindata.a_key = Youeryuanweisheng_const.zhongdianxianggeshu;
				shipindata.a_key_iteam = Youeryuanweisheng_const.zhongdianxiangxuhao;
				shipindata.b_key = Youeryuanweisheng_const.putongxianggeshu;
				shipindata.b_key_iteam = Youeryuanweisheng_const.putongxiangxuhao;
				shipindata.check_iteam = Youeryuanweisheng_const.gongjianchaxinggeshu;

				shipindata.check_reply = check_reply;
				// check_score comes from Youeryuanweisheng_const.dengji, while check_times is
				// taken from its EditText.
				shipindata.check_score=Youeryuanweisheng_const.dengji;
				shipindata.check_times=check_times.getText().toString();

				shipindata.checker1 = Youeryuanweisheng_const.jianguanren1_name;
				shipindata.checker2 = Youeryuanweisheng_const.jianguanren2_name;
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
				// task_id is read from GlobalData shared data under "submitID" and cast to String.
				shipindata.task_id = (String) (GlobalData
						.getSharedData(getApplicationContext(), "submitID"));

					// Only result_1 and result_4 are tested because danxuanxinxi fills each set of
					// three together. They are empty only when panduan had no matching case.
					if ("".equals(result_1)) {
						Toast.makeText(
								Youeryuanweisheng_jianchajieguo_Activity.this,
								"请勾选检查结果项", Toast.LENGTH_LONG).show();
					} else if ("".equals(result_4)) {
						Toast.makeText(
								Youeryuanweisheng_jianchajieguo_Activity.this,
								"请勾选处理结果项", Toast.LENGTH_LONG).show();
					} else {
						// 提交数据
						Tijiaojianchajieguo(shipindata);
					}
			}
		});
	}

	/**
	 * Disables the button so a second tap can't submit twice, then runs the request
	 * asynchronously; the reply arrives at jieguoHandler.
	 */
	public void Tijiaojianchajieguo(single_Youeryuanweisheng_data shipindatas) {
		isbiluOK = true;
		tijiao.setEnabled(false);
		progressBar.setVisibility(View.VISIBLE);
		showProgressDialog("正在打印数据", "请稍等.......");
		setYoueryuanweisheng_data data = new setYoueryuanweisheng_data();
		data.dataHandler = jieguoHandler;
		data.shipinxiaoshou = shipindatas;
		data.RunDataAsync();
	}

	public void readdownload(String path, File saveDir) {
		// path is copied into doc_url for the worker thread to read.
		doc_url = path;
		// The work runs on a new thread and reports only through handler messages, since views
		// must be touched on the UI thread.
		new Thread(new Runnable() {
			public void run() {
				try {
					downer = new FileDownloader(
							Youeryuanweisheng_jianchajieguo_Activity.this,
							doc_url, saveDir, 1);
					int len = downer.getFileSize();// 获取文件的长度
					// A what 2 message carries the total length. It is sent before any progress
					// message, so the bar's max is set first.
					Message msg = new Message();
					msg.what = 2;
					msg.getData().putInt("size", len);
					handler.sendMessage(msg);
					downer.download(new DownloadProgressListener() {
						public void onDownloadSize(int size) {
							// 实时获知文件已经下载的数据长度
							Message msg = new Message();
							// A what 3 message carries the bytes downloaded so far, as the
							// listener reports them.
							msg.what = 3;
							msg.getData().putInt("size", size);
							handler.sendMessage(msg);// 发送消息
						}
					});
				} catch (Exception e) {
					// Any failure, including one in getFileSize, becomes a what -1 message with a
					// fixed error text.
					Message msg = new Message();
					msg.what = -1;
					msg.getData().putString("error", "读取文件失败");
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	/**
	 * Runs on the UI thread. what 2 sets the bar max, what 3 updates progress and finishes on
	 * completion, and what -1 shows the error and re-enables submit.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
				case 1:
					int size = msg.getData().getInt("size");
					progressBar.setProgress(size);// 更新进度条
					int result = (int) (((float) size / progressBar.getMax()) * 100);// 计算已经下载的百分比
					resultView.setText(result + "%");// 更新文本框里面的数值
					if (progressBar.getMax() == size) {
						Toast.makeText(
								Youeryuanweisheng_jianchajieguo_Activity.this,
								"文件下载完成", Toast.LENGTH_LONG).show();
					}
					break;
				case 2:
					int len = msg.getData().getInt("size");
					progressBar.setMax(len);// 设置进度条刻度的最大刻度值
					break;
				case 3:
					int size_bi = msg.getData().getInt("size");
					progressBar.setProgress(size_bi);// 更新进度条
					// The float cast keeps integer division from truncating to 0: 512 of 2048
					// gives 0.25, shown as 25%.
					int result_bi = (int) (((float) size_bi / progressBar
							.getMax()) * 100);// 计算已经下载的百分比
					resultView.setText(result_bi + "%");// 更新文本框里面的数值
					// Completion is detected when progress equals the size from the what 2
					// message.
					if (progressBar.getMax() == size_bi) {
						try {
							isbiluOK = true;
							// If startActivity throws ActivityNotFoundException, the lines after
							// it are skipped. The catch then sets the "biluOk" shared flag and the
							// result before finishing.
							String pathurl = downer.getFile().getAbsolutePath();
							OpenFiles open = new OpenFiles();
							Intent intent = open.openFile(pathurl);
							startActivity(intent);
							GlobalData.SetSharedData(getApplicationContext(),
									"biluOk", "true");
							// isbiluOK is already true here, set in Tijiaojianchajieguo.
							intent.putExtra("biluok", isbiluOK);
							setResult(Activity.RESULT_OK, intent);
							// The second setResult replaces the first, so the caller receives code
							// 100.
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
				case -1:
					String error = msg.getData().getString("error");
					Toast.makeText(
							Youeryuanweisheng_jianchajieguo_Activity.this,
							error, Toast.LENGTH_LONG).show();
					// Re-enabling lets the user submit again after a failed download.
					tijiao.setEnabled(true);
					break;
				}
			}
			super.handleMessage(msg);
		}
	};
}
