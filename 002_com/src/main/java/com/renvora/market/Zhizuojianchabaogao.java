/*
 * Runs an inspection report form and then downloads and opens the generated document. The scope
 * group chooses a full check, where all ten item groups are shown, or a key-item check, where each
 * group appears only when its check box is ticked. Each item group stores a code of "0", "1" or
 * "2" in a string field, and the verdict group sets checksuggest plus the deadline or other-reason
 * text. The print button copies these fields into a sgySendRichangdayin1 request and runs it
 * asynchronously. sendingHandler takes the reply and starts readdownload, whose background thread
 * reports progress to handler; handler opens the file once the reported size reaches the total.
 */
package com.renvora.market;

import com.renvora.jngs.data.Const;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.GlobalData;
import com.renvora.plat.util.DownloadProgressListener;
import com.renvora.plat.util.FileDownloader;
import com.renvora.plat.util.OpenFiles;
import com.renvora.plat.util.TimeUtils;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.sgySendRichangdayin1;
import com.renvora.xml.singleAddCheckUnits1;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class Zhizuojianchabaogao extends AbstractCwdtActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * rg_adc picks the check scope, rg_a to rg_m are the ten item groups, rg_zzz is the pass/fail
     * verdict, and rg_weitongguo picks the follow-up kind when the check does not pass. Every one
     * of them reports to this activity's onCheckedChanged.
     */
    private RadioGroup rg_adc, rg_a, rg_b, rg_c, rg_d, rg_e, rg_f, rg_g, rg_h, rg_l, rg_m, rg_zzz, rg_weitongguo;
    /**
     * cb_a to cb_m pair one-to-one with rg_a to rg_m. Each box shows and enables its group when
     * ticked and hides and disables it when unticked. The key-item choice makes the boxes visible
     * and the full-check choice hides them.
     */
    private CheckBox cb_a, cb_b, cb_c, cb_d, cb_e, cb_f, cb_g, cb_h, cb_l, cb_m;
    private RadioButton rb_quanmian, rb_zhongdianxiangmu, rb_a, rb_b, rb_c, rb_aa, rb_bb, rb_cc, rb_aaa, rb_bbb, rb_ccc, rb_aaaa, rb_bbbb, rb_cccc
            , rb_e, rb_ee, rb_eee, rb_f, rb_ff, rb_fff, rb_g, rb_gg, rb_ggg, rb_h, rb_hh
            , rb_hhh, rb_l, rb_ll, rb_lll, rb_m, rb_mm, rb_mmm, rb_tongguojiacha, rb_weitongguo, rb_qita, rb_xianqi;
    /**
     * Each item code holds "0", "1" or "2" from the chosen button, or "" when its item is left out
     * in key-item mode. They start at "0", the full-check default. jiancha is "0" for a full check
     * and "1" for a key-item check. checksuggest stays "" until a verdict is picked. sssssString
     * carries the deadline text and zzzzzString the other-reason text, and both are sent with the
     * request.
     */
    private String jiancha = "0", rypx = "0", zyzd = "0", zzjg = "0", kufang = "0", sssb = "0", zzyx = "0", cgsb = "0", xsck = "0", shfw = "0", checksuggest = "", sssssString = "", zzzzzString = "", et_qitaString = "";
    public EditText et_qita;
    public Button bt_jianchariqi, dayinButton, zhenggaishijian;
    private HashMap<String, Boolean> radiogrouphashMap = new HashMap<String, Boolean>();
    /**
     * Sent unchanged as the request's unit_id.
     */
    private String unit_id = "1";
    private singleAddCheckUnits1 company;
    private TextView tv_zuzhangqianzi, tv_zuyuanqianzi;
    private String zuyuanqianzi, zuzhangqianzi;
    private String task_id;
    public String nn;
    public String qita, xianqi;
    private String rec_id;
    private TextView resultView;
    private Handler handler;
    private FileDownloader downer;
    private ProgressBar progressBar;
    /**
     * Entry-check code, set by the rg_h buttons and by cb_h in the same way as the fields above.
     */
    private String rkzc = "0";
    private String docurl;
    private sgySendRichangdayin1 sendjiancha;
    private Handler sendingHandler; // 文书提交回调
    /**
     * Becomes true once the server accepts the report. It is returned to the caller as the
     * "biluok" extra by every exit path.
     */
    private boolean isbiluOK = false;
    private final int CLICK_QUERY = 1;
    private final int CLICK_RESET = 2;
    private TextView faxianwenti;
    private LinearLayout ll_xianqizhenggai;
    private int mDay, mMonth, mYear;

    /**
     * Sent as the request's docname.
     */
    private String docname = "医疗器械经营质量检查报告";

    /**
     * Both handlers are built here with the no-argument Handler constructor, so they bind to the
     * Looper of the thread that creates the activity. Messages posted from the download thread are
     * therefore handled on that thread, where views may be updated.
     */
    public Zhizuojianchabaogao() {
        // Handles download messages. Code 2 sets the bar's maximum to the file size, codes 1 and 3
        // set progress, and -1 shows the error and turns the print button back on. readdownload
        // posts only codes 2, 3 and -1.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                if (!Thread.currentThread().isInterrupted()) {
                    switch (msg.what) {
                        case 1:
                            int size = msg.getData().getInt("size");
                            progressBar.setProgress(size);
                            // The float division avoids truncating to 0 before scaling. Example:
                            // size 512 with max 2048 gives 0.25 * 100, so the label shows "25%".
                            int result = (int) ((float) size / progressBar.getMax() * 100);
                            resultView.setText(result + "%");
                            // Completion is detected only when progress equals the maximum
                            // exactly.
                            if (progressBar.getMax() == size) {

                                Toast.makeText(Zhizuojianchabaogao.this, "文件下载完成", Toast.LENGTH_LONG).show();
                            }
                            break;
                        case 2:
                            int len = msg.getData().getInt("size");
                            progressBar.setMax(len);
                            break;
                        case -1:
                            String error = msg.getData().getString("error");
                            dayinButton.setEnabled(true);
                            Toast.makeText(Zhizuojianchabaogao.this, error, Toast.LENGTH_LONG).show();
                            break;
                        case 3:
                            int size1 = msg.getData().getInt("size");
                            progressBar.setProgress(size1);
                            int result1 = (int) ((float) size1 / progressBar.getMax() * 100);
                            resultView.setText(result1 + "%");
                            if (progressBar.getMax() == size1) {
                                // On completion, an intent for the downloaded file's path is built
                                // by OpenFiles and started. The biluOk shared flag is stored, and
                                // the activity finishes.
                                String pathurl = downer.getFile().getAbsolutePath();
                                OpenFiles openFiles = new OpenFiles();
                                Intent intent = openFiles.openFile(pathurl);
                                startActivity(intent);
                                // The same intent is set as the result with the flags, record id
                                // and problem count. Because setResult is called twice, the later
                                // call decides the code the caller sees, which is 100.
                                intent.putExtra("biluok", isbiluOK);
                                intent.putExtra("recid", rec_id);
                                intent.putExtra("msgContent", nn);
                                GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                                setResult(RESULT_OK, intent);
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
         * 打印的handler
         */
        sendingHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                if (msg.what == 0) {
                    // A urldoc that starts with "http" is downloaded as given. Otherwise it is
                    // treated as relative and prefixed with Const.BASE_URL. For example,
                    // "/doc/a.doc" becomes Const.BASE_URL + "/doc/a.doc".
                    if (sendjiancha.urldoc.startsWith("http")) {
                        isbiluOK = true;
                        GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                        // The download is saved to external storage, so it only starts when that
                        // storage is mounted. Otherwise the print button is re-enabled so the user
                        // can retry.
                        if (Environment.getExternalStorageState().equals(
                                Environment.MEDIA_MOUNTED)) {
                            docurl = sendjiancha.urldoc;
                            readdownload(docurl, Environment.getExternalStorageDirectory());
                        } else {
                            dayinButton.setEnabled(true);
                            Toast.makeText(Zhizuojianchabaogao.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                        }
                        // This toast is shown whether or not the download was started.
                        Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
                    } else {
                        isbiluOK = true;
                        GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                        // Only the relative-path branch also records the "recidok" shared flag.
                        GlobalData.SetSharedData(getApplicationContext(), "recidok", "true");
                        if (Environment.getExternalStorageState().equals(
                                Environment.MEDIA_MOUNTED)) {
                            docurl = Const.BASE_URL + sendjiancha.urldoc;
                            readdownload(docurl, Environment.getExternalStorageDirectory());
                        } else {
                            dayinButton.setEnabled(true);
                            Toast.makeText(Zhizuojianchabaogao.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                        }
                        Tools.ShowToast(getApplicationContext(), "正在生成打印文件.");
                    }
                } else {
                    dayinButton.setEnabled(true);
                    Tools.ShowToast(getApplicationContext(), "信息打印失败！");
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        setContentView(R.layout.zhizuojianchabaogao);
        PrepareComponents();
        SetAppTitle("检查报告");
        radioitem();

        // nn is the problem count passed in as "ads". It is shown here, sent as cunzaiwenti, and
        // returned as msgContent. If the extra is absent, string concatenation shows "null".
        nn = getIntent().getStringExtra("ads");
        faxianwenti.setText("现场检查，发现存在问题" + nn + "项");

        progressBar = (ProgressBar) findViewById(R.id.downloadbar);
        resultView = (TextView) findViewById(R.id.resultView);

        btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));
        // Leaves the screen with the same result extras as the back key.
        btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {//返回
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.putExtra("biluok", isbiluOK);
                intent.putExtra("recid", rec_id);
                intent.putExtra("msgContent", nn);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        dayinButton = (Button) findViewById(R.id.dayin);
        dayinButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Disabled until the server replies. A failed request, missing storage or a failed
                // download turns it back on; a completed download leaves the screen.
                dayinButton.setEnabled(false);// 防重

                showProgressDialog();
                // The other-reason text is read again at click time, since the user may have
                // edited it after choosing rb_qita.
                if (rb_qita.isChecked()) {
                    zzzzzString = et_qita.getText().toString();
                }
                sendjiancha = new sgySendRichangdayin1();

                sendjiancha.jiancha_type = jiancha;
                sendjiancha.zzjg_type = zzjg;
                sendjiancha.zyzd_type = zyzd;
                sendjiancha.rypx_type = rypx;
                sendjiancha.kufang_type = kufang;
                sendjiancha.sssb_type = sssb;
                sendjiancha.zzyx_type = zzyx;
                sendjiancha.cgsb_type = cgsb;
                sendjiancha.rkzc_type = rkzc;
                sendjiancha.xsck_type = xsck;
                sendjiancha.shfw_type = shfw;
                sendjiancha.rec_id = rec_id;
                sendjiancha.unit_id = unit_id;
                sendjiancha.docname = docname;
                sendjiancha.task_id = task_id;
                // checksuggest is "" if no verdict was picked.
                sendjiancha.checksuggest = checksuggest.toString();
                // The date sent is whatever the button label shows, so it depends on the layout's
                // text until a date is picked.
                sendjiancha.checkdate = bt_jianchariqi.getText().toString();
                sendjiancha.group_leader = tv_zuzhangqianzi.getText().toString();
                sendjiancha.group_member = tv_zuyuanqianzi.getText().toString();
                sendjiancha.cunzaiwenti = nn;
                sendjiancha.xianqi = sssssString;
                sendjiancha.qita = zzzzzString;
                sendjiancha.dataHandler = sendingHandler;
                // The request runs off the main thread and posts its outcome to sendingHandler.
                sendjiancha.RunDataAsync();
            }
        });
        bt_jianchariqi = (Button) findViewById(R.id.bt_jianchariqi);
        bt_jianchariqi.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both pickers open on the shared dateAndTime, so each starts at the last date
                // chosen in either picker, or today at first.
                new DatePickerDialog(Zhizuojianchabaogao.this,
                        checkDateListener,
                        dateAndTime.get(Calendar.YEAR),
                        dateAndTime.get(Calendar.MONTH),
                        dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        zhenggaishijian = (Button) findViewById(R.id.bt_tianjianshijian);
        zhenggaishijian.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new DatePickerDialog(Zhizuojianchabaogao.this,
                        reviseDateListener,
                        dateAndTime.get(Calendar.YEAR),
                        dateAndTime.get(Calendar.MONTH),
                        dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        // The launching intent must carry extras. recid and submitID are sent unchanged as rec_id
        // and task_id.
        rec_id = getIntent().getExtras().getString("recid");
        task_id = getIntent().getExtras().getString("submitID");
        zuyuanqianzi = getIntent().getExtras().getString("zuyuanqianzi");
        zuzhangqianzi = getIntent().getExtras().getString("zuzhangqianzi");
        tv_zuyuanqianzi = (TextView) findViewById(R.id.tv_zuyuan);
        tv_zuyuanqianzi.setText(zuyuanqianzi);

        tv_zuzhangqianzi = (TextView) findViewById(R.id.tv_zuzhang);
        tv_zuzhangqianzi.setText(zuzhangqianzi);
        et_qita = (EditText) findViewById(R.id.et_qita);

        ll_xianqizhenggai = (LinearLayout) findViewById(R.id.ll_xianqizhenggai);

    }

    /**
     * Shows the dialog returned by Tools.createLoadingDialog while the request runs.
     * sendingHandler dismisses it on any reply. It is cancelable, so the user can close it early
     * without stopping the request.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(
                Zhizuojianchabaogao.this);
        progressDialog.setTitle("文书制作中");
        progressDialog = progressDialog = Tools.createLoadingDialog(
                Zhizuojianchabaogao.this, "请稍候。。。");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * A single calendar is shared by both date pickers. Each pick overwrites the year, month and
     * day kept here.
     */
    Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);
    /**
     * Writes the chosen inspection date to bt_jianchariqi.
     */
    DatePickerDialog.OnDateSetListener checkDateListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }
    };
    /**
     * Writes the chosen rectification deadline to zhenggaishijian and to sssssString.
     */
    DatePickerDialog.OnDateSetListener reviseDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel2();
        }
    };

    /**
     * Downloads path into saveDir on a new thread and reports through handler. It first posts the
     * total size as code 2, then each progress size as code 3. Any exception, including one from
     * getFileSize, becomes a single -1 message with a fixed error text.
     */
    public void readdownload(final String path, final File saveDir) {
        // 开启一个新线程下载
        new Thread(new Runnable() {
            public void run() {
                try {
                    downer = new FileDownloader(Zhizuojianchabaogao.this, path, saveDir, 3);
                    int len = downer.getFileSize();
                    Message msg = new Message();
                    msg.what = 2;
                    msg.getData().putInt("size", len);
                    handler.sendMessage(msg);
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
                    msg.getData().putString("error", "读取文件失败");
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Looks up the form views and wires their listeners. Each radio group reports to
     * onCheckedChanged. Each check box listener handles its own item: when ticked, it enables and
     * shows the group and resets the code to "0"; when unticked, it disables and hides the group
     * and sets the code to "".
     */
    private void radioitem() {

        faxianwenti = (TextView)  findViewById(R.id.faxianwenti);

        rg_adc = (RadioGroup) findViewById(R.id.rg_adc);
        rb_quanmian = (RadioButton) findViewById(R.id.rb_quanmian);
        rb_zhongdianxiangmu = (RadioButton) findViewById(R.id.rb_zhongdianxiangmu);
        rg_adc.setOnCheckedChangeListener(this);

        rg_a = (RadioGroup) findViewById(R.id.rg_a);
        rb_a = (RadioButton) findViewById(R.id.rb_a);
        rb_b = (RadioButton) findViewById(R.id.rb_b);
        rb_c = (RadioButton) findViewById(R.id.rb_c);
        rg_a.setOnCheckedChangeListener(this);

        rg_b = (RadioGroup) findViewById(R.id.rg_b);
        rb_aa = (RadioButton) findViewById(R.id.rb_aa);
        rb_bb = (RadioButton) findViewById(R.id.rb_bb);
        rb_cc = (RadioButton) findViewById(R.id.rb_cc);
        rg_b.setOnCheckedChangeListener(this);

        rg_c = (RadioGroup) findViewById(R.id.rg_c);
        rb_aaa = (RadioButton) findViewById(R.id.rb_aaa);
        rb_bbb = (RadioButton) findViewById(R.id.rb_bbb);
        rb_ccc = (RadioButton) findViewById(R.id.rb_ccc);
        rg_c.setOnCheckedChangeListener(this);

        rg_d = (RadioGroup) findViewById(R.id.rg_d);
        rb_aaaa = (RadioButton) findViewById(R.id.rb_aaaa);
        rb_bbbb = (RadioButton) findViewById(R.id.rb_bbbb);
        rb_cccc = (RadioButton) findViewById(R.id.rb_cccc);
        rg_d.setOnCheckedChangeListener(this);

        rg_e = (RadioGroup) findViewById(R.id.rg_e);
        rb_e = (RadioButton) findViewById(R.id.rb_e);
        rb_ee = (RadioButton) findViewById(R.id.rb_ee);
        rb_eee = (RadioButton) findViewById(R.id.rb_eee);
        rg_e.setOnCheckedChangeListener(this);

        rg_f = (RadioGroup) findViewById(R.id.rg_f);
        rb_f = (RadioButton) findViewById(R.id.rb_f);
        rb_ff = (RadioButton) findViewById(R.id.rb_ff);
        rb_fff = (RadioButton) findViewById(R.id.rb_fff);
        rg_f.setOnCheckedChangeListener(this);

        rg_g = (RadioGroup) findViewById(R.id.rg_g);
        rb_g = (RadioButton) findViewById(R.id.rb_g);
        rb_gg = (RadioButton) findViewById(R.id.rb_gg);
        rb_ggg = (RadioButton) findViewById(R.id.rb_ggg);
        rg_g.setOnCheckedChangeListener(this);

        rg_h = (RadioGroup) findViewById(R.id.rg_h);
        rb_h = (RadioButton) findViewById(R.id.rb_h);
        rb_hh = (RadioButton) findViewById(R.id.rb_hh);
        rb_hhh = (RadioButton) findViewById(R.id.rb_hhh);
        rg_h.setOnCheckedChangeListener(this);

        rg_l = (RadioGroup) findViewById(R.id.rg_l);
        rb_l = (RadioButton) findViewById(R.id.rb_l);
        rb_ll = (RadioButton) findViewById(R.id.rb_ll);
        rb_lll = (RadioButton) findViewById(R.id.rb_lll);
        rg_l.setOnCheckedChangeListener(this);

        rg_m = (RadioGroup) findViewById(R.id.rg_m);
        rb_m = (RadioButton) findViewById(R.id.rb_m);
        rb_mm = (RadioButton) findViewById(R.id.rb_mm);
        rb_mmm = (RadioButton) findViewById(R.id.rb_mmm);
        rg_m.setOnCheckedChangeListener(this);

        rg_zzz = (RadioGroup) findViewById(R.id.rg_zzz);
        rb_tongguojiacha = (RadioButton) findViewById(R.id.rb_tongguojiacha);
        rb_weitongguo = (RadioButton) findViewById(R.id.rb_weitongguo);
        rg_zzz.setOnCheckedChangeListener(this);

        rg_weitongguo = (RadioGroup) findViewById(R.id.rg_weitongguo);
        rb_xianqi = (RadioButton) findViewById(R.id.rb_xianqi);
        rb_qita = (RadioButton) findViewById(R.id.rb_qita);
        rg_weitongguo.setOnCheckedChangeListener(this);


        cb_a = (CheckBox) findViewById(R.id.cb_a);
        cb_b = (CheckBox) findViewById(R.id.cb_b);
        cb_c = (CheckBox) findViewById(R.id.cb_c);
        cb_d = (CheckBox) findViewById(R.id.cb_d);
        cb_e = (CheckBox) findViewById(R.id.cb_e);
        cb_f = (CheckBox) findViewById(R.id.cb_f);
        cb_g = (CheckBox) findViewById(R.id.cb_g);
        cb_h = (CheckBox) findViewById(R.id.cb_h);
        cb_l = (CheckBox) findViewById(R.id.cb_l);
        cb_m = (CheckBox) findViewById(R.id.cb_m);
        // Example: ticking cb_a enables and shows rg_a and sets zzjg to "0". Unticking it hides
        // rg_a and sets zzjg to "", so that item is sent as "".
        cb_a.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1 == true) {
                    enableRadioGroup(rg_a);
                    zzjg = "0";
                    rg_a.setVisibility(View.VISIBLE);
                } else {
                    disableRadioGroup(rg_a);
                    rg_a.setVisibility(View.GONE);
                    zzjg = "";
                }
            }
        });
        cb_b.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1 == true) {
                    enableRadioGroup(rg_b);

                    rg_b.setVisibility(View.VISIBLE);
                    zyzd = "0";
                } else {
                    disableRadioGroup(rg_b);
                    rg_b.setVisibility(View.GONE);
                    zyzd = "";
                }
            }
        });
        cb_c.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1 == true) {
                    enableRadioGroup(rg_c);

                    rg_c.setVisibility(View.VISIBLE);
                    rypx = "0";
                } else {
                    disableRadioGroup(rg_c);
                    rg_c.setVisibility(View.GONE);
                    rypx = "";
                }
            }
        });
        cb_d.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1 == true) {
                    enableRadioGroup(rg_d);

                    rg_d.setVisibility(View.VISIBLE);
                    kufang = "0";
                } else {
                    disableRadioGroup(rg_d);
                    rg_d.setVisibility(View.GONE);
                    kufang = "";
                }
            }
        });
        // cb_e and cb_f move together. Ticking one ticks the other, whose listener runs once, so
        // both sssb and zzyx become "0" and rg_e and rg_f are both shown. The echo stops because
        // setChecked fires a listener only when the state actually changes.
        cb_e.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1 == true) {
                    enableRadioGroup(rg_e);
                    enableRadioGroup(rg_f);
                    cb_f.setChecked(true);
                    sssb = "0";
                    rg_e.setVisibility(View.VISIBLE);
                    rg_f.setVisibility(View.VISIBLE);
                } else {
                    disableRadioGroup(rg_e);
                    disableRadioGroup(rg_f);
                    cb_f.setChecked(false);
                    rg_e.setVisibility(View.GONE);
                    rg_f.setVisibility(View.GONE);
                    sssb = "";
                }
            }
        });
        // Mirror of cb_e. It sets zzyx and keeps cb_e in the same state.
        cb_f.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1 == true) {
                    enableRadioGroup(rg_e);
                    enableRadioGroup(rg_f);
                    cb_e.setChecked(true);
                    zzyx = "0";
                    rg_e.setVisibility(View.VISIBLE);
                    rg_f.setVisibility(View.VISIBLE);
                } else {
                    disableRadioGroup(rg_e);
                    disableRadioGroup(rg_f);
                    cb_e.setChecked(false);
                    rg_e.setVisibility(View.GONE);
                    rg_f.setVisibility(View.GONE);
                    zzyx = "";
                }
            }
        });
        cb_g.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1 == true) {
                    enableRadioGroup(rg_g);

                    rg_g.setVisibility(View.VISIBLE);
                    cgsb = "0";
                } else {
                    disableRadioGroup(rg_g);
                    rg_g.setVisibility(View.GONE);
                    cgsb = "";
                }
            }
        });
        cb_h.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1 == true) {
                    enableRadioGroup(rg_h);

                    rg_h.setVisibility(View.VISIBLE);
                    rkzc = "0";
                } else {
                    disableRadioGroup(rg_h);
                    rg_h.setVisibility(View.GONE);
                    rkzc = "";
                }
            }
        });
        cb_l.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1 == true) {
                    enableRadioGroup(rg_l);

                    rg_l.setVisibility(View.VISIBLE);
                    xsck = "0";
                } else {
                    disableRadioGroup(rg_l);
                    rg_l.setVisibility(View.GONE);
                    xsck = "";
                }
            }
        });
        cb_m.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (arg1 == true) {
                    enableRadioGroup(rg_m);

                    rg_m.setVisibility(View.VISIBLE);
                    shfw = "0";
                } else {
                    disableRadioGroup(rg_m);
                    rg_m.setVisibility(View.GONE);
                    shfw = "";
                }
            }
        });
    }

    /**
     * Disables only the group's direct children, which lets a hidden group keep its last checked
     * button.
     */
    public void disableRadioGroup(RadioGroup testRadioGroup) {

        for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
            testRadioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Re-enables only the group's direct children.
     */
    public void enableRadioGroup(RadioGroup testRadioGroup) {
        for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
            testRadioGroup.getChildAt(i).setEnabled(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int radioButtonId = group.getCheckedRadioButtonId();//得到被选中的id
        String groupid = String.valueOf(group.getId());
        switch (radioButtonId) {
            // Other-reason follow-up: the current text is stored and the deadline string is
            // cleared.
            case R.id.rb_qita:
                zzzzzString = et_qita.getText().toString();
                sssssString = "";
                break;
            // Full check: every item code returns to "0", and all ten groups are shown and
            // enabled. The check boxes are hidden because every item is included.
            case R.id.rb_quanmian:
                jiancha = "0";
                zzjg = "0";
                zyzd = "0";
                rypx = "0";
                kufang = "0";
                sssb = "0";
                zzyx = "0";
                cgsb = "0";
                rkzc = "0";
                xsck = "0";
                shfw = "0";
                rg_a.setVisibility(View.VISIBLE);
                rg_b.setVisibility(View.VISIBLE);
                rg_c.setVisibility(View.VISIBLE);
                rg_d.setVisibility(View.VISIBLE);
                rg_e.setVisibility(View.VISIBLE);
                rg_f.setVisibility(View.VISIBLE);
                rg_g.setVisibility(View.VISIBLE);
                rg_h.setVisibility(View.VISIBLE);
                rg_l.setVisibility(View.VISIBLE);
                rg_m.setVisibility(View.VISIBLE);
                enableRadioGroup(rg_a);
                enableRadioGroup(rg_b);
                enableRadioGroup(rg_c);
                enableRadioGroup(rg_d);
                enableRadioGroup(rg_e);
                enableRadioGroup(rg_f);
                enableRadioGroup(rg_g);
                enableRadioGroup(rg_h);
                enableRadioGroup(rg_l);
                enableRadioGroup(rg_m);
                cb_a.setVisibility(View.GONE);
                cb_b.setVisibility(View.GONE);
                cb_c.setVisibility(View.GONE);
                cb_d.setVisibility(View.GONE);
                cb_e.setVisibility(View.GONE);
                cb_f.setVisibility(View.GONE);
                cb_g.setVisibility(View.GONE);
                cb_h.setVisibility(View.GONE);
                cb_l.setVisibility(View.GONE);
                cb_m.setVisibility(View.GONE);
                break;
            case R.id.rb_zhongdianxiangmu:
                // Key-item check: every item is set to "" and its group hidden until its check box
                // is ticked.
                jiancha = "1";
                zzyx = "";
                zzjg = "";
                zyzd = "";
                rypx = "";
                kufang = "";
                sssb = "";
                cgsb = "";
                rkzc = "";
                // The check boxes are unticked below, so each group stays hidden until its box is
                // ticked again.
                xsck = "";
                shfw = "";
                disableRadioGroup(rg_a);
                disableRadioGroup(rg_b);
                disableRadioGroup(rg_c);
                disableRadioGroup(rg_d);
                disableRadioGroup(rg_e);
                disableRadioGroup(rg_f);
                disableRadioGroup(rg_g);
                disableRadioGroup(rg_h);
                disableRadioGroup(rg_l);
                disableRadioGroup(rg_m);
                rg_a.setVisibility(View.GONE);
                rg_b.setVisibility(View.GONE);
                rg_c.setVisibility(View.GONE);
                rg_d.setVisibility(View.GONE);
                rg_e.setVisibility(View.GONE);
                rg_f.setVisibility(View.GONE);
                rg_g.setVisibility(View.GONE);
                rg_h.setVisibility(View.GONE);
                rg_l.setVisibility(View.GONE);
                rg_m.setVisibility(View.GONE);
                cb_a.setVisibility(View.VISIBLE);
                cb_b.setVisibility(View.VISIBLE);
                cb_c.setVisibility(View.VISIBLE);
                cb_d.setVisibility(View.VISIBLE);
                cb_e.setVisibility(View.VISIBLE);
                cb_f.setVisibility(View.VISIBLE);
                cb_g.setVisibility(View.VISIBLE);
                cb_h.setVisibility(View.VISIBLE);
                cb_l.setVisibility(View.VISIBLE);
                cb_m.setVisibility(View.VISIBLE);
                // Each setChecked(false) fires only for a box that was ticked. That box's listener
                // then disables and hides its group again and sets its code to "". Unticking cb_e
                // also unticks cb_f through their link.
                cb_a.setChecked(false);
                cb_b.setChecked(false);
                cb_c.setChecked(false);
                cb_d.setChecked(false);
                cb_e.setChecked(false);
                cb_f.setChecked(false);
                cb_g.setChecked(false);
                cb_h.setChecked(false);
                cb_l.setChecked(false);
                cb_m.setChecked(false);
                break;
            // Within each item group, the first button gives "0", the second "1" and the third
            // "2". For example, rb_bb sets zyzd to "1" and rb_ccc sets rypx to "2".
            case R.id.rb_a:
                zzjg = "0";
                break;
            case R.id.rb_b:
                zzjg = "1";
                break;
            case R.id.rb_c:
                zzjg = "2";
                break;
            case R.id.rb_aa:
                zyzd = "0";
                break;
            case R.id.rb_bb:
                zyzd = "1";
                break;
            case R.id.rb_cc:
                zyzd = "2";
                break;
            case R.id.rb_aaa:
                rypx = "0";
                break;
            case R.id.rb_bbb:
                rypx = "1";
                break;
            case R.id.rb_ccc:
                rypx = "2";
                break;
            case R.id.rb_aaaa:
                kufang = "0";
                break;
            case R.id.rb_bbbb:
                kufang = "1";
                break;
            case R.id.rb_cccc:
                kufang = "2";
                break;
            case R.id.rb_e:
                sssb = "0";
                break;
            case R.id.rb_ee:
                sssb = "1";
                break;
            case R.id.rb_eee:
                sssb = "2";
                break;
            case R.id.rb_f:
                zzyx = "0";
                break;
            case R.id.rb_ff:
                zzyx = "1";
                break;
            case R.id.rb_fff:
                zzyx = "2";
                break;
            case R.id.rb_g:
                cgsb = "0";
                break;
            case R.id.rb_gg:
                cgsb = "1";
                break;
            case R.id.rb_ggg:
                cgsb = "2";
                break;
            case R.id.rb_h:
                rkzc = "0";
                break;
            case R.id.rb_hh:
                rkzc = "1";
                break;
            case R.id.rb_hhh:
                rkzc = "2";
                break;
            case R.id.rb_l:
                xsck = "0";
                break;
            case R.id.rb_ll:
                xsck = "1";
                break;
            case R.id.rb_lll:
                xsck = "2";
                break;
            case R.id.rb_m:
                shfw = "0";
                break;
            case R.id.rb_mm:
                shfw = "1";
                break;
            case R.id.rb_mmm:
                shfw = "2";
                break;
            // Passed: the follow-up panel is hidden, checksuggest becomes "0" and the deadline
            // string is cleared.
            case R.id.rb_tongguojiacha:
                ll_xianqizhenggai.setVisibility(View.GONE);
                checksuggest = "0";
                sssssString = "";
                break;
            // Not passed: checksuggest becomes "1", and both follow-up strings are taken from the
            // current deadline or other-reason choice, or cleared if none is chosen.
            case R.id.rb_weitongguo:
                ll_xianqizhenggai.setVisibility(View.VISIBLE);
                checksuggest = "1";
                sssssString = rb_xianqi.isChecked() ? zhenggaishijian.getText().toString() : "";
                zzzzzString = rb_qita.isChecked() ? et_qita.getText().toString() : "";
                break;
            // Deadline follow-up: the current label of zhenggaishijian is stored as the deadline.
            // Before a date is picked, that is the layout's text. The other-reason string is
            // cleared.
            case R.id.rb_xianqi:
                sssssString = zhenggaishijian.getText().toString();
                zzzzzString = "";
                break;
        }
    }


    /**
     * Shows the picked inspection date in the format given by TimeUtils.formatDate. The print
     * button later reads this label as checkdate.
     */
    private void updateLabel() {
        bt_jianchariqi.setText(TimeUtils.formatDate(dateAndTime.getTime()));
    }

    /**
     * Also stores the formatted date in sssssString, so a deadline picked after rb_xianqi was
     * chosen still reaches the request.
     */
    private void updateLabel2() {
        zhenggaishijian.setText(TimeUtils.formatDate(dateAndTime.getTime()));
        sssssString = TimeUtils.formatDate(dateAndTime.getTime());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("biluok", isbiluOK);
            intent.putExtra("recid", rec_id);
            intent.putExtra("msgContent", nn);
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
