/*
 * Collects an industrial-product inspection result from a form, submits it in the background, then
 * downloads and opens the document that comes back. The form is prefilled from the shared unit
 * record in GongYeChanPin_const. Three date buttons write formatted dates into string fields, and
 * all three share one Calendar. Submitting builds a record and hands it to setgongyechanpin_data,
 * whose reply reaches jieguoHandler. On success a worker thread downloads the file and reports its
 * size and progress to handler. When progress reaches the file size, the file is opened, the
 * result is set and the screen closes; failures re-enable the submit button.
 */
package com.renvora.jings.gongyechanpin;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.renvora.plat.util.TimeUtils;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class GongYeChanPin_jianchajieguo_Activity extends AbstractCwdtActivity
{

	// -------------变量定义区----------------
	public single_gongychanpinjiancha_data gongyechanpin = new single_gongychanpinjiancha_data();//实体对象
	private EditText et_qiyeming;// 企业名称
	private EditText et_shi;// 市
	private EditText et_qu;// 区
	private EditText et_zhen;// 镇
	private EditText et_jiedao;// 街道
	private EditText et_zhuyaochanpin;// 主要产品
	private EditText et_biaohao;// 编号
	private RadioButton rb_sanbaiwan;
	private RadioButton rb_liangqianwan;
	private RadioButton rb_siyi;
	private RadioButton rb_sizao;
	private RadioGroup rg_qiyeguimo;// 企业规模
	private EditText et_fuzeren;// 负责人
	private EditText et_lianluoyuan;// 联络员
	private EditText et_diahuan;// 电话
	private EditText et_jianduyijian;// 监督意见
	private Button btn_huoquriqi;// 获取日期
	private Button btn_youxiaoriqi;// 有效日期
	private Button btn_jianchashijian;// 检查时间
	private EditText et_qitaqingkuang;// 其他情况

	private Button btn_tijiao;// 提交

	private ProgressBar progressBar;
	private TextView resultView;
	private FileDownloader downer;
	// 保存单子的名字和地址
	private String docname = "工业产品生产企业监督检查表";
	/**
	 * Document URL delivered in the submit reply; doc_url holds the copy that the download thread
	 * reads.
	 */
	private String docurl = "";
	private String doc_url = "";
	/**
	 * Set true on every submit and returned to the caller as the "biluok" extra once the document
	 * opens.
	 */
	private boolean isbiluOK = false;
	// -------------变量定义区----------------
	// 设置企业规模值
	private String guimo = "";
	// 开始日期
	String startDate = "";
	// 结束日期
	String endDate = "";
	// 检查时间
	String jianchaDate = "";

	/**
	 * One calendar serves all three date pickers, so each picker opens at the date last picked on
	 * any of them, or at today before the first pick.
	 */
	Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);
	@SuppressLint("HandlerLeak")
	private Handler jieguoHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The dialog opened in Tijiaojianchajieguo is closed on both outcomes before
			// branching.
			if (null != progressDialog)
				progressDialog.dismiss();
			switch (msg.arg1) {
			case 0:
				docurl = (String) msg.obj;
				// The file is saved only to external storage; if it is not mounted, the button and
				// progress bar are reset so the user can submit again.
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

					readdownload(docurl, Environment.getExternalStorageDirectory());

				} else {
					btn_tijiao.setEnabled(true);
					progressBar.setVisibility(View.GONE);
					Toast.makeText(GongYeChanPin_jianchajieguo_Activity.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
				}
				break;

			// Re-enabling the button undoes the disable done at submit time.
			default:
				btn_tijiao.setEnabled(true);
				Toast.makeText(GongYeChanPin_jianchajieguo_Activity.this, "打印失败，请稍后重试！", Toast.LENGTH_LONG).show();
			}
		}
	};

	/**
	 * Handles messages from the download thread: what 2 carries the total size, 3 the bytes
	 * received so far, and -1 an error text.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// This handler was created on the UI thread, so the check applies to the main thread,
			// not to the worker.
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
				case 1:
					int size = msg.getData().getInt("size");
					progressBar.setProgress(size);
					// Example: size 512 with max 2048 gives 0.25, shown as "25%"; the cast
					// truncates, so 2047 of 2048 shows "99%".
					float res = (float) size / (float) progressBar.getMax();
					int result = (int) (res * 100);
					resultView.setText(String.valueOf(result) + "%");
					if (progressBar.getMax() == size) {
						Toast.makeText(GongYeChanPin_jianchajieguo_Activity.this,
								"文件下载完成", Toast.LENGTH_LONG).show();
					}

					break;
				case 2:
					int len = msg.getData().getInt("size");
					// Has to arrive before any progress message because the percentage and the
					// completion check use this max; readdownload sends it first.
					progressBar.setMax(len);
					break;
				case 3:
					int size3 = msg.getData().getInt("size");
					progressBar.setProgress(size3);
					float res3 = (float) size3 / (float) progressBar.getMax();
					int result3 = (int) (res3 * 100);
					resultView.setText(String.valueOf(result3) + "%");
					// Completion is detected only when a reported size equals the file size
					// exactly.
					if (progressBar.getMax() == size3) {
						// downer was assigned on the worker thread before any progress message was
						// posted.
						String pathurl = downer.getFile().getAbsolutePath();
						new OpenFiles();
						Intent it = OpenFiles.openFile(pathurl);

						startActivity(it);
						it.putExtra("biluok", isbiluOK);
						// Also records success in shared data, apart from the result intent.
						GlobalData.SetSharedData(getApplicationContext(),
							"biluOk", "true");
						// When setResult is called twice, the later call wins, so the caller
						// receives code 100 with this intent.
						setResult(RESULT_OK, it);
						setResult(100, it);
						finish();
					}
					break;
				case -1:
					String error = msg.getData().getString("error");
					// Lets the user retry after a failed download.
					btn_tijiao.setEnabled(true);
					Toast.makeText(GongYeChanPin_jianchajieguo_Activity.this,
							error, Toast.LENGTH_LONG).show();
					break;
				default:
					break;
				}
			}
			super.handleMessage(msg);
		}
	};

	// 设置开始时间按钮
	DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {

		// Each listener writes the picked date into the shared calendar and then formats it into
		// its own field; the three differ only in which updateLabel they call.
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			dateAndTime.set(Calendar.YEAR, year);
			dateAndTime.set(Calendar.MONTH, monthOfYear);
			dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			updateLabel();
		}
	};

	// 设置结束时间按钮
	DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			dateAndTime.set(Calendar.YEAR, year);
			dateAndTime.set(Calendar.MONTH, monthOfYear);
			dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			updateLabel2();
		}
	};

	// 设置检查时间按钮
	DatePickerDialog.OnDateSetListener checkDateListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			dateAndTime.set(Calendar.YEAR, year);
			dateAndTime.set(Calendar.MONTH, monthOfYear);
			dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			updateLabel3();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The layout has to be set before any findViewById. The progress bar and text view are
		// fetched before initView because both handlers use them.
		setContentView(R.layout.gongyechanpin);
		PrepareComponents();
		SetAppTitle("检查结果");
		progressBar = (ProgressBar) findViewById(R.id.downloadbar);
		resultView = (TextView) findViewById(R.id.resultView);
		initView();
		// Runs after initView. The submit listener reads these three fields only when clicked, and
		// by then they are set.
		Qiyexinxifuzhi();
		btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	// 用企业信息填充输入框
	private void Qiyexinxifuzhi() {
		// 设置企业名称
		et_qiyeming = (EditText) findViewById(R.id.et_qiyeming);
		// The values come from the static record, so they show whatever another screen stored
		// there before this one opened.
		et_qiyeming.setText(GongYeChanPin_const.gongyechanpin.unit_name);
		// 设置负责人
		et_fuzeren = (EditText) findViewById(R.id.et_fuzeren);
		et_fuzeren.setText(GongYeChanPin_const.gongyechanpin.unit_corperator);
		// 设置电话
		et_diahuan = (EditText) findViewById(R.id.et_diahuan);
		et_diahuan.setText(GongYeChanPin_const.gongyechanpin.unit_phone_num);
	}

	private void initView() {
		// 设置市
		et_shi = (EditText) findViewById(R.id.et_shi);
		// 设置区
		et_qu = (EditText) findViewById(R.id.et_qu);
		// 设置镇
		et_zhen = (EditText) findViewById(R.id.et_zhen);
		// 设置街道
		et_jiedao = (EditText) findViewById(R.id.et_jiedao);
		// 设置主要产品
		et_zhuyaochanpin = (EditText) findViewById(R.id.et_zhuyaochanpin);
		// 设置企业规模
		rg_qiyeguimo = (RadioGroup) findViewById(R.id.rg_qiyeguimo);
		// The listener uses the rb_ fields assigned just below; this works because a check can
		// only happen after initView returns.
		rg_qiyeguimo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (rb_sanbaiwan.getId() == checkedId) {
					guimo = "1";
				} else if (rb_liangqianwan.getId() == checkedId) {
					guimo = "2";
				} else if (rb_siyi.getId() == checkedId) {
					guimo = "3";
				} else if (rb_sizao.getId() == checkedId) {
					guimo = "4";
				}
			}
		});
		rb_sanbaiwan = (RadioButton) findViewById(R.id.rb_sanbaiwan);
		rb_liangqianwan = (RadioButton) findViewById(R.id.rb_liangqianwan);
		rb_siyi = (RadioButton) findViewById(R.id.rb_siyi);
		rb_sizao = (RadioButton) findViewById(R.id.rb_sizao);
		// 设置编号
		et_biaohao = (EditText) findViewById(R.id.et_biaohao);
		// 设置联络员
		et_lianluoyuan = (EditText) findViewById(R.id.et_lianluoyuan);
		// 设置监督意见
		et_jianduyijian = (EditText) findViewById(R.id.et_jianduyijian);
		// 设置获取日期
		btn_huoquriqi = (Button) findViewById(R.id.btn_huoquriqi);
		btn_huoquriqi.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// 点击弹出日期选择器
				new DatePickerDialog(GongYeChanPin_jianchajieguo_Activity.this, startDateListener,dateAndTime.get(Calendar.YEAR),
						dateAndTime.get(Calendar.MONTH), dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
			}
		});
		// 设置有效日期
		btn_youxiaoriqi = (Button) findViewById(R.id.btn_youxiaoriqi);
		btn_youxiaoriqi.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// 点击弹出日期选择器
				new DatePickerDialog(GongYeChanPin_jianchajieguo_Activity.this, endDateListener, dateAndTime.get(Calendar.YEAR),
						dateAndTime.get(Calendar.MONTH), dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
			}
		});
		// 设置检查时间
		btn_jianchashijian = (Button) findViewById(R.id.btn_jianchashijian);
		btn_jianchashijian.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 点击弹出日期选择器
				new DatePickerDialog(GongYeChanPin_jianchajieguo_Activity.this, checkDateListener, dateAndTime.get(Calendar.YEAR),
						dateAndTime.get(Calendar.MONTH), dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
			}
		});
		// 设置其他情况
		et_qitaqingkuang = (EditText) findViewById(R.id.et_qitaqingkuang);
		// 按钮触发事件
		btn_tijiao = (Button) findViewById(com.renvora.yxplatform.R.id.tijiao);
		btn_tijiao.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A new record is built on each click, separate from the field of the same name; a
				// date that was never picked goes out as an empty string.
				final single_gongychanpinjiancha_data gongyechanpin = new single_gongychanpinjiancha_data();
				gongyechanpin.qiyenming = et_qiyeming.getText().toString();
				gongyechanpin.shi = et_shi.getText().toString();
				gongyechanpin.qu = et_qu.getText().toString();
				gongyechanpin.zhen = et_zhen.getText().toString();
				gongyechanpin.jiedao = et_jiedao.getText().toString();
				gongyechanpin.zhuyaochanpin = et_zhuyaochanpin.getText().toString();
				gongyechanpin.bianhao = et_biaohao.getText().toString();
				gongyechanpin.guimo = guimo;
				gongyechanpin.fuzeren = et_fuzeren.getText().toString();
				gongyechanpin.lianluoyuan = et_lianluoyuan.getText().toString();
				gongyechanpin.lianxidianhua = et_diahuan.getText().toString();
				gongyechanpin.jianduyijian = et_jianduyijian.getText().toString();
				gongyechanpin.score_else = et_qitaqingkuang.getText().toString();
				gongyechanpin.starttime = startDate;
				gongyechanpin.endtime = endDate;
				gongyechanpin.jianchatime = jianchaDate;
				gongyechanpin.docname = docname;
				// The task id is read from shared data under "submitID", and the cast expects a
				// String to be stored there.
				gongyechanpin.task_id = (String) GlobalData.getSharedData(
						getApplicationContext(), "submitID");
				Tijiaojianchajieguo(gongyechanpin);
			}
		});
	}

	// -------------设置日期----------------

	// 开始日期
	private void updateLabel() {
		// The same formatted string is stored for submission and shown on the button.
		startDate = TimeUtils.formatDate(dateAndTime.getTime());
		btn_huoquriqi.setText(TimeUtils.formatDate(dateAndTime.getTime()));
	}

	// 结束日期
	private void updateLabel2() {
		endDate = TimeUtils.formatDate(dateAndTime.getTime());
		btn_youxiaoriqi.setText(TimeUtils.formatDate(dateAndTime.getTime()));
	}

	// 检查日期
	private void updateLabel3() {
		jianchaDate = TimeUtils.formatDate(dateAndTime.getTime());
		btn_jianchashijian.setText(TimeUtils.formatDate(dateAndTime.getTime()));
	}

	// -------------单子生成----------------
	public void Tijiaojianchajieguo(single_gongychanpinjiancha_data shipindatas) {
		// Set before the request starts, so it is true by the time the download finishes.
		isbiluOK = true;
		progressBar.setVisibility(View.VISIBLE);
		// Disabled to block duplicate submissions while the request runs; it is re-enabled when
		// the request or the download cannot complete.
		btn_tijiao.setEnabled(false);
		showProgressDialog("正在打印数据", "请稍等.......");
		// The reply comes back through jieguoHandler, whose arg1 decides between downloading and
		// reporting a failure.
		setgongyechanpin_data setshipindata = new setgongyechanpin_data();
		setshipindata.dataHandler = jieguoHandler;
		setshipindata.gongyechanpin = shipindatas;
		setshipindata.RunDataAsync();
	}

	public void readdownload(String path, File saveDir) {
		// Copied to a field so the worker thread's Runnable can read it.
		doc_url = path;
		new Thread(new Runnable() {
			public void run() {
				try {
					downer = new FileDownloader(
							GongYeChanPin_jianchajieguo_Activity.this, doc_url,
							saveDir, 1);
					// The size is fetched and posted as what 2 before download starts, so handler
					// knows the total before any progress arrives.
					int len = downer.getFileSize();
					Message msg = new Message();
					msg.what = 2;
					msg.getData().putInt("size", len);
					handler.sendMessage(msg);
					// Each progress callback posts what 3, and handler finishes the activity when
					// a size equals the total.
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
