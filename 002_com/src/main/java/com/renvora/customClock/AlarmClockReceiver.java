package com.renvora.customClock;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import com.renvora.shichangjianguan_new.R;

/**
 * 闹钟到时：发出带提示音的通知，点开后发 SEND_JUMPTO 广播，由 AlarmStopJumpToReceiver 打开工作任务列表
 */
public class AlarmClockReceiver extends BroadcastReceiver {
	private static final String CHANNEL_ID = "deskclock";

	@Override
	public void onReceive(Context context, Intent intent) {
		String title = intent.getStringExtra("tcap_name");
		String text = intent.getStringExtra("app_title");

		Intent jump = new Intent("SEND_JUMPTO");
		jump.setPackage(context.getPackageName());
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, jump,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "闹钟提醒",
					NotificationManager.IMPORTANCE_HIGH));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		builder.setSmallIcon(R.drawable.new_icon)
				.setContentTitle("工作任务提醒：" + title)
				.setContentText(text)
				.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
				.setAutoCancel(true)
				.setContentIntent(pi);
		nm.notify((int) (System.currentTimeMillis() / 1000), builder.build());
	}
}
