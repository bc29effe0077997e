/*
 * Shows the outcome of a catering inspection, submits it, then downloads and opens the document
 * that the submission returns. Unit details, inspector names, item counts and the verdict all come
 * from shared static state in Xiaocanyin_const; the screen only adds the satisfaction answer,
 * visit count and remarks. Submitting builds a single_Xiaocanyin_data record and passes it to
 * setXiaocanyin_data, which replies to jieguoHandler. On success, readdownload fetches the URL on
 * a worker thread and reports to handler with what codes 2 (total size), 3 (progress) and -1
 * (error). When progress reaches the total, handler opens the file, stores "biluOk" and finishes
 * with a result.
 */
package com.renvora.jings.xiaocanyin;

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

/****
 * 监察结果
 */
public class Xiaocanyin_jianchajieguo_Activity extends AbstractCwdtActivity {
    private RadioGroup rg_checkneirong;
    private RadioGroup jc_jieguo;
	private RadioGroup cl_jieguo;
    private RadioButton rb_ok;
    private RadioButton rb_not;
    private RadioButton rb_fuhe;
    private RadioButton rb_jibenfuhe;
    private RadioButton rb_bufuhe;
    private RadioButton rb_tongguo;
    private RadioButton rb_zhenggai;
    private RadioButton rb_tingzhi;
    /**
     * Stays "否" unless rb_ok is picked; it is sent as the satisfaction answer.
     */
    private String check_reply="否";
    /**
     * result_1..result_3 encode the check verdict and result_4..result_6 the handling verdict as
     * "1"/"0" flags; they stay "" unless danxuanxinxi matches a panduan case.
     */
    private String result_1="";
    private String result_2="";
    private String result_3="";
    private String result_4="";
    private String result_5="";
    private String result_6="";
    private Button tijiao;
    private TextView tv_neirong;
    private TextView tv_neirong1;
    private String year="";
    private String month="";
    private String day="";
    private EditText et_qiyeming;
    private EditText et_lianxiren;
    private EditText et_xukezheng;
    private EditText et_address;
    private EditText et_phonenumber;
    private EditText check_times ;
    private EditText check_score ;
    private EditText shuomingkuang ;
    /**
     * Replaced in onCreate by the shared Xiaocanyin_const.qiyexinxi, so this instance is only a
     * placeholder.
     */
    private singleAddCheckUnits qiyexinxi=new singleAddCheckUnits();
    /**
     * URL of the generated document, taken from the submission reply's msg.obj.
     */
    private String docurl="";
    private ProgressBar progressBar;
    private FileDownloader downer;
    private TextView resultView;
    /**
     * Copy of the download path that the worker thread in readdownload reads.
     */
    private String doc_url="";
    /**
     * Set true when submitting and sent back to the caller as the "biluok" extra.
     */
    private boolean isbiluOK=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.richangjiandujianchajieguojilubiao);
        PrepareComponents();//准备内容组件
        SetAppTitle("检查结果");
        // Must run before Qiyexinxifuzhi and the submit flow, because it looks up the EditTexts
        // they write and read and wires the submit button.
        qiyexinxikongjian();
        // Swapped in before Qiyexinxifuzhi reads it, so the form shows the unit chosen earlier.
        qiyexinxi=Xiaocanyin_const.qiyexinxi;
        // Both views must be found before any submission, since the download handler updates them.
        progressBar=(ProgressBar) this.findViewById(R.id.downloadbar);
        resultView=(TextView) this.findViewById(R.id.resultView);
        Qiyexinxifuzhi();
        danxuanxinxi();

        btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Xiaocanyin_jianchajieguo_Activity.this.finish();
				
			}
		});
    }
    /**
     * Copies the shared unit into the form; note that et_xukezheng gets unit_phone_num and
     * et_phonenumber gets unit_reg_code.
     */
    private void Qiyexinxifuzhi() {
        et_qiyeming.setText(qiyexinxi.unit_name);
        et_lianxiren.setText(qiyexinxi.unit_corperator);
        et_xukezheng.setText(qiyexinxi.unit_phone_num);
        et_address.setText(qiyexinxi.unit_address);
        et_phonenumber.setText(qiyexinxi.unit_reg_code);
    }
    private void danxuanxinxi() {
        rg_checkneirong=(RadioGroup)findViewById(R.id.rg_checkneirong);
        rb_ok=(RadioButton)findViewById(R.id.rb_ok);
        rb_not=(RadioButton)findViewById(R.id.rb_not);

        jc_jieguo=(RadioGroup)findViewById(R.id.jc_jieguo);
        rb_fuhe=(RadioButton)findViewById(R.id.rb_fuhe);
        rb_jibenfuhe=(RadioButton)findViewById(R.id.rb_jibenfuhe);
        rb_bufuhe=(RadioButton)findViewById(R.id.rb_bufuhe);

        cl_jieguo=(RadioGroup)findViewById(R.id.cl_jieguo);
        rb_tongguo=(RadioButton)findViewById(R.id.rb_tongguo);
        rb_zhenggai=(RadioButton)findViewById(R.id.rb_zhenggai);
        rb_tingzhi=(RadioButton)findViewById(R.id.rb_tingzhi);
              
        // Sets exactly one flag per group from panduan. For example, 1 gives result_2 and result_5
        // "1" and checks jibenfuhe and zhenggai. Any other value leaves every result "" and
        // nothing checked, which the submit check then rejects.
        switch(Xiaocanyin_const.panduan){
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
        // The verdict groups are locked, so they only display the panduan outcome; the user can
        // change only rg_checkneirong.
        disableRadioGroup(jc_jieguo);
        disableRadioGroup(cl_jieguo);
        // Tracks the satisfaction answer, which the submit handler reads at click time.
        rg_checkneirong.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rb_ok.getId() == checkedId) {
                    //是
                    check_reply="是";
                    rb_not.setChecked(false);
                } else if (rb_not.getId() == checkedId) {
                    check_reply="否";
                }
            }
        });
    }
    /**
     * Disables every direct child of the group, not the group itself; grandchildren are not
     * reached.
     */
    public void disableRadioGroup(RadioGroup testRadioGroup) {
        for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
            testRadioGroup.getChildAt(i).setEnabled(false);
        }
    }
    /**
     * Works out the date parts and finds the form views. The month is zero-padded by "MM" (for
     * example "06"), while day comes straight from Calendar without padding (for example "5").
     */
    private void qiyexinxikongjian() {
        SimpleDateFormat   formatter   =   new   SimpleDateFormat   ("MM");
        Date curDate   =   new   Date(System.currentTimeMillis());
        month = formatter.format(curDate);
        SimpleDateFormat   formatter1  = new   SimpleDateFormat   ("yyyy");
        year = formatter1.format(curDate);

        Calendar c = Calendar.getInstance();;
        day=c.get(Calendar.DAY_OF_MONTH)+"";


        shuomingkuang=(EditText) findViewById(R.id.shuomingkuang);
        et_qiyeming=(EditText) findViewById(R.id.et_qiyeming);
        et_lianxiren=(EditText) findViewById(R.id.et_lianxiren);
        et_xukezheng=(EditText) findViewById(R.id.et_xukezheng);
        et_address=(EditText) findViewById(R.id.et_address);
        et_phonenumber=(EditText) findViewById(R.id.et_phonenumber);
        check_times=(EditText)findViewById(R.id.et_check_times);
        check_score=(EditText)findViewById(R.id.et_check_score);





        tv_neirong=(TextView)findViewById(R.id.tv_neirong);
        tv_neirong1=(TextView)findViewById(R.id.tv_neirong1);
        //动态填入“监督人”名称
        Spanned text=Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;我们是监督人员<font color=#08ABF7><b>"+Xiaocanyin_const.jianguanren1_name+"、"+Xiaocanyin_const.jianguanren2_name+"</b></font>我们依法对你（单位）进行日常监督检查，请予配合\n" +
                "依照法律规定，监督检查人员少于两人或者所出示的执法证件与其身份不符的，你（单位）有权拒绝检查；对于监督检查人员有下列情形之一的，你（单位）有权申请回避：（1）系当事人或当事人的近亲属；（2）与本人或本人近亲属有利害关系；（3）与当事人有其他关系，可能影响公正执法的。");
        // The HTML bolds and colours the two inspector names read from Xiaocanyin_const.
        tv_neirong.setText(text);
        // Fills the inspection date from year/month/day, plus the total, key-item and general-item
        // counts and their item numbers, all taken from Xiaocanyin_const.
        Spanned text1=Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;示例区执法部门检查人员 根据《中华人民共和国食品安全法》及其实施条例、《餐饮服务日常监督检查管理办法》的规定，于<font color=#08ABF7><b>"+year+"年"+month+"月"+day+"日</b></font>对你单位进行了监督检查。本次监督检查按照表开展，共检查了<font color=#08ABF7><b>（"+Xiaocanyin_const.gongjianchaxinggeshu+"）</b></font>项内容；其中：<br/>违反重点项<font color=#08ABF7><b>（ "+Xiaocanyin_const.zhongdianxianggeshu+"）</b></font>项，项目序号分别是 <font color=#08ABF7><b>（"+Xiaocanyin_const.zhongdianxiangxuhao+"）</b></font>;<br/>违反一般项<font color=#08ABF7><b>（ "+Xiaocanyin_const.putongxianggeshu+"）</b></font> 项，项目序号分别 <font color=#08ABF7><b>（"+Xiaocanyin_const.putongxiangxuhao+" ）</b></font>。");
        tv_neirong1.setText(text1);

        // The button id is resolved from the com.renvora.yxplatform R class rather than this
        // package's R.
        tijiao=(Button)findViewById(com.renvora.yxplatform.R.id.tijiao);
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is built in full before validation, reading the current satisfaction
                // answer, visit count and remarks.
                single_Xiaocanyin_data shipindata=new single_Xiaocanyin_data();
                shipindata.unit_name=qiyexinxi.unit_name;
                shipindata.unit_corperator=qiyexinxi.unit_corperator;
                // Phone and registration values are crossed here too: unit_phone_num gets
                // unit_reg_code and number gets unit_phone_num.
                shipindata.unit_phone_num=qiyexinxi.unit_reg_code;
                shipindata.unit_address=qiyexinxi.unit_address;
                shipindata.number=qiyexinxi.unit_phone_num;
                /*检查结果部分*/
                shipindata.a_key=Xiaocanyin_const.zhongdianxianggeshu;        //重点项个数
                shipindata.a_key_iteam=Xiaocanyin_const.zhongdianxiangxuhao;
                shipindata.b_key=Xiaocanyin_const.putongxianggeshu;        //一般项个数
                shipindata.b_key_iteam=Xiaocanyin_const.putongxiangxuhao;
                shipindata.check_iteam=Xiaocanyin_const.gongjianchaxinggeshu;    //检查项
                shipindata.check_reply=check_reply;  //被检查对象是否满意
                // The score comes from Xiaocanyin_const.dengji, not from the check_score field on
                // the form.
                shipindata.check_score=Xiaocanyin_const.dengji;       //检查评分
                shipindata.check_times=check_times.getText().toString();      //检查次数
                shipindata.checker1=Xiaocanyin_const.jianguanren1_name;          //检查人1
                shipindata.checker2=Xiaocanyin_const.jianguanren2_name;          //检查人2
                shipindata.checksuggest=shuomingkuang.getText().toString();     //意见
                shipindata.year=year;
                shipindata.month=month;
                shipindata.day=day;
                shipindata.result_1=result_1;                  //检查结果单选
                shipindata.result_2=result_2;
                shipindata.result_3=result_3;
                shipindata.result_4=result_4;          //处理结果
                shipindata.result_5=result_5;
                shipindata.result_6=result_6;
                // Links the record to the task id kept in shared data under "submitID".
                shipindata.task_id=(String) GlobalData.getSharedData(getApplicationContext(), "submitID");
                //判断
                if("".equals(result_1)){
                    // result_1 is "" only when panduan matched no case, since every case sets it
                    // to "0" or "1"; result_4 works the same way.
                    Toast.makeText(Xiaocanyin_jianchajieguo_Activity.this, "请勾选检查结果项",Toast.LENGTH_LONG).show();
                }else{
                    if("".equals(result_4)){
                        Toast.makeText(Xiaocanyin_jianchajieguo_Activity.this, "请勾选处理结果项",Toast.LENGTH_LONG).show();
                    }else{
                        Tijiaojianchajieguo(shipindata);
                    }

                }



            }
        });
    }
    /**
     * Locks the button before the async call to block double submission. jieguoHandler re-enables
     * it on failure, and isbiluOK is already true whatever the outcome.
     */
    public void Tijiaojianchajieguo(single_Xiaocanyin_data shipindatas){
        isbiluOK=true;
        tijiao.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        showProgressDialog("正在打印数据", "请稍等.......");
        setXiaocanyin_data data =new setXiaocanyin_data();
        // The handler must be attached before RunDataAsync so the reply reaches jieguoHandler.
        data.dataHandler=this.jieguoHandler;
        data.shipinxiaoshou=shipindatas;
        data.RunDataAsync();
    }
    @SuppressLint("HandlerLeak")
	private Handler jieguoHandler = new Handler(){

        @Override
        public void handleMessage(android.os.Message msg) {
            // The dialog is closed first, whatever the reply.
            if( progressDialog!= null){
                progressDialog.dismiss();
            }
            // arg1 0 means success, with the document URL in obj. Any other value re-enables the
            // button and shows a failure toast.
            switch (msg.arg1) {
            case 0:
                // 接收msg传递过来的参数
                docurl = (String) msg.obj;
                // The file is saved to external storage, so without a mounted card the download is
                // skipped and the user can retry.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    readdownload(docurl, Environment.getExternalStorageDirectory());
                } else {
                    tijiao.setEnabled(true);
                    Toast.makeText(Xiaocanyin_jianchajieguo_Activity.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
                }
                break;
            default:
                tijiao.setEnabled(true);
                Toast.makeText(Xiaocanyin_jianchajieguo_Activity.this, "打印失败，请稍后重试！", Toast.LENGTH_LONG).show();
                break;
        }
        }

    };

    /**
     * Runs on the main thread and receives progress from readdownload's worker; messages arrive in
     * send order, so the what 2 size is applied before what 3 progress.
     */
    private  Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                case 1:
                    int size = msg.getData().getInt("size");
                    progressBar.setProgress(size);
                    // Percent is size over max, times 100, truncated. For example 512 of 2048
                    // gives 0.25 × 100 = 25, shown as "25%".
                    int result = (int) ((float) size / progressBar.getMax() * 100);
                    resultView.setText(result + "%");
                    // Completion is detected only when size equals max exactly.
                    if (progressBar.getMax() == size) {
                        Toast.makeText(Xiaocanyin_jianchajieguo_Activity.this, "文件下载完成", Toast.LENGTH_LONG).show();
                    }
                    break;

                // Sets the bar's maximum to the total file size reported before the download
                // starts.
                case 2:
                    int len = msg.getData().getInt("size");
                    progressBar.setMax(len);
                    break;

                case 3:
                    int size1 = msg.getData().getInt("size");
                    progressBar.setProgress(size1);
                    int result1 = (int) ((float) size1 / progressBar.getMax() * 100);
                    resultView.setText(result1 + "%");
                    // Once the whole file has arrived, it is opened with an app chosen through
                    // OpenFiles, and the screen then closes.
                    if (progressBar.getMax() == size1) {
                        try {
                            isbiluOK=true;
                            String pathurl = downer.getFile().getAbsolutePath();
                            OpenFiles openFiles = new OpenFiles();
                            Intent intent1 = openFiles.openFile(pathurl);
                            startActivity(intent1);
                            // Records completion in shared data so other screens can see the
                            // document was produced.
                            GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                            intent1.putExtra("biluok", isbiluOK);
                            setResult(RESULT_OK, intent1);
                            // The later setResult call wins, so the caller receives result code
                            // 100 with this intent.
                            setResult(100, intent1);
                            Xiaocanyin_jianchajieguo_Activity.this.finish();
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(Xiaocanyin_jianchajieguo_Activity.this, "未找到可打开该文件的应用", Toast.LENGTH_LONG).show();
                            GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("biluok", isbiluOK);
                            setResult(RESULT_OK, resultIntent);
                            setResult(100, resultIntent);
                            Xiaocanyin_jianchajieguo_Activity.this.finish();
                        }
                    }
                    break;

                // Download failure shows the message from readdownload and re-enables the button
                // for a retry.
                case -1:
                    String error = msg.getData().getString("error");
                    Toast.makeText(Xiaocanyin_jianchajieguo_Activity.this, error, Toast.LENGTH_LONG).show();
                    tijiao.setEnabled(true);
                    break;
                }
            }
            super.handleMessage(msg);
        }

    };

    //在后台线程中下载文件
    public void readdownload(final String path, final File saveDir) {
        // Stored in a field because the worker thread reads doc_url rather than the parameter.
        doc_url = path;
        // Network and file work run off the main thread; every UI update goes through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 实例化一个文件下载器
                    downer = new FileDownloader(Xiaocanyin_jianchajieguo_Activity.this, doc_url, saveDir, 1);
                    // The size is posted as what 2 before downloading so the bar's maximum is set
                    // before any what 3 progress arrives.
                    int len = downer.getFileSize();
                    Message msg = new Message();
                    msg.what = 2;
                    msg.getData().putInt("size", len);
                    handler.sendMessage(msg);
                    // Each progress callback posts a what 3 message; handler treats size equal to
                    // the maximum as done.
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
                    // Any failure, including in the constructor or getFileSize, becomes one
                    // generic what -1 message.
                    Message msg = new Message();
                    msg.what = -1;
                    msg.getData().putString("error", "读取文件失败");
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }
}
