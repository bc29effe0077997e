/*
 * Collects the result of an inspection of the unit passed in as the "company" extra, submits it,
 * then downloads and opens the document the submission returns. Radio groups turn each choice into
 * a string code held in a field, three date buttons share one Calendar, and an add button appends
 * numbered defect rows. The submit button packs codes, dates, texts and defect rows into one data
 * object and runs it asynchronously. jieguoHandler then receives the document URL, readdownload
 * fetches it on a worker thread, and handler shows progress, opens the file and finishes the
 * activity once the downloaded size reaches the total. From submission on, the submit button stays
 * disabled until a failure enables it again.
 */
package com.renvora.jings.zhongyaoyinpian;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jings.putongzhiji.PuTongZhiJi_const;
import com.renvora.jings.putongzhiji.setputongzhiji_data;
import com.renvora.jings.putongzhiji.single_putongzhiji_data;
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
 * 中药饮片检查结果
 */
public class Zhongyaoyinpian_jianchajieguo_Activity extends AbstractCwdtActivity implements OnCheckedChangeListener{

	private EditText et_qitafanwei;
	private EditText et_other1;
	private EditText et_other2;
	private EditText et_name;
	private EditText et_address;
	private EditText et_checkjigou;
	private EditText jiancharenyuanzhiwu_et;
	private EditText nigongsizai_et;
	private EditText yanzhongquexian_et;
	private EditText zhuyaoquexian_et;
	private EditText yibanquexian_et;
	private EditText jianduyijian_et;
	private EditText qitaxuyaoshuomingdewenti_et;
	//不符合按钮
	private Button bufuhe_bt;
	//序号
	private TextView xuhao_tv;
	//缺陷描述
	private EditText quexianmiaoshu_tv;
	
	private RadioGroup rg_jianchafanwei;
	//片剂
	private RadioButton rb_pianji;
	//胶囊剂
	private RadioButton rb_jiaonangji;
	//颗粒剂
	private RadioButton rb_keliji;
	//散剂
	private RadioButton rb_sanji;
	//丸剂
	private RadioButton rb_wanji;
    //栓剂
	private RadioButton rb_shuanji;
	//软膏剂
	private RadioButton rb_ruangaoji;
	//口服液
	private RadioButton rb_koufuji;
	//外用液
	private RadioButton rb_waiyongji;
	//中药提取
	private RadioButton rb_zhongyaotiqu;
	//其他范围
	private RadioButton rb_qitafanwei;
	private String unittype1 = "";
	private RadioButton rb_person;//人员
	private RadioButton rb_wuliaomanage;//物料管理与质量保证
	private RadioButton rb_shengchanmanage;//生产管理和质量控制
	private RadioButton rb_zhiliangcontrol;//质量控制
	private RadioButton rb_zhiliangensure;//质量保证
	private RadioButton cb_qita;//其他环节
	/**
	 * Inspection-stage code, "1" to "6", where "6" means the et_other1 text is sent with it; it
	 * stays "1" if the user never picks a stage.
	 */
	private String jianchahuanjie = "1";
	private RadioGroup rg_checkfangshi;//检查方式
	private RadioButton rb_notificationcheck;//通知检查
	private RadioButton rb_notnotificationcheck;//不通知检查
	
	private RadioGroup rg_checkzhongdian;//检查重点
	
	private RadioGroup rg_checkyiju;//检查依据
	private RadioButton rb_yaopinmanage;//药品管理法
	private RadioButton rb_yaopinfangfa;//药品管理法实施方法
	private RadioButton rb_yaopinfulu;//药典
	private RadioButton rb_qitayiju;//其他依据
	/**
	 * Conformity code sent with each submission, "0", "1" or "2", set by onCheckedChanged from
	 * rg_pinggu; it stays "0" if nothing is picked.
	 */
	private String fuhe = "0";
	//复合按钮的Id
	private RadioGroup rg_pinggu;
	private RadioButton rb_fuhe;
	private RadioButton rb_jibenfuhe;
	private RadioButton rb_bufuhe;
	/**
	 * Holds one inflated row per defect added with bufuhe_bt; its child count is what numbers each
	 * new row.
	 */
	private LinearLayout tianjia_ll;
	/**
	 * Same rows as tianjia_ll, in the same order; the submit click reads numbers and descriptions
	 * from these, because xuhao_tv and quexianmiaoshu_tv only point at the last row added.
	 */
	private ArrayList<View> views = new ArrayList<View>();
	private Button shijian1;
	private Button shijian2;
	/**
	 * Dates are kept as formatted strings and stay empty if the user never picks one; they are
	 * sent exactly as held.
	 */
	String startDate="";
	String endDate="";
	private Button zhenggaishijian;
	String zhenggaishijianStr = "";
	/**
	 * Method code is "1" or "2"; basis code runs "1" to "4", with "4" sending et_other2; scope
	 * code runs "1" to "11", with "11" sending et_qitafanwei. Untouched groups submit "1".
	 */
	private String jianchafangshi = "1";
	private String jianchayiju ="1";
	private String jianchafanwei = "1";
	public String itemid="";
	public String submitID;
	private String check_bas_else="";
	/**
	 * Replaced by the company extra in onCreate; the submission takes unit name and address from
	 * this object, not from the et_name and et_address boxes, so edits there are not sent.
	 */
	private singleAddCheckUnits putongqiyexinxi = new singleAddCheckUnits();
	/**
	 * Rebuilt from views on every submit click, so repeated submissions never carry the same
	 * defect twice.
	 */
	private ArrayList<singlequexianItem> arrrightContent = new ArrayList<singlequexianItem>();
	private Button btn_tijiao;
	private Button btn_xuanze;
	private ProgressBar progressBar;
	private TextView resultView;
	private String docurl="";
	private String qitafanweiStr;
	public String qitayijuStr;
	public String qitahuanjieStr;
	private String doc_url="";//下载文档的路径；
	/**
	 * Set true on submit and written into the result intent under "biluok" once the document has
	 * been downloaded.
	 */
	private boolean isbiluOK=false;
	/**
	 * Assigned on the download thread in readdownload and read on the main thread in handler to
	 * find the saved file.
	 */
	private FileDownloader downer;
	private singleAddCheckUnits company;
	/**
	 * One Calendar shared by all three date pickers: each dialog opens on the last date picked in
	 * any of them, and every listener overwrites it before formatting.
	 */
	Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);
	
	/**
	 * Receives the outcome of the async submission: arg1 0 carries the document URL in obj, and
	 * any other value is failure. The progress dialog shown in Tijiaojianchajieguo is dismissed
	 * first, whatever the outcome.
	 */
	@SuppressLint("HandlerLeak")
	private Handler jieguoHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			if (progressDialog != null)progressDialog.dismiss();
			switch (msg.arg1){
				case 0:
					docurl=(String) msg.obj;
					// The document is saved to external storage, so the download starts only when
					// that storage is mounted; without it the submit button is enabled again.
					if (Environment.getExternalStorageState().equals(  
		                    Environment.MEDIA_MOUNTED)) {
						readdownload(docurl,Environment.getExternalStorageDirectory());
			            
	                } else {  
	                	 btn_tijiao.setEnabled(true);
	                	 Toast.makeText(Zhongyaoyinpian_jianchajieguo_Activity.this, R.string.sdcarderror, Toast.LENGTH_LONG).show();
	                }  
					break;
				// Any arg1 other than 0 counts as failure; this path, as a failed download does,
				// enables the submit button again, so a user can retry.
				default:
					btn_tijiao.setEnabled(true);
					Toast.makeText(Zhongyaoyinpian_jianchajieguo_Activity.this, "打印失败，请稍后重试！", Toast.LENGTH_LONG).show();
					break;
			}
		}
		
	};
	
	/**
	 * Runs on the main thread and takes events from the worker thread in readdownload: what 2 sets
	 * the total size, 3 reports the bytes received so far, and -1 reports an error.
	 */
	private Handler handler = new Handler() {   
        public void handleMessage(Message msg) {   
            if (!Thread.currentThread().isInterrupted()) {   
                switch (msg.what) {  
                case 1:   
                    int size = msg.getData().getInt("size");    
                    progressBar.setProgress(size);
                    float res = (float) size / (float) progressBar.getMax();
                    int p = (int) (res * 100); 
                    resultView.setText(p+ "%");
                    if(progressBar.getMax() == size){
                    	   Toast.makeText(Zhongyaoyinpian_jianchajieguo_Activity.this, "文件下载完成",Toast.LENGTH_LONG).show();
                    }
                    break;    
                case 2: 
                    // readdownload sends this message before it starts downloading, and the queue
                    // keeps its order, so the maximum is already set when progress messages divide
                    // by it.
                    progressBar.setMax(msg.getData().getInt("size"));  
                    break;   
                case 3:   
                    int size1 = msg.getData().getInt("size");    
                    progressBar.setProgress(size1);
                    // Example: 512 of 2048 bytes gives 0.25, shown as "25%"; the int cast
                    // truncates, so 2047 of 2048 shows "99%".
                    float res1 = (float) size1 / (float) progressBar.getMax();
                    int p1 = (int) (res1 * 100); 
                    resultView.setText(p1+ "%");
                    // Completion is detected only by the reported size equalling the total; only
                    // then is the file opened and the activity ended.
                    if(progressBar.getMax() == size1){
                    		String pathurl = downer.getFile().getAbsolutePath();
                    		OpenFiles openfile = new OpenFiles();
      					  	// OpenFiles.openFile builds the viewing intent from the saved path,
      					  	// and the same intent object then serves as the result intent, so the
      					  	// extra added after startActivity reaches only the caller.
      					  	Intent intent = OpenFiles.openFile(pathurl);
      				      	startActivity(intent);
      				      	intent.putExtra("biluok", isbiluOK);
      				      	// Records "true" under the key "biluOk" through GlobalData before the
      				      	// screen closes.
      				      	GlobalData.SetSharedData(getApplicationContext(), "biluOk", "true");
      				      	setResult(RESULT_OK, intent);
    				    	// The second setResult replaces the first, so the caller receives
    				    	// result code 100 together with this intent.
    				    	setResult(100, intent);
    				    	finish();
                    }
                    break;
                case -1:  
                    // The worker thread puts its text under "error"; the submit button is enabled
                    // again so the whole submission can be repeated.
                    String error = msg.getData().getString("error");    
                    Toast.makeText(Zhongyaoyinpian_jianchajieguo_Activity.this, error, Toast.LENGTH_LONG).show();    
                    btn_tijiao.setEnabled(true);
                    break;    
                }   
            }   
            super.handleMessage(msg); 
        	}
    	};
	
	/**
	 * Call order matters: qiyexinxikongjian must find the views before Qiyexinxifuzhi fills them,
	 * and company must be read before Qiyexinxifuzhi uses it. The intent must carry extras, since
	 * itemid and submitID are read from them, and submitID goes with every submission.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhongyaorichangjiandu);
		PrepareComponents();
		SetAppTitle("检查结果");
		// Without a company extra this is null, and Qiyexinxifuzhi then throws when it reads the
		// unit name.
		company = (singleAddCheckUnits)this.getIntent().getSerializableExtra("company");
		qiyexinxikongjian();
		Qiyexinxifuzhi();
		itemid = this.getIntent().getExtras().getString("itemid");
		submitID = this.getIntent().getExtras().getString("submitID");
		putongqiyexinxi = company;
		progressBar = (ProgressBar) findViewById(R.id.downloadbar);
		resultView = (TextView) findViewById(R.id.resultView);
		danxuanxinxi();
		// The top-left button closes the screen without setting any result.
		btn_TopLeftButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	/**
	 * Runs after qiyexinxikongjian, so the Zhongyaoyinpian_const.departname written here replaces
	 * the PuTongZhiJi_const.departmentname set there.
	 */
	private void Qiyexinxifuzhi(){
		et_name.setText(company.unit_name);
		et_address.setText(company.unit_address);
		et_checkjigou.setText(Zhongyaoyinpian_const.departname);
		
		
	}

	/**
	 * Each updateLabel copies the shared Calendar into one date string and the matching button
	 * label, both in TimeUtils.formatDate form.
	 */
	private void updateLabel1(){
		startDate = TimeUtils.formatDate(dateAndTime.getTime());
		shijian1.setText(TimeUtils.formatDate(dateAndTime.getTime()));
	}
	private void updateLabel2(){
		endDate = TimeUtils.formatDate(dateAndTime.getTime());
		shijian2.setText(TimeUtils.formatDate(dateAndTime.getTime()));
	}
	private void updateLabel3(){
		zhenggaishijianStr = TimeUtils.formatDate(dateAndTime.getTime());
		zhenggaishijian.setText(TimeUtils.formatDate(dateAndTime.getTime()));
	}

	/**
	 * The three listeners differ only in which label they update; monthOfYear is zero-based, just
	 * as Calendar.MONTH is, so it is stored unchanged.
	 */
	DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		dateAndTime.set(Calendar.YEAR, year);
		dateAndTime.set(Calendar.MONTH, monthOfYear);
		dateAndTime.set(Calendar.DATE, dayOfMonth);
		updateLabel1();
		}
	};
	DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			dateAndTime.set(Calendar.YEAR, year);
			dateAndTime.set(Calendar.MONTH, monthOfYear);
			dateAndTime.set(Calendar.DATE, dayOfMonth);
			updateLabel2();
		}
	};
	DatePickerDialog.OnDateSetListener correctionDateListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			dateAndTime.set(Calendar.YEAR, year);
			dateAndTime.set(Calendar.MONTH, monthOfYear);
			dateAndTime.set(Calendar.DATE, dayOfMonth);
			updateLabel3();
		}
	};
	
	/**
	 * Finds the scope, stage, method and basis groups and wires each one to set its code field; a
	 * code changes only when the user picks, so groups left alone keep their defaults.
	 */
	private void danxuanxinxi() {
			// 检查范围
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
			rb_qitafanwei =(RadioButton) findViewById(R.id.rb_qitafanwei);
			et_qitafanwei = (EditText) findViewById(R.id.et_qitafanwei);	
			rg_jianchafanwei.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					// Scope codes run from "1" to "11", in the order of the buttons.
					if(rb_pianji.getId()==checkedId){
							jianchafanwei = "1";
					} else if(rb_jiaonangji.getId()==checkedId) {
								jianchafanwei = "2";
					} else if(rb_keliji.getId()==checkedId) {
						jianchafanwei = "3";
					} else if(rb_sanji.getId()==checkedId) {
						jianchafanwei = "4";
					} else if(rb_wanji.getId()==checkedId) {
						jianchafanwei = "5";
					} else if(rb_shuanji.getId()==checkedId) {
						jianchafanwei = "6";
					} else if(rb_ruangaoji.getId()==checkedId) {
						jianchafanwei = "7";
					} else if(rb_koufuji.getId()==checkedId) {
						jianchafanwei = "8";
					} else if(rb_waiyongji.getId()==checkedId) {
						jianchafanwei = "9";
					} else if(rb_zhongyaotiqu.getId()==checkedId) {
						jianchafanwei = "10";
					} else if(rb_qitafanwei.getId()==checkedId) {
						jianchafanwei = "11";
					}
			}});
			et_other1 = (EditText) findViewById(R.id.et_other1);
			//检查环节
			rg_checkzhongdian = (RadioGroup) findViewById(R.id.rg_checkzhongdian);
			rb_person = (RadioButton) findViewById(R.id.rb_person);
			rb_wuliaomanage = (RadioButton) findViewById(R.id.rb_wuliaomanage);
			rb_shengchanmanage = (RadioButton) findViewById(R.id.rb_shengchanmanage);
			rb_zhiliangcontrol = (RadioButton) findViewById(R.id.rb_zhiliangcontrol);
			rb_zhiliangensure = (RadioButton) findViewById(R.id.rb_zhiliangensure);
			cb_qita = (RadioButton) findViewById(R.id.cb_qita);
			// cb_qita starts unchecked, so et_other1 appears only once the other-stage choice is
			// picked.
			cb_qita.setChecked(false);
		
			 	rg_checkzhongdian.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Matches on resource ids; choosing any stage other than the last clears
						// qitahuanjieStr.
						switch (checkedId) {
						case  R.id.rb_person:
							jianchahuanjie = "1";
							qitahuanjieStr = "";
							break;
						case R.id.rb_wuliaomanage:
							jianchahuanjie = "2";
							qitahuanjieStr="";
							break;
						case R.id.rb_shengchanmanage:
							jianchahuanjie = "3";
							qitahuanjieStr = "";
							break;
						case R.id.rb_zhiliangcontrol:
							jianchahuanjie = "4";
							qitahuanjieStr = "";
							break;
						case R.id.rb_zhiliangensure:
							jianchahuanjie = "5";
							qitahuanjieStr = "";
							break;
						// Choosing other makes et_other1 visible; its text is sent only while the
						// stage code is "6".
						case R.id.cb_qita:
							jianchahuanjie = "6";
							et_other1.setVisibility(View.VISIBLE);
							break;
						default:
							break;
						}
					}
				});
	    //检查方式
		rg_checkfangshi = (RadioGroup) findViewById(R.id.rg_checkfangshi);
		rb_notificationcheck = (RadioButton) findViewById(R.id.rb_notificationcheck);
		rb_notnotificationcheck = (RadioButton) findViewById(R.id.rb_notnotificationcheck);
		// Two separate checks set "1" for the notified-inspection button and "2" for the
		// not-notified one; any other id leaves the code unchanged.
		rg_checkfangshi.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(rb_notificationcheck.getId()== checkedId){
					jianchafangshi = "1";
				}
				if(rb_notnotificationcheck.getId()==checkedId){
					jianchafangshi = "2";
				}
			}
		});
		et_other2 = (EditText) findViewById(R.id.et_other2);
		
		//检查依据
		rg_checkyiju = (RadioGroup) findViewById(R.id.rg_checkyiju);
		rb_yaopinmanage = (RadioButton) findViewById(R.id.rb_yaopinmanage);
		rb_yaopinfangfa = (RadioButton) findViewById(R.id.rb_yaopinfangfa);
		rb_yaopinfulu = (RadioButton) findViewById(R.id.rb_yaopinfulu);
		rb_qitayiju =(RadioButton) findViewById(R.id.rb_qitayiju);
		// The first three choices clear qitayijuStr, while "4" shows et_other2, whose text is sent
		// only with that code.
		rg_checkyiju.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(rb_yaopinmanage.getId()==checkedId){
					jianchayiju = "1";
					qitayijuStr="";
				}
				if(rb_yaopinfangfa.getId()==checkedId) {
					jianchayiju = "2";
					qitayijuStr="";
				}
				if(rb_yaopinfulu.getId()==checkedId){
					jianchayiju = "3";
					qitayijuStr="";
				}
				if(rb_qitayiju.getId()==checkedId){
					jianchayiju = "4";
					et_other2.setVisibility(View.VISIBLE);
				}
			}
		});
	}
	
	/**
	 * Finds the result-section views and wires the conformity group, the correction-date picker,
	 * the defect-row button, the two inspection-date pickers and the submit button.
	 */
	private void qiyexinxikongjian(){
		//复合按钮
		rg_pinggu = (RadioGroup) findViewById(R.id.rg_pinggu);
		rb_fuhe = (RadioButton) findViewById(R.id.rb_fuhe);
		rb_jibenfuhe = (RadioButton) findViewById(R.id.rb_jibenfuhe);
		rb_bufuhe = (RadioButton) findViewById(R.id.rb_bufuhe);
		// The activity itself listens to this group; onCheckedChanged turns the choice into fuhe.
		rg_pinggu.setOnCheckedChangeListener(this);
		et_name = (EditText) findViewById(R.id.et_name);
		et_address = (EditText) findViewById(R.id.et_address);
		jiancharenyuanzhiwu_et = (EditText) findViewById(R.id.jiancharenyuanzhiwu_et);
		nigongsizai_et = (EditText) findViewById(R.id.nigongsizai_et);
		yanzhongquexian_et = (EditText) findViewById(R.id.yanzhongquexian_et);
		zhuyaoquexian_et = (EditText) findViewById(R.id.zhuyaoquexian_et);
		yibanquexian_et = (EditText) findViewById(R.id.yibanquexian_et);
		zhenggaishijian = (Button) findViewById(R.id.zhenggaishijian);
		zhenggaishijian.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				new DatePickerDialog(Zhongyaoyinpian_jianchajieguo_Activity.this,correctionDateListener,dateAndTime.get(Calendar.YEAR),
							dateAndTime.get(Calendar.MONTH),
							dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
			}
		});
		jianduyijian_et = (EditText) findViewById(R.id.jianduyijian_et);
		et_checkjigou = (EditText) findViewById(R.id.et_checkjigou);
		// Overwritten later by Qiyexinxifuzhi during onCreate.
		et_checkjigou.setText(PuTongZhiJi_const.departmentname);
		tianjia_ll = (LinearLayout) findViewById(R.id.tianjia_ll);
		qitaxuyaoshuomingdewenti_et = (EditText) findViewById(R.id.qitaxuyaoshuomingdewenti_et);
		bufuhe_bt = (Button) findViewById(R.id.bufuhe_bt);
		bufuhe_bt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				 // Each press inflates a fresh row with no parent, numbers it, and keeps it in
				 // both tianjia_ll and views.
				 View xiangyiliaojigou = LayoutInflater.from(Zhongyaoyinpian_jianchajieguo_Activity.this).inflate(R.layout.bufuhexiang_yiliaojigou, null);
				xuhao_tv = (TextView) xiangyiliaojigou.findViewById(R.id.xuhao_tv);
				quexianmiaoshu_tv = (EditText) xiangyiliaojigou.findViewById(R.id.quexianmiaoshu_tv);
				// Numbered from the current child count: with two rows already shown, the new one
				// reads "3".
				xuhao_tv.setText((tianjia_ll.getChildCount()+1)+"");
				tianjia_ll.addView(xiangyiliaojigou);
				
				views.add(xiangyiliaojigou);
			}
		});
		
		 shijian1 =(Button) findViewById(R.id.shijian1);
		 shijian2 =(Button) findViewById(R.id.shijian2);
		
		 shijian1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new DatePickerDialog(Zhongyaoyinpian_jianchajieguo_Activity.this, 
						startDateListener, 
						dateAndTime.get(Calendar.YEAR), 
						dateAndTime.get(Calendar.MONTH), 
						dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
			}
		});
		
		shijian2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new DatePickerDialog(Zhongyaoyinpian_jianchajieguo_Activity.this, endDateListener, dateAndTime.get(Calendar.YEAR),
						dateAndTime.get(Calendar.MONTH),
						dateAndTime.get(Calendar.DAY_OF_MONTH)).show();
			}
		});
		
		btn_tijiao = (Button) findViewById(R.id.btn_tijiao);
		btn_tijiao.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Built fresh from views in display order; a row left blank still yields an item,
				// with an empty quexian.
				arrrightContent = new ArrayList<singlequexianItem>();
				TextView bianhao;
				TextView describe;
				if(views.size()>0){
					for(int i=0;i<views.size();i++){
					bianhao = (TextView) views.get(i).findViewById(R.id.xuhao_tv);
					describe = (TextView) views.get(i).findViewById(R.id.quexianmiaoshu_tv);
					singlequexianItem sci = new singlequexianItem();
					sci.quexian = describe.getText().toString();
					sci.xuhao = bianhao.getText().toString();
					arrrightContent.add(sci);
					}
				}
				
				single_putongzhiji_data putongdataData = new single_putongzhiji_data();
				putongdataData.unit_name = putongqiyexinxi.unit_name;
				putongdataData.unit_address = putongqiyexinxi.unit_address;
				putongdataData.checker_unite = et_checkjigou.getText().toString();
				// Each "other" text is sent only while its group holds the other code and is an
				// empty string otherwise; scope "11" sends et_qitafanwei's text, scope "3" sends
				// "".
				putongdataData.jianchafanweiqita = "11".equals(jianchafanwei) ? et_qitafanwei.getText().toString() : "";
				putongdataData.jianchahuanjieqita = "6".equals(jianchahuanjie) ? et_other1.getText().toString() : "";
				putongdataData.jianchayijuqita = "4".equals(jianchayiju) ? et_other2.getText().toString() : "";
				putongdataData.jianchafanwei = jianchafanwei;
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
				putongdataData.zhenggaishijian = zhenggaishijianStr;
				putongdataData.checksuggest = qitaxuyaoshuomingdewenti_et.getText().toString();
				Tijiaojianchajieguo(putongdataData);
				
			}
		});
		
	}
		
	
	/**
	 * Disables the submit button so repeated taps send nothing more, shows progress, and starts
	 * setputongzhiji_data asynchronously with jieguoHandler as the receiver of its outcome.
	 */
	public void Tijiaojianchajieguo(single_putongzhiji_data putongdatas){
		isbiluOK=true;
		btn_tijiao.setEnabled(false);
		progressBar.setVisibility(View.VISIBLE);
		showProgressDialog("正在打印数据", "请稍等.......");
		setputongzhiji_data data = new setputongzhiji_data();
		data.dataHandler = jieguoHandler;
		data.putongzhiji = putongdatas;
		data.tableindex = "24";
		data.fuhe = fuhe;
		data.submitid = submitID;
		// This is the list the submit click built just before calling here; a call from anywhere
		// else sends whatever list was built last.
		data.quexianxiangmu = arrrightContent;
		// Returns at once; the result arrives later as a message on jieguoHandler.
		data.RunDataAsync();
	}
	
	
	/**
	 * Downloads path into saveDir on a new thread; doc_url and downer are fields so the thread and
	 * handler can both reach them. Every view change goes through handler messages, because the
	 * worker thread must not touch views.
	 */
	public void readdownload(String path,final File saveDir){
		doc_url=path;
        new Thread(new Runnable() {
    		public void run() {
    			try {
    				downer =new FileDownloader(Zhongyaoyinpian_jianchajieguo_Activity.this, 
    						doc_url, saveDir, 1);
    				// getFileSize runs on the worker thread; an exception from it or from download
    				// ends in the catch below.
    				int len = downer.getFileSize();
    				Message msg = new Message();
    				msg.what = 2;
    				msg.getData().putInt("size", len);
    				handler.sendMessage(msg);
    				// download blocks this thread and calls onDownloadSize with the bytes received
    				// so far; each call becomes a what 3 message.
    				downer.download(new DownloadProgressListener(){  
    	                public void onDownloadSize(int size) {  
    	                            
    	                    Message msg = new Message();
    	                    msg.what = 3;
    	                    msg.getData().putInt("size", size);
    	                    handler.sendMessage(msg);            
    	                    }   
    	                });  
    				} catch (Exception e) {
    					// Every failure, whatever its cause, becomes the same what -1 message with
    					// one fixed text.
    					Message msg = new Message();
    					msg.what = -1;
    					msg.getData().putString("error", "读取文件失败");
    					handler.sendMessage(msg);
    				
    				}   
                }  
    			}).start();
	}

	/**
	 * Handles only rg_pinggu, registered in qiyexinxikongjian. It reads the group's checked id
	 * rather than checkedId; if nothing is checked the id is -1, no case matches, and fuhe keeps
	 * its value.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group,int checkedId) {
		//获得选中的Id
		int radioButtonId = group.getCheckedRadioButtonId();
		switch(radioButtonId){
		case R.id.rb_fuhe:
			fuhe = "0";
			break;
		case R.id.rb_jibenfuhe:
			fuhe = "1";
			break;
		case R.id.rb_bufuhe:
			fuhe = "2";
			break;
		}
		
	}
		
	}
