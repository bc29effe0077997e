/*
 * Screen that shows the inspection-result form for a medical device manufacturer. It fills the
 * form from the company, check items and submit id passed in the Intent, and it lets the user add
 * numbered nonconformity rows, choose a compliance rating and pick a date. On submit it builds a
 * record, and an async request sends that record to jieguoHandler. On success a worker thread
 * downloads the returned document and posts progress to handler. When the download reaches full
 * size, the file is opened and the result is returned to the caller. The submit button stays
 * disabled from submit until a failure re-enables it or the screen finishes.
 */
package com.renvora.jings.qixieshengchanqiye;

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

import com.renvora.jings.putongzhiji.singlequexianItem;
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

/**
 *
 * 器械生产企业
 *
 */
public class QiXieShengChanQiYe_jianchajieguo_Activity extends AbstractCwdtActivity implements RadioGroup.OnCheckedChangeListener {

	private FileDownloader downer; // 文件下载器
	private EditText danweimingcheng_et,danweidizhi_et,danweifuzeren_et;
	private EditText lianxidianhua_et,jianchashijian_et,qitawentishuoming_et;
	private EditText yanzhongquexian_tv,zhuyaoquexian_tv,yibanquexian_tv;
	private RadioGroup rg_pinggu;
	/**
	 * Holds every inflated nonconformity row in the order it was added. The submit handler reads
	 * its number and description back from this list.
	 */
	private ArrayList<View> views = new ArrayList<View>();   //不符合条例表格
	private RadioButton rb_fuhe,rb_jibenfuhe,rb_bufuhe;
	private LinearLayout xianshi_one,xianshi_two,xianshi_three,xianshi_four;
	private LinearLayout tianjia,tianjia_ll;
	private TextView xuhao_tv;
	private EditText quexianmiaoshu_tv;
	private ProgressBar progressBar; // 下载进度条
	private TextView resultView; // 显示下载结果
    private String docurl="";
    private String doc_url="";
    private Button bufuhe_bt;
    private Button tijiao, shijianshijian;
    private String year="";
    /**
     * Compliance rating code set by onCheckedChanged: "0" compliant, "1" basically compliant, "2"
     * noncompliant. It stays "0" if the user never picks a rating.
     */
    private String fuhe="0";
    private String month="";
    private String day="";
    private String shijianStr="";
    public String classname="";
    public String itemid="";
    public String scoreString="";
    private EditText zongfen_et,heji_et;
    private  TextView  zhankai,zhankai_zhankai_two,zhankai_zhankai_three,zhankai_zhankai_four;
    public String qitawentishuoming_st;
    public String submitID;
    private singleAddCheckUnits company;
    /**
     * Rebuilt on each submit from the rows in views, then passed to the request as quexianxiangmu.
     */
    private ArrayList<singlequexianItem> arrrightContentS  = new ArrayList<singlequexianItem>();
    /**
     * Check items read from the Intent extra "checkitems". initData tallies them by checked state
     * and level.
     */
    private ArrayList<singleCheckItemJson> arrrightContent=new ArrayList<singleCheckItemJson>();

    /**
     * Set to true in initData when any checked item has bSelectIndex 1 at level "0", "1" or "2".
     */
    public boolean isweifa = false;
    /**
     * Set to true when a submit starts. It is put into the result Intent as "biluok".
     */
    private boolean isbiluOK = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_richangjiandumedical);
        PrepareComponents();
        SetAppTitle("检查结果");

		// initView must run first, because initData writes into the EditTexts that initView looks
		// up.
		initView();
		initData();
	}

	/**
	 * 文件下载
	 *
	 */
	public void readdownload( String path, File saveDir) {
        // doc_url is stored in a field so the anonymous thread below reads the URL given to this
        // call.
        this.doc_url=path;
		new Thread(new Runnable() { // 开启线程下载文件
			public void run() {
				try {
                    // 实例化文档加载器
					downer = new FileDownloader(QiXieShengChanQiYe_jianchajieguo_Activity.this, doc_url, saveDir, 1);
					int len = downer.getFileSize(); // 文件下载的长度


					// what=2 carries the total file size, so handler can set the progress bar
					// maximum before any progress arrives.
					Message msg = new Message();
					msg.what = 2;
					msg.getData().putInt("size", len); // 设置进度条的长度
					handler.sendMessage(msg);
					// Each progress callback posts what=3 with the bytes downloaded so far.
					// handler opens the file once that value equals the maximum.
					downer.download(new DownloadProgressListener() { // 设置下载进度
						public void onDownloadSize(int size) {
							Message msg = new Message(); // 实例化消息对象
							msg.what = 3; // 设置消息标志
							msg.getData().putInt("size", size); // 设置文件下载大小
							handler.sendMessage(msg); // 发送消息
						}
					});
				} catch (Exception e) {
					// Any exception while setting up or downloading posts what=-1. handler then
					// shows the error and re-enables submit.
					Message msg = new Message();
					msg.what = -1;
					msg.getData().putString("error", "读取文件失败");
					handler.sendMessage(msg);
				}
			}
		}).start(); // 开启线程
	}

	@SuppressLint("SdCardPath")
	private void initData() {
        // Reads company, checkitems, submitID, classname, itemid and scoreString from the Intent.
        // An Intent without extras makes getExtras() return null.
        singleAddCheckUnits company = (singleAddCheckUnits) getIntent().getSerializableExtra("company");
        this.arrrightContent  = (ArrayList<singleCheckItemJson>) getIntent().getSerializableExtra("checkitems");
        this.submitID = getIntent().getExtras().getString("submitID");
        this.company = company;

        int sum = arrrightContent.size();

        // Each item is counted once: unchecked items add to weijianchaNO, checked items add to
        // yijianchaNO, and checked items marked violated (bSelectIndex 1) are also split by level.
        for (int i=0;i<sum;i++)
        {
            singleCheckItemJson singleCheckItemJson = arrrightContent.get(i);
            if(singleCheckItemJson.bChecked == true){
                yijianchaNO++;
                if(singleCheckItemJson.bSelectIndex==1 && singleCheckItemJson.levels.equals("0")){
                    yibanweifaNO++;
                    // Item numbers are 1-based and each one is prefixed with a full-width comma.
                    // For example, level-0 violations at indexes 1 and 4 build "，2，5".
                    strTempYiBan = strTempYiBan + "，" + Integer.toString(i+1);
                    singleCheckItemJson p = this.arrrightContent.get(i);
                    // xiangmuhao is overwritten on every level-0 hit, so it ends as the number of
                    // the last such item.
                    xiangmuhao = String.valueOf(i + 1);
                    isweifa = true;
                }else if (singleCheckItemJson.bSelectIndex==1 && singleCheckItemJson.levels.equals("1")){
                    zhongdianweifaNO++;
                    strTempZhongDian = strTempZhongDian + "，" + Integer.toString(i+1);
                    isweifa = true;
                }else if (singleCheckItemJson.bSelectIndex==1 && singleCheckItemJson.levels.equals("2")){
                    guanjianweifaNO++;
                    strTempKanJian = strTempKanJian + "，" + Integer.toString(i+1);
                    isweifa = true;
                }
            }
            else{
                weijianchaNO++;
            }
            // Every item's postscore is added, checked or not. Integer.valueOf throws
            // NumberFormatException for a value that is not an integer.
            scoreNUM += Integer.valueOf(singleCheckItemJson.postscore);
        }

        this.classname = getIntent().getExtras().getString("classname");
        this.itemid = getIntent().getExtras().getString("itemid");
        this.scoreString = getIntent().getExtras().getString("scoreString");

        danweimingcheng_et.setText(company.unit_name);
        danweidizhi_et.setText(company.unit_address);
        danweifuzeren_et.setText(company.unit_corperator);
        lianxidianhua_et.setText(company.unit_phone_num);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // The inspection date defaults to today as yyyy-MM-dd, for example 2024-03-07.
        String ss = df.format(new Date(System.currentTimeMillis()));
        jianchashijian_et.setText(ss);
        qitawentishuoming_st = qitawentishuoming_et.getText().toString();

	}

	/**
	 * Tallies filled in by initData. They start at zero and are counted only once, because
	 * initData runs only from onCreate.
	 */
	private int scoreNUM = 0;
	private int yijianchaNO=0;
    private int weijianchaNO=0;
    private int yibanweifaNO=0;
    private int zhongdianweifaNO=0;
    private int guanjianweifaNO=0;

    private String strTempKanJian ="";
    private String strTempZhongDian ="";
    private String strTempYiBan ="";

    private String xiangmuhao;

	private void initView() {

        // Looks up the views and wires up the add-row button, the rating group, the date picker
        // and the submit button.
        rg_pinggu = (RadioGroup) findViewById(R.id.rg_pinggu);
        bufuhe_bt = (Button)findViewById(R.id.bufuhe_bt_bt);
        tianjia_ll = (LinearLayout)findViewById(R.id.tianjia_llll);
        bufuhe_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View convertView = LayoutInflater.from(QiXieShengChanQiYe_jianchajieguo_Activity.this).inflate(R.layout.bufuhexiang_yiliaojigou,null);
                xuhao_tv = (TextView) convertView.findViewById(R.id.xuhao_tv);
                quexianmiaoshu_tv = (EditText) convertView.findViewById(R.id.quexianmiaoshu_tv);
                // The new row's number is the current child count plus one, so the numbers follow
                // insertion order. With two rows present, the next row shows "3".
                xuhao_tv.setText(tianjia_ll.getChildCount()+1+"");
                tianjia_ll.addView(convertView);
                views.add(convertView);
            }
        });

        rb_fuhe = (RadioButton)findViewById(R.id.rb_fuhe);
        rb_jibenfuhe = (RadioButton)findViewById(R.id.rb_jibenfuhe);
        rb_bufuhe = (RadioButton)findViewById(R.id.rb_bufuhe);
        rg_pinggu.setOnCheckedChangeListener(this);
        yanzhongquexian_tv = (EditText)findViewById(R.id.yanzhongquexian_et);
        zhuyaoquexian_tv = (EditText)findViewById(R.id.zhuyaoquexian_et);
        yibanquexian_tv = (EditText)findViewById(R.id.yibanquexian_et);
		tijiao = (Button) findViewById(R.id.tijiao_bt);
		shijianshijian = (Button) findViewById(R.id.shijianshijian);

		shijianshijian.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The picker opens on the last chosen date, or on today in the CHINA locale if no
				// date was picked.
				new DatePickerDialog(QiXieShengChanQiYe_jianchajieguo_Activity.this, ddd, dateAndTime.get(Calendar.YEAR),
						dateAndTime.get(Calendar.MONTH), dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
			}
		});
        xianshi_one = (LinearLayout)     findViewById(R.id.xianshi_one);
        xianshi_two = (LinearLayout)     findViewById(R.id.xianshi_two);
        xianshi_three = (LinearLayout)     findViewById(R.id.xianshi_three);
        xianshi_four = (LinearLayout)     findViewById(R.id.xianshi_four);
        tianjia = (LinearLayout)     findViewById(R.id.tianjia_ll);

		progressBar = (ProgressBar) findViewById(R.id.downloadbar);
		resultView = (TextView) findViewById(R.id.resultView);

		danweimingcheng_et = (EditText)findViewById(R.id.danweimingcheng_et);
		danweidizhi_et = (EditText)findViewById(R.id.danweidizhi_et);
		danweifuzeren_et = (EditText)findViewById(R.id.danweifuzeren_et);
		lianxidianhua_et = (EditText)findViewById(R.id.lianxidianhua_et);
		jianchashijian_et = (EditText)findViewById(R.id.jianchashijian_et);
		qitawentishuoming_et = (EditText)findViewById(R.id.qitawentishuoming_et);

		tijiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // A new list is built on every submit, so a repeated submit does not resend
                // earlier rows twice.
                arrrightContentS = new  ArrayList<singlequexianItem>();
                if (views.size() > 0) {
                    for (int i = 0; i < views.size(); i++) {
                        TextView bianhao = (TextView) views.get(i).findViewById(R.id.xuhao_tv);
                        TextView describe = (TextView) views.get(i).findViewById(R.id.quexianmiaoshu_tv);
                        singlequexianItem sci = new singlequexianItem();
                        sci.quexian = describe.getText().toString();
                        sci.xuhao = bianhao.getText().toString();
                        arrrightContentS.add(sci);
                    }
                }
                // "MM" and "dd" give zero-padded two-digit values, such as "03", and "yyyy" gives
                // four digits. All three come from the clock at submit time.
                SimpleDateFormat formatter = new SimpleDateFormat("MM");//可以方便地修改日期格式
                Date curDate = new Date(System.currentTimeMillis());
                month = formatter.format(curDate);
                SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy");//可以方便地修改日期格式
                year = formatter1.format(curDate);
                SimpleDateFormat formatter2 = new SimpleDateFormat("dd");//可以方便地修改日期格式
                day = formatter2.format(curDate);

				// Unit details come from the company passed in the Intent. The three defect-level
				// texts, the picked date and the free-text note come from the form.
				single_qixieshengchanqiye shipindata = new single_qixieshengchanqiye();


                shipindata.unit_name = company.unit_name;
                shipindata.unit_corperator = company.unit_corperator;
                shipindata.unit_phone_num = company.unit_phone_num;
                shipindata.unit_address = company.unit_address;
                shipindata.number = company.unit_phone_num;
                shipindata.scoretotal ="";
                shipindata.value = "";
                shipindata.check_item1 = "";
                shipindata.check_item2 = "";
                shipindata.check_item3 = "";
                shipindata.a_key = yanzhongquexian_tv.getText().toString();
                shipindata.b_key = zhuyaoquexian_tv.getText().toString();
                shipindata.c_key = yibanquexian_tv.getText().toString();
                // shijianStr stays empty unless a date was picked through the dialog.
                shipindata.shijianStr = shijianStr;
                shipindata.checkersuggest = qitawentishuoming_et.getText().toString();

                Tijiaojianchajieguo(shipindata);
			}
		});

	}

    /**
     * Starts the print request: it disables submit, shows progress, and hands the record, rating,
     * table id and defect rows to Setqixieshengchandata, which reports back through jieguoHandler.
     */
    public void Tijiaojianchajieguo(single_qixieshengchanqiye shipindatas) {
        isbiluOK = true;
        // Disabled to block a second submit. The failure branch of jieguoHandler or a failed
        // download turns it back on.
        tijiao.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        showProgressDialog("正在打印数据", "请稍等.......");
        Setqixieshengchandata data = new Setqixieshengchandata();
        // The reply arrives on jieguoHandler, which must be assigned before RunDataAsync is
        // called.
        data.dataHandler = jieguoHandler;
        data.tableindex = this.itemid;
        data.fuhe = fuhe;
        data.docname = "医疗器械生产企业日常重点监督检查表";
        data.submitID = submitID;
        data.shipinxiaoshou = shipindatas;
        data.quexianxiangmu= arrrightContentS;
        data.RunDataAsync();
    }


    /**
     * Handles the reply to the print request. It first dismisses the progress dialog, and then
     * only arg1 == 0 counts as success, with msg.obj holding the document URL.
     */
    private Handler jieguoHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(progressDialog != null){
                progressDialog.dismiss();
            }

            switch (msg.arg1){
                case 0:
                    docurl = (String) msg.obj;

                    // On success the document is saved to external storage root. When no storage
                    // is mounted, a toast is shown and the submit button is turned back on.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // 判断sd卡是否存在
                        // The download is saved to the root of external storage.
                        readdownload(docurl, Environment.getExternalStorageDirectory());
                    } else {
                        tijiao.setEnabled(true);
                        Toast.makeText(QiXieShengChanQiYe_jianchajieguo_Activity.this, R.string.sdcarderror,Toast.LENGTH_LONG).show();
                    }

                    break;
                default:
                    // Any arg1 other than 0 re-enables submit so the user can retry.
                    tijiao.setEnabled(true);
                    Toast.makeText(QiXieShengChanQiYe_jianchajieguo_Activity.this , "打印失败，请稍后重试！", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };

    /**
     * Receives messages from the download thread on the main thread and updates the progress bar
     * and result text from them.
     */
    private Handler handler = new Handler() { // 更新界面的handler
		public void handleMessage(android.os.Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
					case -1:
						String error = msg.getData().getString("error");
						Toast.makeText(QiXieShengChanQiYe_jianchajieguo_Activity.this, error,Toast.LENGTH_LONG).show();
						tijiao.setEnabled(true);
						break;
					case 1:
						// Same progress update as case 3, except that reaching full size only
						// shows a toast and does not open the file.
						int size = msg.getData().getInt("size");
						progressBar.setProgress(size);
						// Percent is size over max times 100, truncated. For example, 512 of 2048
						// bytes gives 25%.
						int result = (int) (((float) size / progressBar.getMax()) * 100);
						resultView.setText(String.valueOf(result) + "%");
						if (progressBar.getMax() == size) {
							Toast.makeText(QiXieShengChanQiYe_jianchajieguo_Activity.this, "文件下载完成",Toast.LENGTH_LONG).show();
						}

						break;
					case 2:
						int len = msg.getData().getInt("size");
						// Sets the bar maximum to the file length reported by getFileSize. Cases 1
						// and 3 compare progress against this value.
						progressBar.setMax(len);
						break;
					case 3:
						int size1 = msg.getData().getInt("size");
						progressBar.setProgress(size1);
						int result1 = (int) (((float) size1 / progressBar.getMax()) * 100);
						resultView.setText(String.valueOf(result1) + "%");
						// Completion is detected only when progress equals the maximum exactly.
						if (progressBar.getMax() == size1) {
							// 下载完成后打开文件并返回结果
							String pathurl = "";
							// Opens the downloaded file through the Intent from OpenFiles, records
							// "biluOk" as "true" in shared data, returns that Intent as the result
							// and closes the screen.
							pathurl = downer.getFile().getAbsolutePath();
							OpenFiles openFiles = new OpenFiles();
							Intent shipin = openFiles.openFile(pathurl);
							startActivity(shipin);
							shipin.putExtra("biluok", isbiluOK);
							GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
							setResult(RESULT_OK, shipin);
							setResult(100, shipin);
							finish();
						}
						break;
					default:
						break;
				}
			}
			super.handleMessage(msg);
		};
	};

    /**
     * The picker's month is zero-based, and so is Calendar.MONTH, so it is stored without
     * adjustment.
     */
    DatePickerDialog.OnDateSetListener ddd = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel3();
        }
    };
    /**
     * Shared between the picker's starting values and its callback, so a picked date is kept for
     * the next time the picker opens.
     */
    Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);
    private void updateLabel3() {
        // The same formatted date is kept in shijianStr for the record and shown on the picker
        // button.
        shijianStr = TimeUtils.formatDate(dateAndTime.getTime());
        shijianshijian.setText(TimeUtils.formatDate(dateAndTime.getTime()));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

            // The checked id is read back from the group, so clearing the selection gives -1,
            // falls to default and keeps the previous fuhe.
            int radioButtonId = group.getCheckedRadioButtonId();
        switch (radioButtonId) {
            // Each rating button maps to a fixed code that Tijiaojianchajieguo sends as data.fuhe.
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
}
