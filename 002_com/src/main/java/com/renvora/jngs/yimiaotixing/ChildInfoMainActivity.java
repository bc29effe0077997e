/*
 * Shows a form for adding or editing a child's name, nickname, sex and birth date, and sends it
 * through setchildData. When the starting intent carries a singlechilddata under "childinfo", its
 * fields fill the form and its id is kept in childid. An empty childid means the save creates a
 * record; otherwise it updates one. The radio-group listener keeps the sex code in step with the
 * checked button, and chushengriqi writes the picked date into riqixuanze. The confirm button
 * checks the form, then setchilddata starts the async call. Its reply reaches setChildDataHandler,
 * which reports the outcome, empties Remind_time on success and always closes the screen.
 */
package com.renvora.jngs.yimiaotixing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renvora.jngs.data.Const;
import com.renvora.plat.data.DateTimePickerDialog;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ChildInfoMainActivity extends Activity {
    @SuppressLint("SimpleDateFormat")
    public EditText name, nickname;
    public TextView queding, quxiao, riqixuanze;
    public RadioButton nan, nv;
    public RadioGroup xingbie;
    /**
     * sex holds "1" for nan and "0" for nv and starts as "1". childid stays empty unless a record
     * was passed in, and that emptiness is what later selects create over update.
     */
    public String sex = "1", childid = "";
    public singlechilddata sinchilddata;
    /**
     * Parses stored birth values, which carry a time part as yyyy/MM/dd HH:mm:ss. The date-only
     * dateFormat below is what the screen shows and what a save sends.
     */
    public SimpleDateFormat dateformat_tixing = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Set when the activity object is built and never advanced afterwards, so the picker's default
     * date is that moment, not the moment the picker opens.
     */
    public Calendar timeCalendar = Calendar.getInstance(Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.childinfoactivity);


        name = (EditText) findViewById(R.id.name);
        nickname = (EditText) findViewById(R.id.nickname);
        queding = (TextView) findViewById(R.id.queding);
        quxiao = (TextView) findViewById(R.id.quxiao);
        riqixuanze = (TextView) findViewById(R.id.riqixuanze);
        riqixuanze.setOnClickListener(new View.OnClickListener() {//出生日期

            @Override
            public void onClick(View v) {
                chushengriqi();
            }
        });
        nan = (RadioButton) findViewById(R.id.nan);
        nv = (RadioButton) findViewById(R.id.nv);
        Drawable gou1 = getResources().getDrawable(
                R.drawable.radio_nan);
        // setCompoundDrawables draws a drawable only within its bounds, so each icon needs
        // explicit 35x35 bounds to appear at all.
        gou1.setBounds(0, 0, 35, 35);
        Drawable gou2 = getResources().getDrawable(
                R.drawable.radio_nv);
        gou2.setBounds(0, 0, 35, 35);
        nan.setCompoundDrawables(gou1, null, null, null);
        nv.setCompoundDrawables(gou2, null, null, null);
        xingbie = (RadioGroup) findViewById(R.id.xingbie);
        sinchilddata = (singlechilddata) this.getIntent().getSerializableExtra("childinfo");
        // Without the extra the form stays blank, sex stays "1" and childid stays empty, so saving
        // creates a new record.
        if (sinchilddata != null) {
            try {
                childid = sinchilddata.id;
                name.setText(sinchilddata.name);
                // Places the cursor after the loaded name; a null name leaves the field empty.
                name.setSelection(name.getText().length());
                nickname.setText(sinchilddata.nickname);
                if (sinchilddata.sex != null) {
                    sex = sinchilddata.sex;
                }
                // The buttons are checked here before the group listener is attached below, so no
                // callback fires and the colours must be set by hand. A sex other than "0" or "1"
                // leaves both buttons unchecked while sex keeps that value.
                if ("0".equals(sex)) {
                    nv.setChecked(true);
                    nv.setTextColor(Color.parseColor("#50baee"));
                    nan.setTextColor(Color.parseColor("#333333"));
                } else if ("1".equals(sex)) {
                    nan.setChecked(true);
                    nan.setTextColor(Color.parseColor("#50baee"));
                    nv.setTextColor(Color.parseColor("#333333"));
                }
                // The inner catch means a birth value that does not fit dateformat_tixing, such as
                // a date-only string, leaves only the date field blank while name, nickname and
                // sex stay filled. A null birth throws something other than ParseException and
                // lands in the outer catch.
                try {
                    Date birthday = dateformat_tixing.parse(sinchilddata.birth);
                    String dateStr = dateFormat.format(birthday);
                    riqixuanze.setText(dateStr);
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The only place sex changes after loading. A checked id other than nan or nv leaves sex
        // and the colours untouched.
        xingbie.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int radioButtonId = group.getCheckedRadioButtonId();
                switch (radioButtonId) {
                    case R.id.nan:
                        nan.setTextColor(Color.parseColor("#50baee"));
                        nv.setTextColor(Color.parseColor("#333333"));
                        sex = "1";
                        break;
                    case R.id.nv:
                        nv.setTextColor(Color.parseColor("#50baee"));
                        nan.setTextColor(Color.parseColor("#333333"));
                        sex = "0";
                        break;
                }
            }
        });


        queding.setOnClickListener(new View.OnClickListener() {//确定

            @Override
            public void onClick(View v) {
                // Only exactly empty text is rejected, so a name made of spaces passes. The date
                // text comes only from the picker or the loaded record.
                if (name.getText().toString().equals("")) {
                    Tools.ShowToast("请输入姓名！");
                } else if (riqixuanze.getText().toString().equals("")) {
                    Tools.ShowToast("请选择出生日期！");
                } else {
                    // A new object replaces the loaded one, so id, vaccination card and address
                    // are not copied into it. The record's identity travels separately through
                    // childid in setchilddata.
                    sinchilddata = new singlechilddata();
                    sinchilddata.name = name.getText().toString();
                    sinchilddata.nickname = nickname.getText().toString();
                    sinchilddata.sex = sex;
                    sinchilddata.birth = riqixuanze.getText().toString();
                    sinchilddata.uid = Const.curUserInfo.UserId;
                    setchilddata();
                }
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {//取消

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @SuppressLint("SimpleDateFormat")
    private void chushengriqi() {
        // 出生日期选择
        Date curDate = new Date();// 获取当前时间
        final Date cdateDate = timeCalendar.getTime();
        final DateTimePickerDialog dlgDateTimePicker = new DateTimePickerDialog(ChildInfoMainActivity.this);
        dlgDateTimePicker.hiddenTimePicker();
        dlgDateTimePicker.set_title("时间选择");
        // An empty field starts the picker at timeCalendar's time. Otherwise the shown date is
        // parsed again, and if that fails the picker keeps whatever date it opened with.
        if (riqixuanze.getText().toString().equals("")) {
            dlgDateTimePicker.setDate(cdateDate);
        } else {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            Date cdateDate_old;
            try {
                cdateDate_old = sdf.parse(riqixuanze.getText().toString());
                dlgDateTimePicker.setDate(cdateDate_old);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        dlgDateTimePicker.setButton("确定",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // Focus is cleared first so a value still being typed into a picker field
                        // is committed before getDate reads it. Only the date part is written
                        // back, as yyyy/MM/dd.
                        dlgDateTimePicker.datePicker.clearFocus();
                        dlgDateTimePicker.timePicker.clearFocus();
                        riqixuanze.setText(dateFormat.format(dlgDateTimePicker.getDate()));
                    }
                });
        dlgDateTimePicker.setButton2("取消",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dlgDateTimePicker.dismiss();
                    }
                });
        dlgDateTimePicker.show();
    }

    public void Onfinish(View v) {
        this.finish();
    }


    /**************
     * 更新宝宝信息
     ************/
    private Handler setChildDataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 of 0 marks a reply that arrived, and obj is then a String holding a whole
            // number. An update succeeds at 0 or more, but a create needs 1 or more. So a reply of
            // "0" is success when childid is set and an error when it is empty.
            if (msg.arg1 == 0) {
                if (!childid.equals("")) {
                    if (Integer.parseInt((String) msg.obj) >= 0) {
                        RemindtimeDao rDao = new RemindtimeDao();
                        // Remind_time is emptied after every successful save. The success toast
                        // appears only if that delete ran without an exception.
                        if (rDao.ClearDepartment()) {
                            Tools.ShowToast("宝宝信息修改成功！");
                        }

                    } else {
                        Tools.ShowToast("修改出错，请返回重试！");
                    }
                } else {
                    if (Integer.parseInt((String) msg.obj) >= 1) {
                        RemindtimeDao rDao = new RemindtimeDao();
                        if (rDao.ClearDepartment()) {
                            Tools.ShowToast("宝宝信息创建成功！");
                        }
                    } else {
                        Tools.ShowToast("创建出错，请返回重试！");
                    }
                }
            } else {
                Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
            }

            // Runs on every path, errors included, so the screen closes whatever the outcome.
            ChildInfoMainActivity.this.finish();

        }
    };


    /**
     * Copies the checked form values and childid into a setchildData request. RunDataAsync returns
     * at once, and the result arrives later on setChildDataHandler.
     */
    private void setchilddata() {
        setchildData sDate = new setchildData();
        sDate.dataHandler = setChildDataHandler;
        sDate.childid = childid;
        sDate.name = sinchilddata.name;
        sDate.nickname = sinchilddata.nickname;
        sDate.sex = sinchilddata.sex;
        sDate.birth = sinchilddata.birth;
        sDate.RunDataAsync();
    }
}
