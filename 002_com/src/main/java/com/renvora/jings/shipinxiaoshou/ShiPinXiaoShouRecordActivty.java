/*
 * Shows an inspection record form, fills its unit fields from an optional "company" extra, lets
 * the user pick a date, and on the print button submits the form through an
 * sgySendShiPinXiaoShouData object whose result arrives in sendingHandler. When that result
 * carries a urldoc starting with "http" and external storage is mounted, readdownload fetches the
 * file on a worker thread, and handler turns its messages into progress updates. When the reported
 * size reaches the file length, handler opens the file, stores "biluOk" in shared data, sets the
 * result and finishes. The itemid value picks which of two send objects is used, and the click
 * handler and sendingHandler must apply the same test so the result is read from the object that
 * was sent.
 */
package com.renvora.jings.shipinxiaoshou;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.GlobalData;
import com.renvora.plat.util.DownloadProgressListener;
import com.renvora.plat.util.FileDownloader;
import com.renvora.plat.util.OpenFiles;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleAddCheckUnits;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 检查记录填写页面，提交后下载并打开生成的打印文件。
 */
public class ShiPinXiaoShouRecordActivty extends AbstractCwdtActivity {
    /**
     * Read from the launching intent's extras in onCreate; true pre-fills the supervision opinion
     * with a rectification request, false leaves it empty.
     */
    boolean isweifa;
    /**
     * Becomes true only when a submit returns an http url; it travels back to the caller as the
     * "biluok" extra.
     */
    private boolean isbiluOK = false;

    public SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public Calendar timeCalendar = Calendar.getInstance(Locale.CHINA);

    private ProgressBar progressBar;// 声明进度条
    private TextView resultView;// 声明文本显示下载情况
    /**
     * Taken from the "company" extra; when present, its unit_name is what gets submitted, and the
     * name field is locked so the two cannot differ.
     */
    private singleAddCheckUnits company;
    private String submitid;
    private String itemid;

    private Button shijianButton;
    private Button dayinButton;
    /**
     * Two holders for the same kind of request; itemid "10" uses tuoguan and any other value uses
     * sendjiancha, and sendingHandler reads urldoc from the matching one.
     */
    private sgySendShiPinXiaoShouData sendjiancha;
    private sgySendShiPinXiaoShouData tuoguan;
    /**
     * mMonth is zero-based as in Calendar, so every display adds 1 to it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Unpadded date sent with the form, for example mMonth 2 and mDay 5 give "-3-5" here while the
     * button shows "-03-05".
     */
    private String timeString;
    private String docurl;

    /**
     * Created as a field, so it is bound to the thread that builds the activity and all progress
     * updates run there; readdownload posts codes 2 (file length), 3 (bytes so far) and -1
     * (error).
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 当该返回消息的线程未被中断时
            if (!Thread.currentThread().isInterrupted()) {
                Intent intent;

                switch (msg.what) {
                    case 1:
                        int size = msg.getData().getInt("size");// 获取已下载的数据长度
                        // 更新进度条
                        progressBar.setProgress(size);
                        // 获取已下载的百分比
                        int result = (int) (((float) size / (float) progressBar.getMax()) * 100);
                        resultView.setText(result + "%");
                        if (progressBar.getMax() == size) {
                            Toast.makeText(ShiPinXiaoShouRecordActivty.this, "文件下载完成", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 2:
                        // 设置进度条最大值
                        int len = msg.getData().getInt("size");
                        // This message is sent before the download starts, and both go through the
                        // same queue, so the maximum is in place before any code 3 arrives and the
                        // percentage never divides by an unset length.
                        progressBar.setMax(len);
                        break;
                    case 3:
                        // 更新下载进度，下载完成后打开文件
                        int fileLenth = msg.getData().getInt("size");
                        progressBar.setProgress(fileLenth);
                        int result2 = (int) (((float) fileLenth / (float) progressBar.getMax()) * 100);
                        resultView.setText(result2 + "%");
                        // Completion is detected only when the reported size equals the exact
                        // length set by code 2.
                        if (progressBar.getMax() == fileLenth) {
                            // downer is assigned on the worker thread before any progress message
                            // is posted, so it is set by the time this runs.
                            String pathurl = downer.getFile().getAbsolutePath();
                            OpenFiles openFiles = new OpenFiles();
                            intent = openFiles.openFile(pathurl);
                            startActivity(intent);
                            // The same intent is reused as result data carrying biluok; the second
                            // setResult call overrides the first, so the caller receives code 100.
                            intent.putExtra("biluok", isbiluOK);
                            GlobalData.SetSharedData(ShiPinXiaoShouRecordActivty.this.getApplicationContext(), "biluOk", "true");
                            ShiPinXiaoShouRecordActivty.this.setResult(RESULT_OK, intent);
                            ShiPinXiaoShouRecordActivty.this.setResult(100, intent);
                            finish();
                        }
                        break;

                    case -1:
                        String error = msg.getData().getString("error");
                        Toast.makeText(ShiPinXiaoShouRecordActivty.this, error, Toast.LENGTH_LONG).show();
                        // Re-enables the print button that was disabled on click so the user can
                        // retry after a failed download.
                        dayinButton.setEnabled(true);
                        break;
                }
            }
            super.handleMessage(msg);
        }
    };

    private FileDownloader downer;

    /**
     * Runs the size lookup and download off the main thread and reports only through handler
     * messages; an exception anywhere, including in getFileSize, sends a single -1 message with a
     * fixed error text.
     */
    public void readdownload(final String path, final File saveDir) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // 实例化文件下载器
                    downer = new FileDownloader(ShiPinXiaoShouRecordActivty.this, path, saveDir, 3);

                    // 获取下载文件的长度，UI控制中进度条的长度设置
                    int len = downer.getFileSize();
                    Message msg = new Message();
                    msg.what = 2;
                    msg.getData().putInt("size", len);
                    handler.sendMessage(msg);

                    // 开始下载文件
                    downer.download(new DownloadProgressListener() {
                        // 监听、获得当前的下载数据(已下载的文件长度)
                        public void onDownloadSize(int size) {
                            Message msg = new Message();
                            msg.what = 3;
                            msg.getData().putInt("size", size);
                            handler.sendMessage(msg);// 发送消息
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

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);

        setContentView(R.layout.mactivity_richanginspect_record);
        PrepareComponents();
        // getExtras() must not be null, so the launching intent has to carry extras; itemid is
        // read from the same bundle below.
        isweifa = getIntent().getExtras().getBoolean("isweifa");
        progressBar = (ProgressBar) findViewById(R.id.downloadbar);// 获取进度条设置
        resultView = (TextView) findViewById(R.id.resultView);

        //top bar的设置.
        final Intent myIntent = getIntent();
        // The back button returns RESULT_OK with the current biluok value, so the caller learns
        // whether a submit already succeeded.
        btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(
                com.renvora.yxplatform.R.drawable.fanhui));
        btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.putExtra("biluok", isbiluOK);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        TextView tv = (TextView) findViewById(R.id.apptitle);
        tv.setText("检查记录");

        final EditText danweimingchengEditText = (EditText) findViewById(R.id.danweimingcheng);// 单位名称;
        final EditText dizhiEditText = (EditText) findViewById(R.id.dizhi);// 单位地址
        final EditText fuzerenEditText = (EditText) findViewById(R.id.fuzeren);// 单位负责人
        final EditText lianxifangshiEditText = (EditText) findViewById(R.id.lianxidianhua);// 单位联系电话

        final EditText jianduyijianEditText = (EditText) findViewById(R.id.jianduyijian);//检查意见填写

        //根据是否违法加载不同内容.
        if (isweifa) {
            jianduyijianEditText.setText("对于发现的上述问题，请你单位认真对待，抓紧整改。");
        } else {
            jianduyijianEditText.setText("");
        }

        shijianButton = (Button) findViewById(R.id.shijian);//时间填写.
        shijianButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // showDialog returns immediately, so the text set next is the current date,
                // not the date about to be picked. The picked date reaches the button through
                // mDateSetListener.
                showDialog(1);
                updateDateDisplay();
            }
        });
        dayinButton = (Button) findViewById(R.id.dayin);
        dayinButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Disabled until a failure path re-enables it or the activity finishes, which
                // keeps a second tap from sending a duplicate submit.
                dayinButton.setEnabled(false);
                showProgressDialog();

                //itemid 为 10 时使用托管数据
                if (itemid.equals("10")) {
                    tuoguan = new sgySendShiPinXiaoShouData();
                    // With a company extra the submitted name comes from the company object,
                    // otherwise from the editable field.
                    tuoguan.unit_name = company != null ? company.unit_name : danweimingchengEditText.getText().toString();
                    tuoguan.unit_corperator = fuzerenEditText.getText().toString();
                    tuoguan.unit_address = dizhiEditText.getText().toString();
                    tuoguan.unit_phone_num = lianxifangshiEditText.getText().toString();
                    // timeString is filled by setDateTime at the end of onCreate, so it holds
                    // today's date unless the picker changed it.
                    tuoguan.time = timeString;
                    tuoguan.submitid = submitid;
                    tuoguan.itemid = itemid;
                    tuoguan.jianduyijian = jianduyijianEditText.getText().toString();
                    tuoguan.dataHandler = sendingHandler;
                    tuoguan.RunDataAsync();
                } else {
                    sendjiancha = new sgySendShiPinXiaoShouData();
                    sendjiancha.unit_name = company != null ? company.unit_name : danweimingchengEditText.getText().toString();
                    sendjiancha.unit_corperator = fuzerenEditText.getText().toString();
                    sendjiancha.unit_address = dizhiEditText.getText().toString();
                    sendjiancha.unit_phone_num = lianxifangshiEditText.getText().toString();
                    sendjiancha.time = timeString;
                    sendjiancha.submitid = submitid;
                    sendjiancha.itemid = itemid;
                    sendjiancha.jianduyijian = jianduyijianEditText.getText().toString();
                    sendjiancha.dataHandler = sendingHandler;
                    sendjiancha.RunDataAsync();
                }
            }
        });

        // These reads happen after the listeners are registered, which works because the listeners
        // only read the fields when clicked.
        company = (singleAddCheckUnits) myIntent.getSerializableExtra("company");
        // The submit id comes from shared data under "submitID" and is passed through unchanged
        // with the form.
        submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
        itemid = (String) myIntent.getExtras().get("itemid");

        // Without a company extra all unit fields stay empty and editable.
        if (company != null) {
            danweimingchengEditText.setText(company.unit_name);
            danweimingchengEditText.setEnabled(false);
            danweimingchengEditText.setTextColor(Color.BLACK);
            dizhiEditText.setText(company.unit_address);
            fuzerenEditText.setText(company.unit_corperator);
            lianxifangshiEditText.setText(company.unit_phone_num);
        }
        // Must run after shijianButton is assigned above, since updateDateDisplay writes to it.
        setDateTime();
    }

    /**
     * Seeds the picker fields with today's date from a fresh Calendar and shows it on the button.
     */
    private void setDateTime() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        updateDateDisplay();

    }

    private void updateDateDisplay() {
        // Month and day below 10 get a leading zero, for example mMonth 8 and mDay 7 display as
        // "-09-07".
        shijianButton.setText(new StringBuilder().append(mYear).append("-").append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-").append((mDay < 10) ? "0" + mDay : mDay));
        timeString = mYear + "-" + (mMonth + 1) + "-" + mDay;
    }

    /**
     * Handles the submit result. It must read the same object that was chosen in the click handler
     * by the same itemid test. what==0 with a urldoc starting with "http" starts the download.
     * what==0 without an http url re-enables the button and shows the failure message.
     */
    private Handler sendingHandler = new Handler() {
        public void handleMessage(Message msg) {
            Intent intent;
            // The loading dialog opened on click is dismissed for every outcome before the result
            // is examined.
            if (progressDialog != null) progressDialog.dismiss();
            if (msg.what == 0) {
                if (itemid.equals("10")) {
                    String s = tuoguan.urldoc;
                    if (s.startsWith("http")) {
                        isbiluOK = true;
                        GlobalData.SetSharedData(ShiPinXiaoShouRecordActivty.this.getApplicationContext(), "biluOk", "true");
                        // The download target is the external storage root, so it is only
                        // attempted when that storage is mounted.
                        if (Environment.getExternalStorageState().equals(
                                Environment.MEDIA_MOUNTED)) {
                            docurl = tuoguan.urldoc;
                            readdownload(docurl, Environment.getExternalStorageDirectory());
                        } else {
                            dayinButton.setEnabled(true);
                            Toast.makeText(ShiPinXiaoShouRecordActivty.this,
                                    R.string.sdcarderror, Toast.LENGTH_LONG).show();
                        }
                        // This toast is shown in both storage branches, including after the
                        // storage error.
                        Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
                    } else {
                        dayinButton.setEnabled(true);
                        Tools.ShowToast(getApplicationContext(), "信息打印失败！");
                    }
                } else {
                    String s = sendjiancha.urldoc;
                    if (s.startsWith("http")) {
                        isbiluOK = true;
                        GlobalData.SetSharedData(ShiPinXiaoShouRecordActivty.this.getApplicationContext(), "biluOk", "true");
                        if (Environment.getExternalStorageState().equals(
                                Environment.MEDIA_MOUNTED)) {
                            docurl = sendjiancha.urldoc;
                            readdownload(docurl, Environment.getExternalStorageDirectory());
                        } else {
                            dayinButton.setEnabled(true);
                            Toast.makeText(ShiPinXiaoShouRecordActivty.this,
                                    R.string.sdcarderror, Toast.LENGTH_LONG).show();
                        }
                        Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
                    } else {
                        dayinButton.setEnabled(true);
                        Tools.ShowToast(getApplicationContext(), "信息打印失败！");
                    }
                }
            } else {
                // Any non-zero what counts as a submit failure and lets the user try again.
                dayinButton.setEnabled(true);
                Tools.ShowToast(getApplicationContext(), "信息打印失败！");
            }
        }
    };

    /**
     * Stores the picked date in the shared fields and refreshes both the button text and
     * timeString.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            updateDateDisplay();
        }
    };

    /**
     * Only id 1 produces a dialog; any other id returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {

        Dialog dialog = null;

        switch (id) {

            case 1:
                dialog = new DatePickerDialog(this, mDateSetListener, mYear,
                        mMonth, mDay);
                break;
        }

        return dialog;

    }

    /**
     * The dialog from onCreateDialog is built once and reused, so this resets it to the current
     * fields each time it is shown.
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {

            case 1:
                ((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
                break;
        }

    }

    /**
     * progressDialog is not declared here and is dismissed in sendingHandler; the second setTitle
     * replaces the first, and the dialog can be cancelled by the user.
     */
    private void showProgressDialog() {

        progressDialog = progressDialog = Tools.createLoadingDialog(this, "请稍候。。。");
        progressDialog.setTitle("加载");

        progressDialog.setTitle("文书制作中");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }
}
