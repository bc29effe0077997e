/*
 * Shows an inspection record form for one company, sends it to the server, then downloads and
 * opens the returned print document. Tapping the print button copies the form fields and the
 * chosen date into an sgySendJizhongshigongshuiData object and runs it asynchronously. Its reply
 * arrives in sendingHandler, which starts readdownload on a background thread when the reply holds
 * an http URL. That thread reports the file size and progress to handler on the UI thread. When
 * the reported size reaches the total, handler opens the file and finishes the screen with the
 * record-done flag set.
 */
package com.renvora.jings.jizhongshigongshui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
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

public class JizhongshigongshuiRecordActivty extends AbstractCwdtActivity {
	
    /**
     * Becomes true only once the server returns a document URL starting with "http". It is sent
     * back as the "biluok" extra when the back button closes the screen.
     */
    private boolean isbiluOK = false;

    public SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public Calendar timeCalendar = Calendar.getInstance(Locale.CHINA);
    
    private ProgressBar progressBar;
    private TextView resultView;
    
    private FileDownloader downer;
    private String docurl;
    
    private Button shijianButton;
    private Button dayinButton;
    private String itemid;
    
    private singleAddCheckUnits company;
    private String submitid;
    
    /**
     * These are fields rather than locals because sendingHandler reads urldoc from the same object
     * after the asynchronous send completes. The itemid test there picks the same object that was
     * sent.
     */
    private sgySendJizhongshigongshuiData tuoguan;
    private sgySendJizhongshigongshuiData sendjiancha;
    
    boolean isweifa;
	@Override
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);
        setContentView(R.layout.mactivity_richanginspect_record);
        PrepareComponents();
        
        // getExtras() is read without a null check, so the starting intent must carry extras. This
        // flag only chooses the default supervision opinion text below.
        isweifa = getIntent().getExtras().getBoolean("isweifa");
        
        progressBar = (ProgressBar) this.findViewById(R.id.downloadbar);
        resultView = (TextView) findViewById(R.id.resultView);
        btn_TopLeftButton.setBackgroundDrawable(this.getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));
        btn_TopLeftButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.putExtra("biluok", isbiluOK);
				setResult(RESULT_OK, intent);
				finish();
			}
        	
       });
        ((TextView) this.findViewById(R.id.apptitle)).setText("检查记录");
        
        final EditText danweimingchengEditText = (EditText) findViewById(R.id.danweimingcheng);
        final EditText dizhiEditText = (EditText) findViewById(R.id.dizhi);
        final EditText fuzerenEditText = (EditText) findViewById(R.id.fuzeren);
        final EditText lianxifangshiEditText = (EditText) findViewById(R.id.lianxidianhua);
        final EditText jianduyijianEditText = (EditText) findViewById(R.id.jianduyijian);
        
        if(isweifa){
        	//违法
        	jianduyijianEditText.setText("对于发现的上述问题，请你单位认真对待，抓紧整改。");
        }else{
        	//正常
        	jianduyijianEditText.setText("");
        }
        
        shijianButton = (Button) findViewById(R.id.shijian);
        shijianButton.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// Dialog 1 is built once by onCreateDialog. Before each showing, onPrepareDialog
				// moves the picker to the current mYear, mMonth and mDay.
				showDialog(1);
				updateDateDisplay();
			}

        });
        
        dayinButton = (Button) findViewById(R.id.dayin);
        dayinButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Disabled until the upload, storage or download fails, so repeated taps cannot
				// send the record twice.
				dayinButton.setEnabled(false);
				showProgressDialog();
				// An itemid of "10" fills tuoguan and any other value fills sendjiancha, and both
				// carry the same fields. itemid must be non-null here, since equals is called on
				// it.
				if(itemid.equals("10")){
					tuoguan = new sgySendJizhongshigongshuiData();
					// A null company extra, which onCreate tolerates, sends the typed name.
					tuoguan.unit_name = company != null ? company.unit_name : danweimingchengEditText.getText().toString();
					tuoguan.unit_corperator = fuzerenEditText.getText().toString();
					tuoguan.unit_address = dizhiEditText.getText().toString();
					tuoguan.unit_phone_num = lianxifangshiEditText.getText().toString();
					tuoguan.time = timeString;
					tuoguan.submitid = submitid;
					tuoguan.itemid = itemid;
					tuoguan.jianduyijian = jianduyijianEditText.getText().toString();
					
					tuoguan.dataHandler = sendingHandler;
					tuoguan.RunDataAsync();
				}else{
					//检查
					sendjiancha = new sgySendJizhongshigongshuiData();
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
        
        //获取企业信息
        Intent myIntent = getIntent();
        // This is read after the click listeners are set, which works because those listeners read
        // company and itemid only when tapped.
        company = (singleAddCheckUnits)myIntent.getSerializableExtra("company");
        submitid = (String)GlobalData.getSharedData(this.getApplicationContext(),"submitID");
        itemid = (String)myIntent.getExtras().get("itemid");
        
        // A passed company pre-fills the form and locks the name field, forcing its text black so
        // it stays readable while disabled.
        if (company != null) {
			danweimingchengEditText.setText(company.unit_name);
			danweimingchengEditText.setEnabled(false);
			danweimingchengEditText.setTextColor(0xff000000);
			dizhiEditText.setText(company.unit_address);
			fuzerenEditText.setText(company.unit_corperator);
			lianxifangshiEditText.setText(company.unit_phone_num);
        }
        
        // Seeds the date with today, so the button text and timeString are set before any print
        // tap.
        setDateTime();
	}
	
	//检查单下载
    private Handler handler = new Handler() {
    			
    		@Override
    		public void handleMessage(Message msg) {
    			
    			// Messages are handled only while the handling thread is not interrupted.
    			if(!Thread.currentThread().isInterrupted()){
    				switch(msg.what){
    				// This is the download failure from readdownload. It re-enables printing so
    				// the user can retry, and shows the error text.
    				case -1:
    					String error = msg.getData().getString("error");
    					dayinButton.setEnabled(true);
    					Toast.makeText(JizhongshigongshuiRecordActivty.this, error, Toast.LENGTH_LONG).show();
    					break;
    				case 1:
    					int size = msg.getData().getInt("size");
    					progressBar.setProgress(size);
    					
    					// The percentage is size over max, truncated: 512 of 2048 bytes gives 0.25
    					// and shows 25%.
    					float res = (float)size/(float)progressBar.getMax();
    					int result = (int)(res*100);
    					resultView.setText(String.valueOf(result)+"%");
    					if(progressBar.getMax() == size){
    						Toast.makeText(JizhongshigongshuiRecordActivty.this, "文件下载完成", Toast.LENGTH_LONG).show();
    					}
    					break;
    				// readdownload sends this first, with the total file size, from the same
    				// thread that later sends the what-3 progress messages. The bar's max is
    				// therefore set before progress arrives.
    				case 2:
    					int len = msg.getData().getInt("size");
    					progressBar.setMax(len);
    					break;
    				case 3:
    					int size3 = msg.getData().getInt("size");
    					progressBar.setProgress(size3);
    					
    					float res3 = (float)size3/(float)progressBar.getMax();
    					int result3 = (int)(res3*100);
    					resultView.setText(String.valueOf(result3)+"%");
    					// Completion is detected only when the reported size equals the max
    					// exactly. The file is then opened in an external viewer, the shared
    					// biluOk flag is stored and the screen closes.
    					if(progressBar.getMax() == size3){
    						String pathurl = downer.getFile().getAbsolutePath();
    						OpenFiles openfiles = new OpenFiles();
    			    		Intent intent=openfiles.openFile(pathurl);
    			    		startActivity(intent); 
    			    		
    			    		intent.putExtra("biluok", isbiluOK);
    			    		GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
    						setResult(RESULT_OK, intent);
    						setResult(100, intent);
    			    		
    			    		finish();
    					}
    					break;
    				}
    			}
    			
    			super.handleMessage(msg);
    		}
    	  
    };
    
    //检查单
    private Handler sendingHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			// Dismisses the dialog opened by showProgressDialog, whatever the outcome.
			if(progressDialog != null) { progressDialog.dismiss(); }
			
			// A what of 0 means the upload finished, and any other code is treated as failure.
			if(msg.what == 0) { 
				//数据上传成功
				if(itemid.equals("10")){
					// Only a urldoc starting with "http" counts as success; any other value enables
					// the button again and shows the failure.
					if ( tuoguan.urldoc.startsWith("http")) {
						// The record counts as done as soon as the URL is valid, even if external
						// storage then turns out to be unavailable and no download starts.
						isbiluOK = true;
						GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
						if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
							//下载文件
							//打印url
							docurl = tuoguan.urldoc;
							readdownload(docurl,Environment.getExternalStorageDirectory());
						}else{
							dayinButton.setEnabled(true);
							Toast.makeText(JizhongshigongshuiRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
						}
						Tools.ShowToast(getApplicationContext(),"正在生成打印文件.");
					}else{
						dayinButton.setEnabled(true);
						Tools.ShowToast(getApplicationContext(),"信息打印失败！");
					}
				}else{
					//检查
					if ( sendjiancha.urldoc.startsWith("http")) {
						isbiluOK = true;
						GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
						if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
							//下载文件
							//打印url
							docurl = sendjiancha.urldoc;
							readdownload(docurl,Environment.getExternalStorageDirectory());
						}else{
							dayinButton.setEnabled(true);
							Toast.makeText(JizhongshigongshuiRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
						}
						Tools.ShowToast(getApplicationContext(),"正在生成打印文件.");
					}else{
						dayinButton.setEnabled(true);
						Tools.ShowToast(getApplicationContext(),"信息打印失败！");
					}
				}
				
			}else { 
				//数据上传失败
				dayinButton.setEnabled(true);
				Tools.ShowToast(getApplicationContext(),"信息打印失败！");
			}
			
		}
    	
    };
    /**
     * 开启新线程下载文件
     * path 文件路径
     * saveDir 下载存储文件地址
     */
    public void readdownload(final String path,final File saveDir){
    	// Network work runs off the UI thread. Every result goes back through handler, because
    	// only the UI thread may touch the views.
    	new Thread(new Runnable() {
    		
    		@Override
    		public void run() {
    			try {
    				// Stored in the shared downer field so that handler can locate the saved file
    				// once the download reaches full size.
    				downer = new FileDownloader(JizhongshigongshuiRecordActivty.this, path, saveDir, 3);
    				int len = downer.getFileSize();
    				//将获取到的文件大小传给进度条控件
    				Message msg = new Message();
    				msg.what = 2;
    				msg.getData().putInt("size", len);
    				handler.sendMessage(msg);
    				//开始下载文件
    				downer.download(new DownloadProgressListener(){

    					@Override
    					public void onDownloadSize(int size) {
    						Message msg = new Message();
    						msg.what = 3;
    						msg.getData().putInt("size", size);
    						handler.sendMessage(msg);
    					}
    					
    				});
    			} catch (Exception e) {
    				// Any exception from sizing or downloading becomes a single what -1 message
    				// with fixed text, which re-enables the print button.
    				Message msg = new Message();
    				msg.what = -1;
    				msg.getData().putString("error", "读取文件失败");
    				handler.sendMessage(msg);
    			}
    		}
    	}).start();
    }

	private int mYear, mMonth, mDay;
    private String timeString;
    
	/**
	 * Calendar months are zero-based, so mMonth holds 0 for January and updateDateDisplay adds
	 * one.
	 */
	private void setDateTime() {
		final Calendar c = Calendar.getInstance();

		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		updateDateDisplay();
	}
	
	/**
	 * The button shows a zero-padded date, while timeString, which is the value that gets sent, is
	 * unpadded. For example, mMonth 2 and mDay 5 display as -03-05 but are sent as -3-5.
	 */
	private void updateDateDisplay() {
		shijianButton.setText(new StringBuilder()
		.append(mYear).append("-")
		.append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1))
		.append("-")
		.append((mDay < 10) ? "0" + mDay : mDay));
		
		timeString = mYear + "-" + (mMonth + 1) + "-" + mDay;
	}
	
	/**
	 * Stores the picked date and refreshes both the button text and timeString.
	 */
	private android.app.DatePickerDialog.OnDateSetListener mDateSetListener =
        new android.app.DatePickerDialog.OnDateSetListener() {

            @Override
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
		Dialog dialog = null;
		// Only id 1 builds a dialog; any other id returns null.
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

		default:
			break;
		}
	}
	
	/**
	 * The dialog is cancelable, so the user can dismiss it before sendingHandler does. The later
	 * setTitle call is the one that remains.
	 */
	private void showProgressDialog() {
		progressDialog = progressDialog = Tools.createLoadingDialog(this, "请稍候。。。");
		progressDialog.setTitle("加载");
		
		progressDialog.setTitle("文书制作中");
		progressDialog.setCancelable(true);
		progressDialog.show();
	}
}
