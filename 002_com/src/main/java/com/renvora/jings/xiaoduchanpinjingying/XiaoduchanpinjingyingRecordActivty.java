/*
 * Lets the user fill in a check record for a unit, pick a date and generate a printable document
 * for it. The print button sends the form through an sgySendErcigongshuiData object on a
 * background task, and sendingHandler receives the outcome. On success, readdownload fetches the
 * returned link on a worker thread and reports progress to handler. When the download completes,
 * handler opens the file, records success in shared data and finishes with a result. Any failure
 * turns the print button back on so the user can retry.
 */
package com.renvora.jings.xiaoduchanpinjingying;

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

public class XiaoduchanpinjingyingRecordActivty extends AbstractCwdtActivity
{
	private singleAddCheckUnits company;
	private Button shijianButton;
	private Button dayinButton;
	private String timeString;
	/**
	 * Becomes true once the server returns an http link; it is sent back as the "biluok" extra
	 * when the activity finishes.
	 */
	private boolean isbiluOK = false;
	private sgySendErcigongshuiData sendjiancha;
	/**
	 * Only one of sendjiancha and tuoguan is filled per tap, chosen by whether itemid is "10", and
	 * sendingHandler reads the urldoc of the same one.
	 */
	private sgySendErcigongshuiData tuoguan;
	private ProgressBar progressBar; // 定义进度条组件
	/**
	 * Assigned on the download thread and read by handler when the download completes, so it must
	 * be set before the progress messages arrive.
	 */
	private FileDownloader downer;
	private TextView resultView;
	private String submitid;
	private String itemid;
	private String docurl;
	boolean isweifa;
	public SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	public Calendar timeCalendar = Calendar.getInstance(Locale.CHINA);

	// 日期选择器使用的变量
	private int mYear;
	/**
	 * Zero-based like Calendar.MONTH, so 0 is January; only the display strings add one.
	 */
	private int mMonth;
	private int mDay;
	// 日期选择器使用的变量结束
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			if (!Thread.currentThread().isInterrupted())
			{
				switch (msg.what)
				{
					case 1:
						int size = msg.getData().getInt("size");
						progressBar.setProgress(size);
						// Percent is truncated, not rounded: 512 of 2048 gives 0.25, shown as 25%,
						// and 2047 of 2048 shows 99%.
						float res = (float) size / (float) progressBar.getMax();
						int result = (int) (res * 100);
						resultView.setText(result + "%");
						// The toast appears only when size equals the maximum exactly, so the
						// maximum must already have been set by a case 2 message.
						if (progressBar.getMax() == size)
						{
							Toast.makeText(XiaoduchanpinjingyingRecordActivty.this, "文件下载完成",Toast.LENGTH_LONG).show();
						}
						break;
					case 2:
						int len = msg.getData().getInt("size");
						progressBar.setMax(len);
						break;
					// readdownload posts progress with this code. Once the reported size reaches
					// the maximum, the file is opened and the activity closes.
					case 3:
						int size1 = msg.getData().getInt("size");
						progressBar.setProgress(size1);
						float res1 = (float) size1 / (float) progressBar.getMax();
						int result1 = (int) (res1 * 100);
						resultView.setText(result1 + "%");
						if (progressBar.getMax() == size1)
						{
							String pathurl = downer.getFile().getAbsolutePath();
							OpenFiles openfiles = new OpenFiles();
							Intent intent = openfiles.openFile(pathurl);
							startActivity(intent);
							intent.putExtra("biluok", isbiluOK);
							GlobalData.SetSharedData(getApplicationContext(),"biluOk", "true");
							setResult(Activity.RESULT_OK, intent);
							// The second setResult replaces the first, so the caller receives
							// result code 100 rather than RESULT_OK.
							setResult(100, intent);
							finish();
						}
						break;
					case -1:
						String error = msg.getData().getString("error");
						Toast.makeText(XiaoduchanpinjingyingRecordActivty.this, error,Toast.LENGTH_LONG).show();
						// Re-enabling the button lets the user retry after a failed download.
						dayinButton.setEnabled(true);
						break;
				}
			}
			super.handleMessage(msg);
		}

	};
	private Handler sendingHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// The dialog opened by showProgressDialog is closed first, whatever the outcome.
			if(progressDialog!=null){
				progressDialog.dismiss();
			}
			// Only what == 0 is handled as a reply. Any other code is a failure and turns the
			// button back on.
			if (msg.what == 0)
			{
				if(itemid.equals("10")){
					// Only a returned link starting with "http" counts as a generated document.
					// Otherwise the print button is enabled again and the failure shown.
					if(tuoguan.urldoc.startsWith("http")){
						isbiluOK = true;//记录是否成功生成文书
						GlobalData.SetSharedData(getApplicationContext(),"biluOk", "true");
						// The file is saved under external storage, so without mounted media
						// nothing downloads. In that case the success flag is still set and the
						// button re-enabled.
						if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
						{
							docurl = tuoguan.urldoc;
							readdownload(docurl,Environment.getExternalStorageDirectory());
						}else{
							dayinButton.setEnabled(true);
							Toast.makeText(XiaoduchanpinjingyingRecordActivty.this,R.string.sdcarderror, Toast.LENGTH_LONG).show();
						}
						// Shown on both branches, even when the storage check failed.
						Tools.ShowToast(getApplicationContext(),"正在生成打印文件.");
					}else{
						dayinButton.setEnabled(true);
						Tools.ShowToast(getApplicationContext(), "信息打印失败！");
					}
				}else{
					if(sendjiancha.urldoc.startsWith("http")){
						isbiluOK = true;//记录是否成功生成文书
						GlobalData.SetSharedData(getApplicationContext(),"biluOk", "true");
						if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
						{
							docurl = sendjiancha.urldoc;
							readdownload(docurl,Environment.getExternalStorageDirectory());
						}else{
							dayinButton.setEnabled(true);
							Toast.makeText(XiaoduchanpinjingyingRecordActivty.this,R.string.sdcarderror, Toast.LENGTH_LONG).show();
						}
						Tools.ShowToast(getApplicationContext(),"正在生成打印文件.");
					}else{
						dayinButton.setEnabled(true);
						Tools.ShowToast(getApplicationContext(), "信息打印失败！");
					}

				}
			} else
			{

				dayinButton.setEnabled(true);
				Tools.ShowToast(getApplicationContext(), "信息打印失败！");
			}
		}

	};

	/**
	 * Runs the download on a new thread and talks to the UI only through handler messages: 2
	 * carries the total size, 3 carries progress and -1 carries an error.
	 */
	public void readdownload( final String path,
							 final File saveDir)
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					downer = new FileDownloader(XiaoduchanpinjingyingRecordActivty.this, path, saveDir, 3);
					// The total size is sent before download starts, so the progress bar has its
					// maximum before any progress message.
					int len = downer.getFileSize();
					Message msg = new Message();
					msg.what = 2;
					msg.getData().putInt("size", len);
					handler.sendMessage(msg);
					downer.download(new DownloadProgressListener()
					{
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
	/** 当Activity被创建 **/
	@Override
	public void onCreate(Bundle myBundle)
	{
		super.onCreate(myBundle);
		setContentView(R.layout.mactivity_richanginspect_record);
		PrepareComponents();
		Bundle extras = getIntent().getExtras();
		// Needs extras on the starting intent; without them this line throws.
		isweifa = extras.getBoolean("isweifa");
		progressBar = (ProgressBar) super.findViewById(R.id.downloadbar);
		resultView = (TextView) super.findViewById(R.id.resultView);
		btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));
		btn_TopLeftButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				// Returning by this button reports RESULT_OK together with whether a document was
				// generated.
				Intent intent = new Intent();
				intent.putExtra("biluok", isbiluOK);
				setResult(Activity.RESULT_OK,intent);
				finish();
			}
		});
		TextView backBtn = (TextView) findViewById(R.id.apptitle);
		backBtn.setText("检查记录");
		final EditText danweimingchengEditText = (EditText)findViewById(R.id.danweimingcheng);
		final EditText dizhiEditText = (EditText)findViewById(R.id.dizhi);
		final EditText fuzerenEditText = (EditText)findViewById(R.id.fuzeren);
		final EditText lianxifangshiEditText = (EditText)findViewById(R.id.lianxidianhua);
		final EditText jianduyijianEditText = (EditText)findViewById(R.id.jianduyijian);
		// When isweifa is set, the opinion field starts with a standard rectification request;
		// otherwise it starts empty.
		if(isweifa){
			jianduyijianEditText.setText("对于发现的上述问题，请你单位认真对待，抓紧整改。");
		}else{
			jianduyijianEditText.setText("");
		}
		shijianButton  = (Button)findViewById(R.id.shijian);
		shijianButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// showDialog returns before the user picks a date. The button therefore shows
				// the previous date; the picked date is shown through mDateSetListener.
				showDialog(1); // 显示日期对话框方法
				updateDateDisplay();
			}
		});
		dayinButton = (Button)findViewById(R.id.dayin);
		dayinButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The button is disabled here and turned back on by every failure path in
				// sendingHandler and handler.
				dayinButton.setEnabled(false);//防重复点击按钮
				showProgressDialog("文书制作中");//开始制作文书
				// itemid, submitid and company are read at tap time. A null itemid throws here;
				// without a company the typed unit name is sent.
				if(itemid.equals("10")){
					tuoguan = new sgySendErcigongshuiData();
					tuoguan.unit_name = company != null ? company.unit_name : danweimingchengEditText.getText().toString();
					tuoguan.unit_corperator = fuzerenEditText.getText().toString();
					tuoguan.unit_address = dizhiEditText.getText().toString();
					tuoguan.unit_phone_num = lianxifangshiEditText.getText().toString();
					tuoguan.time =timeString;
					tuoguan.submitid = submitid;
					tuoguan.itemid = itemid;
					tuoguan.jianduyijian = jianduyijianEditText.getText().toString();
					tuoguan.dataHandler = sendingHandler;

					tuoguan.RunDataAsync();
				}else{
					sendjiancha = new sgySendErcigongshuiData();
					sendjiancha.unit_name = company != null ? company.unit_name : danweimingchengEditText.getText().toString();
					sendjiancha.unit_corperator = fuzerenEditText.getText().toString();
					sendjiancha.unit_address = dizhiEditText.getText().toString();
					sendjiancha.unit_phone_num = lianxifangshiEditText.getText().toString();
					sendjiancha.time =timeString;
					sendjiancha.submitid = submitid;
					sendjiancha.itemid = itemid;
					sendjiancha.jianduyijian = jianduyijianEditText.getText().toString();
					sendjiancha.dataHandler = sendingHandler;
					sendjiancha.RunDataAsync();
				}

			}
		});
		Intent myIntent = getIntent();
		// When a company is passed, its details fill the form and the name field is locked.
		// Without one, every field stays editable and the typed name is sent.
		company = (singleAddCheckUnits)myIntent.getSerializableExtra("company");
		// The submit id comes from shared data rather than the intent, so it must be stored before
		// this screen opens.
		submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
		itemid = (String)myIntent.getExtras().get("itemid");
		if(company != null) {
			danweimingchengEditText.setText(company.unit_name);
			danweimingchengEditText.setEnabled(false);
			danweimingchengEditText.setTextColor(Color.BLACK);
			dizhiEditText.setText(company.unit_address);
			fuzerenEditText.setText(company.unit_corperator);
			lianxifangshiEditText.setText(company.unit_phone_num);
		}
		setDateTime();
	}
	private void setDateTime()
	{
		// Starts the picker and timeString at today's date, so printing without picking a date
		// sends today.
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		updateDateDisplay();
	}
	/** 更新日期显示 **/
	private void updateDateDisplay()
	{
		// The button pads month and day to two digits but timeString does not: mMonth 2 and mDay 5
		// show "-03-05" on the button and put "-3-5" in timeString.
		shijianButton.setText(new StringBuilder().append(mYear).append("-")
				.append(((mMonth + 1) < 10) ? ("0" + (mMonth + 1)) : (mMonth + 1)).append("-")
				.append((mDay < 10) ? ("0" + mDay) : mDay));
		timeString = mYear + "-" + (mMonth + 1) + "-" + mDay;
	}

	/** 日期控件的事件 **/
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener()
	{
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDateDisplay();
		}
	};

	/** 创建日期对话框 **/
	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog = null;
		switch (id)
		{
			case 1:
				// Android creates this dialog once for id 1 and reuses it on later showDialog
				// calls.
				dialog = new DatePickerDialog(this, mDateSetListener,mYear, mMonth, mDay);
				break;
		}
		return dialog;
	}

	/** 对话框设置值 **/
	@Override
	protected void onPrepareDialog(int id, Dialog dialog)
	{
		switch (id)
		{
			case 1:
				((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
				break;
		}
	}
	private void showProgressDialog(String message)
	{
		progressDialog = Tools.createLoadingDialog(this, "请稍候。。。");
		progressDialog.setTitle("加载");
		// Replaces the title set on the line above, so the passed message is the one shown.
		progressDialog.setTitle(message);
		// The user can cancel the dialog; sendingHandler still dismisses it and handles the reply.
		progressDialog.setCancelable(true);
		progressDialog.show();
	}
}
