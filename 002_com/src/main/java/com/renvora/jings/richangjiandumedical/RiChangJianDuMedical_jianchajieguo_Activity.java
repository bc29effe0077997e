/*
 * Activity for the inspection-result screen. onCreate binds the views and then reads the company,
 * the check items and several ids from the launching intent. From those it counts checked and
 * unchecked items and failures by level, and fills in the unit fields and today's date. Pressing
 * submit turns the added defect rows and the defect text fields into a record and sends it, with
 * the chosen grade, to an asynchronous print request that answers on jieguoHandler. A returned
 * document URL is downloaded on a worker thread that reports to handler; when the download
 * completes, handler opens the file and finishes the activity.
 */
package com.renvora.jings.richangjiandumedical;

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

import com.renvora.jings.putongzhiji.singlequexianItem;
import com.renvora.jings.qixieshengchanqiye.Setqixieshengchandata;
import com.renvora.jings.qixieshengchanqiye.single_qixieshengchanqiye;
import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.data.GlobalData;
import com.renvora.plat.util.DownloadProgressListener;
import com.renvora.plat.util.FileDownloader;
import com.renvora.plat.util.OpenFiles;
import com.renvora.plat.util.TimeUtils;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleAddCheckUnits;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RiChangJianDuMedical_jianchajieguo_Activity extends AbstractCwdtActivity implements
        RadioGroup.OnCheckedChangeListener {

    /**
     * Points only at the most recently inflated defect row; submit reads every row back through
     * views instead.
     */
    private TextView xuhao_tv;
    private EditText quexianmiaoshu_tv;
    private Button bufuhe_bt;
    private Button tijiao;
    private Button shijianshijian;
    private RadioGroup rg_pinggu;
    private RadioButton rb_fuhe;
    private RadioButton rb_jibenfuhe;
    private RadioButton rb_bufuhe;
    private LinearLayout xianshi_one;
    private LinearLayout xianshi_two;
    private LinearLayout xianshi_three;
    private LinearLayout xianshi_four;
    private LinearLayout tianjia;
    private LinearLayout tianjia_ll;
    private ProgressBar progressBar;
    private TextView resultView;
    private TextView zhankai_zhankai_two;
    private TextView zhankai_zhankai_three;
    private TextView zhankai_zhankai_four;
    private TextView zhankai;
    private EditText yanzhongquexian_tv;
    private EditText zhuyaoquexian_tv;
    private EditText yibanquexian_tv;
    private EditText danweimingcheng_et;
    private EditText danweidizhi_et;
    private EditText danweifuzeren_et;
    private EditText lianxidianhua_et;
    private EditText jianchashijian_et;
    private EditText qitawentishuoming_et;
    // 单位综合得分
    private int scoreNUM = 0;
    // 已检查数目
    private int yijianchaNO = 0;
    // 未检查数目
    private int weijianchaNO = 0;
    // 一般违法数目
    private int yibanweifaNO = 0;
    // 重点违法数目
    private int zhongdianweifaNO = 0;
    // 关键违法数目
    private int guanjianweifaNO = 0;
    // 关键项目违法记录
    private String strTempKanJian = "";
    // 重点项目违法记录
    private String strTempZhongDian = "";
    // 一般项目违法记录
    private String strTempYiBan = "";
    // 是否存在不合格项
    public boolean isweifa = false;
    /**
     * One inflated defect row per press of the add button, in display order; submit walks this
     * list to build the defect entries.
     */
    private ArrayList<View> views = new ArrayList<View>();
    private EditText heji_et;
    private EditText zongfen_et;
    /**
     * After initData, holds the 1-based number of the last item that failed at level "0".
     */
    private String xiangmuhao;
    /**
     * Set true when a submission starts and returned to the caller as the "biluok" extra when the
     * downloaded file is opened.
     */
    private boolean isbiluOK = false;
    // 文件下载路径
    private String docurl = "";
    /**
     * Copy of the path handed to readdownload, read by the worker thread because the parameter
     * itself is not final.
     */
    private String doc_url = "";
    public String submitID;
    /**
     * Created on the download thread; handler's case 3 reads it, and that message can only arrive
     * after the assignment.
     */
    private FileDownloader downer;
    String docname;
    // 企业信息
    private singleAddCheckUnits company;
    // 其他问题说明
    public String qitawentishuoming_st;
    // 检查时的年 月 日
    private String year = "";
    /**
     * Changed only by onCheckedChanged; it stays "0" if the user never touches the radio group.
     */
    private String fuhe = "0"; // 0代表符合 1代表基本符合 2代表不符合
    private String month = "";
    private String day = "";
    /**
     * Empty until a date is picked, and submitted as it stands.
     */
    private String shijianStr = "";

    // 有问题的项目
    private ArrayList<singlequexianItem> arrrightContentS = new ArrayList<singlequexianItem>();
    private ArrayList<singleCheckItemJson> arrrightContent = new ArrayList<singleCheckItemJson>();
    public String classname = "";
    /**
     * Forwarded as tableindex in the print request.
     */
    public String itemid = "";
    public String scoreString = "";
    // 设置检查人员id
    public String renyuanid = "";
    // 下载进程
    private Handler jieguoHandler = new Handler() {

        // A Message with arg1 == 0 means success, and obj carries the document URL. Any other arg1
        // re-enables submit and shows a failure toast. The progress dialog is dismissed first in
        // every case.
        public void handleMessage(Message msg) {
            if (progressDialog != null)
                progressDialog.dismiss();
            switch (msg.arg1) {
                case 0:
                    docurl = (String) msg.obj;
                    // 在sd卡上生成文件
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        // The file is saved under the root of external storage.
                        readdownload(docurl, Environment.getExternalStorageDirectory());
                    } else {
                        Toast.makeText(RiChangJianDuMedical_jianchajieguo_Activity.this, R.string.sdcarderror,
                                Toast.LENGTH_LONG).show();
                        // Nothing else follows on this path, so submit must be re-enabled here or
                        // the button stays dead.
                        tijiao.setEnabled(true);
                    }
                    break;
                default:
                    tijiao.setEnabled(true);
                    Toast.makeText(RiChangJianDuMedical_jianchajieguo_Activity.this, "打印失败，请稍后重试！", Toast.LENGTH_LONG)
                            .show();
                    break;
            }
        }

        ;
    };
    /**
     * Receives download progress. what 2 sets the bar maximum, 1 and 3 report bytes received, and
     * -1 reports an error. Only case 3 opens the file and finishes the activity; case 1 only shows
     * a toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 1:
                        int size = msg.getData().getInt("size");
                        progressBar.setProgress(size);
                        // The float casts avoid integer division. For example, size 512 with max
                        // 2048 gives 0.25, which shows as "25%".
                        float num = (float) size
                                / (float) progressBar.getMax();
                        int result = (int) (num * 100);
                        resultView.setText(result + "%");
                        if (progressBar.getMax() == size) {
                            Toast.makeText(RiChangJianDuMedical_jianchajieguo_Activity.this, "文件下载完成", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case -1:
                        String error = msg.getData().getString("error");
                        Toast.makeText(RiChangJianDuMedical_jianchajieguo_Activity.this, error, Toast.LENGTH_LONG).show();
                        tijiao.setEnabled(true);
                        break;
                    case 2:
                        progressBar.setMax(msg.getData().getInt("size"));
                        break;
                    case 3:
                        int size2 = msg.getData().getInt("size");
                        progressBar.setProgress(size2);
                        float num2 = (float) size2
                                / (float) progressBar.getMax();
                        int result2 = (int) (num2 * 100);
                        resultView.setText(result2 + "%");
                        if (progressBar.getMax() == size2) {
                            // 调用文件打开系统
                            String pathurl = downer.getFile().getAbsolutePath();
                            OpenFiles op = new OpenFiles();
                            Intent intent = op
                                    .openFile(pathurl);
                            startActivity(intent);
                            // 返回检查列表页面
                            intent.putExtra("biluok",
                                    isbiluOK);
                            // Persists a "true" string flag in shared data so that other screens
                            // can see the record was completed.
                            GlobalData.SetSharedData(getApplicationContext(),
                                    "biluOk", "true");
                            setResult(RESULT_OK, intent);
                            // The second setResult replaces the first, so the caller receives
                            // result code 100 together with this intent.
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
     * Starts at the current moment; after a pick, the picker reopens on the last chosen date.
     */
    Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        // monthOfYear is zero-based, the same as Calendar.MONTH, so it is stored unchanged.
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel3();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_richangjiandumedical);
        PrepareComponents();
        SetAppTitle("检查结果");
        // initView must run before initData, because initData writes into EditTexts that only
        // initView looks up; reversing them would hit null fields.
        initView();
        initData();
    }

    /**
     * Downloads on a new thread and reports only through Message objects sent to handler: first
     * the total size (what 2), then progress callbacks (what 3). Any exception becomes a single
     * what -1 with a fixed error text, which re-enables submit.
     */
    public void readdownload(String path, final File saveDir) {
        doc_url = path;
        new Thread(new Runnable() {
            public void run() {
                try {
                    // 实例化一个文件下载器
                    downer = new FileDownloader(RiChangJianDuMedical_jianchajieguo_Activity.this, doc_url, saveDir, 1);
                    // 获取文件大小
                    int len = downer.getFileSize();
                    // The size is posted before the download starts so that the bar maximum is set
                    // before the first progress percentage is computed.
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
     * Expects the extras "company", "checkitems" and "submitID"; a missing company or item list
     * causes a NullPointerException further down.
     */
    private void initData() {
        company = (singleAddCheckUnits) getIntent().getSerializableExtra("company");
        arrrightContent = (ArrayList<singleCheckItemJson>) getIntent()
                .getSerializableExtra("checkitems");
        submitID = getIntent().getExtras().getString("submitID");
        // Example: for item 1 checked, failed and at level "0", item 2 unchecked, and item 3
        // checked, failed and at level "2", the result is 2 checked, 1 unchecked, one general and
        // one key failure, with record strings "，1" and "，3". Each recorded number carries a
        // leading full-width comma.
        int sum = arrrightContent.size();
        for (int i = 0; i < sum; i++) {
            singleCheckItemJson sci = arrrightContent.get(i);
            // 判断项目是否已经检查
            if (sci.bChecked) {
                yijianchaNO++;
                // 一般项违法
                if (sci.bSelectIndex == 1 && sci.levels.equals("0")) {
                    yibanweifaNO++;
                    strTempYiBan += "，" + Integer.toString(i + 1);
                    singleCheckItemJson json = arrrightContent.get(i);
                    xiangmuhao = String.valueOf(i + 1);
                    isweifa = true;
                }
                // 重点项违法
                else if (sci.bSelectIndex == 1
                        && sci.levels.equals("1")) {
                    zhongdianweifaNO++;
                    strTempZhongDian += "，" + Integer.toString(i + 1);
                    isweifa = true;
                }
                // 关键项违法
                else if (sci.bSelectIndex == 1
                        && sci.levels.equals("2")) {
                    guanjianweifaNO++;
                    strTempKanJian += "，" + Integer.toString(i + 1);
                    isweifa = true;
                }
            }
            // 项目没有检查
            else {
                weijianchaNO++;
            }
            // Added for every item, checked or not; a postscore that is not an integer throws
            // NumberFormatException.
            scoreNUM += Integer.valueOf(sci.postscore).intValue();
        }
        classname = getIntent().getExtras().getString("classname");
        itemid = getIntent().getExtras().getString("itemid");
        scoreString = getIntent().getExtras().getString("scoreString");
        danweimingcheng_et.setText(company.unit_name);
        danweidizhi_et.setText(company.unit_address);
        danweifuzeren_et.setText(company.unit_corperator);
        lianxidianhua_et.setText(company.unit_phone_num);
        // The displayed inspection date defaults to today as yyyy-MM-dd; the picker's shijianStr
        // is a separate value and is not linked to this field.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
        String ss = df.format(new Date(System.currentTimeMillis()));
        jianchashijian_et.setText(ss);
        // A snapshot taken at creation; submit reads the EditText again directly rather than using
        // this field.
        qitawentishuoming_st = qitawentishuoming_et.getText().toString();
    }

    private void initView() {
        // 结果评估
        rg_pinggu = (RadioGroup) findViewById(R.id.rg_pinggu);
        // 不符合项按钮
        bufuhe_bt = (Button) findViewById(R.id.bufuhe_bt_bt);
        tianjia_ll = (LinearLayout) findViewById(R.id.tianjia_llll);
        // Each press inflates a new defect row and numbers it one past the current count, so with
        // two rows present the new row shows "3".
        bufuhe_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View convertView = LayoutInflater.from(
                        RiChangJianDuMedical_jianchajieguo_Activity.this).inflate(R.layout.bufuhexiang_yiliaojigou,
                        null);
                xuhao_tv = (TextView) convertView.findViewById(R.id.xuhao_tv);
                quexianmiaoshu_tv = (EditText) convertView
                        .findViewById(R.id.quexianmiaoshu_tv);
                xuhao_tv.setText(tianjia_ll.getChildCount() + 1 + "");
                tianjia_ll.addView(convertView);
                views.add(convertView);
            }
        });

        rb_fuhe = (RadioButton) findViewById(R.id.rb_fuhe);
        rb_jibenfuhe = (RadioButton) findViewById(R.id.rb_jibenfuhe);
        rb_bufuhe = (RadioButton) findViewById(R.id.rb_bufuhe);
        rg_pinggu.setOnCheckedChangeListener(this);
        // 严重缺陷
        yanzhongquexian_tv = (EditText) findViewById(R.id.yanzhongquexian_et);
        // 主要缺陷
        zhuyaoquexian_tv = (EditText) findViewById(R.id.zhuyaoquexian_et);
        // 一般缺陷
        yibanquexian_tv = (EditText) findViewById(R.id.yibanquexian_et);
        // 提交
        tijiao = (Button) findViewById(R.id.tijiao_bt);
        // 时间选择
        shijianshijian = (Button) findViewById(R.id.shijianshijian);
        // The picker opens on dateAndTime, and its callback updates both that calendar and the
        // button label.
        shijianshijian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DatePickerDialog(RiChangJianDuMedical_jianchajieguo_Activity.this, dateSetListener,
                        dateAndTime.get(Calendar.YEAR),
                        dateAndTime.get(Calendar.MONTH),
                        dateAndTime.get(Calendar.DAY_OF_MONTH)).show();

            }
        });

        xianshi_one = (LinearLayout) findViewById(R.id.xianshi_one);
        xianshi_two = (LinearLayout) findViewById(R.id.xianshi_two);
        xianshi_three = (LinearLayout) findViewById(R.id.xianshi_three);
        xianshi_four = (LinearLayout) findViewById(R.id.xianshi_four);
        tianjia = (LinearLayout) findViewById(R.id.tianjia_ll);
        progressBar = (ProgressBar) this.findViewById(R.id.downloadbar);
        resultView = (TextView) this.findViewById(R.id.resultView);
        danweimingcheng_et = (EditText) findViewById(R.id.danweimingcheng_et);
        danweidizhi_et = (EditText) findViewById(R.id.danweidizhi_et);
        danweifuzeren_et = (EditText) findViewById(R.id.danweifuzeren_et);
        lianxidianhua_et = (EditText) findViewById(R.id.lianxidianhua_et);
        jianchashijian_et = (EditText) findViewById(R.id.jianchashijian_et);
        qitawentishuoming_et = (EditText) findViewById(R.id.qitawentishuoming_et);
        // The defect list is rebuilt from scratch on each press, so repeated submits do not
        // duplicate rows.
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrrightContentS = new ArrayList<singlequexianItem>();
                if (views.size() > 0) {
                    for (int i = 0; i < views.size(); i++) {
                        // Each row's own views are looked up again, because xuhao_tv and
                        // quexianmiaoshu_tv only point at the newest row.
                        TextView bianhao = (TextView) views.get(i).findViewById(
                                R.id.xuhao_tv);
                        TextView describe = (TextView) views.get(i).findViewById(
                                R.id.quexianmiaoshu_tv);
                        singlequexianItem sci = new singlequexianItem();
                        sci.quexian = describe.getText().toString();
                        sci.xuhao = bianhao.getText().toString();
                        arrrightContentS.add(sci);
                    }
                }
                // 当前时间
                SimpleDateFormat formatter = new SimpleDateFormat("MM");
                Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
                month = formatter.format(curDate);
                SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy");
                year = formatter1.format(curDate);
                // "dd" is the day of month.
                SimpleDateFormat formatter2 = new SimpleDateFormat("dd");
                day = formatter2.format(curDate);
                single_qixieshengchanqiye shipindata = new single_qixieshengchanqiye();
                shipindata.unit_name = company.unit_name;
                shipindata.unit_corperator = company.unit_corperator;
                shipindata.unit_phone_num = company.unit_phone_num;
                shipindata.unit_address = company.unit_address;
                shipindata.number = company.unit_phone_num;
                // Score and check-item fields are sent blank from this screen.
                shipindata.scoretotal = "";
                shipindata.value = "";
                shipindata.check_item1 = "";
                shipindata.check_item2 = "";
                shipindata.check_item3 = "";
                shipindata.shijianStr = shijianStr;
                // The three defect-level text fields are mapped in order to a_key, b_key and
                // c_key.
                shipindata.a_key = yanzhongquexian_tv.getText().toString();
                shipindata.b_key = zhuyaoquexian_tv.getText().toString();
                shipindata.c_key = yibanquexian_tv.getText().toString();
                shipindata.checkersuggest = qitawentishuoming_et.getText().toString();
                Tijiaojianchajieguo(shipindata);
            }
        });
    }

    /**
     * Packs the grade, item id, submitID, a fixed document title, the record and the defect rows
     * into one request, and runs it asynchronously; its reply reaches jieguoHandler.
     */
    public void Tijiaojianchajieguo(single_qixieshengchanqiye shipindatas) {
        // Submit is disabled until the print result arrives; it is re-enabled on failure and when
        // the document cannot be fetched (storage not mounted, download error).
        isbiluOK = true;
        tijiao.setEnabled(false);
        // 显示进度条
        progressBar.setVisibility(View.VISIBLE);
        // 弹出进度提示框
        showProgressDialog("正在打印数据", "请稍等.......");
        Setqixieshengchandata data = new Setqixieshengchandata();
        data.dataHandler = jieguoHandler;
        data.tableindex = itemid;
        data.fuhe = fuhe;
        data.submitID = submitID;
        data.docname = "医疗器械机构重点监督检查表";
        data.shipinxiaoshou = shipindatas;
        data.quexianxiangmu = arrrightContentS;
        data.RunDataAsync();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group's checked id, which here equals checkedId. Any id other than the three
        // buttons leaves fuhe unchanged.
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

    // 设置时间
    private void updateLabel3() {
        // shijianStr and the button label receive the same TimeUtils string, so what is submitted
        // matches what is shown.
        shijianStr = TimeUtils.formatDate(dateAndTime.getTime());
        shijianshijian.setText(TimeUtils.formatDate(dateAndTime.getTime()));//设置时间
    }
}
