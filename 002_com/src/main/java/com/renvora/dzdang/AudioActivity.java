/*
 * Records an audio clip to a file derived from the caller's "fileName" extra, plays it back, and
 * returns its path to the caller. onCreate wires a button and its layout to each of start and stop
 * recording, plus play, stop-play, save and discard, then checks external storage. The listeners
 * share state: mRecorder and mPlayer are null when idle, audiopathString is set when recording
 * starts, and the prompt text doubles as the recording-in-progress flag. Save stops any live
 * recording before returning the path; onDestroy releases any live recorder.
 */
package com.renvora.dzdang;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvora.plat.data.Const;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

// 项目用的录音界面

public class AudioActivity extends Activity {
	private static final String LOG_TAG = "AudioRecordTest";
	private String FileName = null;
	private String fileName;
	private MediaPlayer mPlayer = null;
	private MediaRecorder mRecorder = null;
	private Date today = new Date(System.currentTimeMillis());
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");
	private Chronometer timer;
	private LinearLayout startRecord, stopRecord, startPlay, stopPlay,
			btn_ok, btn_discard;
	private TextView tishi;
	private ImageView kaishi, weikaishi;
	/**
	 * Absolute path of the file last recorded to; null until a recording starts, and returned as
	 * audioPath on save.
	 */
	private String audiopathString;
	private String ImgBaseDir = "";
	private int iTarget;
	private Button kaishiluzhi, tingzhiluzhi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audio);
		Intent intent = getIntent();
		kaishi = (ImageView) findViewById(R.id.kaishi);
		weikaishi = (ImageView) findViewById(R.id.weikaishi);
		tishi = (TextView) findViewById(R.id.luyintishi);
		fileName = intent.getStringExtra("fileName");
		btn_ok = (LinearLayout) findViewById(R.id.baocun);
		btn_discard = (LinearLayout) findViewById(R.id.shanchu);
		btn_ok.setOnClickListener(btnOkClickListener);
		btn_discard.setOnClickListener(btnDiscardClickListener);
		timer = (Chronometer) findViewById(R.id.chronometer);
		// The chronometer counts from this base; each start and stop resets it to the current
		// time, so the display begins at zero.
		timer.setBase(SystemClock.elapsedRealtime());
		// 开始录音
		startRecord = (LinearLayout) findViewById(R.id.kaishiluzhi);
		// The button and its enclosing layout each get their own listener instance; the listeners
		// hold no state, so either tap behaves the same.
		kaishiluzhi = (Button) findViewById(R.id.startRecord);
		kaishiluzhi.setOnClickListener(new startRecordListener());
		startRecord.setOnClickListener(new startRecordListener());
		// 停止录音
		stopRecord = (LinearLayout) findViewById(R.id.tingzhiluzhi);
		tingzhiluzhi = (Button) findViewById(R.id.stopRecord);
		tingzhiluzhi.setOnClickListener(new stopRecordListener());
		stopRecord.setOnClickListener(new stopRecordListener());
		// 播放录音
		startPlay = (LinearLayout) findViewById(R.id.kaishibofang);
		startPlay.setOnClickListener(new startPlayListener());
		stopPlay = (LinearLayout) findViewById(R.id.tingzhibofang);
		stopPlay.setOnClickListener(new stopPlayListener());
		// 判断内存卡是否存在
		checkMysoftStage();
	}

	@Override
	protected void onDestroy() {
		// A recording still running when the screen goes (discard, back) is stopped and its
		// recorder released, so the microphone and the file are not held.
		if (mRecorder != null) {
			try {
				mRecorder.stop();
			} catch (RuntimeException e) {
				Log.e(LOG_TAG, "stop() failed");
			}
			mRecorder.release();
			mRecorder = null;
		}
		super.onDestroy();
	}

	private View.OnClickListener btnOkClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// A recording still running is stopped first, so the file handed back is complete
			// when the caller reads it.
			if (mRecorder != null) {
				new stopRecordListener().onClick(v);
			}
			Intent intent = new Intent();
			intent.setClass(AudioActivity.this, DacjCollectActivity.class);
			// 写入返回参数
			intent.putExtra("iTarget", iTarget);
			intent.putExtra("audioPath", audiopathString);
			// Result code 1 plus the iTarget and audioPath extras are delivered to the activity
			// that started this one for a result.
			AudioActivity.this.setResult(1, intent);
			AudioActivity.this.finish();
		
		}
	};

	private View.OnClickListener btnDiscardClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			AudioActivity.this.finish();
		}
	};

	/**
	 * Requires external storage. If it is present and readable, this makes sure the app directory
	 * exists and sets ImgBaseDir to it; the subfolder named after fileName is created only when
	 * the app directory itself was just created. With no card, a dialog is shown and its OK button
	 * closes the screen.
	 */
	public void checkMysoftStage() {
		if (Tools.existSDcard()) {
			// 若有SD卡
			String file_str = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
			File f = new File(file_str);
			if (f.canRead() == true) {
				// 创建软件目录
				File napa_file = new File(file_str + Const.imageDir);
				if (!napa_file.exists()) {
					// 新建软件的主目录
					napa_file.mkdir();
					// 新建以文件名命名的子目录
					File todayFolder = new File(file_str + Const.imageDir + "/" + fileName + "/");
					todayFolder.mkdir();
				}
				ImgBaseDir = file_str + Const.imageDir;
			}
		} else {
			new AlertDialog.Builder(this)
					.setMessage("检查到没有存储卡,请插入手机存储卡再开启本应用")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialoginterface,
								int i) {
							AudioActivity.this.finish();
						}
					}).show();

		}
	}

	/**
	 * Returns true if the folder already exists or mkdir creates it, and false when mkdir fails,
	 * for example when a parent is missing, since mkdir creates only one level.
	 */
	boolean isFolderExists(String strFolder) {
		File file = new File(strFolder);

		if (!file.exists()) {
			if (file.mkdir()) {
				return true;
			} else
				return false;
		}
		return true;
	}

	class startPlayListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Any exception from setting the source, preparing or starting is caught and at most
			// logged, including one from a path that was never set; the timer has already started
			// by then.
			timer.setBase(SystemClock.elapsedRealtime());
			timer.start();
			mPlayer = new MediaPlayer();
			try {

				mPlayer.setDataSource(audiopathString);
				mPlayer.prepare();
				mPlayer.start();
			} catch (IOException e) {
				Log.e(LOG_TAG, "播放失败");
			} catch (Exception e) {
			}

		}

	}

	class startRecordListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// While the prompt shows the in-progress text, a second tap only shows a toast, so a
			// live recorder is never replaced.
			if (tishi.getText().toString().equals("正在录音")) {
				Tools.ShowToast(AudioActivity.this, "录音中，请不要重复点击");
				return;
			}
			timer.setBase(SystemClock.elapsedRealtime());
			timer.start();
			tishi.setText("正在录音");
			kaishi.setVisibility(ImageView.VISIBLE);
			weikaishi.setVisibility(ImageView.GONE);
			mRecorder = new MediaRecorder();
			mRecorder.setAudioSource(0);
			mRecorder.setOutputFormat(0);
			// The output file comes from the helper keyed by fileName and is created empty if
			// absent; a failure to create it is only logged before the recorder is pointed at its
			// path.
			File tmpfile = Tools.getImageFileByName(fileName);
			if (!tmpfile.exists()) {
				try {
					tmpfile.createNewFile();
				} catch (IOException e) {
					Log.e(LOG_TAG, e.getMessage());
				}
			}
			mRecorder.setOutputFile(tmpfile.getAbsolutePath());
			audiopathString = tmpfile.getAbsolutePath();
			mRecorder.setAudioEncoder(0);

			// A recorder that fails to prepare or start (storage unwritable, microphone busy) is
			// released and the screen shows the recording as failed.
			try {
				mRecorder.prepare();
				mRecorder.start();
			} catch (IOException | RuntimeException e) {
				Log.e(LOG_TAG, "prepare() or start() failed");
				mRecorder.release();
				mRecorder = null;
				// The stop listener resets the timer and icons. mRecorder is already null, so it
				// skips stop and release, and the failure text then overwrites its completion
				// text.
				new stopRecordListener().onClick(v);
				tishi.setText("录音失败");
			}

		}

	}

	class stopRecordListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			tishi.setText("录音完成");
			kaishi.setVisibility(ImageView.GONE);
			weikaishi.setVisibility(ImageView.VISIBLE);
			timer.stop();
			timer.setBase(SystemClock.elapsedRealtime());
			// Guarded so tapping stop with no active recording only resets the display; a stop
			// right after start, before any audio, throws and is only logged.
			if (mRecorder != null) {
				try {
					mRecorder.stop();
				} catch (RuntimeException e) {
					Log.e(LOG_TAG, "stop() failed");
				}
				mRecorder.release();
				mRecorder = null;
			}
		}

	}

	class stopPlayListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The timer is stopped and reset before release, so a tap with mPlayer null still
			// resets the display and the resulting exception is swallowed.
			try {
				timer.stop();
				timer.setBase(SystemClock.elapsedRealtime());
				mPlayer.release();
				mPlayer = null;
			} catch (Exception ex) {
			}
		}

	}

}
