/*
 * Collects an inspection record for a unit, sends it to the server, then downloads and opens the
 * print document the server returns. On click, the print button disables itself and fills a
 * sgySendShipinxiaozuofangData from the form. It starts RunDataAsync, and sendingHandler gets the
 * result. If the reply holds a link starting with "http" and external storage is mounted,
 * readdownload fetches the file on a worker thread. It posts size and progress messages to
 * handler, which updates the bar, opens the file when complete and finishes with the biluok flag.
 * The date button and the legacy managed date dialog share mYear, mMonth and mDay, which also feed
 * timeString for the submit.
 */
package com.renvora.jings.shipinxiaozuofang;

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

public class ShipinxiaozuofangRecordActivty extends AbstractCwdtActivity {
	/**
	 * Becomes true only after the server returns an "http" link. It is returned as the "biluok"
	 * extra by the back button and by the finish after the document opens.
	 */
	private boolean isbiluOK=false;//表示必录项是否完整
	private Button shijianButton;
	private Button dayinButton;
	/**
	 * sendjiancha is filled when itemid is not "10" and tuoguan when it is. sendingHandler reads
	 * urldoc from the same one, chosen by the same test.
	 */
	private sgySendShipinxiaozuofangData sendjiancha;
	private sgySendShipinxiaozuofangData tuoguan;
	private singleAddCheckUnits company;
	private String submitid; //提交ID
	private String itemid; //事项ID
	public SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");//时间格式化  
	public Calendar timeCalendar =  Calendar.getInstance(Locale.CHINA);//设置发生时间时区 
	private ProgressBar progressBar;
	private TextView resultView;                                                                        
	private int mYear;
	private int mMonth;
	private int mDay;
	private String timeString;
	private FileDownloader downer;
	private String docurl;
	/**
	 * Read from the "isweifa" intent extra in onCreate; when true the supervision opinion field is
	 * prefilled.
	 */
	boolean isweifa;//是否违法的标志

	/**
	 * Created while the activity is being built, so it handles messages on the main thread. That
	 * lets it touch views while readdownload's worker thread posts to it.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(!Thread.currentThread().isInterrupted()){
				switch(msg.what){
				case 2:
					// The worker sends what=2 with the file size before any progress message, so
					// the bar's max is set before progress is compared against it.
					int len = msg.getData().getInt("size");
					progressBar.setMax(len);
					break;
				case 3:
					int size = msg.getData().getInt("size");
					progressBar.setProgress(size);

					// Percent is progress over max, truncated: 512 of 2048 gives 0.25, shown as
					// "25%".
					float res = (float)size/(float)progressBar.getMax();
					int result = (int)(res*100);
					resultView.setText(String.valueOf(result)+"%");
					// Once the reported size equals the file size, it opens the saved file through
					// OpenFiles and stores "biluOk" as "true" in shared data. It then sets the
					// result and closes this screen.
					if(progressBar.getMax() == size){
						String pathurl=downer.getFile().getAbsolutePath();//获取读取的文件路径
						//打开下载的文档
						OpenFiles openFiles = new OpenFiles();
						Intent intent = openFiles.openFile(pathurl);
						
						startActivity(intent);
						//退出办理界面
						intent.putExtra("biluok", isbiluOK);
						GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
						setResult(RESULT_OK, intent);
						setResult(100, intent);
						finish();
					}
					break;
				// Same percent calculation as case 3, but at completion it only shows a toast and
				// does not open or finish.
				case 1:
					int size1 = msg.getData().getInt("size");
					progressBar.setProgress(size1);

					float res1 = (float)size1/(float)progressBar.getMax();
					int result1 = (int)(res1*100);
					resultView.setText(String.valueOf(result1)+"%");
					if(progressBar.getMax() == size1){
						Toast.makeText(ShipinxiaozuofangRecordActivty.this, "文件下载完成", Toast.LENGTH_LONG).show();   
					}
					break;
				case -1:
					String error = msg.getData().getString("error");
					Toast.makeText(ShipinxiaozuofangRecordActivty.this, error, Toast.LENGTH_LONG).show();
					// Re-enabling here lets the user retry after a failed download, since the
					// click handler disabled the button.
					dayinButton.setEnabled(true);
					break;
				}
			}
			super.handleMessage(msg);
		}	
	};

	
	/*方法:readdownload
	 * 功能:下载打印笔录文件
	 * */
	public void readdownload(final String path, final File savedir){
		// Captured by the anonymous Runnable and listener so the worker thread posts to the
		// main-thread handler.
		final Handler mhandler=handler;
		new Thread(new Runnable() {
			@Override
			public void run() { 	
				try{
					// The downloader is built and queried on the worker thread. It is kept in the
					// field so handler can read the saved file's path when the size reaches the
					// max.
					downer = new FileDownloader(ShipinxiaozuofangRecordActivty.this, path, savedir, 3);
					int len = downer.getFileSize();
					Message msg = new Message();
					msg.what = 2;
					msg.getData().putInt("size", len);
					mhandler.sendMessage(msg);
					downer.download(new DownloadProgressListener() { 	//下载过程中回调onDownloadSize
						@Override
						public void onDownloadSize(int size) {
							Message msg = new Message();
							msg.what = 3;
							msg.getData().putInt("size", size);
							mhandler.sendMessage(msg);
						}
					});	
				} catch (Exception e) {
					// Any failure, including the size lookup, becomes one generic what=-1 message.
					// The handler re-enables the button for that message.
					Message msg = new Message();
					msg.what = -1;
					msg.getData().putString("error", "读取文件失败");
					mhandler.sendMessage(msg);
				}
			}	
		}).start();
	}
	
	/**
	 * Gets the result of RunDataAsync: what=0 means the send succeeded, any other value is shown
	 * as a print failure.
	 */
	private Handler sendingHandler =new Handler()
	{
		public void handleMessage(Message msg) {
			//跟新界面
			if(progressDialog!=null){
				progressDialog.dismiss();
			}
			if(msg.what == 0)
			{
				// Must match the itemid test in the click handler, or the other, unset sender
				// object would be read.
				if(itemid.equals("10"))
				{
					// A document is fetched only when the returned link starts with "http".
					// Otherwise the button is enabled again and the failure message shown.
					if (tuoguan.urldoc.startsWith("http")) 
					{
						isbiluOK=true;
						GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
						//判断SD卡是否可用
						if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){	
							docurl=tuoguan.urldoc;//存储生成的打印笔录
							readdownload(docurl, Environment.getExternalStorageDirectory());
						}
						else
						{
							dayinButton.setEnabled(true);
							Toast.makeText(ShipinxiaozuofangRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
						}
						Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
					}
					else
					{
						dayinButton.setEnabled(true);
						Tools.ShowToast(getApplicationContext(), "信息打印失败！");
					}
				}
				else
				{
					if (sendjiancha.urldoc.startsWith("http")) 
					{
						isbiluOK=true;
						GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
						//判断SD卡是否可用
						if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){	
							docurl=sendjiancha.urldoc;//存储生成的打印笔录
							readdownload(docurl, Environment.getExternalStorageDirectory());
						}
						else
						{
							dayinButton.setEnabled(true);
							Toast.makeText(ShipinxiaozuofangRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
						}
						Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
					}
					else
					{
						dayinButton.setEnabled(true);
						Tools.ShowToast(getApplicationContext(), "信息打印失败！");
					}
				}
			}
			else
			{
				// On any non-zero result the button comes back so the user can submit again.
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

		Intent isweifa2=getIntent();
		// getExtras() is null when the starting intent has no extras, so this line requires the
		// caller to pass extras.
		isweifa=isweifa2.getExtras().getBoolean("isweifa");
		//进度条
		progressBar = (ProgressBar) this.findViewById(R.id.downloadbar); 		
		resultView = (TextView)  this.findViewById(R.id.resultView);
		
		//返回按钮
		btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));
		btn_TopLeftButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Closes without downloading, returning whether a print link was already received.
				Intent intent= new Intent();
				intent.putExtra("biluok", isbiluOK);
				setResult(RESULT_OK, intent);                  
				finish();
			}
		});

		
		//页面标题
		TextView apptitle = (TextView)this.findViewById(R.id.apptitle);
		apptitle.setText("检查记录");
		//检查信息录入
		final EditText danweimingchengEditText=(EditText)findViewById(R.id.danweimingcheng);
		final EditText dizhiEditText= (EditText)findViewById(R.id.dizhi);
		final EditText fuzerenEditText=(EditText)findViewById(R.id.fuzeren);
		final EditText lianxifangshiEditText=(EditText)findViewById(R.id.lianxidianhua);
		final EditText jianduyijianEditText=(EditText)findViewById(R.id.jianduyijian);
		
		//存在违法项时预填监督意见
		if(isweifa)
		{
		jianduyijianEditText.setText("对于发现的上述问题，请你单位认真对待，抓紧整改。");
		}
		else
		{
			jianduyijianEditText.setText("");
		}
		//检查时间选择
		shijianButton=(Button)findViewById(R.id.shijian);
		shijianButton.setOnClickListener(new Button.OnClickListener()
		{

			@Override
			public void onClick(View v) 
			{
				showDialog(1);
				// showDialog returns before the user picks a date, so this sets the text from the
				// date held before. The picked date is applied later by updateDateDisplay.
				updateDateDisplay();
			}

		});

		//信息打印提交按钮
		dayinButton=(Button)findViewById(R.id.dayin);
		dayinButton.setOnClickListener(new Button.OnClickListener()
		{

			@Override
			public void onClick(View v) 
			{
				// Disabling blocks a second submit while one is in flight. Each failure path in
				// sendingHandler and handler re-enables it, and success finishes the activity.
				dayinButton.setEnabled(false);
				showProgressDialog();
				// itemid and company are assigned further down in onCreate, and this runs only on
				// click after that. A null itemid here would throw; without a company the typed
				// unit name is sent.
				if(itemid.equals("10"))
				{
					tuoguan = new sgySendShipinxiaozuofangData();
					// A unit passed in by the caller takes priority over the typed name, whose
					// field is locked in that case.
					tuoguan.unit_name = company != null ? company.unit_name : danweimingchengEditText.getText().toString();//单位名称
					tuoguan.unit_corperator=fuzerenEditText.getText().toString();//负责人
					tuoguan.unit_address=dizhiEditText.getText().toString();//单位地址
					tuoguan.unit_phone_num=lianxifangshiEditText.getText().toString();//联系方式
					tuoguan.time=timeString;//检查时间
					tuoguan.submitid=submitid;//提交ID
					tuoguan.itemid=itemid;//事项ID
					tuoguan.jianduyijian=jianduyijianEditText.getText().toString();	//监督意见	
					tuoguan.dataHandler=sendingHandler;//数据承载体
					tuoguan.RunDataAsync();
				}
				else
				{
					sendjiancha = new sgySendShipinxiaozuofangData();
					sendjiancha.unit_name = company != null ? company.unit_name : danweimingchengEditText.getText().toString();//单位名称
					sendjiancha.unit_corperator=fuzerenEditText.getText().toString();//负责人
					sendjiancha.unit_address=dizhiEditText.getText().toString();//单位地址
					sendjiancha.unit_phone_num=lianxifangshiEditText.getText().toString();//联系方式
					sendjiancha.time=timeString;//	检查时间
					sendjiancha.submitid=submitid;//提交ID
					sendjiancha.itemid=itemid;//事项ID
					sendjiancha.jianduyijian=jianduyijianEditText.getText().toString();	//监督意见	
					sendjiancha.dataHandler=sendingHandler;//数据承载体
					sendjiancha.RunDataAsync();
				}

			}

		});

		// company is optional; null means the user fills in all unit fields by hand.
		Intent myIntent = getIntent();
		company = (singleAddCheckUnits) myIntent.getSerializableExtra("company");//			获取传入的单位信息
		submitid = (String)GlobalData.getSharedData(getApplicationContext(), "submitID");	//获取提交号
		itemid=(String) myIntent.getExtras().get("itemid"); //获取事项id号

		if (company!= null)
		{
			//根据传入的单位信息生成本页面
			danweimingchengEditText.setText(company.unit_name);//			单位名称
			danweimingchengEditText.setEnabled(false);//			单位名称不可编辑
			danweimingchengEditText.setTextColor(Color.BLACK);
			dizhiEditText.setText(company.unit_address);//			单位地址
			fuzerenEditText.setText(company.unit_corperator);//			单位负责人
			lianxifangshiEditText.setText(company.unit_phone_num);	//			联系电话
		}
		// Sets today's date and timeString before any click, so a submit without picking a date
		// sends the current day.
		setDateTime();				  
	}

	/*方法:setDateTime
	 * 功能:获取普通日期时间
	 * 参数:无
	 * 返回值:更新时间选择界面
	 * */
	private void setDateTime() 
	{
		// Uses a fresh default Calendar, not the timeCalendar field.
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		updateDateDisplay();
	}

	/*方法:updateDateDisplay
	 * 功能:更新日期时间
	 * 参数:无
	 * 返回值:更新普通日期时间
	 * */
	private void updateDateDisplay() {
		// The month is zero-based, so 1 is added. The button pads values below 10 (month index 2
		// shows "03"), while timeString keeps them unpadded ("3").
		shijianButton.setText(new StringBuilder().append(mYear).append("-").append((mMonth + 1) < 10 ? "0"
				+ (mMonth + 1) : (mMonth + 1)).append("-").append((mDay < 10) ? "0" + mDay : mDay));
		timeString=mYear+"-"+(mMonth + 1)+"-"+ mDay ;
	}

	/**
	 * 方法:mDateSetListener
	 * 功能:日期监听器
	 * 参数:DatePicker view, int year, int monthOfYear, int dayOfMonth
	 * 返回值:更新日期显示
	 * **/
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		// Stores the picked date and refreshes both the button text and the timeString that the
		// next submit sends.
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDateDisplay();
		}
	};
	
	//方法:onCreateDialog
	//功能:创建日期选择对话框
	//返回值:日期对话框
	@Override
	protected Dialog  onCreateDialog(int id)
	{
		// Called for a managed dialog id; only id 1 yields a date picker, and other ids get null.
		Dialog dialog = null;
		switch(id)
		{
		case 1:
			dialog = new DatePickerDialog(this,mDateSetListener,mYear,mMonth,mDay);
			break;
		default:
			break;
		}
		return dialog;
	}

	//方法:onPrepareDialog
	//功能:每次显示前将对话框更新为当前选择的日期
	//参数:对话框id，对话框
	@Override
	protected void  onPrepareDialog(int id,Dialog dialog)
	{
		switch(id)
		{
		// Runs before every display of the reused dialog, so it opens on the date currently held
		// rather than the one from its first creation.
		case 1:
			((DatePickerDialog)dialog).updateDate(mYear, mMonth, mDay);
			break;
		default:
			break;
		}

	}

	//方法:showProgressDialog
	//功能:显示文书制作中的加载对话框
	private void showProgressDialog(){
		// Stored in the inherited progressDialog field so sendingHandler can dismiss it. Of the
		// two titles, the later call's text is the one that stays.
		progressDialog = progressDialog = Tools.createLoadingDialog(this, "请稍候。。。");
		progressDialog.setTitle("加载");
   		progressDialog.setTitle("文书制作中");
		progressDialog.setCancelable(true);
		progressDialog.show();
	}
}
