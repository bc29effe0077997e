/*
 * Shows the result page of a routine catering inspection, filled from values held in
 * CanYinFuWu_const, sends the record for printing, then downloads and opens the returned document.
 * onCreate finds the views, builds the notice texts, copies the unit data and sets the two result
 * radio groups from CanYinFuWu_const.panduan, leaving them disabled. A tap on tijiao gathers a
 * single_canyinfuwu_data and hands it to setcanyinfuwu_data, whose reply arrives in jieguoHandler.
 * On success readdownload fetches the file on a new thread and reports to handler by message codes
 * 2, 3 and -1. When the reported size reaches the progress bar's maximum, the file is opened, the
 * shared flag "biluOk" is saved and the activity finishes with result code 100.
 */
package com.renvora.jings.canyinfuwu;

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

/**日常检测检查结果页面
 */
public class CanYinFuWu_jianchajieguo_Activity extends AbstractCwdtActivity {

    /**
     * Found in qiyexinxikongjian; the five unit fields are filled by Qiyexinxifuzhi, and on submit
     * only shuomingkuang's text is read back from this group.
     */
    private EditText shuomingkuang;
    private EditText et_qiyeming;
    private EditText et_lianxiren;
    private EditText et_xukezheng;
    private EditText et_address;
    private EditText et_phonenumber;

    /**
     * Disabled while a print request or download runs and enabled again on each failure path (no
     * mounted storage, a failed reply, a download error), so one record is not sent twice at once.
     */
    private Button tijiao;

    /****
     * 单选框选择是否检查内容
     ********/
    private RadioGroup rg_checkneirong;
    private RadioButton rb_ok;
    private RadioButton rb_not;
    /**
     * Starts as "否" and changes only when the user picks rb_ok or rb_not, so an untouched group
     * submits "否".
     */
    private String check_reply = "否";//是否检查内容

    /****
     * 单选框显示检查结果
     ********/
    private RadioGroup jc_jieguo;
    private RadioButton rb_fuhe;
    private RadioButton rb_jibenfuhe;
    private RadioButton rb_bufuhe;
    private RadioGroup cl_jieguo;
    private RadioButton rb_tongguo;
    private RadioButton rb_zhenggai;
    private RadioButton rb_tingzhi;

    /**
     * Flags sent with the record, each "1" or "0": result_1 to result_3 follow rb_fuhe,
     * rb_jibenfuhe and rb_bufuhe, and result_4 to result_6 follow rb_tongguo, rb_zhenggai and
     * rb_tingzhi. They stay empty unless panduan is 0, 1 or 2.
     */
    private String result_1 = "";
    private String result_2 = "";
    private String result_3 = "";
    private String result_4 = "";
    private String result_5 = "";
    private String result_6 = "";
    /**
     * Fixed once in qiyexinxikongjian when the page is created, then shown in the notice and sent
     * with the record.
     */
    private String year = "";
    private String month = "";
    private String day = "";

    private TextView tv_neirong;
    private TextView tv_neirong1;

    private TextView  resultView;
    private ProgressBar progressBar;
    private EditText check_times;
    private EditText check_score;

    /**
     * Replaced in onCreate by CanYinFuWu_const.qiyexinxi; the submit listener reads this field at
     * click time, so it sees the replaced value.
     */
    private singleAddCheckUnits qiyexinxi=new singleAddCheckUnits();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.richangjiandujianchajieguojilubiao);
        this.PrepareComponents();
        this.SetAppTitle("检查结果");
        // Must run before Qiyexinxifuzhi, which writes into the edit texts found here; it also
        // registers the submit listener, which reads qiyexinxi only when tapped, so assigning
        // qiyexinxi afterwards is enough.
        this.qiyexinxikongjian();

        qiyexinxi= CanYinFuWu_const.qiyexinxi;
        // Found before any download can start, since handler writes to both.
        progressBar =(ProgressBar) this.findViewById(R.id.downloadbar);
        resultView=(TextView)this.findViewById(R.id.resultView) ;

        Qiyexinxifuzhi();
        danxuanxinxi();

        // The top-left button only closes the page; nothing is submitted.
        btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                CanYinFuWu_jianchajieguo_Activity.this.finish();
            }
        });

    }

    /**
     * et_xukezheng receives unit_phone_num and et_phonenumber receives unit_reg_code. The submit
     * step reads the same qiyexinxi fields, not these views, so edits made here are not sent.
     */
    private void Qiyexinxifuzhi() {
        et_qiyeming.setText(qiyexinxi.unit_name);
        et_lianxiren.setText(qiyexinxi.unit_corperator);
        et_xukezheng.setText(qiyexinxi.unit_phone_num);
        et_address.setText(qiyexinxi.unit_address);
        et_phonenumber.setText(qiyexinxi.unit_reg_code);

    }

    private void danxuanxinxi() {
        rg_checkneirong=(RadioGroup) this.findViewById(R.id.rg_checkneirong);
        rb_ok=(RadioButton) this.findViewById(R.id.rb_ok);
        rb_not=(RadioButton) this.findViewById(R.id.rb_not);

        jc_jieguo=(RadioGroup) this.findViewById(R.id.jc_jieguo);
        rb_fuhe=(RadioButton) this.findViewById(R.id.rb_fuhe);
        rb_jibenfuhe=(RadioButton) this.findViewById(R.id.rb_jibenfuhe);
        rb_bufuhe=(RadioButton) this.findViewById(R.id.rb_bufuhe);

        cl_jieguo=(RadioGroup) this.findViewById(R.id.cl_jieguo);
        rb_tongguo=(RadioButton) this.findViewById(R.id.rb_tongguo);
        rb_zhenggai=(RadioButton) this.findViewById(R.id.rb_zhenggai);
        rb_tingzhi=(RadioButton) this.findViewById(R.id.rb_tingzhi);

        // One value picks both results: 0 ticks rb_fuhe and rb_tongguo, 1 ticks rb_jibenfuhe and
        // rb_zhenggai, 2 ticks rb_bufuhe and rb_tingzhi. Any other value leaves all six flags
        // empty and nothing ticked, so a submit tap then stops at the first toast.
        switch(CanYinFuWu_const.panduan){
            case 0:
                result_1="1";
                result_2="0";
                result_3="0";

                result_4="1";
                result_5="0";
                result_6="0";

                rb_fuhe.setChecked(true);
                rb_tongguo.setChecked(true);


                break;

            case 1:
                result_1="0";
                result_2="1";
                result_3="0";

                result_4="0";
                result_5="1";
                result_6="0";

                rb_jibenfuhe.setChecked(true);
                rb_zhenggai.setChecked(true);


                break;

            case 2:

                result_1="0";
                result_2="0";
                result_3="1";

                result_4="0";
                result_5="0";
                result_6="1";

                rb_bufuhe.setChecked(true);
                rb_tingzhi.setChecked(true);


                break;

        }


        // Disabling comes after the ticks are set, so the user cannot change the results and they
        // follow panduan alone.
        disableRadioGroup(jc_jieguo);
        disableRadioGroup(cl_jieguo);

        // Only this group stays editable; its choice is kept in check_reply and read when tijiao
        // is tapped.
        rg_checkneirong.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup arg0, int checkId) {

                if (rb_ok.getId() == checkId) {

                    check_reply="是";

                } else if (rb_not.getId() == checkId) {

                    check_reply="否";
                }
            }
        });

    }
    // 禁用RadioGroup中的所有子控件
    public void disableRadioGroup(RadioGroup testRadioGroup) {
        // Disables each direct child but not the group itself; children nested deeper are not
        // visited.
        for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
            testRadioGroup.getChildAt(i).setEnabled(false); // 参数设置为false时禁用，为true时启用
        }
    }


    private void qiyexinxikongjian() {
        // month uses the pattern "MM", giving "03" for March, while day comes from Calendar as a
        // plain number, giving "7" for the seventh, so only the month is padded.
        SimpleDateFormat formatter = new SimpleDateFormat("MM");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        month= formatter.format(curDate); // 当前月份

        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy");
        year= formatter1.format(curDate); // 当前年份

        Calendar c = Calendar.getInstance();
        day=c.get(Calendar.DAY_OF_MONTH)+"";

        shuomingkuang=(EditText) this.findViewById(R.id.shuomingkuang);
        et_qiyeming=(EditText) this.findViewById(R.id.et_qiyeming);
        et_lianxiren=(EditText) this.findViewById(R.id.et_lianxiren);
        et_xukezheng=(EditText) this.findViewById(R.id.et_xukezheng);
        et_address=(EditText) this.findViewById(R.id.et_address);
        et_phonenumber=(EditText) this.findViewById(R.id.et_phonenumber);

        check_times=(EditText) this.findViewById(R.id.et_check_times);
        check_score=(EditText) this.findViewById(R.id.et_check_score);

        tv_neirong=(TextView) this.findViewById(R.id.tv_neirong);
        tv_neirong1=(TextView) this.findViewById(R.id.tv_neirong1);

        // Html.fromHtml treats the \n as plain whitespace, so this paragraph stays one block; the
        // leading &nbsp; entities indent its first line.
        Spanned text = Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;我们是监督人员<font color=#08ABF7><b>"+
                CanYinFuWu_const.jianguanren1_name+"、"+CanYinFuWu_const.jianguanren2_name+
                "</b></font>我们依法对你（单位）进行日常监督检查，请予配合\n" +
                "依照法律规定，监督检查人员少于两人或者所出示的执法证件与其身份不符的，你（单位）有权拒绝检查；对于监督检查人员有下列情形之一的，你（单位）有权申请回避：（1）系当事人或当事人的近亲属；（2）与本人或本人近亲属有利害关系；（3）与当事人有其他关系，可能影响公正执法的。");
        tv_neirong.setText(text);

        // Only the <br/> tags break lines here; the date parts and the counts and item numbers
        // from CanYinFuWu_const are shown in bold blue.
        Spanned text1 = Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;示例单位检查人员 根据《中华人民共和国食品安全法》及其实施条例、《餐饮服务日常监督检查管理办法》的规定，于<font color=#08ABF7><b>"+
                year+"年"+month+"月"+day+"日</b></font>对你单位进行了监督检查。" +
                "本次监督检查按照表开展，共检查了<font color=#08ABF7><b>（"+
                CanYinFuWu_const.gongjianchaxinggeshu+"）</b></font>项内容；其中：<br/>" +
                "违反重点项<font color=#08ABF7><b>（ "+CanYinFuWu_const.zhongdianxianggeshu+"）</b></font>项，" +
                "项目序号分别是 "+"<font color=#08ABF7><b>"+
                "（"+CanYinFuWu_const.zhongdianxiangxuhao+"）</b></font>" +
                ";<br/>" +
                "违反一般项<font color=#08ABF7><b>（ "+CanYinFuWu_const.putongxianggeshu+"）</b></font> 项，" +
                "项目序号分别 "+"<font color=#08ABF7><b>"+
                "（"+CanYinFuWu_const.putongxiangxuhao+" ）</b></font>。");
        tv_neirong1.setText(text1);

        // This id comes from com.renvora.yxplatform.R, not the app's own R, so the layout must define
        // tijiao under that package's id.
        tijiao=(Button) this.findViewById(com.renvora.yxplatform.R.id.tijiao);
        tijiao.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                single_canyinfuwu_data canyindata=new single_canyinfuwu_data();

                // Unit fields come from qiyexinxi, not the edit texts: unit_phone_num takes
                // unit_reg_code and number takes unit_phone_num, matching what et_phonenumber and
                // et_xukezheng show.
                canyindata.unit_name=qiyexinxi.unit_name;
                canyindata.unit_corperator=qiyexinxi.unit_corperator;
                canyindata.unit_phone_num=qiyexinxi.unit_reg_code;
                canyindata.unit_address=qiyexinxi.unit_address;
                canyindata.number=qiyexinxi.unit_phone_num;

                canyindata.a_key=CanYinFuWu_const.zhongdianxianggeshu;
                canyindata.a_key_iteam=CanYinFuWu_const.zhongdianxiangxuhao;
                canyindata.b_key=CanYinFuWu_const.putongxianggeshu;
                canyindata.b_key_iteam=CanYinFuWu_const.putongxiangxuhao;
                canyindata.check_iteam=CanYinFuWu_const.gongjianchaxinggeshu;
                canyindata.check_reply=check_reply;
                // check_score comes from CanYinFuWu_const.dengji, while check_times is read from
                // its edit text at tap time.
                canyindata.check_score=CanYinFuWu_const.dengji;
                canyindata.check_times=check_times.getText().toString();
                canyindata.checker1=CanYinFuWu_const.jianguanren1_name;
                canyindata.checker2=CanYinFuWu_const.jianguanren2_name;
                canyindata.checksuggest=shuomingkuang.getText().toString();
                canyindata.year=year;
                canyindata.month=month;
                canyindata.day=day;
                canyindata.result_1=result_1;
                canyindata.result_2=result_2;
                canyindata.result_3=result_3;
                canyindata.result_4=result_4;
                canyindata.result_5=result_5;
                canyindata.result_6=result_6;
                // The task id is read from shared data under "submitID" and cast to String.
                canyindata.task_id=(String) GlobalData.getSharedData(getApplicationContext(), "submitID");

               // Checking result_1 and result_4 is enough, since danxuanxinxi sets all three flags
               // of a group together; the record is already built, but nothing is sent when either
               // check fails.
               if ("".equals(result_1)) {
                    Toast.makeText(CanYinFuWu_jianchajieguo_Activity.this, "请勾选检查结果项", Toast.LENGTH_LONG).show();
                } else if ("".equals(result_4)) {
                    Toast.makeText(CanYinFuWu_jianchajieguo_Activity.this, "请勾选处理结果项", Toast.LENGTH_LONG).show();
                } else {
                    Tijiaojianchajieguo(canyindata);
                }
            }
        });

    }

    public void Tijiaojianchajieguo(single_canyinfuwu_data canyindatas){
        // Sent later as the "biluok" extra when the activity finishes.
        isbiluOK = true;
        // Stays disabled until a failure is reported or the activity finishes.
        tijiao.setEnabled(false);
        showProgressDialog("正在打印数据", "请稍等.......");
        setcanyinfuwu_data data = new setcanyinfuwu_data();
        // The reply is posted to jieguoHandler, which reads msg.arg1 as the status and, on 0,
        // msg.obj as the document URL.
        data.dataHandler = jieguoHandler;
        data.canyinfuwu = canyindatas;
        data.RunDataAsync();
    }

    @SuppressLint("HandlerLeak")
    private Handler jieguoHandler = new Handler() {
        public void handleMessage(Message msg) {
            // The progress dialog is closed on every reply before the status is checked.
            if (progressDialog != null) progressDialog.dismiss();
            switch (msg.arg1) {
                case 0: {//ok
                    docurl=(String) msg.obj;
                    // The document is saved to external storage, so without mounted media nothing
                    // is downloaded, a toast is shown and the button is enabled again.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        // Downloads into the root of external storage; progress and errors come
                        // back through handler, not this handler.
                        readdownload(docurl,Environment.getExternalStorageDirectory());
                    } else {
                        tijiao.setEnabled(true);
                        Toast.makeText(CanYinFuWu_jianchajieguo_Activity.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                    }
                }
                break;
                default:
                    // The button is enabled again after a failure, so the user can try again.
                    tijiao.setEnabled(true);
                    Toast.makeText(CanYinFuWu_jianchajieguo_Activity.this, "打印失败，请稍后重试！", Toast.LENGTH_LONG).show();
                    break;
            }


        }
    };
    private FileDownloader downer;
    private boolean isbiluOK=false;
    private String docurl = "";
    private String doc_url = "";
    public void readdownload( String path, final File saveDir)
    {
        // Stored in a field because the Runnable below reads doc_url rather than the parameter.
        doc_url = path;
        // FileDownloader work runs on a new thread, and every outcome returns to the main thread
        // through handler as a Message.
        new Thread(new Runnable() {
            @Override
            public void run()
            {
                try{// 实例化FileDownloader对象
                    downer = new FileDownloader(CanYinFuWu_jianchajieguo_Activity.this, doc_url, saveDir, 1);
                    // 获取文件的大小
                    int len=downer.getFileSize();
                    // Code 2 carries the total size and is sent before download starts; messages
                    // to one Handler are handled in order, so the maximum is set before any code 3
                    // arrives.
                    Message msg=new Message();
                    msg.what=2;
                    msg.getData().putInt("size", len);
                    handler.sendMessage(msg);
                    downer.download(new DownloadProgressListener()
                    {
                        @Override
                        public void onDownloadSize(int size)
                        {
                            // Code 3 carries the size reported by the listener; handler opens the
                            // file once it equals the total.
                            Message msg = new Message();
                            msg.what = 3;
                            msg.getData().putInt("size", size);
                            handler.sendMessage(msg);
                        }
                    });
                }catch(Exception e){
                    // Any exception, from the constructor, getFileSize or download, becomes code
                    // -1 with a fixed error text.
                    Message msg = new Message();
                    msg.what = -1;
                    msg.getData().putString("error", "读取文件失败");
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }
    // 根据下载进度更新进度条和百分比，下载完成后打开文件
    private Handler handler = new Handler() {

        public void handleMessage(Message msg)
        {
            if (!Thread.currentThread().isInterrupted()) // 如果该线程没有被打断
            {
                switch (msg.what)
                {
                    case 1: // 更新下载进度
                        int size = msg.getData().getInt("size");
                        progressBar.setProgress(size); // 进度条设置已经下载进度
                        float num = (float) size
                                / (float) progressBar.getMax();
                        int result = (int) (num * 100); // 计算当前下载的百分比
                        resultView.setText(result + "%");
                        if (progressBar.getMax() == size) // 判断原文件的大小是否等于当前已经下载的大小
                        {
                            Toast.makeText(CanYinFuWu_jianchajieguo_Activity.this,
                                    "文件下载完成",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;
                    case -1: // 输出异常
                        String error = msg.getData().getString("error");
                        // Re-enables submission so the user can retry after a failed download.
                        tijiao.setEnabled(true);
                        Toast.makeText(CanYinFuWu_jianchajieguo_Activity.this, error,
                                Toast.LENGTH_LONG).show(); // 提示错误信息
                        break;
                    case 2: // 设置文件大小
                        int len=msg.getData().getInt("size");
                        // Sets the maximum that code 3 compares against.
                        progressBar.setMax(len);
                        break;
                    case 3: // 更新下载进度，完成后打开文件
                        // The percentage is truncated: 512 of 2048 gives 0.25, shown as "25%";
                        // 2047 of 2048 gives "99%".
                        int size3 = msg.getData().getInt("size");
                        progressBar.setProgress(size3); // 进度条设置已经下载进度
                        float num3 = (float) size3
                                / (float) progressBar.getMax();
                        int result3 = (int) (num3 * 100); // 计算当前下载的百分比
                        resultView.setText(result3 + "%");
                        // The file is opened only when the reported size equals the maximum
                        // exactly.
                        if (progressBar.getMax() == size3) // 判断原文件的大小是否等于当前已经下载的大小
                        {
                            try {
                                isbiluOK = true;
                                // downer was assigned on the download thread before code 2 was
                                // sent, so it is set by the time this runs.
                                String pathurl = downer.getFile().getAbsolutePath();// 设置路径
                                OpenFiles openFile=new OpenFiles();
                                Intent intent = openFile.openFile(pathurl);
                                // The viewer is opened first, then the "biluOk" flag is saved and
                                // the result is returned. If no app can open the file, the catch
                                // below saves the flag and returns the result the same way.
                                startActivity(intent);
                                GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                                intent.putExtra("biluok", isbiluOK);
                                // The second setResult replaces the first, so the caller receives
                                // code 100 here, as in the catch branch.
                                setResult(RESULT_OK, intent);
                                setResult(100, intent);
                                finish();
                            } catch (ActivityNotFoundException e) {
                                GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                                Intent resultIntent = new Intent();
                                resultIntent.putExtra("biluok", isbiluOK);
                                setResult(100, resultIntent);
                                finish();
                            }
                        }
                        break;
                }
            }
            super.handleMessage(msg);
        }
    };
}
