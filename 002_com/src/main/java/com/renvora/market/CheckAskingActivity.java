/*
 * Runs an Android screen for filling in an interview record about an inspected unit, submitting
 * it, and then downloading and opening the document the server produces. The unit_id extra picks
 * the mode: "0" starts a new record from the shared unit info and the static singlData draft, and
 * any other value loads an existing record from the server on a worker thread. ControlsAssigned
 * copies the whole form into singlData and builds a transcript from up to seven
 * question-and-answer zones. Printing uploads singlData on a worker thread; unitlistHandler then
 * starts the download, and handler tracks its progress and opens the finished file. Worker threads
 * touch no views and report only through Handler messages, so every view update runs on the main
 * thread.
 */
package com.renvora.market;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jings.richangjianguan.CheckUnitInfoActivity;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.DateTimePickerDialog;
import com.renvora.mjson.PostAskingRecordData;
import com.renvora.mjson.singleAskingData;
import com.renvora.plat.util.DownloadProgressListener;
import com.renvora.plat.util.FileDownloader;
import com.renvora.plat.util.OpenFiles;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.GetAskingRecordDataByCX;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CheckAskingActivity extends AbstractCwdtActivity {

    /**
     * Draft shared by every instance of this screen because it is static. InitDialog creates it
     * only when null, ControlsAssigned overwrites it from the form, initData reads it back, and
     * PostDataToServer sends it, so edits survive leaving and reopening the screen.
     */
    public static singleAskingData singlData;

    /**
     * Both time buttons also display the chosen time; ControlsAssigned reads their text back as
     * starttime and endtime.
     */
    private Button btn_setleavestarttime;
    private Button btn_setleaveendtime;

    public EditText tvaskingaddress;
    public EditText tvaskinspectorname1;
    public EditText tvaskinspectorname2;
    public EditText tvaskinspectornumber;

    /**
     * 被询问人信息
     */
    public EditText tvaskedname;
    public EditText tvaskedduty;
    public EditText tvaskedminzhu;
    public EditText tvaskednameNumber;
    public RadioButton rbaskedsex;
    public RadioButton rbsex;
    public EditText tvaskedworkunit;
    public EditText tvaskedhomeaddress;
    public EditText tvaskedcontactPhone1;
    public EditText tvcontactPhone2;
    public RadioButton rbis_heard;
    public RadioButton rbis_siheard;
    public RadioGroup rbis_isdheardgroup;
    public RadioGroup rbis_isaskinghidengroup;
    public RadioGroup rbis_askedsexgroup;
    public RadioButton rb_hidden;
    public RadioButton rbis_hidden;
    public EditText tvrbis_isdheard_sm;
    public EditText tvinaskingstarttime;
    public EditText tvinsaskingendtime;
    public EditText tvaskinghiden_sm;
    public EditText tvcheck_shuoming;

    /**
     * "0" means a new record; any other value is the key passed to GetAskingRecordDataByCX as
     * real_id.
     */
    private String unit_id;
    private Button newAddAnswerAsk;
    /**
     * state is "1" for a new record and "2" for an update; id comes from the loaded record and is
     * used only on the update path; docurl is set by the upload worker and is the download source.
     */
    private String state, id,docurl;

    private String str_startcap = "开始时间";
    private String str_endcap = "结束时间";

    /**
     * Minutes and 24-hour hours are zero-padded, so 9:05 pm becomes "21:05" after the date part.
     */
    public SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Built once when the activity object is created and never advanced here, so both pickers open
     * at that moment rather than the current time.
     */
    public Calendar timeCalendar = Calendar.getInstance(Locale.CHINA);

    private TextView resultView;
    private ProgressBar progressBar;

    private EditText azoneView1;
    private EditText azoneView2;
    private EditText azoneView3;
    private EditText azoneView4;
    private EditText azoneView5;
    private EditText azoneView6;
    private EditText azoneView7;
    private EditText razoneView1;
    private EditText razoneView2;
    private EditText razoneView3;
    private EditText razoneView4;
    private EditText razoneView5;
    private EditText razoneView6;
    private EditText razoneView7;
    /**
     * Containers of the seven question-and-answer zones, shown one at a time by the add button or
     * by initData.
     */
    private View zoneView1, zoneView2, zoneView3, zoneView4, zoneView5, zoneView6, zoneView7;
    private Button btPrint;
    private Button btSave;


    /**
     * strCheckorNumber1：检查人员证件号1 strCheckorNumber2：检查人员证件号2
     */
    private String strCheckorNumber1 = "";
    /**
     * Filled only by initData from the second monitor and sent as inspectornumber2; it stays empty
     * for a record loaded from the server.
     */
    private String strCheckorNumber2 = "";
    /**
     * Values from 7 up reveal nothing more. initData does not move it, so after zones are restored
     * the add button starts again at zone 1.
     */
    private int nZoneIndex = 0;// 下一个要显示的问答区序号
    /**
     * Transcript of a record loaded from the server; empty for a new record.
     */
    private String strLoadedTranscript = "";

    /**
     * Created on the main thread, so it runs there. what 0 carries the loaded rows and only the
     * first is used, so the list must hold at least one row; what 1 only shows a toast.
     */
    public Handler getAskingRecordByCXHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ArrayList<singleAskingData> tmpArrayList = (ArrayList<singleAskingData>) msg.obj;
                    tvaskingaddress.setText(tmpArrayList.get(0).askingaddress);
                    tvaskinspectorname1.setText(tmpArrayList.get(0).inspectorname1);
                    tvaskinspectorname2.setText(tmpArrayList.get(0).inspectorname2);
                    tvaskinspectornumber.setText(tmpArrayList.get(0).inspectornumber);

                    tvaskedname.setText(tmpArrayList.get(0).askedname);
                    tvaskedduty.setText(tmpArrayList.get(0).askedduty);
                    tvaskedminzhu.setText(tmpArrayList.get(0).askedminzhu);
                    tvaskednameNumber.setText(tmpArrayList.get(0).askednumber);
                    tvaskedworkunit.setText(tmpArrayList.get(0).unitname);
                    tvaskedhomeaddress.setText(tmpArrayList.get(0).askedhomeaddress);

                    newAddAnswerAsk = (Button) findViewById(R.id.new_add_wenda);
                    tvaskedcontactPhone1.setText(tmpArrayList.get(0).askedcontactPhone1);

                    // The heard explanation goes into its own field; the stored question-and-answer
                    // text is kept aside, not put into the zone fields.
                    tvrbis_isdheard_sm.setText(tmpArrayList.get(0).askinghaveheard_sm);
                    // Null becomes empty so that the endsWith and substring calls in
                    // ControlsAssigned work on it.
                    strLoadedTranscript = tmpArrayList.get(0).is_askinghiden_shuoming == null ? "" : tmpArrayList.get(0).is_askinghiden_shuoming;
                    btn_setleavestarttime.setText(tmpArrayList.get(0).starttime);
                    btn_setleaveendtime.setText(tmpArrayList.get(0).endtime);
                    // Kept for PostDataToServer, which sends it instead of task and unit ids when
                    // state is "2".
                    id = tmpArrayList.get(0).id;
                    // Any value other than exactly "男" checks the female button, and the two
                    // checks below check the "no" button for any value other than "是", so one
                    // button in each group always ends checked here.
                    if (tmpArrayList.get(0).askedsex.equals("男")) {
                        rbaskedsex.setChecked(true);
                    } else {
                        rbsex.setChecked(true);
                    }

                    if (tmpArrayList.get(0).is_haveheard.equals("是")) {
                        rbis_siheard.setChecked(true);
                    } else {
                        rbis_heard.setChecked(true);
                    }

                    if (tmpArrayList.get(0).is_askinghiden.equals("是")) {
                        rbis_hidden.setChecked(true);
                    } else {
                        rb_hidden.setChecked(true);
                    }
                    break;
                case 1:
                    Tools.ShowToast(CheckAskingActivity.this, "获取数据出错，请稍后重试！");
                    break;
            }
        }
    };

    /**
     * Binds the seven zone containers and their question and answer fields by fixed ids. It must
     * run before initData, the add button or ControlsAssigned, which all read these fields.
     */
    public void InitViews() {
        zoneView1 = findViewById(R.id.ask_answer_zone1);
        zoneView2 = findViewById(R.id.ask_answer_zone2);
        zoneView3 = findViewById(R.id.ask_answer_zone3);
        zoneView4 = findViewById(R.id.ask_answer_zone4);
        zoneView5 = findViewById(R.id.ask_answer_zone5);
        zoneView6 = findViewById(R.id.ask_answer_zone6);
        zoneView7 = findViewById(R.id.ask_answer_zone7);

        azoneView1 = (EditText) findViewById(R.id.tvaskinghiden_sm_ask1);
        azoneView2 = (EditText) findViewById(R.id.tvaskinghiden_sm_ask2);
        azoneView3 = (EditText) findViewById(R.id.tvaskinghiden_sm_ask3);
        azoneView4 = (EditText) findViewById(R.id.tvaskinghiden_sm_ask4);
        azoneView5 = (EditText) findViewById(R.id.tvaskinghiden_sm_ask5);
        azoneView6 = (EditText) findViewById(R.id.tvaskinghiden_sm_ask6);
        azoneView7 = (EditText) findViewById(R.id.tvaskinghiden_sm_ask7);

        razoneView1 = (EditText) findViewById(R.id.tvaskinghiden_sm_replay1);
        razoneView2 = (EditText) findViewById(R.id.tvaskinghiden_sm_replay2);
        razoneView3 = (EditText) findViewById(R.id.tvaskinghiden_sm_replay3);
        razoneView4 = (EditText) findViewById(R.id.tvaskinghiden_sm_replay4);
        razoneView5 = (EditText) findViewById(R.id.tvaskinghiden_sm_replay5);
        razoneView6 = (EditText) findViewById(R.id.tvaskinghiden_sm_replay6);
        razoneView7 = (EditText) findViewById(R.id.tvaskinghiden_sm_replay7);
    }

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);

        setContentView(R.layout.mactivity_asking_records);
        TextView tv_apptitle = (TextView) findViewById(R.id.apptitle);
        PrepareComponents();
        // ControlsAssigned runs before finish so that edits are stored in the static draft and
        // come back through initData the next time a new record is opened.
        btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                ControlsAssigned();
                CheckAskingActivity.this.finish();
            }
        });
        tv_apptitle.setText("询问笔录");
        // The intent must carry unit_id, because the mode check below calls equals on it.
        unit_id = getIntent().getStringExtra("unit_id");

        btn_setleavestarttime = (Button) findViewById(R.id.btn_setleavestarttime);

        this.progressBar = (ProgressBar) findViewById(R.id.downloadbar);
        this.resultView = (TextView) findViewById(R.id.resultView);

        btn_setleavestarttime.setOnClickListener(btnsetstarttimeClickListener);
        btn_setleaveendtime = (Button) findViewById(R.id.btn_setleaveendtime);
        // Hidden, yet its text is still set by initData or the server load and copied to endtime.
        btn_setleaveendtime.setVisibility(View.GONE);
        btn_setleaveendtime.setOnClickListener(btnsetendtimeClickListener);

        // InitDialog binds the form fields and InitViews the zones before either initData or the
        // server load writes into them.
        InitDialog();
        InitViews();
        if (unit_id.equals("0")) {
            state = "1";
            initData();
        } else {
            state = "2";
            getaskingrecord();
        }

    }

    /**
     * Runs the server query off the main thread and hands the result over as what 0 with retRows,
     * or what 1 on failure.
     */
    public void getaskingrecord() {
        new Thread(new Runnable() {
            public void run() {
                GetAskingRecordDataByCX askingrecord = new GetAskingRecordDataByCX();
                askingrecord.real_id = CheckAskingActivity.this.unit_id;
                boolean bRet = askingrecord.RunData();

                Message msg = new Message();
                if (bRet) {
                    msg.what = 0;
                    msg.obj = askingrecord.retRows;
                } else {
                    msg.what = 1;
                }
                getAskingRecordByCXHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Fills the header from CheckUnitInfoActivity.singleUnitInfo and the rest from the singlData
     * draft. Only the first monitor's number is shown; the second is kept in strCheckorNumber2.
     */
    public void initData() {
        btn_setleavestarttime.setText(CheckUnitInfoActivity.singleUnitInfo.strStartTimer);
        tvaskingaddress.setText(CheckUnitInfoActivity.singleUnitInfo.unit_address);
        tvaskinspectorname1.setText(CheckUnitInfoActivity.singleUnitInfo.moniter1.name);
        tvaskinspectorname2.setText(CheckUnitInfoActivity.singleUnitInfo.moniter2.name);

        tvaskedname.setText(CheckUnitInfoActivity.singleUnitInfo.unit_corperator);
        tvaskedworkunit.setText(CheckUnitInfoActivity.singleUnitInfo.unit_name);
        tvaskedhomeaddress.setText(CheckUnitInfoActivity.singleUnitInfo.unit_address);
        tvaskedcontactPhone1.setText(CheckUnitInfoActivity.singleUnitInfo.unit_phone_num);

        strCheckorNumber1 = CheckUnitInfoActivity.singleUnitInfo.moniter1.zhifa_number;
        tvaskinspectornumber.setText(strCheckorNumber1);
        strCheckorNumber2 = CheckUnitInfoActivity.singleUnitInfo.moniter2.zhifa_number;

        btn_setleaveendtime.setText(singlData.endtime);
        tvaskedduty.setText(singlData.askedduty);
        tvaskedminzhu.setText(singlData.askedminzhu);
        tvaskednameNumber.setText(singlData.askednumber);
        tvrbis_isdheard_sm.setText(singlData.askinghaveheard_sm);
        if (!singlData.azoneView1.equals("")) {
            azoneView1.setText(singlData.azoneView1);
        }

        if (!singlData.azoneView1.equals("")) {
            azoneView1.setText(singlData.azoneView1);
            zoneView1.setVisibility(View.VISIBLE);
        }

        // A zone becomes visible only when its question text is non-empty. Its answer is restored
        // by the later checks either way, so a zone holding only an answer stays hidden until the
        // add button reaches it.
        if (!singlData.azoneView2.equals("")) {
            azoneView2.setText(singlData.azoneView2);
            zoneView2.setVisibility(View.VISIBLE);
        }
        if (!singlData.azoneView3.equals("")) {
            azoneView3.setText(singlData.azoneView3);
            zoneView3.setVisibility(View.VISIBLE);
        }
        if (!singlData.azoneView4.equals("")) {
            azoneView4.setText(singlData.azoneView4);
            zoneView4.setVisibility(View.VISIBLE);
        }
        if (!singlData.azoneView5.equals("")) {
            azoneView5.setText(singlData.azoneView5);
            zoneView5.setVisibility(View.VISIBLE);
        }
        if (!singlData.azoneView6.equals("")) {
            azoneView6.setText(singlData.azoneView6);
            zoneView6.setVisibility(View.VISIBLE);
        }
        if (!singlData.azoneView7.equals("")) {
            azoneView7.setText(singlData.azoneView7);
            zoneView7.setVisibility(View.VISIBLE);
        }

        if (!singlData.razoneView1.equals("")) {
            razoneView1.setText(singlData.razoneView1);
        }
        if (!singlData.razoneView2.equals("")) {
            razoneView2.setText(singlData.razoneView2);
        }
        if (!singlData.razoneView3.equals("")) {
            razoneView3.setText(singlData.razoneView3);
        }
        if (!singlData.razoneView4.equals("")) {
            razoneView4.setText(singlData.razoneView4);
        }
        if (!singlData.razoneView5.equals("")) {
            razoneView5.setText(singlData.razoneView5);
        }
        if (!singlData.razoneView6.equals("")) {
            razoneView6.setText(singlData.razoneView6);
        }
        if (!singlData.razoneView7.equals("")) {
            razoneView7.setText(singlData.razoneView7);
        }
        // Only the exact values check a button; any other value leaves the group in its layout
        // default.
        if (singlData.askedsex.equals("男")) {
            rbaskedsex.setChecked(true);
        } else if (singlData.askedsex.equals("女")) {
            rbsex.setChecked(true);
        }
        if (singlData.is_haveheard.equals("是")) {

            rbis_siheard.setChecked(true);
        } else if (singlData.is_haveheard.equals("否")) {
            rbis_heard.setChecked(true);
        }
        if (singlData.is_askinghiden.equals("是")) {
            rbis_hidden.setChecked(true);

        } else if (singlData.is_askinghiden.equals("否")) {

            rb_hidden.setChecked(true);
        }
    }

    // 设置结束时间的方法
    private View.OnClickListener btnsetendtimeClickListener = new View.OnClickListener() {
        // Opens a picker at timeCalendar's time, not at the text already on the button. OK writes
        // the formatted choice to the button; cancel dismisses and leaves the text unchanged.
        public void onClick(View v) {
            // 得到日期
            Date cdateDate = new Date();
            cdateDate = timeCalendar.getTime();
            final DateTimePickerDialog dlgDateTimePicker = new DateTimePickerDialog(CheckAskingActivity.this);
            dlgDateTimePicker.setTitle(str_endcap);
            dlgDateTimePicker.setDate(cdateDate);
            dlgDateTimePicker.setButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dlgDateTimePicker.datePicker.clearFocus();
                    dlgDateTimePicker.timePicker.clearFocus();
                    final Date myDate = dlgDateTimePicker.getDate();
                    String time1 = dateformat.format(myDate);
                    btn_setleaveendtime.setText(time1);
                }
            });
            dlgDateTimePicker.setButton2("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dlgDateTimePicker.dismiss();
                }
            });
            dlgDateTimePicker.show();
        }
    };

    // 设置开始时间的方法
    private View.OnClickListener btnsetstarttimeClickListener = new View.OnClickListener() {
        // Same flow as the end-time picker, writing to the start button instead.
        public void onClick(View v) {
            // 得到日期
            Date cdateDate = new Date();
            cdateDate = timeCalendar.getTime();
            final DateTimePickerDialog dlgDateTimePicker = new DateTimePickerDialog(CheckAskingActivity.this);
            dlgDateTimePicker.setTitle(str_startcap);

            dlgDateTimePicker.setDate(cdateDate);
            dlgDateTimePicker.setButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dlgDateTimePicker.datePicker.clearFocus();
                    dlgDateTimePicker.timePicker.clearFocus();
                    final Date myDate = dlgDateTimePicker.getDate();
                    String time2 = dateformat.format(myDate);
                    btn_setleavestarttime.setText(time2);
                }
            });
            dlgDateTimePicker.setButton2("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dlgDateTimePicker.dismiss();
                }
            });
            dlgDateTimePicker.show();

        }
    };//下面是下载文档

    /**
     * Receives readdownload's messages in order: 2 sets the maximum to the file size, 3 reports
     * bytes so far, -1 reports an error. Case 1 updates progress like case 3 but only shows a
     * toast at completion instead of opening the file.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 1:
                        int size = msg.getData().getInt("size");
                        progressBar.setProgress(size);
                        // Example: 512 of 2048 bytes gives 0.25 * 100, shown as "25%". With a
                        // maximum of 0 the float division gives NaN, which the int cast turns into
                        // 0.
                        int result = (int) ((float) size / (float) progressBar.getMax() * 100);
                        resultView.setText(result + "%");
                        if (progressBar.getMax() == size) {
                            Toast.makeText(CheckAskingActivity.this, "文件下载完成", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 2:
                        progressBar.setMax(msg.getData().getInt("size"));
                        break;
                    case 3:
                        int size1 = msg.getData().getInt("size");
                        progressBar.setProgress(size1);
                        int result1 = (int) ((float) size1 / (float) progressBar.getMax() * 100);
                        resultView.setText(result1 + "%");
                        // Once progress reaches the maximum, the saved file is opened through the
                        // intent from OpenFiles and this screen is closed.
                        if (progressBar.getMax() == size1) {
                            // downer is assigned on the worker thread before any message is sent,
                            // so it is set by the time this runs.
                            final String pathurl = downer.getFile().getAbsolutePath();
                            new OpenFiles();
                            Intent intent = OpenFiles.openFile(pathurl);
                            CheckAskingActivity.this.startActivity(intent);
                            CheckAskingActivity.this.finish();
                        }
                        break;
                    case -1:
                        String error = msg.getData().getString("error");
                        // Turns the print button back on so the user can retry.
                        btPrint.setEnabled(true); //启用按钮
                        Toast.makeText(CheckAskingActivity.this, error, Toast.LENGTH_LONG).show();
                        break;
                }
            }
            super.handleMessage(msg);
        }

    };
    private FileDownloader downer;

    /**
     * Sends the size message before starting the download, so the handler sets the maximum before
     * any progress arrives on the same queue. Any exception from the size query or the download
     * becomes one what -1 message.
     */
    public void readdownload(final String path, final File saveDir) {
        new Thread(new Runnable() {
            public void run() {
                downer = new FileDownloader(CheckAskingActivity.this, path, saveDir, 1);
                try {
                    int len = downer.getFileSize();

                    Message msg = new Message();
                    msg.what = 2;
                    msg.getData().putInt("size", len);
                    handler.sendMessage(msg);
                    downer.download(new DownloadProgressListener() {
                        public void onDownloadSize(int size) {
                            Message msg = new Message();
                            msg.what = 3;
                            msg.getData().putInt("size", size);
                            handler.sendMessage(msg);
                        }
                    });
                } catch (Exception e) {
                    Message msg = new Message();
                    msg.what = -1;
                    msg.getData().putString("error", "读取文件失败");
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Dismisses the progress dialog first in every case, then either starts the download or turns
     * the print button back on with an error toast.
     */
    public Handler unitlistHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            switch (msg.what) {

                // A successful upload arrives here because PostDataToServer leaves what at its
                // default 0; arg1 and obj are not read. The file is saved under the external
                // storage root.
                case 0:
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        readdownload(docurl, Environment.getExternalStorageDirectory());
                    } else {
                        CheckAskingActivity.this.btPrint.setEnabled(true); //启用按钮
                        Toast.makeText(CheckAskingActivity.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                    }
                    break;
                default:
                    CheckAskingActivity.this.btPrint.setEnabled(true); //启用按钮
                    Toast.makeText(CheckAskingActivity.this, "打印失败，请稍后重试！", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };

    /**
     * Makes sure the static draft exists, binds the form fields, and installs the add-zone and
     * print listeners.
     */
    public void InitDialog() {
        if (singlData == null) {
            singlData = new singleAskingData();
        }

        tvaskingaddress = (EditText) findViewById(R.id.tvaskingaddress);
        tvaskinspectorname1 = (EditText) findViewById(R.id.tvaskinspectorname1);
        tvaskinspectorname2 = (EditText) findViewById(R.id.tvaskinspectorname2);
        tvaskinspectornumber = (EditText) findViewById(R.id.tvaskinspectornumber);
        tvaskedname = (EditText) findViewById(R.id.tvaskedname);
        tvaskedduty = (EditText) findViewById(R.id.tvaskedduty);
        tvaskedminzhu = (EditText) findViewById(R.id.tvaskedminzhu);
        tvaskednameNumber = (EditText) findViewById(R.id.tvaskednameNumber);
        rbaskedsex = (RadioButton) findViewById(R.id.maleButton);
        rbsex = (RadioButton) findViewById(R.id.femaleButton);
        rbis_askedsexgroup = (RadioGroup) findViewById(R.id.rbis_askedsexgroup);
        tvaskedworkunit = (EditText) findViewById(R.id.tvaskedworkunit);
        tvaskedhomeaddress = (EditText) findViewById(R.id.tvaskedhomeaddress);
        newAddAnswerAsk = (Button) findViewById(R.id.new_add_wenda);

        tvaskedcontactPhone1 = (EditText) findViewById(R.id.tvaskedcontactPhone1);
        rbis_isdheardgroup = (RadioGroup) findViewById(R.id.rbis_isdheardgroup);
        rbis_isaskinghidengroup = (RadioGroup) findViewById(R.id.rbis_isaskinghidengroup);
        rbis_siheard = (RadioButton) findViewById(R.id.isHeardButton);
        rbis_heard = (RadioButton) findViewById(R.id.notHeardButton);
        rbis_hidden = (RadioButton) findViewById(R.id.ishiddernButton);
        rb_hidden = (RadioButton) findViewById(R.id.nothiddernButton);
        tvrbis_isdheard_sm = (EditText) findViewById(R.id.tvrbis_isdheard_sm);
        btPrint = (Button) findViewById(R.id.askedprintbutton);

        // Each tap reveals the zone at nZoneIndex and moves it on, so seven taps show zones 1 to 7
        // in order.
        newAddAnswerAsk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (nZoneIndex == 0) {
                    zoneView1.setVisibility(View.VISIBLE);
                }
                if (nZoneIndex == 1) {
                    zoneView2.setVisibility(View.VISIBLE);
                }
                if (nZoneIndex == 2) {
                    zoneView3.setVisibility(View.VISIBLE);
                }
                if (nZoneIndex == 3) {
                    zoneView4.setVisibility(View.VISIBLE);
                }
                if (nZoneIndex == 4) {
                    zoneView5.setVisibility(View.VISIBLE);
                }
                if (nZoneIndex == 5) {
                    zoneView6.setVisibility(View.VISIBLE);
                }
                if (nZoneIndex == 6) {
                    zoneView7.setVisibility(View.VISIBLE);
                }
                nZoneIndex++;
            }
        });

        //打印按钮事件
        btPrint.setOnClickListener(new View.OnClickListener() {
            // ControlsAssigned runs first so that singlData holds the current screen before it is
            // uploaded.
            public void onClick(View arg0) {
                ControlsAssigned();
                PostDataToServer();
            }
        });

    }

    private void showProgressDialog() {
        // The second setTitle below replaces the first. Because the dialog is cancelable, the user
        // can dismiss it while the upload worker keeps running.
        progressDialog = progressDialog = Tools.createLoadingDialog(this, "请稍候。。。");
        progressDialog.setTitle("加载");
        progressDialog.setTitle("文书制作中");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * Copies every field into singlData. For each radio pair, anything but the first button
     * checked stores the second value, so with neither sex checked "女" is stored.
     */
    public void ControlsAssigned()//把界面内容写入singlData
    {
        singlData.starttime = btn_setleavestarttime.getText().toString();
        singlData.endtime = btn_setleaveendtime.getText().toString();
        singlData.askingaddress = tvaskingaddress.getText().toString();
        singlData.inspectorname1 = tvaskinspectorname1.getText().toString();
        singlData.inspectorname2 = tvaskinspectorname2.getText().toString();
        singlData.inspectornumber = tvaskinspectornumber.getText().toString();
        singlData.inspectornumber2 = strCheckorNumber2;
        singlData.askedname = tvaskedname.getText().toString();
        singlData.askedduty = tvaskedduty.getText().toString();
        singlData.askedminzhu = tvaskedminzhu.getText().toString();
        if (rbaskedsex.isChecked()) {
            singlData.askedsex = "男";
        } else {
            singlData.askedsex = "女";
        }
        singlData.askednumber = tvaskednameNumber.getText().toString();
        rbis_askedsexgroup = (RadioGroup) this.findViewById(R.id.rbis_askedsexgroup);
        singlData.unitname = tvaskedworkunit.getText().toString();
        singlData.askedhomeaddress = tvaskedhomeaddress.getText().toString();

        singlData.askedcontactPhone1 = tvaskedcontactPhone1.getText().toString();

        if (rbis_siheard.isChecked()) {
            singlData.is_haveheard = "是";
        } else {
            singlData.is_haveheard = "否";
        }
        if (rbis_hidden.isChecked()) {
            singlData.is_askinghiden = "是";
        } else {
            singlData.is_askinghiden = "否";
        }

        singlData.askinghaveheard_sm = tvrbis_isdheard_sm.getText().toString();

        // Builds the full transcript: each zone with a question or an answer adds one question
        // line and one answer line, joined by CRLF, skipping zones where both are empty. A loaded
        // record's stored transcript, without its closing lines, comes first.
        String strClosing = "询问人：你还有需要补充的吗？如果没有，请核对本笔录。\r\n" + "被询问人：没有需要补充的了，本笔录已经本人逐一核对无误。\r\n";
        // Example: a loaded transcript "询问人：A\r\n被询问人：B\r\n" plus the closing lines, with zone 1
        // question "C" and no answer, becomes "询问人：A\r\n被询问人：B\r\n询问人：C\r\n被询问人：\r\n" followed by
        // the closing again. For a new record it starts empty.
        String strTemp = strLoadedTranscript.endsWith(strClosing) ? strLoadedTranscript.substring(0, strLoadedTranscript.length() - strClosing.length()) : strLoadedTranscript;

        // A zone with only one side filled still adds both lines, the empty side leaving its label
        // alone.
        if (!(azoneView1.getText().toString().equals("")) || !(razoneView1.getText().toString().equals(""))) {
            strTemp += "询问人：" + azoneView1.getText().toString() + "\r\n" + "被询问人：" + razoneView1.getText().toString() + "\r\n";
        }
        if (!(azoneView2.getText().toString().equals("")) || !(razoneView2.getText().toString().equals(""))) {
            strTemp += "询问人：" + azoneView2.getText().toString() + "\r\n" + "被询问人：" + razoneView2.getText().toString() + "\r\n";
        }
        if (!(azoneView3.getText().toString().equals("")) || !(razoneView3.getText().toString().equals(""))) {
            strTemp += "询问人：" + azoneView3.getText().toString() + "\r\n" + "被询问人：" + razoneView3.getText().toString() + "\r\n";
        }
        if (!(azoneView4.getText().toString().equals("")) || !(razoneView4.getText().toString().equals(""))) {
            strTemp += "询问人：" + azoneView4.getText().toString() + "\r\n" + "被询问人：" + razoneView4.getText().toString() + "\r\n";
        }
        if (!(azoneView5.getText().toString().equals("")) || !(razoneView5.getText().toString().equals(""))) {
            strTemp += "询问人：" + azoneView5.getText().toString() + "\r\n" + "被询问人：" + razoneView5.getText().toString() + "\r\n";
        }
        if (!(azoneView6.getText().toString().equals("")) || !(razoneView6.getText().toString().equals(""))) {
            strTemp += "询问人：" + azoneView6.getText().toString() + "\r\n" + "被询问人：" + razoneView6.getText().toString() + "\r\n";
        }

        if (!(azoneView7.getText().toString().equals("")) || !(razoneView7.getText().toString().equals(""))) {
            strTemp += "询问人：" + azoneView7.getText().toString() + "\r\n" + "被询问人：" + razoneView7.getText().toString() + "\r\n";
        }
        strTemp += strClosing;

        // The raw zone texts are stored too, so that initData can refill the zones from the draft.
        singlData.azoneView1 = azoneView1.getText().toString();
        singlData.azoneView2 = azoneView2.getText().toString();
        singlData.azoneView3 = azoneView3.getText().toString();
        singlData.azoneView4 = azoneView4.getText().toString();
        singlData.azoneView5 = azoneView5.getText().toString();
        singlData.azoneView6 = azoneView6.getText().toString();
        singlData.azoneView7 = azoneView7.getText().toString();

        singlData.razoneView1 = razoneView1.getText().toString();
        singlData.razoneView2 = razoneView2.getText().toString();
        singlData.razoneView3 = razoneView3.getText().toString();
        singlData.razoneView4 = razoneView4.getText().toString();
        singlData.razoneView5 = razoneView5.getText().toString();
        singlData.razoneView6 = razoneView6.getText().toString();
        singlData.razoneView7 = razoneView7.getText().toString();
        // The transcript is sent in is_askinghiden_shuoming, the same field the server load reads
        // the stored transcript from.
        singlData.is_askinghiden_shuoming = strTemp;
    }

    // 打印按钮方法
    public void PostDataToServer() {
        // Runs the upload on a worker thread and reports only through unitlistHandler;
        // ControlsAssigned must have run first, since singlData is sent as it stands.
        showProgressDialog();// 显示提交dialog
        // Disabled so a second tap cannot start a parallel upload; a failed upload, unmounted
        // storage or a failed download turns it back on.
        btPrint.setEnabled(false); //禁用按钮
        new Thread(new Runnable() {
            public void run() {
                PostAskingRecordData postaskingdata = new PostAskingRecordData();

                postaskingdata.state = state;
                // This compares references. It holds because state is only ever assigned the
                // literal "1" or "2", which Java interns, so any new assignment must also use a
                // literal.
                if (state == "1") {
                    // A new record is tied to the current task and unit through static fields of
                    // other screens; an update sends only the record id.
                    postaskingdata.taskid = UnitsListActivity.gAll_Task_id;
                    postaskingdata.unitid = CheckUnitInfoActivity.singleUnitInfo.HasUnitId;
                } else {
                    postaskingdata.id = id;
                }
                postaskingdata.singleasking = singlData;
                boolean bRet = postaskingdata.RunData();
                if (bRet) {
                    Message msg = new Message();
                    msg.arg1 = 1;
                    msg.obj = postaskingdata.strRet;
                    // docurl is set before sendMessage, so the handler reads the new value when it
                    // starts the download.
                    docurl = postaskingdata.strRet;
                    unitlistHandler.sendMessage(msg);
                } else {
                    // 提交失败时关闭进度框并重新启用按钮
                    Message msg = new Message();
                    // Any non-zero what goes to the handler's default branch, which turns the
                    // print button back on and shows the failure toast.
                    msg.what = 1;
                    unitlistHandler.sendMessage(msg);
                }
            }
        }).start();
    }

}
