/*
 * Records a check of one unit and produces its document. A form is filled from the serialized
 * "company" intent extra and a date picker, and the print button posts the fields through an
 * sgySendXuexiaoweishengData whose dataHandler is sendingHandler. When the reply carries an "http"
 * urldoc and external storage is mounted, readdownload fetches the file on a worker thread. That
 * thread reports the total size and then progress to handler, which opens the file, stores
 * "biluOk" and finishes once progress equals the total. The date fields mYear, mMonth and mDay
 * feed timeString, and isbiluOK feeds the result of both exits.
 */
package com.renvora.jings.xuexiaoweisheng;

import android.app.Activity;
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

public class XuexiaoweishengRecordActivty extends AbstractCwdtActivity {
    private Button dayinButton;
    private int mYear;
    private int mMonth;
    private int mDay;
    private singleAddCheckUnits company;
    private Button shijianButton;
    private String timeString;
    private String submitid;
    private String itemid;
    private sgySendXuexiaoweishengData sendjiancha;
    /**
     * Becomes true only when the server returns an "http" urldoc, and is returned as the "biluok"
     * extra by the back button.
     */
    private boolean isbiluOK = false;
    private FileDownloader downer;
    private TextView resultView;
    private ProgressBar progressBar;
    private String docurl;
    public SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public Calendar timeCalendar = Calendar.getInstance(Locale.CHINA);
    /**
     * Used in place of sendjiancha when itemid is "10"; sendingHandler repeats the same itemid
     * test to pick which object's urldoc to read, so both tests must stay the same.
     */
    private sgySendXuexiaoweishengData tuoguan;
    /**
     * Read from the "isweifa" extra; chooses whether the opinion field starts with the fixed
     * rectification text or empty.
     */
    boolean isweifa;
    /**
     * Runs the download off the main thread and reports to handler only through messages: what 2
     * carries the total size, 3 the progress and -1 a failure. The size message is sent before
     * download starts, so the bar's maximum is set before any progress arrives. The 3 passed to
     * FileDownloader is passed on unchanged.
     */
    public void readdownload(final String path,final File saveDir)
    {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Kept in a field because handler's case 3 reads the saved file's path from it
                    // after the download completes.
                    downer = new FileDownloader(XuexiaoweishengRecordActivty.this, path, saveDir, 3);


                    //并不会开始下载数据，而是获得要下载的文件大小
                    int len = downer.getFileSize();
                    Message msg = new Message();
                    msg.what = 2;
                    msg.getData().putInt("size", len);
                    handler.sendMessage(msg);

                    // Each callback posts a what 3 message; handler treats its size as progress
                    // and compares it with the maximum to detect the end.
                    downer.download(new DownloadProgressListener()
                    {
                        @Override
                        public void onDownloadSize(int size)
                        {
                            Message msg = new Message();
                            msg.what = 3;
                            msg.getData().putInt("size", size);
                            handler.sendMessage(msg);
                        }
                    });

                }
                catch (Exception e) {
                    // Any exception from the size lookup or the download becomes a -1 message,
                    // which shows the error and re-enables the print button.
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
        // getExtras() must not be null here; a missing "isweifa" key reads as false.
        isweifa = getIntent().getExtras().getBoolean("isweifa");
        progressBar = (ProgressBar) this.findViewById(R.id.downloadbar);
        resultView = (TextView) this.findViewById(R.id.resultView);
        // Back returns RESULT_OK with isbiluOK, whether or not a document was made.
        btn_TopLeftButton.setBackgroundDrawable(XuexiaoweishengRecordActivty.this.getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));
        btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.putExtra("biluok", isbiluOK);
                XuexiaoweishengRecordActivty.this.setResult(Activity.RESULT_OK, intent);
                XuexiaoweishengRecordActivty.this.finish();
            }
        });
        final TextView apptitle = (TextView) this.findViewById(R.id.apptitle);
        apptitle.setText("检查记录");
        final EditText danweimingchengEditText = (EditText) findViewById(R.id.danweimingcheng);
        final EditText dizhiEditText = (EditText) findViewById(R.id.dizhi);
        final EditText fuzerenEditText = (EditText) findViewById(R.id.fuzeren);
        final EditText lianxifangshiEditText = (EditText) findViewById(R.id.lianxidianhua);
        final EditText jianduyijianEditText = (EditText) findViewById(R.id.jianduyijian);
        if(isweifa)
        {
            jianduyijianEditText.setText("对于发现的上述问题，请你单位认真对待，抓紧整改。");
        }
        else
        {
            jianduyijianEditText.setText("");
        }
        shijianButton = (Button) findViewById(R.id.shijian);
        // showDialog(1) builds the picker through onCreateDialog only once and then reuses it; a
        // chosen date reaches the fields later through mDateSetListener.
        shijianButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialog(1);
                updateDateDisplay();
            }
        });
        dayinButton = (Button) findViewById(R.id.dayin);
        dayinButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Disabled to block a second submission. sendingHandler turns it back on when
                // msg.what is not 0 or the returned urldoc does not begin with "http".
                dayinButton.setEnabled(false);
                showProgressDialog();
                // itemid is read later in onCreate, so it is only set once onCreate has finished.
                // If "itemid" is absent this equals call throws. Without a company the typed unit
                // name is sent.
                if(itemid.equals("10"))
                {
                    tuoguan = new sgySendXuexiaoweishengData();
                    tuoguan.unit_name = company != null ? company.unit_name : danweimingchengEditText.getText().toString();
                    tuoguan.unit_corperator =fuzerenEditText.getText().toString();
                    tuoguan.unit_address = dizhiEditText.getText().toString();
                    tuoguan.unit_phone_num = lianxifangshiEditText.getText().toString();
                    tuoguan.time=timeString;
                    tuoguan.submitid=submitid;
                    tuoguan.itemid=itemid;
                    tuoguan.jianduyijian=jianduyijianEditText.getText().toString();
                    tuoguan.dataHandler = sendingHandler;
                    tuoguan.RunDataAsync();
                }
                else
                {
                    // Built field for field like tuoguan; only which object is used, and so which
                    // one sendingHandler reads back, depends on itemid.
                    sendjiancha = new sgySendXuexiaoweishengData();


                    sendjiancha.unit_name = company != null ? company.unit_name : danweimingchengEditText.getText().toString();
                    sendjiancha.unit_corperator =fuzerenEditText.getText().toString();
                    sendjiancha.unit_address = dizhiEditText.getText().toString();
                    sendjiancha.unit_phone_num = lianxifangshiEditText.getText().toString();
                    sendjiancha.time=timeString;
                    sendjiancha.submitid=submitid;
                    sendjiancha.itemid=itemid;
                    sendjiancha.jianduyijian=jianduyijianEditText.getText().toString();
                    sendjiancha.dataHandler = sendingHandler;
                    sendjiancha.RunDataAsync();
                }

            }
        });

        // Read after the listeners are set up, which works because those listeners only run after
        // onCreate returns.
        Intent myIntent = this.getIntent();
        company = (singleAddCheckUnits) myIntent.getSerializableExtra("company");
        // The submission id comes from app-wide shared data under "submitID", not from the intent.
        submitid=(String) GlobalData.getSharedData(getApplicationContext(), "submitID");
        itemid = (String) myIntent.getExtras().get("itemid");

        // With a company the name field is locked, matching the listener, which sends
        // company.unit_name instead of the typed text.
        if (company != null) {
            danweimingchengEditText.setText(company.unit_name);
            danweimingchengEditText.setEnabled(false);
            danweimingchengEditText.setTextColor(Color.BLACK);
            dizhiEditText.setText(company.unit_address);
            fuzerenEditText.setText(company.unit_corperator);
            lianxifangshiEditText.setText(company.unit_phone_num);
        }

        // Sets today's date and timeString, so printing without opening the picker sends today's
        // date.
        setDateTime();

    }

    /**
     * Handles download messages from readdownload's thread on the thread that created it, here the
     * activity's main thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 1:
                        int size = msg.getData().getInt("size");
                        progressBar.setProgress(size);
                        // Percentage is progress over maximum, truncated: size 50000 of max 200000
                        // gives 0.25 and shows "25%", and 0.999 shows "99%".
                        float res = (float) size / (float) progressBar.getMax();
                        int result = (int) (res * 100);
                        resultView.setText(String.valueOf(result) + "%");
                        if (progressBar.getMax() == size) {
                            Toast.makeText(XuexiaoweishengRecordActivty.this, "文件下载完成", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 2:
                        // Must arrive before any progress message, since the percentage divides by
                        // this maximum.
                        progressBar.setMax(msg.getData().getInt("size"));
                        break;
                    case 3:
                        int size1 = msg.getData().getInt("size");
                        progressBar.setProgress(size1);
                        float res1 = (float) size1 / (float) progressBar.getMax();
                        int result1 = (int) (res1 * 100);
                        resultView.setText(String.valueOf(result1) + "%");
                        // Completion is detected only when progress exactly equals the maximum set
                        // by case 2.
                        if (progressBar.getMax() == size1) {
                            // 下载完成后打开文件并返回结果
                            String pathurl = downer.getFile().getAbsolutePath();

                            // Opens the saved file through the intent from OpenFiles and marks
                            // "biluOk" in shared data. The second setResult replaces the first, so
                            // the activity ends with result code 100.
                            new OpenFiles();
                            Intent intent = OpenFiles.openFile(pathurl);
                            XuexiaoweishengRecordActivty.this.startActivity(intent);
                            intent.putExtra("biluok", isbiluOK);
                            GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                            XuexiaoweishengRecordActivty.this.setResult(Activity.RESULT_OK, intent);
                            XuexiaoweishengRecordActivty.this.setResult(100, intent);
                            finish();
                        }
                        break;

                    case -1:
                        String error = msg.getData().getString("error");
                        Toast.makeText(XuexiaoweishengRecordActivty.this, error, Toast.LENGTH_LONG).show();
                        // Lets the user retry printing after a read failure.
                        dayinButton.setEnabled(true);
                        break;
                }
            }
            super.handleMessage(msg);
        }

    };

    private void setDateTime() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        updateDateDisplay();

    }

    private void updateDateDisplay() {

        // The button shows zero-padded parts: mMonth 2 and mDay 5 display as "03" and "05".
        shijianButton.setText(new StringBuilder().append(mYear).append("-")
                // Month is 0 based so add 1
                        .append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-")
                        .append((mDay < 10) ? "0" + mDay : mDay)
        );
        // Unlike the button text, timeString is unpadded, so the same values give "3" and "5";
        // this form is what gets sent.
        timeString = mYear + "-" + (mMonth + 1) + "-" + mDay;

    }

    /**
     * Stores the picked date, whose month is zero-based like Calendar's, and refreshes both the
     * button and timeString.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            updateDateDisplay();
        }
    };

    /**
     * Only id 1 yields a dialog; any other id returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 1: {
                return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
            }
        }
        return null;
    }

    /**
     * Needed because the cached dialog would otherwise keep the date from its first showing.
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
     * The later setTitle replaces the earlier one. The dialog is cancelable, and sendingHandler
     * dismisses it when the reply comes.
     */
    private void showProgressDialog() {
        progressDialog = progressDialog = Tools.createLoadingDialog(this, "请稍候。。。");
        progressDialog.setTitle("加载");
        progressDialog.setTitle("文书制作中");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }
    /**
     * Every reply dismisses the loading dialog first, whatever its result.
     */
    private Handler sendingHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (progressDialog != null)
                progressDialog.dismiss();

            // 0 means success. The document is downloaded only when urldoc begins with "http"; any
            // other success value re-enables the button and shows the failure message. A null urldoc
            // would throw here.
            if (msg.what == 0) {

                if(itemid.equals("10"))
                {
                    if(tuoguan.urldoc.startsWith("http"))
                    {
                        isbiluOK=true;
                        GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                        // Without mounted external storage nothing is downloaded and the button is
                        // re-enabled, yet isbiluOK and "biluOk" are already set above.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            docurl = tuoguan.urldoc;
                            readdownload(docurl, Environment.getExternalStorageDirectory());
                        } else {
                            dayinButton.setEnabled(true);
                            Toast.makeText(XuexiaoweishengRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                        }

                        // This toast appears whether or not the download started.
                        Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
                    }
                    else
                    {
                        dayinButton.setEnabled(true);
                        Tools.ShowToast(getApplicationContext(), "信息打印失败！");
                    }
                }
                else
                {
                    // Same steps as the itemid "10" branch, reading sendjiancha instead of
                    // tuoguan.
                    if(sendjiancha.urldoc.startsWith("http"))
                {
                    isbiluOK=true;
                    GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        docurl = sendjiancha.urldoc;
                        readdownload(docurl, Environment.getExternalStorageDirectory());
                    } else {
                        dayinButton.setEnabled(true);
                        Toast.makeText(XuexiaoweishengRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                    }

                    Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
                }
                else
                {
                    dayinButton.setEnabled(true);
                    Tools.ShowToast(getApplicationContext(), "信息打印失败！");
                }
                }
            }
            else
            {
                // Any non-zero what counts as failure and lets the user press print again.
                dayinButton.setEnabled(true);
                Tools.ShowToast(getApplicationContext(), "信息打印失败！");
            }

        }
    };
}
