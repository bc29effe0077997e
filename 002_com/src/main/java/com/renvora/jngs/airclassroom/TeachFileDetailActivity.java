/*
 * Shows one teaching file's details and lets the user open or re-download it. onCreate wires the
 * views and starts GetFileDetail, whose worker thread posts the loaded record to giHandler, which
 * stores fileInfo and fills the text views through setFileInfo. The chakan button opens an
 * existing local copy or starts readdownload_zygx; the chongshi button deletes any local copy
 * first and starts readdownload_chongshi_zygx. Each download thread sends the total size and
 * progress as messages to its own handler. That handler drives the shared progress bar, percentage
 * text and chakan label, and opens the file once progress reaches the total.
 */
package com.renvora.jngs.airclassroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.plat.util.DownloadProgressListener;
import com.renvora.plat.util.FileDownloader;
import com.renvora.plat.util.OpenFiles;
import com.renvora.plat.util.StringUtils;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;

import java.io.File;
import java.util.ArrayList;

public class TeachFileDetailActivity extends Activity{
	private static String LogTag="TeachFileDetailActivity";
	/**
	 * Null until giHandler receives a successful result; both click handlers check it before use.
	 */
	private singleTeachFileInfo fileInfo;
	private ArrayList<singleTeachFileInfo> arrTeachFileInfos;
	/**
	 * Assigned on the download worker thread and read by wenjianxiazaihandler_zygx when the
	 * download completes, to find the saved file.
	 */
	private FileDownloader downer_zygx;
	/**
	 * Same role as downer_zygx, for downloads started by chongshi.
	 */
	private FileDownloader downer_chongshi_zygx;
	private ProgressBar xiazaijindu;
	/**
	 * Set from the "fileid" intent extra in onCreate and read later by the GetFileDetail worker
	 * thread.
	 */
	private String FileID="";
	private TextView tv_title,tv_file_name,tv_load_time,tv_file_remark,tv_file_path,resultView;
	private RelativeLayout kongbai;
	private Button chakan,chongshi;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		setContentView(R.layout.activity_teach_file_detail);
	    xiazaijindu=(ProgressBar) findViewById(R.id.xiazaijindu);
	    // This max of 100 holds until a download sends its real size in message 2.
	    xiazaijindu.setMax(100);

		FileID = intent.getStringExtra("fileid"); 

		resultView = (TextView)findViewById(R.id.resultView);
		tv_file_name = (TextView)findViewById(R.id.tv_file_name);
		tv_load_time = (TextView) findViewById(R.id.tv_load_time);
		tv_file_remark = (TextView) findViewById(R.id.tv_file_remark);
		tv_file_path = (TextView) findViewById(R.id.tv_file_path);
		kongbai = (RelativeLayout) findViewById(R.id.kongbai);
		chakan = (Button) findViewById(R.id.chakan);
		chongshi = (Button) findViewById(R.id.chongshi);

		// Runs on a background thread. Until giHandler stores fileInfo, it is null, so tapping
		// chakan or chongshi that early does nothing.
		GetFileDetail(FileID);
		
		kongbai.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		
		chakan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(fileInfo==null){
					return;
				}
				String path =StringUtils.utf8Encode(fileInfo.position);//处理下路径中的中文不然打不开啊
				
				if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){//如果SDCard是存在并且可读写的
					// fileIsExists compares only the name after the last '/', so any local file
					// with the same name counts as already downloaded.
					if(!fileIsExists(path)){
						chakan.setText("下载中...");
						readdownload_zygx(path, Tools.getApplicationWorkDirectory());
					}else{
						// Resolves the local copy by its bare name, e.g. ".../docs/plan.doc" gives
						// "plan.doc".
						String pathurl =Tools.getImageFileByName(path.substring(path.lastIndexOf('/') + 1)).getAbsolutePath();//获得该文件
						Intent intent2 =OpenFiles.openFile(pathurl);
						startActivity(intent2);
					}
				} else {
					Toast.makeText(TeachFileDetailActivity.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
				}
			}
		});
		chongshi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(fileInfo==null){
					return;
				}
				 // Resetting to zero makes the bar restart from empty even if setFileInfo had
				 // shown 100%.
				 xiazaijindu.setProgress(0);
				String path =StringUtils.utf8Encode(fileInfo.position);//处理下路径中的中文不然打不开啊
				
				if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){//如果SDCard是存在并且可读写的
					// An existing local copy must be deleted before re-downloading; if delete
					// returns false, nothing is downloaded and the label is left unchanged.
					if(fileIsExists(path)){
						if(delete(path)){
							chakan.setText("下载中...");
							readdownload_chongshi_zygx(path, Tools.getApplicationWorkDirectory());
						}
					}else{
						chakan.setText("下载中...");
						readdownload_chongshi_zygx(path, Tools.getApplicationWorkDirectory());
					}
				} else {
					Toast.makeText(TeachFileDetailActivity.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
				}
			}
		});
	}
	/**
	 * Runs on the main thread. Message 2 sets the bar's max to the file size, and message 3
	 * carries the bytes downloaded so far. The percentage is size over max, e.g. 1024 of 4096
	 * bytes gives 0.25 and shows 25%. Message -1 shows the error text.
	 */
	private Handler wenjianxiazaihandler_zygx =  new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(!Thread.currentThread().isInterrupted()){
				switch (msg.what) {
				case 1:
					int size = msg.getData().getInt("size");//size为已经下载的字节数
					xiazaijindu.setProgress(size);
					float num = (float)size/(float)xiazaijindu.getMax();
					int result = (int)(num * 100);//算出下载百分比
					    resultView.setText(result + "%");
					if(xiazaijindu.getMax() == size){
						Tools.ShowToast("文件下载成功！");
					}
					break;
				case -1:
					String error = msg.getData().getString("error");
					Tools.ShowToast(error);
					break;
				case 2:
					int len = msg.getData().getInt("size");
					xiazaijindu.setMax(len);
					break;
				case 3:
					int size1 = msg.getData().getInt("size");
					xiazaijindu.setProgress(size1);
					float num1 = (float)size1/(float)xiazaijindu.getMax();
					int result1 = (int)(num1 * 100);
					resultView.setText(result1 + "%");
					// The file is opened only when a progress value equals the max exactly, so
					// completion depends on the last report matching the size sent in message 2.
					if(xiazaijindu.getMax() == size1){
						String pathurl =downer_zygx.getFile().getAbsolutePath();//获得该文件
						OpenFiles openFile=new OpenFiles();
						Intent intent =OpenFiles.openFile(pathurl);
						startActivity(intent);
						chakan.setText("查看");chakan.setTextSize(18);
					}
					break;
				}
			}
			super.handleMessage(msg);
		}
	};
	/**
	 * Same message handling as wenjianxiazaihandler_zygx, but on completion it opens the file held
	 * by downer_chongshi_zygx.
	 */
	private Handler wenjianxiazaihandler_chongshi_zygx =  new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(!Thread.currentThread().isInterrupted()){
				switch (msg.what) {
				case 1:
					int size = msg.getData().getInt("size");//size为已经下载的字节数
					xiazaijindu.setProgress(size);
					float num = (float)size/(float)xiazaijindu.getMax();
					int result = (int)(num * 100);//算出下载百分比
					    resultView.setText(result + "%");
					if(xiazaijindu.getMax() == size){
						Tools.ShowToast("文件下载成功！");
					}
					break;
				case -1:
					String error = msg.getData().getString("error");
					Tools.ShowToast(error);
					break;
				case 2:
					int len = msg.getData().getInt("size");
					xiazaijindu.setMax(len);
					break;
				case 3:
					int size1 = msg.getData().getInt("size");
					xiazaijindu.setProgress(size1);
					float num1 = (float)size1/(float)xiazaijindu.getMax();
					int result1 = (int)(num1 * 100);
					resultView.setText(result1 + "%");
					if(xiazaijindu.getMax() == size1){
						String pathurl =downer_chongshi_zygx.getFile().getAbsolutePath();//获得该文件
						OpenFiles openFile=new OpenFiles();
						Intent intent =OpenFiles.openFile(pathurl);
						startActivity(intent);
						chakan.setText("查看");chakan.setTextSize(18);
					}
					break;
				}
			}
			super.handleMessage(msg);
		}
	};
	/**
	 * Starts a worker thread that creates the downloader for path into saveDir, sends the total
	 * size, then downloads while forwarding each progress callback. Message 2 is sent from the
	 * same thread before download starts, so the handler sets the max before any message 3
	 * arrives.
	 */
	public  void readdownload_zygx(final String path,final File saveDir) {
    	new Thread(new Runnable() {
            @Override  
            public void run() {  
                try {  
                   downer_zygx=new FileDownloader(TeachFileDetailActivity.this, path, saveDir,1);
                   int len=downer_zygx.getFileSize();
                   Message msg = new Message();
					msg.what = 2;
					msg.getData().putInt("size", len);
					wenjianxiazaihandler_zygx.sendMessage(msg);
                   downer_zygx.download(new DownloadProgressListener(){
						@Override
						public void onDownloadSize(int size) {
							Message msg = new Message();
							msg.what = 3;
							msg.getData().putInt("size", size);
							wenjianxiazaihandler_zygx.sendMessage(msg);
						}
                   });
                } catch (Exception e) {  
                   // Any exception, from the constructor, the size lookup or the download, becomes
                   // one message -1 with a fixed error text.
                   Message msg = new Message();  
                   msg.what = -1;  
                   msg.getData().putString("error", "文件读取失败");  
                   wenjianxiazaihandler_zygx.sendMessage(msg);
                }  
            }  
         }).start();
    }
	/**
	 * Mirrors readdownload_zygx, but stores its downloader in downer_chongshi_zygx and reports to
	 * wenjianxiazaihandler_chongshi_zygx, so each button's downloads keep their own downloader
	 * reference.
	 */
	public  void readdownload_chongshi_zygx(final String path,final File saveDir) {
    	new Thread(new Runnable() {
            @Override  
            public void run() {  
                try {  
                   downer_chongshi_zygx=new FileDownloader(TeachFileDetailActivity.this, path, saveDir,1);
                   int len=downer_chongshi_zygx.getFileSize();
                   Message msg = new Message();
					msg.what = 2;
					msg.getData().putInt("size", len);
					wenjianxiazaihandler_chongshi_zygx.sendMessage(msg);
                   downer_chongshi_zygx.download(new DownloadProgressListener(){
						@Override
						public void onDownloadSize(int size) {
							Message msg = new Message();
							msg.what = 3;
							msg.getData().putInt("size", size);
							wenjianxiazaihandler_chongshi_zygx.sendMessage(msg);
						}
                   });
                } catch (Exception e) {  
                   Message msg = new Message();  
                   msg.what = -1;  
                   msg.getData().putString("error", "文件读取失败");  
                   wenjianxiazaihandler_chongshi_zygx.sendMessage(msg);
                }  
            }  
         }).start();
    }

	/**
	 * Runs sgyGetFileDetail.RunData on a worker thread with the activity's FileID field. It posts
	 * what 0 with retFileInfo to giHandler on success, or what 1 on failure.
	 */
	public void GetFileDetail(final String fileID){
		Log.d(LogTag,"启动获取文件信息线程");
		new Thread(new Runnable() {
			@Override
			public void run() {
				//实例化获取消息
				sgyGetFileDetail gfd=new sgyGetFileDetail();
				gfd.fileID=FileID;
				boolean bRet=gfd.RunData();
				// obtainMessage binds the message to giHandler, so sendToTarget delivers it on the
				// main thread where the views can be touched.
				Message msg = giHandler.obtainMessage();
				if(bRet){
					msg.what=0;
					msg.obj=gfd.retFileInfo;
				}else{
					msg.what=1;
				}
				msg.sendToTarget();
			}
		}).start();
	}

	private Handler giHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0://获取文件信息成功
					// A successful result whose record is null still replaces fileInfo. fileInfo
					// stays null, so the buttons do nothing and the views stay empty.
					fileInfo=(singleTeachFileInfo)msg.obj;
					if(fileInfo!=null) {
						setFileInfo(fileInfo);
					}
					break;
				case 1://文件信息获取失败
					Tools.ShowToast("文件获取失败，请重试！");
					// A failed lookup closes the screen after the toast.
					finish();
					break;
				default:
					Log.d(LogTag,"文件数据获取失败");
					break;
			}
		}
	};


	/**
	 * Fills the text views from the record and shows 100% when a local copy with the same file
	 * name already exists. An exception from that check is ignored and leaves the bar as it was.
	 */
	public void setFileInfo(singleTeachFileInfo fileinfo){
		tv_file_name.setText(fileinfo.filename);
		tv_load_time.setText(fileinfo.loadtime);
		tv_file_remark.setText(fileinfo.remark);
		tv_file_path.setText(fileinfo.position);
		String path =StringUtils.utf8Encode(fileinfo.position);//处理下路径中的中文不然打不开啊
		try {
			if(fileIsExists(path)){
				xiazaijindu.setMax(100);
				xiazaijindu.setProgress(100);
				resultView.setText("100%");
			}
		} catch (Exception e) {
		}
	}
	/**
	 * Returns true only if Tools.getImageFileByName gives an existing file for the name after the
	 * last '/'. With no '/', lastIndexOf gives -1 and the whole string is used. Any exception
	 * yields false.
	 */
	public  boolean fileIsExists(String filename){
        try{
                File f=Tools.getImageFileByName(filename.substring(filename.lastIndexOf('/') + 1));
                if(!f.exists())
                {
                        return false;
                }

        }catch (Exception e) {
                return false;
        }
        return true;
	}
	/**
	 * Looks up the local file by the same bare-name rule as fileIsExists. It returns false for a
	 * null result, a missing file or a directory; otherwise it returns File.delete's result.
	 */
	public  boolean delete(String lujing) { 
	    File f=Tools.getImageFileByName(lujing.substring(lujing.lastIndexOf('/') + 1));
	    if (f == null || !f.exists() || f.isDirectory())
	      return false; 
	    return f.delete(); 
	} 

}
