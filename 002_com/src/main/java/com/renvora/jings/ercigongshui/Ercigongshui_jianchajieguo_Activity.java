/*
 * Shows the final result screen of an inspection, fills it with the unit details and counts held
 * in Ercigongshui_const, and submits the record so that a document can be fetched and opened. The
 * result radio choices are fixed from Ercigongshui_const.panduan and then locked, so the user only
 * picks whether the check was accepted and edits the count and notes. Submitting disables the
 * button and hands a single_ercigongshui_data to setercigongshui_data, whose reply arrives on
 * jieguoHandler; a URL reply starts a background download whose progress messages go to handler.
 * When the download reaches its full size, the file is opened, the shared "biluOk" flag is set to
 * "true" and the activity finishes with result code 100.
 */
package com.renvora.jings.ercigongshui;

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

public class Ercigongshui_jianchajieguo_Activity extends AbstractCwdtActivity
{
    // 勾选的结果选项
    private RadioButton rb_fuhe;
    private RadioButton rb_jibenfuhe;
    private RadioButton rb_bufuhe;

    private RadioButton rb_tongguo;
    private RadioButton rb_zhenggai;
    private RadioButton rb_tingzhi;

    private RadioGroup jc_jieguo;  // 监察结果
    private RadioGroup cl_jieguo;  // 处理结果

    // 具体的结果数值
    private String result_1 = "";
    private String result_2 = "";
    private String result_3 = "";
    private String result_4 = "";
    private String result_5 = "";
    private String result_6 = "";

    // 是否接受检查
    private RadioButton rb_ok;
    private RadioButton rb_not;
    private RadioGroup rg_checkneirong;
    /**
     * Starts as "否", so a submit without touching rg_checkneirong reports that the check was not
     * accepted; the listener in danxuanxinxi switches it between "是" and "否".
     */
    private String check_reply = "否";

    private TextView tv_neirong;
    private TextView tv_neirong1;
    private String year = "";
    private String month = "";
    private String day = "";
    private Button tijiao;

    //整个界面的企业信息
    private EditText et_qiyeming;  //名称
    private EditText et_lianxiren; //联系人
    private EditText et_xukezheng; //许可证
    private EditText et_address; // 地址
    private EditText et_phonenumber; // 联系方式

    private EditText check_times;   // 检查次数
    private EditText check_score;
    private EditText shuomingkuang;

    /**
     * This placeholder is replaced in onCreate by Ercigongshui_const.qiyexinxi, which both the
     * header fields and the submit click read.
     */
    private singleAddCheckUnits qiyexinxi =new singleAddCheckUnits();
    private ProgressBar progressBar;
    /**
     * docurl keeps the URL delivered by jieguoHandler; readdownload copies its argument into
     * doc_url, the value the download thread reads.
     */
    private String docurl="";
    private TextView resultView;
    private FileDownloader downer;
    private String doc_url="";
    /**
     * Set to true when a submit starts and never set back to false in this class, so the "biluok"
     * extra returned on finish is true.
     */
    private boolean isbiluOK=false;

    /**
     * Receives the reply to the submit started by Tijiaojianchajieguo on the main thread; the
     * progress dialog opened there is closed first whatever the outcome.
     */
    @SuppressLint("HandlerLeak")
    private Handler jieguoHandler = new Handler( )
    {
        public void handleMessage(Message msg) {
            if(progressDialog!=null)
            {
                progressDialog.dismiss();
            }
            // arg1 0 means success, with the document URL as a String in obj; every other value is
            // treated as a failed print.
            switch(msg.arg1)
            {
                case 0:
                    docurl = (String) msg.obj;
                    // The document is saved under the external storage root, so without mounted
                    // storage no download is attempted and the user can submit again.
                    if (Environment.getExternalStorageState().equals(
                            android.os.Environment.MEDIA_MOUNTED))
                    {
                        readdownload(docurl, Environment.getExternalStorageDirectory());
                    } else
                    {
                        tijiao.setEnabled(true);
                        Toast.makeText(Ercigongshui_jianchajieguo_Activity.this, R.string.sdcarderror,
                                Toast.LENGTH_LONG).show();
                    }
                    break;
                // Re-enable the submit button so the user can retry; on success it stays disabled
                // unless the document cannot be stored or downloaded.
                default:
                    tijiao.setEnabled(true);
                    Toast.makeText(Ercigongshui_jianchajieguo_Activity.this, "打印失败，请稍后重试！",
                            Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };

    /**
     * Receives progress messages from the download thread in readdownload: what 2 carries the
     * total size, 3 the downloaded size so far, and -1 an error text, under the Bundle keys "size"
     * and "error".
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if(!Thread.currentThread().isInterrupted())
            {
                switch (msg.what)
                {
                    case 1:
                        // 显示进度
                        int size = msg.getData().getInt("size");
                        progressBar.setProgress(size);
                        // 进度条百分比
                        float result = (float)size/progressBar.getMax();
                        int j = (int)( result*100 );
                        resultView.setText( j +"%");
                        if (progressBar.getMax() == size) {
                            Toast.makeText(Ercigongshui_jianchajieguo_Activity.this, "文件下载完成",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;
                    // The percent and the completion test in case 3 divide by and compare with
                    // this maximum, so this message has to be handled before any what 3 message.
                    case 2:
                        progressBar.setMax(msg.getData().getInt("size"));
                        break;
                    case 3:
                        // Percent is truncated: with a maximum of 2048, a size of 512 shows "25%"
                        // and 2047 shows "99%", so 100% appears only at the exact total.
                        int size1 = msg.getData().getInt("size");
                        progressBar.setProgress(size1);
                        // 进度条百分比
                        float result1 = (float)size1/progressBar.getMax();
                        int j1 = (int)( result1*100 );
                        resultView.setText( j1+"%" );

                        // Completion is detected only when the reported size equals the maximum
                        // exactly; that triggers opening the file and closing the screen.
                        if (progressBar.getMax() == size1)
                        {
                            try
                            {
                                // Everything from here to finish() runs once. If startActivity
                                // throws ActivityNotFoundException, the catch below saves the
                                // shared "biluOk" flag and returns the result the same way.
                                isbiluOK=true;
                                // downer is assigned on the download thread before the size is
                                // even read, so by the time the full size is reported it refers to
                                // the finished download.
                                String pathurl=downer.getFile().getAbsolutePath();
                                OpenFiles openfile=new OpenFiles();
                                Intent intent= openfile.openFile(pathurl);
                                startActivity(intent);
                                GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                                intent.putExtra("biluok",isbiluOK);
                                setResult(RESULT_OK,intent);
                                // Of the two setResult calls the later wins, so the caller
                                // receives code 100 with the intent that opened the file as its
                                // data.
                                setResult(100,intent);
                                finish();

                            }
                            catch (ActivityNotFoundException e)
                            {
                                // If no app can open the file, the flag and result are still
                                // reported before the screen closes.
                                GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                                Intent resultIntent = new Intent();
                                resultIntent.putExtra("biluok", isbiluOK);
                                setResult(100, resultIntent);
                                finish();
                            }
                        }
                        break;
                    // Sent when creating the downloader, reading the size or downloading throws;
                    // re-enabling the button lets the user submit again.
                    case -1:
                        String error = msg.getData().getString("error");
                        tijiao.setEnabled(true);
                        Toast.makeText(Ercigongshui_jianchajieguo_Activity.this, error, Toast.LENGTH_LONG).show();

                        break;
                }
            }



            super.handleMessage(msg);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.richangjiandujianchajieguojilubiao);
        PrepareComponents();

        SetAppTitle("检查结果");

        // qiyexinxikongjian binds the edit texts and the submit button, so it must run before
        // Qiyexinxifuzhi writes into them.
        qiyexinxikongjian();
        // The submit listener attached just before reads qiyexinxi only at click time, so it sees
        // this assignment.
        qiyexinxi =Ercigongshui_const.qiyexinxi;
        progressBar=(ProgressBar)findViewById(R.id.downloadbar);
        resultView =(TextView)findViewById(R.id.resultView);

        Qiyexinxifuzhi();
        danxuanxinxi();

        // Closing here calls no setResult, so the caller gets the default canceled result.
        btn_TopLeftButton.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View arg0)
                    {
                        finish();
                    }
                });

    }
    /**
     * Copies the unit details into the header fields; unit_phone_num goes into et_xukezheng and
     * unit_reg_code into et_phonenumber.
     */
    private void Qiyexinxifuzhi() {
        et_qiyeming.setText(qiyexinxi. unit_name);
        et_lianxiren.setText(qiyexinxi.unit_corperator);
        et_xukezheng.setText(qiyexinxi.unit_phone_num);
        et_address.setText(qiyexinxi.unit_address);
        et_phonenumber.setText(qiyexinxi.unit_reg_code);
    }

    /**
     * Binds the three radio groups and fixes both result rows from Ercigongshui_const.panduan: 0
     * selects rb_fuhe and rb_tongguo, 1 selects rb_jibenfuhe and rb_zhenggai, 2 selects rb_bufuhe
     * and rb_tingzhi.
     */
    private void danxuanxinxi() {

        rg_checkneirong = (RadioGroup) findViewById(R.id.rg_checkneirong);
        rb_ok = (RadioButton) findViewById(R.id.rb_ok);
        rb_not = (RadioButton) findViewById(R.id.rb_not);

        jc_jieguo=(RadioGroup)findViewById(R.id.jc_jieguo);
        rb_fuhe=(RadioButton)findViewById(R.id.rb_fuhe);
        rb_jibenfuhe=(RadioButton)findViewById(R.id.rb_jibenfuhe);
        rb_bufuhe=(RadioButton)findViewById(R.id.rb_bufuhe);

        cl_jieguo=(RadioGroup)findViewById(R.id.cl_jieguo);
        rb_tongguo=(RadioButton)findViewById(R.id.rb_tongguo);
        rb_zhenggai=(RadioButton)findViewById(R.id.rb_zhenggai);
        rb_tingzhi=(RadioButton)findViewById(R.id.rb_tingzhi);

        // Each case sets exactly one of result_1 to result_3 and one of result_4 to result_6 to
        // "1", the rest to "0"; panduan 1, for example, yields "0","1","0" and "0","1","0". Any
        // other value leaves all six empty, which the submit click then rejects.
        switch (Ercigongshui_const.panduan)
        {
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


        // The preselected results are locked so the user cannot change them here.
        disableRadioGroup(jc_jieguo);
        disableRadioGroup(cl_jieguo);
        // 是否接受检查的选择
        rg_checkneirong.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup arg0, int checkedId) {
                // 获取变更后的选中项的ID
                if(rb_ok.getId()==checkedId)
                {
                    check_reply="是";

                    rb_not.setChecked(false);

                }
                else  if(rb_not.getId()==checkedId)
                {
                    check_reply="否";
                }

            }
        });
    }
    /**
     * Disables each direct child of the group while the group itself stays enabled; views nested
     * deeper than one level are not visited.
     */
    public void disableRadioGroup(RadioGroup testRadioGroup){
        for (int i = 0; i < testRadioGroup.getChildCount(); i++)
        {
            testRadioGroup.getChildAt(i).setEnabled(false);
        }
    }
    /**
     * Captures today's date parts, binds the form views, renders the two notice texts and attaches
     * the submit listener.
     */
    private void qiyexinxikongjian() {

        // The MM pattern zero-pads the month, for example "03", while day comes from Calendar
        // without padding, for example "5"; both appear in the notice text and in the submitted
        // record.
        SimpleDateFormat formatter = new SimpleDateFormat("MM");
        Date    curDate   = new Date(System.currentTimeMillis());//获取当前时间
        month   = formatter.format(curDate);

        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy");
        year=formatter1.format(curDate);

        Calendar c = Calendar.getInstance();
        day = c.get(Calendar.DAY_OF_MONTH)+"";

        shuomingkuang=(EditText)findViewById(R.id.shuomingkuang);
        et_qiyeming=(EditText)findViewById(R.id.et_qiyeming);
        et_lianxiren=(EditText)findViewById(R.id.et_lianxiren);
        et_xukezheng=(EditText)findViewById(R.id.et_xukezheng);
        et_address=(EditText)findViewById(R.id.et_address);
        et_phonenumber=(EditText)findViewById(R.id.et_phonenumber);

        check_times=(EditText)findViewById(R.id.et_check_times);
        check_score=(EditText)findViewById(R.id.et_check_score);
        tv_neirong =(TextView)findViewById(R.id.tv_neirong);
        tv_neirong1=(TextView)findViewById(R.id.tv_neirong1);

        // Html.fromHtml treats the "\n" as ordinary whitespace, so only the leading &nbsp;
        // entities and the <br/> tags in the second text shape the layout; the inspector names are
        // shown bold and coloured.
        Spanned text = Html.fromHtml(
                "&nbsp;&nbsp;&nbsp;&nbsp;我们是监督人员<font color=#08ABF7><b>"+ Ercigongshui_const.jianguanren1_name+"、"+
                        Ercigongshui_const.jianguanren2_name+ "</b></font>我们依法对你（单位）进行日常监督检查，请予配合\n"+
                        "依照法律规定，监督检查人员少于两人或者所出示的执法证件与其身份不符的，你（单位）有权拒绝检查；对于监督检查人员有下列情形之一的，你（单位）有权申请回避：（1）系当事人或当事人的近亲属；（2）与本人或本人近亲属有利害关系；（3）与当事人有其他关系，可能影响公正执法的。");
        tv_neirong.setText(text);

        Spanned text1 = Html.fromHtml(
                "&nbsp;&nbsp;&nbsp;&nbsp;示例城执法大队检查人员 根据《中华人民共和国食品安全法》及其实施条例、《餐饮服务日常监督检查管理办法》的规定，于<font color=#08ABF7><b>"+
                        year+"年"+month+"月"+day+"日"+
                        "</b></font>对你单位进行了监督检查。本次监督检查按照表开展，共检查了<font color=#08ABF7><b>"
                        +"（"+ Ercigongshui_const.gongjianchaxinggeshu+"）</b></font>项内容；其中：<br/>" +
                        "违反重点项"+"<font color=#08ABF7><b>（"+" "+ Ercigongshui_const.zhongdianxianggeshu+"）</b></font>项，项目序号分别是"+" <font color=#08ABF7><b>（"+
                        Ercigongshui_const.zhongdianxiangxuhao+"）</b></font>"+";<br/>" +
                        "违反一般项"+"<font color=#08ABF7><b>（"+" "+ Ercigongshui_const.putongxianggeshu+"）</b></font>"+" 项，项目序号分别"+" <font color=#08ABF7><b>（"+
                        Ercigongshui_const.putongxiangxuhao+" "+"）</b></font>"+"。");
        tv_neirong1.setText(text1);
        // The submit button id comes from com.renvora.yxplatform.R rather than the R class used
        // for the layout.
        tijiao=(Button)findViewById(com.renvora.yxplatform.R.id.tijiao);
        tijiao.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                single_ercigongshui_data shipindata=new single_ercigongshui_data();

                shipindata.unit_name=qiyexinxi.unit_name;
                shipindata.unit_corperator=qiyexinxi.unit_corperator;
                // The record's unit_phone_num takes unit_reg_code and number takes unit_phone_num,
                // matching which fields Qiyexinxifuzhi shows them in.
                shipindata.unit_phone_num = qiyexinxi.unit_reg_code;
                shipindata.unit_address=qiyexinxi.unit_address;
                shipindata.number=qiyexinxi.unit_phone_num;

                shipindata.a_key=Ercigongshui_const.zhongdianxianggeshu;// 共检查重点项
                shipindata.a_key_iteam=Ercigongshui_const.zhongdianxiangxuhao;//重点项序号
                shipindata.b_key=Ercigongshui_const.putongxianggeshu; // 一般项个数
                shipindata.b_key_iteam=Ercigongshui_const.putongxiangxuhao;//一般项序号

                shipindata.check_iteam= Ercigongshui_const.gongjianchaxinggeshu;//共检查项个数
                shipindata.check_reply=check_reply; // 是否接受检查
                shipindata.check_score=Ercigongshui_const.dengji; // 检查结果“综合定级为X级
                shipindata.check_times=check_times.getText().toString(); // 检查次数
                shipindata.checker1= Ercigongshui_const.jianguanren1_name; //检查人1
                shipindata.checker2= Ercigongshui_const.jianguanren2_name; // 检查人2
                shipindata.checksuggest=shuomingkuang.getText().toString();// 存在的问题

                shipindata.year=year;
                shipindata.month=month;
                shipindata.day=day;

                shipindata.result_1=result_1; // 检查结果
                shipindata.result_2=result_2;
                shipindata.result_3=result_3;
                shipindata.result_4=result_4; // 处理结果
                shipindata.result_5=result_5;
                shipindata.result_6=result_6;
                // task_id is the shared "submitID" value, cast to String.
                shipindata.task_id = (String) GlobalData.getSharedData(getApplicationContext(), "submitID");
                // Only result_1 and result_4 are tested because danxuanxinxi sets all six
                // together; they are empty only when panduan was not 0, 1 or 2, and then nothing
                // is sent.
                if(("").equals(result_1))
                {
                    Toast.makeText(Ercigongshui_jianchajieguo_Activity.this, "请勾选检查结果项", Toast.LENGTH_LONG).show();
                }
                else if(("").equals(result_4))
                {
                    Toast.makeText(Ercigongshui_jianchajieguo_Activity.this, "请勾选处理结果项", Toast.LENGTH_LONG).show();
                }
                else
                {
                    Tijiaojianchajieguo(shipindata);

                }

            }
        });
    }

    /**
     * Starts the asynchronous submit; its outcome reaches jieguoHandler, which either starts
     * readdownload or re-enables the button.
     */
    public void Tijiaojianchajieguo(single_ercigongshui_data shipindatas)
    {
        //提交检查结果
        isbiluOK=true;
        // Disabling the button blocks duplicate submits while the request runs; only a failed
        // request or download re-enables it.
        tijiao.setEnabled(false);
        // The download bar is shown now, before its maximum is known; handler sets the maximum
        // once the file size arrives.
        progressBar.setVisibility(View.VISIBLE);
        showProgressDialog("正在打印数据","请稍等.......");
        // dataHandler is set before RunDataAsync so the reply is delivered to jieguoHandler.
        setercigongshui_data data = new setercigongshui_data();
        data.dataHandler = jieguoHandler;
        data.shipinxiaoshou = shipindatas;
        data.RunDataAsync();
    }
    /**
     * Downloads the document at path into saveDir on a new thread and reports through handler, so
     * every view change happens on the main thread.
     */
    public void readdownload(String path,File saveDir)
    {
        // The URL is kept in a field that the thread's run method reads.
        doc_url=path;
        new Thread(new Runnable() {  // 子线程，单独下载文档
            public void run() {
                try {
                    // 实例化一个文件下载器
                    downer = new FileDownloader(Ercigongshui_jianchajieguo_Activity.this, doc_url, saveDir, 1);
                    // 获取文件的大小
                    int len = downer.getFileSize();
                    // The size message is sent before download starts, so handler has the maximum
                    // before the first progress update.
                    Message msg = new Message();
                    msg.what = 2;    // 消息标记，，获得文档的大小
                    msg.getData().putInt("size", len);
                    handler.sendMessage(msg);
                    // 开始文件下载
                    downer.download(new DownloadProgressListener() {
                        // Runs on the download thread as data arrives; each call builds a fresh
                        // Message, since one Message cannot be sent twice.
                        public void onDownloadSize(int size) {
                            Message msg = new Message();
                            msg.what = 3;    // 消息标记，，正在下载
                            msg.getData().putInt("size", size);  // msg内部getDate获取捆绑信息
                            handler.sendMessage(msg);
                        }
                    });
                } catch (Exception e) {
                    // Any exception from the constructor, getFileSize or download becomes one what
                    // -1 message with a fixed text; the exception itself is not passed on.
                    Message msg = new Message();
                    msg.what = -1;
                    msg.getData().putString("error", "读取文件失败");
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

}
