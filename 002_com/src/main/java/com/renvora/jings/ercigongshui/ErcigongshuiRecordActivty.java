/*
 * Screen for filling in an inspection record for a unit and turning it into a printable document.
 * onCreate fills the form, from a passed company when there is one, and the print button loads the
 * fields into a new sgySendErcigongshuiData whose dataHandler is sendingHandler, picking tuoguan
 * or sendjiancha by whether itemid is "10". On success with an http document address,
 * sendingHandler starts readdownload on a worker thread, which reports file size and progress to
 * handler; handler opens the finished file and closes the screen. The chosen date lives in mYear,
 * mMonth and mDay, shared by the picker dialog, the button text and timeString.
 */
package com.renvora.jings.ercigongshui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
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

public class ErcigongshuiRecordActivty extends AbstractCwdtActivity {

    private ProgressBar progressBar;
    private TextView resultView;
    private FileDownloader downer;
    private String docurl;// 下载文件地址
    /**
     * Read from the launching intent; when true the supervision opinion is prefilled with a
     * request to rectify, otherwise it starts empty.
     */
    boolean isweifa;// 是否违法
    private Button shijianButton;
    private Button dayinButton;
    /**
     * Filled and sent when itemid is "10"; sendjiancha is used for every other itemid, and
     * sendingHandler reads urldoc from whichever one matches itemid.
     */
    private sgySendErcigongshuiData tuoguan;// 发送到服务器
    private sgySendErcigongshuiData sendjiancha;
    private singleAddCheckUnits company;
    /**
     * Unpadded year-month-day string sent as the record time; set by updateDateDisplay.
     */
    private String timeString;
    /**
     * Read from shared data under "submitID" in onCreate and copied into each request.
     */
    private String submitid;
    private String itemid;
    /**
     * Becomes true only after the server returns an http document address; the back button hands
     * it to the caller under "biluok".
     */
    private boolean isbiluOK = false;
    // 存储当前时间的变量
    private int mYear;
    private int mMonth;
    private int mDay;

    public SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public Calendar timeCalendar = Calendar.getInstance(Locale.CHINA);

    // 处理文件下载进度，下载完成后打开文件
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages are posted from the download thread but handled on the thread that created
            // this Handler, so the views can be touched here.
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 1:
                        int size = msg.getData().getInt("size");
                        progressBar.setProgress(size);
                        // The float division keeps small fractions from truncating to zero; for
                        // example, 512 of a max of 2048 gives 0.25, shown as 25%.
                        int result = (int) (((float) size / (float) progressBar.getMax()) * 100);
                        resultView.setText(String.valueOf(result) + "%");
                        // This case only shows a toast on completion; it does not open the file.
                        if (progressBar.getMax() == size) {

                            Toast.makeText(ErcigongshuiRecordActivty.this, "文件下载完成", Toast.LENGTH_LONG).show();

                        }
                        break;
                    // readdownload sends this before starting the download, so the bar's max is
                    // the real file size when progress messages arrive.
                    case 2:
                        int len = msg.getData().getInt("size");
                        progressBar.setMax(len);
                        break;

                    case 3:
                        int filesize = msg.getData().getInt("size");
                        progressBar.setProgress(filesize);
                        int filesResult = (int) (((float) filesize / (float) progressBar.getMax()) * 100);
                        resultView.setText(String.valueOf(filesResult) + "%");
                        // Completion is detected only when the reported size equals the max
                        // exactly; if it never does, the file is not opened and the screen stays.
                        if (progressBar.getMax() == filesize) {

                            // 最终路径 返回
                            String pathurl = downer.getFile().getAbsolutePath();
                            OpenFiles openfiles = new OpenFiles();
                            Intent intent = openfiles.openFile(pathurl);
                            startActivity(intent);
                            intent.putExtra("biluok", isbiluOK);
                            GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                            setResult(RESULT_OK, intent);
                            // 传标志给上一个界面
                            ErcigongshuiRecordActivty.this.setResult(100, intent);
                            finish();
                        }
                        break;

                    case -1:
                        String error = msg.getData().getString("error");
                        Toast.makeText(ErcigongshuiRecordActivty.this, error, Toast.LENGTH_LONG).show();
                        // Re-enabled so the user can try printing again.
                        dayinButton.setEnabled(true);
                        break;
                }
            }
            super.handleMessage(msg);
        }
    };

    // 发送数据到服务器，返回文件地址，然后下载文件
    private Handler sendingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The loading dialog is closed whatever the outcome.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // A what of 0 means the request succeeded; any other value takes the failure branch.
            if (msg.what == 0) {
                // itemid is the same value used in the print click, so this picks the object that
                // click filled.
                if (itemid.equals("10")) {
                    // Only a urldoc starting with "http" is treated as a downloadable file;
                    // otherwise the print button is re-enabled and a failure message is shown.
                    if (tuoguan.urldoc.startsWith("http")) {
                        isbiluOK = true;
                        GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");

                        // 判断SD卡情况
                        String state = Environment.getExternalStorageState();
                        if (state.equals(Environment.MEDIA_MOUNTED)) {
                            // 读取文件的路径
                            docurl = tuoguan.urldoc;
                            // The document is saved under the external storage root.
                            readdownload(docurl, Environment.getExternalStorageDirectory());
                        } else {
                            Toast.makeText(ErcigongshuiRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG)
                                    .show();
                            dayinButton.setEnabled(true);
                        }
                        // This toast appears even when storage is missing and no download starts.
                        Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
                    } else {
                        dayinButton.setEnabled(true);
                        Tools.ShowToast(getApplicationContext(), "信息打印失败！");
                    }
                } else {
                    if (sendjiancha.urldoc.startsWith("http")) {
                        isbiluOK = true;
                        GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");

                        // 判断SD卡情况
                        String state = Environment.getExternalStorageState();
                        if (state.equals(Environment.MEDIA_MOUNTED)) {
                            // 读取文件的路径
                            docurl = sendjiancha.urldoc;
                            readdownload(docurl, Environment.getExternalStorageDirectory());
                        } else {
                            Toast.makeText(ErcigongshuiRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG)
                                    .show();
                            dayinButton.setEnabled(true);
                        }
                        Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
                    } else {
                        dayinButton.setEnabled(true);
                        Tools.ShowToast(getApplicationContext(), "信息打印失败！");
                    }
                }
            } else {
                dayinButton.setEnabled(true);
                Tools.ShowToast(getApplicationContext(), "信息打印失败！");
            }
        }
    };

    // 打开子线程下载文件
    public void readdownload(final String path, final File saveDir) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 创建文件下载器
                    downer = new FileDownloader(ErcigongshuiRecordActivty.this, path, saveDir, 3);
                    // 得到文件的大小
                    int len = downer.getFileSize();
                    // The size goes out as its own message first so the bar's max is set before
                    // any progress update.
                    Message msg2 = new Message();
                    msg2.what = 2;
                    msg2.getData().putInt("size", len);
                    handler.sendMessage(msg2);
                    downer.download(new DownloadProgressListener() {
                        @Override
                        public void onDownloadSize(int size) {
                            Message msg = new Message();
                            msg.what = 3;
                            msg.getData().putInt("size", size);
                            handler.sendMessage(msg);
                        }
                    });
                } catch (Exception e) {
                    // Any failure in creating the downloader, reading the size or downloading ends
                    // here, and handler re-enables the print button.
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
        // getExtras() must be non-null, so the launching intent has to carry extras, including
        // itemid.
        isweifa = getIntent().getExtras().getBoolean("isweifa");
        progressBar = (ProgressBar) findViewById(R.id.downloadbar);
        resultView = (TextView) findViewById(R.id.resultView);

        btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));
        btn_TopLeftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Leaving by the back button returns RESULT_OK with the current flag, whether or
                // not a document was produced.
                Intent intent = new Intent();
                intent.putExtra("biluok", isbiluOK);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        ((TextView) findViewById(R.id.apptitle)).setText("检查记录");
        // 单位名称
        final EditText danweimingchengEditText = (EditText) findViewById(R.id.danweimingcheng);
        final EditText dizhiEditText = (EditText) findViewById(R.id.dizhi);
        // 负责人
        final EditText fuzerenEditText = (EditText) findViewById(R.id.fuzeren);
        final EditText lianxifangshiEditText = (EditText) findViewById(R.id.lianxidianhua);

        final EditText jianduyijianEditText = (EditText) findViewById(R.id.jianduyijian);
        if (isweifa) {
            jianduyijianEditText.setText("对于发现的上述问题，请你单位认真对待，抓紧整改。");
        } else {
            jianduyijianEditText.setText("");
        }
        // 监查时间
        shijianButton = (Button) findViewById(R.id.shijian);
        shijianButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // showDialog returns at once, so the text set next is the previous date; the
                // chosen date is shown later by mDateSetListener.
                showDialog(1);
                updateDateDisplay();
            }
        });
        // 打印
        dayinButton = (Button) findViewById(R.id.dayin);
        dayinButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled to block duplicate submissions; it is enabled again on each failure
                // path, or the screen finishes after a successful download.
                dayinButton.setEnabled(false);
                showProgressDialog();
                // 判断是不是托管
                if (itemid.equals("10")) {
                    tuoguan = new sgySendErcigongshuiData();
                    // company.unit_name is taken from the passed unit, since the name field is
                    // locked when a company is given; without one, the name typed is sent.
                    tuoguan.unit_name = company != null ? company.unit_name : danweimingchengEditText.getText().toString();
                    tuoguan.unit_corperator = fuzerenEditText.getText().toString();
                    tuoguan.unit_address = dizhiEditText.getText().toString();
                    tuoguan.unit_phone_num = lianxifangshiEditText.getText().toString();
                    tuoguan.time = timeString;
                    tuoguan.submitid = submitid;
                    tuoguan.itemid = itemid;
                    tuoguan.jianduyijian = jianduyijianEditText.getText().toString();
                    tuoguan.dataHandler = sendingHandler;
                    tuoguan.RunDataAsync();
                } else {
                    sendjiancha = new sgySendErcigongshuiData();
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

        // 接收传递过来的 company 是单位的信息
        Intent myIntent = getIntent();
        // The company extra is optional; without it the form stays empty and editable.
        company = (singleAddCheckUnits) myIntent.getSerializableExtra("company");
        submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
        itemid = (String) myIntent.getExtras().get("itemid");
        // When a company is given, its name is shown in a locked field and sent as the unit name.
        if (company != null) {
            danweimingchengEditText.setText(company.unit_name);
            danweimingchengEditText.setEnabled(false);
            danweimingchengEditText.setTextColor(Color.BLACK);
            dizhiEditText.setText(company.unit_address);
            fuzerenEditText.setText(company.unit_corperator);
            lianxifangshiEditText.setText(company.unit_phone_num);
        }
        // Sets today's date, which also fills timeString before the first print click; without
        // this the request would carry a null time.
        setDateTime();

    }

    // 时间
    private void setDateTime() {
        // Uses the default locale and time zone.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        updateDateDisplay();
    }

    private void updateDateDisplay() {
        // Pads month and day to two digits; month index 2 with day 5 shows as -03-05 here but goes
        // into timeString as -3-5.
        shijianButton.setText(new StringBuilder().append(mYear).append("-")
                .append(((mMonth + 1) < 10) ? "0" + (mMonth + 1) : (mMonth + 1)).append("-")
                .append((mDay < 10) ? "0" + mDay : mDay));

        timeString = mYear + "-" + (mMonth + 1) + "-" + mDay;
    }

    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePickerDialog passes a zero-based month, matching what mMonth holds.
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            updateDateDisplay();
        }
    };

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 1:
                // Created once per id and reused by showDialog, so the starting date here is only
                // what is current on first use.
                dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
                break;
            default:
                break;
        }
        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
            case 1:
                ((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
                break;
            default:
                break;
        }
    }

    private void showProgressDialog() {
        progressDialog = progressDialog = Tools.createLoadingDialog(this, "请稍候。。。");
        progressDialog.setTitle("加载");
        progressDialog.setTitle("文书制作中");
        // Cancelling closes only the dialog; the request keeps running and sendingHandler still
        // handles its reply.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }
}
