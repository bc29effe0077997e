/*
 * Lets the user enter a task title and pick a start and end date, then returns them to the calling
 * screen. The 查询 button puts the title and both date strings under tasktitleString, starttime and
 * endtime, sets RESULT_OK and finishes. Both dates start as today, and each date button opens a
 * DatePickerDialog through its showDialog id. Every date change rewrites both button labels and
 * both date strings through updateDateDisplay.
 */
package com.renvora.jngs.qingjia;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.renvora.plat.workflowbase.WorkFlowFormActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.Calendar;

/**
 * 任务筛选
 */
public class QingjiaShaixuanActivity  extends WorkFlowFormActivity {
    private EditText tasknameEditText;
    private String tasktitleString = "";
    private Button shaixuanButton;
    private Button starttimeButton, endtimeButton;

    /**
     * Dialog ids for showDialog; each maps to one date pair in onCreateDialog and onPrepareDialog.
     */
    private static final int DATE_DIALOG_ID = 0x01;
    private static final int DATE_DIALOG_ID1 = 0x05;
    public String starttimeString;
    public String endtimeString;

    /**
     * Start date fields in Calendar form, so mMonth is zero-based (0 is January).
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    private int mYear2;
    private int mMonth2;
    private int mDay2;


    int myear;
    int mmonth;
    int mday;

    int myear2;
    int mmonth2;
    int mday2;

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);

        // Must come before setContentView; asking for a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.workflowshaixuan);
        TextView apptitle = (TextView) findViewById(R.id.apptitle);
        apptitle.setText("任务筛选");
        this.PrepareComponents();

        this.btn_TopRightButton.setVisibility(View.GONE);
        initview();
    }

    private void initview() {
        tasknameEditText = (EditText) findViewById(R.id.Spinner01);

        starttimeButton = (Button) findViewById(R.id.pickdate1);
        endtimeButton = (Button) findViewById(R.id.pickdate2);

        shaixuanButton = (Button) findViewById(R.id.chaxun);
        shaixuanButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();

                // Read at click time, so the text as typed when the button is pressed is what gets
                // returned.
                tasktitleString = tasknameEditText.getText().toString();

                bundle.putString("tasktitleString", tasktitleString);
                bundle.putString("starttime", starttimeString);
                bundle.putString("endtime", endtimeString);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // 添加按钮监听器
        starttimeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);
            }
        });
        endtimeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID1);
            }
        });
        // Fills both date pairs and labels, so starttimeString and endtimeString are set even if
        // no date is picked.
        setDateTime();
    }

    private void setDateTime() {
        // 获取当前的年、月、日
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

    /**
     * 更新日期显示
     */
    private void updateDateDisplay() {
        // The label is zero-padded but the returned string is not: with mMonth 2 and mDay 5, the
        // button shows -03-05 after the year while starttimeString ends in -3-5.
        starttimeButton.setText(new StringBuilder().append(mYear).append("-")
                .append((mMonth + 1) < 10 ? ("0" + (mMonth + 1)) : (mMonth + 1))
                .append("-").append((mDay < 10) ? ("0" + mDay) : mDay));
        starttimeString = mYear + "-" + (mMonth + 1) + "-" + mDay;

        endtimeButton.setText(new StringBuilder().append(mYear2).append("-")
                .append((mMonth2+1) < 10 ? ("0" + (mMonth2+1)) : (mMonth2+1))
                .append("-").append((mDay2 < 10) ? ("0" + mDay2) : mDay2));
        endtimeString = mYear2 + "-" + (mMonth2+1) + "-" + mDay2;
    }

    /**
     * 日期控件的事件
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        // Each listener stores only its own date pair, then calls updateDateDisplay, which redraws
        // both labels.
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            mYear = year;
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

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;

        switch (id) {
            case DATE_DIALOG_ID:
                // Created once per id; later showings reuse the dialog, and onPrepareDialog resets
                // the shown date.
                dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
                break;
            case DATE_DIALOG_ID1:
                // This dialog starts from the start-date fields, but onPrepareDialog runs before
                // each showing and moves it to mYear2, mMonth2 and mDay2.
                dialog = new DatePickerDialog(this, mDateSetListener2, mYear, mMonth, mDay);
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
