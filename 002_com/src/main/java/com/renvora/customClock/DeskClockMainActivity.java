package com.renvora.customClock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.DateTimePickerDialog;
import com.renvora.plat.util.TimeUtils;
import com.renvora.shichangjianguan_new.R;

import java.util.Date;

/**
 * 工作任务的闹钟提醒：选好时间后由 AlarmManager 到时发给 AlarmClockReceiver，
 * 提醒的标题是任务的标题（app_title）和类型（tcap_name）
 */
public class DeskClockMainActivity extends AbstractCwdtActivity {
	private Date alarmTime = new Date(System.currentTimeMillis() + 60 * 60 * 1000L);
	private Button btn_clock_time;
	private String app_title;
	private String tcap_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deskclock_main);
		PrepareComponents();
		SetAppTitle("闹钟提醒");
		app_title = baseBundle.getString("app_title", "");
		tcap_name = baseBundle.getString("tcap_name", "");
		((TextView) getView(R.id.txt_clock_title)).setText(tcap_name + "：" + app_title);

		btn_clock_time = (Button) getView(R.id.btn_clock_time);
		btn_clock_time.setText(TimeUtils.formatDateTime(alarmTime));
		btn_clock_time.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickTime();
			}
		});
		((Button) getView(R.id.btn_clock_set)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setAlarm();
			}
		});
	}

	private void pickTime() {
		final DateTimePickerDialog dlg = new DateTimePickerDialog(this);
		dlg.setTitle("选择提醒时间");
		dlg.setDate(alarmTime);
		dlg.setButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dlg.datePicker.clearFocus();
				dlg.timePicker.clearFocus();
				alarmTime = dlg.getDate();
				btn_clock_time.setText(TimeUtils.formatDateTime(alarmTime));
			}
		});
		dlg.setButton2("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dlg.dismiss();
			}
		});
		dlg.show();
	}

	private void setAlarm() {
		if (alarmTime.getTime() <= System.currentTimeMillis()) {
			Tools.ShowToast("提醒时间要晚于现在");
			return;
		}
		Intent intent = new Intent(this, AlarmClockReceiver.class);
		intent.putExtra("app_title", app_title);
		intent.putExtra("tcap_name", tcap_name);
		// 每个提醒用各自的请求码，不会互相覆盖
		int requestCode = (int) (alarmTime.getTime() / 1000);
		PendingIntent pi = PendingIntent.getBroadcast(this, requestCode, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		am.set(AlarmManager.RTC_WAKEUP, alarmTime.getTime(), pi);
		Tools.ShowToast("已设置 " + TimeUtils.formatDateTime(alarmTime) + " 的提醒");
		finish();
	}
}
