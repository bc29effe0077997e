/*
 * Shows the reminder popup that YimiaotixingReceiver opens. On creation it vibrates once, posts a
 * sound-only notification and shows a fixed message, and both of its buttons just close it.
 */
package com.renvora.jngs.yimiaotixing;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.shichangjianguan_new.R;

import java.util.Random;

public class YimiaoxiangqingDialog extends Activity {
	
	

	private Vibrator mVibrator;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tixingdialog);
		
		mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		// The pattern values alternate between off and on in milliseconds: wait 300, vibrate 200,
		// pause 200, vibrate 100.
		mVibrator.vibrate(new long[] { 300, 200, 200, 100 }, -1); // 按上面的节奏振动一次，不重复

		PlaySound();
		
		TextView neirong = (TextView) findViewById(R.id.neirong);
		TextView queding = (TextView) findViewById(R.id.queding);
		ImageView guanbi = (ImageView) findViewById(R.id.guanbi);
		singletixingInfo sali = null;
		try {
        	sali =(singletixingInfo)getIntent().getSerializableExtra("info_toReceiver");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		neirong.setText("您的宝宝有需要接种的疫苗！\n确定查看详情！");
		queding.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		guanbi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		
	
	}
	public void PlaySound() {
		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification nt = new Notification();
		nt.defaults = Notification.DEFAULT_SOUND;// 设置为默认的声音  
		// A random id makes each call post a new notification instead of replacing an earlier one;
		// the notification carries only DEFAULT_SOUND.
		int soundId = new Random(System.currentTimeMillis())
				.nextInt(Integer.MAX_VALUE);
		nm.notify(soundId, nt);
	}
	@Override
	public void onDestroy() {

		super.onDestroy();

		// Stops any vibration still running when the popup closes early.
		stopTask();

	}
	private void stopTask() {

		if (mVibrator != null) {

			mVibrator.cancel();

		}
	}
	


}
