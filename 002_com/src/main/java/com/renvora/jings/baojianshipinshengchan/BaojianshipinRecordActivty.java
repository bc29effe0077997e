/*
 * Shows an inspection-record form, lets the user pick a date and, on the print button, sends the
 * form asynchronously, then downloads and opens the document it returns. A print click calls
 * sgySendBaojianshipinData.RunDataAsync, whose reply arrives on sendingHandler. On success with an
 * http urldoc, that handler calls readdownload, whose worker thread reports size and progress
 * through handler. When progress reaches the file size, handler opens the file, sets the activity
 * result and finishes. dayinButton is disabled during a send and re-enabled wherever the flow
 * stops short of a finished download.
 */
package com.renvora.jings.baojianshipinshengchan;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.GlobalData;
import com.renvora.plat.util.DownloadProgressListener;
import com.renvora.plat.util.FileDownloader;
import com.renvora.plat.util.OpenFiles;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleAddCheckUnits;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class BaojianshipinRecordActivty extends AbstractCwdtActivity {
	private sgySendBaojianshipinData tuoguan;// 托管数据
	private sgySendBaojianshipinData sendjiancha;//一般检查
	private singleAddCheckUnits company;
	private Button dayinButton;
	private Button shijianButton;
	private String timeString;
	/**
	 * Read from the intent extras in onCreate; "10" selects the tuoguan path both in the print
	 * click and in sendingHandler.
	 */
	private String itemid;
	/**
	 * Taken from shared data under "submitID" in onCreate and copied into each send.
	 */
	private String submitid;
	private String docurl;
	private FileDownloader downer;// 下载文件
	private ProgressBar progressBar;// 显示下载进度
	private TextView resultView;
	boolean isweifa;
	/**
	 * Returned to the caller as the biluok extra; becomes true once a send replies with an http
	 * document URL.
	 */
	private boolean isbiluOK = false;

	public SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	public Calendar timeCalendar = Calendar.getInstance(Locale.CHINA);

	/**
	 * Runs on the main thread and turns messages from readdownload's worker into UI updates: 2
	 * sets the bar's maximum, 3 reports bytes so far, -1 carries an error text.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
				case 1:
					int size = msg.getData().getInt("size");
					progressBar.setProgress(size);
					// Float division avoids integer division giving 0 for every partial size; size
					// 512 with max 2048 gives 0.25 * 100 = 25, shown as 25%.
					int result = (int) (((float) size / (float) progressBar.getMax()) * 100);
					resultView.setText(String.valueOf(result) + "%");
					if (progressBar.getMax() == size) {
						Toast.makeText(BaojianshipinRecordActivty.this, "文件下载完成", Toast.LENGTH_LONG).show();

					}
					break;
				case -1:
					String error = msg.getData().getString("error");
					Toast.makeText(BaojianshipinRecordActivty.this, error, Toast.LENGTH_LONG).show();
					// Re-enables printing so the user can try again after a failed download.
					dayinButton.setEnabled(true);
					break;
				case 2:
					int len = msg.getData().getInt("size");
					progressBar.setMax(len);
					break;
				case 3:
					int size1 = msg.getData().getInt("size");
					progressBar.setProgress(size1);
					int result1 = (int) (((float) size1 / (float) progressBar.getMax()) * 100);
					resultView.setText(String.valueOf(result1) + "%");
					// Opening the file, setting the result and finishing happen only when the
					// reported size equals the maximum set by message 2.
					if (progressBar.getMax() == size1) {
						String pathurl = downer.getFile().getAbsolutePath();
						OpenFiles openfile = new OpenFiles();
						Intent intent = openfile.openFile(pathurl);
						startActivity(intent);
						intent.putExtra("biluok", isbiluOK);
						GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
						setResult(RESULT_OK, intent);
						// This call replaces the RESULT_OK code set just before, so the caller
						// receives result code 100 with this intent.
						setResult(100, intent);
						finish();
					}
					break;
				}
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Receives the outcome of RunDataAsync: what 0 means the send succeeded, and any other value
	 * is treated as failure.
	 */
	private Handler sendingHandler = new Handler() {
		public void handleMessage(Message msg) {

			// The loading dialog from showProgressDialog is dismissed first on every reply,
			// success or not.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			if (msg.what == 0) {
				// 提交成功.
				if (itemid.equals("10")) {
					// 托管单位
					if (tuoguan.urldoc.startsWith("http")) {

						// An http URL marks the record as done, saving biluOk to shared data
						// before the download has even started.
						isbiluOK = true;
						GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
						// The file is saved under external storage, so the download starts only
						// when it is mounted; otherwise printing is re-enabled.
						if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
							docurl = tuoguan.urldoc;
							readdownload(docurl, Environment.getExternalStorageDirectory());

						} else {
							Toast.makeText(BaojianshipinRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
							dayinButton.setEnabled(true);
						}
						Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
					} else {
						// A urldoc that does not start with http ends the flow without any
						// download.
						dayinButton.setEnabled(true);
					}

				} else {
					// Same flow as the tuoguan branch, using the sendjiancha reply.
					if (sendjiancha.urldoc.startsWith("http")) {
						isbiluOK = true;
						GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
						{
							if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
								docurl = sendjiancha.urldoc;
								readdownload(docurl, Environment.getExternalStorageDirectory());

							} else {
								Toast.makeText(BaojianshipinRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
								dayinButton.setEnabled(true);
							}
							Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
						}
					} else {
						dayinButton.setEnabled(true);
					}
				}
			} else {
				dayinButton.setEnabled(true);
				Tools.ShowToast(getApplicationContext(), "信息打印失败！");
			}

			return;
		}
	};

	/**
	 * FileDownloader work runs on a new thread, and each step reaches the UI only as a Message
	 * posted to handler.
	 */
	public void readdownload(final String path, final File saveDir) {
		new Thread(new Runnable() {
			public void run() {
				try {
					downer = new FileDownloader(BaojianshipinRecordActivty.this, path, saveDir, 3);
					// The size goes out first as what 2, so the bar's maximum is set before the
					// what 3 progress messages that follow it through the same queue.
					int len = downer.getFileSize();
					Message msg1 = new Message();
					msg1.what = 2;
					msg1.getData().putInt("size", len);
					handler.sendMessage(msg1);
					downer.download(new DownloadProgressListener() {
						public void onDownloadSize(int size) {
							Message msg = new Message();
							msg.what = 3;
							msg.getData().putInt("size", size);
							handler.sendMessage(msg);
						}
					});
				} catch (Exception e) {
					// Any exception from construction, the size query or the download becomes a
					// what -1 message with a fixed text.
					Message msg = new Message();
					msg.what = -1;
					msg.getData().putString("error", "读取文件失败");
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	@Override
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);
		setContentView(R.layout.baojianshipin_record);
		PrepareComponents();
		// isweifa picks the default supervision text below: a fixed rectification request when
		// true, empty otherwise.
		isweifa = getIntent().getExtras().getBoolean("isweifa");
		progressBar = (ProgressBar) this.findViewById(R.id.downloadbar);
		resultView = (TextView) this.findViewById(R.id.resultView);
		// 左按钮
		btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));
		btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.putExtra("biluok", isbiluOK);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		// 标题
		TextView titleLabel = (TextView) findViewById(R.id.apptitle);
		titleLabel.setText("检查记录");

		final EditText danweimingchengEditText = (EditText) findViewById(R.id.danweimingcheng);// 单位名称
		final EditText dizhiEditText = (EditText) findViewById(R.id.dizhi);
		final EditText fuzerenEditText = (EditText) findViewById(R.id.fuzeren);
		final EditText lianxifangshiEditText = (EditText) findViewById(R.id.lianxidianhua);
		final EditText jianduyijianEditText = (EditText) findViewById(R.id.jianduyijian);
		if (isweifa) {
			jianduyijianEditText.setText("对于发现的上述问题，请你单位认真对待，抓紧整改。");
		} else {
			jianduyijianEditText.setText("");
		}
		// 时间处理
		shijianButton = (Button) findViewById(R.id.shijian);
		shijianButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				showDialog(1);
				// showDialog only shows the picker and returns, so this shows the date already
				// chosen, not the new pick. updateDateDisplay runs again once a date is set.
				updateDateDisplay();
			}
		});
		dayinButton = (Button) findViewById(R.id.dayin);
		dayinButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Disabled at once so repeated taps cannot start a second send; sendingHandler or
				// handler re-enables it.
				dayinButton.setEnabled(false);
				showProgressDialog();// 对话框
				if (itemid.equals("10"))// 托管人单独的打印
				{
					tuoguan = new sgySendBaojianshipinData();
					// company comes from the intent extra; without it the typed unit name is sent.
					tuoguan.unit_name = company != null ? company.unit_name : danweimingchengEditText.getText().toString();
					tuoguan.unit_corperator = fuzerenEditText.getText().toString();
					tuoguan.unit_address = dizhiEditText.getText().toString();
					tuoguan.unit_phone_num = lianxifangshiEditText.getText().toString();
					// timeString is the unpadded form written by updateDateDisplay.
					tuoguan.time = timeString;
					tuoguan.submitid = submitid;
					tuoguan.itemid = itemid;
					tuoguan.jianduyijian = jianduyijianEditText.getText().toString();
					// The reply is posted to sendingHandler, which decides whether to download.
					tuoguan.dataHandler = sendingHandler;
					tuoguan.RunDataAsync();

				} else {
					sendjiancha = new sgySendBaojianshipinData();
					sendjiancha.unit_name = company != null ? company.unit_name : danweimingchengEditText.getText().toString();
					sendjiancha.unit_corperator = fuzerenEditText.getText().toString();
					sendjiancha.unit_address = dizhiEditText.getText().toString();
					sendjiancha.unit_phone_num = lianxifangshiEditText.getText().toString();
					sendjiancha.time = timeString;
					sendjiancha.submitid = submitid;
					sendjiancha.itemid = itemid;
					sendjiancha.jianduyijian = jianduyijianEditText.getText().toString();
					sendjiancha.dataHandler = sendingHandler;
					sendjiancha.RunDataAsync();

				}
			}
		});
		// company and itemid are read after the listeners are attached, which works because clicks
		// are only handled after onCreate returns.
		Intent myIntent = getIntent();
		company = (singleAddCheckUnits) myIntent.getSerializableExtra("company");
		submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
		// 获得传递过来的检查项目的id
		itemid = (String) myIntent.getExtras().get("itemid");
		// With a company, its data fills the form and the name field is locked, so the print click
		// sends company.unit_name.
		if (company != null) {
			danweimingchengEditText.setText(company.unit_name);
			danweimingchengEditText.setEnabled(false);
			danweimingchengEditText.setTextColor(Color.BLACK);
			dizhiEditText.setText(company.unit_address);
			fuzerenEditText.setText(company.unit_corperator);
			lianxifangshiEditText.setText(company.unit_phone_num);
		}
		// 时间控件的初始化，获取系统当前的时间
		setDateTime();
	}

	/**
	 * Picked date; mMonth is zero-based as in Calendar, so display and submission add one.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;

	/**
	 * Called when the user confirms the picker; stores the date and refreshes both the button text
	 * and timeString.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDateDisplay();
		}
	};

	/**
	 * Needs shijianButton already looked up, since updateDateDisplay writes to it.
	 */
	private void setDateTime() {
		// 获取当前时间，并显示在控件上
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		updateDateDisplay();
	}

	private void updateDateDisplay() {
		// Button text is zero-padded, so month index 2 and day 5 show as -03-05, while timeString
		// below gets -3-5.
		shijianButton.setText(new StringBuilder().append(mYear).append("-")
				.append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-")
				.append((mDay < 10) ? "0" + mDay : mDay));
		// 提交用的日期字符串（不补零）
		timeString = mYear + "-" + (mMonth + 1) + "-" + mDay;
	}

	/**
	 * Builds the picker only on the first showDialog(1); later calls reuse that dialog.
	 */
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 1:
			return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
		}
		return null;
	}

	/**
	 * Resets the reused picker to the stored date before each show.
	 */
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case 1:
			((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
			break;
		}
	}

	private void showProgressDialog() {
		// Stored in the base class field progressDialog so sendingHandler can dismiss it.
		progressDialog = progressDialog = Tools.createLoadingDialog(this, "请稍候。。。");
		progressDialog.setTitle("加载");
		// This title replaces the one set on the line before.
		progressDialog.setTitle("文书制作中");
		// The user may dismiss it before a reply arrives; sendingHandler calls dismiss on it when
		// the reply comes.
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

}
