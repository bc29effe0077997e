/*
 * Shows an inspection-result form for a company product, prefilled with unit details from
 * CompanyProduct_const.qiyexinxi, and turns a submit into a downloaded, opened document. On submit
 * the form is copied into a single_companyproduct_data and handed to sgySendRichangBeiAnQiYeData,
 * whose reply is handled in jieguoHandler; on success that handler takes the document URL from the
 * message and calls readdownload. readdownload runs a FileDownloader on a background thread that
 * posts size and progress messages to handler, which drives the progress bar and, once the
 * downloaded size equals the total, opens the file, sets the result and finishes. Radio choices
 * live as code strings in fields updated by listeners, and the picked date lives in shijianDate.
 */
package com.renvora.jings.companyproduct;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jngs.data.GlobalData;
import com.renvora.plat.util.DownloadProgressListener;
import com.renvora.plat.util.FileDownloader;
import com.renvora.plat.util.OpenFiles;
import com.renvora.plat.util.TimeUtils;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleAddCheckUnits;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class CompanyProduct_jianchajieguo_Activity extends AbstractCwdtActivity {
    private TextView resultView;
    private ProgressBar progressBar;
    private EditText unit_name;
    private EditText unit_person;
    private EditText unit_zzjgdm;
    private EditText unit_address;
    private EditText unit_phone_num;
    private RadioGroup rg_biaozhunwenben;
    private RadioButton rb_yes;
    private RadioButton rb_no;
    private RadioGroup rg_jianyan;
    private RadioButton rb_yes1;
    private RadioButton rb_no1;
    private RadioGroup rg_yaoqiu;
    private RadioButton rb_yes2;
    private RadioButton rb_no2;
    private EditText et_wenti;
    private EditText et_zhenggaiyijian;
    private EditText et_zhenggaijieguo;
    private Button tijiao;
    private EditText et_dengji1;
    private EditText et_dengji2;
    private EditText et_dengji3;
    private EditText et_shengming1;
    private EditText et_shengming2;
    private EditText et_shengming3;
    private EditText et_jigouming;
    private EditText et_dizhi;
    private EditText et_lianxidianhua;
    private EditText et_qianzirenxingming;
    private RadioGroup rg_jianchajielun;
    private RadioButton rb_fuhe;
    private RadioButton rb_jibenfuhe;
    private RadioButton rb_bufuhe;
    private RadioButton rb_qita;
    private EditText unit_mail;
    private EditText unit_code;
    private EditText unit_corperator;
    private EditText devicename;
    private EditText unit_person_tec;
    private EditText unit_person_qua;
    private EditText checker1;
    private EditText checker2;

    private TextView riqi;
    private String year = "";
    private String month = "";
    private String day = "";


    /**
     * Holds a fresh empty instance only until onCreate replaces it with
     * CompanyProduct_const.qiyexinxi, which intView then reads to prefill the unit fields.
     */
    private singleAddCheckUnits qiyexinxi = new singleAddCheckUnits();

    /**
     * docurl keeps the URL from the submit reply; doc_url is the copy the download thread reads
     * when it builds the FileDownloader.
     */
    private String docurl = "";
    private String doc_url = "";
    private FileDownloader downer;
    /**
     * Set to true in Tijiaojianchajieguo before the request is sent, so it is already true
     * whenever the download finishes and it is put into the result intent.
     */
    private boolean isbiluOK = false;
    /**
     * Each code defaults to "1" and changes only when its radio group fires a change, so an
     * untouched group submits "1".
     */
    private String biaozhunwenben = "1";
    private String jianyan = "1";
    private String yaoqiu = "1";
    private String jianchajielun = "1";


    /**
     * Stays null until a date is picked, so a submit without a picked date sends a null riqi.
     */
    private String shijianDate;


    /**
     * Starts at the current time; each picked date is written back into it, so the picker reopens
     * on the last chosen day.
     */
    Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);
    @SuppressLint("HandlerLeak")
    private Handler jieguoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // The progress dialog from Tijiaojianchajieguo is dismissed for every reply, success
            // or failure, before the outcome is checked.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // arg1 of 0 means success, with the document URL in obj; any other value is treated as
            // a failed print and re-enables the submit button.
            switch (msg.arg1) {
                case 0:
                    docurl = (String) msg.obj;
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {  // 判断sd卡是否存在
                        // The file is saved under the root of external storage; without a mounted
                        // card nothing is downloaded and the user can submit again.
                        readdownload(docurl, Environment.getExternalStorageDirectory());
                    } else {
                        tijiao.setEnabled(true);
                        Toast.makeText(CompanyProduct_jianchajieguo_Activity.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                    }
                    break;
                default:
                    tijiao.setEnabled(true);
                    Toast.makeText(CompanyProduct_jianchajieguo_Activity.this, "打印失败，请稍后重试！", Toast.LENGTH_LONG).show();
                    break;
            }

        }
    };
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The interrupt check tests the thread that runs handleMessage, the main thread here,
            // not the download thread.
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 1:
                        int size = msg.getData().getInt("size");
                        progressBar.setProgress(size);
                        // The percentage is computed in float and then truncated, so with size 512
                        // and max 2048 the ratio is 0.25, giving 25 and the label "25%".
                        int result = (int) (((float) size / (float) progressBar.getMax()) * 100);
                        resultView.setText(result + "%");
                        if (progressBar.getMax() == size) {
                            Toast.makeText(CompanyProduct_jianchajieguo_Activity.this, "文件下载完成", Toast.LENGTH_LONG).show();

                        }
                        break;
                    case 2:
                        // The download thread sends this message before any progress message on
                        // the same queue, so the maximum is set before any progress is compared
                        // against it.
                        progressBar.setMax(msg.getData().getInt("size"));
                        break;
                    case 3:
                        int size1 = msg.getData().getInt("size");
                        progressBar.setProgress(size1);
                        int result1 = (int) (((float) size1 / (float) progressBar.getMax()) * 100);
                        resultView.setText(result1 + "%");
                        // Completion is detected only when the reported size exactly equals the
                        // maximum set from getFileSize; any other size just updates the bar.
                        if (progressBar.getMax() == size1) {
                            String pathurl = downer.getFile().getAbsolutePath();
                            OpenFiles open = new OpenFiles();
                            // OpenFiles builds a viewing intent for the downloaded path; the same
                            // intent object is then reused as the result data sent back to the
                            // caller.
                            Intent intent = open.openFile(pathurl);
                            startActivity(intent);
                            intent.putExtra("biluok", isbiluOK);
                            // Records in shared data that the record was produced, independent of
                            // the intent result.
                            GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                            setResult(RESULT_OK, intent);
                            // The second setResult replaces the first, so the caller receives
                            // result code 100 together with the intent.
                            setResult(100, intent);
                            finish();
                        }
                        break;
                    case -1:
                        String error = msg.getData().getString("error");
                        tijiao.setEnabled(true);
                        Toast.makeText(CompanyProduct_jianchajieguo_Activity.this, error, Toast.LENGTH_LONG).show();
                        break;

                }

            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beianqiyebiao_activity);
        PrepareComponents();
        this.SetAppTitle("检查结果");
        qiyexinxikongjian();
        // Must run before intView, which copies qiyexinxi fields into the unit EditTexts.
        this.qiyexinxi = CompanyProduct_const.qiyexinxi;
        progressBar = (ProgressBar) this.findViewById(R.id.downloadbar);
        this.resultView = (TextView) this.findViewById(R.id.resultView);
        intView();

        btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                CompanyProduct_jianchajieguo_Activity.this.finish();
            }
        });
        // Listeners are attached after intView, because the radio groups and riqi are only bound
        // there.
        initData();
    }


    /**
     * Wires each radio group to its code field and makes the date label open a picker. The
     * conclusion group maps four buttons to "1" through "4"; the other three groups map yes to "1"
     * and no to "2", and an unknown id leaves the code unchanged.
     */
    private void initData() {
        rg_biaozhunwenben.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_yes:
                        biaozhunwenben = "1";
                        break;
                    case R.id.rb_no:
                        biaozhunwenben = "2";
                        break;
                    default:
                        break;
                }
            }
        });
        rg_jianyan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_yes1:
                        jianyan = "1";
                        break;
                    case R.id.rb_no1:
                        jianyan = "2";
                        break;
                    default:
                        break;
                }
            }
        });
        rg_yaoqiu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_yes2:
                        yaoqiu = "1";
                        break;
                    case R.id.rb_no2:
                        yaoqiu = "2";
                        break;
                    default:
                        break;
                }
            }
        });
        rg_jianchajielun.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_fuhe:
                        jianchajielun = "1";
                        break;
                    case R.id.rb_jibenfuhe:
                        jianchajielun = "2";
                        break;
                    case R.id.rb_bufuhe:
                        jianchajielun = "3";
                        break;
                    case R.id.rb_qita:
                        jianchajielun = "4";
                        break;
                    default:
                        break;
                }
            }
        });
        riqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date held in dateAndTime; DatePicker months and
                // Calendar.MONTH are both zero-based, so they pass through without adjustment.
                new DatePickerDialog(CompanyProduct_jianchajieguo_Activity.this, dateSetListener, dateAndTime.get(Calendar.YEAR),
                        dateAndTime.get(Calendar.MONTH), dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    /*
     * 日期选择监听
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // The chosen parts are written into the shared Calendar before updateLabel1 formats
            // it, so the label and shijianDate both reflect the new date.
            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel1();
        }
    };

    /*
     * 更新时间
     */
    private void updateLabel1() {
        // The submitted value and the visible label come from the same TimeUtils.formatDate call
        // on the same Calendar, so they always match.
        this.shijianDate = TimeUtils.formatDate(dateAndTime.getTime());
        riqi.setText(TimeUtils.formatDate(dateAndTime.getTime()));
    }

    /**
     * Binds every form view by id and prefills the five unit fields from qiyexinxi; it relies on
     * onCreate having set qiyexinxi first.
     */
    private void intView() {
        unit_name = (EditText) findViewById(R.id.unit_name);
        unit_person = (EditText) findViewById(R.id.unit_person);
        unit_zzjgdm = (EditText) findViewById(R.id.unit_zzjgdm);
        unit_address = (EditText) findViewById(R.id.unit_address);
        unit_phone_num = (EditText) findViewById(R.id.unit_phonenum);


        unit_name.setText(qiyexinxi.unit_name);
        unit_person.setText(qiyexinxi.unit_corperator);
        unit_zzjgdm.setText(qiyexinxi.unit_reg_code);
        unit_address.setText(qiyexinxi.unit_address);
        unit_phone_num.setText(qiyexinxi.unit_phone_num);


        rg_biaozhunwenben = (RadioGroup) findViewById(R.id.rg_biaozhunwenben);
        rb_yes = (RadioButton) findViewById(R.id.rb_yes);
        rb_no = (RadioButton) findViewById(R.id.rb_no);

        rg_jianyan = (RadioGroup) findViewById(R.id.rg_jianyan);
        rb_yes1 = (RadioButton) findViewById(R.id.rb_yes1);
        rb_no1 = (RadioButton) findViewById(R.id.rb_no1);

        rg_yaoqiu = (RadioGroup) findViewById(R.id.rg_yaoqiu);
        rb_yes2 = (RadioButton) findViewById(R.id.rb_yes2);
        rb_no2 = (RadioButton) findViewById(R.id.rb_no2);

        et_wenti = (EditText) findViewById(R.id.et_wenti);
        et_zhenggaiyijian = (EditText) findViewById(R.id.et_zhenggaiyijian);
        et_zhenggaijieguo = (EditText) findViewById(R.id.et_zhenggaijieguo);

        et_dengji1 = (EditText) findViewById(R.id.et_dengji1);
        et_dengji2 = (EditText) findViewById(R.id.et_dengji2);
        et_dengji3 = (EditText) findViewById(R.id.et_dengji3);

        et_shengming1 = (EditText) findViewById(R.id.et_shengming1);
        et_shengming2 = (EditText) findViewById(R.id.et_shengming2);
        et_shengming3 = (EditText) findViewById(R.id.et_shengming3);

        et_jigouming = (EditText) findViewById(R.id.et_jigouming);
        et_dizhi = (EditText) findViewById(R.id.et_jigoudihi);
        et_lianxidianhua = (EditText) findViewById(R.id.et_lianxidianhua);
        et_qianzirenxingming = (EditText) findViewById(R.id.et_qianzirenxingming);

        rg_jianchajielun = (RadioGroup) findViewById(R.id.rg_jianchajielun);
        rb_fuhe = (RadioButton) findViewById(R.id.rb_fuhe);
        rb_jibenfuhe = (RadioButton) findViewById(R.id.rb_jibenfuhe);
        rb_bufuhe = (RadioButton) findViewById(R.id.rb_bufuhe);
        rb_qita = (RadioButton) findViewById(R.id.rb_qita);

        unit_mail = (EditText) findViewById(R.id.unit_mail);
        unit_code = (EditText) findViewById(R.id.unit_code);

        unit_corperator = (EditText) findViewById(R.id.unit_corperator);
        devicename = (EditText) findViewById(R.id.devicename);
        unit_person_tec = (EditText) findViewById(R.id.unit_person_tec);
        unit_person_qua = (EditText) findViewById(R.id.unit_person_quality);
        checker1 = (EditText) findViewById(R.id.checker1);
        checker2 = (EditText) findViewById(R.id.checker2);


        riqi = (TextView) findViewById(R.id.riqi);

    }

    /**
     * Binds the submit button and its click handler. The handler reads views that intView binds
     * later in onCreate, which works because no click can arrive before onCreate returns.
     */
    private void qiyexinxikongjian() {
        // The submit button id is taken from the com.renvora.yxplatform R class, not from this app's
        // R.
        tijiao = (Button) findViewById(com.renvora.yxplatform.R.id.tijiao);
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form is read once at click time into a new data object, so later edits do
                // not change a request already sent.
                single_companyproduct_data shipindata = new single_companyproduct_data();

                shipindata.unit_name = unit_name.getText().toString();
                // unit_corperator on the data object is filled from the unit_person view, while
                // fadingdaibiaoren below comes from the separate unit_corperator view.
                shipindata.unit_corperator = unit_person.getText().toString();
                shipindata.unit_phone_num = unit_phone_num.getText().toString();
                shipindata.unit_address = unit_address.getText().toString();
                shipindata.unit_reg_code = unit_zzjgdm.getText().toString();
                shipindata.dianziyouxiang = unit_mail.getText().toString();
                shipindata.youbian = unit_code.getText().toString();
                shipindata.biaozhunwenben = biaozhunwenben;
                shipindata.jianyan = jianyan;
                shipindata.yaoqiu = yaoqiu;
                shipindata.cunzaiwenti = et_wenti.getText().toString();
                shipindata.jielun = jianchajielun;
                shipindata.zhenggaiyijian = et_zhenggaiyijian.getText().toString();
                shipindata.zhenggaijieguo = et_zhenggaijieguo.getText().toString();

                shipindata.dengji1 = et_dengji1.getText().toString();
                shipindata.dengji2 = et_dengji2.getText().toString();
                shipindata.dengji3 = et_dengji3.getText().toString();

                shipindata.shengming1 = et_shengming1.getText().toString();
                shipindata.shengming2 = et_shengming2.getText().toString();
                shipindata.shengming3 = et_shengming3.getText().toString();

                shipindata.fadingdaibiaoren = unit_corperator.getText().toString();
                shipindata.jianyanjigou = et_jigouming.getText().toString();
                shipindata.jianyanjigoudizhi = et_dizhi.getText().toString();
                shipindata.lianxidianhua = et_lianxidianhua.getText().toString();
                shipindata.shouquanxingming = et_qianzirenxingming.getText().toString();

                shipindata.jishufuzerenxingming = unit_person_tec.getText().toString();
                shipindata.zhiliangfuzerenxingming = unit_person_qua.getText().toString();
                shipindata.jiliangrenzhengzhengshu = devicename.getText().toString();

                // Dates are not read from the riqi label text but from shijianDate, which is set
                // only by the picker.
                shipindata.riqi = shijianDate;
                shipindata.docname = "备案企业产品标准实施情况监督检查表";

                // The task id is read from shared data under "submitID" and cast to String.
                shipindata.task_id = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");


                Tijiaojianchajieguo(shipindata);
            }
        });
    }

    /**
     * Marks the record as produced, shows the progress bar and dialog, then sends the data
     * asynchronously; the reply comes back to jieguoHandler through dataHandler.
     */
    public void Tijiaojianchajieguo(single_companyproduct_data beianqiyedata) {
        isbiluOK = true;
        progressBar.setVisibility(View.VISIBLE);
        // The button is disabled to stop duplicate submits. It is re-enabled only when the reply
        // or the download fails, never after success.
        this.tijiao.setEnabled(false);
        this.showProgressDialog("正在打印数据", "请稍等.......");
        sgySendRichangBeiAnQiYeData data = new sgySendRichangBeiAnQiYeData();
        data.dataHandler = this.jieguoHandler;
        data.beianqiyedata = beianqiyedata;
        // Assigning dataHandler and beianqiyedata must come before this call so the async request
        // has both its payload and its reply target.
        data.RunDataAsync();
    }

    /**
     * Runs the download off the main thread and reports back only through Messages to handler, so
     * all view updates happen on the main thread.
     */
    public void readdownload(String path, final File saveDir) {
        doc_url = path;

        new Thread(new Runnable() {
            public void run() {
                try {
                    // 实例化一个文件下载器
                    downer = new FileDownloader(CompanyProduct_jianchajieguo_Activity.this, doc_url, saveDir, 1);
                    // 获取文件大小
                    int len = downer.getFileSize();
                    // 构造发送消息对象
                    Message msg = new Message();
                    // what 2 carries the total size, what 3 carries progress during download, and
                    // what -1 carries an error text.
                    msg.what = 2;
                    // 构建消息携带的数据
                    msg.getData().putInt("size", len);
                    // 将要发送的消息放入消息队列当中
                    handler.sendMessage(msg);
                    // 开始下载文件
                    downer.download(new DownloadProgressListener() {
                        // 当线程下载返回时，触发下面方法
                        @Override
                        public void onDownloadSize(int size) {
                            Message msg = new Message();
                            // Each progress callback becomes a separate message; the handler
                            // treats the one whose size equals the total as completion.
                            msg.what = 3;
                            msg.getData().putInt("size", size);
                            handler.sendMessage(msg);
                        }
                    });
                } catch (Exception e) {
                    // Any exception, whether from getFileSize or from download, ends in the same
                    // error message, which re-enables the submit button and shows the text.
                    Message msg = new Message();
                    msg.what = -1;
                    msg.getData().putString("error", "读取文件失败");
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

}
