/*
 * Shows the record form for one unit's inspection result and submits it for printing. onCreate
 * first finds the form views. It then copies the unit data from Jizhongshigongshui_const.qiyexinxi
 * into them and sets the result radio buttons from Jizhongshigongshui_const.panduan; the counts,
 * item numbers, grade and inspector names also come from that class's static fields. A tap on
 * submit builds a single_Jizhongshigongshui_data record and hands it to
 * setJizhongshigongshui_data, whose reply reaches jieguoHandler. On success the returned URL is
 * downloaded on a worker thread that reports size and progress through handler. Once the whole
 * file is present it is opened, "biluOk" is stored in GlobalData and the activity finishes with
 * result code 100.
 */
package com.renvora.jings.jizhongshigongshui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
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
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleAddCheckUnits;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 餐饮日常监督检查结果记录表
 *
 */
public class Jizhongshigongshui_jianchajieguo_Activity extends AbstractCwdtActivity {

    /**
     * Whatever the user types here is sent as check_times; the record's check_score comes from
     * Jizhongshigongshui_const.dengji instead.
     */
    private EditText check_times;
    private EditText check_score;
    private RadioButton rb_tongguo, rb_zhenggai, rb_tingzhi;
    private RadioButton rb_ok, rb_not;
    private RadioButton rb_fuhe, rb_jibenfuhe, rb_bufuhe;
    private TextView tv_neirong, tv_neirong1;
    private EditText et_qiyeming, et_lianxiren, et_xukezheng, et_address, et_phonenumber;
    private Button tijiao;
    private EditText shuomingkuang;
    private RadioGroup rg_checkneirong, jc_jieguo, cl_jieguo;
    /**
     * Holds "是" or "否" from rg_checkneirong and starts as "否", so the record carries "否" if the
     * user never picks rb_ok.
     */
    private String check_reply = "否";
    /**
     * Each result_ flag holds "1" or "0" after danxuanxinxi and stays "" only when panduan is not
     * 0, 1 or 2; the date strings are filled once by qiyexinxikongjian and reused for the intro
     * text and the record.
     */
    private String result_1 = "", result_2 = "", result_3 = "", result_4 = "", result_5 = "", result_6 = "", year = "", month = "", day = "";
    /**
     * Replaced in onCreate by the shared Jizhongshigongshui_const.qiyexinxi, so this instance only
     * covers the time before that assignment.
     */
    private singleAddCheckUnits qiyexinxi = new singleAddCheckUnits();

    /*** 文件下载 **/
    private FileDownloader downer;
    /**
     * docurl receives the URL from jieguoHandler and doc_url is the copy the download thread
     * reads; downer is set on that thread and read later by handler to locate the saved file.
     */
    private String docurl = "";
    private String doc_url = "";// 获得文件的URL地址
    private TextView resultView;
    private ProgressBar progressBar;
    /**
     * Set true on submit and again on completion, then returned to the caller as the "biluok"
     * extra.
     */
    private boolean isbiluOK = false;
    /*** 文件下载 **/


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.richangjiandujianchajieguojilubiao);
        PrepareComponents();
        this.SetAppTitle("检查结果");
        // Must run before Qiyexinxifuzhi, which writes into the EditTexts found here; the submit
        // listener reads qiyexinxi only when tapped, so assigning it on the next line is still in
        // time.
        qiyexinxikongjian();
        qiyexinxi = Jizhongshigongshui_const.qiyexinxi;
        // Both views must exist before any submit, because Tijiaojianchajieguo and handler use
        // them.
        progressBar = (ProgressBar) findViewById(R.id.downloadbar);
        resultView = (TextView) findViewById(R.id.resultView);
        Qiyexinxifuzhi();
        danxuanxinxi();
        // Closes without calling setResult, so the caller gets the default cancelled result.
        btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Jizhongshigongshui_jianchajieguo_Activity.this.finish();
            }
        });
    }

    /**
     * Copies the shared unit record into the five form fields; it needs both the views and
     * qiyexinxi set, which onCreate does before calling it.
     */
    private void Qiyexinxifuzhi() {
        et_qiyeming.setText(qiyexinxi.unit_name);//企业名称
        et_lianxiren.setText(qiyexinxi.unit_corperator);//法定代表人或负责人
        et_xukezheng.setText(qiyexinxi.unit_phone_num);//电话
        et_address.setText(qiyexinxi.unit_address);//地址
        et_phonenumber.setText(qiyexinxi.unit_reg_code);//注册码


    }

    /**
     * Finds the three radio groups, checks one button in the result group and one in the handling
     * group from panduan, then locks both groups so only the consultation question stays editable.
     */
    private void danxuanxinxi() {
        rg_checkneirong = (RadioGroup) findViewById(R.id.rg_checkneirong);
        rb_ok = (RadioButton) findViewById(R.id.rb_ok);
        rb_not = (RadioButton) findViewById(R.id.rb_not);
        jc_jieguo = (RadioGroup) findViewById(R.id.jc_jieguo);
        rb_fuhe = (RadioButton) findViewById(R.id.rb_fuhe);
        rb_jibenfuhe = (RadioButton) findViewById(R.id.rb_jibenfuhe);
        rb_bufuhe = (RadioButton) findViewById(R.id.rb_bufuhe);
        cl_jieguo = (RadioGroup) findViewById(R.id.cl_jieguo);
        rb_tongguo = (RadioButton) findViewById(R.id.rb_tongguo);
        rb_zhenggai = (RadioButton) findViewById(R.id.rb_zhenggai);
        rb_tingzhi = (RadioButton) findViewById(R.id.rb_tingzhi);

        // 0 checks 符合/通过, 1 checks 基本符合/整改, 2 checks 不符合/停止; each case sets one of result_1..3 and
        // one of result_4..6 to "1". Any other value checks nothing and leaves all six flags "",
        // which the submit listener turns into a prompt.
        switch (Jizhongshigongshui_const.panduan) {
            case 0:
                result_1 = "1"; //符合标准
                result_2 = "0"; //基本符合标准
                result_3 = "0"; //不符合标准
                result_4 = "1"; //通过
                result_5 = "0"; //整改
                result_6 = "0"; //停止
                rb_fuhe.setChecked(true);
                rb_tongguo.setChecked(true);

                break;

            case 1:
                result_1 = "0"; //符合标准
                result_2 = "1"; //基本符合标准
                result_3 = "0"; //不符合标准
                result_4 = "0"; //通过
                result_5 = "1"; //整改
                result_6 = "0"; //停止
                rb_jibenfuhe.setChecked(true);
                rb_zhenggai.setChecked(true);

                break;

            case 2:
                result_1 = "0"; //符合标准
                result_2 = "0"; //基本符合标准
                result_3 = "1"; //不符合标准
                result_4 = "0"; //通过
                result_5 = "0"; //整改
                result_6 = "1"; //停止
                rb_bufuhe.setChecked(true);
                rb_tingzhi.setChecked(true);

                break;

        }

        // Locking both groups means the results can only come from panduan, never from a tap.
        disableRadioGroup(jc_jieguo);
        disableRadioGroup(cl_jieguo);
        rg_checkneirong.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Only rb_ok yields "是" and only rb_not yields "否"; any other id leaves
                // check_reply unchanged.
                if (rb_ok.getId() == checkedId) {
                    check_reply = "是";
                    rb_not.setChecked(false);
                } else if (rb_not.getId() == checkedId) {
                    check_reply = "否";
                }

            }


        });
    }

    /**
     * Disables each direct child; the group itself stays enabled and views nested deeper than one
     * level are not visited.
     */
    public void disableRadioGroup(RadioGroup testRadioGroup) {
        for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
            testRadioGroup.getChildAt(i).setEnabled(false);
        }
    }

    private void qiyexinxikongjian() {

        // "MM" pads the month (March gives "03") while day comes from Calendar unpadded (the 3rd
        // gives "3"); the two values are read from the clock at slightly different moments.
        SimpleDateFormat formatter = new SimpleDateFormat("MM");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        month = formatter.format(curDate);

        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy");
        year = formatter1.format(curDate);

        Calendar c = Calendar.getInstance();
        day = c.get(Calendar.DAY_OF_MONTH) + "";

        // Views found here are used later by Qiyexinxifuzhi and by the submit listener.
        shuomingkuang = (EditText) findViewById(R.id.shuomingkuang);
        et_qiyeming = (EditText) findViewById(R.id.et_qiyeming);
        et_lianxiren = (EditText) findViewById(R.id.et_lianxiren);
        et_xukezheng = (EditText) findViewById(R.id.et_xukezheng);
        et_address = (EditText) findViewById(R.id.et_address);
        et_phonenumber = (EditText) findViewById(R.id.et_phonenumber);
        check_times = (EditText) findViewById(R.id.et_check_times);
        check_score = (EditText) findViewById(R.id.et_check_score);
        tv_neirong = (TextView) findViewById(R.id.tv_neirong);
        tv_neirong1 = (TextView) findViewById(R.id.tv_neirong1);
        // The inspector names are shown bold and coloured; the "\n" in this HTML is treated as
        // whitespace, not a line break.
        Spanned text = Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;我们是监督人员<font color=#08ABF7><b>" + Jizhongshigongshui_const.jianguanren1_name + "、" + Jizhongshigongshui_const.jianguanren2_name + "</b></font>我们依法对你（单位）进行日常监督检查，请予配合\n" +
                "依照法律规定，监督检查人员少于两人或者所出示的执法证件与其身份不符的，你（单位）有权拒绝检查；对于监督检查人员有下列情形之一的，你（单位）有权申请回避：（1）系当事人或当事人的近亲属；（2）与本人或本人近亲属有利害关系；（3）与当事人有其他关系，可能影响公正执法的。");

        tv_neirong.setText(text);
        // Fills in the date, the total item count and the key and general violation counts with
        // their item numbers; <br/> gives the visible line breaks.
        Spanned text1 = Html.fromHtml(
                "&nbsp;&nbsp;&nbsp;&nbsp;示例单位检查人员 根据《中华人民共和国食品安全法》及其实施条例、《餐饮服务日常" +
                        "监督检查管理办法》的规定，于<font color=#08ABF7><b>" + year + "年" + month + "月" + day + "日</b></font>对你" +
                        "单位进行了监督检查。本次监督检查按照表开展，共检查了<font color=#08ABF7><b>（" + Jizhongshigongshui_const.gongjianchaxinggeshu + "）</b></font>项内容；其中：<br/>违反重点项" +
                        "<font color=#08ABF7><b>（ " + Jizhongshigongshui_const.zhongdianxianggeshu + "）</b></font>项，项目" +
                        "序号分别是 <font color=#08ABF7><b>（" + Jizhongshigongshui_const.zhongdianxiangxuhao + "）</b></font>;<br/>违反一般项<font color=#08ABF7><b>（ " + Jizhongshigongshui_const.putongxianggeshu + "）</b></font>" +
                        " 项，项目序号分别 <font color=#08ABF7><b>（" + Jizhongshigongshui_const.putongxiangxuhao + " ）</b></font>。");

        tv_neirong1.setText(text1);
        // This id is taken from a different R class than the layout.
        tijiao = (Button) findViewById(com.renvora.yxplatform.R.id.tijiao);
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is built before validation, so a failed check simply discards it.
                single_Jizhongshigongshui_data shipindata = new single_Jizhongshigongshui_data();

                shipindata.unit_name = qiyexinxi.unit_name;
                shipindata.unit_corperator = qiyexinxi.unit_corperator;
                shipindata.unit_phone_num = qiyexinxi.unit_reg_code;
                shipindata.unit_address = qiyexinxi.unit_address;
                shipindata.number = qiyexinxi.unit_phone_num;
                shipindata.a_key = Jizhongshigongshui_const.zhongdianxianggeshu;
                shipindata.a_key_iteam = Jizhongshigongshui_const.zhongdianxiangxuhao;
                shipindata.b_key = Jizhongshigongshui_const.putongxianggeshu;
                shipindata.b_key_iteam = Jizhongshigongshui_const.putongxiangxuhao;
                shipindata.check_iteam = Jizhongshigongshui_const.gongjianchaxinggeshu;
                shipindata.check_reply = check_reply;
                shipindata.check_score = Jizhongshigongshui_const.dengji;
                shipindata.check_times = check_times.getText().toString();
                shipindata.checker1 = Jizhongshigongshui_const.jianguanren1_name;
                shipindata.checker2 = Jizhongshigongshui_const.jianguanren2_name;
                shipindata.checksuggest = shuomingkuang.getText().toString();
                shipindata.year = year;
                shipindata.month = month;
                shipindata.day = day;
                shipindata.result_1 = result_1;
                shipindata.result_2 = result_2;
                shipindata.result_3 = result_3;
                shipindata.result_4 = result_4;
                shipindata.result_5 = result_5;
                shipindata.result_6 = result_6;
                // The task id is read from GlobalData shared data under "submitID" and cast to
                // String.
                shipindata.task_id = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
                // Both flags are set in the same switch case, so they are empty together and only
                // the first prompt can appear.
                if ("".equals(result_1)) {
                    Toast.makeText(Jizhongshigongshui_jianchajieguo_Activity.this, "请勾选检查结果项", Toast.LENGTH_LONG).show();
                } else if ("".equals(result_4)) {
                    Toast.makeText(Jizhongshigongshui_jianchajieguo_Activity.this, "请勾选处理结果项", Toast.LENGTH_LONG).show();
                } else {
                    Tijiaojianchajieguo(shipindata);
                }

            }
        });

    }

    /**
     * Starts the print request: marks isbiluOK, shows the progress bar and a dialog, and runs
     * setJizhongshigongshui_data asynchronously with jieguoHandler as the reply target.
     */
    public void Tijiaojianchajieguo(single_Jizhongshigongshui_data shipindatas) {
        isbiluOK = true;
        // The button is disabled before the async request so a second tap cannot send the record
        // twice. The failure branch of jieguoHandler or a failed download turns it back on.
        tijiao.setEnabled(false);//设置提交按钮不可操作
        progressBar.setVisibility(View.VISIBLE);
        this.showProgressDialog("正在打印数据", "请稍等.......");
        setJizhongshigongshui_data data = new setJizhongshigongshui_data();
        data.dataHandler = jieguoHandler;
        data.shipinxiaoshou = shipindatas;
        data.RunDataAsync();
    }

    @SuppressLint("HandlerLeak")
    private Handler jieguoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 关闭进度框
            if (progressDialog != null) progressDialog.dismiss();
            switch (msg.arg1) {
                case 0: {// 正确返回
                    // 执行下载
                    docurl = (String) msg.obj;
                    // The file is saved to external storage, so the download starts only when that
                    // storage is mounted. Otherwise the submit button is turned back on after a
                    // successful print.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        readdownload(docurl, Environment.getExternalStorageDirectory());
                    } else {
                        tijiao.setEnabled(true);
                        Toast.makeText(Jizhongshigongshui_jianchajieguo_Activity.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                    }
                    break;
                }

                // Re-enabling submit lets the user retry after a failed print.
                default: {
                    tijiao.setEnabled(true);
                    Toast.makeText(Jizhongshigongshui_jianchajieguo_Activity.this, "打印失败，请稍后重试！", Toast.LENGTH_LONG).show();
                    break;
                }

            }
        }
    };

    /**
     * Downloads path into saveDir on a new thread and reports only through handler: what 2 carries
     * the total size, 3 the bytes so far and -1 an error text.
     */
    public void readdownload(String path, final File saveDir) {
        doc_url = path;
        new Thread(new Runnable() {
            public void run() {
                try {
                    // 实例化一个文件下载器
                    downer = new FileDownloader(Jizhongshigongshui_jianchajieguo_Activity.this, doc_url, saveDir, 1);
                    // The total size is queued before any progress message, so handler sets the
                    // bar's maximum first.
                    int size = downer.getFileSize();// 获取文件的长度
                    Message msg = new Message();
                    msg.what = 2;
                    msg.getData().putInt("size", size);
                    handler.sendMessage(msg);
                    // 下载文件
                    downer.download(new DownloadProgressListener() {

                        public void onDownloadSize(int size) {
                            Message msg = new Message();
                            msg.what = 3;
                            msg.getData().putInt("size", size);
                            handler.sendMessage(msg);

                        }
                    });
                } catch (Exception e) {
                    // Any exception from creating, sizing or downloading ends here, and handler
                    // turns it into a toast.
                    Message msg = new Message();
                    msg.what = -1;
                    msg.getData().putString("error", "读取文件失败");
                    handler.sendMessage(msg);
                }
            }
        }).start();

    }


    /**
     * Created during construction of the activity on the main thread, so its messages run there
     * and may touch views.
     */
    private Handler handler = new Handler() {// 定义匿名Handler类，用于更新UI界面

        @Override
        public void handleMessage(Message msg) {
            // Checks the interrupt flag of the thread handling the message, which is the main
            // thread.
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 1: {// 更新已下载的文件长度
                        int size = msg.getData().getInt("size");
                        progressBar.setProgress(size);
                        // Example: size 512 with max 2048 gives 0.25 × 100 = 25, shown as "25%".
                        int result = (int) (((float) size / (float) progressBar.getMax()) * 100);
                        resultView.setText(result + "%");
                        if (progressBar.getMax() == size) {
                            // 下载完成
                            Toast.makeText(Jizhongshigongshui_jianchajieguo_Activity.this, "文件下载完成", Toast.LENGTH_LONG).show();
                        }
                        break;
                    }
                    case 2: {// 设置进度条的最大值
                        int len = msg.getData().getInt("size");
                        // Sets the bar's maximum, which cases 1 and 3 compare against to detect
                        // completion.
                        progressBar.setMax(len);
                        break;
                    }
                    case 3: {// 更新已下载的文件长度
                        int size = msg.getData().getInt("size");
                        progressBar.setProgress(size);
                        // Completion is detected only when the reported size equals the maximum
                        // set by case 2.
                        int result = (int) (((float) size / (float) progressBar.getMax()) * 100);
                        resultView.setText(result + "%");
                        if (progressBar.getMax() == size) {
                            // 下载完成
                            try {
                                isbiluOK = true;
                                // downer is the downloader the worker thread created, and getFile
                                // gives the saved file's location.
                                String pathurl = downer.getFile().getAbsolutePath();
                                new OpenFiles();
                                Intent start_intent = OpenFiles.openFile(pathurl);
                                startActivity(start_intent);
                                // The "biluOk" flag is stored after startActivity returns, or in
                                // the catch below when no app can open the file.
                                GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                                start_intent.putExtra("biluok", isbiluOK);
                                // The second setResult replaces the first, so the caller receives
                                // 100 with this intent and its biluok extra.
                                setResult(RESULT_OK, start_intent);
                                setResult(100, start_intent);
                                finish();
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(Jizhongshigongshui_jianchajieguo_Activity.this, "文件已下载，但没有可以打开该文件的应用", Toast.LENGTH_LONG).show();
                                GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                                Intent ri = new Intent();
                                ri.putExtra("biluok", isbiluOK);
                                setResult(100, ri);
                                finish();
                            }

                        }
                        break;
                    }
                    // Shows the error text from readdownload and re-enables submit so the user can
                    // try again.
                    case -1: {
                        String error = msg.getData().getString("error");
                        Toast.makeText(Jizhongshigongshui_jianchajieguo_Activity.this, error, Toast.LENGTH_LONG).show();
                        tijiao.setEnabled(true);
                    }
                }
            }
            super.handleMessage(msg);
        }
    };
}
