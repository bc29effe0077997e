/*
 * Builds an on-site inspection record form, fills it from shared state or from the server, then
 * posts the record and downloads and opens the document the server returns. onCreate chooses a
 * mode from the "unit_id" and "daowei" extras. With "0", getpeizhi loads configured items, and
 * getlistHandler numbers them and calls initData, which merges static unit info, check results and
 * the static record. Otherwise getliverecord fetches a saved record and getLiveRecordByCXHandler
 * fills the fields. ControlsAssigned copies the form into the static signleCheckData before any
 * post or exit. Worker threads reach the views only through the Handler fields: post result, then
 * unitlistHandler, then readdownload, then handler.
 */
package com.renvora.market;

import android.app.ProgressDialog;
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
import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.DateTimePickerDialog;
import com.renvora.mjson.PostLiveRecordData;
import com.renvora.mjson.singleCheckRecordData;
import com.renvora.mjson.singleUnLawDetails;
import com.renvora.plat.util.DownloadProgressListener;
import com.renvora.plat.util.FileDownloader;
import com.renvora.plat.util.OpenFiles;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.GetLiveRecordDataByCX;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

// 现场笔录
public class CheckRecordActivity extends AbstractCwdtActivity {
    /**
     * Static, so it outlives this activity; InitDialog creates it only when null, so values saved
     * on an earlier visit (presence, forced measures, check_content) are restored by onCreate and
     * initData.
     */
    public static singleCheckRecordData signleCheckData;
    public EditText tvrecordaddress;
    public EditText tvinspectorname1, tvinspectornumber1, tvinspectorname2,
            tvinspectornumber2;
    public EditText tvcheckedname, tvcheckednameNumber, tvunitname,
            tvunitaddress, code, tvcontactPhone1;
    public EditText tvprovename, tvprovenameNumber, tvproveaddress, provecode;
    public EditText tvcontactPhone2;
    public EditText tvcheckedmanison_sm;
    public EditText tvcheckpowerdo_sm;
    public EditText tvcheck_shuoming;
    public EditText tvidentifymanison_sm;
    public EditText tvtellmanison_sm, tvcheck_content;

    public RadioGroup rbis_powerdogroup, rbis_checkedmanongroup;
    public RadioButton rbis_powerdo1, rbis_powerdo2, buzaichang;
    public RadioButton rbis_checkedmanon1, zaichang;

    private Button btn_setleavestarttime, btn_setleaveendtime, btPrint,
            btOther;
    private ProgressBar progressBar;
    private TextView resultView;
    /**
     * Set true by PostDataToServer as soon as a post starts and returned to the caller in the
     * "biluok" extra, whether or not the post later succeeds.
     */
    private boolean isbiluOK = false;

    /**
     * Titles shown on the start and end time picker dialogs.
     */
    private String str_startcap = "开始时间", str_endcap = "结束时间";
    /**
     * Picked times are written onto the time buttons in this format, and ControlsAssigned later
     * reads those button texts back as starttime and endtime.
     */
    public SimpleDateFormat dateformat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");
    /**
     * Captured once when the activity is created, so both pickers open at that moment rather than
     * at the current time.
     */
    public Calendar timeCalendar = Calendar.getInstance(Locale.CHINA);

    /**
     * docurl is the reply of a successful post and is the download source; state is "1", "2" or
     * "3" as set in onCreate; id comes from a loaded record and is sent only in state "2".
     */
    private String docurl, state, id, unit_id, daowei;
    /**
     * Forced measures use "1" (no) and "2" (yes); presence uses "1" (present) and "0" (absent).
     * The radio listeners change them and ControlsAssigned copies them into signleCheckData.
     */
    private String qiangzhiString = "1", zaichangstring = "1"; // 是否强制措施，是否在场状态
    private FileDownloader downer;
    public gethoutaipeizhi gfl;
    public String testtest1, testtest2;
    /**
     * strpeizhiString collects the numbered configured items appended by getlistHandler;
     * strPowerSm is the text placed in tvcheckpowerdo_sm when the forced-measure radio is chosen.
     */
    public String strpeizhiString = "", strPowerSm = "已当场告知当事人，如果对采取的强制措施有异议，可以在收到本决定书之日起六十日内向济南市人民政府法制办公室申请行政复议，选择向济南市工商行政管理局申请复议的，复议申请直接向济南市政府行政复议办公室提出；也可以自收到决定书之日起三个月内依法向人民法院提起诉讼。";
    /**
     * Number of configured items after getlistHandler runs, so initData numbers its two headings
     * index+1 and index+2; with three items they become 4 and 5.
     */
    public int index = 0;

    /**
     * Opens a date-time picker at timeCalendar's time and, on confirm, writes the formatted result
     * onto the end time button; cancel only dismisses.
     */
    private View.OnClickListener btnsetendtimeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Date cdateDate = new Date();
            cdateDate = timeCalendar.getTime();
            final DateTimePickerDialog dlgDateTimePicker = new DateTimePickerDialog(
                    CheckRecordActivity.this);
            dlgDateTimePicker.setTitle(str_endcap);
            dlgDateTimePicker.setDate(cdateDate);
            dlgDateTimePicker.setButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Clearing focus makes the pickers commit any value typed into their fields
                    // before getDate reads them.
                    dlgDateTimePicker.datePicker.clearFocus();
                    dlgDateTimePicker.timePicker.clearFocus();
                    String time1 = dateformat.format(dlgDateTimePicker
                            .getDate());
                    btn_setleaveendtime.setText(time1);
                }
            });
            dlgDateTimePicker.setButton2("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dlgDateTimePicker.dismiss();
                }
            });
            dlgDateTimePicker.show();
        }
    };

    /**
     * Same flow as the end time listener, but the result goes onto the start time button.
     */
    private View.OnClickListener btnsetstarttimeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Date cdateDate = new Date();
            cdateDate = timeCalendar.getTime();
            final DateTimePickerDialog dlgDateTimePicker = new DateTimePickerDialog(
                    CheckRecordActivity.this);
            dlgDateTimePicker.setTitle(str_startcap);
            dlgDateTimePicker.setDate(cdateDate);
            dlgDateTimePicker.setButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dlgDateTimePicker.datePicker.clearFocus();
                    dlgDateTimePicker.timePicker.clearFocus();
                    String time2 = dateformat.format(dlgDateTimePicker
                            .getDate());
                    btn_setleavestarttime.setText(time2);
                }
            });
            dlgDateTimePicker.setButton2("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dlgDateTimePicker.dismiss();
                }
            });
            dlgDateTimePicker.show();
        }
    };

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        setContentView(R.layout.mactivity_inspect_record);
        PrepareComponents();
        // 设置返回按钮
        btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(
                com.renvora.yxplatform.R.drawable.fanhui));
        // Leaving through the top-left button first saves the form into the static record with
        // ControlsAssigned, so the draft is there on the next visit.
        btn_TopLeftButton
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent();
                        intent.putExtra("biluok", isbiluOK);
                        ControlsAssigned();
                        // "biluok" tells the caller whether a print post was started.
                        CheckRecordActivity.this.setResult(RESULT_OK,
                                intent);
                        CheckRecordActivity.this.finish();
                    }
                });

        TextView apptitleTextview = (TextView) findViewById(R.id.apptitle);
        apptitleTextview.setText("现场笔录");

        // unit_id must be present, because it is compared with equals below; daowei being non-null
        // selects the follow-up mode.
        Intent myIntent = getIntent();
        unit_id = myIntent.getStringExtra("unit_id");
        daowei = myIntent.getStringExtra("daowei");
        btn_setleavestarttime = (Button) findViewById(R.id.btn_setleavestarttime);
        progressBar = (ProgressBar) findViewById(R.id.downloadbar);
        resultView = (TextView) findViewById(R.id.resultView);
        btn_setleavestarttime
                .setOnClickListener(btnsetstarttimeClickListener);
        btn_setleaveendtime = (Button) findViewById(R.id.btn_setleaveendtime);
        btn_setleaveendtime.setOnClickListener(btnsetendtimeClickListener);
        // The end time button is hidden, so in this layout only the start time is picked by hand.
        btn_setleaveendtime.setVisibility(View.GONE);
        // Presence statements put into tvcheckedmanison_sm: testtest1 for absent and testtest2 for
        // present.
        testtest1 = "当事人（负责人）不在现场，经与其电话联系，确定现场由工作人员负责。";
        testtest2 = "当事人（负责人）在现场。";
        // Must run before the branches and the radio restore below, because it binds the views and
        // radio buttons they use and creates signleCheckData when it is null.
        InitDialog();
        // "0" means a new record for the unit held in CheckUnitInfoActivity.singleUnitInfo.
        if (unit_id.equals("0")) {
            // Only a registration code longer than seven characters whose first seven characters
            // match the fixed prefix switches the form to the person-name and ID fields and hides
            // the unit name.
            if (!CheckUnitInfoActivity.singleUnitInfo.unit_reg_code
                    .equals("")) {
                if (CheckUnitInfoActivity.singleUnitInfo.unit_reg_code
                        .length() > 7) {
                    if (CheckUnitInfoActivity.singleUnitInfo.unit_reg_code
                            .substring(0, 7).equals("3701276")) {
                        final TextView dangshiren = (TextView) this
                                .findViewById(R.id.dangshiren);
                        final TextView shengfenzheng = (TextView) this
                                .findViewById(R.id.shengfenzheng);
                        final EditText tvcheckedname = (EditText) this
                                .findViewById(R.id.tvcheckedname);
                        final EditText tvcheckednameNumber = (EditText) this
                                .findViewById(R.id.tvcheckednameNumber);
                        final TextView danweimingcheng = (TextView) this
                                .findViewById(R.id.danweimingcheng);
                        final EditText tvunitname = (EditText) this
                                .findViewById(R.id.tvunitname);
                        dangshiren.setVisibility(View.VISIBLE);
                        shengfenzheng.setVisibility(View.VISIBLE);
                        tvcheckedname.setVisibility(View.VISIBLE);
                        tvcheckednameNumber.setVisibility(View.VISIBLE);
                        danweimingcheng.setVisibility(View.GONE);
                        tvunitname.setVisibility(View.GONE);
                    }
                }
            }
            // State "1" makes PostDataToServer send the task id and the unit's HasUnitId.
            state = "1";
            // Asynchronous; the form is filled later, when getlistHandler calls initData.
            getpeizhi();
        } else {
            // Loads the saved record for this unit_id. State "3" (follow-up, with a daowei text)
            // and state "2" differ in the ids sent on post and in how the check content is built.
            getliverecord();
            if (daowei != null) {
                state = "3";
            } else {
                state = "2";
            }
        }
        // Restores the presence radio from the saved record. Any value other than "1" or "0" keeps
        // the layout default, and the field changes only for "0" because it already starts at "1".
        if (signleCheckData.zaichangstring.equals("1")) {
            tvcheckedmanison_sm.setText(testtest2);
            zaichang.setChecked(true);
        } else if (signleCheckData.zaichangstring.equals("0")) {
            tvcheckedmanison_sm.setText(testtest1);
            buzaichang.setChecked(true);
            zaichangstring = "0";
        }
        // Restores the forced-measure radio in the same way; only "2" changes qiangzhiString from
        // its default "1".
        if (signleCheckData.qiangzhiString.equals("1")) {
            rbis_powerdo1.setChecked(true);
        } else if (signleCheckData.qiangzhiString.equals("2")) {
            rbis_powerdo2.setChecked(true);
            qiangzhiString = "2";
        }
    }

    /**
     * Fills the new-record form from the shared unit info and the static record, then builds the
     * check content from the check results; getlistHandler calls it after strpeizhiString and
     * index are set.
     */
    private void initData() {
        tvrecordaddress.setText(CheckUnitInfoActivity.singleUnitInfo.unit_address);
        tvunitname.setText(CheckUnitInfoActivity.singleUnitInfo.unit_name);
        tvunitaddress.setText(CheckUnitInfoActivity.singleUnitInfo.unit_address);
        tvinspectorname1.setText(CheckUnitInfoActivity.singleUnitInfo.moniter1.name);
        tvinspectorname2.setText(CheckUnitInfoActivity.singleUnitInfo.moniter2.name);
        btn_setleavestarttime.setText(CheckUnitInfoActivity.singleUnitInfo.strStartTimer);
        tvinspectornumber1.setText(CheckUnitInfoActivity.singleUnitInfo.moniter1.zhifa_number);
        tvinspectornumber2.setText(CheckUnitInfoActivity.singleUnitInfo.moniter2.zhifa_number);
        tvcontactPhone1.setText(CheckUnitInfoActivity.singleUnitInfo.unit_phone_num);
        btn_setleaveendtime.setText(signleCheckData.endtime);
        tvcheckedname.setText(signleCheckData.checkedname);
        tvcheckednameNumber.setText(signleCheckData.checkednameNumber);
        code.setText(signleCheckData.code);
        tvprovename.setText(signleCheckData.provename);
        tvprovenameNumber.setText(signleCheckData.provenameNumber);
        tvproveaddress.setText(signleCheckData.proveaddress);
        provecode.setText(signleCheckData.provecode);
        tvcontactPhone2.setText(signleCheckData.contactPhone2);
        tvcheckedmanison_sm.setText(signleCheckData.checkedmanison_sm);
        tvcheckpowerdo_sm.setText(signleCheckData.powerdo_sm);
        tvcheck_shuoming.setText(signleCheckData.check_shuoming);
        tvidentifymanison_sm.setText(signleCheckData.identifymanison_sm);
        tvtellmanison_sm.setText(signleCheckData.tellmanison_sm);
        // Headings are numbered after the configured items; with index 2 they read "3." and "4.".
        String JiChaXiang = String.valueOf(index + 1)
                + ".现场对以下项目进行检查：" + "\r\n";
        String strWeifa = String.valueOf(index + 2) + ".以下项目涉嫌存在问题："
                + "\r\n";
        String checkString = "我局执法人员出示执法证件后，依法对该场所进行检查，情况如下：";
        // Every checked item's name goes into the checked-items text, and its problem descriptions
        // are added only when haveSubCheckId is not "-1".
        for (int j = 0; j < CheckNewResultActivity.newcheckItemLists.size(); j++) {
            singleCheckItemJson singleData = CheckNewResultActivity.newcheckItemLists
                    .get(j);
            JiChaXiang = JiChaXiang + singleData.itemName + "；" + "\r\n";
            if (!singleData.haveSubCheckId.equals("-1")) {
                for (int i = 0; i < singleData.haslawitems.size(); i++) {
                    singleUnLawDetails singleUnlawData = singleData.haslawitems
                            .get(i);
                    strWeifa = strWeifa + singleUnlawData.unlaw_action + "；"
                            + "\r\n";
                }
            }
        }
        // These comparisons match a heading to which no item was added, and the replacement
        // "none" texts then take its place.
        if (JiChaXiang.equals(String.valueOf(index + 1) + ".现场对以下项目进行检查：" + "\r\n")) {
            // When no items were checked, this none text replaces the checked-items heading and
            // strWeifa keeps its bare heading. With index 2 the result is "实施检查项目：无" followed by
            // the heading "4.以下项目涉嫌存在问题：".
            JiChaXiang = "实施检查项目：无";
        } else {
            if (strWeifa.equals(String.valueOf(index + 2) + ".以下项目涉嫌存在问题：" + "\r\n")) {
                strWeifa = "。涉嫌违法项目：无";
            } else {
                // The forced-measure paragraph is added only when items and problems both exist
                // and forced measures were selected.
                if (qiangzhiString == "2") {
                    strWeifa = strWeifa
                            + "\r\n7.强制措施情况：经批准，执法人员依法对当事人采取了强制措施，现场向其送达了《济南高新技术产业开发区管委会市场监管局实施行政强制措施决定书》及《场所、设施、财物清单》。";
                }
            }
        }

        // Order of the text: fixed opening, line break, numbered configured items, checked items,
        // line break, problem text.
        checkString = checkString + "\r\n" + strpeizhiString + JiChaXiang
                + "\r\n" + strWeifa;
        tvcheck_content.setText(checkString);

        // A non-empty saved check_content replaces the generated text, so edits made on an earlier
        // visit are kept.
        if (!signleCheckData.check_content.equals("")) {
            tvcheck_content.setText(signleCheckData.check_content);
        }
    }

    /**
     * Downloads the file at path into saveDir on a worker thread. It sends what=2 with the total
     * size, then what=3 with each progress size, or what=-1 if anything throws; handler acts on
     * these on the main thread.
     */
    public void readdownload(final String path, final File saveDir) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // 实例化一个文件下载器
                    downer = new FileDownloader(CheckRecordActivity.this,
                            path, saveDir, 1);
                    // 获取文件大小后开始下载
                    int len = downer.getFileSize();
                    Message msg = new Message();
                    msg.what = 2;
                    msg.getData().putInt("size", len);
                    handler.sendMessage(msg);
                    downer.download(new DownloadProgressListener() {
                        public void onDownloadSize(int size) {// 可以实时得到文件下载的长度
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
     * Created on the main thread, so it updates the progress bar and text there. When a what=3
     * size equals the maximum, it opens the file, sets the result and closes the activity; what=-1
     * turns the print button back on.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            // 判断线程是否中断了
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 1:
                        int size = msg.getData().getInt("size");
                        progressBar.setProgress(size);// 设置进度条的进度
                        // Percentage from progress over maximum; for example 512 of 2048 gives
                        // 0.25, shown as "25%".
                        float res = (float) size / (float) progressBar.getMax();// 计算进程条的百分比
                        int result = (int) (res * 100);
                        resultView.setText(String.valueOf(result) + "%");
                        if (progressBar.getMax() == size) {// 下载完成之后,页面给个提示
                            Toast.makeText(CheckRecordActivity.this, "文件下载完成",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 2:// 设置进度条的最大长度
                        int len = msg.getData().getInt("size");
                        progressBar.setMax(len);
                        break;
                    case 3:// 下载进度，完成后打开文件
                        size = msg.getData().getInt("size");
                        progressBar.setProgress(size);
                        res = (float) size / (float) progressBar.getMax();// 计算进程条的百分比
                        result = (int) (res * 100);
                        resultView.setText(String.valueOf(result) + "%");
                        // Completion is detected only when the reported size exactly equals the
                        // maximum set by the what=2 message.
                        if (progressBar.getMax() == size) {
                            String pathurl = downer.getFile()
                                    .getAbsolutePath();
                            Intent intent = OpenFiles.openFile(pathurl);
                            startActivity(intent);
                            // The intent that opens the file is also returned as this activity's
                            // result, carrying the "biluok" flag.
                            intent.putExtra("biluok", isbiluOK);
                            CheckRecordActivity.this.setResult(RESULT_OK,
                                    intent);

                            finish();
                        }
                        break;
                    case -1: {
                        String error = msg.getData().getString("error");
                        btPrint.setEnabled(true);
                        Toast.makeText(CheckRecordActivity.this, error, Toast.LENGTH_LONG).show();
                    }
                }
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Receives the post result and always closes the progress dialog first. what 0 starts the
     * download of docurl; any other value turns the print button back on and shows a retry toast.
     */
    public Handler unitlistHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            switch (msg.what) {
                case 0:// 获取数据成功，直接在这里调用下载方法
                    final String externalStorageState = Environment
                            .getExternalStorageState();
                    File sdDir = null;
                    boolean sdCardExist = externalStorageState
                            .equals(Environment.MEDIA_MOUNTED);
                    // The file is saved to external storage, so the download starts only when the
                    // storage state is MEDIA_MOUNTED. Otherwise a toast is shown and the print
                    // button is turned back on.
                    if (sdCardExist) {
                        sdDir = Environment.getExternalStorageDirectory();
                        readdownload(docurl, sdDir);
                    } else {
                        btPrint.setEnabled(true);
                        Toast.makeText(CheckRecordActivity.this,
                                R.string.sdcarderror, Toast.LENGTH_LONG).show();
                    }
                    break;
                default:
                    btPrint.setEnabled(true);
                    Toast.makeText(CheckRecordActivity.this,
                            "打印失败，请稍后重试！", Toast.LENGTH_LONG).show();
                    break;
            }

        }
    };
    /**
     * Fills the form from the first row of the loaded record, which must contain at least one row.
     * what 1 only shows an error toast.
     */
    public Handler getLiveRecordByCXHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:// 获取数据成功

                    @SuppressWarnings("unchecked")
                    ArrayList<singleCheckRecordData> tmpArrayList = (ArrayList<singleCheckRecordData>) msg.obj;

                    tvrecordaddress.setText(tmpArrayList.get(0).recordaddress);
                    tvinspectorname1.setText(tmpArrayList.get(0).inspectorname1);
                    tvinspectornumber1
                            .setText(tmpArrayList.get(0).inspectornumber1);
                    tvinspectorname2.setText(tmpArrayList.get(0).inspectorname2);
                    tvinspectornumber2
                            .setText(tmpArrayList.get(0).inspectornumber2);
                    tvcheckedname.setText(tmpArrayList.get(0).checkedname);
                    // A non-empty party name switches the layout to the person fields, as onCreate
                    // does for matching registration codes. These locals shadow the fields but
                    // look up the same view ids.
                    if (!tvcheckedname.getText().toString().equals("")) {
                        TextView dangshiren = (TextView) findViewById(R.id.dangshiren);
                        TextView shengfenzheng = (TextView) findViewById(R.id.shengfenzheng);
                        EditText tvcheckedname = (EditText) findViewById(R.id.tvcheckedname);
                        EditText tvcheckednameNumber = (EditText) findViewById(R.id.tvcheckednameNumber);
                        TextView danweimingcheng = (TextView) findViewById(R.id.danweimingcheng);
                        EditText tvunitname = (EditText) findViewById(R.id.tvunitname);
                        dangshiren.setVisibility(View.VISIBLE);
                        shengfenzheng.setVisibility(View.VISIBLE);
                        tvcheckedname.setVisibility(View.VISIBLE);
                        tvcheckednameNumber.setVisibility(View.VISIBLE);
                        danweimingcheng.setVisibility(View.GONE);
                        tvunitname.setVisibility(View.GONE);
                    }
                    tvcheckednameNumber.setText(tmpArrayList.get(0).checkednameNumber);
                    tvunitname.setText(tmpArrayList.get(0).unitname);
                    tvunitaddress.setText(tmpArrayList.get(0).unitaddress);
                    code.setText(tmpArrayList.get(0).code);
                    tvcontactPhone1.setText(tmpArrayList.get(0).contactPhone1);
                    tvprovename.setText(tmpArrayList.get(0).provename);
                    tvprovenameNumber.setText(tmpArrayList.get(0).provenameNumber);
                    tvproveaddress.setText(tmpArrayList.get(0).proveaddress);
                    provecode.setText(tmpArrayList.get(0).provecode);
                    tvcontactPhone2.setText(tmpArrayList.get(0).contactPhone2);
                    tvcheckedmanison_sm
                            .setText(tmpArrayList.get(0).checkedmanison_sm);
                    tvcheckpowerdo_sm.setText(tmpArrayList.get(0).powerdo_sm);
                    tvcheck_shuoming
                            .setText(tmpArrayList.get(0).check_shuoming);
                    tvidentifymanison_sm
                            .setText(tmpArrayList.get(0).identifymanison_sm);
                    // tvtellmanison_sm is filled from tellmanison_sm.
                    tvtellmanison_sm
                            .setText(tmpArrayList.get(0).tellmanison_sm);
                    btn_setleavestarttime.setText(tmpArrayList.get(0).starttime);
                    btn_setleaveendtime.setText(tmpArrayList.get(0).endtime);
                    id = tmpArrayList.get(0).id;

                    // Keeps the date part before the first space and splits it on "/". A value
                    // like "<year>/<month>/<day> <time>" gives ct[0..2] as year, month and day, so
                    // at least three parts are needed.
                    String[] ct1 = tmpArrayList.get(0).ct.split(" ");
                    String[] ct = ct1[0].split("/");
                    String checkString = "";
                    // In follow-up mode the content is built from the record's date, its id and
                    // the daowei text; otherwise the saved check_content is shown as it is.
                    if (daowei != null) {
                        checkString = "我局于"
                                + ct[0]
                                + "年"
                                + ct[1]
                                + "月"
                                + ct[2]
                                + "日，向当事人下达了《责令改正通知书》【（济高市监改字（"
                                + ct[0] + "）0" + id + "号】。经查，当事人" + daowei
                                + "。";
                    } else {
                        checkString = tmpArrayList.get(0).check_content;
                    }
                    tvcheck_content.setText(checkString);
                    break;
                case 1:
                    Tools.ShowToast(CheckRecordActivity.this,
                            "获取数据出错，请稍后重试！");
                    break;
            }
        }
    };
    /**
     * Receives the configured items. arg1 0 means success, and each name is appended as "n.name"
     * plus a line break. Two names give "1.A\r\n2.B\r\n" with index 2, and then initData builds
     * the form. On failure only a toast is shown and initData never runs.
     */
    private Handler getlistHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            ArrayList<singlehoutaidata> tmpdataArrayList = new ArrayList<singlehoutaidata>();
            if (msg.arg1 == 0) {
                tmpdataArrayList = (ArrayList<singlehoutaidata>) msg.obj;

                for (int i = 0; i < tmpdataArrayList.size(); i++) {
                    strpeizhiString = strpeizhiString
                            + String.valueOf(i + 1)
                            + "."
                            + tmpdataArrayList.get(i).name
                            + "\r\n";
                    index = i + 1;
                }
                initData();
            } else {
                Tools.ShowToast(CheckRecordActivity.this,
                        "数据获取不成功，请确认网络是否已经连接");
            }
        }
    };

    /**
     * Binds the form views, writes the two fixed statements into both the views and
     * signleCheckData, and wires the radio and print listeners; onCreate's radio restore depends
     * on the buttons bound here.
     */
    public void InitDialog() {
        if (signleCheckData == null) {
            signleCheckData = new singleCheckRecordData();
        }

        tvrecordaddress = (EditText) findViewById(R.id.tvrecordaddress);
        tvinspectorname1 = (EditText) findViewById(R.id.tvinspectorname1);
        tvinspectornumber1 = (EditText) findViewById(R.id.tvinspectornumber1);
        tvinspectorname2 = (EditText) findViewById(R.id.tvinspectorname2);
        tvinspectornumber2 = (EditText) findViewById(R.id.tvinspectornumber2);
        tvcheckedname = (EditText) findViewById(R.id.tvcheckedname);
        tvcheckednameNumber = (EditText) findViewById(R.id.tvcheckednameNumber);
        tvunitname = (EditText) findViewById(R.id.tvunitname);
        tvunitaddress = (EditText) findViewById(R.id.tvunitaddress);
        code = (EditText) findViewById(R.id.code);
        tvcontactPhone1 = (EditText) findViewById(R.id.tvcontactPhone1);
        tvprovename = (EditText) findViewById(R.id.tvprovename);
        tvprovenameNumber = (EditText) findViewById(R.id.tvprovenameNumber);
        tvproveaddress = (EditText) findViewById(R.id.tvproveaddress);
        provecode = (EditText) findViewById(R.id.provecode);
        tvcontactPhone2 = (EditText) findViewById(R.id.tvcontactPhone2);
        tvcheckedmanison_sm = (EditText) findViewById(R.id.tvcheckedmanison_sm);
        tvcheckpowerdo_sm = (EditText) findViewById(R.id.tvcheckpowerdo_sm);
        tvcheck_shuoming = (EditText) findViewById(R.id.tvcheck_shuoming);
        tvidentifymanison_sm = (EditText) findViewById(R.id.tvidentifymanison_sm);
        tvtellmanison_sm = (EditText) findViewById(R.id.tvtellmanison_sm);
        tvcheck_content = (EditText) findViewById(R.id.tvcheck_content);
        zaichang = (RadioButton) findViewById(R.id.zaichang);
        buzaichang = (RadioButton) findViewById(R.id.buzaichang);

        tvidentifymanison_sm.setText("检查人员已向当事人出示执法证件，当事人已确认。");
        tvtellmanison_sm
                .setText("已告知当事人有申请回避的权利和如实回答询问、提供证据和不得阻扰的义务。");
        signleCheckData.identifymanison_sm = "检查人员已向当事人出示执法证件，当事人已确认。";
        signleCheckData.tellmanison_sm = "已告知当事人有申请回避的权利和如实回答询问、提供证据和不得阻扰的义务。";
        // Whether zaichang starts checked comes from the layout; the presence text is written only
        // in that case.
        if (zaichang.isChecked()) {
            tvcheckedmanison_sm.setText(testtest2);
        }
        rbis_powerdo1 = (RadioButton) findViewById(R.id.not_qingzhicuoshi);
        rbis_powerdo2 = (RadioButton) findViewById(R.id.is_qingzhicuoshi);
        // Choosing "no forced measures" clears the explanation and sets qiangzhiString to "1".
        rbis_powerdo1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (rbis_powerdo1.isChecked()) {
                    tvcheckpowerdo_sm.setText("");
                    qiangzhiString = "1";
                }
            }
        });

        // Choosing forced measures puts strPowerSm into the explanation; if the button is not
        // checked on click, the explanation becomes "无" and the value goes back to "1".
        rbis_powerdo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (rbis_powerdo2.isChecked()) {
                    qiangzhiString = "2";
                    tvcheckpowerdo_sm.setText(strPowerSm);
                } else {
                    tvcheckpowerdo_sm.setText("无");
                    qiangzhiString = "1";
                }
            }
        });
        // Absent and present radios each set the matching statement and zaichangstring ("0" or
        // "1").
        buzaichang.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (buzaichang.isChecked()) {
                    tvcheckedmanison_sm.setText(testtest1);
                    zaichangstring = "0";
                }

            }
        });

        zaichang.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (zaichang.isChecked()) {
                    zaichangstring = "1";
                    tvcheckedmanison_sm.setText(testtest2);
                }
            }
        });

        // Print saves the form into signleCheckData and then posts it; the button stays disabled
        // until a failure path turns it back on or the activity finishes after download.
        btPrint = (Button) findViewById(R.id.askedprintbutton);
        btPrint.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ControlsAssigned();
                PostDataToServer();
            }
        });

    }

    /**
     * Cancelable loading dialog stored in the inherited progressDialog; unitlistHandler dismisses
     * it when the post result arrives.
     */
    private void showProgressDialog() {
        progressDialog = Tools.createLoadingDialog(this, "请稍候。。。");
        progressDialog.setTitle("文书制作中");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * Runs the blocking fetch on a worker thread with unit_id as real_id and reports to
     * getLiveRecordByCXHandler: what 0 with retRows on success, what 1 on failure.
     */
    public void getliverecord() {
        new Thread(new Runnable() {
            public void run() {
                GetLiveRecordDataByCX liverecord = new GetLiveRecordDataByCX();
                liverecord.real_id = unit_id;
                boolean bRet = liverecord.RunData();

                Message msg = new Message();
                if (bRet == true) {
                    msg.what = 0;
                    msg.obj = liverecord.retRows;
                } else {
                    msg.what = 1;
                }
                getLiveRecordByCXHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Copies every form field and both radio codes into the static record; both print and the back
     * button call it, so the record always matches what is on screen.
     */
    public void ControlsAssigned() {

        signleCheckData.starttime = btn_setleavestarttime.getText().toString();
        signleCheckData.endtime = btn_setleaveendtime.getText().toString();
        signleCheckData.recordaddress = tvrecordaddress.getText().toString();

        signleCheckData.inspectorname1 = tvinspectorname1.getText().toString();
        signleCheckData.inspectornumber1 = tvinspectornumber1.getText()
                .toString();
        signleCheckData.inspectorname2 = tvinspectorname2.getText().toString();
        signleCheckData.inspectornumber2 = tvinspectornumber2.getText()
                .toString();
        signleCheckData.checkedname = tvcheckedname.getText().toString();
        signleCheckData.checkednameNumber = tvcheckednameNumber.getText()
                .toString();
        signleCheckData.unitname = tvunitname.getText().toString();
        signleCheckData.unitaddress = tvunitaddress.getText().toString();
        signleCheckData.code = code.getText().toString();
        signleCheckData.contactPhone1 = tvcontactPhone1.getText().toString();

        signleCheckData.provename = tvprovename.getText().toString();
        signleCheckData.provenameNumber = tvprovenameNumber.getText().toString();
        signleCheckData.proveaddress = tvproveaddress.getText().toString();
        signleCheckData.provecode = provecode.getText().toString();
        signleCheckData.contactPhone2 = tvcontactPhone2.getText().toString();

        signleCheckData.checkedmanison_sm = tvcheckedmanison_sm.getText()
                .toString();
        signleCheckData.powerdo_sm = tvcheckpowerdo_sm.getText().toString();
        signleCheckData.check_shuoming = tvcheck_shuoming.getText().toString();
        signleCheckData.identifymanison_sm = tvidentifymanison_sm.getText()
                .toString();
        signleCheckData.tellmanison_sm = tvtellmanison_sm.getText().toString();
        signleCheckData.check_content = tvcheck_content.getText().toString();
        signleCheckData.qiangzhiString = qiangzhiString;
        signleCheckData.zaichangstring = zaichangstring;
    }

    /**
     * Shows the progress dialog, disables print and marks isbiluOK on the main thread, then posts
     * signleCheckData on a worker thread. The ids sent depend on state.
     */
    public void PostDataToServer() {
        showProgressDialog();
        btPrint.setEnabled(false);
        isbiluOK = true;
        new Thread(new Runnable() {
            public void run() {
                PostLiveRecordData postlivingdata = new PostLiveRecordData();
                postlivingdata.state = state;
                // State "1" sends the task id and the unit's HasUnitId, state "2" sends the loaded
                // record id, and any other state ("3") sends the task id and the unit_id extra.
                if (state == "1") {
                    postlivingdata.taskid = UnitsListActivity.gAll_Task_id;
                    postlivingdata.unitid = CheckUnitInfoActivity.singleUnitInfo.HasUnitId;
                } else if (state == "2") {
                    postlivingdata.id = id;
                } else {
                    postlivingdata.taskid = UnitsListActivity.gAll_Task_id;
                    postlivingdata.unitid = unit_id;
                }

                postlivingdata.singleliving = signleCheckData;
                boolean bRet = postlivingdata.RunData();
                if (bRet == true) {
                    Message msg = new Message();
                    // On success what keeps its default of 0, which unitlistHandler treats as
                    // success; arg1 and obj are not read there.
                    msg.arg1 = 1;
                    msg.obj = postlivingdata.strRet;
                    // docurl is set before sendMessage, so unitlistHandler finds the server reply
                    // already in place when it starts the download.
                    docurl = postlivingdata.strRet;
                    unitlistHandler.sendMessage(msg);

                } else {
                    // 提交失败：关闭进度框并恢复打印按钮
                    Message msg = new Message();
                    msg.what = 1;
                    unitlistHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Shows a blocking progress dialog and asks gethoutaipeizhi for the configured items of
     * strCurrentPage asynchronously; the result goes to getlistHandler, which dismisses the
     * dialog.
     */
    private void getpeizhi() {
        progressDialog = ProgressDialog.show(this, "稍等片刻", "正在处理数据.......", true);
        gfl = new gethoutaipeizhi();
        gfl.currentPage = strCurrentPage;
        gfl.dataHandler = getlistHandler;
        gfl.RunDataAsync();
    }
}
