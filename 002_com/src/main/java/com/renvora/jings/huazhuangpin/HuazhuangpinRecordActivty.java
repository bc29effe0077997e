/*
 * Collects an inspection record (unit name, address, responsible person, phone, supervision
 * opinion, date), submits it asynchronously and then downloads and opens the document the server
 * returns. A press of the print button fills a sgySendHuazhuangpinData whose result arrives on
 * sendingHandler. If the returned urldoc starts with "http" and external storage is mounted,
 * readdownload fetches it on a worker thread and reports sizes to handler. When the downloaded
 * size reaches the total, the file is opened, the result is set and the activity finishes.
 * isbiluOK and the shared "biluOk" flag record that a document was produced; itemid and company
 * must be read in onCreate before any print press.
 */
package com.renvora.jings.huazhuangpin;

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

public class HuazhuangpinRecordActivty extends AbstractCwdtActivity {
	private TextView resultView;
	private ProgressBar progressBar;
	private FileDownloader downer;
	private Button shijianButton;
	private Button dayinButton;
	/**
	 * Null when the intent carries no "company" extra; when set, its unit_name is submitted
	 * instead of the name field.
	 */
	private singleAddCheckUnits company; 
	/**
	 * Read from the shared "submitID" value in onCreate and sent with every submission.
	 */
	private String submitid;
	private String itemid;
	/**
	 * Written only by updateDateDisplay, without zero padding, so it can differ from the button
	 * text: with mMonth=2 and mDay=5 the button ends "-03-05" while timeString ends "-3-5".
	 */
	private String timeString;
	
	/**
	 * mMonth is zero-based as Calendar.MONTH returns it, so display code adds 1.
	 */
	private int mYear;
    private int mMonth;
    private int mDay;
    private String docurl;
    /**
     * Taken from the "isweifa" extra; when true the opinion field is prefilled with a
     * rectification request.
     */
    boolean isweifa;
    /**
     * Used when itemid is "10"; sendjiancha is used for every other itemid, and sendingHandler
     * reads urldoc from whichever matches.
     */
    private sgySendHuazhuangpinData tuoguan;
    private sgySendHuazhuangpinData sendjiancha;
    
	 static final int DATE_DIALOG_ID = 1;
	 /**
	  * Becomes true only after a submission returns an http urldoc; the back button passes it to
	  * the caller as "biluok".
	  */
	 private boolean isbiluOK=false;

	/**
	 * Runs on a new thread: it first posts what=2 with the total size so the progress bar has its
	 * max before any what=3 progress arrives; any exception posts what=-1, which re-enables the
	 * print button.
	 */
	public void readdownload(final String path,final File saveDir) {
    	new Thread(new Runnable() {
    		
			public void run() {
				try {
					downer = new FileDownloader(HuazhuangpinRecordActivty.this, path, saveDir,3);
					int len=downer.getFileSize();
				    Message msg = new Message();
	        		msg.what = 2;
	        		msg.getData().putInt("size", len);
	                handler.sendMessage(msg);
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
	public SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public Calendar timeCalendar = Calendar.getInstance(Locale.CHINA);

    @Override
    public void onCreate(Bundle myBundle){
    	super.onCreate(myBundle);
    	setContentView(R.layout.baojianshipin_record);
    	
    	PrepareComponents();
		
    	// getExtras() must be non-null here, so this activity has to be started with extras.
    	Bundle b = getIntent().getExtras();
		isweifa = b.getBoolean("isweifa");
		
		progressBar = (ProgressBar) this.findViewById(R.id.downloadbar);
		this.resultView = (TextView) findViewById(R.id.resultView);
		
		btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));
        // Returns RESULT_OK with the current isbiluOK, whether or not a document was produced.
        btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {	
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("biluok", isbiluOK);
				setResult(Activity.RESULT_OK, intent);
				finish();				
			}
		});
        ((TextView) findViewById(R.id.apptitle)).setText("检查记录");
        
        final EditText danweimingchengEditText = (EditText) findViewById(R.id.danweimingcheng);
        final EditText dizhiEditText = (EditText) findViewById(R.id.dizhi);
        final EditText fuzerenEditText = (EditText) findViewById(R.id.fuzeren);
        final EditText lianxifangshiEditText = (EditText) findViewById(R.id.lianxidianhua);
        final EditText jianduyijianEditText = (EditText) findViewById(R.id.jianduyijian);	
        if(isweifa){jianduyijianEditText.setText("对于发现的上述问题，请你单位认真对待，抓紧整改。");}
        else{jianduyijianEditText.setText("");}
        shijianButton = (Button) findViewById(R.id.shijian);
        shijianButton.setOnClickListener(new View.OnClickListener() {	
			public void onClick(View v) {
				// The dialog is only requested here; a chosen date is applied through
				// mDateSetListener, so the following refresh just redraws the current values.
				showDialog(DATE_DIALOG_ID);
				updateDateDisplay();
			}
		});
        
        dayinButton=(Button) findViewById(R.id.dayin);
        dayinButton.setOnClickListener(new View.OnClickListener() {	
			
			public void onClick(View v) {
				// Disabled to block repeated submissions; every failure path in sendingHandler and
				// the what=-1 download error enable it again.
				dayinButton.setEnabled(false);
				showProgressDialog();
				// itemid is assigned later in onCreate from the "itemid" extra; if that extra is
				// missing, itemid is null and this comparison throws.
				if (itemid.equals("10"))
				{
					tuoguan=new sgySendHuazhuangpinData();
					tuoguan.unit_name = company != null ? company.unit_name : danweimingchengEditText.getText().toString();
					tuoguan.unit_corperator=fuzerenEditText.getText().toString();
					tuoguan.unit_address=dizhiEditText.getText().toString();
					tuoguan.unit_phone_num=lianxifangshiEditText.getText().toString();
					tuoguan.time=timeString;
					tuoguan.submitid=submitid;
					tuoguan.itemid=itemid;
					tuoguan.jianduyijian=jianduyijianEditText.getText().toString();
					tuoguan.dataHandler=sendingHandler;
					tuoguan.RunDataAsync();	
				}
				else{
				sendjiancha =new sgySendHuazhuangpinData();
				sendjiancha.unit_name = company != null ? company.unit_name : danweimingchengEditText.getText().toString();
				sendjiancha.unit_corperator=fuzerenEditText.getText().toString();
				sendjiancha.unit_address=dizhiEditText.getText().toString();
				sendjiancha.unit_phone_num=lianxifangshiEditText.getText().toString();
				sendjiancha.time=timeString;
				sendjiancha.submitid=submitid;
				sendjiancha.itemid=itemid;
				sendjiancha.jianduyijian=jianduyijianEditText.getText().toString();
				sendjiancha.dataHandler=sendingHandler;
				sendjiancha.RunDataAsync();	
				}
			}
		});
        
		Intent myIntent  = getIntent();
		company = (singleAddCheckUnits) myIntent.getSerializableExtra("company");
		submitid=(String) GlobalData.getSharedData(this.getApplicationContext(), "submitID");
		Object obj = myIntent.getExtras().get("itemid"); 
		itemid=(String) obj;
		// With a known company the name field is locked so the submitted name always comes from
		// company.
		if(null!=company) {
			danweimingchengEditText.setText(company.unit_name);
			danweimingchengEditText.setEnabled(false);
			danweimingchengEditText.setTextColor(Color.BLACK);
			dizhiEditText.setText(company.unit_address);
			fuzerenEditText.setText(company.unit_corperator);
			lianxifangshiEditText.setText(company.unit_phone_num);
		} 
	
		// Initialises the date to today and fills timeString; it must run after shijianButton is
		// bound because updateDateDisplay writes to it.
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
    	shijianButton.setText(
            new StringBuilder()
                    .append(mYear).append("-")
                    .append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-")
                    .append((mDay < 10) ? "0" + mDay : mDay));
        timeString=mYear+"-"+(mMonth + 1)+"-"+mDay;
    }
    
    private DatePickerDialog.OnDateSetListener mDateSetListener =
        new DatePickerDialog.OnDateSetListener() {
    	public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
    		mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            updateDateDisplay();

        }
    };
    

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        // Builds the picker once with the current fields; later openings are synced by
        // onPrepareDialog.
        case DATE_DIALOG_ID:
            return new DatePickerDialog(this,
                        mDateSetListener,
                        mYear, mMonth, mDay);
        }
        return null;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
        case DATE_DIALOG_ID:
            ((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
            break;

        }
    }
    //主要Handler
    private Handler handler = new Handler() {
    	public void handleMessage(Message msg) {
           if(!Thread.currentThread().isInterrupted()){
       		switch (msg.what) {
       		
            case 1:
            	int size = msg.getData().getInt("size");
            	progressBar.setProgress(size);
            	// Percentage from size and max: size 300 with max 1200 gives 0.25 × 100 = 25,
            	// shown as "25%".
            	int result = (int)(((float)size / (float)progressBar.getMax()) * 100);
            	resultView.setText(result+ "%");
                if(progressBar.getMax() == size){
                	Toast.makeText(HuazhuangpinRecordActivty.this, "文件下载完成", Toast.LENGTH_LONG).show();
                }
            	break;
            case 2:
            	int len = msg.getData().getInt("size");
            	progressBar.setMax(len);
            	break;

            case 3:
            	int pathlen = msg.getData().getInt("size");
            	progressBar.setProgress(pathlen);
            	int res = (int)(((float)pathlen / (float)progressBar.getMax()) * 100);
            	resultView.setText(res+ "%");
                // Completion is detected by exact equality of progress and the size posted in
                // what=2.
                if(progressBar.getMax() == pathlen){
                	String pathurl=downer.getFile().getAbsolutePath();
                	OpenFiles openfiles = new OpenFiles();
        			Intent intent = null;
        			// OpenFiles builds the viewing intent from the local path of the downloaded
        			// file.
        			intent = openfiles.openFile(pathurl);		        	
        			startActivity(intent);
        	    	intent.putExtra("biluok", isbiluOK);
        	    	// 将biluOk标记存入全局共享数据
        	    	GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
        			setResult(Activity.RESULT_OK, intent);
        	    	// The last setResult call wins, so the caller receives result code 100 with
        	    	// this intent rather than RESULT_OK.
        	    	setResult(100, intent);
					finish();
                }
            	break;
            case -1:
                String error = msg.getData().getString("error");
                Toast.makeText(HuazhuangpinRecordActivty.this, error, Toast.LENGTH_LONG).show();
                dayinButton.setEnabled(true);
            	break;
            }
           }
            super.handleMessage(msg);
    	}
    };
    
    //提交后的Handler 接收处理
    private Handler sendingHandler = new Handler(){
		public void handleMessage(Message msg) {
			// The wait dialog is closed first on every outcome, success or failure.
			if (progressDialog != null)
				progressDialog.dismiss();
			
			// what == 0 means the submit succeeded. A document is only fetched when the returned
			// urldoc starts with "http"; otherwise a failure is shown and the button is enabled
			// again.
			if(msg.what == 0){
				if (itemid.equals("10"))
				{
					if(tuoguan.urldoc.startsWith("http")){
						isbiluOK = true;
						GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
						
						// The document is saved into the external storage root; without mounted
						// storage nothing is downloaded and printing can be retried.
						if(Environment.getExternalStorageState().equals(
				                Environment.MEDIA_MOUNTED)) 
						{
							docurl = tuoguan.urldoc;
							readdownload(docurl, Environment.getExternalStorageDirectory());	                    
						}
						else{
							Toast.makeText(HuazhuangpinRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
							dayinButton.setEnabled(true);
						}										
						// This toast appears in both the mounted and unmounted branches once a
						// valid urldoc is returned.
						Tools.ShowToast(getApplicationContext(), "正在生成打印文件."); 
					} else {
						dayinButton.setEnabled(true);
						Tools.ShowToast(getApplicationContext(), "信息打印失败！");
					}
				}
				else{
					if(sendjiancha.urldoc.startsWith("http")){
						isbiluOK = true;
						GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
						
						if(Environment.getExternalStorageState().equals(
				                Environment.MEDIA_MOUNTED)) 
						{
							docurl = sendjiancha.urldoc;
							readdownload(docurl, Environment.getExternalStorageDirectory());	                    
						}
						else{
							Toast.makeText(HuazhuangpinRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
							dayinButton.setEnabled(true);
						}										
						Tools.ShowToast(getApplicationContext(), "正在生成打印文件."); 
					} else {
						dayinButton.setEnabled(true);
						Tools.ShowToast(getApplicationContext(), "信息打印失败！");
					}
				}
			}
			else{
				dayinButton.setEnabled(true);
				Tools.ShowToast(getApplicationContext(), "信息打印失败！");		
			}
		}
		
    };
    
    /**
     * 弹出提交进度等待框
     * 
     */
	private void showProgressDialog() {
		// The dialog is cancelable, so the user can close it before sendingHandler dismisses it;
		// the second setTitle replaces the first.
		progressDialog  =  progressDialog = Tools.createLoadingDialog(this, "请稍候。。。");
		progressDialog.setTitle("加载");
		progressDialog.setTitle("文书制作中");
		progressDialog.setCancelable( true );
		progressDialog.show();
	}
}
