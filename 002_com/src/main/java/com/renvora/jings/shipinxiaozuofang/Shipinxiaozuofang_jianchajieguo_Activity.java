/*
 * Shows the result page of a food inspection and submits it. The page fills the unit's details and
 * a summary of the inspection from values held in Shipinxiaozuofang_const, and locks the result
 * radio buttons to the verdict chosen earlier. The inspector can still record whether the contents
 * were confirmed. On submit it builds a single_Shipinxiaozuofang_data record and hands it to
 * setShipinxiaozuofang_data, which answers through jieguoHandler. A successful answer carries a
 * server file path: readdownload fetches that file on a worker thread, and handler tracks its
 * progress, opens the file at the end, stores "biluOk" and finishes with result code 100.
 */
package com.renvora.jings.shipinxiaozuofang;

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

public class Shipinxiaozuofang_jianchajieguo_Activity extends AbstractCwdtActivity {
    private ProgressBar progressBar;
    private TextView resultView;
    private EditText check_times,check_score;
    private EditText et_address,et_phonenumber;
    private EditText et_qiyeming,et_lianxiren,et_xukezheng;
    private Button tijiao;

    private RadioButton rb_fuhe,rb_jibenfuhe,rb_bufuhe;
    private RadioGroup jc_jieguo;

    private RadioButton rb_tongguo,rb_zhenggai,rb_tingzhi;
    private RadioGroup cl_jieguo;

    private RadioGroup rg_checkneirong;
    private RadioButton rb_ok,rb_not;
    /**
     * Holds "是" once rb_ok is chosen and "否" otherwise. It starts as "否", so a submit that never
     * touches rg_checkneirong sends "否".
     */
    private String check_reply="否";


    private TextView tv_neirong,tv_neirong1;

    /**
     * These are two one-hot triples of "1"/"0": result_1..3 mirror the check verdict and
     * result_4..6 mirror the handling result. They stay empty unless panduan is 0, 1 or 2, and the
     * submit handler rejects that empty case.
     */
    private String result_1="",result_2="",result_3="",result_4="",result_5="",result_6="";
    private EditText shuomingkuang;


    /**
     * Set once in qiyexinxikongjian from the clock at screen creation. The summary text and the
     * submitted record both use them, so they always agree.
     */
    private String year="",month="",day="";

    /**
     * Replaced in onCreate by the shared record. The submit listener reads this field when it is
     * clicked, so it sees the replacement even though the listener was attached earlier.
     */
    private singleAddCheckUnits qiyexinxi=new singleAddCheckUnits();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.richangjiandujianchajieguojilubiao);
        PrepareComponents();
        SetAppTitle("检查结果");

        // The order matters here. qiyexinxikongjian looks up the EditTexts and qiyexinxi receives
        // the shared record, and only then does Qiyexinxifuzhi write values into those views.
        qiyexinxikongjian();
        qiyexinxi= Shipinxiaozuofang_const.qiyexinxi;
        // These two views are only touched by the handlers, after a submit has started the
        // download.
        progressBar = (ProgressBar)this.findViewById(R.id.downloadbar);
        resultView = (TextView) this.findViewById(R.id.resultView);

        Qiyexinxifuzhi();

        danxuanxinxi();

        btn_TopLeftButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                Shipinxiaozuofang_jianchajieguo_Activity.this.finish();
            }
        });
    }

    /**
     * et_xukezheng shows unit_phone_num and et_phonenumber shows unit_reg_code. The submit handler
     * sends unit_reg_code as unit_phone_num and unit_phone_num as number, so what is shown in
     * et_phonenumber is what goes out as the phone value.
     */
    private void Qiyexinxifuzhi() {
        et_qiyeming.setText(qiyexinxi.unit_name);
        et_lianxiren.setText(qiyexinxi.unit_corperator);
        et_xukezheng.setText(qiyexinxi.unit_phone_num);
        et_address.setText(qiyexinxi.unit_address);
        et_phonenumber.setText(qiyexinxi.unit_reg_code);
    }

    private void danxuanxinxi() {
        //检查内容回复
        rg_checkneirong=(RadioGroup)findViewById(R.id.rg_checkneirong);
        rb_ok=(RadioButton)findViewById(R.id.rb_ok);
        rb_not=(RadioButton)findViewById(R.id.rb_not);

        //检查结果
        jc_jieguo=(RadioGroup)findViewById(R.id.jc_jieguo);
        rb_fuhe=(RadioButton)findViewById(R.id.rb_fuhe);
        rb_jibenfuhe=(RadioButton)findViewById(R.id.rb_jibenfuhe);
        rb_bufuhe=(RadioButton)findViewById(R.id.rb_bufuhe);

        //处理结果
        cl_jieguo=(RadioGroup)findViewById(R.id.cl_jieguo);
        rb_tongguo=(RadioButton)findViewById(R.id.rb_tongguo);
        rb_zhenggai=(RadioButton)findViewById(R.id.rb_zhenggai);
        rb_tingzhi=(RadioButton)findViewById(R.id.rb_tingzhi);

        // panduan picks the verdict for both groups at once. For example, 1 gives result_1..6 =
        // 0,1,0,0,1,0 and checks rb_jibenfuhe and rb_zhenggai. Any other value checks nothing and
        // leaves all six empty.
        switch (Shipinxiaozuofang_const.panduan)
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

        // Only the buttons inside each group are disabled, so the verdict set above cannot be
        // changed. rg_checkneirong stays editable.
        disableRadioGroup(jc_jieguo);
        disableRadioGroup(cl_jieguo);


        rg_checkneirong.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int checkedId) {
                // In a RadioGroup, choosing rb_ok already clears rb_not. An id matching neither
                // button leaves check_reply unchanged.
                if(rb_ok.getId()==checkedId){
                    check_reply="是";
                    rb_not.setChecked(false);
                }else if(rb_not.getId() == checkedId){
                    check_reply="否";
                }
            }
        });
    }


    /**
     * Only direct children are reached, so buttons nested inside another layout within the group
     * would stay enabled.
     */
    public void disableRadioGroup(RadioGroup testRadioGroup) {
        for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
            testRadioGroup.getChildAt(i).setEnabled(false);
        }
    }


    private void qiyexinxikongjian() {
        // The month is zero-padded by the pattern, while the day comes unpadded from Calendar. For
        // example, the 5th of March gives month "03" and day "5".
        SimpleDateFormat formatter = new SimpleDateFormat("MM"); //获取当前月份
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        month = formatter.format(curDate);
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy"); //获取当前年份
        year = formatter1.format(curDate);
        Calendar c = Calendar.getInstance();
        // 获得当天日期
        day=""+c.get(Calendar.DATE);

        shuomingkuang=(EditText)findViewById(R.id.shuomingkuang);
        //单位信息
        et_qiyeming=(EditText)findViewById(R.id.et_qiyeming);
        et_lianxiren=(EditText)findViewById(R.id.et_lianxiren);
        et_xukezheng=(EditText)findViewById(R.id.et_xukezheng);
        et_address=(EditText)findViewById(R.id.et_address);
        et_phonenumber=(EditText)findViewById(R.id.et_phonenumber);

        //检查次数
        check_times=(EditText)findViewById(R.id.et_check_times);
        //检查评分
        check_score=(EditText)findViewById(R.id.et_check_score);

        tv_neirong=(TextView)findViewById(R.id.tv_neirong);
        tv_neirong1=(TextView)findViewById(R.id.tv_neirong1);


        // The inspector names are inserted as HTML. The leading &nbsp; entities indent the first
        // line, because Html.fromHtml collapses ordinary whitespace.
        Spanned text = Html
                .fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;我们是监督人员<font color=#08ABF7><b>"+Shipinxiaozuofang_const.jianguanren1_name+"、"+Shipinxiaozuofang_const.jianguanren2_name+"</b></font>我们依法对你（单位）进行日常监督检查，请予配合\n依照法律规定，监督检查人员少于两人或者所出示的执法证件与其身份不符的，你（单位）有权拒绝检查；对于监督检查人员有下列情形之一的，你（单位）有权申请回避：（1）系当事人或当事人的近亲属；（2）与本人或本人近亲属有利害关系；（3）与当事人有其他关系，可能影响公正执法的。");
        tv_neirong.setText(text);
        // Line breaks here use <br/>, because Html.fromHtml treats a "\n", like the one in the
        // text above, as plain whitespace. The counts and item numbers are inserted exactly as
        // Shipinxiaozuofang_const holds them.
        Spanned text1 = Html
                .fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;示范新区监督机关检查人员 根据《中华人民共和国食品安全法》及其实施条例、《餐饮服务日常监督检查管理办法》的规定，于<font color=#08ABF7><b>"+year+"年"+month+"月"+day+"日</b></font>对你单位进行了监督检查。" +
                        "本次监督检查按照表开展，共检查了<font color=#08ABF7><b>（"+Shipinxiaozuofang_const.gongjianchaxinggeshu+"）</b></font>项内容；其中：<br/>"+"" +
                        "违反重点项<font color=#08ABF7><b>（"+" "+Shipinxiaozuofang_const.zhongdianxianggeshu+"）</b></font>项，项目序号分别是 <font color=#08ABF7><b>（"+Shipinxiaozuofang_const.zhongdianxiangxuhao+"）</b></font>;<br/>"+
                        "违反一般项<font color=#08ABF7><b>（"+" "+Shipinxiaozuofang_const.putongxianggeshu+"）</b></font> 项，项目序号分别 <font color=#08ABF7><b>（"+Shipinxiaozuofang_const.putongxiangxuhao+" ）</b></font>。");
        tv_neirong1.setText(text1);

        //提交
        tijiao=(Button)findViewById(com.renvora.yxplatform.R.id.tijiao);
        tijiao.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                single_Shipinxiaozuofang_data shipindata=new single_Shipinxiaozuofang_data();
                shipindata.unit_name=qiyexinxi.unit_name;
                shipindata.unit_corperator=qiyexinxi.unit_corperator;
                shipindata.unit_phone_num=qiyexinxi.unit_reg_code;
                shipindata.unit_address=qiyexinxi.unit_address;
                shipindata.number=qiyexinxi.unit_phone_num;

                shipindata.a_key=Shipinxiaozuofang_const.zhongdianxianggeshu;
                shipindata.a_key_iteam=Shipinxiaozuofang_const.zhongdianxiangxuhao;
                shipindata.b_key=Shipinxiaozuofang_const.putongxianggeshu;
                shipindata.b_key_iteam=Shipinxiaozuofang_const.putongxiangxuhao;
                shipindata.check_iteam=Shipinxiaozuofang_const.gongjianchaxinggeshu;
                shipindata.check_reply=check_reply;
                // The score sent is Shipinxiaozuofang_const.dengji. The check_score EditText is
                // found but never read.
                shipindata.check_score=Shipinxiaozuofang_const.dengji;
                shipindata.check_times=check_times.getText().toString();
                shipindata.checker1=Shipinxiaozuofang_const.jianguanren1_name;
                shipindata.checker2=Shipinxiaozuofang_const.jianguanren2_name;
                shipindata.checksuggest=shuomingkuang.getText().toString();
                shipindata.year=year;
                shipindata.month=month;
                shipindata.day=day;
                shipindata.result_1=result_1;
                shipindata.result_2=result_2;
                shipindata.result_3=result_3;
                shipindata.result_4=result_4;
                shipindata.result_5=result_5;
                shipindata.result_6=result_6;
                // The task id is read from shared data under "submitID" and cast to String.
                shipindata.task_id=(String) GlobalData.getSharedData(getApplicationContext(), "submitID");
                // result_1 and result_4 are set together in danxuanxinxi, so an unknown panduan
                // always stops at the first toast.
                if ("".equals(result_1)){
                     Toast.makeText(Shipinxiaozuofang_jianchajieguo_Activity.this,"请勾选检查结果项",Toast.LENGTH_LONG).show();
                 }else if ("".equals(result_4)){
                     Toast.makeText(Shipinxiaozuofang_jianchajieguo_Activity.this,"请勾选处理结果项",Toast.LENGTH_LONG).show();
                 }else{
                     Tijiaojianchajieguo(shipindata);
                 }
            }
        });
    }


    public void Tijiaojianchajieguo(single_Shipinxiaozuofang_data shipindatas)
    {
        // isbiluOK is set before the async call so that it is already true when a later download
        // result copies it into the result intent. Disabling the button blocks a second submit
        // until a failure path enables it again.
        isbiluOK=true;
        tijiao.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        showProgressDialog("正在打印数据", "请稍等.......");
        setShipinxiaozuofang_data data=new setShipinxiaozuofang_data();
        data.dataHandler=jieguoHandler;
        data.shipinxiaoshou=shipindatas;
        data.RunDataAsync();
    }

    @SuppressLint("HandlerLeak")
    private Handler jieguoHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            // 关闭弹出框
            if (progressDialog!=null)
            {
                progressDialog.dismiss();
            }
            // arg1 0 means success, and msg.obj then holds the server path of the generated file.
            // Every other value is treated as a print failure.
            switch (msg.arg1)
            {
                case 0://下载
                    // The path is kept in docurl, and readdownload copies it into doc_url for the
                    // worker thread.
                    docurl=(String) msg.obj;
                    // The file is saved to external storage, so the download starts only when that
                    // storage is mounted. Otherwise a toast is shown and the submit button is
                    // enabled again.
                    if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED))
                    {
                        readdownload(docurl, Environment.getExternalStorageDirectory());//docurl服务器文件路径地址
                    }
                    else
                    {
                        tijiao.setEnabled(true);
                        Toast.makeText(Shipinxiaozuofang_jianchajieguo_Activity.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                    }
                    break;
                default:

                    // The button is re-enabled so the user can retry the submit.
                    tijiao.setEnabled(true);
                    Toast.makeText(Shipinxiaozuofang_jianchajieguo_Activity.this, "打印失败，请稍后重试！", Toast.LENGTH_LONG).show();
                    break;
            }

        };
    };

    private FileDownloader downer;
    private String docurl="";
    /**
     * The download runs on a new thread because it goes over the network. Each outcome is posted
     * to handler as a Message whose what code selects the UI update.
     */
    public void readdownload(String path, File saveDir)
    {
        doc_url=path;

        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // 实例化一个文件下载器
                    downer = new FileDownloader(Shipinxiaozuofang_jianchajieguo_Activity.this, doc_url, saveDir,1);

                    // The size is posted as what 2 before download starts. Messages from one
                    // thread are delivered in order, so the bar's maximum is set before any
                    // progress value arrives.
                    int len = downer.getFileSize();// 获取文件的长度
                    Message msg = new Message();
                    msg.what = 2;
                    msg.getData().putInt("size", len);
                    handler.sendMessage(msg);

                    // Each size the listener reports is forwarded as what 3. handler compares it
                    // with the maximum to detect completion.
                    downer.download(new DownloadProgressListener()
                    {
                        @Override
                        public void onDownloadSize(int size)
                        {// 可以实时得到文件下载的长度
                            Message msg = new Message();
                            msg.what = 3;
                            msg.getData().putInt("size", size);
                            handler.sendMessage(msg);
                        }
                    });
                }
                catch (Exception e)
                {
                    // Any exception from creating the downloader, reading the size or downloading
                    // is reported as what -1 with a fixed message.
                    Message msg = new Message();
                    msg.what = -1;
                    msg.getData().putString("error", "读取文件失败");
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }
    private String doc_url="";

    private boolean isbiluOK=false;
    /**
     * Created with the no-argument Handler constructor during activity construction, so it runs on
     * the main looper and may touch views.
     */
    private Handler handler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            if (!Thread.currentThread().isInterrupted())
            {
                switch (msg.what)
                {
                    case 1:
                        int size = msg.getData().getInt("size");
                        progressBar.setProgress(size);

                        // The percentage is computed in float and then truncated. For example,
                        // size 512 with max 2048 gives 0.25 * 100 = 25, shown as "25%".
                        int result = (int) ((((float) size / (float) progressBar
                                .getMax())) * 100);
                        resultView.setText(new StringBuilder().append(result).append("%").toString());

                        if (progressBar.getMax() == size)
                        {
                            Toast.makeText(Shipinxiaozuofang_jianchajieguo_Activity.this,"文件下载完成", Toast.LENGTH_LONG).show();
                        }

                        break;
                    case 2:
                        // 设置进度条最大值
                        int len = msg.getData().getInt("size");
                        progressBar.setMax(len);

                        break;
                    case 3:
                        // 设置进度条当前值
                        int size1 = msg.getData().getInt("size");
                        progressBar.setProgress(size1);

                        int result1 = (int) ((((float) size1 / (float) progressBar
                                .getMax())) * 100);
                        resultView.setText(new StringBuilder().append(result1).append("%").toString());
                        // Completion is detected by exact equality, so the file is opened only
                        // when the reported size reaches the length given in the what 2 message.
                        if (progressBar.getMax() == size1)
                        {
                            try
                            {
                                String pathurl = downer.getFile().getAbsolutePath();
                                OpenFiles openFiles = new OpenFiles();
                                Intent i = openFiles.openFile(pathurl);
                                Shipinxiaozuofang_jianchajieguo_Activity.this.startActivity(i);
                                // "biluOk" is stored as the string "true". The same intent, which
                                // got its extra after it was launched, is then reused as the
                                // result data.
                                GlobalData.SetSharedData(getApplicationContext(),
                                        "biluOk", "true");
                                i.putExtra("biluok",isbiluOK);
                                setResult(RESULT_OK, i);

                                // A second setResult replaces the first, so the caller receives
                                // code 100 rather than RESULT_OK.
                                setResult(100, i);
                                Shipinxiaozuofang_jianchajieguo_Activity.this.finish();
                            }
                            catch (ActivityNotFoundException ex)
                            {
                                // The file is on disk even when no app can open it, so the flag
                                // and result 100 are still set before finishing.
                                GlobalData.SetSharedData(getApplicationContext(),
                                        "biluOk", "true");
                                Intent intent = new Intent();
                                intent.putExtra("biluok",isbiluOK);
                                setResult(100, intent);
                                Toast.makeText(Shipinxiaozuofang_jianchajieguo_Activity.this,"文件已下载，但没有可以打开该文件的应用", Toast.LENGTH_LONG).show();
                                Shipinxiaozuofang_jianchajieguo_Activity.this.finish();
                            }

                        }
                        break;
                    case -1:
                        // The error text is the one put in the worker's catch block. Re-enabling
                        // the button lets the user submit again.
                        String error = msg.getData().getString("error");
                        Toast.makeText(Shipinxiaozuofang_jianchajieguo_Activity.this, error, Toast.LENGTH_LONG).show();
                        tijiao.setEnabled(true);
                        break;
                }
            }
            // This runs for every message, whether or not it was handled above.
            super.handleMessage(msg);
        }
    };
}
