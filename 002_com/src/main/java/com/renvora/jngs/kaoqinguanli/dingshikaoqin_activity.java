/*
 * Lets the user pick a daily sign-in time and registers a repeating alarm that broadcasts to
 * AlarmReceiver. The chosen time is kept in Hour, Minute and shangdaotmpS. It is loaded from the
 * "shangdao" key of the "qiandaoshijian" preferences at start and replaced when the time picker is
 * used. Setting the alarm saves that text and cancelling writes an empty string. The first trigger
 * is the wall-clock gap to the next occurrence of Hour:Minute, added to the elapsed-realtime
 * clock, and the alarm then repeats every DAY.
 */
package com.renvora.jngs.kaoqinguanli;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.Calendar;
import java.util.TimeZone;

public class dingshikaoqin_activity extends AbstractCwdtActivity {
	/**
	 * 1000 * 60 * 60 * 24 = 86,400,000 ms, used as the repeat interval.
	 */
	public static final long DAY = 1000 * 60 * 60 * 24;
	private static final String TAG = dingshikaoqin_activity.class
			.getSimpleName();

	private EditText shangdao_shijian, shangtui_shijian, xiadao_shijian,
			xiatuitui_shijian;

	private TimePicker mTimePicker;
	private Button mButton1, mButton2, mButtonCancel;

	/**
	 * The picker's starting time; -1 means not yet set, and onCreate replaces it with the current
	 * hour and minute.
	 */
	private int mHour = -1;
	private int mMinute = -1;
	/**
	 * The time the alarm is set for; the set button refuses to run while either value is still -1.
	 */
	private int Hour = -1;
	private int Minute = -1;
	AlertDialog builder = null;

	Calendar c = Calendar.getInstance();
	/**
	 * Text such as "08：30" that the set button stores in preferences.
	 */
	public String shangdaotmpS = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dingshi_kaoqin_activity);
		PrepareComponents();
		SetAppTitle("定时签到");

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		// On a new instance both values are still -1, so the picker opens at the time the screen
		// was created, read in GMT+8.
		if (mHour == -1 && mMinute == -1) {
			mHour = calendar.get(Calendar.HOUR_OF_DAY);
			mMinute = calendar.get(Calendar.MINUTE);
		}

		SharedPreferences shtShangdaoSJ = getSharedPreferences("qiandaoshijian",
				MODE_MULTI_PROCESS);
		String shangdao = shtShangdaoSJ.getString("shangdao", "");

		shangdao_shijian = (EditText) findViewById(R.id.shangdao_shijan);
		if ("" != shangdao) {
			shangdao_shijian.setText(shangdao);
			// A saved time is set again as it was chosen, "HH：mm".
			if (shangdao.length() == 5) {
				shangdaotmpS = shangdao;
				// For "08：30", substring(0, 2) gives "08" → 8 and substring(3, 5) gives "30" → 30;
				// the full-width colon is one character, so the text has length 5.
				Hour = Integer.parseInt(shangdao.substring(0, 2));
				Minute = Integer.parseInt(shangdao.substring(3, 5));
			}
		}

		shangdao_shijian.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// c is reset to now, but the dialog opens at mHour and mMinute, which picking a
				// time does not change.
				c.setTimeInMillis(System.currentTimeMillis());
				new TimePickerDialog(
                        dingshikaoqin_activity.this,
						// 绑定监听器
						new TimePickerDialog.OnTimeSetListener() {
							@Override
							public void onTimeSet(TimePicker view,
									int hourOfDay, int minute) {

								// format pads to two digits, so 9 and 5 give "09：05", which keeps
								// the length 5 that onCreate checks when reloading.
								shangdaotmpS = format(hourOfDay) + "："
										+ format(minute);
								shangdao_shijian.setText(shangdaotmpS);
								Hour = hourOfDay;
								Minute = minute;
							}
						}
						// 设置初始时间
						, mHour, mMinute
						// true表示采用24小时制
						, true).show();
			}
		});

		// 设置定时提醒
		mButton2 = (Button) this.findViewById(R.id.repeating_button);
		mButton2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (Hour == -1 || Minute == -1) {
					Toast.makeText(dingshikaoqin_activity.this, "请先选择时间",
							Toast.LENGTH_LONG).show();
					return;
				}
				// 到时候会调起AlarmReceiver的类
				Intent intent = new Intent(dingshikaoqin_activity.this,
						AlarmReceiver.class);
				// Request code 0 and an intent for the same class give a PendingIntent that
				// matches the one built by the cancel button, so cancel can find this alarm.
				PendingIntent sender = PendingIntent.getBroadcast(
                        dingshikaoqin_activity.this, 0, intent, 0);
				// The base time is on the elapsed-realtime clock because the alarm type is
				// ELAPSED_REALTIME_WAKEUP; only the offset is computed from wall-clock time.
				long firstTime = SystemClock.elapsedRealtime();
				long systemTime = System.currentTimeMillis();

				// 选择的定时时间
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(System.currentTimeMillis());
				// The zone is set before the fields are changed, so Hour and Minute are read as
				// GMT+8 times.
				calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
				// 设置启动时间
				calendar.set(Calendar.MINUTE, Minute);
				calendar.set(Calendar.HOUR_OF_DAY, Hour);
				// Seconds and milliseconds are zeroed so the alarm fires on the exact minute.
				calendar.set(Calendar.SECOND, 00);
				calendar.set(Calendar.MILLISECOND, 000);
				long selectTime = calendar.getTimeInMillis();

				// 如果当前时间大于设置的时间，那么就从第二天的设定时间开始
				if (systemTime > selectTime) {
					calendar.add(Calendar.DAY_OF_MONTH, 1);
					selectTime = calendar.getTimeInMillis();
				}

				// 计算现在时间到设定时间的时间差
				long time = selectTime - systemTime;

				// Adds the wall-clock gap to the elapsed-realtime base, so the first trigger lands
				// at the chosen clock time.
				firstTime += time;

				// 进行闹铃注册

				AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
				// After the first trigger the alarm repeats every DAY ms, that is once a
				// day.
				manager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
						firstTime, DAY, sender);

				Toast.makeText(dingshikaoqin_activity.this, "设置定时签到成功! ",
						Toast.LENGTH_LONG).show();

				// 对开启时间设置保存
				SharedPreferences shtShangdaoSJ = getSharedPreferences(
						"qiandaoshijian", MODE_MULTI_PROCESS);

				SharedPreferences.Editor shed = shtShangdaoSJ.edit();
				shed.putString("shangdao", shangdaotmpS);
				// commit writes synchronously, so the saved time is in place before the next
				// onCreate reads it.
				shed.commit();
			}
		});

		// 取消提醒
		mButtonCancel = (Button) this.findViewById(R.id.cancel_button);
		mButtonCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 到时候会调起AlarmReceiver的类
				Intent intent = new Intent(dingshikaoqin_activity.this,
						AlarmReceiver.class);
				// Built the same way as in the set button, so am.cancel matches the registered
				// alarm.
				PendingIntent sender = PendingIntent.getBroadcast(
                        dingshikaoqin_activity.this, 0, intent, 0);

				AlarmManager am;
				am = (AlarmManager) getSystemService(ALARM_SERVICE);
				am.cancel(sender);
				Toast.makeText(dingshikaoqin_activity.this, "取消成功! ",
						Toast.LENGTH_LONG).show();

				// 清除保存数据
				SharedPreferences shtShangdaoSJ = getSharedPreferences(
						"qiandaoshijian", MODE_MULTI_PROCESS);
				SharedPreferences.Editor shed = shtShangdaoSJ.edit();
				// An empty value fails the length-5 check in onCreate, so Hour and Minute stay -1
				// on the next start.
				shed.putString("shangdao", "");
				shed.commit();
			}
		});
	}

	public void shangwuqiandao() {
		shangdaoOK();
	}

	public void shangdaoOK() {
	}

	/**
	 * Pads one-digit values with a leading zero, so 7 becomes "07" and 12 stays "12".
	 */
	private String format(int x) {
		String s = "" + x;
		if (s.length() == 1)
			s = "0" + s;
		return s;
	}
}
