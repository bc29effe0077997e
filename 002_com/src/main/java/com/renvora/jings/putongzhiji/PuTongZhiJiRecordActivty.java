/*
 * Shows the inspection record form, prefilled from the company passed in, and lets the user pick a
 * date. On print it submits the form through sgySendPuTongZhiJiData, and the reply arrives on
 * sendingHandler. A successful reply that carries an http document link starts readdownload, which
 * runs FileDownloader on a worker thread and posts size, progress and error messages to handler.
 * When progress reaches the total, handler opens the saved file, marks printing done in shared
 * data and finishes with the result intent. The date fields mYear, mMonth and mDay are shared by
 * the picker, the button label and timeString.
 */
package com.renvora.jings.putongzhiji;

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

public class PuTongZhiJiRecordActivty  extends AbstractCwdtActivity{
	
	/**
	 * Set from the launching intent; when true, the supervision opinion is prefilled with a
	 * rectification demand.
	 */
	boolean isweifa;
	private Button dayinButton;
	private Button shijianButton;
	private ProgressBar progressBar; 
	private TextView resultView;
	private FileDownloader downer;
	private singleAddCheckUnits company;
	private String submitid;
	private String itemid;
	private String docurl;
	/**
	 * Set before the download starts and returned to the caller as the biluok extra, both on back
	 * and on completion.
	 */
	private boolean isbiluOK = false;//标记是打印成功标志
	public  SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置时间格式
    public  Calendar timeCalendar = Calendar.getInstance(Locale.CHINA); //获取当前时间		 
    /**
     * Picked date; mMonth is zero-based as in Calendar, so the display adds one.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private String timeString;
    /**
     * Only one of tuoguan and sendjiancha is filled per print, chosen by whether itemid is 10, and
     * sendingHandler reads back the same one.
     */
    private sgySendPuTongZhiJiData tuoguan;
    private sgySendPuTongZhiJiData sendjiancha;
    ///更新读取后的进度条
	private Handler handler = new Handler() {
		// Runs on the main thread and receives the messages posted by readdownload's worker; what
		// 2 is posted before any what 3, so the bar maximum is set first.
		public void handleMessage(android.os.Message msg) {
			if(!Thread.currentThread().isInterrupted()){
				switch (msg.what) {
				case 1:
					int size = msg.getData().getInt("size");
					progressBar.setProgress(size);
					// Float division avoids integer truncation: 512 of 1024 gives 0.5, times 100,
					// shown as 50%.
					int result = (int)(((float)size/(float)progressBar.getMax())*100);
					resultView.setText(result+ "%");
					if(progressBar.getMax() == size){
						Toast.makeText(PuTongZhiJiRecordActivty.this, "文件下载完成", Toast.LENGTH_LONG).show();
					}
				break;
				case 2:
					int len = msg.getData().getInt("size");
					// Total file size from FileDownloader; later progress values are measured
					// against it.
					progressBar.setMax(len);
				break;
				case 3:
					int readsize = msg.getData().getInt("size");
					progressBar.setProgress(readsize);
					int result1 = (int)(((float)readsize/(float)progressBar.getMax())*100);
					resultView.setText(result1+ "%");
					// Only an exact match with the total triggers opening, so the file is opened
					// when the listener reports the full size.
					if(progressBar.getMax() == readsize){
						String pathurl=downer.getFile().getAbsolutePath();//获取下载任务的保存位置
						OpenFiles openFiles = new OpenFiles();
		  			    Intent intent=openFiles.openFile(pathurl);
		  			    startActivity(intent);
		  			    intent.putExtra("biluok", isbiluOK);
		  			    // Shared flag stored as the string true, under the same key the submit
		  			    // reply sets.
		  			    GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
						setResult(RESULT_OK,intent);//当写结束并返回
						setResult(100 ,intent);
						finish();
				    }
				break;
				case -1:
					String error = msg.getData().getString("error");
					Toast.makeText(PuTongZhiJiRecordActivty.this, error, Toast.LENGTH_LONG).show();
				break;
				}
			}
			super.handleMessage(msg);
		}
	};
    /**
     * Starts a worker thread so network work stays off the main thread, and all UI changes go
     * through handler messages. Any exception, including one from getFileSize, becomes a what -1
     * message with a fixed text, so the user sees only a toast.
     */
    public void readdownload(final String path, final File saveDir){
    	new Thread(new Runnable() {
			@Override
			public void run() {
			   	try {
	                // 实例化一个文件下载器
					downer = new FileDownloader(PuTongZhiJiRecordActivty.this, path, saveDir , 3);
					int len = downer.getFileSize();
					Message msg = new Message();
					msg.what = 2;
					msg.getData().putInt("size", len);
					handler.sendMessage(msg);
					//开始下载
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
    /////////////////////////////////////////////////点击打印之后的结果处理///////////////////////////////////////
    private Handler sendingHandler = new Handler() {

        // The loading dialog is dismissed on every reply, success or not. what 0 means the submit
        // succeeded; a link not starting with http then does nothing further, leaving the user on
        // the form.
        public void handleMessage(Message msg) {
            	/**隐藏加载等遮罩*/
            if(progressDialog!=null){
                	progressDialog.dismiss();
                }
            if(msg.what == 0) {
                // Checks the same object the print click filled, selected by the same itemid test.
                if (itemid.equals("10")){
                    if(tuoguan.urldoc.startsWith("http")){
						isbiluOK = true;
						GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
						// Downloads only when external storage is mounted; the file is saved under
						// its root directory.
						if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			    			docurl=tuoguan.urldoc;
			    			readdownload(docurl, Environment.getExternalStorageDirectory());
			    		}else{
			    			Toast.makeText(PuTongZhiJiRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
			    		}
			    		Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
			    		return;
                    }
                } else {
                    if(sendjiancha.urldoc.startsWith("http")) {
                        isbiluOK = true;
                        GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            docurl = sendjiancha.urldoc;
                            readdownload(docurl, Environment.getExternalStorageDirectory());
                        } else {
                            Toast.makeText(PuTongZhiJiRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                        }
                        Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
                        return;
                    }
                }
            } else{
            	// Any non-zero what is treated as a failed submit.
            	Tools.ShowToast(getApplicationContext(), "信息打印失败！");
                return;
            }
        };
 
    };
	

	@Override
	public void onCreate(Bundle myBundle) {

		super.onCreate(myBundle);
		setContentView(R.layout.mactivity_richanginspect_record);
		PrepareComponents();
		// The launching intent must carry extras; otherwise getExtras returns null and this
		// throws.
		isweifa = getIntent().getExtras().getBoolean("isweifa");
		progressBar = (ProgressBar) this.findViewById(R.id.downloadbar);
  		resultView = (TextView) this.findViewById(R.id.resultView);
		this.btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));
		btn_TopLeftButton.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Returns only the print flag with RESULT_OK; the form contents are not passed
				// back.
				Intent intent = new Intent();
				intent.putExtra("biluok", isbiluOK);
				setResult(RESULT_OK,intent);//当写结束并返回
			    finish();
			 }
		});
		((TextView) findViewById(R.id.apptitle)).setText("检查记录");
		final EditText danweimingchengEditText = (EditText) findViewById(R.id.danweimingcheng);
		final EditText dizhiEditText = (EditText) findViewById(R.id.dizhi);
		final EditText fuzerenEditText = (EditText) findViewById(R.id.fuzeren);
		final EditText lianxifangshiEditText = (EditText) findViewById(R.id.lianxidianhua);
		final EditText jianduyijianEditText = (EditText) findViewById(R.id.jianduyijian);
		if(isweifa){
			jianduyijianEditText.setText("对于发现的上述问题，请你单位认真对待，抓紧整改。");
		}else{
			jianduyijianEditText.setText("");
		}
		shijianButton = (Button)this.findViewById(R.id.shijian);
	    shijianButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Dialog id 1 is built by onCreateDialog and refreshed by onPrepareDialog each
				// time it is shown.
				showDialog(1);
				updateDateDisplay();
			}
		});
		dayinButton = (Button)this.findViewById(R.id.dayin);
		dayinButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog stays up until sendingHandler receives the submit reply.
				showProgressDialog();
				//提交打印数据
                if (itemid.equals("10")){
                    tuoguan = new sgySendPuTongZhiJiData();
                    // company may be null, as the check further down allows, and then the typed
                    // name is used.
                    tuoguan.unit_name = company != null ? company.unit_name : danweimingchengEditText.getText().toString();
                    tuoguan.unit_corperator = fuzerenEditText.getText().toString();
                    tuoguan.unit_address = dizhiEditText.getText().toString();
                    tuoguan.unit_phone_num = lianxifangshiEditText.getText().toString();
                    // timeString is the unpadded date from updateDateDisplay, set to today at
                    // creation.
                    tuoguan.time = timeString;
                    tuoguan.submitid = submitid;
                    tuoguan.itemid = itemid;
                    tuoguan.jianduyijian = jianduyijianEditText.getText().toString();
                    tuoguan.dataHandler = sendingHandler;
                    tuoguan.RunDataAsync();
                } else {
                    sendjiancha = new sgySendPuTongZhiJiData();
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
		  
		Intent myIntent = this.getIntent();
		// A missing company extra leaves this null: the name field stays editable and print uses
		// the typed name.
		company = (singleAddCheckUnits) myIntent.getSerializableExtra("company");
		// Read from shared data under submitID and sent with each print.
		submitid=(String)GlobalData.getSharedData(getApplicationContext(),"submitID");
		itemid = (String)myIntent.getExtras().get("itemid"); 
		if(company!=null){
			danweimingchengEditText.setText(company.unit_name);
			// Locked because the name then comes from company rather than from the field.
			danweimingchengEditText.setEnabled(false);
			danweimingchengEditText.setTextColor(Color.BLACK);
			dizhiEditText.setText(company.unit_address);
			fuzerenEditText.setText(company.unit_corperator);
			lianxifangshiEditText.setText(company.unit_phone_num);
		}	
		setDateTime();
	}
	
	 /**
	  * Starts the picker and the label at the current day.
	  */
	 private void setDateTime() {
	      final Calendar c = Calendar.getInstance();
	      mYear = c.get(Calendar.YEAR);
	      mMonth = c.get(Calendar.MONTH);
	      mDay = c.get(Calendar.DAY_OF_MONTH);
	      updateDateDisplay();
	    }  
			
		 private void updateDateDisplay() {
			  
				// The label pads month and day to two digits but timeString does not: month index
				// 2 and day 5 show as 03-05 on the button, while timeString ends in 3-5.
				shijianButton.setText(new StringBuilder()
				.append(mYear).append("-")
				.append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1))
				.append("-")
				.append((mDay < 10) ? "0" + mDay : mDay));
				timeString = mYear + "-" + (mMonth+1) +"-" + mDay;
		}
		 private DatePickerDialog.OnDateSetListener mDateSetListener =
				    new DatePickerDialog.OnDateSetListener() {
		 	// 日期改变的处理
				   public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				    // The picker delivers a zero-based month, stored as is to match Calendar.
				    mYear = year;
				    mMonth = monthOfYear;
				    mDay = dayOfMonth;
				    updateDateDisplay();
				  }
				};
				@Override
				protected Dialog onCreateDialog(int id){
						Dialog dialog = null;
						switch(id){
						case 1:
							// Any id other than 1 yields null.
							dialog = new DatePickerDialog(this,mDateSetListener, mYear, mMonth, mDay);
						}
						return dialog;
					}
				@Override
				protected void onPrepareDialog(int id,Dialog dialog){
						// Resets the reused dialog to the current fields, since onCreateDialog
						// runs only on the first show.
						switch(id){
						case 1:
							((DatePickerDialog)dialog).updateDate(mYear, mMonth, mDay);
							
						}		
						
					} 
		 private void showProgressDialog() {
		      // Stored in the progressDialog field so sendingHandler can dismiss it; cancelable,
		      // so the user can close it before the reply.
		      progressDialog = progressDialog = Tools.createLoadingDialog(this, "请稍候。。。");
		  	  progressDialog.setTitle("加载");
		  	  progressDialog.setTitle("文书制作中");  
		  	  progressDialog.setCancelable(true);  
		  	  progressDialog.show();  
		   } 
		 
}
