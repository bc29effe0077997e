package com.renvora.jngs.gongzuorizhi;

import android.content.Intent;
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
import java.util.Date;

/**
 * 工作日志：按日历查看自己某天的工作内容，右上按钮写日志；
 * 从工作体会中选择了人员或科室（renyuan）时，列出其日志
 */
public class GZRZMainActivity extends AbstractCwdtActivity {
	private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
	private TextView rili_riqi;
	private ArrayList<String> rows = new ArrayList<String>();
	private ArrayAdapter<String> listAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rilirizhi_list_view);
		PrepareComponents();
		SetAppTitle("工作日志");
		rili_riqi = (TextView) findViewById(R.id.rili_riqi);
		ListView lv_rizhi = (ListView) findViewById(R.id.lv_rizhi);
		listAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
		lv_rizhi.setAdapter(listAdapter);
		CalendarView rili_calendar = (CalendarView) findViewById(R.id.rili_calendar);

		singlekeshirenyuan_Data renyuan = (singlekeshirenyuan_Data) baseBundle.get("renyuan");
		if (renyuan != null) {
			// 选中人员（type 1）或科室（type 0）的日志
			rili_calendar.setVisibility(View.GONE);
			btn_TopRightButton.setVisibility(View.GONE);
			String name = "1".equals(baseBundle.getString("type")) ? renyuan.UserName : renyuan.departname;
			SetAppTitle(name + "的日志");
			getsinglerizhiData logs = new getsinglerizhiData();
			logs.uid = renyuan.UserId;
			logs.department_id = renyuan.department_id;
			logs.dataHandler = logsHandler;
			logs.RunDataAsync();
			return;
		}

		btn_TopRightButton.setVisibility(View.VISIBLE);
		btn_TopRightButton.setText("写日志");
		btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(GZRZMainActivity.this, newlogMainActivity.class));
			}
		});
		rili_calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
			@Override
			public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
				Calendar c = Calendar.getInstance();
				c.set(year, month, dayOfMonth);
				getDayData(dayFormat.format(c.getTime()));
			}
		});
		getDayData(dayFormat.format(new Date()));
	}

	/**
	 * 取回自己某天的工作内容
	 */
	private void getDayData(String date) {
		rili_riqi.setText(date);
		get_rizhi_daydata dayData = new get_rizhi_daydata();
		dayData.date = date;
		dayData.dataHandler = dayHandler;
		dayData.RunDataAsync();
	}

	private Handler dayHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			rows.clear();
			if (msg.arg1 == 0 && msg.obj instanceof ArrayList) {
				for (singlerizhineirongdata data : (ArrayList<singlerizhineirongdata>) msg.obj) {
					rows.add(data.jiancheng + " " + data.shichang + "\n" + data.kaohe_rizhicontent);
				}
				if (rows.isEmpty()) {
					rows.add("当天没有日志");
				}
			} else {
				Tools.ShowToast(GZRZMainActivity.this, "日志获取失败");
			}
			listAdapter.notifyDataSetChanged();
		}
	};

	private Handler logsHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			rows.clear();
			if (msg.arg1 == 0) {
				for (singlerizhiData data : (ArrayList<singlerizhiData>) msg.obj) {
					rows.add(data.kaohe_ct + " " + data.kaohe_rizhigeren + "\n" + data.kaohe_rizhicontent);
				}
			} else {
				Tools.ShowToast(GZRZMainActivity.this, "日志获取失败");
			}
			listAdapter.notifyDataSetChanged();
		}
	};
}
