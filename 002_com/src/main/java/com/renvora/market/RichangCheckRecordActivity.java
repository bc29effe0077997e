/*
 * Collects the details of an inspected unit and an inspection date, sends them off to produce a
 * printable inspection record, then downloads that record and opens it. A tap on the print button
 * fills one of two request objects, chosen by the "itemid" extra, and runs it asynchronously. Its
 * reply arrives on sendingHandler, which builds the document URL and calls readdownload.
 * readdownload fetches the file on a worker thread and reports the total size and progress to
 * handler, which updates the progress bar. Once the whole file is in, handler opens it, records
 * "biluOk" in shared data and finishes with a result. The launching intent must carry extras,
 * since onCreate reads "isweifa" and "itemid" from them.
 */
package com.renvora.market;

import com.renvora.jngs.data.Const;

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

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.GlobalData;
import com.renvora.plat.util.DownloadProgressListener;
import com.renvora.plat.util.FileDownloader;
import com.renvora.plat.util.OpenFiles;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.sgySendRichangdayin;
import com.renvora.xml.sgySendRichangtuoguandayin;
import com.renvora.xml.singleAddCheckUnits;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class RichangCheckRecordActivity extends AbstractCwdtActivity {

	private String itemid;
	private String submitid;
	private Button shijianButton;
	private Button dayinButton;
	private singleAddCheckUnits company;
	private String timeString;
	private String docurl;
	private ProgressBar progressBar;
	private TextView resultView;
	private sgySendRichangdayin sendjiancha;
	private sgySendRichangtuoguandayin tuoguan;
	/**
	 * Sent back to the caller under "biluok"; it becomes true as soon as the print request
	 * succeeds, even if the download that follows fails.
	 */
	private boolean isbiluOK = false;
	boolean isweifa;
	public SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	public Calendar timeCalendar = Calendar.getInstance(Locale.CHINA);
	private FileDownloader downer;

	/**
	 * Created on the UI thread while the activity is constructed, so its messages run there; the
	 * download thread posts sizes here instead of touching views. Code 2 sets the bar's maximum to
	 * the total file size, code 3 carries progress and -1 carries an error text.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
				case 1:
					int size = msg.getData().getInt("size");
					progressBar.setProgress(size);
					// Casting to float first keeps the division from truncating to zero: 512 of a
					// 2048 maximum gives 0.25 * 100 = 25, shown as "25%".
					int result = (int) ((float) size / progressBar.getMax() * 100);
					resultView.setText(result + "%");
					if (progressBar.getMax() == size) {
						Toast.makeText(RichangCheckRecordActivity.this, "文件下载完成", Toast.LENGTH_LONG).show();

					}
					break;
				case 2:
					int len = msg.getData().getInt("size");
					progressBar.setMax(len);
					break;
				case 3:

					int size1 = msg.getData().getInt("size");
					progressBar.setProgress(size1);
					int result1 = (int) ((float) size1 / progressBar.getMax() * 100);
					resultView.setText(result1 + "%");
					// The file counts as complete only when the reported size equals the total set
					// by code 2; only then is it opened and the activity finished.
					if (progressBar.getMax() == size1) {
						
						String pathurl = downer.getFile().getAbsolutePath();
						 OpenFiles openFiles = new OpenFiles();
					     Intent itt = openFiles.openFile(pathurl);
					
						startActivity(itt);
						
				
						itt.putExtra("biluok", isbiluOK);
         				GlobalData.SetSharedData(getApplicationContext(), "biluOk","true");
						RichangCheckRecordActivity.this.setResult(RESULT_OK,itt);
						RichangCheckRecordActivity.this.setResult(100,itt);
						RichangCheckRecordActivity.this.finish();
					}
					break;
				case -1:
					String error = msg.getData().getString("error");
					// Re-enables printing so the user can retry after a failed download.
					dayinButton.setEnabled(true);
					Toast.makeText(RichangCheckRecordActivity.this, error, Toast.LENGTH_LONG).show();
					break;

				}
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Receives the reply of the print request started by the print button: what 0 means success,
	 * and anything else re-enables the button. The progress dialog is dismissed first in every
	 * case.
	 */
	private Handler sendingHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (progressDialog != null)
				progressDialog.dismiss();
			if (msg.what == 0) {
				// Uses the same itemid test as the click handler, so the object read here is the
				// one that request filled.
				if (itemid.equals("10")) {
					// A urldoc that already starts with "http" is used as it is; otherwise it is
					// treated as a path and prefixed with Const.BASE_URL.
					if (tuoguan.urldoc.startsWith("http")) {
						isbiluOK = true;
						GlobalData.SetSharedData(getApplicationContext(), "biluOk","true");
						// The record is saved to external storage, so without mounted media the
						// download is skipped and the button is enabled again.
						if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
							docurl =tuoguan.urldoc;

							readdownload(docurl, Environment.getExternalStorageDirectory());
						} else {
							dayinButton.setEnabled(true);
							Toast.makeText(RichangCheckRecordActivity.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
						}
						Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
					} else {
						isbiluOK = true;
        				GlobalData.SetSharedData(getApplicationContext(), "biluOk","true");
						if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
							docurl = Const.BASE_URL + tuoguan.urldoc;
							try{
							readdownload(docurl, Environment.getExternalStorageDirectory());
							}catch(Exception ex){
								
							}
						} else {
							dayinButton.setEnabled(true);
							Toast.makeText(RichangCheckRecordActivity.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
						}
						Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
					}
				} else {
					if (sendjiancha.urldoc.startsWith("http")) {
						isbiluOK = true;
        				GlobalData.SetSharedData(getApplicationContext(), "biluOk","true");
						if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
							docurl = sendjiancha.urldoc;

							readdownload(docurl, Environment.getExternalStorageDirectory());
						} else {
							dayinButton.setEnabled(true);
							Toast.makeText(RichangCheckRecordActivity.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
						}
						Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
					} else {
						isbiluOK = true;
        				GlobalData.SetSharedData(getApplicationContext(), "biluOk","true");
						if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
							docurl = Const.BASE_URL + sendjiancha.urldoc;

							readdownload(docurl, Environment.getExternalStorageDirectory());
						} else {
							dayinButton.setEnabled(true);
							Toast.makeText(RichangCheckRecordActivity.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
						}
						Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
					}
				}
			} else {
				dayinButton.setEnabled(true);
				Tools.ShowToast(getApplicationContext(), "信息打印失败！");
			}
		}
	};

	/**
	 * Runs the download on a new thread so network I/O does not block the UI thread. Every result
	 * goes back through handler: 2 with the total size, 3 with each progress size, and -1 with an
	 * error text for any exception.
	 */
	public void readdownload(final String path, final File saveDir) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {

					// Assigned before any message is sent, so handler can read downer.getFile()
					// when the last progress message arrives.
					downer = new FileDownloader(RichangCheckRecordActivity.this, path, saveDir, 3);
					int len = downer.getFileSize();
					Message msg = new Message();
					msg.what = 2;
					msg.getData().putInt("size", len);
					handler.sendMessage(msg);

					downer.download(new DownloadProgressListener() {
						@Override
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

	@Override
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);
		setContentView(R.layout.mactivity_richanginspect_record);
		PrepareComponents();
		isweifa = getIntent().getExtras().getBoolean("isweifa");
		progressBar = (ProgressBar) findViewById(R.id.downloadbar);
		resultView = (TextView) findViewById(R.id.resultView);

		btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));
		btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Leaving by the top-left button still reports, under RESULT_OK, whether the print
				// request has succeeded.
				Intent intent = new Intent();
				intent.putExtra("biluok", isbiluOK);
				RichangCheckRecordActivity.this.setResult(RESULT_OK, intent);
				RichangCheckRecordActivity.this.finish();
			}
		});

		TextView apptitle = (TextView) findViewById(R.id.apptitle);
		apptitle.setText("检查记录");

		final EditText danweimingchengEditText = (EditText) findViewById(R.id.danweimingcheng);
		final EditText dizhiEditText = (EditText) findViewById(R.id.dizhi);
		final EditText fuzerenEditText = (EditText) findViewById(R.id.fuzeren);
		final EditText lianxifangshiEditText = (EditText) findViewById(R.id.lianxidianhua);
		final EditText jianduyijianEditText = (EditText) findViewById(R.id.jianduyijian);
		// For a violation, the supervision opinion is pre-filled with a standard request to
		// rectify; otherwise it starts empty.
		if (isweifa) {
			jianduyijianEditText.setText("对于发现的上述问题，请你单位认真对待，抓紧整改。");
		} else {
			jianduyijianEditText.setText("");
		}
		shijianButton = (Button) findViewById(R.id.shijian);

		shijianButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// showDialog returns at once, so the next line writes the date held before this
				// pick, in the unpadded timeString form; onDateSet later replaces it with the
				// padded display.
				showDialog(1);

				shijianButton.setText(timeString);

			}
		});
		dayinButton = (Button) findViewById(R.id.dayin);
		dayinButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Disabled until the request finishes; a failed request, missing storage or a
				// failed download re-enables it.
				dayinButton.setEnabled(false);
				showProgressDialog();
				// Item "10" uses the tuoguan request, which also carries a document name; every
				// other item uses sendjiancha.
				if (itemid.equals("10")) {
					String docname = "校外托管日常监督检查表";
					tuoguan = new sgySendRichangtuoguandayin();
					// Without a "company" extra the unit name comes from the editable name field.
					tuoguan.unit_name = company != null ? company.unit_name : danweimingchengEditText.getText().toString();
					tuoguan.unit_corperator = fuzerenEditText.getText().toString();
					tuoguan.unit_address = dizhiEditText.getText().toString();
					tuoguan.unit_phone_num = lianxifangshiEditText.getText().toString();
					tuoguan.time = timeString;
					tuoguan.submitid = submitid;
					tuoguan.itemid = itemid;
					tuoguan.docname = docname;
					tuoguan.jianduyijian = jianduyijianEditText.getText().toString();
					tuoguan.dataHandler = sendingHandler;
					tuoguan.RunDataAsync();
				} else {
					sendjiancha = new sgySendRichangdayin();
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
		// These fields are assigned after the listeners are set up, but the listeners read them
		// only on a click, which can only come after onCreate has finished.
		Intent myIntent = getIntent();
		company = (singleAddCheckUnits) myIntent.getSerializableExtra("company");
		// submitid comes from shared data stored under "submitID", not from the intent.
		submitid = (String) GlobalData.getSharedData(getApplicationContext(),"submitID");
		itemid = (String) myIntent.getExtras().get("itemid");

		// A passed unit locks the name field, and the request then takes company.unit_name instead
		// of the field's text; the other fields stay editable.
		if (company != null) {
			danweimingchengEditText.setText(company.unit_name);
			danweimingchengEditText.setEnabled(false);
			danweimingchengEditText.setTextColor(Color.BLACK);
			dizhiEditText.setText(company.unit_address);
			fuzerenEditText.setText(company.unit_corperator);
			lianxifangshiEditText.setText(company.unit_phone_num);
		}

		// Starts with today's date so that timeString is set even if the user never opens the
		// picker.
		setDateTime();

	}

	private void setDateTime() {
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		updateDateDisplay();

	}

	private void updateDateDisplay() {
		// The button shows a two-digit month and day, while timeString keeps them unpadded: for
		// month index 2 and day 5 the button ends in "-03-05" and timeString in "-3-5". Calendar
		// months start at 0, hence the + 1.
		shijianButton.setText(new StringBuilder().append(mYear).append("-")
				.append(((mMonth + 1) < 10) ? ("0" + (mMonth + 1)) : (mMonth + 1)).append("-")
				.append((mDay < 10) ? ("0" + mDay) : mDay));
		timeString = mYear + "-" + (mMonth + 1) + "-" + mDay;
	}

	private int mYear;
	private int mMonth;
	private int mDay;

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDateDisplay();
		}

	};

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		// 1: date picker for the inspection date
		case 1:
			return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
		}
		return null;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case 1:
			((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
			break;
		}
	}

	/**
	 * The dialog can be cancelled, so the user may close it before sendingHandler dismisses it;
	 * the print button stays disabled either way.
	 */
	private void showProgressDialog() {
		progressDialog = progressDialog = Tools.createLoadingDialog(this, "请稍候。。。");
		progressDialog.setTitle("加载");
		progressDialog.setTitle("文书制作中");
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

}
