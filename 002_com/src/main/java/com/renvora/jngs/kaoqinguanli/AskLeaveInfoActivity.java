/*
 * Shows a single leave request in a form and, depending on the mode string passed in the intent,
 * lets the user file a new request, file a leave-off for an existing one, or approve or reject it
 * as a reviewer. onCreate wires the views and reads the passed-in record, and initLeaveInfo then
 * picks the labels, which controls can be edited and what the main button does. Filing and
 * leave-off are sent as NetWorkDataService intents, and the receivers registered in RegisterRev
 * act on reply broadcasts until onDestroy removes them. Review results run on a worker thread and
 * report back through askshenheHandler. The shared askLeaveInfo record and the dateformat pattern,
 * which switches between date-only and date-time by leave type, are used by the pickers, the
 * validation and the alarm code.
 */
package com.renvora.jngs.kaoqinguanli;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.data.DateTimePickerDialog;
import com.renvora.jngs.receiver.LeaveOffAlarmReceiver;
import com.renvora.plat.data.singleAskLeaveInfo;
import com.renvora.plat.dataopt.fm_single_userinfo_Data;
import com.renvora.plat.dataopt.sgyGetUserInfoByID;
import com.renvora.plat.service.NetWorkDataService;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AskLeaveInfoActivity extends AbstractCwdtActivity {
    private static String LogTag = "AskLeaveInfoActivity";
    private AskForLeaveDao leaveDao;
    private singleAskLeaveInfo askLeaveInfo = null;
    /**
     * Captions placed in front of the chosen start and end strings on the two picker buttons.
     */
    private String str_startcap = "请假开始时间 ";
    private String str_endcap = "请假结束时间 ";
    /**
     * Replaced with a date-only pattern whenever leavetype is above 1. Other code reaches it
     * through this field at each use, so it must not be cached elsewhere. It parses and formats
     * leavestartdate and leaveenddate and the alarm time.
     */
    public SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Set once when the activity is built. Its time is the picker default when no date is stored
     * or the stored one fails to parse, so that default is the moment the screen opened, not the
     * moment of the click.
     */
    public Calendar timeCalendar = Calendar.getInstance(Locale.CHINA);
    private TextView lbl_leaveuser;
    private TextView txt_leaveuser;
    private EditText edt_leavereason;
    private Button btn_setleavestarttime;
    private Button btn_setleaveendtime;
    private Spinner spin_leavetype;
    private Button btn_submitleaveinfo;
    private LinearLayout lay_qingjiaren;
    /**
     * Spinner index pos maps to leavetype pos + 1, so these entries are types 1 to 4. Types above
     * 1 are whole-day types that hide the time picker.
     */
    private static final String[] LeaveTypes = {"临时请假", "事假", "公休假","公派"};
    private ArrayAdapter<String> leaveTypeAdapter;
    /**
     * Action sent after a successful filing or review so that list screens can reload.
     */
    public static String BRODCAST_REFRESH_LIST = "BRODCAST_REFRESH_LIST";
    private Button btn_bohui;
    private EditText edt_bohuiremark;

    /**
     * Review state sent by askleave_accept. The approve buttons set "2" and the reject button sets
     * "3".
     */
    private String state_type="0";
    /**
     * Holds the last reject reason entered. An approve sent after a failed reject still carries
     * it.
     */
    private String strbhremark="";

    /**
     * Created during activity construction, so it runs on the main thread. arg1 0 means the lookup
     * succeeded and obj holds the user list. Only the first entry's name is shown, and an empty
     * list or any other arg1 clears the name.
     */
    public Handler userInfoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0) {
                ArrayList<fm_single_userinfo_Data> suds = (ArrayList<fm_single_userinfo_Data>) msg.obj;
                if (suds.size() > 0) {
                    txt_leaveuser.setText(suds.get(0).UserName);
                } else {
                    txt_leaveuser.setText("");
                }
            } else {
                txt_leaveuser.setText("");
            }
        }
    };
    /**
     * The progress dialog is closed in both cases. Only success finishes the screen, so after a
     * failure the reviewer stays on the form and can press again.
     */
    public Handler askshenheHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            closeProgressDialog();
            switch (msg.what) {
                case 0:
                    Log.d(LogTag, "企业数据下载完成");
                    Toast.makeText(getApplicationContext(), "审核成功", Toast.LENGTH_SHORT).show();
                    Tools.SendBroadCast(getApplicationContext(), BRODCAST_REFRESH_LIST);
                    finish();
                    break;
                case 1:
                    Toast.makeText(getApplicationContext(), "审核失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    /**
     * @category 获取当前公司坐标时接收位置回调
     */
    private BroadcastReceiver getcomasklocReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (progressDialog != null) progressDialog.dismiss();
            Bundle bundle = intent.getExtras();
            // lng and lat are stored on the record as strings before it is sent. id "0" marks a
            // record not yet filed, so it is filed as new. Any other id is sent as a leave-off.
            if (bundle != null) {
                Double lng = bundle.getDouble("lng");
                Double lat = bundle.getDouble("lat");
                askLeaveInfo.sgy_lng = lng.toString();
                askLeaveInfo.sgy_lat = lat.toString();
                if (askLeaveInfo.id.equals("0")) {
                    postAskLeaveInfo();
                } else {
                    postAskLeaveOffInfo();
                }
            }
        }
    };
    /**
     * @category 接收提交请假信息的结果
     */
    private BroadcastReceiver postAskLeaveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            closeProgressDialog();
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Status 0 is success. The list reload, the local copy, the end-time alarm and the
                // refresh broadcast all happen before finish, so the local copy and alarm exist
                // even though the screen closes.
                if (bundle.getInt("EXTDTA_GLOBAL_RETURN_STATUS") == 0) {
                    Intent intent1 = new Intent(AskLeaveInfoActivity.this, NetWorkDataService.class);
                    intent1.setAction("ACTION_GET_ASK_LEAVES");
                    // Asks the service for the first page of requests again.
                    intent1.putExtra("EXTDTA_PAGE_INFO", "1");
                    startService(intent1);
                    Tools.ShowToast(AskLeaveInfoActivity.this, "提交请假信息完毕");
                    leaveDao.InsertAskLeaveItem(askLeaveInfo);
                    setAlertTime(askLeaveInfo);
                    Tools.SendBroadCast(getApplicationContext(), BRODCAST_REFRESH_LIST);
                    finish();
                } else {
                    // On failure the screen stays open with the entered data, so the user can
                    // submit again.
                    Tools.ShowToast(AskLeaveInfoActivity.this, "提交请假信息失败");
                }
            }
        }
    };
    private BroadcastReceiver postAskLeaveOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            closeProgressDialog();
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // On leave-off success the local store is cleared and the end-time alarm is
                // cancelled, which mirrors what postAskLeaveReceiver set up on filing.
                if (bundle.getInt("EXTDTA_GLOBAL_RETURN_STATUS") == 0) {
                    Intent intent1 = new Intent(AskLeaveInfoActivity.this, NetWorkDataService.class);
                    intent1.setAction("ACTION_GET_ASK_LEAVES");
                    intent1.putExtra("EXTDTA_PAGE_INFO", "1");
                    startService(intent1);
                    Tools.ShowToast(AskLeaveInfoActivity.this, "销假信息提交完毕");
                    leaveDao.ClearDatas();
                    closeAlertTime(askLeaveInfo);
                    finish();
                } else {
                    Tools.ShowToast(AskLeaveInfoActivity.this, "销假信息提交失败");
                }
            }
        }
    };
    /**
     * Opens the picker on the stored end date. An empty stored date, or one that fails to parse,
     * opens it on timeCalendar instead.
     */
    private View.OnClickListener btnsetendtimeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            Date cdateDate = new Date();
            // The stored string is parsed with the current pattern. If the type switched from
            // whole-day to timed, a date-only string fails the HH:mm pattern and the picker falls
            // back to timeCalendar. Going the other way, the date-only pattern reads the leading
            // date and ignores the time.
            if (!askLeaveInfo.leaveenddate.equals("")) {
                try {
                    cdateDate = dateformat.parse(askLeaveInfo.leaveenddate);
                } catch (ParseException e) {
                    cdateDate = timeCalendar.getTime();
                    e.printStackTrace();
                }
            } else {
                cdateDate = timeCalendar.getTime();
            }

            final DateTimePickerDialog dlgDateTimePicker = new DateTimePickerDialog(AskLeaveInfoActivity.this);
            dlgDateTimePicker.setTitle("请假结束时间");
            // Whole-day types pick only a date.
            if(askLeaveInfo.leavetype>1){
                dlgDateTimePicker.hiddenTimePicker();
            }
            dlgDateTimePicker.setDate(cdateDate);
            dlgDateTimePicker.setButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    // Clearing focus commits any value typed into a picker field before getDate
                    // reads it.
                    dlgDateTimePicker.datePicker.clearFocus();
                    dlgDateTimePicker.timePicker.clearFocus();
                    // Formatted with the current pattern, so whole-day types store only the date
                    // part.
                    askLeaveInfo.leaveenddate = dateformat.format(dlgDateTimePicker.getDate());
                    btn_setleaveendtime.setText(str_endcap + askLeaveInfo.leaveenddate);
                }
            });
            dlgDateTimePicker.setButton2("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    dlgDateTimePicker.dismiss();
                }
            });
            dlgDateTimePicker.show();
        }
    };
    /**
     * Works like the end-time listener but reads and writes leavestartdate and the start button.
     */
    private View.OnClickListener btnsetstarttimeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            Date cdateDate = new Date();
            if (!askLeaveInfo.leavestartdate.equals("")) {
                try {
                    cdateDate = dateformat.parse(askLeaveInfo.leavestartdate);
                } catch (ParseException e) {
                    cdateDate = timeCalendar.getTime();
                    e.printStackTrace();
                }
            } else {
                cdateDate = timeCalendar.getTime();
            }

            final DateTimePickerDialog dlgDateTimePicker = new DateTimePickerDialog(AskLeaveInfoActivity.this);
            dlgDateTimePicker.setTitle("请假开始时间");
            if(askLeaveInfo.leavetype>1){
                dlgDateTimePicker.hiddenTimePicker();
            }
            dlgDateTimePicker.setDate(cdateDate);
            dlgDateTimePicker.setButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    dlgDateTimePicker.datePicker.clearFocus();
                    dlgDateTimePicker.timePicker.clearFocus();
                    askLeaveInfo.leavestartdate = dateformat.format(dlgDateTimePicker.getDate());
                    btn_setleavestarttime.setText(str_startcap + askLeaveInfo.leavestartdate);
                }
            });
            dlgDateTimePicker.setButton2("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    dlgDateTimePicker.dismiss();
                }
            });
            dlgDateTimePicker.show();
        }
    };
    private String biaoji_type;
    /**
     * An empty reason shows a toast and sends nothing. Otherwise the record is sent with review
     * state "3" and the entered reason.
     */
    private View.OnClickListener btn_bohuiclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            edt_bohuiremark= (EditText) findViewById(R.id.edt_bohuiremark);
            if(edt_bohuiremark.getText().toString().equals(""))
                Tools.ShowToast("请填写驳回原因");
            else
            {
                state_type="3";
                strbhremark = edt_bohuiremark.getText().toString();
                askleave_accept();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_leave_info);
        PrepareComponents();

        Intent intent=getIntent();
        biaoji_type=intent.getStringExtra("biaoji_type");
        intent.getStringExtra("person_type");


        leaveDao = new AskForLeaveDao();

        btn_submitleaveinfo = (Button) findViewById(R.id.btn_submitleaveinfo);
        lay_qingjiaren = (LinearLayout) findViewById(R.id.lay_qingjiaren);
        lbl_leaveuser = (TextView) findViewById(R.id.lbl_leaveuser);
        txt_leaveuser = (TextView) findViewById(R.id.txt_leaveuser);

        edt_bohuiremark= (EditText) findViewById(R.id.edt_bohuiremark);
        btn_bohui= (Button) findViewById(R.id.btn_bohui);
        btn_bohui.setOnClickListener(btn_bohuiclick);

        // Mode "2" is the reviewer view. Its main button reads 同意 and the reject button stays,
        // while every other mode hides the reject button.
        if(biaoji_type.equals("2"))
        {
            btn_submitleaveinfo.setText("同意");

        }
        else
            btn_bohui.setVisibility(View.GONE);

        btn_setleavestarttime = (Button) findViewById(R.id.btn_setleavestarttime);
        btn_setleavestarttime.setOnClickListener(btnsetstarttimeClickListener);

        btn_setleaveendtime = (Button) findViewById(R.id.btn_setleaveendtime);
        btn_setleaveendtime.setOnClickListener(btnsetendtimeClickListener);

        edt_leavereason = (EditText) findViewById(R.id.edt_leavereason);

        spin_leavetype = (Spinner) findViewById(R.id.spin_leavetype);
        leaveTypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, LeaveTypes);
        leaveTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_leavetype.setAdapter(leaveTypeAdapter);
        spin_leavetype.setOnItemSelectedListener(new SpinnerSelectedListener());
        btn_TopRightButton.setVisibility(View.GONE);

        // baseBundle comes from the base activity. initLeaveInfo runs only when a record was
        // passed under "askleaveinfo".
        if (baseBundle != null) {
            SetAppTitle(baseBundle.getString(APP_TITLE));
            if (baseBundle.containsKey("askleaveinfo")) {
                askLeaveInfo = (singleAskLeaveInfo) baseBundle.getSerializable("askleaveinfo");
                // The pattern is switched before initLeaveInfo so that whole-day dates are handled
                // as date-only from the start.
                if(askLeaveInfo.leavetype>1){
                    dateformat = new SimpleDateFormat("yyyy-MM-dd");
                }
                initLeaveInfo(askLeaveInfo);
            }
        }
        // Receivers are registered only after the views and record are set up, because their
        // handlers use both.
        RegisterRev();

        // Runs after initLeaveInfo, so in mode "1" it overrides the VISIBLE set in initLeaveInfo's
        // last branch and the remark stays hidden.
        if(biaoji_type!=null&&biaoji_type.equals("1"))
        {
            edt_bohuiremark.setVisibility(View.GONE);
        }
    }

    /**
     * Only types 0 and 1 get an alarm. It fires at the parsed end time and wakes the device
     * (RTC_WAKEUP), and it delivers the record in the extras to LeaveOffAlarmReceiver. If the end
     * date fails to parse, the exception is printed and no alarm is set.
     */
    protected void setAlertTime(singleAskLeaveInfo leaveInfo) {
        if (leaveInfo.leavetype <= 1) {
            try {
                AlarmManager aManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(this, LeaveOffAlarmReceiver.class);
                intent.putExtra("leaveinfo", leaveInfo);
                // Request code 0 and the same target component yield an equal PendingIntent each
                // time, so setting again replaces any earlier alarm for this receiver.
                PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, 0);
                Calendar calendar = Calendar.getInstance();
                Date date = new Date();
                date = dateformat.parse(leaveInfo.leaveenddate);
                calendar.setTime(date);
                aManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
    }

    /**
     * Builds a PendingIntent equal to the one in setAlertTime. Matching ignores extras, so cancel
     * removes that alarm whatever record it carried. Any failure is swallowed.
     */
    protected void closeAlertTime(singleAskLeaveInfo leaveInfo) {
        if (leaveInfo.leavetype <= 1) {
            try {
                AlarmManager aManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(this, LeaveOffAlarmReceiver.class);
                intent.putExtra("leaveinfo", leaveInfo);
                PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, 0);
                aManager.cancel(pi);
            } catch (Exception exp) {
            }
        }
    }

    /**
     * @category 显示请假人信息
     * @param sgyid 请假人ID
     */
    public void prepareAskLeaveInfo(String sgyid) {
        // A new record (id "0") shows the current user's name directly. Otherwise the name is
        // looked up in the background by sgyid, and userInfoHandler fills it in later.
        if (askLeaveInfo.id.equals("0")) {
            txt_leaveuser.setText(Const.curUserInfo.UserName);
        } else {
            sgyGetUserInfoByID sgibi = new sgyGetUserInfoByID();
            sgibi.userid = String.valueOf(sgyid);
            sgibi.dataHandler = userInfoHandler;
            sgibi.RunDataAsync();
        }
    }


    /**
     * @category 提交请假信息
     */
    protected void postAskLeaveInfo() {
        // The reply is handled by postAskLeaveReceiver, which listens for
        // BROADCAST_POST_ASK_LEAVE.
        Intent intent = new Intent(this, NetWorkDataService.class);
        intent.setAction("ACTION_POST_ASK_LEAVE");
        intent.putExtra("EXTDTA_SERIALIZABLE", askLeaveInfo);
        startService(intent);
    }

    /**
     * @category 初始化请假信息
     */
    private void initLeaveInfo(singleAskLeaveInfo leaveInfo) {
        // An id above 0 marks a record that already exists on the server, and 0 marks a new one.
        int id = Integer.valueOf(leaveInfo.id);
        // Types 1 to 4 select spinner entries 0 to 3, and a type of 0 or below selects the first
        // entry. Once the spinner reports the selection, SpinnerSelectedListener writes index + 1
        // back into leavetype.
        if (leaveInfo.leavetype > 0) {
            spin_leavetype.setSelection(leaveInfo.leavetype - 1);
        } else {
            spin_leavetype.setSelection(0);
        }
        // Three layouts: the reviewer (mode "2") sees the applicant's name, mode "0" hides the
        // name row, and any other mode sees the reviewer's name and the stored reject remark.
        if(biaoji_type.equals("2"))
        {
            edt_bohuiremark.setVisibility(View.VISIBLE);
            lbl_leaveuser.setText("请假人：");
            prepareAskLeaveInfo(leaveInfo.sgyid);
        }
        else if(biaoji_type.equals("0"))
        {
            lbl_leaveuser.setText("请假人：");
            txt_leaveuser.setText(com.renvora.plat.data.Const.curUserInfo.UserName);
            lbl_leaveuser.setVisibility(View.GONE);
            txt_leaveuser.setVisibility(View.GONE);
        }
        else
        {
            lbl_leaveuser.setText("审核人：");
            txt_leaveuser.setText(leaveInfo.shenheren);
            edt_bohuiremark.setVisibility(View.VISIBLE);
            edt_bohuiremark.setText(leaveInfo.bhremark);
        }
        edt_leavereason.setText(leaveInfo.leavereason);
        // Both branches show the caption plus the stored string, so an empty date leaves only the
        // caption. The parse only logs a malformed stored value.
        if (!leaveInfo.leavestartdate.equals("")) {
            Date cdateDate = new Date();
            try {
                cdateDate = dateformat.parse(leaveInfo.leavestartdate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            btn_setleavestarttime.setText(str_startcap + leaveInfo.leavestartdate);
        } else {
            btn_setleavestarttime.setText(str_startcap + leaveInfo.leavestartdate);
        }
        if (!leaveInfo.leaveenddate.equals("")) {
            Date cdateDate = new Date();
            try {
                cdateDate = dateformat.parse(leaveInfo.leaveenddate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            btn_setleaveendtime.setText(str_endcap + leaveInfo.leaveenddate);
        } else {
            btn_setleaveendtime.setText(str_endcap + leaveInfo.leaveenddate);
        }
        // An existing record can no longer be edited. Only the main button's text, state and
        // action depend on its status and the mode.
        if (id > 0) {
            disableEdit();
            // Statuses 0 and 1 show the leave-off button disabled, and only status 2 lets it be
            // pressed. Any other status is shown as rejected (3) or closed. In the reviewer
            // view, every branch replaces this with an enabled approve button.
            if (leaveInfo.leavestatus == 0 || leaveInfo.leavestatus == 1|| leaveInfo.leavestatus == 2 ) {
                btn_submitleaveinfo.setText("销假");
                if (leaveInfo.leavestatus == 0 || leaveInfo.leavestatus == 1) {
                    btn_submitleaveinfo.setEnabled(false);
                }
                if (biaoji_type.equals("2")) {
                    btn_submitleaveinfo.setText("同意");
                    btn_submitleaveinfo.setEnabled(true);
                    btn_submitleaveinfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            state_type="2";
                            askleave_accept();
                        }
                    });
                } else {
                    btn_submitleaveinfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            showProgressDialog("上传", "数据上传中，请稍候...");
                            postAskLeaveOffInfo();
                        }
                    });
                }
            } else {
                btn_submitleaveinfo.setText(leaveInfo.leavestatus == 3 ? "已驳回" : "已销假");
                if (biaoji_type.equals("2")) {
                    btn_submitleaveinfo.setText("同意");
                    btn_submitleaveinfo.setEnabled(true);
                    btn_submitleaveinfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            state_type="2";
                            askleave_accept();
                        }
                    });
                } else {
                    btn_submitleaveinfo.setEnabled(false);
                    edt_bohuiremark.setText(leaveInfo.bhremark);
                    edt_bohuiremark.setEnabled(false);
                }
            }
        } else {
            // A new record: the reviewer still approves, and everyone else validates and files it.
            btn_submitleaveinfo.setText("确认请假");
            if (biaoji_type.equals("2")) {
                btn_submitleaveinfo.setText("同意");
                btn_submitleaveinfo.setEnabled(true);
                btn_submitleaveinfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        state_type="2";
                        askleave_accept();
                    }
                });
            } else {
                btn_submitleaveinfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // The applicant is always the logged-in user, whatever sgyid the passed
                        // record held.
                        askLeaveInfo.sgyid = com.renvora.plat.data.Const.strUserID;
                        askLeaveInfo.leavereason = edt_leavereason.getText().toString();
                        // Reasons under 3 characters are refused. For example, a 2-character
                        // reason shows the toast and nothing is sent.
                        if (askLeaveInfo.leavereason.length() < 3) {
                            Tools.ShowToast(AskLeaveInfoActivity.this, "请输入正确的请假原因");
                        } else {
                            if (checkAskLeaveInfo()) {
                                // Whole-day types are re-parsed and re-formatted to keep only the
                                // date, then padded to " 00:00:01" and " 23:59:59" so the request
                                // covers full days. A retry after a failed post re-reads only the
                                // leading date, so the padding is not added twice.
                                if (askLeaveInfo.leavetype > 1) {
                                    dateformat = new SimpleDateFormat("yyyy-MM-dd");
                                    try {
                                        Date tmpdate=dateformat.parse(askLeaveInfo.leavestartdate);
                                        askLeaveInfo.leavestartdate=dateformat.format(tmpdate);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        Date tmpdate=dateformat.parse(askLeaveInfo.leaveenddate);
                                        askLeaveInfo.leaveenddate=dateformat.format(tmpdate);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    askLeaveInfo.leavestartdate = askLeaveInfo.leavestartdate + " 00:00:01";
                                    askLeaveInfo.leaveenddate = askLeaveInfo.leaveenddate + " 23:59:59";
                                }
                                // The dialog is closed by postAskLeaveReceiver when the reply
                                // arrives.
                                showProgressDialog("上传", "数据上传中，请稍候...");
                                postAskLeaveInfo();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns true only when both dates parse, the start is not after the end, and the end is not
     * already past. Each failure shows its own toast and returns false. An empty date fails to
     * parse and is reported as a bad date.
     */
    protected boolean checkAskLeaveInfo() {
        boolean bRet = false;
        Date datefrom = new Date();
        try {
            if (askLeaveInfo.leavetype > 1) {
                // A separate time pattern is used here, so the shared format keeps its date-only
                // pattern for whole-day types.
                SimpleDateFormat timeformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // The pattern stops at minutes, so " 00:00:01" parses as midnight and the trailing
                // ":01" is ignored. In the same way, the end date gets 23:59.
                datefrom = timeformat.parse(askLeaveInfo.leavestartdate + " 00:00:01");
            } else datefrom = dateformat.parse(askLeaveInfo.leavestartdate);
        } catch (ParseException e) {
            Tools.ShowToast(this, "请设置正确的请假起始日期");
            return bRet;
        }
        Date dateto = new Date();
        try {
            if (askLeaveInfo.leavetype > 1) {
                SimpleDateFormat timeformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                dateto = timeformat.parse(askLeaveInfo.leaveenddate + " 23:59:59");
            } else dateto = dateformat.parse(askLeaveInfo.leaveenddate);
        } catch (ParseException e) {
            Tools.ShowToast(this, "请设置正确的请假结束日期");
            return bRet;
        }
        // after() is strict, so equal start and end times pass. For a whole-day end date of today,
        // the check passes until 23:59 today.
        if (datefrom.after(dateto)) {
            Tools.ShowToast(this, "请假结束时间不能早于请假起始时间");
        } else if (dateto.before(new Date())) {
            Tools.ShowToast(this, "请假结束时间不能早于当前时间");
        } else bRet = true;
        return bRet;
    }

    /**
     * Locks the pickers, type and reason. The submit and reject buttons are set up separately by
     * the caller.
     */
    private void disableEdit() {
        btn_setleavestarttime.setEnabled(false);
        btn_setleaveendtime.setEnabled(false);
        spin_leavetype.setEnabled(false);
        edt_leavereason.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // Receivers are removed before the base class tears down, matching their registration in
        // onCreate.
        UnRegisterRev();
        super.onDestroy();
    }

    private void UnRegisterRev() {
        if (getcomasklocReceiver != null) unregisterReceiver(getcomasklocReceiver);
        if (postAskLeaveReceiver != null) unregisterReceiver(postAskLeaveReceiver);
        if (postAskLeaveOffReceiver != null) unregisterReceiver(postAskLeaveOffReceiver);
    }

    /**
     * All three receivers stay registered from onCreate to onDestroy, so replies that arrive while
     * the screen is in the background are still handled.
     */
    private void RegisterRev() {
        IntentFilter gclFilter = new IntentFilter("BROADCAST_LOC_ASK_OK");
        registerReceiver(getcomasklocReceiver, gclFilter);
        IntentFilter postAskLeaveFilter = new IntentFilter("BROADCAST_POST_ASK_LEAVE");
        registerReceiver(postAskLeaveReceiver, postAskLeaveFilter);
        IntentFilter postAskLeaveOffFilter = new IntentFilter("BROADCAST_POST_ASK_LEAVE_OFF");
        registerReceiver(postAskLeaveOffReceiver, postAskLeaveOffFilter);
    }

    /**
     * @category 提交销假信息
     */
    private void postAskLeaveOffInfo() {
        // Sends the same record as a leave-off. postAskLeaveOffReceiver handles the reply on
        // BROADCAST_POST_ASK_LEAVE_OFF.
        Intent intent = new Intent(AskLeaveInfoActivity.this, NetWorkDataService.class);
        intent.setAction("ACTION_POST_ASK_LEAVE_OFF");
        intent.putExtra("EXTDTA_SERIALIZABLE", askLeaveInfo);
        startService(intent);
    }

    /**
     * RunData returns its result directly, so it is called on a new thread to keep the main thread
     * free.
     */
    private void askleave_accept() {
        showProgressDialog("提示", "上传数据中，请稍等。。。");
        // 后台线程提交审核结果，完成后通过 askshenheHandler 通知界面
        Log.d(LogTag, "启动获取企业信息线程");
        new Thread(new Runnable() {
            public void run() {
                sgyAskShenhe getAskshenhe = new sgyAskShenhe();
                // state_type and strbhremark are read when the thread runs, so they hold whatever
                // the last button click set.
                getAskshenhe.state = state_type;
                getAskshenhe.id = askLeaveInfo.id;
                getAskshenhe.strbhremark=strbhremark;
                boolean bRet = getAskshenhe.RunData();

                // what 0 reports success and 1 reports failure. sendToTarget delivers the message
                // to askshenheHandler on the main thread.
                Message msg = askshenheHandler.obtainMessage();
                if (bRet) {
                    msg.what = 0;
                } else {
                    msg.what = 1;
                }
                msg.sendToTarget();
            }
        }).start();
    }

    /**
     * Keeps leavetype and dateformat in step with the chosen spinner entry. Switching type does
     * not rewrite dates already picked. For example, a start picked with a time keeps it until
     * picked again, and the whole-day submit strips it.
     */
    private class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            askLeaveInfo.leavetype = pos + 1;
            if(askLeaveInfo.leavetype>1){
                dateformat = new SimpleDateFormat("yyyy-MM-dd");
            }
            else dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }

        /**
         * Nothing changes when the selection is cleared, so the last type and pattern stay in
         * force.
         */
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
