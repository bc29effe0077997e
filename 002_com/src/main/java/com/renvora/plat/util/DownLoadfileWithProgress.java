/*
 * Downloads a file to local storage while showing progress in a ProgressBar and a TextView.
 * doInBackground maps the URL to a local file and reuses it if present. Otherwise it streams an
 * HTTP GET into the file, counting bytes in iprogress against the length in iLen and publishing
 * progress. onProgressUpdate turns these counters into bar values and a percentage, and
 * onPostExecute posts a message with arg1 = 1 to the public handler.
 */
package com.renvora.plat.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadfileWithProgress extends DownLoadRollingPicTask
{
	private ProgressBar progressBar;
	private TextView textView;
	protected int  iLen=0;
	protected int  iprogress=0;
	public android.os.Handler handler = new android.os.Handler();
	
	public DownLoadfileWithProgress(Context parentActivity, String picUrlString,
			ImageView ivImageView,ProgressBar progressbar,TextView textview)
	{
		super(parentActivity, picUrlString, ivImageView);
		this.progressBar=progressbar;
		this.textView=textview;
	}

	
	@Override
	protected       File     doInBackground(String... params) {
		File uRetUri=null;		
		if(urlString!=null){			
			String fileName="";
		   if(urlString!=null&&urlString.length()!=0){
			   // The name is everything after the last "=", e.g. "get?name=a.jpg" gives "a.jpg";
			   // without "=" lastIndexOf returns -1, so the whole string is used.
			   fileName=urlString.substring(urlString.lastIndexOf("=")+1);
		   }
		 	File imgfile;
	
			imgfile=Tools.getImageFileByName(fileName);
			
			if(imgfile==null) return uRetUri;
			
			// An existing file is returned without any request, so a cached file is not downloaded
			// again.
			if(imgfile.exists()||imgfile.isDirectory()){ //已存在则直接使用
				uRetUri=imgfile;
			}else{
				//httpget
		   try
		   {
				URL url=new URL(urlString);   //创建URL对象
				
		        HttpURLConnection conn_mail=(HttpURLConnection)url.openConnection();//打开URL连接
		    	//获取连接
		    	conn_mail.setConnectTimeout(5000); //设置超时的时间为5000毫秒
		    	conn_mail.setRequestMethod("GET"); //设置请求方法为GET提交方式
		    	conn_mail.setDoInput(true); //打开向服务器读取数据的属性
		    	
		    	// Any status other than 200 writes no file and returns null.
		    	if(conn_mail.getResponseCode()==HttpURLConnection.HTTP_OK){
		    		iLen = conn_mail.getContentLength();
		    		InputStream is=conn_mail.getInputStream(); //打开输入流
		    		FileOutputStream os=null;
		    		try {
		    		os=new FileOutputStream(imgfile); //创建文件输出流
		    		byte[] buffer=new byte[1024]; //设置缓冲区大小为1024字节
		    		int len=0;
		    		while ((len=is.read(buffer))!=-1) {
		    			os.write(buffer,0,len);
		    			 iprogress+=len;
		    			 publishProgress(this.progressBar);

	    			}
		    		} finally {
		    			// The nested finally blocks close input, then output, then disconnect,
		    			// each running even if the one before throws.
		    			try { is.close(); } finally { //关闭输入流
		    				try { if(os!=null) os.close(); } finally { //关闭输出流
		    					conn_mail.disconnect();
		    				}
		    			}
		    		}
		    		uRetUri=imgfile;
		    	}
		    		
		    	}
				catch(Exception e){
					// Deletes a partly written file so the exists check will not later take it as
					// cached.
					if(imgfile.exists())
						imgfile.delete();
					Log.e(LogTag, e.getMessage());
				}
		   }
		}
		
		return uRetUri;
	}
	
	 protected void onPostExecute(File result) {
		 Message msg=new Message();
		 msg.arg1=1;
		 handler.sendMessage(msg);
	 }
	 
	 protected void onPreExecute() {
		 super.onPreExecute();
	 }

	 
	 protected void onProgressUpdate(View... pro) {
		//更新进度条
		 if(progressBar!=null)
		 {
			 ((ProgressBar)pro[0]).setMax(iLen);
			 ((ProgressBar)pro[0]).setProgress(iprogress); 
			 
			 // Multiplies as long to avoid int overflow, e.g. 512 of 2048 bytes gives 25; an
			 // unknown length of -1 gives 0.
			 int percent = iLen > 0 ? (int) ((long) iprogress * 100 / iLen) : 0;
			 textView.setText(new StringBuilder(String.valueOf(percent)).append("%").toString());
		 }
	 }
	 
	@Override
	protected void onCancelled() {		
		super.onCancelled();
	}


	
}
