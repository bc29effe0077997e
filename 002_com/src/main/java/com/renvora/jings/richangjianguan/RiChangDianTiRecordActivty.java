/*
 * Shows the daily-inspection record form for an elevator user unit, fills it from the unit passed
 * in the launching intent, and on the print button packs the form into an sgySendRichangDianTiData
 * request that runs asynchronously. The request reports back through sendingHandler, which builds
 * the document URL and starts readdownload on a worker thread. That thread posts size and progress
 * messages to handler on the UI thread. When the downloaded byte count reaches the file size,
 * handler opens the file, returns RESULT_OK and finishes. The static start and end Date fields
 * must be set before the activity is created, because onCreate formats them at once.
 */
package com.renvora.jings.richangjianguan;

import com.renvora.jngs.data.Const;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.DateTimePickerDialog;
import com.renvora.jngs.data.GlobalData;
import com.renvora.plat.util.DownloadProgressListener;
import com.renvora.plat.util.FileDownloader;
import com.renvora.plat.util.OpenFiles;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.sgySendRichangDianTiData;
import com.renvora.xml.singleAddCheckUnits;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 电梯使用单位日常检查
 */
public class RiChangDianTiRecordActivty extends AbstractCwdtActivity {
    private EditText lianxirenEditText;//联系人由单位获得
    private EditText zhiwuEditText;    //职务
    private EditText deviceName1;      //检查设备名称
    private EditText deviceName2;

    private EditText deviceName3;
    private EditText deviceNumber1;  //检查设备编号
    private EditText deviceNumber2;

    private EditText deviceNumber3;
    private Spinner spinnerleibie;   //检查类别设置
    private RadioGroup radiogroup;   //检查后的问题处理
    private RadioButton radiobutton;

    private Button shijianButton;    //检查开始时间
    private Button btJianChaJieShu;  //检查结束时间

    private Button dayinButton;      //使用信息打印
    private ProgressBar progressBar;
    private TextView resultView;
    /**
     * Unit passed in the intent extra "company". When it is non-null, its details prefill the form
     * and its unit_name is sent instead of the typed name.
     */
    private singleAddCheckUnits company;
    /**
     * Read from shared data under "submitID" in onCreate and copied into each request.
     */
    private String submitid;
    /**
     * Taken from the intent extra "itemid". It is a string key that chooses docname on print; for
     * example "19" gives 气瓶日常检查表.
     */
    private String itemid;
    /**
     * Built anew on each print click. sendingHandler reads its urldoc after a success message.
     */
    private sgySendRichangDianTiData sendjiancha;
    private String docurl;
    private String timeString;
    private String unittype = "使用";
    private String checktype = "";
    private String strResult = "";
    /**
     * Read from the intent extra "isweifa". When true, the supervision-opinion box starts with the
     * standard rectification text.
     */
    boolean isweifa;
    /**
     * Default opinion text. Every print click replaces it with whatever the opinion box holds, and
     * it is sent as jiluyijian.
     */
    private String m_yijian = "对于发现的上述问题，请你单位认真对待，抓紧整改。";
    private ArrayAdapter<String> adapter;
    private List<String> jianchalist = new ArrayList<String>();
    /**
     * Assigned on the download thread in readdownload. It is read on the UI thread when the last
     * progress message arrives, to find the saved file's path.
     */
    private FileDownloader downer;
    /**
     * Set true once the server answers with a document URL. It is returned in the result intent
     * under "biluok".
     */
    private boolean isbiluOK = false;
    /**
     * Starts empty, and keeps its previous value when itemid matches none of the print-click
     * cases.
     */
    private String docname = "";
    /**
     * Pattern for both time buttons: four-digit year, month, day, then 24-hour hours and minutes.
     * The button text in this form is what gets sent.
     */
    public SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public Calendar timeCalendar = Calendar.getInstance(Locale.CHINA);

    /**
     * Static, so they must be assigned before this activity starts. onCreate formats them into the
     * button labels, and each picker opens at them. Picking a time only changes the button text,
     * never these fields.
     */
    public static Date DianTiKaiShiTimer, DianTiJieSuTimer;

    /**
     * Runs on the UI thread and takes messages from the download thread. Message 2 carries the
     * file length for the bar maximum, 3 carries each progress size, and -1 carries an error text.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 1:
                        int size = msg.getData().getInt("size"); //从消息中获取已经下载的数据长度
                        progressBar.setProgress(size);         //设置进度条的进度
                        int result = (int) (((float) size / (float) progressBar.getMax()) * 100); //计算已经下载的百分比
                        resultView.setText(String.valueOf(result) + "%");  //更新界面上 TextView(百分比形式)
                        if (progressBar.getMax() == size) //如果已经下载的字节数和文件总长度相等，下载完毕
                        {
                            Toast.makeText(RiChangDianTiRecordActivty.this, "文件下载完成", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case -1:
                        String error = msg.getData().getString("error");    //提示错误信息
                        Toast.makeText(RiChangDianTiRecordActivty.this, error, Toast.LENGTH_LONG).show();
                        // Re-enabling lets the user retry printing after a failed download.
                        dayinButton.setEnabled(true);
                        break;
                    case 2:
                        int len = msg.getData().getInt("size");
                        // Arrives before any progress message, so the percentage below divides by
                        // the real file length.
                        progressBar.setMax(len);
                        break;
                    case 3:
                        int size1 = msg.getData().getInt("size"); //从消息中获取已经下载的数据长度
                        progressBar.setProgress(size1);         //设置进度条的进度
                        // For example, 512 bytes of a 2048-byte file gives 512/2048 = 0.25; times
                        // 100 and truncated, that is 25.
                        int result1 = (int) (((float) size1 / (float) progressBar.getMax()) * 100); //计算已经下载的百分比
                        resultView.setText(String.valueOf(result1) + "%");  //更新界面上 TextView(百分比形式)
                        if (progressBar.getMax() == size1) //如果已经下载的字节数和文件总长度相等，下载完毕
                        {
                            // downer was assigned on the download thread before any progress
                            // message was sent, so it is set by the time this runs.
                            String pathurl = downer.getFile().getAbsolutePath();

                            // OpenFiles builds an intent for the saved file, which is started to
                            // show the document. The same intent then serves as the result data.
                            OpenFiles openHelper = new OpenFiles();
                            Intent filein = openHelper.openFile(pathurl);
                            startActivity(filein);
                            filein.putExtra("biluok", isbiluOK);
                            // Records in shared data that a record document exists, then finishes
                            // with RESULT_OK.
                            GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                            RiChangDianTiRecordActivty.this.setResult(RESULT_OK, filein);
                            RiChangDianTiRecordActivty.this.finish();
                        }
                        break;
                }
            }
            super.handleMessage(msg);
        }

        ;
    };
    /**
     * Receives the outcome of sendjiancha.RunDataAsync. A what of 0 means success; anything else
     * re-enables printing and shows a failure toast. The loading dialog is dismissed first in both
     * cases.
     */
    private Handler sendingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (progressDialog != null) progressDialog.dismiss();
            if (msg.what != 0) {
                dayinButton.setEnabled(true);
                Tools.ShowToast(getApplicationContext(), "信息打印失败！");
                return;
            }
            // An absolute URL is used as returned; any other value is treated as a path and
            // prefixed with Const.BASE_URL. Both branches then download into the external storage
            // root, which must be mounted.
            if (sendjiancha.urldoc.startsWith("http")) {
                isbiluOK = true;
                GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    docurl = sendjiancha.urldoc;
                    readdownload(docurl, Environment.getExternalStorageDirectory());
                } else {
                    Toast.makeText(RiChangDianTiRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                    dayinButton.setEnabled(true);
                }
                // Shown in both the mounted and the unmounted case.
                Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
            } else {
                isbiluOK = true;
                GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    docurl = Const.BASE_URL + sendjiancha.urldoc;
                    readdownload(docurl, Environment.getExternalStorageDirectory());
                } else {
                    Toast.makeText(RiChangDianTiRecordActivty.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                    dayinButton.setEnabled(true);
                }
                Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
            }
        }
    };

    //此为日常检查保存到服务器后读下来的文件保存到本地；
    public void readdownload(final String path, final File saveDir) {
        // Network and file work runs off the UI thread. Views are only touched through handler
        // messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    downer = new FileDownloader(RiChangDianTiRecordActivty.this, path, saveDir, 1);
                    // The length is posted as message 2 before downloading starts, so the bar
                    // maximum is set ahead of any progress.
                    int len = downer.getFileSize();
                    Message msg = new Message();
                    msg.what = 2;
                    msg.getData().putInt("size", len);
                    handler.sendMessage(msg);
                    // Each progress callback posts message 3 with the size so far. handler
                    // finishes the activity when that size equals the length.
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
                    msg.getData().putString("error", "读取文件失败");                         //发送一条消息到handler
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        // The layout must be set before the findViewById calls below.
        this.setContentView(R.layout.mactivity_richang_dianti_record);
        PrepareComponents();

        // getExtras() must be non-null. The launching intent has to carry "isweifa" and "itemid".
        isweifa = getIntent().getExtras().getBoolean("isweifa");    //获得检查有未打勾条目

        progressBar = (ProgressBar) findViewById(R.id.downloadbar);
        resultView = (TextView) findViewById(R.id.resultView);
        //针对公共标题栏中的左上角进行处理 主要是添加返回按钮
        btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));
        // The back button returns RESULT_OK with only the biluok flag, whether or not a document
        // was made.
        btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent filein = new Intent();
                filein.putExtra("biluok", isbiluOK);
                RiChangDianTiRecordActivty.this.setResult(RESULT_OK, filein);
                RiChangDianTiRecordActivty.this.finish();
            }
        });
        TextView tvTitle = (TextView) this.findViewById(R.id.apptitle);
        tvTitle.setText("检查记录");

        final EditText danweimingchengEditText = (EditText) findViewById(R.id.danweimingcheng);//单位名称由单位获得
        final EditText dizhiEditText = (EditText) findViewById(R.id.dizhi);            //单位地址由单位获得
        final EditText fuzerenEditText = (EditText) findViewById(R.id.fuzeren);          //负责人由单位获得
        final EditText lianxifangshiEditText = (EditText) findViewById(R.id.lianxidianhua);   //联系方式由单位获得
        final EditText jianduyijianEditText = (EditText) findViewById(R.id.jianduyijian);    //监督意见

        //检查结束时间 按钮显示结束时间  ***********单击按钮触发时间选择控件
        btJianChaJieShu = (Button) findViewById(R.id.shijianjiesu);
        // DianTiJieSuTimer must already be set when this runs.
        String time1 = dateformat.format(DianTiJieSuTimer);
        btJianChaJieShu.setText(time1);//时间选择控件
        btJianChaJieShu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The picker always opens at the static end time, not at a time chosen earlier on
                // this screen.
                Date cdateDate = new Date();
                cdateDate = DianTiJieSuTimer;

                final DateTimePickerDialog dlgDateTimePicker = new DateTimePickerDialog(RiChangDianTiRecordActivty.this);
                dlgDateTimePicker.setTitle("结束时间");
                dlgDateTimePicker.setDate(cdateDate);

                dlgDateTimePicker.setButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Clearing focus takes in any value still being edited in the pickers
                        // before getDate reads them.
                        dlgDateTimePicker.datePicker.clearFocus();
                        dlgDateTimePicker.timePicker.clearFocus();
                        // Only the label changes. The print click sends the label text as the end
                        // time.
                        String time1 = dateformat.format(dlgDateTimePicker.getDate());
                        btJianChaJieShu.setText(time1);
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
        });

        //联系人 职务
        lianxirenEditText = (EditText) findViewById(R.id.lianxiren);
        zhiwuEditText = (EditText) findViewById(R.id.lianxirenzhiwu);

        //检查设备:名称&编号
        deviceName1 = (EditText) findViewById(R.id.jcshebeimingcheng1);
        deviceNumber1 = (EditText) findViewById(R.id.jcshebeibianhao1);
        deviceName2 = (EditText) findViewById(R.id.jcshebeimingcheng2);
        deviceNumber2 = (EditText) findViewById(R.id.jcshebeibianhao2);
        deviceName3 = (EditText) findViewById(R.id.jcshebeimingcheng3);
        deviceNumber3 = (EditText) findViewById(R.id.jcshebeibianhao3);

        //检查类别
        spinnerleibie = (Spinner) findViewById(R.id.jianchaleibie);
        // The order fixes the positions the selection listener maps; for example, position 5 gives
        // 气瓶充装.
        jianchalist.add("设计");
        jianchalist.add("制造");
        jianchalist.add("安装");
        jianchalist.add("改造");
        jianchalist.add("使用");
        jianchalist.add("气瓶充装");
        jianchalist.add("经营");
        jianchalist.add("其他");
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                jianchalist);
        //为adapter设置下拉风格类型
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerleibie.setAdapter(adapter);
        spinnerleibie.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Overwrites the "使用" default with the entry at the selected position.
                unittype = jianchalist.get(arg2);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        spinnerleibie.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinnerleibie.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        radiogroup = (RadioGroup) findViewById(R.id.richangcheckgroup);
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio ID maps to a handling text. With no button checked, strResult stays
                // empty. It is sent as jianduyijian.
                if (checkedId == R.id.radiobutton1) {
                    strResult = "下达监察指令书";
                }
                if (checkedId == R.id.radiobutton2) {
                    strResult = "实施查封";
                }
                if (checkedId == R.id.radiobutton3) {
                    strResult = "实施扣押";
                }

                if (checkedId == R.id.radiobutton4) {
                    strResult = "其他";
                }
            }

        });

        // The same text as the m_yijian default. Print reads the box, so the user's edits are what
        // is sent.
        if (isweifa) {
            jianduyijianEditText.setText("对于发现的上述问题，请你单位认真对待，抓紧整改。");
        } else {
            jianduyijianEditText.setText("");
        }

        //检查时间
        shijianButton = (Button) findViewById(R.id.shijiankaishi);
        time1 = dateformat.format(DianTiKaiShiTimer);
        shijianButton.setText(time1);
        //时间选择控件
        shijianButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Date cdateDate = new Date();
                // Opens at the static start time every time, whatever the label currently shows.
                cdateDate = DianTiKaiShiTimer;
                final DateTimePickerDialog dlgDateTimePicker = new DateTimePickerDialog(RiChangDianTiRecordActivty.this);
                dlgDateTimePicker.setTitle("开始时间");
                dlgDateTimePicker.setDate(cdateDate);

                dlgDateTimePicker.setButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        dlgDateTimePicker.datePicker.clearFocus();
                        dlgDateTimePicker.timePicker.clearFocus();
                        String time1 = dateformat.format(dlgDateTimePicker.getDate());
                        // The start label text is what the print click sends as both time and
                        // starttime.
                        shijianButton.setText(time1);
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
        });

        //生成打印文档 并显示打印信息
        dayinButton = (Button) findViewById(R.id.dayin);
        dayinButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Disabled to stop duplicate submissions. It is enabled again on failure, and when
                // the document cannot be fetched (storage not mounted, download error).
                dayinButton.setEnabled(false);
                showProgressDialog();
                // itemid "9" and each of "16" to "22" picks a document title. Any other value
                // leaves docname unchanged.
                if ("9".equals(itemid)) {
                    docname = "电梯使用单位日常检查表";
                }
                if ("16".equals(itemid)) {
                    docname = "生产单位日常检查表";
                }
                if ("17".equals(itemid)) {
                    docname = "压力容器日常检查表";
                }
                if ("18".equals(itemid)) {
                    docname = "压力管道日常检查表";
                }
                if ("19".equals(itemid)) {
                    docname = "气瓶日常检查表";
                }
                if ("20".equals(itemid)) {
                    docname = "起重机械日常检查表";
                }
                if ("21".equals(itemid)) {
                    docname = "锅炉日常检查表";
                }
                if ("22".equals(itemid)) {
                    docname = "专用机动车辆日常检查表";
                }

                // The box text, possibly empty, replaces m_yijian for this request.
                m_yijian = jianduyijianEditText.getText().toString();

                sendjiancha = new sgySendRichangDianTiData();
                // company may be null, as the null check in onCreate allows; then the name typed
                // into the form is sent.
                sendjiancha.unit_name = company != null ? company.unit_name : danweimingchengEditText.getText().toString();
                sendjiancha.unit_corperator = fuzerenEditText.getText().toString();
                sendjiancha.unit_address = dizhiEditText.getText().toString();
                sendjiancha.unit_phone_num = lianxifangshiEditText.getText().toString();
                sendjiancha.time = shijianButton.getText().toString();
                sendjiancha.submitid = submitid;
                sendjiancha.itemid = itemid;
                sendjiancha.docname = docname;

                sendjiancha.lianxiren = lianxirenEditText.getText().toString();
                sendjiancha.zhiwu = zhiwuEditText.getText().toString();
                sendjiancha.unittype = unittype;

                // The three name fields and three number fields are each joined with a comma after
                // every entry, so blanks keep their slot; for example, names A, empty and C become
                // "A,,C,".
                sendjiancha.devicelistname = deviceName1.getText().toString() + "," + deviceName2.getText().toString() + "," + deviceName3.getText().toString() + ",";
                sendjiancha.devicelistnum = deviceNumber1.getText().toString() + "," + deviceNumber2.getText().toString() + "," + deviceNumber3.getText().toString() + ",";
                sendjiancha.starttime = shijianButton.getText().toString();
                sendjiancha.endtime = btJianChaJieShu.getText().toString();
                sendjiancha.jianduyijian = strResult;
                sendjiancha.jiluyijian = m_yijian;
                // The result arrives on sendingHandler, which dismisses the loading dialog and
                // downloads the document on success.
                sendjiancha.dataHandler = sendingHandler;
                sendjiancha.RunDataAsync();
            }
        });
        // These values are read after the listeners are attached but before any click can run, so
        // the print click sees them.
        Intent myIntent = this.getIntent();
        company = (singleAddCheckUnits) myIntent.getSerializableExtra("company");
        submitid = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
        itemid = (String) myIntent.getExtras().get("itemid");
        if (company != null) {
            danweimingchengEditText.setText(company.unit_name);
            // Locks the name field to the company's name, shown in black.
            danweimingchengEditText.setEnabled(false);
            danweimingchengEditText.setTextColor(Color.BLACK);
            dizhiEditText.setText(company.unit_address);
            fuzerenEditText.setText(company.unit_corperator);
            // The contact person field is filled from unit_corperator, the same value as the
            // responsible-person field.
            lianxirenEditText.setText(company.unit_corperator);
            lianxifangshiEditText.setText(company.unit_phone_num);
        }
    }

    // 日期类成员
    private int mYear, mMonth, mDay;

    /**
     * 设定日期
     */
    private void setDateTime() {
        // Fills the date members from the current date. Calendar.MONTH is zero-based, as
        // DatePickerDialog expects.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        updateDateDisplay();
    }

    /**
     * Has no body, so the date members are only stored.
     */
    private void updateDateDisplay() {
    }

    /**
     * 日期控件的事件
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Stores the picked date so the next onPrepareDialog shows it. monthOfYear is
            // zero-based.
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

            // Dialog id 1 builds a date picker at the stored date. Any other id returns null.
            case 1:
                dialog = new DatePickerDialog(this, mDateSetListener, mYear,
                        mMonth, mDay);
                break;
            default:
                break;
        }
        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        switch (id) {
            // Runs before each showing, so a reused dialog is reset to the current date members.
            case 1:
                ((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
                break;
            default:
                break;
        }
    }

    private void showProgressDialog() {
        // progressDialog is the inherited field that sendingHandler dismisses when the request
        // returns.
        progressDialog = Tools.createLoadingDialog(this, "请稍候。。。");
        progressDialog.setTitle("文书制作中");
        // Cancelable, so the user can close it. The request keeps running, and sendingHandler
        // still handles its result.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

}
