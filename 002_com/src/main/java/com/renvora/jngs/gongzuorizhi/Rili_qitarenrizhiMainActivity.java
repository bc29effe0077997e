package com.renvora.jngs.gongzuorizhi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CalendarView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.tongxunlu_keshirenyuan_xuanze.singlekeshirenyuan_Data;
import com.renvora.shichangjianguan_new.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 其他人（renyuan）的日志：日历所选月份中写了日志的日期，及其全部日志
 */
public class Rili_qitarenrizhiMainActivity extends AbstractCwdtActivity {
	private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
	private singlekeshirenyuan_Data renyuan = new singlekeshirenyuan_Data();
	private TextView rili_riqi;
	private ArrayList<String> rows = new ArrayList<String>();
	private ArrayAdapter<String> listAdapter;
	private String curMonth = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qitarenrilirizhi_list_view);
		PrepareComponents();
		if (baseBundle.get("renyuan") != null) {
			renyuan = (singlekeshirenyuan_Data) baseBundle.get("renyuan");
		}
		SetAppTitle(renyuan.UserName + "的日志");
		if (btn_TopRightButton != null) {
			btn_TopRightButton.setVisibility(View.GONE);
		}
		rili_riqi = (TextView) findViewById(R.id.rili_riqi);
		ListView lv_rizhi = (ListView) findViewById(R.id.lv_rizhi);
		listAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
		lv_rizhi.setAdapter(listAdapter);
		CalendarView rili_calendar = (CalendarView) findViewById(R.id.rili_calendar);
		rili_calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
			@Override
			public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
				Calendar c = Calendar.getInstance();
				c.set(year, month, dayOfMonth);
				selectDay(c);
			}
		});

		getsinglerizhiData logData = new getsinglerizhiData();
		logData.uid = renyuan.UserId;
		logData.department_id = renyuan.department_id;
		logData.dataHandler = logsHandler;
		logData.RunDataAsync();
		selectDay(Calendar.getInstance());
	}

	/**
	 * 选中一天：换了月份时重新取回该月写了日志的日期
	 */
	private void selectDay(Calendar c) {
		String month = dayFormat.format(c.getTime()).substring(0, 7);
		if (!month.equals(curMonth)) {
			curMonth = month;
			Calendar start = (Calendar) c.clone();
			start.set(Calendar.DAY_OF_MONTH, 1);
			Calendar end = (Calendar) c.clone();
			end.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
			get_rizhi_pizhu_day days = new get_rizhi_pizhu_day();
			days.qitauserid = renyuan.UserId;
			days.qitadepartid = renyuan.department_id;
			days.startdate = dayFormat.format(start.getTime());
			days.enddate = dayFormat.format(end.getTime());
			days.dataHandler = daysHandler;
			days.RunDataAsync();
		}
	}

	private Handler logsHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 0) {
				rows.clear();
				for (singlerizhiData data : (ArrayList<singlerizhiData>) msg.obj) {
					rows.add(data.kaohe_ct + "\n" + data.kaohe_rizhicontent);
				}
				listAdapter.notifyDataSetChanged();
			} else {
				Tools.ShowToast(Rili_qitarenrizhiMainActivity.this, "日志获取失败");
			}
		}
	};

	private Handler daysHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 0) {
				ArrayList<String> days = new ArrayList<String>(((HashMap<String, String>) msg.obj).keySet());
				java.util.Collections.sort(days);
				rili_riqi.setText(curMonth + " 写了日志的日期：" + (days.isEmpty() ? "无" : days.toString()));
			}
		}
	};
}
