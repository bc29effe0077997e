/*
 * Shows an inspection-record form and, on print, sends the form to the server and downloads and
 * opens the document it returns. The form is prefilled from the optional "company" extra, and the
 * date button holds today's date until a new one is picked. Print fills an sgySendCanYinFuWuData
 * sender and runs it asynchronously; its reply reaches sendingHandler, which builds the document
 * URL and calls readdownload. That worker thread posts size and progress messages to handler,
 * which opens the file once the download is complete, records "biluOk" and finishes with a result.
 * itemid, submitid and company are read in onCreate and used by the later steps.
 */
package com.renvora.jings.canyinfuwu;

import com.renvora.jngs.data.Const;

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

public class CanYinFuWuRecordActivty extends AbstractCwdtActivity {

    private Button shijianButton;
    private Button dayinButton;
    private FileDownloader downer;
    private ProgressBar progressBar;//下载进度条
    private TextView resultView;//结果显示
    /**
     * Set to true once the server reply succeeds, and returned to the caller as the "biluok"
     * extra.
     */
    private boolean isbiluOK = false;
    /**
     * Only one of these two senders is used per click: tuoguan when itemid is "10", sendjiancha
     * otherwise. sendingHandler reads urldoc from the one that matches the same test.
     */
    private sgySendCanYinFuWuData sendjiancha;
    private sgySendCanYinFuWuData tuoguan;
    private String submitid;
    private singleAddCheckUnits company;
    private int mYear;
    private int mMonth;
    private int mDay;
    boolean isweifa;

    /**
     * The unpadded date text that is sent with the form, set by updateDateDisplay.
     */
    private String timeString;
    private String itemid ;
    private String docurl;
    public SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public Calendar timeCalendar = Calendar.getInstance(Locale.CHINA);

    /**
     * Created on the UI thread, so the worker thread's download messages are handled there. Code 2
     * sets the bar's maximum to the file size and code 3 reports progress and completion. Code -1
     * shows the error and enables print again.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 1:
                        int size = msg.getData().getInt("size");
                        progressBar.setProgress(size);
                        // The percentage is size over max, times 100, truncated: 512 of 2048 bytes
                        // gives 25.
                        int result = (int) (((float) size / (float) progressBar.getMax()) * 100);
                        resultView.setText(result + "%");
                        if (progressBar.getMax() == size) {
                            Toast.makeText(CanYinFuWuRecordActivty.this, "文件下载完成", Toast.LENGTH_LONG).show();

                        }
                        break;
                    case -1:
                        String error = msg.getData().getString("error");
                        Toast.makeText(CanYinFuWuRecordActivty.this, error, Toast.LENGTH_LONG).show();
                        dayinButton.setEnabled(true);
                        break;
                    case 2:
                        int len = msg.getData().getInt("size");
                        progressBar.setMax(len);
                        break;
                    case 3:
                        int size1 = msg.getData().getInt("size");
                        progressBar.setProgress(size1);
                        int result1 = (int) (((float) size1 / (float) progressBar.getMax()) * 100);
                        resultView.setText(result1 + "%");
                        // Completion is seen only when the reported size equals the maximum set by
                        // message 2. Only then is the downloaded file opened and the activity
                        // closed.
                        if (progressBar.getMax() == size1) {
                            String pathurl = downer.getFile().getAbsolutePath();
                            OpenFiles of = new OpenFiles();
                            Intent intent = of.openFile(pathurl);
                            CanYinFuWuRecordActivty.this.startActivity(intent);
                            intent.putExtra("biluok", isbiluOK);
                            GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                            setResult(RESULT_OK, intent);
                            // This second call replaces the RESULT_OK set just above, so the
                            // caller receives code 100 with this intent.
                            setResult(100, intent);
                            finish();
                        }
                        break;
                }
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Receives the reply of RunDataAsync. what == 0 means success; anything else re-enables print
     * and shows a failure toast. The loading dialog is dismissed in every case.
     */
    private Handler sendingHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // Uses the same "10" test as the print click, so urldoc is read from the sender that
            // was just run.
            if (msg.what == 0 && itemid.equals("10")) {

                // A urldoc that already starts with "http" is used as is. Any other value is
                // treated as a path and prefixed with Const.BASE_URL.
                if(tuoguan.urldoc.startsWith("http")){
                    isbiluOK = true;
                    GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                    // The download is written to external storage, so it and the "generating"
                    // toast only happen when that storage is mounted; otherwise print is enabled again.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        docurl = tuoguan.urldoc;
                        readdownload(docurl, Environment.getExternalStorageDirectory());
                        Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
                    } else {
                        Toast.makeText(CanYinFuWuRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                        dayinButton.setEnabled(true);
                    }
                }
                else {
                    // isbiluOK and the shared "biluOk" flag are set before the storage check, so
                    // they stay set even when storage is not mounted.
                    isbiluOK = true;
                    GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                        // For example, a urldoc of "/doc/a.doc" is downloaded from Const.BASE_URL
                        // followed by "/doc/a.doc".
                        docurl = Const.BASE_URL+tuoguan.urldoc;
                        readdownload(docurl, Environment.getExternalStorageDirectory());
                        Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
                    } else {
                        Toast.makeText(CanYinFuWuRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                        dayinButton.setEnabled(true);
                    }
                }

            } else if (msg.what == 0 && !itemid.equals("10")) {

                if(sendjiancha.urldoc.startsWith("http")){
                    isbiluOK = true;
                    GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        docurl = sendjiancha.urldoc;
                        readdownload(docurl, Environment.getExternalStorageDirectory());
                        Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
                    } else {
                        Toast.makeText(CanYinFuWuRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                        dayinButton.setEnabled(true);
                    }
                }
                else {
                    isbiluOK = true;
                    GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        docurl = Const.BASE_URL + sendjiancha.urldoc;
                        readdownload(docurl, Environment.getExternalStorageDirectory());
                        Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
                    } else {
                        Toast.makeText(CanYinFuWuRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                        dayinButton.setEnabled(true);
                    }
                }
            } else {
                // On failure print is enabled again so the user can retry. On success it stays
                // disabled, because the activity finishes once the download ends.
                dayinButton.setEnabled(true);
                Tools.ShowToast(getApplicationContext(), "信息打印失败！");
            }
        }
    };

    /**
     * Runs the download on a new thread and talks to the UI only through handler messages. The
     * file size is posted as code 2 before downloading starts, so the bar's maximum is set before
     * any code 3 progress arrives. Any exception, from sizing or from downloading, is posted as
     * code -1.
     */
    public void readdownload(final String path, final File saveDir) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // downer is assigned on this worker thread and read by handler when the
                    // download completes, to find the saved file.
                    downer = new FileDownloader(CanYinFuWuRecordActivty.this, path, saveDir, 3);
                    int len = downer.getFileSize();
                    Message msg = new Message();
                    msg.what = 2;
                    msg.getData().putInt("size", len);
                    handler.sendMessage(msg);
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

        Intent inent=getIntent();
        Bundle bundle=inent.getExtras();
        // The start intent must carry extras; isweifa only chooses the default text of the
        // supervision-opinion field.
        isweifa=bundle.getBoolean("isweifa");

        progressBar=(ProgressBar)findViewById(R.id.downloadbar);
        resultView=(TextView)findViewById(R.id.resultView);
        btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));
        // The back button returns RESULT_OK with the current isbiluOK, so the caller learns
        // whether a submission succeeded.
        btn_TopLeftButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent=new Intent();
                intent.putExtra("biluok",isbiluOK);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        TextView textTitle=(TextView)findViewById(R.id.apptitle);
        textTitle.setText("检查记录");
        final EditText danweimingchengEditText = (EditText) findViewById(R.id.danweimingcheng);
        final EditText dizhiEditText = (EditText) findViewById(R.id.dizhi);
        final EditText fuzerenEditText = (EditText) findViewById(R.id.fuzeren);
        final EditText lianxifangshiEditText = (EditText) findViewById(R.id.lianxidianhua);
        final EditText jianduyijianEditText = (EditText) findViewById(R.id.jianduyijian);

        if (isweifa) {
            jianduyijianEditText.setText("对于发现的上述问题，请你单位认真对待，抓紧整改。");
        }
        else
        {
            jianduyijianEditText.setText("");
        }

        shijianButton = (Button) findViewById(R.id.shijian);
        dayinButton = (Button) findViewById(R.id.dayin);
        dayinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled to stop repeat submissions while one is in flight; the error paths in
                // sendingHandler and handler enable it again.
                dayinButton.setEnabled(false);
                showProgressDialog();
                if (itemid.equals("10")) {
                    tuoguan = new sgySendCanYinFuWuData();
                    // company may be null, as the form fill below allows; then the name typed
                    // into the form is sent.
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
                    sendjiancha = new sgySendCanYinFuWuData();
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
        // These values are read after the click listener is set but before any click can be
        // handled. Clicks are delivered on the UI thread only after onCreate returns.
        Intent myIntent = getIntent();
        company = (singleAddCheckUnits) myIntent.getSerializableExtra("company");
        submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
        itemid = (String) myIntent.getExtras().get("itemid");
        // With a company, the name field is filled and locked, while the address, person-in-charge
        // and phone fields are filled but stay editable.
        if (company != null) {
            danweimingchengEditText.setText(company.unit_name);
            danweimingchengEditText.setEnabled(false);
            danweimingchengEditText.setTextColor(Color.BLACK);
            dizhiEditText.setText(company.unit_address);
            fuzerenEditText.setText(company.unit_corperator);
            lianxifangshiEditText.setText(company.unit_phone_num);
        }
        // Starts the date at today, so timeString is set even if the user never opens the picker.
        setDateTime();
    }

    /**
     * Uses the default Calendar, so "today" follows the device's time zone.
     */
    private void setDateTime() {

        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        updateDateDisplay();
    }


    /**
     * Calendar months are 0-based, hence the + 1. The button pads month and day to two digits, but
     * timeString does not. For month index 2 and day 5, the button shows "-03-05" and timeString
     * ends in "-3-5".
     */
    private void updateDateDisplay() {
        shijianButton.setText(new StringBuilder().append(mYear).append("-")
                .append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-")
                .append((mDay < 10) ? "0" + mDay : mDay));
        timeString = mYear + "-" + (mMonth + 1) + "-" + mDay;
    }

    /**
     * Stores the picked date and refreshes both the button text and timeString.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDateDisplay();
                }
            };
    /**
     * Only id 1 builds a dialog, a date picker starting at the current date fields. Other ids
     * return null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
            case 1:
                dialog = new DatePickerDialog(this, mDateSetListener,mYear, mMonth, mDay);
                break;
            default:
                dialog = null;
                break;
        }
        return dialog;
    }

    /**
     * Dialogs made by onCreateDialog are reused, so the picker is reset to the current date fields
     * each time it is shown.
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
            case 1:
                ((DatePickerDialog)dialog).updateDate(mYear, mMonth, mDay);
                break;
            default:
                break;
        }
    }

    /**
     * The second setTitle replaces the first. The dialog is cancelable, and sendingHandler
     * dismisses it when the reply arrives.
     */
    private void showProgressDialog() {
        progressDialog = progressDialog = Tools.createLoadingDialog(this, "请稍候。。。");
        progressDialog.setTitle("加载");
        progressDialog.setTitle("文书制作中");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }
}
