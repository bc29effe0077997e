/*
 * Collects an inspected unit's details, an inspection date and a supervision opinion, sends them
 * through sgySendShiPinShengChanData when the print button is pressed, then downloads the returned
 * document and opens it. The print click fills one of two sender objects, chosen by whether itemid
 * is "10", and sendingHandler later reads urldoc from that same object, so itemid must keep its
 * value between the send and the reply. readdownload runs FileDownloader on a worker thread and
 * posts progress messages to handler, which drives the progress bar and, at full size, opens the
 * file, sets the result and finishes. mYear, mMonth and mDay are shared by the date picker and
 * updateDateDisplay, which also refreshes timeString for the request.
 */
package com.renvora.jings.shipinshengchan;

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

public class ShiPinShengChanRecordActivty extends AbstractCwdtActivity{

    private singleAddCheckUnits company;
    private Button dayinButton,shijianButton;
    private String itemid;
    /**
     * Set to true once a send succeeds; it is returned to the caller in the "biluok" extra.
     */
    private boolean isbiluOK=false;
    /**
     * tuoguan is used when itemid is "10", sendjiancha otherwise; sendingHandler reads urldoc from
     * the matching one.
     */
    private sgySendShiPinShengChanData tuoguan,sendjiancha;
    private ProgressBar progressBar;
    private TextView resultView;
    private FileDownloader downer;
    /**
     * Full download address: urldoc unchanged when it starts with "http", otherwise Const.BASE_URL
     * followed by urldoc.
     */
    private String docurl;
    private String submitid;
    private String timeString;
    /**
     * Month is zero-based, as Calendar and DatePicker supply it, and 1 is added only when it is
     * displayed or formatted.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    boolean isweifa;


    public SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public Calendar timeCalendar = Calendar.getInstance(Locale.CHINA);

    /*文件下载*/
    private Handler handler = new Handler(){
        // Runs on the main thread. what 2 sets the bar maximum to the file length, what 1 and what
        // 3 set progress and the percentage, and what -1 shows the error text. Only what 3 goes on
        // to open the file once the download completes.
        @Override
        public void handleMessage(Message msg) {
            if(!Thread.currentThread().isInterrupted()){
                switch(msg.what){
                    case 1:
                        int size = msg.getData().getInt("size");
                        progressBar.setProgress(size);
                        // Float division keeps the ratio from truncating to 0; for example, 512 of
                        // 2048 gives 0.25 × 100 = "25%".
                        int result = (int)(((float)size / (float)progressBar.getMax()) * 100);
                        resultView.setText(result+ "%");
                        // Completion is detected only when the reported size equals the maximum
                        // exactly.
                        if(progressBar.getMax() == size){
                            Toast.makeText(ShiPinShengChanRecordActivty.this, "文件下载完成", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 2:
                        int len = msg.getData().getInt("size");
                        progressBar.setMax(len);
                        break;
                    case 3:
                        int size2 = msg.getData().getInt("size");
                        progressBar.setProgress(size2);
                        int result1 = (int)(((float)size2 / (float)progressBar.getMax()) * 100);
                        resultView.setText(result1+ "%");
                        if(progressBar.getMax() == size2){
                            // downer is assigned on the worker thread before any what 3 message is
                            // sent, so it is set by the time this runs.
                            String pathurl = downer.getFile().getAbsolutePath();
                            OpenFiles openfile = new OpenFiles();
                            Intent i = openfile.openFile(pathurl);

                            startActivity(i);

                            // The viewer has already been launched, so this extra and the result
                            // code affect only the intent returned to the caller.
                            i.putExtra("biluok", isbiluOK);
                            GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                            setResult(RESULT_OK, i);
                            // The later setResult replaces the earlier one, so the caller receives
                            // code 100 with the biluok extra.
                            setResult(100, i);

                            finish();
                        }
                        break;
                    case -1:
                        String error = msg.getData().getString("error");
                        Toast.makeText(ShiPinShengChanRecordActivty.this, error, Toast.LENGTH_LONG).show();
                        break;
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Downloads path into dir on a new thread. It posts what 2 with the total length first, then
     * what 3 for each progress report. Any exception, including one thrown while building the
     * downloader, becomes a what -1 message with a fixed error text.
     */
    public void readdownload(final String path,final File dir){
        new Thread(new Runnable() {

            @Override
            public void run() {
                try{
                    downer = new FileDownloader(ShiPinShengChanRecordActivty.this, path, dir,3);
                    int len = downer.getFileSize();

                    //更新正在下载文件的长度
                    Message msg = new Message();
                    msg.what = 2;
                    msg.getData().putInt("size", len);

                    // This message is queued before the download starts, so the handler sets the
                    // bar maximum before any progress message reaches it.
                    handler.sendMessage(msg);

                    // 执行下载操作
                    downer.download( new DownloadProgressListener(){

                        @Override
                        public void onDownloadSize(int size) {
                            Message msg = new Message();
                            msg.what = 3;
                            msg.getData().putInt("size", size);
                            handler.sendMessage(msg);
                        }

                    });
                }catch(Exception e){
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
        // The intent must carry extras. isweifa decides whether the opinion field starts with a
        // rectification request or empty.
        isweifa = getIntent().getExtras().getBoolean("isweifa");

        progressBar = (ProgressBar)findViewById(R.id.downloadbar);
        resultView = (TextView)findViewById(R.id.resultView);

        btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));
        btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent();
                i.putExtra("biluok", isbiluOK);
                setResult(RESULT_OK, i);
                finish();

            }
        });

        ((TextView) findViewById(R.id.apptitle)).setText("检查记录");

        EditText danweimingchengEditText = (EditText) findViewById(R.id.danweimingcheng);
        EditText dizhiEditText = (EditText) findViewById(R.id.dizhi);
        EditText fuzerenEditText = (EditText) findViewById(R.id.fuzeren);
        EditText lianxifangshiEditText = (EditText) findViewById(R.id.lianxidianhua);
        final EditText jianduyijianEditText = (EditText) findViewById(R.id.jianduyijian);

        if(isweifa){
            jianduyijianEditText.setText("对于发现的上述问题，请你单位认真对待，抓紧整改。");
        }else{
            jianduyijianEditText.setText("");
        }

        shijianButton = (Button) findViewById(R.id.shijian);
        shijianButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialog id 1 is handled by onCreateDialog and onPrepareDialog, which open a date
                // picker on the current fields.
                showDialog(1);
                updateDateDisplay();
            }
        });
        dayinButton = (Button) findViewById(R.id.dayin);
        dayinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                // itemid is read from the intent later in onCreate, but before any click can
                // happen.
                if(itemid.equals("10")){
                    tuoguan = new sgySendShiPinShengChanData();
                    // When a company was passed in, its stored name is used and the name field is
                    // locked; otherwise the typed name is sent.
                    tuoguan.unit_name = company != null ? company.unit_name : danweimingchengEditText.getText().toString();
                    tuoguan.unit_corperator = fuzerenEditText.getText().toString();
                    tuoguan.unit_address = dizhiEditText.getText().toString();
                    tuoguan.unit_phone_num = lianxifangshiEditText.getText().toString();
                    tuoguan.time = timeString;
                    tuoguan.submitid = submitid;
                    tuoguan.itemid = itemid;
                    tuoguan.jianduyijian = jianduyijianEditText.getText().toString();

                    // The async send reports back through sendingHandler, which dismisses the
                    // loading dialog and starts the download.
                    tuoguan.dataHandler = sendingHandler;
                    tuoguan.RunDataAsync();
                }else{
                    sendjiancha = new sgySendShiPinShengChanData();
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
        Intent myIntent = getIntent();
        company = (singleAddCheckUnits) myIntent.getSerializableExtra("company");
        // submitid comes from shared data under "submitID", not from the intent.
        submitid =(String) GlobalData.getSharedData(getApplicationContext(), "submitID");
        itemid = (String) myIntent.getExtras().get("itemid");
        // Without a company extra, all four fields stay empty and editable for manual entry.
        if(company != null){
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


    //选取日期
    private DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                // Stores the picked values and refreshes both the button text and timeString.
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    updateDateDisplay();
                }
            };

    // 获取当前系统时间
    private void setDateTime() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        updateDateDisplay();
    }

    // 更新时间
    private void updateDateDisplay() {
        // Month and day are zero-padded for display; for example, month index 2 and day 5 show as
        // "-03-05".
        shijianButton.setText(
                new StringBuilder().append(mYear).append("-")
                        .append((mMonth + 1) < 10 ? ("0" + (mMonth + 1)) : (mMonth + 1)).append("-")
                        .append((mDay < 10) ? ("0" + mDay) : mDay));

        // timeString is not padded, so the same date is sent as "-3-5", unlike the button text.
        timeString = mYear + "-" + (mMonth + 1) + "-" + mDay;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only id 1 produces a dialog; any other id returns null.
        Dialog dialog = null;
        switch (id) {
            case 1:
                return new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
                        mDay);
        }
        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
            case 1:
                ((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
                break;
        }
    }

    private  void showProgressDialog(){
        // The last setTitle call decides the title. The dialog is cancelable, so the user can
        // dismiss it before the reply arrives.
        progressDialog = progressDialog  =Tools.createLoadingDialog(this, "请稍候。。。");

        progressDialog.setTitle("加载");
        progressDialog.setTitle("文书制作中");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    private Handler sendingHandler = new Handler(){
        // what 0 means success; any other value only shows a failure toast. On success the sender
        // matching itemid is chosen, the biluOk flag is stored and the document is downloaded to
        // the root of external storage.
        public void handleMessage(android.os.Message msg) {
            if(progressDialog != null) //消除进度条
            {   progressDialog.dismiss();
            }
            if(msg.what == 0){
                if(itemid.equals("10")){
                    // urldoc must be non-null. An absolute address is used as-is, while a relative
                    // one such as "/doc/a.doc" becomes Const.BASE_URL + "/doc/a.doc".
                    if(tuoguan.urldoc.startsWith("http")){
                        isbiluOK = true;
                        GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                        // Without mounted external storage, a toast is shown and nothing is
                        // downloaded, although isbiluOK and biluOk are already set.
                        if( Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED)) {
                            docurl=tuoguan.urldoc;
                            readdownload(docurl,Environment.getExternalStorageDirectory());//保存到sdcard
                        }else{
                            Toast.makeText(ShiPinShengChanRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                        }
                        // This toast appears whether or not the download was started.
                        Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
                    }else{
                        isbiluOK = true;
                        GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                        if( Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED)) {
                            docurl=Const.BASE_URL+tuoguan.urldoc;
                            readdownload(docurl,Environment.getExternalStorageDirectory());//保存到sdcard
                        }else{
                            Toast.makeText(ShiPinShengChanRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                        }
                        Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
                    }
                }else{
                    if(sendjiancha.urldoc.startsWith("http")){
                        isbiluOK = true;
                        GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                        if( Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED)) {
                            docurl=sendjiancha.urldoc;
                            readdownload(docurl,Environment.getExternalStorageDirectory());//保存到sdcard
                        }else{
                            Toast.makeText(ShiPinShengChanRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                        }
                        Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
                    }else{
                        isbiluOK = true;
                        GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                        if( Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED)) {
                            docurl=Const.BASE_URL+sendjiancha.urldoc;
                            readdownload(docurl,Environment.getExternalStorageDirectory());//保存到sdcard
                        }else{
                            Toast.makeText(ShiPinShengChanRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                        }
                        Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
                    }
                }
            }else{
                Tools.ShowToast(getApplicationContext(), "信息打印失败！");
            }
        };
    };

}
