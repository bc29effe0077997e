/*
 * Lets the user pick a date and opens the evaluation details screen for that date's month. The
 * chosen date is kept in mYear, mMonth and mDay, with mMonth zero-based as Calendar and DatePicker
 * give it. setDateTime starts these fields at today. The date button opens the picker, whose
 * listener stores the choice and refreshes the button text. The search button builds a pingfenjilu
 * with only month set, in yyyy-MM form, and sends it under "tmpApplication". Tapping the close
 * icon or the background ends the screen.
 */
package com.renvora.jings.huping;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renvora.plat.workflowbase.WorkFlowFormActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.Calendar;

public class HupingChaZhao_Activity extends WorkFlowFormActivity {

	/**
	 * Dialog ids used as keys in onCreateDialog and onPrepareDialog; only the first is opened from
	 * this class.
	 */
	private static final int DATE_DIALOG_ID = 1;// 日期对话框（第一个）
	private static final int DATE_DIALOG_ID1 = 5;// 日期对话框（第二个）
	private Button riqiButton, shaixuanButton;
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mYear2;
	private int mMonth2;
	private int mDay2;
	/**
	 * myear, mmonth and mday copy the starting date, with mmonth one-based; the picker does not
	 * update them.
	 */
	int myear, mmonth, mday, myear2, mmonth2, mday2;

	private String tasktitleString = "";
	public String riqiString;

	@Override
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
		setContentView(R.layout.hupingchazhao);
		initview();
	}

	private void initview() {
		ImageView guanbi = (ImageView) findViewById(R.id.guanbi);
		guanbi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
			}
		});
		RelativeLayout beijing = (RelativeLayout) findViewById(R.id.beijing);
		beijing.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
			}
		});

		riqiButton = (Button) findViewById(R.id.chazhaoriqi);
		shaixuanButton = (Button) findViewById(R.id.chaxun);
		shaixuanButton.setText("查找");

		shaixuanButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HupingChaZhao_Activity.this,
						hupingxiangqingActivity.class);
				// 详情页按所选日期的月份（yyyy-MM）查找互评
				pingfenjilu tmpApplication = new pingfenjilu();
				// The month is stored zero-based, so adding 1 and padding with %02d turns an
				// mMonth of 2 into a text ending in "-03".
				tmpApplication.month = String.format("%d-%02d", mYear, mMonth + 1);
				intent.putExtra("tmpApplication", tmpApplication);
				startActivity(intent);
			}
		});
		riqiButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});
		// Must run after riqiButton is found, since updateDateDisplay writes its text.
		setDateTime();
	}

	private void setDateTime() {
		final Calendar c = Calendar.getInstance();
		final Calendar c2 = Calendar.getInstance();

		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		myear = mYear;
		mmonth = mMonth + 1;
		mday = mDay;

		mYear2 = c2.get(Calendar.YEAR);
		mMonth2 = c2.get(Calendar.MONTH);
		mDay2 = c2.get(Calendar.DAY_OF_MONTH);

		updateDateDisplay();
	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			// DatePicker also gives a zero-based month, so mMonth keeps the same convention.
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDateDisplay();
		}
	};

	private DatePickerDialog.OnDateSetListener mDateSetListener2 = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear2 = year;
			mMonth2 = monthOfYear;
			mDay2 = dayOfMonth;
			updateDateDisplay();
		}
	};

	private void updateDateDisplay() {

		// Month and day are padded to two digits: mMonth 0 and mDay 5 show as "-01-05" after the
		// year.
		riqiButton.setText(new StringBuilder().append(mYear).append("-")
				.append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1))
				.append("-").append((mDay < 10) ? "0" + mDay : mDay));

		// riqiString is not padded, so the same date gives the year followed by "-1-5".
		riqiString = mYear + "-" + (mMonth + 1) + "-" + mDay;

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		// An id not listed here leaves dialog null.
		switch (id) {
		case DATE_DIALOG_ID:
			dialog = new DatePickerDialog(this, mDateSetListener, mYear,
					mMonth, mDay);
			break;
		case DATE_DIALOG_ID1:
			dialog = new DatePickerDialog(this, mDateSetListener2, mYear,
					mMonth, mDay);
			break;
		}

		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case DATE_DIALOG_ID:
			((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
			break;
		case DATE_DIALOG_ID1:
			((DatePickerDialog) dialog).updateDate(mYear2, mMonth2, mDay2);
			break;
		}
	}
}
