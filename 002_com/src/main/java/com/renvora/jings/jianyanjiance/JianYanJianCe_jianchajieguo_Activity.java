/*
 * Collects an inspection-result form, submits it in the background and, when the reply carries a
 * document URL, downloads that file and opens it. The unit fields are pre-filled from
 * JianYanJianCe_const.jianyanjiance, and the date comes from a date picker stored in startDate.
 * The submit button builds a single_jianyanjiance_data and passes it to Tijiaojianchajieguo, which
 * runs setjianyanjiance_data with jieguoHandler as its reply target. A success reply starts
 * readdownload, whose worker thread reports to handler through messages. When the download
 * completes, handler opens the file, sets the shared "biluOk" flag, returns result code 100 and
 * finishes.
 */
package com.renvora.jings.jianyanjiance;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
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
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jings.putongzhiji.singlequexianItem;
import com.renvora.jngs.data.GlobalData;
import com.renvora.plat.util.DownloadProgressListener;
import com.renvora.plat.util.FileDownloader;
import com.renvora.plat.util.OpenFiles;
import com.renvora.plat.util.TimeUtils;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleAddCheckUnits;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Shares state across threads: downer is created on the download thread and read by handler on the
 * main thread, and btn_tijiao stays disabled from submission until a failure re-enables it.
 */
public class JianYanJianCe_jianchajieguo_Activity extends AbstractCwdtActivity {

    private ProgressBar progressBar;
    private TextView resultView;

    private Button btn_shijian;
    private Button btn_tijiao;
    private EditText et_zhiliangfuzeren;
    private EditText et_jiancharen;
    private EditText et_jiluyuan;
    private EditText et_jigoudizhi;
    private EditText et_jigoumingcheng;
    private EditText et_zhengshubianhao;
    private EditText et_daibiaorenname;
    private EditText et_qianzirenname;
    private EditText et_dianhua;

    private singleAddCheckUnits jianyanjiance = new singleAddCheckUnits();
    private EditText et_jishufuzeren;
    private ArrayList<singlequexianItem> arrrightContent = new ArrayList<singlequexianItem>();
    /**
     * Sent with every submission as the request's docname.
     */
    private String docname = "资质认定检验检测机构执法监督检查项目表";
    /**
     * Holds the URL taken from a success reply's msg.obj.
     */
    private String docurl = "";
    /**
     * Stays an empty string until the user picks a date, and is submitted as it is.
     */
    String startDate = "";
    String endDate = "";
    /**
     * Sent as tableindex in the submission.
     */
    public String itemid = "28";
    private FileDownloader downer;  // 下载器
    private String doc_url = "";
    /**
     * Set to true at submission and copied into the "biluok" extra of the result intent.
     */
    private boolean isbiluOK = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.jianchajiance);
        PrepareComponents();
        this.SetAppTitle("检查结果");

        // Both views must be found before any submission, because Tijiaojianchajieguo and the
        // download handler use them directly.
        progressBar = (ProgressBar) findViewById(R.id.downloadbar);
        resultView = (TextView) findViewById(R.id.resultView);
        // initView runs before Qiyexinxifuzhi, yet its submit listener reads the unit fields.
        // Nothing breaks, because both run here before any click can happen.
        initView();
        Qiyexinxifuzhi();

        // Closes the screen without calling setResult.
        this.btn_TopLeftButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View arg0) {
                JianYanJianCe_jianchajieguo_Activity.this.finish();
            }
        });
    }

    /**
     * Pre-fills the unit fields from JianYanJianCe_const.jianyanjiance. The phone view receives
     * unit_phone_num and the certificate-number view receives unit_reg_code.
     */
    private void Qiyexinxifuzhi() {
        et_jigoumingcheng = (EditText) findViewById(R.id.et_jigoumingcheng);
        et_jigoudizhi = (EditText) findViewById(R.id.et_jigoudizhi);
        et_daibiaorenname = (EditText) findViewById(R.id.et_daibiaorenname);
        et_dianhua = (EditText) findViewById(R.id.et_dianhua);
        et_zhengshubianhao = (EditText) findViewById(R.id.et_zhengshubianhao);

        et_jigoumingcheng.setText(JianYanJianCe_const.jianyanjiance.unit_name);
        et_jigoudizhi.setText(JianYanJianCe_const.jianyanjiance.unit_address);
        et_daibiaorenname.setText(JianYanJianCe_const.jianyanjiance.unit_corperator);
        et_zhengshubianhao.setText(JianYanJianCe_const.jianyanjiance.unit_reg_code);
        et_dianhua.setText(JianYanJianCe_const.jianyanjiance.unit_phone_num);
    }

    private void initView() {
        et_qianzirenname = (EditText) findViewById(R.id.et_qianzirenname);
        et_jishufuzeren = (EditText) findViewById(R.id.et_jishufuzeren);
        et_zhiliangfuzeren = (EditText) findViewById(R.id.et_zhiliangfuzeren);
        et_jiancharen = (EditText) findViewById(R.id.et_jiancharen);
        et_jiluyuan = (EditText) findViewById(R.id.et_jiluyuan);

        btn_shijian = (Button) findViewById(R.id.btn_shijian);
        btn_shijian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens on dateAndTime, which starts at the current date and later keeps the last
                // picked date.
                new DatePickerDialog(JianYanJianCe_jianchajieguo_Activity.this, dateSetListener, dateAndTime.get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH), dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Takes the submit button id from a different R class than the other views use.
        btn_tijiao = (Button) findViewById(com.renvora.yxplatform.R.id.tijiao);
        btn_tijiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                single_jianyanjiance_data jianyandata = new single_jianyanjiance_data();
                jianyandata.unit_name = et_jigoumingcheng.getText().toString();
                jianyandata.unit_corperator = et_daibiaorenname.getText().toString();
                jianyandata.unit_phone_num = et_dianhua.getText().toString();
                jianyandata.unit_address = et_jigoudizhi.getText().toString();
                // The certificate-number field is sent in the devicename slot.
                jianyandata.devicename = et_zhengshubianhao.getText().toString();
                jianyandata.unit_person_tec = et_jishufuzeren.getText().toString();
                jianyandata.unit_person_qua = et_zhiliangfuzeren.getText().toString();
                jianyandata.shouquanren = et_qianzirenname.getText().toString();
                jianyandata.checker1 = et_jiancharen.getText().toString();
                jianyandata.chenker2 = et_jiluyuan.getText().toString();
                // This is an empty string if no date was picked.
                jianyandata.date = startDate;
                jianyandata.tableindex = itemid;
                jianyandata.docname = docname;
                // The cast assumes the shared "submitID" value was stored as a String.
                jianyandata.task_id = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");

                Tijiaojianchajieguo(jianyandata);
            }
        });
    }

    /**
     * Calendar.MONTH and the picker's monthOfYear are both zero-based, so values pass through
     * unchanged. For example, 5 March arrives as monthOfYear 2 and is stored as MONTH 2.
     */
    Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);
    DatePickerDialog.OnDateSetListener dateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {

                    dateAndTime.set(Calendar.YEAR, year);
                    dateAndTime.set(Calendar.MONTH, monthOfYear);
                    dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    updateLabel1();
                }
            };

    private void updateLabel1() {
        // The submitted date and the button label use the same format, so what the user sees is
        // what gets sent.
        startDate = TimeUtils.formatDate(dateAndTime.getTime());
        btn_shijian.setText(TimeUtils.formatDate(dateAndTime.getTime()));
    }

    /**
     * Disables the submit button until a reply arrives, so repeated taps cannot start parallel
     * requests. A failure reply or a failed download re-enables it. On success the download path
     * ends by finishing the activity.
     */
    public void Tijiaojianchajieguo(single_jianyanjiance_data shipindatas) {

        // The flag is set before the outcome is known, so every result intent later built from it
        // carries true.
        isbiluOK = true;
        btn_tijiao.setEnabled(false);

        progressBar.setVisibility(View.VISIBLE);
        // jieguoHandler dismisses this dialog first, whatever the reply turns out to be.
        showProgressDialog("正在打印数据", "请稍等.......");

        setjianyanjiance_data data = new setjianyanjiance_data();
        // The reply comes back as a message: arg1 0 means success with the document URL in obj,
        // and any other arg1 value is treated as failure.
        data.dataHandler = jieguoHandler;
        data.jianyanjiance = shipindatas;

        data.RunDataAsync();
    }

    @SuppressLint("HandlerLeak")
    private Handler jieguoHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            switch (msg.arg1) {
                case 0:
                    //自己处理请求数据的结果
                    docurl = (String) msg.obj;
                    // Downloading needs mounted external storage. Without it the button is turned
                    // back on, so the user can retry from this screen.
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        // Saves the file into the root of external storage.
                        readdownload(docurl, Environment.getExternalStorageDirectory());
                    } else {
                        btn_tijiao.setEnabled(true);
                        Toast.makeText(JianYanJianCe_jianchajieguo_Activity.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                    }
                    break;
                default:
                    btn_tijiao.setEnabled(true);
                    Toast.makeText(JianYanJianCe_jianchajieguo_Activity.this, "打印失败，请稍后重试！", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };

    /**
     * Receives worker-thread messages: what 2 sets the total size, what 3 reports the downloaded
     * size, and what -1 carries an error text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Skips all UI updates if the main thread has been interrupted.
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 1:
                        int size = msg.getData().getInt("size");
                        progressBar.setProgress(size);
                        // The percentage is computed in float and then truncated. For example, 512
                        // of 2048 gives 25%, and 2047 of 2048 gives 99.95, which shows as 99%.
                        int result=(int) (((float)size/(float)progressBar.getMax())*100);
                        resultView.setText(new StringBuilder(String.valueOf(result)).append("%").toString());
                        if (progressBar.getMax() == size)
                        {
                            Toast.makeText(JianYanJianCe_jianchajieguo_Activity.this, "文件下载完成", Toast.LENGTH_LONG).show();

                        }
                        break;
                    case 2:
                        int len = msg.getData().getInt("size");
                        progressBar.setMax(len);
                        break;
                    case 3:
                        int size1 = msg.getData().getInt("size");
                        progressBar.setProgress(size1);
                        int result1=(int) (((float)size1/(float)progressBar.getMax())*100);
                        resultView.setText(new StringBuilder(String.valueOf(result1)).append("%").toString());
                        // The file is opened only when the reported size exactly equals the max
                        // set by the earlier what 2 message.
                        if (progressBar.getMax() == size1)
                        {
                            try{
                                isbiluOK = true;
                                String pathurl = downer.getFile().getAbsolutePath();
                                OpenFiles op = new OpenFiles();
                                Intent ii = op.openFile(pathurl);
                                // startActivity throws ActivityNotFoundException when no app can
                                // open the file. The throw skips the setResult calls below and
                                // goes to the catch.
                                startActivity(ii);//启动
                                // Both the success path and the no-app path record "biluOk" as
                                // "true" in shared data.
                                GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                                ii.putExtra("biluok", isbiluOK);
                                setResult(RESULT_OK, ii);
                                // This call replaces RESULT_OK, so the caller receives code 100
                                // with the open-file intent as data.
                                setResult(100, ii);
                                finish();
                            }catch(ActivityNotFoundException ane)
                            {
                                Toast.makeText(JianYanJianCe_jianchajieguo_Activity.this, "文件已下载，但没有可以打开该文件的应用", Toast.LENGTH_LONG).show();
                                GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                                // Builds a fresh intent with the same extra, because ii is not
                                // available here.
                                Intent ri = new Intent();
                                ri.putExtra("biluok", isbiluOK);
                                setResult(100, ri);
                                finish();
                            }
                        }

                        break;
                    case -1:
                        String error = msg.getData().getString("error");
                        Toast.makeText(JianYanJianCe_jianchajieguo_Activity.this, error, Toast.LENGTH_LONG).show();
                        // Re-enables submission so the user can retry after a failed download.
                        btn_tijiao.setEnabled(true);
                        break;
                }
            }
            super.handleMessage(msg);
        }
    };

    // 读取下载并启动浏览
    public void readdownload(final String docUrl, final File saveDir) {
        // Copies the URL into a field that the worker thread reads.
        doc_url = docUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The downloader is created and driven off the main thread. Its results reach
                    // the UI only through handler messages.
                    downer = new FileDownloader(JianYanJianCe_jianchajieguo_Activity.this, doc_url, saveDir, 1);
                    // The total size is sent first as what 2, and messages from one thread arrive
                    // in order. So the max is set before any progress message compares against it.
                    int len = downer.getFileSize();
                    Message msg = new Message();
                    msg.what = 2;
                    msg.getData().putInt("size", len);
                    handler.sendMessage(msg);

                    // Each callback posts a what 3 message. The handler treats its size as the
                    // amount downloaded so far and compares it with the total.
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
                    // Any exception during setup, size lookup or download becomes the same fixed
                    // error text, and the exception's details are dropped.
                    Message msg = new Message();
                    msg.what = -1;
                    msg.getData().putString("error", "读取文件失败");
                    handler.sendMessage(msg);
                }
            }
        }).start();

    }
}
