/*
 * Shows a full-screen reminder that a leave record is close to expiry and not yet closed, wakes
 * the screen and plays a repeating notification sound. onCreate builds the view, posts the
 * insistent notification, takes a wake lock and starts a 30-second timer. The close button, the
 * back key and the timer each cancel the same notification id, and the second button also opens
 * the leave list. The wake lock is released in onDestroy.
 */
package com.renvora.jngs.kaoqinguanli;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.Timer;
import java.util.TimerTask;

public class AlarmLeaveOffActivity extends Activity {
	private Button btn_shutdownalarm;
	private Button btn_gotoleaveoff;
	private TextView tv_contentTextView;
	private PowerManager.WakeLock mPowerWakeLock;
	private NotificationManager notifyManager;
	/**
	 * Fires once, 30 seconds after onCreate, to silence the alarm if the user has done nothing by
	 * then.
	 */
	public Timer stopnotifyTimer;  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before setContentView, so it comes first here.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarm_leave_off);
		initLayout();
		// initNotify sets notifyManager, which cancelNotify needs. The timer started afterwards
		// cancels the notification posted here.
		initNotify();
		openScreen();
		StartTimerToStopNotify();
		
	}
	
	private void initNotify() {
		notifyManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		Notification notification = new Notification();
		// FLAG_INSISTENT makes the sound repeat until the notification is cancelled, so every exit
		// path has to cancel id 104.
		notification.flags |= Notification.FLAG_INSISTENT;
		notification.sound = Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI,"20");
		// Id 104 is also the key cancelNotify uses. Changing it here without changing it there
		// leaves the sound playing after the screen closes.
		notifyManager.notify(104, notification);
	}

	private void initLayout(){
		LinearLayout ll = new LinearLayout(this); 
		ll.setBackgroundDrawable(null);
		tv_contentTextView = (TextView)findViewById(R.id.alarmtishicontent);
		btn_shutdownalarm = (Button)findViewById(R.id.btn_close);
		btn_gotoleaveoff = (Button)findViewById(R.id.btn_gotoleaveoff);
		tv_contentTextView.setText("您有即将到期的请假记录尚未销假，请及时销假！");
		
		btn_shutdownalarm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Cancels the sound before finishing, since finishing alone does not stop a posted
				// notification.
				cancelNotify();
				AlarmLeaveOffActivity.this.finish();
			}
		});
		
		btn_gotoleaveoff.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cancelNotify();
				Intent intent=new Intent(AlarmLeaveOffActivity.this,AskLeaveListActivity.class);
				intent.putExtra(AbstractCwdtActivity.APP_TITLE,"销假请假");
				startActivity(intent);
				AlarmLeaveOffActivity.this.finish();
			}
		});
		
	}
	
	@Override
	public void onBackPressed() {
		cancelNotify();
		super.onBackPressed();
	}

	/**
	 * 取消闹铃
	 */
	private void cancelNotify() {
		// The null check covers calls made before initNotify has set the manager.
		if (notifyManager!=null) {
			notifyManager.cancel(104);
		}
	}
	
	/**
	 *半分钟没有动作关掉震铃
	 *
	 */
	private void StartTimerToStopNotify() {
		stopnotifyTimer = new Timer();
		stopnotifyTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Runs on the Timer's own thread, not the UI thread, and touches only
				// notifyManager, not any view.
				cancelNotify();
			}
		}, 30 * 1000);
	}
	

	@Override
	protected void onDestroy() {
		releaseLock();
		super.onDestroy();
	}
	
    private void openScreen() {
        PowerManager mPowerManager = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen on when acquired.
        // ON_AFTER_RELEASE keeps it lit a little after release.
        mPowerWakeLock = mPowerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "AlarmTiShiActivity");
        // Acquired with no timeout, so the lock is held until releaseLock runs in onDestroy.
        mPowerWakeLock.acquire();
     }
    
    private void releaseLock(){
        try{
            if(mPowerWakeLock != null){
                // Releasing a lock that is not held throws. The catch logs that instead of failing
                // onDestroy.
                mPowerWakeLock.release();
            }
        }catch(Exception e){
            Log.e("AlarmTiShiActivity", e.getMessage());
        }
    }
}
