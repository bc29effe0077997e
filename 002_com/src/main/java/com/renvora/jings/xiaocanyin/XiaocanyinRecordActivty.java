/*
 * Collects one unit's inspection record on an Android screen (name, address, person in charge,
 * phone, opinion and a date) and submits it through sgySendXiaocanyinData, with the result
 * delivered to sendingHandler. When the reply holds a URL starting with "http", the activity
 * records the shared "biluOk" flag and readdownload fetches the file to external storage on a
 * worker thread. That thread reports to handler: first the total size, then progress, or an error.
 * When progress reaches the total, handler opens the file, sets the result and finishes.
 * dayinButton is disabled during this work and re-enabled on each failure path.
 */
package com.renvora.jings.xiaocanyin;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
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

public class XiaocanyinRecordActivty extends AbstractCwdtActivity
{

	/**
	 * shijianButton shows the chosen date and opens the picker, and dayinButton starts the
	 * submission.
	 */
	private Button shijianButton, dayinButton;
	/**
	 * Read from the "company" intent extra; when non-null, its unit_name is submitted instead of
	 * the text field, and the name field is locked.
	 */
	private singleAddCheckUnits company;
	/**
	 * itemid must be present in the extras, because equals is called on it; "10" selects tuoguan
	 * and any other value selects sendjiancha.
	 */
	private String submitid, itemid;
	/**
	 * Set true only after the server returns an http URL, and sent back to the caller as the
	 * "biluok" extra.
	 */
	private boolean isbiluOK = false;
	private ProgressBar progressBar;
	/**
	 * Written on the download thread and read by handler once progress reaches the total, to find
	 * the saved file's path.
	 */
	private FileDownloader downer;
	private TextView resultView;
	public SimpleDateFormat dateformat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");
	public Calendar timeCalendar = Calendar.getInstance(Locale.CHINA);
	private String docurl;

	/**
	 * sendingHandler reads urldoc from whichever of these two the current itemid selects, so it
	 * must be the object that was just submitted.
	 */
	private sgySendXiaocanyinData tuoguan;
	private sgySendXiaocanyinData sendjiancha;
	/**
	 * Read from the extras in onCreate; when true, the opinion field is prefilled, otherwise it is
	 * cleared.
	 */
	boolean isweifa;

	/**
	 * Called last in onCreate, after shijianButton is found, because updateDateDisplay writes to
	 * it.
	 */
	private void setDateTime()
	{
		// 获取当前时间
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateDateDisplay();
	}

	// 更新日期显示
	private void updateDateDisplay()
	{
		// 在TextView上显示日期
		shijianButton.setText(new StringBuilder()
				.append(mYear)
				.append("-")
				.append((mMonth + 1) < 10 ? ("0" + (mMonth + 1))
						: (mMonth + 1)).append("-")
				.append((mDay < 10) ? "0" + mDay : mDay));

		// Unlike the button text, this value has no zero padding: month index 2 and day 5 show
		// "-03-05" on the button but give "-3-5" here; mMonth is 0-based, hence +1.
		timeString = mYear + "-" + (mMonth + 1) + "-" + mDay;
	}

	// 日期控件的事件
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener()
	{
		// monthOfYear is 0-based like Calendar.MONTH, so it is stored unchanged.
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth)
		{
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDateDisplay();
		}
	};
	private int mYear;
	private int mMonth;
	private int mDay;
	private String timeString;

	// 日期控件
	protected Dialog onCreateDialog(int id)
	{
		// Id 1, opened by shijianButton, is the only dialog built here; any other id gets null.
		switch (id)
		{
		case 1:
			// 初始化日期对话框 为当前日期
			return new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
					mDay);

		}
		return null;
	}

	// 每次显示前初始化日期
	protected void onPrepareDialog(int id, Dialog dialog)
	{
		// showDialog reuses the dialog built the first time, so the picker is reset here to the
		// current fields before each showing.
		switch (id)
		{
		case 1:
			((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
			break;
		}
	}

	/**
	 * Runs on a new thread so the network work stays off the UI thread; each result is posted to
	 * handler (2 for the total size, 3 for progress, -1 for any exception) rather than touching
	 * views here.
	 */
	public void readdownload(final String path, final File saveDir)
	{
		new Thread(new Runnable() {
			public void run()
			{
				try
				{
					downer = new FileDownloader(XiaocanyinRecordActivty.this,
							path, saveDir, 3);
					// The size is posted before download starts, so handler sets the progress
					// bar's maximum before any progress message arrives on the same queue.
					int len = downer.getFileSize();
					Message msg = new Message();
					msg.what = 2;
					msg.getData().putInt("size", len);
					handler.sendMessage(msg);
					downer.download(new DownloadProgressListener() {
						public void onDownloadSize(int size)
						{
							Message msg = new Message();
							msg.what = 3;
							msg.getData().putInt("size", size);
							handler.sendMessage(msg);
						}
					});

				} catch (Exception e)
				{
					Message msg = new Message();
					msg.what = -1;
					msg.getData().putString("error", "读取文件失败");
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

	/**
	 * Built when the activity is constructed, so it runs on the main thread and may update views.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg)
		{
			if (!Thread.currentThread().isInterrupted())
			{
				switch (msg.what)
				{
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
					if (progressBar.getMax() == size)
					{
						Toast.makeText(XiaocanyinRecordActivty.this,
								"文件下载完成", Toast.LENGTH_LONG).show();
					}
					break;
				case 3:
					int size1 = msg.getData().getInt("size");
					progressBar.setProgress(size1);
					// Progress as a percentage: 512 of a maximum of 2048 gives 0.25 × 100 = 25,
					// shown as "25%".
					int result1 = (int) (((float) size1 / (float) progressBar
							.getMax()) * 100);
					resultView.setText(result1 + "%");
					// Equal to the maximum means the download is complete: the file is opened
					// through OpenFiles, "biluOk" is stored, and the activity finishes; the second
					// setResult replaces the first, so the caller gets code 100.
					if (progressBar.getMax() == size1)
					{
						String pathurl = downer.getFile().getAbsolutePath();
						OpenFiles open = new OpenFiles();
						Intent intent = open.openFile(pathurl);
						startActivity(intent);
						intent.putExtra("biluok", isbiluOK);
						GlobalData.SetSharedData(getApplicationContext(),
								"biluOk", "true");
						XiaocanyinRecordActivty.this.setResult(
								Activity.RESULT_OK, intent);
						XiaocanyinRecordActivty.this.setResult(
								100, intent);
						XiaocanyinRecordActivty.this.finish();
					}
					break;
				// Shows the error and re-enables dayinButton so the user can try again.
				case -1:
					String error = msg.getData().getString("error");
					Toast.makeText(XiaocanyinRecordActivty.this, error, Toast.LENGTH_LONG)
							.show();
					dayinButton.setEnabled(true);
					break;
				}
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public void onCreate(Bundle myBundle)
	{
		super.onCreate(myBundle);
		setContentView(R.layout.mactivity_richanginspect_record);
		PrepareComponents();

		// getExtras() must not be null, so the caller has to pass extras; a missing "isweifa" key
		// reads as false.
		isweifa = this.getIntent().getExtras().getBoolean("isweifa");

		progressBar = (ProgressBar) findViewById(R.id.downloadbar);
		resultView = (TextView) findViewById(R.id.resultView);
		btn_TopLeftButton.setBackgroundDrawable(this.getResources().getDrawable(
				com.renvora.yxplatform.R.drawable.fanhui));
		// Going back returns RESULT_OK with the current isbiluOK, whether or not a document was
		// produced.
		btn_TopLeftButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent();
				intent.putExtra("biluok", isbiluOK);
				XiaocanyinRecordActivty.this.setResult(Activity.RESULT_OK,
						intent);
				XiaocanyinRecordActivty.this.finish();
			}
		});
		TextView apptitle = (TextView) this.findViewById(R.id.apptitle);
		apptitle.setText("检查记录");

		final EditText danweimingchengEditText = (EditText) this
				.findViewById(R.id.danweimingcheng);
		final EditText dizhiEditText = (EditText) this.findViewById(R.id.dizhi);
		final EditText fuzerenEditText = (EditText) this
				.findViewById(R.id.fuzeren);
		final EditText lianxifangshiEditText = (EditText) this
				.findViewById(R.id.lianxidianhua);
		final EditText jianduyijianEditText = (EditText) this
				.findViewById(R.id.jianduyijian);

		if (isweifa)
		{
			jianduyijianEditText
					.setText("对于发现的上述问题，请你单位认真对待，抓紧整改。");
		} else
		{
			jianduyijianEditText.setText("");
		}

		shijianButton = (Button) this.findViewById(R.id.shijian);
		shijianButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v)
			{
				// Opens dialog 1, which onCreateDialog builds and onPrepareDialog syncs to mYear,
				// mMonth and mDay.
				showDialog(1);
				updateDateDisplay();
			}
		});

		dayinButton = (Button) this.findViewById(R.id.dayin);
		dayinButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v)
			{
				// Disabled until the submit fails or starts no download; otherwise the screen
				// finishes after the download, so the button stays off to prevent a second submission.
				dayinButton.setEnabled(false);
				showProgressDialog();
				// Both branches fill the same fields; they differ only in which field holds the
				// object that sendingHandler later reads.
				if (itemid.equals("10"))
				{
					tuoguan = new sgySendXiaocanyinData();
					// A passed-in company's name takes precedence over whatever is in the text
					// field.
					tuoguan.unit_name = company != null ? company.unit_name
							: danweimingchengEditText.getText().toString();
					tuoguan.unit_corperator = fuzerenEditText.getText()
							.toString();
					tuoguan.unit_address = dizhiEditText.getText().toString();
					tuoguan.unit_phone_num = lianxifangshiEditText.getText()
							.toString();
					// Sends the unpadded form built in updateDateDisplay, not the text on the
					// button.
					tuoguan.time = timeString;
					tuoguan.submitid = submitid;
					tuoguan.itemid = itemid;
					tuoguan.jianduyijian = jianduyijianEditText.getText()
							.toString();
					// The outcome arrives at sendingHandler, which dismisses the progress dialog
					// and decides whether to download.
					tuoguan.dataHandler = sendingHandler;
					tuoguan.RunDataAsync();
				} else
				{
					sendjiancha = new sgySendXiaocanyinData();
					sendjiancha.unit_name = company != null ? company.unit_name
							: danweimingchengEditText.getText().toString();
					sendjiancha.unit_corperator = fuzerenEditText.getText()
							.toString();
					sendjiancha.unit_address = dizhiEditText.getText()
							.toString();
					sendjiancha.unit_phone_num = lianxifangshiEditText
							.getText().toString();
					sendjiancha.time = timeString;
					sendjiancha.submitid = submitid;
					sendjiancha.itemid = itemid;
					sendjiancha.jianduyijian = jianduyijianEditText.getText()
							.toString();
					sendjiancha.dataHandler = sendingHandler;
					sendjiancha.RunDataAsync();
				}

			}
		});

		Intent myIntent = getIntent();
		// Read after the listeners are attached; this is fine because they only read these fields
		// when clicked.
		company = (singleAddCheckUnits) myIntent
				.getSerializableExtra("company");
		submitid = (String) GlobalData.getSharedData(getApplicationContext(),
				"submitID");
		itemid = (String) myIntent.getExtras().get("itemid");

		if (company != null)
		{
			danweimingchengEditText.setText(company.unit_name);
			danweimingchengEditText.setEnabled(false);
			danweimingchengEditText.setTextColor(Color.BLACK);
			dizhiEditText.setText(company.unit_address);
			fuzerenEditText.setText(company.unit_corperator);
			lianxifangshiEditText.setText(company.unit_phone_num);
		}

		// 设置默认日期时间
		setDateTime();
	}

	/**
	 * Dismisses the progress dialog first on every outcome; what 0 means the submit succeeded, and
	 * anything else is shown as a failure.
	 */
	private Handler sendingHandler = new Handler() {
		public void handleMessage(Message msg)
		{
			// 数据提交完成后取消提示框
			if (progressDialog != null)
			{
				progressDialog.dismiss();
			}

			if (msg.what == 0)
			{
				if (itemid.equals("10"))
				{
					// A reply without an http URL re-enables the button with no message.
					if (tuoguan.urldoc.startsWith("http"))
					{
						isbiluOK = true;
						GlobalData.SetSharedData(getApplicationContext(),
								"biluOk", "true");
						// The document is saved under the external storage root, which must be
						// mounted; otherwise an error toast is shown and the button is re-enabled.
						if (Environment.getExternalStorageState().equals(
								android.os.Environment.MEDIA_MOUNTED))
						{
							File saveDir = Environment
									.getExternalStorageDirectory();
							docurl = tuoguan.urldoc;
							readdownload(docurl, saveDir);
						} else
						{
							dayinButton.setEnabled(true);
							Toast.makeText(XiaocanyinRecordActivty.this,
									R.string.sdcarderror, Toast.LENGTH_LONG)
									.show();
						}
						// Shown for any http reply, even when storage was not mounted.
						Tools.ShowToast(getApplicationContext(),
								"正在生成打印文件.");
					} else
					{
						dayinButton.setEnabled(true);
					}
				} else
				{
					if (sendjiancha.urldoc.startsWith("http"))
					{
						isbiluOK = true;
						GlobalData.SetSharedData(getApplicationContext(),
								"biluOk", "true");
						if (Environment.getExternalStorageState().equals(
								android.os.Environment.MEDIA_MOUNTED))
						{
							File saveDir = Environment
									.getExternalStorageDirectory();
							docurl = sendjiancha.urldoc;
							readdownload(docurl, saveDir);
						} else
						{
							dayinButton.setEnabled(true);
							Toast.makeText(XiaocanyinRecordActivty.this,
									R.string.sdcarderror, Toast.LENGTH_LONG)
									.show();
						}
						Tools.ShowToast(getApplicationContext(),
								"正在生成打印文件.");
					} else
					{
						dayinButton.setEnabled(true);
					}
				}

			} else
			{

				// A failed submit re-enables dayinButton and shows a failure toast.
				dayinButton.setEnabled(true);
				Tools.ShowToast(getApplicationContext(), "信息打印失败！");
			}
		}
	};

	/**
	 * Builds and shows a cancelable loading dialog; it is kept in progressDialog so sendingHandler
	 * can dismiss it, with a null check there.
	 */
	private void showProgressDialog()
	{
		progressDialog = progressDialog = Tools.createLoadingDialog(XiaocanyinRecordActivty.this,
				"请稍候。。。");
		progressDialog.setTitle("加载");

		progressDialog.setTitle("文书制作中");
		progressDialog.setCancelable(true);
		progressDialog.show();
	}
}
