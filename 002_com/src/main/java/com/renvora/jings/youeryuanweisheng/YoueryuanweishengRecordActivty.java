/*
 * An activity that collects an inspection record for a unit, sends it through
 * sgySendYoueryuanweishengData, then downloads and opens the document the server returns. onCreate
 * fills the form, using the "company" extra when one is given, and wires the date button and the
 * print button. Print builds a sender, gives it sendingHandler and calls RunDataAsync. When the
 * returned urldoc starts with "http" and external storage is mounted, sendingHandler calls
 * readdownload. Its worker thread posts size messages to handler, which moves the progress bar
 * and, once the size reaches the total, opens the file and finishes. mYear, mMonth and mDay feed
 * both the date button and timeString, which is sent with the record.
 */
package com.renvora.jings.youeryuanweisheng;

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

public class YoueryuanweishengRecordActivty extends AbstractCwdtActivity
{
	/**
	 * Read from the "isweifa" extra; when true, the supervision opinion box starts with a fixed
	 * request to rectify the problems.
	 */
	boolean isweifa;
    private Button shijianButton;
    private Button dayinButton;
    /**
     * Used when itemid is not "10", while tuoguan is used when it is; sendingHandler reads urldoc
     * from whichever one was sent.
     */
    private sgySendYoueryuanweishengData sendjiancha;
    private sgySendYoueryuanweishengData tuoguan;
    private singleAddCheckUnits company;
    private String submitid;
    private String itemid;

	/**
	 * mMonth is zero-based, as returned by Calendar.MONTH and the date picker, so every display
	 * adds 1.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
    public SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public Calendar timeCalendar = Calendar.getInstance(Locale.CHINA);
    /**
     * Unpadded date sent with the record, e.g. month index 2 and day 7 give "-3-7" here, while the
     * button shows "-03-07".
     */
    private String timeString;
    
	private String docurl;
	/**
	 * Assigned on the download worker thread and read by handler when the last progress message
	 * arrives.
	 */
	private FileDownloader downer;
	private ProgressBar progressBar;
	private TextView resultView;
	
	// 判断是否生成完笔录
    private boolean isbiluOK = false;
	/**
	 * Runs on the thread that created the activity and receives what the download thread posts: 2
	 * sets the bar's maximum, 3 reports progress and opens the file when done, -1 reports an
	 * error, and 1 updates progress with a toast only.
	 */
	private Handler handler = new Handler()
    {
		@Override
        public void handleMessage(Message msg)
        {
        	if(!Thread.currentThread().isInterrupted())
        	{
	            switch (msg.what)
	            {//表示已读取的文件的长度    
	                case 1:
	                {
	                	int size = msg.getData().getInt("size");
	                	progressBar.setProgress(size);
	                    // Float division keeps small fractions from becoming 0, e.g. 1500 of 3000
	                    // gives 0.5 * 100 = "50%"; readdownload posts the total before any
	                    // progress, so the maximum is already set.
	                    int result =(int)(((float)size/(float)progressBar.getMax())*100);
	                    resultView.setText(result+ "%");
	                    if(progressBar.getMax()==size)                                       
	                        Toast.makeText(YoueryuanweishengRecordActivty.this, "文件下载完成", Toast.LENGTH_LONG).show();                        
	                    break;        
	                }
	                case 2 :
	                {
	                	//表示文件总大小                   
	                	int len = msg.getData().getInt("size");
	                	progressBar.setMax(len);
	                	break;	
	                }
	                case 3:
	                {
	                	int size = msg.getData().getInt("size");
	                	progressBar.setProgress(size);
	                    int result =(int)(((float)size/(float)progressBar.getMax())*100);
	                    resultView.setText(result+ "%");
	                    
	                    //自动启动活动来显示该文件
	                    if(progressBar.getMax()==size)
	                    {
	                    	// Completion is only detected when the reported size equals the
	                    	// maximum exactly.
	                    	String pathurl = downer.getFile().getAbsolutePath();
	                    	OpenFiles openfiles = new OpenFiles();
	                    	Intent intent = openfiles.openFile(pathurl);
	                    	startActivity(intent);
	                    	intent.putExtra("biluok", isbiluOK);
	                    	GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
	                        // The second setResult call replaces this one, so the caller receives
	                        // result code 100 with this intent.
	                        setResult(RESULT_OK, intent);
                    		setResult(100, intent);
	                    	finish();
	                    }
	                    break;	
	                }   
	                case -1:
	                {
	                    // Error posted by readdownload's catch block; enabling the print button
	                    // lets the user retry.
	                    String error = msg.getData().getString("error");
	                    Toast.makeText(YoueryuanweishengRecordActivty.this, error, Toast.LENGTH_LONG).show();
	                    dayinButton.setEnabled(true);
	                    break;
	                }
	            }
        	}
            super.handleMessage(msg);
        }

    };
    /**
     * Callback from the sender's RunDataAsync: what 0 means the upload succeeded, and any other
     * value enables the print button again with a failure toast.
     */
    private Handler sendingHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // The dialog from the print click is closed on every outcome.
            if(progressDialog != null)
                progressDialog.dismiss();
            if (msg.what == 0)
            { // 表示发送成功
                // 根据返回结果下载对应的doc文本显示
                if(itemid.equals("10"))
				{
	                // Only an http link counts as a generated document; otherwise the print button
	                // is enabled again and the failure shown.
	                if(tuoguan.urldoc.startsWith("http"))
	                {
	                	isbiluOK = true;
	                	// The shared "biluOk" flag is stored before the download starts, so it
	                	// stays "true" even if the download later fails.
	                	GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
						// 下载doc文件函数
	                	if(Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)){  
	                		docurl = tuoguan.urldoc;
	        	 	    	readdownload(docurl, Environment.getExternalStorageDirectory());  	 	    	
	        	 	    }else{  
	        	 	    	dayinButton.setEnabled(true);
	        	 	    	Toast.makeText(YoueryuanweishengRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
	        	 	    } 
	                	// Shown after either storage branch, including when the storage error was
	                	// just shown.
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
	                // Same handling as the item "10" branch, reading the sendjiancha result
	                // instead.
	                if(sendjiancha.urldoc.startsWith("http"))
	                {
	                	isbiluOK = true;
	                	GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
						// 下载doc文件函数
	                	if(Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)){  
	                		docurl = sendjiancha.urldoc;
	        	 	    	readdownload(docurl, Environment.getExternalStorageDirectory());  	 	    	
	        	 	    }else{  
	        	 	    	dayinButton.setEnabled(true);
	        	 	    	Toast.makeText(YoueryuanweishengRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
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
            	dayinButton.setEnabled(true);
                Tools.ShowToast(getApplicationContext(),"信息打印失败！");
            }
        }
    };
    
    /**
     * Downloads path into saveDir on a new thread. The total size is posted as what 2 before
     * download starts, so handler sets the bar's maximum before any progress. Each size from the
     * listener is posted as what 3. Any exception, whether from getFileSize or download, is posted
     * as what -1 with a fixed message.
     */
    public void readdownload(final String path, final File saveDir)
    {
		new Thread(new Runnable(){  
            @Override  
            public void run() {  
				try
				{
					
					// 发送一条消息获得文件的总长度
						// 发送消息通知UI线程更新进度条
					downer = new FileDownloader(YoueryuanweishengRecordActivty.this, path, saveDir, 3);  					
	                int len =downer.getFileSize();
	                Message msg = new Message();  
	                msg.what = 2; 
	                msg.getData().putInt("size", len);                             
	                handler.sendMessage(msg);  
					
					// download blocks this worker thread, not the UI, while the listener forwards
					// sizes to handler.
					downer.download(new DownloadProgressListener(){  
						@Override  
						public void onDownloadSize(int size) {                                      
							Message msg = new Message();  
							msg.what = 3;  
							msg.getData().putInt("size", size);                     
							handler.sendMessage(msg);//发送消息  
						}  
					});
				}catch(Exception e)
			{
	                Message msg = new Message();  
	                msg.what = -1;
	                msg.getData().putString("error", "读取文件失败");  
	                handler.sendMessage(msg);  
			}
            }  
        }).start();

    }
    
    @Override
    public void onCreate(Bundle myBundle)
    {
        super.onCreate(myBundle);
        setContentView(R.layout.mactivity_richanginspect_record);
        PrepareComponents();

        // The launching intent must carry extras, because getExtras() is dereferenced directly; a
        // missing "isweifa" reads as false.
        isweifa = getIntent().getExtras().getBoolean("isweifa");
    	progressBar = (ProgressBar) findViewById(R.id.downloadbar);
    	resultView = (TextView) findViewById(R.id.resultView);
        btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(
    			com.renvora.yxplatform.R.drawable.fanhui));
        // Back returns RESULT_OK and reports through "biluok" whether a document link was
        // received.
        btn_TopLeftButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View arg0)
            {
        		Intent intent = new Intent();
                intent.putExtra("biluok", isbiluOK);
                setResult(RESULT_OK, intent);
            	finish();
            }
        });
        ((TextView)findViewById(R.id.apptitle)).setText("检查记录");

        final EditText danweimingchengEditText = (EditText) findViewById(R.id.danweimingcheng);
        final EditText dizhiEditText = (EditText) findViewById(R.id.dizhi);
        final EditText fuzerenEditText = (EditText) findViewById(R.id.fuzeren);
        final EditText lianxifangshiEditText = (EditText) findViewById(R.id.lianxidianhua);
        final EditText jianduyijianEditText = (EditText) findViewById(R.id.jianduyijian);
        if(isweifa)
        {
            jianduyijianEditText.setText("对于发现的上述问题，请你单位认真对待，抓紧整改。");
        }
        else
        {
            jianduyijianEditText.setText("");
        }

        shijianButton = (Button) findViewById(R.id.shijian);
        shijianButton.setOnClickListener(new View.OnClickListener()
        {
            @SuppressWarnings("deprecation")
			@Override
            public void onClick(View v)
            {
            	// showDialog(1) creates the dialog once through onCreateDialog, then resyncs it
            	// through onPrepareDialog on later calls.
            	showDialog(1);
                // showDialog returns before a date is picked, so this shows the current value;
                // the listener updates it afterwards.
                updateDateDisplay();
            }
        });
        

        dayinButton = (Button) findViewById(R.id.dayin);
        dayinButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            	// 打印（上传数据进行处理）
            	dayinButton.setEnabled(false);
                showProgressDialog();
                // itemid is assigned later in onCreate, but this only runs on a click, after
                // onCreate has returned.
                if(itemid.equals("10"))
                {
	                tuoguan = new sgySendYoueryuanweishengData();
	                // company may be null, as tested further down; the typed unit name is sent then.
	                tuoguan.unit_name = company != null ? company.unit_name : danweimingchengEditText.getText().toString();
	                tuoguan.unit_corperator = fuzerenEditText.getText().toString();
	                tuoguan.unit_address = dizhiEditText.getText().toString();
	                tuoguan.unit_phone_num =lianxifangshiEditText.getText().toString();
	                tuoguan.time = timeString;
	                tuoguan.submitid = submitid;
					tuoguan.itemid = itemid;
	                tuoguan.jianduyijian = jianduyijianEditText.getText().toString();
	                tuoguan.dataHandler = sendingHandler;
					tuoguan.RunDataAsync();
                }
                else
                {
	                sendjiancha = new sgySendYoueryuanweishengData();
	                sendjiancha.unit_name = company != null ? company.unit_name : danweimingchengEditText.getText().toString();
	                sendjiancha.unit_corperator = fuzerenEditText.getText().toString();
	                sendjiancha.unit_address = dizhiEditText.getText().toString();
	                sendjiancha.unit_phone_num =lianxifangshiEditText.getText().toString();
	                sendjiancha.time = timeString;
	                sendjiancha.submitid = submitid;
					sendjiancha.itemid = itemid;
	                sendjiancha.jianduyijian = jianduyijianEditText.getText().toString();
	                sendjiancha.dataHandler = sendingHandler;
					sendjiancha.RunDataAsync();	                	
                }
            }
        });

        // These fields are set after the listeners are attached; the listeners read them only when
        // clicked.
        Intent myIntent = getIntent();
        company = (singleAddCheckUnits) myIntent.getSerializableExtra("company");
        submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
        itemid = (String) myIntent.getExtras().get("itemid");

        // A passed unit locks the name box, with black text so it stays readable, and pre-fills
        // the other fields, which stay editable.
        if(company != null)
        {
            danweimingchengEditText.setText(company.unit_name);
            danweimingchengEditText.setEnabled(false);
            danweimingchengEditText.setTextColor(Color.BLACK);
            dizhiEditText.setText(company.unit_address);
            fuzerenEditText.setText(company.unit_corperator);
            lianxifangshiEditText.setText(company.unit_phone_num);
        }
        // Starts on today's date, so timeString is set even if the user never opens the picker.
        setDateTime();
    }
    
    private void setDateTime() {

		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		this.updateDateDisplay();
	}
    
    private void updateDateDisplay() {
		// Pads month and day to two digits, e.g. mMonth 2 and mDay 7 give "-03-07".
		this.shijianButton.setText(new StringBuilder().append(mYear)
				.append("-").append((mMonth + 1 < 10) ? "0" + (mMonth + 1) : (mMonth + 1))
				.append("-").append((mDay < 10) ? "0" + mDay : mDay));
		timeString = mYear+"-"+(mMonth+1)+"-"+mDay;
	}
    
    /**
     * Only id 1 creates a date picker; any other id returns null.
     */
    @Override
	protected Dialog onCreateDialog(int id) {

    	Dialog dialog = null;

		switch (id) {
		case 1:
			dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
					mDay);
			break;
		default:
			break;
		}
		return dialog;
	}
    
    /**
     * The created dialog is reused, so each showing is updated to the current fields.
     */
    @Override
	protected void onPrepareDialog(int id, Dialog dialog) {

		switch (id) {
		case 1:
			((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
			break;
		default:
			break;
		}
	}

	/**
	 * Stores the chosen date and refreshes both the button text and timeString.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDateDisplay();
		}
	};
    
    //进度展示条dialog
	private void showProgressDialog()
	{
		// progressDialog is the inherited field that sendingHandler dismisses. The second setTitle
		// call replaces the first, and because the dialog is cancelable the user can close it
		// while sending continues.
		progressDialog = progressDialog = Tools.createLoadingDialog(this, "请稍候。。。");
		progressDialog.setTitle("加载");
		progressDialog.setTitle("文书制作中");
		progressDialog.setCancelable(true);
		progressDialog.show();
	}
}
