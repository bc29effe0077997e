/*
 * Builds, prints and opens a rectification notice for one inspected unit, in either the
 * on-the-spot-completed form or the order-to-rectify form chosen by the zhanggai extra. onCreate
 * binds the form and fills it in one of two ways: a new notice takes its text from the local check
 * results, and an existing one is loaded from the server. The print button copies the form into
 * the static single_Data and posts it on a worker thread. The returned document address is then
 * downloaded to external storage and opened when complete. Worker threads reach the UI only
 * through Handlers created on the main thread. Each download progress callback also sets an alarm
 * for the day before the deadline.
 */
package com.renvora.market;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.Receivers.ReformAlarmReceiver;
import com.renvora.jings.richangjianguan.CheckUnitInfoActivity;
import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.mjson.PostReform_recordData;
import com.renvora.mjson.PostReform_recordData2;
import com.renvora.mjson.singleReform_recordData;
import com.renvora.mjson.singleUnLawDetails;
import com.renvora.plat.util.DownloadProgressListener;
import com.renvora.plat.util.FileDownloader;
import com.renvora.plat.util.OpenFiles;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.GetReformRecordDataByCX;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

//整改文书（现场整改到位 / 责令整改）
public class Reform_recordActivity extends AbstractCwdtActivity {


    /**
     * Holds "1" or "2" from the intent. "2" sets the on-the-spot title, shows the completion block
     * and sends is_daowei. Any value other than "1" is posted through PostDataToServer2.
     */
    private String zhanggai;
    private LinearLayout is_daowei;
    private RadioButton is_ok;
    /**
     * Static, so it outlives this activity. ControlsAssigned writes the form into it, initData
     * reads it back to prefill the next new notice, and it is both the upload payload and the
     * alarm extra.
     */
    public static singleReform_recordData single_Data;
    /**
     * Used by setAlertTime to parse the deadline text, so it must match the yyyy-MM-dd text the
     * date button shows.
     */
    public SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
    public EditText tvreformunitname;
    public EditText tvunlawactionreform;
    public EditText tvprohibitreform;
    public EditText tvaciontshuomingreform;
    public EditText tvpunishbyreason;
    public Button tvreformtime;
    public EditText tvsendaddress;
    public EditText tvsendtype;
    public EditText tvreform_shuoming;
    public EditText tvcourtname;
    public Button btPrint;
    private ProgressBar progressBar;
    private TextView resultView;
    /**
     * Assigned on the download thread before any progress message is sent, so the handler's case 3
     * can read its file.
     */
    private FileDownloader downer;

    private String unit_id;
    /**
     * "1" for a new notice (unit_id "0") and "2" for one loaded from the server. PostDataToServer1
     * sends it and picks either taskid/unitid or id from it.
     */
    private String state;
    /**
     * Server id of the loaded record, set by getReformRecordByCXHandler; it is only sent when
     * state is "2".
     */
    private String id;
    private String poster1, poster2;//现场监察人员

    /**
     * Date picker state with a 0-based month, seeded from the default date in InitDialog and
     * updated by mDateSetListener2.
     */
    private int mYear2;
    private int mMonth2;
    private int mDay2;
    /**
     * Written by an upload thread from strRet before it sends its message, and read on the UI
     * thread when the success message arrives.
     */
    private String docurl;

    /**
     * Created on the main thread, so messages from the download thread are handled there and may
     * touch views. The what value selects the action: 2 sets the bar maximum, 1 and 3 report bytes
     * so far, and -1 reports an error.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 1:
                        int size = msg.getData().getInt("size");
                        progressBar.setProgress(size);
                        // Float division keeps the fraction before scaling: 512 of 2048 bytes
                        // gives 0.25 * 100 = 25%, where integer division would give 0.
                        int result = (int) (((float) size / (float) progressBar.getMax()) * 100);
                        resultView.setText(result + "%");
                        if (progressBar.getMax() == size) {
                            Toast.makeText(Reform_recordActivity.this, "文件下载完成", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 2:
                        // 读取文件长度，并且设置进度条的最大刻度
                        int length = msg.getData().getInt("size");
                        progressBar.setMax(length);
                        break;
                    case 3://文件打开
                        int size2 = msg.getData().getInt("size");
                        progressBar.setProgress(size2);
                        int result2 = (int) (((float) size2 / (float) progressBar.getMax()) * 100);
                        resultView.setText(result2 + "%");
                        // The file counts as complete only when the reported size equals the
                        // length set in case 2. It is then handed to an opener intent and this
                        // screen closes.
                        if (progressBar.getMax() == size2) {
                            String pathurl = downer.getFile().getAbsolutePath();
                            Intent intent = new OpenFiles().openFile(pathurl);
                            startActivity(intent);
                            Reform_recordActivity.this.finish();
                        }
                        break;

                    // 下载时的异常信息
                    case -1:
                        String error = msg.getData().getString("error");
                        // Re-enables printing, which the upload methods disabled, so the user can
                        // try again.
                        btPrint.setEnabled(true);
                        Toast.makeText(Reform_recordActivity.this, error, Toast.LENGTH_LONG).show();
                        break;
                }
            }


            super.handleMessage(msg);
        }
    };

    /**
     * Runs on its own thread because getFileSize and download do network I/O. The length message
     * is sent before the download starts, and all messages go to one handler in order, so the bar
     * maximum is set before any progress arrives.
     */
    public void readdownload(String path, File saveDir) {
        new Thread(new Runnable() {
            public void run() {
                downer = new FileDownloader(Reform_recordActivity.this, path, saveDir, 1);// 下载线程数为1
                try {
                    int length = downer.getFileSize();// 从服务器获取文件信息

                    Message pmsg = new Message();
                    pmsg.what = 2;
                    pmsg.getData().putInt("size", length);
                    handler.sendMessage(pmsg);
                    // 开始下载
                    downer.download(new DownloadProgressListener() {
                        public void onDownloadSize(int size) {
                            Message msg = new Message();
                            msg.what = 3;
                            msg.getData().putInt("size", size);
                            handler.sendMessage(msg);
                            // Called on every progress callback. The PendingIntent keeps the same
                            // request code and uses FLAG_UPDATE_CURRENT, so each call replaces the
                            // previous alarm instead of adding another.
                            setAlertTime(single_Data);
                        }
                    });
                } catch (Exception e) {
                    // 错误信息
                    Message msg = new Message();
                    // Any exception from the size lookup or the download lands here, and the
                    // handler then re-enables the print button.
                    msg.what = -1;
                    msg.getData().putString("error", "读取文件失败");
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }


    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        setContentView(R.layout.mactivity_reform_record);
        PrepareComponents();

        btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Saving the form into the static single_Data before finishing lets the next new
                // notice start from these edits.
                ControlsAssigned();
                Reform_recordActivity.this.finish();

            }
        });

        TextView tv_apptitle = findViewById(R.id.apptitle);

        Intent myIntent = this.getIntent();
        // zhanggai must be read before InitDialog, which branches on it. Both extras are
        // dereferenced with equals, so the caller must supply them.
        zhanggai = myIntent.getStringExtra("zhanggai");
        unit_id = myIntent.getStringExtra("unit_id");
        if (zhanggai.equals("2")) {
            tv_apptitle.setText("现场整改到位");
        } else {
            tv_apptitle.setText("责令整改");
        }
        progressBar = findViewById(R.id.downloadbar);
        resultView = findViewById(R.id.resultView);
        // InitDialog binds the views, so it must run before initData or the server fetch writes
        // into them.
        InitDialog();
        // unit_id "0" marks a new notice filled from the local check results. Any other value is
        // used as the key of an existing record on the server.
        if (unit_id.equals("0")) {
            state = "1";//新记录
            initData();//单位信息
        } else {
            state = "2";//不是新记录
            getreformrecord();
        }
    }

    /**
     * Schedules a wake-up broadcast to ReformAlarmReceiver that carries the notice and fires the
     * day before its deadline.
     */
    protected void setAlertTime(singleReform_recordData reformInfo) {
        try {
            AlarmManager aManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(this, ReformAlarmReceiver.class);
            intent.putExtra("reforminfo", reformInfo);
            // Request code 0 must stay the same as in closeAlertTime, or cancel will not find
            // this alarm.
            PendingIntent pi = PendingIntent.getBroadcast(this, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Calendar c = Calendar.getInstance();
            Date d = new Date();
            // 得到已经保存的时间
            d = dateformat.parse(reformInfo.tvreformtime);
            c.setTime(d);
            // 取得前一天
            c.add(Calendar.DATE, -1);
            // RTC_WAKEUP uses wall-clock time and wakes the device. Calling set with an equal
            // PendingIntent that is already registered replaces the earlier alarm.
            aManager.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pi);

        } catch (Exception re) {
            re.printStackTrace();
        }
    }

    // 取消与ReformAlarmReceiver关联的提醒
    protected void closeAlertTime(singleReform_recordData reformInfo) {
        // Cancelling matches on the target component and request code, and Intent equality ignores
        // extras, so any reformInfo finds the alarm set by setAlertTime. Failures here are
        // silently swallowed.
        try {
            AlarmManager aManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(this, ReformAlarmReceiver.class);
            intent.putExtra("reforminfo", reformInfo);// 要发送的数据
            PendingIntent pi = PendingIntent.getBroadcast(this, 0,
                    intent, 0);
            aManager.cancel(pi);
        } catch (Exception re) {

        }
    }


    // 从服务器获取已有的整改记录
    public void getreformrecord() {
        // Runs the network fetch off the main thread. The result comes back through
        // getReformRecordByCXHandler as what 0 with the row list, or what 1 on failure.
        new Thread(new Runnable() {
            @Override
            public void run() {
                GetReformRecordDataByCX reformrecord = new GetReformRecordDataByCX();
                // The incoming unit_id serves as the record key for the lookup.
                reformrecord.real_id = unit_id;
                boolean bRet = reformrecord.RunData();
                Message msg = new Message();
                if (bRet) {
                    //返回整改记录
                    msg.what = 0;
                    msg.obj = reformrecord.retRows;
                } else {
                    msg.what = 1;
                }
                getReformRecordByCXHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Handled on the main thread, so it can fill the views directly.
     */
    public Handler getReformRecordByCXHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Only the first row is read, so a successful result is expected to hold at
                    // least one row. Its id, poster1 and poster2 are kept for the later upload.
                    ArrayList<singleReform_recordData> tmpArrayList = (ArrayList<singleReform_recordData>) msg.obj;
                    // Replaces the default date text set in InitDialog, while mYear2, mMonth2 and
                    // mDay2 keep the values seeded from that default.
                    tvreformtime.setText(tmpArrayList.get(0).tvreformtime);
                    tvsendaddress.setText(tmpArrayList.get(0).tvsendaddress);
                    tvreformunitname.setText(tmpArrayList.get(0).tvreformunitname);
                    tvunlawactionreform.setText(tmpArrayList.get(0).tvunlawactionreform);
                    tvprohibitreform.setText(tmpArrayList.get(0).tvprohibitreform);
                    tvaciontshuomingreform.setText(tmpArrayList.get(0).tvaciontshuomingreform);
                    tvpunishbyreason.setText(tmpArrayList.get(0).tvpunishbyreason);
                    tvreform_shuoming.setText(tmpArrayList.get(0).tvreform_shuoming);
                    tvsendtype.setText(tmpArrayList.get(0).tvsendtype);
                    tvcourtname.setText(tmpArrayList.get(0).tvcourtname);
                    poster1 = tmpArrayList.get(0).poster1;
                    poster2 = tmpArrayList.get(0).poster2;
                    id = tmpArrayList.get(0).id;
                    break;
                case 1:
// 获取数据出错
                    Tools.ShowToast(Reform_recordActivity.this, "获取数据出错，请稍后重试！");
                    break;
            }
        }
    };

    /**
     * Binds the form views, sets the default deadline and the listeners, and seeds the picker
     * state from the default date text.
     */
    public void InitDialog() {
        // Created only once per process, so later instances reuse the same object along with the
        // values it already holds.
        if (single_Data == null) {
            single_Data = new singleReform_recordData();
        }
        tvreformunitname = findViewById(R.id.tvreformunitname);
        tvunlawactionreform = findViewById(R.id.tvunlawactionreform);
        tvprohibitreform = findViewById(R.id.tvprohibitreform);
        tvaciontshuomingreform = findViewById(R.id.tvaciontshuomingreform);
        tvpunishbyreason = findViewById(R.id.tvpunishbyreason);
        tvreformtime = findViewById(R.id.tvreformtime);
        tvsendaddress = findViewById(R.id.tvsendaddress);
        tvsendtype = findViewById(R.id.tvsendtype);
        tvreform_shuoming = findViewById(R.id.tvreform_shuoming);
        tvcourtname = findViewById(R.id.tvcourtname);
        btPrint = findViewById(R.id.reform_edprintbutton);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new Date();
        // The long cast is required: 29 * 86,400,000 ms is 2,505,600,000, above the int maximum of
        // 2,147,483,647, so int arithmetic would overflow to a negative offset.
        tvreformtime.setText(sdf.format(new Date(d.getTime() + (long) 29 * 24 * 60 * 60 * 1000)));//默认当前系统日期+29天
        // is_ok is bound only in this branch, and ControlsAssigned reads it only under the same
        // zhanggai "2" check.
        if (zhanggai.equals("2")) {
            is_daowei = findViewById(R.id.is_daowei);
            is_daowei.setVisibility(View.VISIBLE);
            is_ok = findViewById(R.id.is_ok);
        }

        tvreformtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                if (tvreformtime.equals(v)) {
                    msg.what = 1;
                }
                // A message is sent even if what stays 0, which dateandtimeHandler ignores.
                // Because the listener sits only on the date button, v is that button and what is
                // 1.
                dateandtimeHandler.sendMessage(msg);
            }
        });

        this.btPrint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                ControlsAssigned();
                // "1" uses the uploader that honours state. Any other value, including "2", uses
                // the second uploader, which always sends the task and unit ids.
                if (zhanggai.equals("1")) {
                    PostDataToServer1();
                } else {
                    PostDataToServer2();
                }
            }
        });
        // Splits the yyyy-MM-dd text. For a date ending "-03-05", month 3 becomes index 2 for the
        // 0-based picker and the day is 5.
        String[] addate = tvreformtime.getText().toString().split("-");
        Calendar c = Calendar.getInstance();
        mYear2 = Integer.valueOf(addate[0]);
        mMonth2 = Integer.valueOf(addate[1]) - 1;
        mDay2 = Integer.valueOf(addate[2]);
    }

    private void showProgressDialog() {
        // Stored in progressDialog so unitlistHandler can dismiss it. It is cancelable, so the
        // user can hide it while the upload continues.
        progressDialog = progressDialog = Tools.createLoadingDialog(
                this, "请稍候。。。");
        progressDialog.setTitle("文书制作中");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    Handler dateandtimeHandler = new Handler() {

        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // Id 3 is the key that onCreateDialog and onPrepareDialog use for the date
                    // picker.
                    showDialog(3);
                    break;
            }
        }
    };

    /**
     * Writes the chosen date back as zero-padded yyyy-MM-dd, the format that setAlertTime and
     * InitDialog parse.
     */
    private void updateDateDisplay2() {
        tvreformtime.setText(
                new StringBuilder()
                        // Month is 0 based so add 1
                        .append(mYear2).append("-")
                        .append((mMonth2 + 1) < 10 ? "0" + (mMonth2 + 1)
                                : (mMonth2 + 1)).append("-")
                        .append((mDay2 < 10) ? "0" + mDay2 : mDay2));

        // This string is unpadded, and its day is a plain sum with no month rollover: month index
        // 2 with day 5 gives year-3-34.
        riqiString2 = mYear2 + "-" + (mMonth2 + 1) + "-" + (mDay2 + 29);
    }

    public String riqiString2;
    private DatePickerDialog.OnDateSetListener mDateSetListener2 = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear2 = year;
            mMonth2 = monthOfYear;
            mDay2 = dayOfMonth;
            updateDateDisplay2();
        }
    };

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 3:
                // Created only on the first showDialog(3). Later calls reuse this dialog, which is
                // why onPrepareDialog resets its date.
                dialog = new DatePickerDialog(this, mDateSetListener2, mYear2, mMonth2, mDay2);
                break;

        }
        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
            case 3:
                DatePickerDialog dp = (DatePickerDialog) dialog;
                // Moves the reused picker to the current mYear2, mMonth2 and mDay2 each time it is
                // shown.
                dp.updateDate(mYear2, mMonth2, mDay2);
                break;
        }
    }

    /**
     * Prefills a new notice from three sources: the selected unit in CheckUnitInfoActivity, the
     * remembered single_Data values, and the violations in
     * CheckNewResultActivity.newcheckItemLists.
     */
    public void initData() {
        tvreformunitname.setText(CheckUnitInfoActivity.singleUnitInfo.unit_name);
        tvsendaddress.setText(CheckUnitInfoActivity.singleUnitInfo.unit_address);
        String strWeifa = "";
        String strJinZhi = "";
        String strAction = "";
        String strYiJu = "";
        poster1 = CheckUnitInfoActivity.singleUnitInfo.moniter1.name;
        poster2 = CheckUnitInfoActivity.singleUnitInfo.moniter2.name;
        tvunlawactionreform.setText(single_Data.tvunlawactionreform);
        tvprohibitreform.setText(single_Data.tvprohibitreform);
        tvaciontshuomingreform.setText(single_Data.tvaciontshuomingreform);
        tvpunishbyreason.setText(single_Data.tvpunishbyreason);
        tvsendtype.setText(single_Data.tvsendtype);
        tvreform_shuoming.setText(single_Data.tvreform_shuoming);
        tvcourtname.setText(single_Data.tvcourtname);

        for (int j = 0; j < CheckNewResultActivity.newcheckItemLists.size(); j++) {
            singleCheckItemJson singleData = CheckNewResultActivity.newcheckItemLists.get(j);
            // Items whose haveSubCheckId is "-1" were not checked and contribute nothing.
            if (!singleData.haveSubCheckId.equals("-1")) { //去掉没有检查的项目
                for (int i = 0; i < singleData.haslawitems.size(); i++) {
                    singleUnLawDetails singleUnlawData = singleData.haslawitems.get(i);
                    if (singleUnlawData.zhenggai.equals("1")) { //只收集 zhenggai 为 "1" 的项
                        // Each entry gets a trailing full stop. Two entries A and B build "A。B。",
                        // and the code below removes the last stop to give "A。B".
                        strWeifa += singleUnlawData.unlaw_action + "。";
                        strJinZhi += singleUnlawData.prohibit_item + "。";
                        strAction += singleUnlawData.punish_content + "。";
                        strYiJu += singleUnlawData.punish_by + "。";

                    }
                }
            }
        }
        // With no qualifying items, both fields are cleared, overwriting what was prefilled from
        // single_Data, while tvpunishbyreason keeps its remembered value.
        if (strWeifa.equals("")) { //如果结果为空
            tvunlawactionreform.setText(strWeifa);
            tvaciontshuomingreform.setText(strWeifa);
        } else {
            tvunlawactionreform.setText(strWeifa.substring(0, strWeifa.length() - 1)); //去掉后方的句号
            tvaciontshuomingreform.setText(strWeifa.substring(0, strWeifa.length() - 1));
            // The fixed legal basis is filled in only when at least one violation was collected.
            tvpunishbyreason.setText("《中华人民共和国行政处罚法》第二十三条");
        }
        if (strJinZhi.equals("")) {
            tvprohibitreform.setText(strJinZhi);
        } else {
            tvprohibitreform.setText(strJinZhi.substring(0, strJinZhi.length() - 1));
        }
    }


    /**
     * Copies every form field into the static single_Data. Callers run it before posting and
     * before leaving, so both the upload and the next prefill see the latest text.
     */
    public void ControlsAssigned() {
        single_Data.tvreformunitname = tvreformunitname.getText().toString();
        single_Data.tvunlawactionreform = tvunlawactionreform.getText().toString();
        single_Data.tvprohibitreform = tvprohibitreform.getText().toString();
        single_Data.tvaciontshuomingreform = tvaciontshuomingreform.getText().toString();
        single_Data.tvpunishbyreason = tvpunishbyreason.getText().toString();
        single_Data.tvreformtime = tvreformtime.getText().toString();
        single_Data.tvsendaddress = tvsendaddress.getText().toString();
        single_Data.tvsendtype = tvsendtype.getText().toString();
        single_Data.tvreform_shuoming = tvreform_shuoming.getText().toString();
        single_Data.tvcourtname = tvcourtname.getText().toString();
        single_Data.poster1 = poster1;
        single_Data.poster2 = poster2;

        // is_daowei takes "是" or "否" from the check box only for on-the-spot notices, and is empty
        // otherwise.
        if (zhanggai.equals("2")) {
            if (is_ok.isChecked()) {
                single_Data.is_daowei = "是";
            } else {
                single_Data.is_daowei = "否";
            }
        } else {
            single_Data.is_daowei = "";
        }
    }

    /**
     * Keeps printing disabled until unitlistHandler re-enables it on a failure, and runs the post
     * on a worker thread.
     */
    public void PostDataToServer1() {

        showProgressDialog();
        btPrint.setEnabled(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                PostReform_recordData postaskingdata = new PostReform_recordData();
                postaskingdata.state = state;
                // State "1" sends the task and unit ids so the server creates a record; otherwise
                // the stored id targets the loaded record.
                if (state == "1") {
                    postaskingdata.taskid = UnitsListActivity.gAll_Task_id;
                    postaskingdata.unitid = CheckUnitInfoActivity.singleUnitInfo.HasUnitId;
                } else {
                    postaskingdata.id = id;
                }
                postaskingdata.single_reform_record = single_Data;
                boolean bRet = postaskingdata.RunData();
                if (bRet) {
                    Message msg = new Message();
                    // The success message leaves what at its default 0, the value unitlistHandler
                    // treats as success; arg1 is not read there.
                    msg.arg1 = 1;
                    msg.obj = postaskingdata.strRet;
                    // docurl is set before the message is sent, so the handler already sees the
                    // address when it starts the download.
                    docurl = postaskingdata.strRet;
                    unitlistHandler.sendMessage(msg);
                } else {
                    // 通知失败，关闭进度框并恢复按钮
                    Message msg = new Message();
                    // Any nonzero what sends unitlistHandler down its failure path.
                    msg.what = 1;
                    unitlistHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Follows the same flow as PostDataToServer1 but through PostReform_recordData2, always
     * sending the task and unit ids, with no state or id.
     */
    public void PostDataToServer2() {

        showProgressDialog();
        btPrint.setEnabled(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                PostReform_recordData2 postaskingdata = new PostReform_recordData2();
                postaskingdata.taskid = UnitsListActivity.gAll_Task_id;
                postaskingdata.unitid = CheckUnitInfoActivity.singleUnitInfo.HasUnitId;
                postaskingdata.single_reform_record = single_Data;
                boolean bRet = postaskingdata.RunData();
                if (bRet) {
                    Message msg = new Message();
                    msg.arg1 = 1;
                    msg.obj = postaskingdata.strRet;
                    docurl = postaskingdata.strRet;
                    unitlistHandler.sendMessage(msg);
                } else {
                    // 通知失败，关闭进度框并恢复按钮
                    Message msg = new Message();
                    msg.what = 1;
                    unitlistHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Runs on the main thread and dismisses the progress dialog first, whatever the outcome.
     */
    public Handler unitlistHandler = new Handler() {
        public void handleMessage(Message msg) {

            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            switch (msg.what) {
                case 0:
// 下载文书
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        readdownload(docurl, Environment.getExternalStorageDirectory());
                    } else {
                        btPrint.setEnabled(true);
                        Toast.makeText(Reform_recordActivity.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                    }
                    break;
                default:
// 打印失败
                    btPrint.setEnabled(true);
                    Toast.makeText(Reform_recordActivity.this, "打印失败，请稍后重试！", Toast.LENGTH_LONG)
                            .show();
                    break;
            }
        }
    };
}
