/*
 * Shows an inspection-record form for a unit and submits it to get a printable document. The form
 * is prefilled from the "company" intent extra when one is present. A print click builds an
 * sgySendShiPinXiaoShouData from the fields and the chosen date, with sendingHandler as its
 * dataHandler. If sendingHandler gets what 0 and a urldoc starting with "http", readdownload
 * fetches the file on a background thread and reports progress to handler. When progress reaches
 * the file size, handler opens the file, stores the result and finishes the activity.
 */
package com.renvora.jings.ercigongshui;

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

public class ShiPinXiaoShouRecordActivty extends AbstractCwdtActivity {

	private Button shijianButton,dayinButton;
	private singleAddCheckUnits company;
	private String submitid,itemid;

	/**
	 * Turns true only after a submission returns a document URL; the back button and the download
	 * completion return it as the "biluok" extra.
	 */
	private boolean isbiluOK = false;
	private String docurl;
	/**
	 * Shared between the download thread, which creates it, and handler case 3, which reads its
	 * file once progress reaches the maximum.
	 */
	private FileDownloader downer;
	private ProgressBar progressBar;
	boolean isweifa;
	private TextView resultView;
	/**
	 * Filled when itemid is not "10", while tuoguan is filled when it is "10"; sendingHandler
	 * reads whichever one the same itemid test selects.
	 */
	private sgySendShiPinXiaoShouData sendjiancha;
	private sgySendShiPinXiaoShouData tuoguan;
	/**
	 * Year, one-based month and day joined by dashes with no zero padding; set by
	 * updateDateDisplay and sent as the submission time.
	 */
	private String timeString;
	/**
	 * mMonth holds Calendar's zero-based month, so 0 is the first month; display code adds one.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	public SimpleDateFormat dateformat=new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置日期格式。
	public Calendar timeCalendar = Calendar.getInstance(Locale.CHINA);//Calendar对象取得当前日期和时间。

	//获取打印文件
	public void readdownload(final String path, final File saveDir) {

		// Download runs off the main thread; every UI change goes through handler, which was
		// created during field initialization and so runs on the activity's thread.
		new Thread(new Runnable() {
			public void run() {
				try {
					// 实例化一个文件下载器
					downer = new FileDownloader(ShiPinXiaoShouRecordActivty.this, path,
							saveDir, 3);
					// The size is sent as what 2 before any progress message, so the bar's maximum
					// is already set when percentages are computed.
					int len = downer.getFileSize();
					Message msg = new Message();
					msg.what = 2;
					msg.getData().putInt("size", len);// 设置进度条的大小
					handler.sendMessage(msg);// 发送消息

					// 开始下载
					downer.download(new DownloadProgressListener() {
						// Each progress callback posts a what 3 message carrying the downloaded
						// byte count.
						public void onDownloadSize(int size) {
							Message msg = new Message();
							msg.what = 3;
							msg.getData().putInt("size", size);// 使用Message携带参数传递
							handler.sendMessage(msg);// 发送消息
						}
					});
				} catch (Exception e) {
					// 如果出现异常，也发送消息，并且使用Message携带参数传递
					Message msg = new Message();
					msg.what = -1;
					msg.getData().putString("error", "读取文件失败");// 使用Message携带参数传递
					handler.sendMessage(msg);// 发送消息
				}
			}
		}).start();
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (!Thread.currentThread().isInterrupted()) {// Thread.currentThread().isInterrupted()判断此线程是否处于中断状态,如果处在中断状态则跳出线程，否则继续执行。
				switch (msg.what) {
				// Updates the bar and percentage and shows a toast on completion, without opening
				// the file.
				case 1:
					// 如果传递进来的消息，则设置进度条的当前進度值
					int size = msg.getData().getInt("size");
					progressBar.setProgress(size);

					// 计算已经下载的百分比
					int result = (int) (((float) size / (float) progressBar.getMax()) * 100);
					resultView.setText(result + "%");
					// Completion is detected only when the reported size equals the maximum
					// exactly.
					if (progressBar.getMax() == size) {
						Toast.makeText(ShiPinXiaoShouRecordActivty.this, "文件下载完成",
								Toast.LENGTH_LONG).show();

					}
					break;
				case 2:
					// 如果传递进来的消息，则设置进度条的最大值
					int len = msg.getData().getInt("size");
					progressBar.setMax(len);
					break;
				case 3:
					int size1 = msg.getData().getInt("size");
					progressBar.setProgress(size1);

					int result1 = (int) (((float) size1 / (float) progressBar.getMax()) * 100);
					resultView.setText(result1 + "%");
					if (progressBar.getMax() == size1) {
						// On completion, the downloaded file is opened through the intent from
						// OpenFiles.openFile, "biluOk" is stored and the activity finishes.
						String pathurl = downer.getFile().getAbsolutePath();
						new OpenFiles();
						Intent intent = OpenFiles.openFile(pathurl);

						startActivity(intent);
						intent.putExtra("biluok", isbiluOK);
						GlobalData.SetSharedData(getApplicationContext(),"biluOk", "true");
						setResult(RESULT_OK,intent);
						// This later setResult call replaces the earlier one, so the caller
						// receives result code 100 with the biluok extra.
						setResult(100,intent);
						finish();
					}
					break;
				// Download failure: the print button is re-enabled so the user can try again.
				case -1:
					String error = msg.getData().getString("error");
					Toast.makeText(ShiPinXiaoShouRecordActivty.this, error, Toast.LENGTH_LONG)
							.show();
					dayinButton.setEnabled(true);
					break;
				}
			}
			super.handleMessage(msg);
		}
	};
	private Handler sendingHandler = new Handler() {
		public void handleMessage(Message msg) {
			// The loading dialog from showProgressDialog is dismissed for every result, success or
			// failure.
			if (progressDialog != null)
				progressDialog.dismiss();

			// Only what 0 counts as a successful submission; any other value shows a failure toast
			// and re-enables printing.
			if (msg.what == 0) {
				// itemid must be non-null and match the test used in the print click, otherwise
				// the wrong sender object would be read.
				if(itemid.equals("10"))
				{
					// A urldoc that does not start with "http" counts as no document. In that case
					// nothing is downloaded, a failure is shown and the print button is enabled again.
					if (tuoguan.urldoc.startsWith("http")) {
						isbiluOK = true;// 已经成功
						GlobalData.SetSharedData(getApplicationContext(),
								"biluOk", "true");
						// The document is saved to the external storage root, so it is only
						// downloaded when that storage is mounted.
						if (Environment.getExternalStorageState().equals(
								Environment.MEDIA_MOUNTED)) {
							docurl = tuoguan.urldoc;
							readdownload(docurl,
									Environment.getExternalStorageDirectory());
							Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
						} else {
							Toast.makeText(ShiPinXiaoShouRecordActivty.this,
									R.string.sdcarderror, Toast.LENGTH_LONG)
									.show();
							dayinButton.setEnabled(true);
						}
					} else {
						dayinButton.setEnabled(true);
						Tools.ShowToast(getApplicationContext(), "信息打印失败！");
					}
				}else {
					if (sendjiancha.urldoc.startsWith("http")) {
						isbiluOK = true;// 已经成功
						GlobalData.SetSharedData(getApplicationContext(),
								"biluOk", "true");
						if (Environment.getExternalStorageState().equals(
								Environment.MEDIA_MOUNTED)) {
							docurl = sendjiancha.urldoc;
							readdownload(docurl,
									Environment.getExternalStorageDirectory());
							Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
						} else {
							Toast.makeText(ShiPinXiaoShouRecordActivty.this,
									R.string.sdcarderror, Toast.LENGTH_LONG)
									.show();
							dayinButton.setEnabled(true);
						}
					} else {
						dayinButton.setEnabled(true);
						Tools.ShowToast(getApplicationContext(), "信息打印失败！");
					}
				}
			} else {
				dayinButton.setEnabled(true);
				Tools.ShowToast(getApplicationContext(), "信息打印失败！");
			}

		}
	};

	@Override
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);
		setContentView(R.layout.mactivity_richanginspect_record);
		
		this.PrepareComponents();
		isweifa = getIntent().getExtras().getBoolean("isweifa");
		 progressBar = (ProgressBar) findViewById(R.id.downloadbar);
		 resultView = (TextView) findViewById(R.id.resultView);

		btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));
		// Back returns RESULT_OK with the current biluok flag and no download.
		btn_TopLeftButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();  
		        intent.putExtra("biluok", isbiluOK);  
		        setResult(RESULT_OK,intent); 
		        ShiPinXiaoShouRecordActivty.this.finish();
			}
		});

		((TextView) findViewById(R.id.apptitle)).setText("检查记录");
		final EditText  danweimingchengEditText = (EditText) findViewById(R.id.danweimingcheng);
		final EditText dizhiEditText=(EditText) findViewById(R.id.dizhi);
		final EditText fuzerenEditText=(EditText) findViewById(R.id.fuzeren);
		final EditText lianxifangshiEditText=(EditText) findViewById(R.id.lianxidianhua);
		final EditText jianduyijianEditText=(EditText) findViewById(R.id.jianduyijian);
		// When isweifa is true, the opinion field starts with a fixed rectification request;
		// otherwise it starts empty.
		if(isweifa)  jianduyijianEditText.setText("对于发现的上述问题，请你单位认真对待，抓紧整改。");
		else jianduyijianEditText.setText("");
		shijianButton=(Button) findViewById(R.id.shijian);
		shijianButton.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// showDialog(1) builds the picker through onCreateDialog the first time and
				// resyncs it in onPrepareDialog on later calls.
				showDialog(1);
				updateDateDisplay();
			}
		});
		dayinButton=(Button) findViewById(R.id.dayin);
		dayinButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button stays disabled until a failure path re-enables it; the success path
				// finishes the activity instead.
				dayinButton.setEnabled(false);
				showProgressDialog();

				if (itemid.equals("10")) {
					tuoguan = new sgySendShiPinXiaoShouData();

					// A unit name from the company extra takes precedence over whatever the
					// unit-name field holds.
					tuoguan.unit_name = company != null ? company.unit_name : danweimingchengEditText.getText().toString();
					tuoguan.unit_corperator = fuzerenEditText.getText().toString();
					tuoguan.unit_address = dizhiEditText.getText().toString();
					tuoguan.unit_phone_num = lianxifangshiEditText.getText().toString();
					tuoguan.time = timeString;
					tuoguan.submitid = submitid;
					tuoguan.itemid = itemid;
					tuoguan.jianduyijian = jianduyijianEditText.getText()
							.toString();
					// The submission result arrives in sendingHandler, which decides whether to
					// download.
					tuoguan.dataHandler = sendingHandler;
					tuoguan.RunDataAsync();
				} else {
					sendjiancha = new sgySendShiPinXiaoShouData();

					sendjiancha.unit_name = company != null ? company.unit_name : danweimingchengEditText.getText().toString();
					sendjiancha.unit_corperator = fuzerenEditText.getText().toString();
					sendjiancha.unit_address = dizhiEditText.getText().toString();
					sendjiancha.unit_phone_num= lianxifangshiEditText.getText().toString();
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
		// These values are read after the listeners are set but before any click can run, so the
		// listeners always see them.
		Intent myIntent=getIntent();
		company=(singleAddCheckUnits) myIntent.getSerializableExtra("company");
		// The submit ID comes from shared data stored under "submitID", not from this intent.
		submitid=(String) GlobalData.getSharedData(getApplicationContext(), "submitID");
		itemid=(String) myIntent.getExtras().get("itemid");//获取上一级传过来的参数。
		// With no company the form stays empty and editable, and the print click sends the
		// unit name typed into it.
		if(company!=null){
			danweimingchengEditText.setText(company.unit_name);
			danweimingchengEditText.setEnabled(false);
			danweimingchengEditText.setTextColor(Color.BLACK);
			dizhiEditText.setText(company.unit_address);
			fuzerenEditText.setText(company.unit_corperator);
			lianxifangshiEditText.setText(company.unit_phone_num);

		}
		// Initializes the date to today so timeString is set even if the user never opens the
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

	/**
	 * 更新日期显示
	 */
	private void updateDateDisplay() {
		shijianButton.setText(
			new StringBuilder().append(mYear).append("-")
			.append((mMonth + 1) < 10 ? "0" + (mMonth + 1): (mMonth + 1)).append("-")
			.append((mDay < 10) ? "0" + mDay : mDay));
		timeString=mYear+"-"+(mMonth+1)+"-"+mDay;

	}

	/**
	 * 日期控件的事件
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener =
		new DatePickerDialog.OnDateSetListener() {
		// Stores the picked date and refreshes both the button text and timeString.
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDateDisplay();
		}
	};

	/**
	 * Only id 1 produces a dialog, a DatePickerDialog seeded with the current fields; any other id
	 * returns null.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {
		case 1:
			dialog = new DatePickerDialog(this,
					mDateSetListener,
					mYear, mMonth, mDay);
			break;
		}
		return dialog;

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
	 * The second setTitle replaces the first; the dialog can be cancelled, and sendingHandler
	 * checks it for null before dismissing.
	 */
	private void showProgressDialog() {
		progressDialog =progressDialog= Tools.createLoadingDialog(ShiPinXiaoShouRecordActivty.this,"请稍候。。。");
		progressDialog.setTitle("加载");
		progressDialog.setTitle("文书制作中");
		progressDialog.setCancelable(true);
		progressDialog.show();

	}
}
