package com.renvora.jngs.gongzuorizhi;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.DateTimePickerDialog;
import com.renvora.jngs.tongxunlu_keshirenyuan_xuanze.singlekeshirenyuan_Data;
import com.renvora.shichangjianguan_new.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 工作日志：按日历查看自己某天的工作内容，右上按钮写日志、点日志修改（时长、检查企业由选择界面选，
 * 可设提醒时间，存为本地提醒）；从工作体会中选择了人员或科室（renyuan）时，列出其日志
 */
public class GZRZMainActivity extends AbstractCwdtActivity {
	private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
	private TextView rili_riqi;
	private ArrayList<String> rows = new ArrayList<String>();
	private ArrayAdapter<String> listAdapter;
	private ArrayList<singlerizhineirongdata> dayDatas = new ArrayList<singlerizhineirongdata>();
	private View xierizhi;
	private EditText gongzuoneirong;
	private TextView gongzuoshichang_text;
	private TextView gongzuoliang;
	private TextView tixing_time;
	// 修改时为日志id，新写时为空
	private String rizhiid = "";
	private String shichang = "";
	private String beizhu = "";
	private String tixingshijian = "";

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
				showForm(new singlerizhineirongdata());
			}
		});
		lv_rizhi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position < dayDatas.size()) {
					showForm(dayDatas.get(position));
				}
			}
		});
		xierizhi = findViewById(R.id.xierizhi);
		gongzuoneirong = (EditText) findViewById(R.id.gongzuoneirong);
		gongzuoshichang_text = (TextView) findViewById(R.id.gongzuoshichang_text);
		gongzuoliang = (TextView) findViewById(R.id.gongzuoliang);
		tixing_time = (TextView) findViewById(R.id.tixing_time);
		gongzuoshichang_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(GZRZMainActivity.this, shijianxuanze_Activity.class), 1);
			}
		});
		gongzuoliang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(GZRZMainActivity.this, rizhiqiyexuanze_Activity.class), 2);
			}
		});
		tixing_time.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final DateTimePickerDialog dlgDateTimePicker = new DateTimePickerDialog(GZRZMainActivity.this);
				dlgDateTimePicker.set_title("选择提醒时间");
				dlgDateTimePicker.setButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dlgDateTimePicker.datePicker.clearFocus();
						dlgDateTimePicker.timePicker.clearFocus();
						tixingshijian = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(dlgDateTimePicker.getDate());
						tixing_time.setText("提醒：" + tixingshijian);
					}
				});
				dlgDateTimePicker.show();
			}
		});
		findViewById(R.id.baocun).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				baocun();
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
	 * 显示写日志的内容：新写时为空，点了某条日志时为该日志
	 */
	private void showForm(singlerizhineirongdata data) {
		rizhiid = data.id;
		shichang = data.shichang;
		beizhu = data.kaohe_beizhu;
		tixingshijian = "";
		gongzuoneirong.setText(data.kaohe_rizhicontent);
		gongzuoshichang_text.setText(shichang.equals("") ? "选择时长" : shichang + "小时");
		gongzuoliang.setText(beizhu.equals("") ? "选择检查企业" : beizhu);
		tixing_time.setText("设置提醒时间");
		xierizhi.setVisibility(View.VISIBLE);
	}

	/**
	 * 保存日志：新写的添加到所选日期，点过的修改；设了提醒时间的另存为本地提醒
	 */
	private void baocun() {
		String textinfo = gongzuoneirong.getText().toString();
		if (textinfo.trim().equals("")) {
			Tools.ShowToast(this, "请填写工作内容");
			return;
		}
		String date = rili_riqi.getText().toString();
		if (rizhiid.equals("")) {
			setRizhineirongdata add = new setRizhineirongdata();
			add.textinfo = textinfo;
			add.shichang = shichang;
			add.beizhu = beizhu;
			add.date = date;
			try {
				Calendar c = Calendar.getInstance();
				c.setTime(dayFormat.parse(date));
				// 1-6 为周一至周六，7 为周日
				add.day = String.valueOf((c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1);
			} catch (Exception e) {
			}
			add.dataHandler = saveHandler;
			add.RunDataAsync();
		} else {
			setxiugairizhidata alter = new setxiugairizhidata();
			alter.rizhiid = rizhiid;
			alter.textinfo = textinfo;
			alter.shichang = shichang;
			alter.beizhu = beizhu;
			alter.dataHandler = saveHandler;
			alter.RunDataAsync();
		}
	}

	private Handler saveHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 0) {
				if (!tixingshijian.equals("")) {
					singleRilitixingdata tixing = new singleRilitixingdata();
					tixing.TixingShijian = tixingshijian;
					tixing.Tixingneirong = gongzuoneirong.getText().toString();
					tixing.shichang = shichang;
					tixing.beizhu = beizhu;
					tixing.date_ = rili_riqi.getText().toString();
					new RizhitixingDao().addTixing(tixing);
				}
				Tools.ShowToast(GZRZMainActivity.this, "日志保存成功");
				xierizhi.setVisibility(View.GONE);
				getDayData(rili_riqi.getText().toString());
			} else {
				Tools.ShowToast(GZRZMainActivity.this, "日志保存失败");
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		if (requestCode == 1) {
			shichang = data.getStringExtra("shijian");
			gongzuoshichang_text.setText(shichang + "小时");
		} else if (requestCode == 2) {
			singlegrizhiqiyexuanzedata qiye = (singlegrizhiqiyexuanzedata) data.getSerializableExtra("datas");
			beizhu = qiye != null ? qiye.unit_name : data.getStringExtra("gongzuoliang");
			gongzuoliang.setText(beizhu);
		}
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
			dayDatas.clear();
			if (msg.arg1 == 0 && msg.obj instanceof ArrayList) {
				dayDatas.addAll((ArrayList<singlerizhineirongdata>) msg.obj);
				for (singlerizhineirongdata data : dayDatas) {
					rows.add((data.jiancheng + " " + (data.shichang.equals("") ? "" : data.shichang + "小时") + " " + data.kaohe_beizhu).trim() + "\n" + data.kaohe_rizhicontent);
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
