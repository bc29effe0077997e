package com.renvora.customClock;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 任务闹钟：为任务（app_title、tcap_name）选一个提醒时间，到时发出 SEND_JUMPTO 广播，
 * 由 AlarmStopJumpToReceiver 打开工作任务列表
 */
public class DeskClockMainActivity extends AbstractCwdtActivity {
	private Calendar alarmTime = Calendar.getInstance();
	private Button btn_date;
	private Button btn_time;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_clock);
		PrepareComponents();
		SetAppTitle("闹钟提醒");
		if (btn_TopRightButton != null) {
			btn_TopRightButton.setVisibility(View.GONE);
		}
		((TextView) findViewById(R.id.alarm_task)).setText(
				baseBundle.getString("tcap_name", "") + "：" + baseBundle.getString("app_title", ""));
		alarmTime.add(Calendar.HOUR_OF_DAY, 1);
		alarmTime.set(Calendar.SECOND, 0);
		btn_date = (Button) findViewById(R.id.btn_date);
		btn_time = (Button) findViewById(R.id.btn_time);
		showTime();
		btn_date.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new DatePickerDialog(DeskClockMainActivity.this, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
						alarmTime.set(year, month, dayOfMonth);
						showTime();
					}
				}, alarmTime.get(Calendar.YEAR), alarmTime.get(Calendar.MONTH), alarmTime.get(Calendar.DAY_OF_MONTH)).show();
			}
		});
		btn_time.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new TimePickerDialog(DeskClockMainActivity.this, new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
						alarmTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
						alarmTime.set(Calendar.MINUTE, minute);
						showTime();
					}
				}, alarmTime.get(Calendar.HOUR_OF_DAY), alarmTime.get(Calendar.MINUTE), true).show();
			}
		});
		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setAlarm();
			}
		});
	}

	private void showTime() {
		btn_date.setText(new SimpleDateFormat("yyyy-MM-dd").format(alarmTime.getTime()));
		btn_time.setText(new SimpleDateFormat("HH:mm").format(alarmTime.getTime()));
	}

	private void setAlarm() {
		if (alarmTime.getTimeInMillis() <= System.currentTimeMillis()) {
			Tools.ShowToast(this, "请选择以后的时间");
			return;
		}
		Intent intent = new Intent("SEND_JUMPTO");
		intent.setPackage(getPackageName());
		int requestCode = (baseBundle.getString("tcap_name", "") + "：" + baseBundle.getString("app_title", "")).hashCode();
		PendingIntent pi = PendingIntent.getBroadcast(this, requestCode, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		am.set(AlarmManager.RTC_WAKEUP, alarmTime.getTimeInMillis(), pi);
		Tools.ShowToast(this, "已设置提醒：" + btn_date.getText() + " " + btn_time.getText());
		finish();
	}
}
