/*
 * An AlertDialog holding a date picker and a 24-hour time picker, both set to the current time
 * when it opens. Their change listeners write each edit into one Date object, which getDate
 * returns. setDate swaps in a new Date and reseeds both pickers. The confirm button only clears
 * focus from the pickers; closing is left to the dialog.
 */
package com.renvora.jngs.data;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.renvora.shichangjianguan_new.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimePickerDialog extends AlertDialog {
	/**
	 * Read only once in the constructor to seed the pickers; later edits do not change it.
	 */
	private Calendar time = Calendar.getInstance(Locale.CHINA);
	public DatePicker datePicker;
	public TimePicker timePicker;
	private Date date;
	private String _title = "预约时间选择";
	private LayoutInflater inflater = getLayoutInflater();

	// 时间改变监听器
	private TimePicker.OnTimeChangedListener timeListener = new TimePicker.OnTimeChangedListener() {
		public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
			date.setHours(hourOfDay);
			date.setMinutes(minute);
		}
	};
	// 日期改变监听器
	private DatePicker.OnDateChangedListener dateListener = new DatePicker.OnDateChangedListener() {
		public void onDateChanged(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			date.setDate(dayOfMonth);
			// Date stores years offset from 1900 and months counted from zero, like DatePicker's
			// monthOfYear. A picked year of 2000 is therefore stored as 100.
			date.setYear(year - 1900);
			date.setMonth(monthOfYear);
		}
	};

	/**
	 * 日期时间的弹窗创建
	 * 
	 * @param context
	 */
	public DateTimePickerDialog(Context context) {
		super(context);
		// create a date time picker
		LinearLayout dateTimeLayout = (LinearLayout) inflater.inflate(
				R.layout.datetimeselectdialog, null);
		setView(dateTimeLayout);
		// getTime returns a new Date, and the listeners then mutate that object in place.
		date = time.getTime();

		datePicker = (DatePicker) dateTimeLayout.findViewById(R.id.DatePicker);
		timePicker = (TimePicker) dateTimeLayout.findViewById(R.id.TimePicker);

		// 使用24小时制并初始化为当前时间
		timePicker.setIs24HourView(true);
		timePicker.setOnTimeChangedListener(timeListener);
		datePicker.init(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time
				.get(Calendar.DAY_OF_MONTH), dateListener);
		timePicker.setCurrentHour(time.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(time.get(Calendar.MINUTE));

		setTitle(_title);
		prepareButtons();
	}

	/**
	 * 获取选择的时间
	 * 
	 * @return
	 */
	public Date getDate() {
		return date;
	}

	public void setDate(Date setingdate) {
		try {
			// Keeps the caller's reference rather than a copy, so later picker edits also change
			// the caller's Date. Any exception here, such as from a null argument, is logged
			// rather than thrown.
			date = setingdate;
			// Adds 1900 back to undo the Date year offset. Calling init again also registers
			// dateListener again.
			datePicker.init(setingdate.getYear() + 1900,
					setingdate.getMonth(), setingdate.getDate(), dateListener);
			timePicker.setCurrentHour(date.getHours());
			timePicker.setCurrentMinute(date.getMinutes());
		} catch (Exception e) {
			Log.e("DateTimePickerDialog", e.getMessage());
		}

	}

	/**
	 * 显示的标题
	 * 
	 * @return
	 */
	public String get_title() {
		return _title;
	}

	/**
	 * Also updates the title shown on the dialog right away, not only the stored field.
	 */
	public void set_title(String _title) {
		this._title = _title;
		setTitle(this._title);
	}

	/**
	 * 准备按钮的监听处理
	 */
	public void prepareButtons() {
		setButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				datePicker.clearFocus();
				timePicker.clearFocus();
			}
		});
	}

	/**
	 * 隐藏时间选择框
	 */
	public void hiddenTimePicker() {
		timePicker.setVisibility(View.GONE);
	}
}
