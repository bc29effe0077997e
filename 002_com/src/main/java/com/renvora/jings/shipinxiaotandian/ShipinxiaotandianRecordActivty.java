/*
 * Shows an inspection-record form for one unit, fills it from a passed company record when
 * present, and sends the form through a sgySendShipinxiaotandianData request when the print button
 * is pressed; the reply arrives on sendingHandler. A reply with a document address beginning with
 * http starts a background download to external storage. The download reports back through handler
 * as message 2 (total size) and message 3 (bytes so far). Once progress reaches the total, the
 * file is opened, a shared "biluOk" flag is stored and the activity finishes with a result.
 */
package com.renvora.jings.shipinxiaotandian;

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

public class ShipinxiaotandianRecordActivty extends AbstractCwdtActivity{

    private String itemid; //进入那个类别菜单
    private singleAddCheckUnits company; //检查的那个公司
    private Button shijianButton;
    private Button dayinButton;

    private ProgressBar progressBar;
    private TextView resultView;

    private FileDownloader downer;
    /**
     * Set once a usable document address comes back; returned to the caller under the "biluok"
     * extra by the back button and by the download-finished path.
     */
    private boolean isbiluOK = false;
    /**
     * Date fields in Calendar form: mMonth is zero-based, so January is 0; they seed the date
     * picker and are rendered by updateDateDisplay.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Unpadded date text built by updateDateDisplay and sent as the request's time field.
     */
    private String timeString;
    boolean isweifa = false;


    /**
     * Read from shared data under "submitID" in onCreate and copied into each request.
     */
    private String submitid;

    /**
     * Request object used when itemid is "10", with sendjiancha used otherwise; sendingHandler
     * reads urldoc back from whichever one the same itemid selects.
     */
    private sgySendShipinxiaotandianData tuoguan;
    private sgySendShipinxiaotandianData sendjiancha;
    private String docurl;

    public SimpleDateFormat dateformat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public Calendar timeCalendar = Calendar.getInstance(Locale.CHINA);



    /**
     * Runs on the thread that created the activity and turns download messages into progress
     * updates; message 2 must arrive before message 3 so the bar's maximum holds the real total.
     */
    private  Handler handler=new Handler(){
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()){
                switch (msg.what){
                    case 1:
                        int size=msg.getData().getInt("size");
                        progressBar.setProgress(size);
                        // Percent is size over max times 100, truncated: 512 of 2048 bytes gives
                        // 0.25, so 25%.
                        int result=(int)(((float)size/(float)progressBar.getMax())*100);
                        resultView.setText(result+"%");

                        if(progressBar.getMax()==size){
                            Toast.makeText(ShipinxiaotandianRecordActivty.this, "文件下载完成", Toast.LENGTH_LONG).show();
                        }
                        break;
                    // Sent by readdownload when creating the downloader or downloading throws;
                    // re-enabling the print button lets the user try again.
                    case -1:
                        String error=msg.getData().getString("error");
                        Toast.makeText(ShipinxiaotandianRecordActivty.this, error, Toast.LENGTH_LONG).show();
                        dayinButton.setEnabled(true);
                        break;
                    case 2:
                        int len = msg.getData().getInt("size");
                        progressBar.setMax(len);
                        break;

                    case 3:
                        int size2=msg.getData().getInt("size");
                        progressBar.setProgress(size2);
                        int result2=(int)(((float)size2/(float)progressBar.getMax())*100);
                        resultView.setText(result2+"%");
                        // Completion is detected only when the reported size exactly equals the
                        // total; a last report that differs from the total leaves the activity
                        // open.
                        if(progressBar.getMax()==size2){
                            String pathurl = downer.getFile().getAbsolutePath();
                            OpenFiles openf=new OpenFiles();
                            // OpenFiles builds the viewing intent from the saved file's absolute
                            // path, and the same intent then carries the result back to the
                            // caller.
                            Intent i = openf.openFile(pathurl);
                            startActivity(i);
                            i.putExtra("biluok", isbiluOK);
                            GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                            setResult(RESULT_OK, i);
                            // The later setResult call replaces the earlier one, so the caller
                            // receives result code 100.
                            setResult(100, i);
                            finish();
                        }
                        break;
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Downloads path into saveDir on a new thread so the network work stays off the UI thread;
     * every UI change goes through handler messages instead of being made here.
     */
    public void readdownload(final String path, final File saveDir){
        new Thread(new Runnable(){
            @Override
            public void run() {
                try {
                    // 实例化一个文件下载器
                    downer = new FileDownloader(ShipinxiaotandianRecordActivty.this, path, saveDir, 3);
                    // The size is fetched first and posted as message 2 so the bar's maximum is
                    // set before any message 3; messages sent from one thread to a Handler are
                    // delivered in order.
                    int len = downer.getFileSize();
                    //发送消息给Handler
                    Message msg= new Message();
                    msg.what=2;
                    msg.getData().putInt("size", len);
                    handler.sendMessage(msg);
                    // 开始下载
                    downer.download(new DownloadProgressListener(){
                        @Override
                        public void onDownloadSize(int size) {
                            Message msg= new Message();
                            msg.what=3;
                            msg.getData().putInt("size", size);
                            handler.sendMessage(msg);
                        }
                    });

                } catch (Exception e) {
                    Message msg= new Message();
                    msg.what=-1;
                    msg.getData().putString("error", "读取文件失败");
                    ShipinxiaotandianRecordActivty.this.handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Receives the request's reply, where what 0 means the request came back and any other value
     * is shown as a print failure; in every case the loading dialog is dismissed first.
     */
    private Handler sendingHandler=new Handler(){
        @SuppressWarnings("static-access")
        @Override
        public void handleMessage(Message msg) {
            if(progressDialog!=null)
                progressDialog.dismiss();
            if(msg.what==0){
                // itemid picks the same request object that the print click filled, so the urldoc
                // checked here belongs to the request just sent.
                if(itemid.equals("10")){
                    // Only a returned address starting with "http" starts the download; otherwise
                    // the print button is re-enabled so the user can retry.
                    if(tuoguan.urldoc.startsWith("http")) {
                        isbiluOK = true; //文件创建
                        GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");

                        // The download needs mounted external storage; without it the button is
                        // re-enabled and an SD card error is shown, while isbiluOK and the shared
                        // flag stay set.
                        if (Environment.getExternalStorageState().equals(
                                Environment.MEDIA_MOUNTED)) {
                            docurl = tuoguan.urldoc;
                            readdownload(docurl, Environment
                                    .getExternalStorageDirectory());
                        } else {
                            dayinButton.setEnabled(true);
                            Toast.makeText(ShipinxiaotandianRecordActivty.this, R.string.sdcarderror,
                                    Toast.LENGTH_LONG).show();
                        }

                        // Shown on both storage branches once the address was accepted.
                        Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
                    } else {
                        dayinButton.setEnabled(true);
                        Tools.ShowToast(getApplicationContext(), "信息打印失败！");
                    }
                } else{
                    // Same flow as the "10" branch, reading the address from sendjiancha.
                    if(sendjiancha.urldoc.startsWith("http")) {
                        isbiluOK = true; //文件创建
                        GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");

                        if (Environment.getExternalStorageState().equals(
                                Environment.MEDIA_MOUNTED)) {
                            docurl = sendjiancha.urldoc;
                            readdownload(docurl, Environment
                                    .getExternalStorageDirectory());
                        } else {
                            dayinButton.setEnabled(true);
                            Toast.makeText(ShipinxiaotandianRecordActivty.this, R.string.sdcarderror,
                                    Toast.LENGTH_LONG).show();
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


    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);

        setContentView(R.layout.mactivity_richanginspect_record);
        PrepareComponents();
        // Requires the launching intent to carry extras, since getExtras returns null otherwise;
        // the flag selects the default supervision opinion text below.
        isweifa=getIntent().getExtras().getBoolean("isweifa");
        progressBar= (ProgressBar) findViewById(R.id.downloadbar);
        resultView= (TextView) findViewById(R.id.resultView);

        btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));
        // Back returns isbiluOK without touching the shared flag.
        btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 返回按钮干的事情
                Intent i = new Intent();
                i.putExtra("biluok", isbiluOK);
                setResult(RESULT_OK, i);
                finish();
            }
        });
        TextView titleTxt = (TextView) findViewById(R.id.apptitle);
        titleTxt.setText("检查记录");

        final EditText danweimingchengEditText=(EditText)findViewById(R.id.danweimingcheng);
        final EditText dizhiEditText=(EditText)findViewById(R.id.dizhi);
        final EditText fuzerenEditText=(EditText)findViewById(R.id.fuzeren);
        final EditText lianxifangshiEditText=(EditText)findViewById(R.id.lianxidianhua);

        final EditText jianduyijianEditText=(EditText)findViewById(R.id.jianduyijian);
        if(isweifa){
            jianduyijianEditText.setText("对于发现的上述问题，请你单位认真对待，抓紧整改。");
        }else{
            jianduyijianEditText.setText("");
        }

        shijianButton=(Button)findViewById(R.id.shijian);

        // showDialog(1) opens the managed date picker; the displayed date changes only when
        // mDateSetListener fires.
        shijianButton.setOnClickListener(new Button.OnClickListener(){   //创建监听
     @Override
     public void onClick(View v) {
         showDialog(1);
         updateDateDisplay();
     }

 });

        dayinButton=(Button) findViewById(R.id.dayin);
        dayinButton.setOnClickListener(new Button.OnClickListener(){   //创建监听
            @Override
            public void onClick(View v) {
            	// Disabled at once so repeated taps cannot send duplicate requests while one is
            	// pending; only failure paths in handler and sendingHandler turn it back on.
            	dayinButton.setEnabled(false);
                showProgressDialog();

                // itemid is read from the intent later in onCreate, so it is set before any click
                // can happen.
                if(itemid.equals("10")){
                    tuoguan = new sgySendShipinxiaotandianData();
                    // A passed company's name takes precedence over the text field, which is
                    // locked in that case.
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
                    sendjiancha= new sgySendShipinxiaotandianData();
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

        // company may be absent, in which case the form starts empty and the unit fields are typed
        // by hand.
        Intent myIntent = getIntent();
        company=(singleAddCheckUnits)myIntent.getSerializableExtra("company");
        submitid=(String)GlobalData.getSharedData(getApplicationContext(), "submitID");
        itemid=(String)getIntent().getExtras().get("itemid");
        if (company != null) {
            danweimingchengEditText.setText(company.unit_name);
            danweimingchengEditText.setEnabled(false);
            danweimingchengEditText.setTextColor(Color.BLACK);

            dizhiEditText.setText(company.unit_address);
            fuzerenEditText.setText(company.unit_corperator);
            lianxifangshiEditText.setText(company.unit_phone_num);
        }

        // Must run after shijianButton is found because updateDateDisplay writes to it; starts the
        // form at the current date.
        setDateTime();
    }

    private void setDateTime() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        updateDateDisplay();
    }

    /**
     * The button text zero-pads month and day while timeString does not: mMonth 2 and mDay 5 give
     * "-03-05" on the button but "-3-5" in timeString, and both add 1 to the zero-based month.
     */
    private void updateDateDisplay() {
        shijianButton.setText(new StringBuilder().append(mYear).append("-")
                .append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1))
                .append("-").append((mDay < 10) ? "0" + mDay : mDay));

        timeString=mYear+"-"+(mMonth+1)+"-"+mDay;
    }

    /**
     * Stores the picked date and refreshes both the button and timeString.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;

            updateDateDisplay();
        }
    };

    /**
     * Called for id 1 by the activity's managed dialogs; any other id yields no dialog.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 1:
                return new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
                        mDay);
        }
        return null;
    }

    /**
     * Runs before each showing, so a cached picker is reset to the current fields instead of the
     * date it was created with.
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
     * Built anew on each print click and cancelable; sendingHandler dismisses it when a reply
     * arrives.
     */
    private void showProgressDialog() {
        progressDialog = Tools.createLoadingDialog(this,"请稍候。。。");
        progressDialog.setTitle("加载");
        progressDialog.setTitle("文书制作中");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }
}
