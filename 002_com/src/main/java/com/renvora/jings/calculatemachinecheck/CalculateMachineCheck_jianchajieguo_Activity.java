/*
 * Shows the compulsory measuring-instrument inspection form for the enterprise held in
 * CalculatemedicalConst, collects the checker's answers and asks the server to print them, then
 * downloads and opens the returned document. Submit builds a single_calculate_data and runs
 * setCalculate_data with jieguoHandler. A result with arg1 0 carries the document URL, which
 * readdownload fetches on a background thread. That thread posts size and progress messages to
 * handler, which drives the progress bar. Once the whole file has arrived, handler opens it,
 * records biluOk in shared data and finishes with result code 100.
 */
package com.renvora.jings.calculatemachinecheck;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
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

/**
 * 计量检查
 */
public class CalculateMachineCheck_jianchajieguo_Activity extends
		AbstractCwdtActivity {

	private ProgressBar progressBar;// 进度条控件
	private TextView resultView;// 结果显示控件

	/**
	 * Sent back to the caller as the biluok extra; it is set to true when a submit starts and
	 * again when the download completes.
	 */
	private boolean isbiluOK = false;

	private EditText et_danweiming;
	private EditText et_jianchadanwei;
	private EditText et_dizhi;
	private EditText et_qiangjianlianxiren;
	private EditText et_youbian;
	private EditText et_lianxidianhua;
	private EditText et_youxiang;
	private EditText et_jiliang;
	private EditText et_bennianyingjian;
	private EditText et_bennianshiyan;
	private EditText et_faxianwenti;
	private EditText et_jianchaqianming;
	private EditText et_jianchayijian;
	private EditText et_danweiqianming;
	private EditText et_danweijianzhang;

	private RadioGroup rg_taizhang, rg_zhengshu, rg_beian;
	private RadioButton rb_shi, rb_fou, rb_shi1, rb_fou1, rb_shi2, rb_fou2;
	private Button tijiao;

	/**
	 * Answers for the three yes/no radio groups, sent as qingkuang1 to qingkuang3: "1" for the
	 * first button and "2" for the second. Each starts at "1" until a button is checked.
	 */
	private String taizhang = "1";
	private String zhengshu = "1";
	private String beian = "1";

	private String docname = "强检计量器具检查表";
	private String docurl = "";

	/**
	 * URL of the document being downloaded, copied from readdownload's argument so the worker
	 * thread reads it from the field.
	 */
	private String doc_url = ""; // 文件的地址
	/**
	 * Created on the download thread and read later by handler to find the saved file.
	 */
	private FileDownloader downer; // 文件下载器

	private singleAddCheckUnits qiyexinxi = new singleAddCheckUnits();// 企业信息

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qiangjianjiliangqijujianchabiao);
		PrepareComponents();
		this.SetAppTitle("检查结果");

		// initView must run before initData, because initData writes into the views it looks up
		// and wires their listeners.
		initView();
		progressBar = (ProgressBar) this.findViewById(R.id.downloadbar);
		resultView = (TextView) this.findViewById(R.id.resultView);
		// Replaces the placeholder with the shared enterprise record; this must happen before
		// initData, which copies its name, corporator, phone and address into the form.
		qiyexinxi = CalculatemedicalConst.qiyexinxi;

		initData();

		this.btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				finish();
			}
		});
	}

	private void initView() {
		et_danweiming = (EditText) findViewById(R.id.et_danweiming);
		et_jianchadanwei = (EditText) findViewById(R.id.et_jianchadanwei);
		et_dizhi = (EditText) findViewById(R.id.et_dizhi);
		et_qiangjianlianxiren = (EditText) findViewById(R.id.et_qiangjianlianxiren);
		et_youbian = (EditText) findViewById(R.id.et_youbian);
		et_lianxidianhua = (EditText) findViewById(R.id.et_lianxidianhua);
		et_youxiang = (EditText) findViewById(R.id.et_youxiang);
		et_jiliang = (EditText) findViewById(R.id.et_jiliang);
		et_bennianyingjian = (EditText) findViewById(R.id.et_bennianyingjian);
		et_bennianshiyan = (EditText) findViewById(R.id.et_bennianshiyan);

		rg_taizhang = (RadioGroup) findViewById(R.id.rg_taizhang);
		rb_shi = (RadioButton) findViewById(R.id.rb_shi);
		rb_fou = (RadioButton) findViewById(R.id.rb_fou);

		rg_zhengshu = (RadioGroup) findViewById(R.id.rg_zhengshu);
		rb_shi1 = (RadioButton) findViewById(R.id.rb_shi1);
		rb_fou1 = (RadioButton) findViewById(R.id.rb_fou1);

		rg_beian = (RadioGroup) findViewById(R.id.rg_beian);
		rb_shi2 = (RadioButton) findViewById(R.id.rb_shi2);
		rb_fou2 = (RadioButton) findViewById(R.id.rb_fou2);

		et_faxianwenti = (EditText) findViewById(R.id.et_faxianwenti);
		et_jianchaqianming = (EditText) findViewById(R.id.et_jianchaqianming);
		et_jianchayijian = (EditText) findViewById(R.id.et_jianchayijian);
		et_danweiqianming = (EditText) findViewById(R.id.et_danweiqianming);
		et_danweijianzhang = (EditText) findViewById(R.id.et_danweijianzhang);

		tijiao = (Button) findViewById(com.renvora.yxplatform.R.id.tijiao);
	}

	private void initData() {

		et_danweiming.setText(qiyexinxi.unit_name);
		et_qiangjianlianxiren.setText(qiyexinxi.unit_corperator);
		et_lianxidianhua.setText(qiyexinxi.unit_phone_num);
		et_dizhi.setText(qiyexinxi.unit_address);
		et_jianchadanwei.setText(CalculatemedicalConst.departname);

		/** 台账填写情况 **/
		rg_taizhang
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.rb_shi:
							taizhang = "1";
							break;
						case R.id.rb_fou:
							taizhang = "2";
							break;

						default:
							break;
						}
					}
				});

		/** 相关计量器具检定合格证情况 **/
		rg_zhengshu
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.rb_shi1:
							zhengshu = "1";
							break;
						case R.id.rb_fou1:
							zhengshu = "2";
							break;

						default:
							break;
						}
					}
				});

		/** 备案情况 **/
		rg_beian.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_shi2:
					beian = "1";
					break;
				case R.id.rb_fou2:
					beian = "2";
					break;

				default:
					break;
				}
			}
		});

		tijiao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The unit name, corporator, address and phone are taken from qiyexinxi; only the
				// fields set below are read from the form.
				single_calculate_data shipindata = new single_calculate_data();
				shipindata.unit_name = qiyexinxi.unit_name;
				shipindata.unit_corperator = qiyexinxi.unit_corperator;
				shipindata.unit_address = qiyexinxi.unit_address;
				shipindata.unit_phone_num = qiyexinxi.unit_phone_num;
				shipindata.check_company = et_jianchadanwei.getText()
						.toString();
				shipindata.unit_code = et_youbian.getText().toString();
				shipindata.unit_mail = et_youxiang.getText().toString();
				shipindata.check_quantity = et_jiliang.getText().toString();
				shipindata.check_year = et_bennianyingjian.getText().toString();
				shipindata.check_year_true = et_bennianshiyan.getText()
						.toString();
				shipindata.qingkuang1 = taizhang;
				shipindata.qingkuang2 = zhengshu;
				shipindata.qingkuang3 = beian;
				shipindata.qingkuang4 = et_faxianwenti.getText().toString();
				shipindata.docname = docname;
				// The task id is read from shared data under submitID; the cast expects a String
				// to be stored there.
				shipindata.task_id = (String) GlobalData.getSharedData(
						getApplicationContext(), "submitID");
				Tijiaojianchajieguo(shipindata);

			}
		});

	}

	/**
	 * Starts the print request for the given data; the result arrives on jieguoHandler.
	 */
	public void Tijiaojianchajieguo(single_calculate_data shipindatas) {

				isbiluOK = true;
				// The submit button is disabled while the request runs and is enabled again only
				// when the request or the download fails, which stops a second submit.
				tijiao.setEnabled(false);
				progressBar.setVisibility(View.VISIBLE);
				showProgressDialog("正在打印数据", "请稍等.......");

				// setCalculate_data carries the form under shipinxiaoshou and reports back through
				// dataHandler.
				setCalculate_data data = new setCalculate_data();
				data.dataHandler = jieguoHandler;
				data.shipinxiaoshou = shipindatas;
				data.RunDataAsync();

	}

	private Handler jieguoHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (progressDialog != null)
				progressDialog.dismiss();
			// Only arg1 0 counts as success, with the document URL in obj; any other value
			// re-enables the submit button and shows a print failure toast.
			switch (msg.arg1) {
			case 0:
				docurl = (String) msg.obj;
				// The file is downloaded to external storage only when it is mounted; otherwise
				// the user sees an error and the button is enabled again.
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {

					// The file is saved under the external storage root.
					readdownload(docurl, Environment.getExternalStorageDirectory());
				} else {
					tijiao.setEnabled(true);
					Toast.makeText(CalculateMachineCheck_jianchajieguo_Activity.this,
							R.string.sdcarderror, Toast.LENGTH_LONG).show();
				}
				break;

			default:
				tijiao.setEnabled(true);
				Toast.makeText(CalculateMachineCheck_jianchajieguo_Activity.this,
						"打印失败，请稍后重试！", Toast.LENGTH_LONG).show();
				break;
			}
		}

	};

	/**
	 * 下载文件
	 * 
	 * @param path
	 * @param saveDir
	 */
	public void readdownload(final String path, final File saveDir) {
		// The download runs on a new thread, and all UI changes are sent to handler as messages.
		// It sends what 2 with the total size first, then what 3 with each progress size, or what
		// -1 with an error text if anything throws.
		doc_url = path;
		new Thread(new Runnable() {
			public void run() {
				try {
					// 实例化一个文件下载器
					downer = new FileDownloader(CalculateMachineCheck_jianchajieguo_Activity.this, doc_url, saveDir, 1);
					// The total size is posted before downloading starts, so the bar's maximum is
					// set before the first progress message is handled.
					int len = downer.getFileSize();
					Message msg = new Message();
					msg.what = 2;
					msg.getData().putInt("size", len);
					handler.sendMessage(msg);
					// 调用方法开始下载
					downer.download(new DownloadProgressListener() {
						public void onDownloadSize(int size) {
							Message msg = new Message();
							msg.what = 3;
							msg.getData().putInt("size", size);
							handler.sendMessage(msg);
						}
					});
				} catch (Exception e) {
					// Any failure, in the constructor, getFileSize or download, ends here; handler
					// then re-enables submit and shows the error text.
					Message msg = new Message();
					msg.what = -1;
					msg.getData().putString("error", "读取文件失败");
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	/**
	 * 更新UI操作,更新进度条
	 */
	private Handler handler = new Handler() {
		// Created as a field of the activity, so it handles messages on the main thread, where it
		// may touch the views.
		public void handleMessage(Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
				// Sets the bar's maximum from the total size; later progress values are measured
				// against it.
				case 2:
					int len = msg.getData().getInt("size");
					progressBar.setMax(len);
					break;
				case 1:
					int size = msg.getData().getInt("size");
					progressBar.setProgress(size);
					int result = (int) (((float) size / (float) progressBar
							.getMax()) * 100);
					resultView.setText(result + "%");
					if (progressBar.getMax() == size) {
						Toast.makeText(CalculateMachineCheck_jianchajieguo_Activity.this,
								"文件下载完成", Toast.LENGTH_LONG).show();
					}
					break;
				case 3:
					int size2 = msg.getData().getInt("size");
					progressBar.setProgress(size2);
					// Float division gives the percentage: 512 bytes of a 2048-byte maximum gives
					// 0.25 and so "25%", where integer division would give 0 for every partial
					// size.
					int result2 = (int) (((float) size2 / (float) progressBar
							.getMax()) * 100);
					resultView.setText(result2 + "%");
					// The file is opened only when the progress equals the maximum exactly.
					if (progressBar.getMax() == size2) {
						try {
							// 获取下载文件的地址
							isbiluOK = true;

							// downer was assigned on the download thread before any what 3 message
							// was sent, so it is set by the time this runs.
							String pathurl = downer.getFile().getAbsolutePath();

							OpenFiles openfile = new OpenFiles();
							Intent intent = openfile.openFile(pathurl);
							startActivity(intent);

							// Marks biluOk as "true" in shared data, then returns result code 100
							// with the biluok extra before finishing.
							GlobalData.SetSharedData(getApplicationContext(),
									"biluOk", "true");

							intent.putExtra("biluok", isbiluOK);

							CalculateMachineCheck_jianchajieguo_Activity.this
									.setResult(Activity.RESULT_OK, intent);
							CalculateMachineCheck_jianchajieguo_Activity.this
									.setResult(100, intent);
							finish();
						} catch (ActivityNotFoundException e) {
							Toast.makeText(CalculateMachineCheck_jianchajieguo_Activity.this,
									"没有可以打开该文件的应用", Toast.LENGTH_LONG).show();
							GlobalData.SetSharedData(getApplicationContext(),
									"biluOk", "true");
							Intent resultIntent = new Intent();
							resultIntent.putExtra("biluok", isbiluOK);
							CalculateMachineCheck_jianchajieguo_Activity.this
									.setResult(100, resultIntent);
							finish();
						}
					}
					break;
				case -1:
					String error = msg.getData().getString("error");
					// A download error re-enables submit so the user can try again.
					tijiao.setEnabled(true);
					Toast.makeText(CalculateMachineCheck_jianchajieguo_Activity.this,
							error, Toast.LENGTH_LONG).show();
					break;
				}
			}
			super.handleMessage(msg);
		}
	};
}
