/*
 * Runs a routine inspection-result form: the inspector picks coded options, types findings, picks
 * dates and adds numbered defect rows, then submits. On submit, the choices become one
 * single_putongzhiji_data record, which setputongzhiji_data sends off asynchronously; its reply
 * reaches jieguoHandler with a document URL. That URL is downloaded on a worker thread, which
 * reports sizes to handler; handler drives the progress bar, opens the finished file and finishes
 * the activity with a result. The radio-group listeners keep the selected codes in string fields,
 * and the submit click reads those fields, so views must be bound in onCreate before any listener
 * or submit can run.
 */
package com.renvora.jings.putongzhiji;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The activity is itself the listener for rg_pinggu only; each other radio group gets its own
 * anonymous listener in danxuanxinxi.
 */
public class PuTongZhiJi_jianchajieguo_Activity extends AbstractCwdtActivity implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup rg_pinggu;
    private RadioButton rb_fuhe, rb_jibenfuhe, rb_bufuhe;

    private Button shijian1, shijian2, zhenggaishijian, btn_tijiao, bufuhe_bt, btn_xuanze;
    private EditText et_name, jiancharenyuanzhiwu_et, et_address, et_checkjigou, nigongsizai_et, et_peitongren, yanzhongquexian_et, zhuyaoquexian_et, yibanquexian_et, jianduyijian_et, qitaxuyaoshuomingdewenti_et, quexianmiaoshu_tv;
    public String qitayijuStr, qitahuanjieStr, departname;
    private String qitafanweiStr;
    private EditText et_other1, et_other2, et_qitafanwei;
    private RadioButton rb_zhiliangensure, rb_zhiliangcontrol, rb_shengchanmanage, rb_wuliaomanage, rb_person, cb_qita;
    private RadioButton rb_notificationcheck, rb_notnotificationcheck;
    private RadioGroup rg_checkyiju, rg_checkfangshi, rg_checkzhongdian, rg_jianchafanwei;
    private RadioButton rb_qitayiju, rb_yaopinmanage, rb_yaopinfangfa, rb_yaopinfulu;
    private EditText et_total, et_yearone, et_monthone, et_dayone, et_monthtwo, et_daytwo, et_number,
            et_othercheck;
    /**
     * Option codes are kept as strings and sent as they are. A group the user never touches still
     * submits its default: "1" for this field and likewise for jianchayiju, jianchafangshi and
     * jianchafanwei.
     */
    private String jianchahuanjie = "1";
    /**
     * Conformity code set by onCheckedChanged: "0", "1" or "2", passed to setputongzhiji_data on
     * submit.
     */
    private String fuhe = "0";
    private LinearLayout tianjia_ll;
    private TextView xuhao_tv;
    public String submitID;
    /**
     * Every defect row inflated by bufuhe_bt, in the order added; the submit click reads the
     * number and text back from these views.
     */
    private ArrayList<View> views = new ArrayList<View>();
    private RadioButton rb_pianji, rb_jiaonangji, rb_keliji, rb_sanji, rb_wanji, rb_shuanji, rb_ruangaoji, rb_koufuji, rb_waiyongji, rb_zhongyaotiqu, rb_qitafanwei;
    private String docname = "普通制剂生产日常监督检查记录";
    /**
     * Filled only by the date pickers through updateLabel1 and updateLabel2; a date never picked
     * is submitted as an empty string.
     */
    String startDate = "", endDate = "";
    String zhenggaishijianStr = "";
    private String unittype1 = "";
    private String unittype2 = "";
    private String jianchayiju = "1";
    private String jianchafangshi = "1";
    private String jianchafanwei = "1";
    private String unittype3 = "";
    private String unittype4 = "";
    private String unittype5 = "";
    private String unittype6 = "";
    private String unittype7 = "";
    private String unittype8 = "";
    private String unittype9 = "";
    private String unittype10 = "";
    private String unittype_else = "";
    public String itemid = "";
    private String unitpoint1 = "";
    private String unitpoint2 = "";
    private String unitpoint3 = "";
    private String unitpoint4 = "";
    private String unitpoint5 = "";
    private String unitpoint_else = "";
    private String check_type1 = "";
    private String check_type2 = "";
    private String check_bas1 = "";
    private String check_bas2 = "";
    private String check_bas3 = "";
    private String check_bas_else = "";
    private String yearone = "";
    private String monthone = "";
    private String dayone = "";
    private String monthtwo = "";
    private String daytwo = "";
    /**
     * Replaced in onCreate by the shared PuTongZhiJi_const record, so the unit name and address
     * sent on submit come from that record, not from the edit boxes.
     */
    private singleAddCheckUnits putongqiyexinxi = new singleAddCheckUnits();
    /**
     * Rebuilt on each submit click from views, so a second submit does not add the rows twice.
     */
    private ArrayList<singlequexianItem> arrrightContent = new ArrayList<>();
    private String docurl = "";
    private String doc_url = "";
    private TextView resultView;//百分比
    private ProgressBar progressBar;//进度条
    /**
     * Assigned on the download thread before any size message is sent, so handler can read its
     * file once progress arrives.
     */
    private FileDownloader downer;//文件下载类
    /**
     * Set to true by Tijiaojianchajieguo and put into the result intent as "biluok" when the
     * download finishes.
     */
    private boolean isbiluOK = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_richangjianducheck);

        // The base class sets up its shared widgets here, including btn_TopLeftButton, whose
        // listener is set at the end of onCreate.
        PrepareComponents();
        this.SetAppTitle("检查结果");
        // Views must be bound before Qiyexinxifuzhi writes into them. Qiyexinxifuzhi runs second,
        // so its departname text replaces the departmentname text that qiyexinxikongjian puts in
        // et_checkjigou.
        qiyexinxikongjian();
        Qiyexinxifuzhi();
        // The caller must pass these extras; submitID goes to the server with the submitted data.
        itemid = this.getIntent().getExtras().getString("itemid");
        submitID = this.getIntent().getExtras().getString("submitID");
        departname = this.getIntent().getExtras().getString("departname");
        // Points at the shared record instead of the empty instance made by the field initializer;
        // Qiyexinxifuzhi already read the same record for display.
        putongqiyexinxi = PuTongZhiJi_const.putongqiyexinxi;
        // Bound after qiyexinxikongjian, but only used once submit or download has started, which
        // can happen only after onCreate has returned.
        progressBar = (ProgressBar) findViewById(R.id.downloadbar);
        resultView = (TextView) findViewById(R.id.resultView);

        danxuanxinxi();

        // The back button only closes the screen, with no result set and nothing submitted.
        btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void Qiyexinxifuzhi() {
        // Display only: the submit click takes these values from putongqiyexinxi, so edits made
        // here are not sent.
        et_name.setText(PuTongZhiJi_const.putongqiyexinxi.unit_name);
        et_address.setText(PuTongZhiJi_const.putongqiyexinxi.unit_address);
        et_checkjigou.setText(PuTongZhiJi_const.departname);
    }


    /**
     * A single calendar shared by all three date pickers. Each dialog opens on whatever date was
     * last picked in any of them, and each listener overwrites it before formatting.
     */
    Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);

    private void updateLabel1() {
        // Keeps the formatted date in startDate for submission and shows the same text on the
        // button.
        startDate = TimeUtils.formatDate(dateAndTime.getTime());
        shijian1.setText(TimeUtils.formatDate(dateAndTime.getTime()));
    }

    private void updateLabel2() {
        endDate = TimeUtils.formatDate(dateAndTime.getTime());
        shijian2.setText(endDate);
    }

    private void updateLabel3() {
        zhenggaishijianStr = TimeUtils.formatDate(dateAndTime.getTime());
        zhenggaishijian.setText(TimeUtils.formatDate(dateAndTime.getTime()));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group's current selection instead of checkedId. A cleared group gives -1,
        // which hits default and keeps the previous fuhe.
        int radioButtonId = group.getCheckedRadioButtonId();
        switch (radioButtonId) {
            case R.id.rb_fuhe:
                fuhe = "0";
                break;
            case R.id.rb_jibenfuhe:
                fuhe = "1";
                break;
            case R.id.rb_bufuhe:
                fuhe = "2";
                break;

            default:
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler jieguoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The dialog shown in Tijiaojianchajieguo is closed on every outcome before the result
            // is looked at.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            switch (msg.arg1) {
                case 0://代表数据打印结果
                    // The same URL is copied into doc_url by readdownload for the worker thread to
                    // use.
                    docurl = (String) msg.obj;
                    if (Environment.getExternalStorageState()
                            .equals(Environment.MEDIA_MOUNTED)) {//判断sd卡是否存在
                        // The download goes to the root of external storage. It only starts when
                        // storage is mounted; otherwise nothing is downloaded and the button is
                        // turned back on.
                        readdownload(docurl, Environment.getExternalStorageDirectory());
                    } else {
                        btn_tijiao.setEnabled(true);
                        Toast.makeText(PuTongZhiJi_jianchajieguo_Activity.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                    }
                    break;

                default:
                    // The submit button is re-enabled on failure, so the user can retry. On
                    // success it stays disabled unless storage is missing or the download fails.
                    btn_tijiao.setEnabled(true);
                    Toast.makeText(PuTongZhiJi_jianchajieguo_Activity.this, "打印失败，请稍后重试！", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };


    /**
     * Created during construction on the main thread, so messages posted from the download thread
     * are handled on the UI thread and can touch views. "what" selects the message kind: 2 is the
     * total size, 3 and 1 are bytes so far, -1 is an error.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 1:
                        // Same progress handling as case 3 but without opening the file, only a
                        // toast once size reaches the maximum.
                        int size = msg.getData().getInt("size");
                        progressBar.setProgress(size);
                        // Float division is needed: for 512 of 2048 bytes, int division would give
                        // 0, while here 0.25 times 100 shows "25%".
                        float res = (float) size / (float) progressBar.getMax();
                        int result = (int) (res * 100);
                        resultView.setText(String.valueOf(result) + "%");
                        if (progressBar.getMax() == size) {
                            Toast.makeText(PuTongZhiJi_jianchajieguo_Activity.this, "文件下载完成", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 2:
                        // Sent once before download begins, so the maximum is set before any
                        // progress message comes in on the same queue.
                        int len = msg.getData().getInt("size");
                        progressBar.setMax(len);
                        break;
                    case 3:
                        int size2 = msg.getData().getInt("size");
                        progressBar.setProgress(size2);
                        float res2 = (float) size2 / (float) progressBar.getMax();
                        int result2 = (int) (res2 * 100);
                        resultView.setText(String.valueOf(result2) + "%");
                        if (progressBar.getMax() == size2) {
                            // Once the downloaded size equals the total, the saved file is opened
                            // in a viewer and this screen hands a result back and closes.
                            String pathurl = downer.getFile().getAbsolutePath();
                            new OpenFiles();
                            // OpenFiles builds an intent to view the file; the file is stored
                            // under the external storage root passed to readdownload.
                            Intent intent = OpenFiles.openFile(pathurl);//获取打开文件的intent

                            startActivity(intent);
                            intent.putExtra("biluok", isbiluOK);
                            // Records completion in shared data under the key "biluOk" so other
                            // screens can check it.
                            GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");

                            setResult(RESULT_OK, intent);
                            // A later setResult replaces an earlier one, so the caller gets result
                            // code 100 together with the intent carrying "biluok".
                            setResult(100, intent);
                            finish();
                        }
                        break;
                    case -1:
                        // Posted by readdownload when any exception occurs during setup or
                        // download; the submit button is turned back on so the user can retry.
                        String error = msg.getData().getString("error");
                        Toast.makeText(PuTongZhiJi_jianchajieguo_Activity.this, error, Toast.LENGTH_LONG).show();
                        btn_tijiao.setEnabled(true);
                        break;
                }
            }
            super.handleMessage(msg);
        }
    };


    DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged; for
            // example, March arrives as 2 and is kept as 2.
            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel1();
        }
    };


    DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel2();
        }
    };

    DatePickerDialog.OnDateSetListener correctionDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel3();
        }
    };


    private void danxuanxinxi() {

        // Binds the inspection-scope group and assigns codes "1" to "10" for the fixed forms and
        // "11" for other, which alone shows et_qitafanwei for free text.
        rg_jianchafanwei = (RadioGroup) findViewById(R.id.rg_jianchafanwei);
        rb_pianji = (RadioButton) findViewById(R.id.rb_pianji);
        rb_jiaonangji = (RadioButton) findViewById(R.id.rb_jiaonangji);
        rb_keliji = (RadioButton) findViewById(R.id.rb_keliji);
        rb_sanji = (RadioButton) findViewById(R.id.rb_sanji);
        rb_wanji = (RadioButton) findViewById(R.id.rb_wanji);
        rb_shuanji = (RadioButton) findViewById(R.id.rb_shuanji);
        rb_ruangaoji = (RadioButton) findViewById(R.id.rb_ruangaoji);
        rb_koufuji = (RadioButton) findViewById(R.id.rb_koufuji);
        rb_waiyongji = (RadioButton) findViewById(R.id.rb_waiyongji);
        rb_zhongyaotiqu = (RadioButton) findViewById(R.id.rb_zhongyaotiqu);
        rb_qitafanwei = (RadioButton) findViewById(R.id.rb_qitafanwei);
        et_qitafanwei = (EditText) findViewById(R.id.et_qitafanwei);

        rg_jianchafanwei.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Buttons are compared by id in a chain; an id that matches none, such as -1 when
                // the group is cleared, leaves jianchafanwei unchanged.
                if (rb_pianji.getId() == checkedId) {
                    jianchafanwei = "1";
                    et_qitafanwei.setVisibility(View.GONE);
                    // On submit, the text of et_qitafanwei is only sent while "11" is chosen, so
                    // text typed before the field was hidden is dropped.
                    qitafanweiStr = "";
                } else if (rb_jiaonangji.getId() == checkedId) {
                    jianchafanwei = "2";
                    et_qitafanwei.setVisibility(View.GONE);
                    qitafanweiStr = "";
                } else if (rb_keliji.getId() == checkedId) {
                    jianchafanwei = "3";
                    et_qitafanwei.setVisibility(View.GONE);
                    qitafanweiStr = "";
                } else if (rb_sanji.getId() == checkedId) {
                    jianchafanwei = "4";
                    et_qitafanwei.setVisibility(View.GONE);
                    qitafanweiStr = "";
                } else if (rb_wanji.getId() == checkedId) {
                    jianchafanwei = "5";
                    et_qitafanwei.setVisibility(View.GONE);
                    qitafanweiStr = "";
                } else if (rb_shuanji.getId() == checkedId) {
                    jianchafanwei = "6";
                    et_qitafanwei.setVisibility(View.GONE);
                    qitafanweiStr = "";
                } else if (rb_ruangaoji.getId() == checkedId) {
                    jianchafanwei = "7";
                    et_qitafanwei.setVisibility(View.GONE);
                    qitafanweiStr = "";
                } else if (rb_koufuji.getId() == checkedId) {
                    jianchafanwei = "8";
                    et_qitafanwei.setVisibility(View.GONE);
                    qitafanweiStr = "";
                } else if (rb_waiyongji.getId() == checkedId) {
                    jianchafanwei = "9";
                    et_qitafanwei.setVisibility(View.GONE);
                    qitafanweiStr = "";
                } else if (rb_zhongyaotiqu.getId() == checkedId) {
                    jianchafanwei = "10";
                    et_qitafanwei.setVisibility(View.GONE);
                    qitafanweiStr = "";
                } else if (rb_qitafanwei.getId() == checkedId) {
                    // qitafanweiStr is left as it is here; the submit click reads et_qitafanwei
                    // directly when the code is "11".
                    jianchafanwei = "11";
                    et_qitafanwei.setVisibility(View.VISIBLE);
                }
            }
        });

        et_other1 = (EditText) findViewById(R.id.et_other1);

        rg_checkzhongdian = (RadioGroup) findViewById(R.id.rg_checkzhongdian);
        rb_person = (RadioButton) findViewById(R.id.rb_person);
        rb_wuliaomanage = (RadioButton) findViewById(R.id.rb_wuliaomanage);
        rb_shengchanmanage = (RadioButton) findViewById(R.id.rb_shengchanmanage);
        rb_zhiliangcontrol = (RadioButton) findViewById(R.id.rb_zhiliangcontrol);
        rb_zhiliangensure = (RadioButton) findViewById(R.id.rb_zhiliangensure);
        cb_qita = (RadioButton) findViewById(R.id.cb_qita);
        // Unchecked before the group listener is attached, so this call causes no callback and
        // jianchahuanjie stays at its default.
        cb_qita.setChecked(false);

        rg_checkzhongdian.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Inspection-focus codes "1" to "5" hide et_other1, and "6" shows it. On submit
                // its text is sent only while the code is "6".
                switch (checkedId) {
                    case R.id.rb_person:
                        jianchahuanjie = "1";
                        et_other1.setVisibility(View.GONE);
                        qitahuanjieStr = "";
                        break;
                    case R.id.rb_wuliaomanage:
                        jianchahuanjie = "2";
                        et_other1.setVisibility(View.GONE);
                        qitahuanjieStr = "";
                        break;
                    case R.id.rb_shengchanmanage:
                        jianchahuanjie = "3";
                        et_other1.setVisibility(View.GONE);
                        qitahuanjieStr = "";
                        break;
                    case R.id.rb_zhiliangcontrol:
                        jianchahuanjie = "4";
                        et_other1.setVisibility(View.GONE);
                        qitahuanjieStr = "";
                        break;
                    case R.id.rb_zhiliangensure:
                        jianchahuanjie = "5";
                        et_other1.setVisibility(View.GONE);
                        qitahuanjieStr = "";
                        break;
                    case R.id.cb_qita:
                        jianchahuanjie = "6";
                        et_other1.setVisibility(View.VISIBLE);
                        break;

                    default:
                        break;
                }

            }
        });


        rg_checkfangshi = (RadioGroup) findViewById(R.id.rg_checkfangshi);
        rb_notificationcheck = (RadioButton) findViewById(R.id.rb_notificationcheck);
        rb_notnotificationcheck = (RadioButton) findViewById(R.id.rb_notnotificationcheck);


        rg_checkfangshi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Two independent checks with no free-text field; any other id leaves
                // jianchafangshi as it was.
                if (rb_notificationcheck.getId() == checkedId) {
                    jianchafangshi = "1";
                }
                if (rb_notnotificationcheck.getId() == checkedId) {
                    jianchafangshi = "2";
                }
            }
        });

        et_other2 = (EditText) findViewById(R.id.et_other2);
        rg_checkyiju = (RadioGroup) findViewById(R.id.rg_checkyiju);
        rb_yaopinmanage = (RadioButton) findViewById(R.id.rb_yaopinmanage);
        rb_yaopinfangfa = (RadioButton) findViewById(R.id.rb_yaopinfangfa);
        rb_yaopinfulu = (RadioButton) findViewById(R.id.rb_yaopinfulu);
        rb_qitayiju = (RadioButton) findViewById(R.id.rb_qitayiju);

        rg_checkyiju.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Inspection-basis codes "1" to "3" hide et_other2, and "4" shows it; et_other2's
                // text is submitted only under code "4".
                if (rb_yaopinmanage.getId() == checkedId) {
                    jianchayiju = "1";
                    et_other2.setVisibility(View.GONE);
                    qitayijuStr = "";
                }
                if (rb_yaopinfangfa.getId() == checkedId) {
                    jianchayiju = "2";
                    et_other2.setVisibility(View.GONE);
                    qitayijuStr = "";
                }
                if (rb_yaopinfulu.getId() == checkedId) {
                    jianchayiju = "3";
                    et_other2.setVisibility(View.GONE);
                    qitayijuStr = "";
                }
                if (rb_qitayiju.getId() == checkedId) {
                    jianchayiju = "4";
                    et_other2.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    private void qiyexinxikongjian() {
        // Binds the conformity group, the text fields, the defect-row button, the three date
        // buttons and the submit button, and wires their listeners.
        rg_pinggu = (RadioGroup) findViewById(R.id.rg_pinggu);
        rb_fuhe = (RadioButton) findViewById(R.id.rb_fuhe);
        rb_jibenfuhe = (RadioButton) findViewById(R.id.rb_jibenfuhe);
        rb_bufuhe = (RadioButton) findViewById(R.id.rb_bufuhe);

        rg_pinggu.setOnCheckedChangeListener(this);

        et_name = (EditText) findViewById(R.id.et_name);
        jiancharenyuanzhiwu_et = (EditText) findViewById(R.id.jiancharenyuanzhiwu_et);
        et_address = (EditText) findViewById(R.id.et_address);

        nigongsizai_et = (EditText) findViewById(R.id.nigongsizai_et);

        yanzhongquexian_et = (EditText) findViewById(R.id.yanzhongquexian_et);
        zhuyaoquexian_et = (EditText) findViewById(R.id.zhuyaoquexian_et);
        yibanquexian_et = (EditText) findViewById(R.id.yibanquexian_et);
        zhenggaishijian = (Button) findViewById(R.id.zhenggaishijian);
        zhenggaishijian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens on the shared calendar's current date; the picked date is formatted by
                // updateLabel3 into zhenggaishijianStr.
                new DatePickerDialog(PuTongZhiJi_jianchajieguo_Activity.this, correctionDateListener, dateAndTime
                        .get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH),
                        dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        jianduyijian_et = (EditText) findViewById(R.id.jianduyijian_et);

        et_checkjigou = (EditText) findViewById(R.id.et_checkjigou);
        // This text is overwritten right away by Qiyexinxifuzhi, which onCreate calls next.
        et_checkjigou.setText(PuTongZhiJi_const.departmentname);

        tianjia_ll = (LinearLayout) findViewById(R.id.tianjia_ll);
        qitaxuyaoshuomingdewenti_et = (EditText) findViewById(R.id.qitaxuyaoshuomingdewenti_et);
        bufuhe_bt = (Button) findViewById(R.id.bufuhe_bt);
        bufuhe_bt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Each click inflates a new, independent row; the row is not attached here, so
                // addView below decides where it goes.
                View convertView = LayoutInflater.from(PuTongZhiJi_jianchajieguo_Activity.this).inflate(
                        R.layout.bufuhexiang_yiliaojigou, null);
                xuhao_tv = (TextView) convertView.findViewById(R.id.xuhao_tv);
                // These fields always point at the newest row only; the submit click goes through
                // views, so earlier rows are still collected.
                quexianmiaoshu_tv = (EditText) convertView.findViewById(R.id.quexianmiaoshu_tv);

                /* 序号按已添加的条数从1开始编号 */
                xuhao_tv.setText(String.valueOf(tianjia_ll.getChildCount() + 1));
                // add到tianjia_ll的尾部
                tianjia_ll.addView(convertView);
                // Kept in step with tianjia_ll so the submit click can read back every row in the
                // order added.
                views.add(convertView);
            }
        });


        shijian1 = (Button) findViewById(R.id.shijian1);
        shijian2 = (Button) findViewById(R.id.shijian2);

        shijian1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DatePickerDialog(PuTongZhiJi_jianchajieguo_Activity.this, startDateListener, dateAndTime
                        .get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH),
                        dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        shijian2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DatePickerDialog(PuTongZhiJi_jianchajieguo_Activity.this, endDateListener, dateAndTime
                        .get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH),
                        dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        btn_tijiao = (Button) findViewById(R.id.btn_tijiao);
        btn_tijiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starting a fresh list means text edited after an earlier failed submit is picked
                // up again, and rows are not doubled.
                arrrightContent = new ArrayList<>();
                if (views.size() > 0) {
                    for (int i = 0; i < views.size(); i++) {
                        TextView bianhao = (TextView) views.get(i).findViewById(R.id.xuhao_tv);
                        // Each row's number and defect text become one singlequexianItem; with no
                        // rows added the list stays empty and is still sent.
                        TextView describe = (TextView) views.get(i).findViewById(R.id.quexianmiaoshu_tv);
                        singlequexianItem sci = new singlequexianItem();
                        sci.quexian = describe.getText().toString();
                        sci.xuhao = bianhao.getText().toString();
                        arrrightContent.add(sci);
                    }
                }


                single_putongzhiji_data putongdataData = new single_putongzhiji_data();
                // The three "qita" texts below are sent only when their group holds its "other"
                // code; otherwise an empty string is sent even if the hidden field has text.
                putongdataData.unit_name = putongqiyexinxi.unit_name;
                putongdataData.unit_address = putongqiyexinxi.unit_address;
                putongdataData.checker_unite = et_checkjigou.getText().toString();

                putongdataData.jianchafanwei = jianchafanwei;
                // For example, jianchafanwei "11" with "注射剂" typed sends both values, while "3"
                // sends "3" and an empty string.
                putongdataData.jianchafanweiqita = "11".equals(jianchafanwei) ? et_qitafanwei.getText().toString() : "";

                putongdataData.jianchahuanjieqita = "6".equals(jianchahuanjie) ? et_other1.getText().toString() : "";
                putongdataData.jianchayijuqita = "4".equals(jianchayiju) ? et_other2.getText().toString() : "";
                putongdataData.jianchahuanjie = jianchahuanjie;
                putongdataData.jianchafangshi = jianchafangshi;
                putongdataData.jianchayiju = jianchayiju;
                putongdataData.startdate = startDate;
                putongdataData.enddate = endDate;
                putongdataData.jiancharenyuanzhiwu = jiancharenyuanzhiwu_et.getText().toString();
                putongdataData.jianduyijian = jianduyijian_et.getText().toString();
                putongdataData.error1 = yanzhongquexian_et.getText().toString();
                putongdataData.error2 = zhuyaoquexian_et.getText().toString();
                putongdataData.error3 = yibanquexian_et.getText().toString();
                putongdataData.nigongsizai = nigongsizai_et.getText().toString();
                // These three dates are the strings kept by the pickers' updateLabel methods, so
                // an unpicked date is sent as an empty string.
                putongdataData.zhenggaishijian = zhenggaishijianStr;
                putongdataData.checksuggest = qitaxuyaoshuomingdewenti_et.getText().toString();
                Tijiaojianchajieguo(putongdataData);
            }
        });

    }

    public void Tijiaojianchajieguo(single_putongzhiji_data putongdatas) {
        // Becomes part of the result intent after a successful download; nothing in this class
        // sets it back to false.
        isbiluOK = true;
        // Disabled to stop a second submit while one is in flight; jieguoHandler or the download
        // error branch turns it back on when something fails.
        btn_tijiao.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        showProgressDialog("正在打印数据", "请稍等.......");
        setputongzhiji_data data = new setputongzhiji_data();
        data.dataHandler = jieguoHandler;
        data.putongzhiji = putongdatas;
        // The table index, conformity code, submit id and document name go along with the form
        // data so the reply document matches this form.
        data.tableindex = "23";
        data.fuhe = fuhe;
        data.submitid = submitID;
        data.docname = docname;
        data.quexianxiangmu = arrrightContent;
        // Returns immediately; the outcome comes back on jieguoHandler, which then starts
        // readdownload.
        data.RunDataAsync();

    }



    public void readdownload(String path, File saveDir) {
        doc_url = path;
        // Network I/O must stay off the UI thread, so the download runs on its own thread and
        // reports back only through handler messages.
        new Thread(new Runnable() {// 开启线程下载
            @Override
            public void run() {

                try {
                    // The document URL comes from doc_url, the copy just stored for this thread.
                    downer = new FileDownloader(PuTongZhiJi_jianchajieguo_Activity.this, doc_url, saveDir, 1); // 初始化下载类
                    int len = downer.getFileSize();//获取文件大小
                    Message msg = new Message();
                    msg.what = 2;
                    msg.getData().putInt("size", len);
                    // The size goes out before download starts, so handler sets the progress
                    // maximum before any progress value arrives.
                    handler.sendMessage(msg);//发个消息，告知文件大小
                    // Each callback posts the running byte count as message 3, and handler opens
                    // the file once the count equals the total.
                    downer.download(new DownloadProgressListener() {
                        @Override
                        public void onDownloadSize(int size) {//回调函数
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
}
