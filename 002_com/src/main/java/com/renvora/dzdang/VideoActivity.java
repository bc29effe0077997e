/*
 * Records a video clip with the device camera into the file named by the caller's fileName extra,
 * and hands its absolute path back to the calling screen. The surface callbacks own the camera:
 * surfaceCreated opens it, surfaceChanged starts a rotated preview, and surfaceDestroyed stops any
 * recording and releases it. The start button unlocks that camera for a MediaRecorder and starts a
 * one-second task that updates the hour, minute and second labels while bool stays true. Stop, OK
 * and surface teardown each clear that flag and release the recorder. OK returns the path with
 * result code 2; discard finishes without setting a result.
 */
package com.renvora.dzdang;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.plat.data.Const;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoActivity extends Activity implements SurfaceHolder.Callback
{
	private Camera camera;
	private SurfaceHolder mSurfaceHolder;
	private SurfaceView mSurfaceview;
	private MediaRecorder mMediaRecorder;
	private Button mVideoStartBtn;
	private Button mVideoStopBtn;
	private Button btn_ok;
	private Button btn_discard;	
	private TextView tv01, tv02, tv03, tv04, tv05;
	/**
	 * Gates the one-second task, which reposts itself only while this is true, so clearing it ends
	 * the ticking at the next run.
	 */
	private boolean bool;
	/**
	 * Elapsed time shown in tv01, tv03 and tv05; the start button does not zero these, so a second
	 * recording in the same screen keeps counting on from the previous total.
	 */
	private int hour = 0;
	private int minute = 0;
	private int second = 0;
	/**
	 * Nothing in this class assigns iTarget, so the result intent carries its default 0.
	 */
	private int iTarget;
	/**
	 * Output path of the current recording; it is set to null when prepare or start fails, and it
	 * is the value the OK button returns.
	 */
	private String videopathString;
	
	private String FileName=null;
	
	private Date today = new Date(System.currentTimeMillis());
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");
		
	private String ImgBaseDir="";
	private String fileName;
	private File mRecVedioPath;
	private File mRecAudioFile;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// This name picks the output file through Tools.getImageFileByName and also names the
		// subfolder made in checkMysoftStage.
		fileName = intent.getStringExtra("fileName");
		// 全屏、无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		// requestWindowFeature must run before any content is set, so the window setup stays above
		// this call.
		setContentView(R.layout.activity_video);
		// 获取各个控件对象

		tv01 = (TextView) this.findViewById(R.id.mediarecorder2_TextView01);
		tv02 = (TextView) this.findViewById(R.id.mediarecorder2_TextView02);
		tv03 = (TextView) this.findViewById(R.id.mediarecorder2_TextView03);
		tv04 = (TextView) this.findViewById(R.id.mediarecorder2_TextView04);
		tv05 = (TextView) this.findViewById(R.id.mediarecorder2_TextView05);
		mVideoStartBtn = (Button) this
				.findViewById(R.id.mediarecorder2_VideoStartBtn);
		mVideoStopBtn = (Button) this
				.findViewById(R.id.mediarecorder2_VideoStopBtn);

		btn_ok = (Button) this.findViewById(R.id.btn_submit);
		btn_discard = (Button) this.findViewById(R.id.btn_discard);
		btn_ok.setOnClickListener(btnOkClickListener);
		btn_discard.setOnClickListener(btnDiscardClickListener);

		// 实例化一个SurfaceView, 监听创建状态来获得相机
		mSurfaceview = (SurfaceView) this
				.findViewById(R.id.mediarecorder2_Surfaceview);
		
		// The time labels stay hidden until a recording has been prepared.
		tv01.setVisibility(View.GONE);
		tv02.setVisibility(View.GONE);
		tv03.setVisibility(View.GONE);
		tv04.setVisibility(View.GONE);
		tv05.setVisibility(View.GONE);

		checkMysoftStage();
		
		SurfaceHolder holder = mSurfaceview.getHolder();
		holder.addCallback(this);
		// Push buffers is the surface type older Android versions need for a camera preview.
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		mVideoStartBtn.setEnabled(true);
		mVideoStopBtn.setEnabled(false);

		mVideoStartBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				
				// Set before prepare so the timer posted below keeps ticking; if prepare throws,
				// the flag is cleared and the timer is not started.
				bool = true;
				
				// A recorder kept from an earlier try is reset to its idle state rather than
				// created again.
				if (mMediaRecorder == null)
				{
					// 创建mediarecorder对象
					mMediaRecorder = new MediaRecorder();
				} else
				{
					mMediaRecorder.reset();
				}
				
				// The camera must be unlocked before MediaRecorder.setCamera can use it; the
				// failure path locks it again. This relies on surfaceCreated having opened the
				// camera.
				camera.unlock();
				mMediaRecorder.setCamera(camera);
				mMediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());

				// 设置录制视频源为Camera(相机)
				mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
			
				mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				mMediaRecorder
						.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
				mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
				mMediaRecorder
						.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

				// 176x144 pixels at 15 frames per second.
				mMediaRecorder.setVideoSize(176, 144);
				mMediaRecorder.setVideoFrameRate(15);
				

				
				File tmpfile = Tools.getImageFileByName(fileName);
					
				videopathString = tmpfile
							.getAbsolutePath();
					// The file is created empty if it does not exist yet; a creation failure is
					// only printed and recording still goes ahead.
					if (!tmpfile.exists())
					{
						try
						{
							tmpfile.createNewFile();
						} catch (IOException e)
						{
							e.printStackTrace();
						}
					}
				
				mMediaRecorder.setOutputFile(tmpfile
						.getAbsolutePath());
				
				try
				{
					// 准备、开始
					mMediaRecorder.prepare();
					tv01.setVisibility(View.VISIBLE);
					tv02.setVisibility(View.VISIBLE);
					tv03.setVisibility(View.VISIBLE);
					tv04.setVisibility(View.VISIBLE);
					tv05.setVisibility(View.VISIBLE);
					// The first tick runs one second after this post.
					handler.postDelayed(task, 1000);
					mMediaRecorder.start();
					mVideoStartBtn.setEnabled(false);
					mVideoStopBtn.setEnabled(true);
				} catch (Exception e)
				{
					bool = false;
					mMediaRecorder.release();
					mMediaRecorder = null;
					camera.lock();
					videopathString = null;
					Log.e("", e.getMessage());
				}

			}
		});


		mVideoStopBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Stop acts only while a recorder exists, then writes the final counts into the
				// labels.
				if (mMediaRecorder != null)
				{
					// 停止
					mMediaRecorder.stop();
					bool = false;
					tv01.setText(format(hour));
					tv03.setText(format(minute));
					tv05.setText(format(second));
					mMediaRecorder.release();
					mMediaRecorder = null;
					mVideoStartBtn.setEnabled(true);
					mVideoStopBtn.setEnabled(false);
				}

			}
		});

	}

	/**
	 * Makes sure the image base folder exists on external storage and records it in ImgBaseDir.
	 * The fileName subfolder is made only when the base folder was just created. Without a card, a
	 * dialog closes the activity.
	 */
	public void checkMysoftStage()
    {
		
		if(Tools.existSDcard())
    	{
			String file_str=Environment.getExternalStorageDirectory().getAbsolutePath();
    		File f_path=new File(file_str);
    		if(f_path.canRead())
    		{
    			File file_Dir = new File(file_str+Const.imageDir);//检查创建目录
    			if(!file_Dir.exists())
    			{
    				file_Dir.mkdir();//创建相机目录
    				File ImgSubDir_FH=new File(file_str+Const.imageDir+"/" + fileName + "/");
    				ImgSubDir_FH.mkdir();//创建编号子目录
    			}
    			ImgBaseDir=file_str+Const.imageDir;
    		}
    	}
    	else
    	{
    		new AlertDialog.Builder(this)
            .setMessage("检查到没有存储卡,请插入手机存储卡再开启本应用")
            .setPositiveButton("确定",new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					VideoActivity.this.finish();
				}
			})
            .show();
    	}
}

	// SurfaceHolder.Callback必须实现的三个方法
	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		mSurfaceHolder = holder;

		// 获取camera对象
		camera = Camera.open();
		if (camera != null)
		{
			// The parameters are read and written back unchanged.
			Camera.Parameters parameters = camera.getParameters();
			camera.setParameters(parameters);
		} else
		{
			Toast.makeText(getApplicationContext(), "Camera not available!",
					Toast.LENGTH_LONG).show();
			finish();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height)
	{
		mSurfaceHolder = holder;

		// Rotates the preview 90 degrees so it shows upright in portrait.
		camera.setDisplayOrientation(90);
		try
		{
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (IOException e)
		{
			e.printStackTrace();
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		// stop throws a RuntimeException when nothing was captured, so it is caught here and the
		// recorder is still released.
		if (mMediaRecorder != null)
		{
			bool = false;
			try
			{
				mMediaRecorder.stop();
			} catch (RuntimeException e)
			{
				e.printStackTrace();
			}
			mMediaRecorder.release();
			mMediaRecorder = null;
			mVideoStartBtn.setEnabled(true);
			mVideoStopBtn.setEnabled(false);
		}
		// 释放摄像头
		camera.stopPreview();
		camera.release();
		camera = null;
		mSurfaceview = null;
		mSurfaceHolder = null;
		mMediaRecorder = null;
	}

	private View.OnClickListener btnOkClickListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			
			// With no active recorder, either nothing was recorded or it was already stopped; a
			// stopped recording's path is still returned.
			if (mMediaRecorder == null)
			{
				if (videopathString != null)
				{
					Intent intent = new Intent();
					intent.setClass(VideoActivity.this, DacjCollectActivity.class);
					intent.putExtra("iTarget", iTarget);
					intent.putExtra("videoPath", videopathString);
					setResult(2, intent);
				}
				finish();
			}else
			{
				// A recording still running is stopped first, so the file is complete before its
				// path is returned.
				mMediaRecorder.stop();
				bool = false;
				tv01.setText(format(hour));
				tv03.setText(format(minute));
				tv05.setText(format(second));
				mMediaRecorder.release();
				mMediaRecorder = null;
				
				// 点确定返回文件路径
				Intent intent = new Intent();
				intent.setClass(VideoActivity.this, DacjCollectActivity.class);
				intent.putExtra("iTarget", iTarget);
				intent.putExtra("videoPath", videopathString);
				setResult(2, intent);
				finish();
			}
			
		}
	};
	private View.OnClickListener btnDiscardClickListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			
			finish();
		}

	};

	/**
	 * Zero-pads one-digit values, for example 7 gives "07" and 12 stays "12".
	 */
	public String format(int i) {
		String s = i + "";
		if (s.length() == 1) {
			s = "0" + s;
		}
		return s;
	}
	/**
	 * Created with the activity on the main thread, so task runs there and may update the views.
	 */
	private Handler handler = new Handler();
	private Runnable task = new Runnable()
	{
		public void run()
		{
			// The next tick is posted before counting, so the count continues while bool holds.
			if (bool)
				handler.postDelayed(this, 1000);
			else
				return;
			second++;
			if (second < 60)
			{
				tv05.setText(format(second));
			} else if (second < 3600)
			{
				// Once second reaches 60 it is folded into minute and reset, e.g. 60 adds one
				// minute, second 0; a full 60 minutes is folded into hour the same way.
				minute += second / 60;
				second = second % 60;
				if (minute >= 60)
				{
					hour += minute / 60;
					minute = minute % 60;
					tv01.setText(format(hour));
				}
				
				tv03.setText(format(minute));
				tv05.setText(format(second));
			} else
			{
				// Splits a total second count into parts, for example 3725 gives 1 hour, 2 minutes
				// and 5 seconds.
				hour = second / 3600;
				minute = second % 3600 / 60;
				second = second % 3600 % 60;
				tv01.setText(format(hour));
				tv03.setText(format(minute));
				tv05.setText(format(second));

			}
		}
	};
	
	/**
	 * Returns true if the folder exists or mkdir creates it. mkdir makes only the last path part,
	 * so it fails when the parent is missing.
	 */
	boolean isFolderExists(String strFolder)
    {
        File file = new File(strFolder);

        if (!file.exists())
        {
            if (file.mkdir())
            {
                return true;
            }
            else
                return false;
        }
        return true;
    }
}
