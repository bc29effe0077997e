/*
 * Shows chat-log rows in a list and can download a file in the background while reporting
 * progress. getView fills each cached row from the singlehistoryItem list handed in by the owner.
 * readdownload runs a FileDownloader on its own thread and posts size messages to handler, which
 * drives a standalone horizontal ProgressBar and opens the file once the reported size reaches the
 * total.
 */
package com.renvora.jngs.qunliaojilu;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.util.DownloadProgressListener;
import com.renvora.plat.util.FileDownloader;
import com.renvora.plat.util.OpenFiles;
import com.renvora.shichangjianguan_new.R;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;

public class historyAdatpter extends CustomListViewAdatpter {
	/**
	 * Held by reference, not copied, so the owner's later changes to the same list show up after
	 * notifyDataSetChanged.
	 */
	public  ArrayList<singlehistoryItem> datas;

	public historyAdatpter(Context context) {
		super(context);
	}
	public historyAdatpter(Context context,
			ArrayList<singlehistoryItem> listDatas) {
		super(context);
		datas = listDatas;
	}
	@Override
	public int getCount() {
		return datas.size();
	}
	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}
	@Override
	public long getItemId(int position) {
		return super.getItemId(position);
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Rows are cached per position, so each position is inflated once and later calls only
		// rebind its text.
		View v = getCacheView(position);
		 singlehistoryItem sjdData = datas.get(position);
		if (v == null) {
			v = inflater.inflate(R.layout.qunliaohistory_item, null);
			addToCache(position, v);
		}
		TextView content_notice = (TextView)v.findViewById(R.id.content_notice);	
		content_notice.setText(sjdData.body_msg);
		if(sjdData.body_type.contains("txt")){			
		}
		// For audio and image messages the URL replaces the message text; e.g. body_type "img"
		// shows body_url, while "txt" keeps body_msg.
		if(sjdData.body_type.contains("audio")){
			content_notice.setText(sjdData.body_url);
		}
		if(sjdData.body_type.contains("img")){
			content_notice.setText(sjdData.body_url);
		}
		
        ProgressBar progressBar=(ProgressBar)v.findViewById(R.id.progressBar1);
        progressBar.setVisibility(View.GONE);	
        TextView name =(TextView)v.findViewById(R.id.name);
        TextView time =(TextView)v.findViewById(R.id.time);
		// timestamp must be a decimal count of milliseconds; anything else makes parseLong throw
		// out of getView.
		long timeMillis =  Long.parseLong(sjdData.timestamp);
		name.setText(sjdData.fromName);
		time.setText(surplusLongToStrng(timeMillis));
	 return v;
	}
	   /**
	    * Separate from the progressBar1 view in each row, which getView hides; only the handler
	    * below drives this one.
	    */
	   public ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
       /**
        * Formats in the device's default time zone as year-month-day and 24-hour time; e.g. 1000
        * ms after the epoch in a UTC zone gives 1970-01-01 00:00:01.
        */
       public static String surplusLongToStrng(long timeMillis){
    	    Date date = new Date(timeMillis);
    	    GregorianCalendar gc = new GregorianCalendar();
    	    gc.setTime(date);
    	    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	    String format3 = format.format(gc.getTime());
    	    System.out.println(format3);
    	    return format3;
    	}
       /**
        * Created on the thread that builds the adapter, so messages from the download thread are
        * handled there. Codes: 2 sets the total, 1 and 3 report the size so far, -1 carries an
        * error text.
        */
       private Handler handler = new Handler(){
			public void handleMessage(android.os.Message msg) {
				if(!Thread.currentThread().isInterrupted()){
					switch (msg.what) {
					case 1:
						int size = msg.getData().getInt("size");
						  progressBar.setProgress(size);
						  float res =  (float)size / (float) progressBar.getMax(); 
						  int progress = (int)(res * 100); 
						if(progressBar.getMax()==size){
							Toast.makeText(context, "文件下载完成", Toast.LENGTH_LONG).show(); 
						}
						break;
					case 2:
						int fileSize = msg.getData().getInt("size");
						progressBar.setMax(fileSize);
						break;
					case 3:
						int size1 = msg.getData().getInt("size");
						progressBar.setProgress(size1);
						float res1 = (float)size1 / (float) progressBar.getMax(); 
						int progress1 = (int)(res1 * 100); 
						// Reaching the total on code 3 opens the finished file through the intent
						// OpenFiles builds for its path.
						if(progressBar.getMax()==size1){
							String pathurl =downer.getFile().getAbsolutePath();//获取下载完文件的路径  
							 OpenFiles op = new OpenFiles();
			                    Intent intent = op.openFile(pathurl);  
			                     context.startActivity(intent);  
			                   
						}
						break;
					case -1:
						String error = msg.getData().getString("error");
						Toast.makeText(context, error, Toast.LENGTH_LONG).show();  
						break;
					}
				}
				super.handleMessage(msg);
			}
       };
       public FileDownloader downer;
       /**
        * The worker posts the file length first (code 2) so the bar has its maximum before
        * progress (code 3) arrives; a failure anywhere, including building the downloader, posts
        * code -1.
        */
       public void readdownload(final String  path, final File saveDir) {				
    		new Thread(new Runnable() {
    			public void run() {
    				try {
    					// 实例化一个文件下载器
    					
    
    					downer = new FileDownloader(context,path, saveDir, 3);
    					
    					// 获得文件的长度
    					int fileSize = downer.getFileSize();


    					
    					Message msg = new Message();
    					msg.what = 2;
    					msg.getData().putInt("size", fileSize);
    					handler.sendMessage(msg);
    					
    					// 开始下载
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
    					msg.getData().putString("error", "文件读取失败");
    					handler.sendMessage(msg);
    				}
    			}
    		}).start();
    	}
}
