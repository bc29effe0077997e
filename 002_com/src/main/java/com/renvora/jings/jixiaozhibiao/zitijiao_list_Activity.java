/*
 * Shows the detail of one indicator in a list header and, below it, a paged list of the records
 * already submitted for that indicator. It also lets the user enter up to four values plus a
 * remark and submit them as a new record. onCreate takes the indicator id, name, data-item list
 * and indicator data from the Intent, builds the header in PreparePullListView, sets up the input
 * rows in iniView and starts loading. Each load goes through gethangyeleixingData, and its result
 * arrives in zitianxiedataHandler, which reads the shared isRefresh flag and strCurrentPage to
 * decide whether to replace or append rows. Submitting runs tijiao_btn, then
 * set_parkunit_preitems, then a confirmation dialog, then Post_ZiTi_Data; postdataHandler then
 * uploads attachments on a worker thread and reloads page 1.
 */
package com.renvora.jings.jixiaozhibiao;

import com.renvora.jngs.data.Const;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.attach.ImageListActivity;
import com.renvora.jings.renwuguanli.singlezhibiaoqiyexuanzedata;
import com.renvora.jngs.data.GlobalData;
import com.renvora.jngs.tongzhi.fujianyulan_Activity;
import com.renvora.plat.activity.MyDialog;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class zitijiao_list_Activity extends AbstractCwdtActivity {
	
	private TextView tianjia_btn;
	
	/**
	 * Backing list owned by PolicyAdapter; only zitianxiedataHandler changes it, clearing it on
	 * refresh and appending each page, and it must notify the adapter after each change.
	 */
	private ArrayList<singlezitijiaodata> arrPolicy;
	private PullToRefreshListView Policylist;
	private zitijiao_Adapter PolicyAdapter;
	private View headerview;
	private TextView zb_wanchengliang;
	private LinearLayout jx_tijiao,jx_jindu;
	private View jx_view;
	private TextView zb_laiyuan;
	private TextView zb_biaozhui;
	private TextView zb_riqi;
	private TextView zb_jindu;
	private TextView tijiao_btn;
	
	private LinearLayout data_1;
	private TextView data1;
	private EditText ed_data1;
	private LinearLayout data_2;
	private TextView data2;
	private EditText ed_data2;
	private LinearLayout data_3;
	private TextView data3;
	private EditText ed_data3;
	private LinearLayout data_4;
	private TextView data4;
	private EditText ed_data4;
	private TextView zb_defen;
	private EditText ed_beizhu;
	
	private String policy_type="";
	/**
	 * Page number sent with every load; it is set back to "1" on pull-down refresh, resume,
	 * restart and after a submit, and set to nextPage when the list asks for more.
	 */
	public String strCurrentPage = "1";
	private boolean isRefresh;//区分下拉刷新和加载下一页的标志
	private String zb_id="";
	private String zb_name="";
	private TextView zb_name1;
	private TextView baifen_txt;
	private TextView benfenhao;
	
	private String noticeid;
	public ArrayList<HashMap<String,String>> fujianarrList=null;
	/**
	 * Attachment count from the last ImageListActivity result, 0 until one arrives;
	 * set_parkunit_preitems blocks a submit while it is above 3.
	 */
	private int fujiancount=0;
	private Button butaddfujian;
	private TextView txt_fujian;
	/**
	 * Set by iniView to "data1" through "data4" to match how many input rows are shown; it stays
	 * "" when zbsjdata has no entries or more than four, and then tijiao_btn does nothing.
	 */
	private String biaoshi="";
	/**
	 * The entered values joined by commas in row order, for example "5,7" when two rows hold 5 and
	 * 7.
	 */
	private String datas="";
	private String beizhudata="";
	private Button tijiao_list;
	
	private String[] filenames;
	private String strDataType="zitidata";
	
	/**
	 * Static, so the values are shared by every instance; getDimension fills them in onCreate
	 * before dialog uses them to size the bubble.
	 */
	private static int SCREEN_WIDTH = 0;
	private static int SCREEN_HEIGHT = 0;
	/**
	 * Window position of data1, rewritten by getzuobiao on every window focus change.
	 */
	private int viewX = 0;
	private int viewY = 0;

	private TextView tvBubContent = null;
	private TextView tvKnow = null;
	private View bubbleView = null;
	private Dialog bubbleAlert = null;
	
	/**
	 * Starts as an empty instance and is replaced by the "zhibiaodata" extra when present;
	 * PreparePullListView copies its fields into the header only once.
	 */
	private singlezhibiaoqiyexuanzedata  zhibiaodata=new singlezhibiaoqiyexuanzedata();
	private ArrayList<singlezhibiaojsondata> zbsjdata=new ArrayList<singlezhibiaojsondata>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zitijiao_list_activity);
		PrepareComponents();
		SetAppTitle("指标详情页");
		//获得屏幕宽高px
		getDimension();
		// When the "zb_id" or "zbmc" extra is missing, zb_id and zb_name keep "", and that empty
		// id is what the loads and submits send.
		Intent intent = getIntent();
		String zbmc=intent.getStringExtra("zbmc");
		String gerenzbid=intent.getStringExtra("zb_id");
		
		if (gerenzbid != null) {
			zb_id =gerenzbid;
		}
		if(zbmc != null){
			zb_name=zbmc;
		}
		Bundle myBundel = getIntent().getExtras();
		// When the "zbsjdata" extra is absent the field keeps its empty list, so iniView shows no
		// input rows and the list rows get no item labels.
		if(((ArrayList<singlezhibiaojsondata>)myBundel.getSerializable("zbsjdata"))!=null){
			zbsjdata=(ArrayList<singlezhibiaojsondata>)myBundel.getSerializable("zbsjdata");
		}
		if(((singlezhibiaoqiyexuanzedata)getIntent().getExtras().getSerializable("zhibiaodata"))!=null)
		{
			zhibiaodata=(singlezhibiaoqiyexuanzedata)myBundel.getSerializable("zhibiaodata");
		}
		//ListView的设置
		PreparePullListView();
		// Must come after PreparePullListView, because the data_n, ed_data_n and tijiao_btn views
		// it uses are found in the header inflated there.
		iniView();
		// isRefresh is still false here, so this page is appended; onResume, which runs after
		// onCreate, starts its own page-1 load with isRefresh set to true.
		gethangyeleixingData();
		
		//添加数据
		tianjia_btn = (TextView) findViewById(R.id.tianjia_btn);
		// Opens the separate add screen with zbsjdata, zb_id and the fixed datatype "zitidata"; on
		// return, onRestart and onResume reload page 1 so the new record shows up.
		tianjia_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Bundle bundle = new Bundle();
				Intent intent = new Intent(zitijiao_list_Activity.this,post_zitianbao_Activity.class);
				bundle.putSerializable("zbsjdata", zbsjdata);
				intent.putExtra("zb_id", zb_id);
				intent.putExtra("datatype", "zitidata");
				intent.putExtras(bundle);
				zitijiao_list_Activity.this.startActivity(intent);
			}
		});
	}
	
	private void PreparePullListView() {
		// headerview
		headerview =LayoutInflater.from(this).inflate(R.layout.jixiaotianjia_header_activity, null);
		jx_jindu = (LinearLayout)headerview.findViewById(R.id.jx_jindu);
		jx_view = headerview.findViewById(R.id.jx_view);
		jx_tijiao = (LinearLayout)headerview.findViewById(R.id.jx_tijiao);
		tijiao_list= (Button)headerview.findViewById(R.id.tijiao_list);

		benfenhao = (TextView) headerview.findViewById(R.id.benfenhao);
		zb_name1 = (TextView) headerview.findViewById(R.id.zb_name); //指标
		baifen_txt = (TextView) headerview.findViewById(R.id.baifen_txt);
		zb_wanchengliang = (TextView) headerview.findViewById(R.id.zb_wanchengliang); //完成量
		zb_laiyuan =(TextView) headerview.findViewById(R.id.zb_laiyuan);  //来源
		zb_biaozhui = (TextView) headerview.findViewById(R.id.zb_biaozhui); //指标类型
		zb_riqi = (TextView) headerview.findViewById(R.id.zb_riqi); //日期
		
		butaddfujian=(Button)headerview.findViewById(R.id.notifyaddfujian);  //添加附件
		txt_fujian=(TextView)headerview.findViewById(R.id.txt_fujian);  //附件预览
		
		tijiao_btn = (TextView) headerview.findViewById(R.id.tijiao_btn);
		
		data1=(TextView) headerview.findViewById(R.id.data1);
		data_1=(LinearLayout)headerview.findViewById(R.id.data_1);
		ed_data1=(EditText)headerview.findViewById(R.id.ed_data1);  
		ed_beizhu=(EditText)headerview.findViewById(R.id.ed_beizhu);  
		
		data2=(TextView)headerview.findViewById(R.id.data2);
		data_2=(LinearLayout)headerview.findViewById(R.id.data_2);
		ed_data2=(EditText)headerview.findViewById(R.id.ed_data2);  
		
		data3=(TextView)headerview.findViewById(R.id.data3);
		data_3=(LinearLayout)headerview.findViewById(R.id.data_3);
		ed_data3=(EditText)headerview.findViewById(R.id.ed_data3);  
		
		data4=(TextView)headerview.findViewById(R.id.data4);
		data_4=(LinearLayout)headerview.findViewById(R.id.data_4);
		ed_data4=(EditText)headerview.findViewById(R.id.ed_data4);  
		
		// Opens the attachment preview with the current fujianarrList, which is null until a
		// selection has returned; it uses request code 91, and onActivityResult acts only on 90.
		txt_fujian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent myIntent = new Intent(zitijiao_list_Activity.this,fujianyulan_Activity.class);
				myIntent.putExtra("fujianarrList", fujianarrList);
				zitijiao_list_Activity.this.startActivityForResult(myIntent, 91);
			}
		});
		
		// The picker gets zb_name as "fujianname", and its result is read in onActivityResult
		// under request code 90 as the "AllarrList" extra.
		butaddfujian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent myIntent = new Intent(zitijiao_list_Activity.this,ImageListActivity.class);
				myIntent.putExtra("fujianname", zb_name);
				zitijiao_list_Activity.this.startActivityForResult(myIntent, 90);
			}
		});
		//zbmc  设置指标
		zb_name1.getPaint().setFakeBoldText(true);
		zb_name1.setText(zb_name);
		//完成量
		zb_wanchengliang.setText(zhibiaodata.wanchengliang);
		//来源
		if("规范度".equals(zhibiaodata.zbfl)){
			zb_laiyuan.setText("数据上报");
		}else{
			zb_laiyuan.setText(zhibiaodata.sjly);
		}
		//指标类型
		zb_biaozhui.setText(zhibiaodata.zbfl);
		//日期 
		
		SimpleDateFormat sdf;
		// fprq is parsed as "yyyy/MM/dd HH:mm:ss" and shown as year-month-day only; text that does
		// not match the pattern is shown unchanged from the catch block.
		DateFormat format1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");  
        try {
			Date date =format1.parse(zhibiaodata.fprq);
			sdf = new SimpleDateFormat("yyyy-MM-dd");
			zb_riqi.setText(sdf.format(date));
		} catch (ParseException e) {
			zb_riqi.setText(zhibiaodata.fprq);
			e.printStackTrace();
		}  
		zb_jindu=(TextView)headerview.findViewById(R.id.zb_jindu);
		//判断第一次进入 
		if("规范度".equals(zhibiaodata.zbfl)){
			jx_jindu.setVisibility(View.GONE);
			jx_view.setVisibility(View.GONE);
			jx_tijiao.setVisibility(View.GONE);
			GlobalData.SetSharedData(getApplicationContext(), "isno","1");
		}else{
		 String isno=(String)GlobalData.getSharedData(getApplicationContext(), "isno");
		 if(!"1".equals(isno)){
			 //提示框
			dialog(zhibiaodata.class_remark);  
		 }
		}
		// Any occurrence of "p" in zbclcx makes the percent label visible; nothing here hides it
		// again.
		if(zhibiaodata.zbclcx.indexOf("p")!=-1){
			baifen_txt.setVisibility(View.VISIBLE);
		}
		//进度不小于50时显示绿色
		try{ 
			// Progress of 50 or more turns benfenhao green, so 49.9 keeps the default colour and
			// 50 turns green. An empty or non-numeric jindu throws, is caught, and leaves the
			// colour unchanged.
			float t1=Float.parseFloat(zhibiaodata.jindu);
			float t2=50;
			if(t1>=t2){
				benfenhao.setTextColor(Color.parseColor("#00CD66"));
			}
		}catch(NumberFormatException e){
			e.printStackTrace();  
		}
		
		// The empty value is replaced with "0" inside zhibiaodata itself, so the zb_name1 click
		// later passes "0" as zb_jindu.
		if("".equals(zhibiaodata.jindu)){
			zhibiaodata.jindu="0";
			zb_jindu.setText("工作进度:"+zhibiaodata.jindu);
		}else{
			try{
				float price = Float.parseFloat(zhibiaodata.jindu);
		        // 0.00: 保留两位小数
		        DecimalFormat decimalFormat=new DecimalFormat("0.00"); 
		        String p = decimalFormat.format(price);
		        // With the "0.00" pattern values below 1 keep their leading zero: 0 formats
		        // as "0.00" and 0.5 as "0.50"; 12.345
		        // shows as "12.35".
		        if(".00".equals(p)){
		        	zb_jindu.setText("工作进度:"+"0.00");
		        }else{
		        	zb_jindu.setText("工作进度:"+p);
		        }
			}catch(Exception e){
				// Progress text that is not a number is shown as it is.
				zb_jindu.setText("工作进度:"+zhibiaodata.jindu);
			}
		}
		
		arrPolicy = new ArrayList<singlezitijiaodata>();
		Policylist = (PullToRefreshListView) findViewById(R.id.lv_policylist);
		PolicyAdapter = new zitijiao_Adapter(this, arrPolicy);
		//一定要放在setAdapter之前
		Policylist.addHeaderView(headerview);
		Policylist.setAdapter(PolicyAdapter);
		// Next-page requests clear isRefresh so the handler appends, and they advance
		// strCurrentPage before loading; the method always returns false.
		Policylist.setOnGetNextPage(new OnGetNextPage() {		
			@Override
			public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage,
					int totalCount) {
				isRefresh = false;	
				strCurrentPage = String.valueOf(nextPage);
				gethangyeleixingData();
				return false;
			}
		});
		//设置下拉刷新
		Policylist.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			// Pull-down refresh goes back to page 1 and sets isRefresh, so the handler empties the
			// list before adding the new rows.
			@Override
			public void onRefresh() {
				isRefresh = true;
				strCurrentPage = "1";
				gethangyeleixingData();
			}
		});
		// The clicked row's view tag is read as its record; header rows are skipped through
		// isHeaderOrFooter, and any exception, such as a missing tag, is swallowed. A data row
		// opens zb_caozuotishi_Activity with the record's attachments, kaohe_data1 and id.
		Policylist.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				singlezitijiaodata gongsidata = new singlezitijiaodata();
				gongsidata= (singlezitijiaodata) arg1.getTag();
				try{
					if (!Policylist.isHeaderOrFooter(arg1)) {
						Intent intent = new Intent(zitijiao_list_Activity.this,zb_caozuotishi_Activity.class);
						intent.putExtra("fujian", gongsidata.contentpics);  //附件
						intent.putExtra("jiludata", gongsidata.kaohe_data1);  //记录数据
						intent.putExtra("jiluid", gongsidata.id);//id
						zitijiao_list_Activity.this.startActivity(intent);
					 }
				}catch (Exception e) {
				}	
			}
		});
		
		zb_name1.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				String zbtype="";
				// zblx "0" opens cs_zbxq_list_Activity and "1" opens jgs_zbxq_Activity with the
				// same extras; any other value does nothing. The name sent is kpimingcheng, or
				// zbmc when kpimingcheng is "".
				if("0".equals(zhibiaodata.zblx)){
					zbtype="0";
				Intent intent = new Intent(zitijiao_list_Activity.this,cs_zbxq_list_Activity.class);
				intent.putExtra("kpiid",zhibiaodata.gerenzbid);
				intent.putExtra("zbtype",zbtype);
				if(!"".equals(zhibiaodata.kpimingcheng)){
					 intent.putExtra("zb_name",zhibiaodata.kpimingcheng);
			    }else{
			     intent.putExtra("zb_name",zhibiaodata.zbmc);
			    }
				intent.putExtra("sjly", zhibiaodata.sjly);
				intent.putExtra("wanchengliang", zhibiaodata.wanchengliang);
				intent.putExtra("zb_defen", zhibiaodata.defen);
				intent.putExtra("zb_jindu", zhibiaodata.jindu);
				zitijiao_list_Activity.this.startActivity(intent);
				}else if("1".equals(zhibiaodata.zblx)){
					zbtype="1";
					Intent intent = new Intent(zitijiao_list_Activity.this,jgs_zbxq_Activity.class);
					intent.putExtra("kpiid", zhibiaodata.gerenzbid);
					intent.putExtra("zbtype", zbtype);
					if(!"".equals(zhibiaodata.kpimingcheng)){
					 intent.putExtra("zb_name",zhibiaodata.kpimingcheng);
			         }else{
			     intent.putExtra("zb_name",zhibiaodata.zbmc);
			        }
					intent.putExtra("sjly", zhibiaodata.sjly);
					intent.putExtra("wanchengliang", zhibiaodata.wanchengliang);
					intent.putExtra("zb_defen", zhibiaodata.defen);
					intent.putExtra("zb_jindu", zhibiaodata.jindu);
					zitijiao_list_Activity.this.startActivity(intent);
				}
			}
	     });
	}
	
	/*********************************************
	 * 异步获取数据，结果由zitianxiedataHandler更新listview的显示
	 ********************************************/
	public void gethangyeleixingData() {
		// The request uses zb_id and strCurrentPage as they are at this moment, but the handler
		// reads isRefresh when the reply arrives, so callers set both fields before calling.
		gethaszitidata getselldata = new gethaszitidata();
		getselldata.dataHandler = zitianxiedataHandler;
		getselldata.zbid=zb_id;
		getselldata.currentPage=strCurrentPage;
		getselldata.RunDataAsync();
	}
	
	protected void onResume() {
		// Every return to the foreground reloads page 1 and replaces the rows, which picks up
		// records added on other screens.
		isRefresh = true;
		strCurrentPage = "1";
		gethangyeleixingData();
		super.onResume();
	}
	
	public void iniView(){
		// For n entries, with n from 1 to 4, rows data_1 through data_n are shown and labelled
		// with the entries' names in order; biaoshi records n for the submit check.
		if(zbsjdata.size()>0){
			switch(zbsjdata.size()){
			case 1:
				biaoshi="data1";
				data_1.setVisibility(View.VISIBLE);
				data1.setText(zbsjdata.get(0).name);
				break;
			case 2:
				biaoshi="data2";
				data_1.setVisibility(View.VISIBLE);
				data1.setText(zbsjdata.get(0).name);
				data_2.setVisibility(View.VISIBLE);
				data2.setText(zbsjdata.get(1).name);
				break;
			case 3:
				biaoshi="data3";
				data_1.setVisibility(View.VISIBLE);
				data1.setText(zbsjdata.get(0).name);
				data_2.setVisibility(View.VISIBLE);
				data2.setText(zbsjdata.get(1).name);
				data_3.setVisibility(View.VISIBLE);
				data3.setText(zbsjdata.get(2).name);
				break;
			case 4:
				biaoshi="data4";
				data_1.setVisibility(View.VISIBLE);
				data1.setText(zbsjdata.get(0).name);
				data_2.setVisibility(View.VISIBLE);
				data2.setText(zbsjdata.get(1).name);
				data_3.setVisibility(View.VISIBLE);
				data3.setText(zbsjdata.get(2).name);
				data_4.setVisibility(View.VISIBLE);
				data4.setText(zbsjdata.get(3).name);
				break;
			}
		}
		// Each visible field is checked in row order, and the first empty one shows a toast naming
		// its item and stops the submit. Otherwise the values are joined into datas and the remark
		// is copied, which may be empty, before the attachment check and the confirmation.
		tijiao_btn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				if("data1".equals(biaoshi)){
					if(ed_data1.length()==0){
						Toast.makeText(zitijiao_list_Activity.this, "请填写"+zbsjdata.get(0).name+"数据", Toast.LENGTH_LONG).show();
						return;
					}
					datas=ed_data1.getText().toString();
					// beizhudata is refreshed from the remark field in every branch.
					beizhudata=ed_beizhu.getText().toString();
					set_parkunit_preitems();
				}
				if("data2".equals(biaoshi)){
					if(ed_data1.length()==0){
						Toast.makeText(zitijiao_list_Activity.this, "请填写"+zbsjdata.get(0).name+"数据", Toast.LENGTH_LONG).show();
						return;
					}
					if( ed_data2.length()==0){
						Toast.makeText(zitijiao_list_Activity.this, "请填写"+zbsjdata.get(1).name+"数据", Toast.LENGTH_LONG).show();
						return;
					}
					datas=ed_data1.getText().toString()+","+ed_data2.getText().toString();
					beizhudata=ed_beizhu.getText().toString();
					set_parkunit_preitems();
				}
				if("data3".equals(biaoshi)){
					if(ed_data1.length()==0){
						Toast.makeText(zitijiao_list_Activity.this, "请填写"+zbsjdata.get(0).name+"数据", Toast.LENGTH_LONG).show();
						return;
					}
					if(ed_data2.length()==0){
						Toast.makeText(zitijiao_list_Activity.this, "请填写"+zbsjdata.get(1).name+"数据", Toast.LENGTH_LONG).show();
						return;
					}
					if(ed_data3.length()==0){
						Toast.makeText(zitijiao_list_Activity.this, "请填写"+zbsjdata.get(2).name+"数据", Toast.LENGTH_LONG).show();
						return;
					}
					datas=ed_data1.getText().toString()+","+ed_data2.getText().toString()+","+ed_data3.getText().toString();
					beizhudata=ed_beizhu.getText().toString();
					set_parkunit_preitems();
				}
				if("data4".equals(biaoshi)){
					// The four-row case uses an else-if chain instead of early returns; it ends
					// the same way, with only the first empty field reported.
					if(ed_data1.length()==0){
						Toast.makeText(zitijiao_list_Activity.this, "请填写"+zbsjdata.get(0).name+"数据", Toast.LENGTH_LONG).show();
					}else if(ed_data2.length()==0){
						Toast.makeText(zitijiao_list_Activity.this, "请填写"+zbsjdata.get(1).name+"数据", Toast.LENGTH_LONG).show();
					}else if(ed_data3.length()==0){
						Toast.makeText(zitijiao_list_Activity.this, "请填写"+zbsjdata.get(2).name+"数据", Toast.LENGTH_LONG).show();
					}else if(ed_data4.length()==0){
						Toast.makeText(zitijiao_list_Activity.this, "请填写"+zbsjdata.get(3).name+"数据", Toast.LENGTH_LONG).show();
					}else{
						datas=ed_data1.getText().toString()+","+ed_data2.getText().toString()+","+ed_data3.getText().toString()+","+ed_data4.getText().toString();
						beizhudata=ed_beizhu.getText().toString();
						set_parkunit_preitems();
					}
				}
			}
		});
	}
	
	/**
	 * 提示对话框
	 * **/  
	protected void set_parkunit_preitems() { 
		// Exactly 3 attachments are still allowed; only 4 or more stop the submit.
		if(fujiancount>3){
			Tools.ShowToast(getApplicationContext(), "附件个数不得多于3个！");
			return;
		}
		Mydialog_touxiang("是否添加新数据？", "是", "否");
	}
	
	/**
	 * 提交对话框
	 * **/
	private void Mydialog_touxiang(String title, String queding, String quxiao) {
		// The left button ("是") posts zb_id, datas and beizhudata through Post_ZiTi_Data, with the
		// result going to postdataHandler; the right and close buttons only dismiss the dialog.
		new MyDialog(zitijiao_list_Activity.this, R.style.MyDialog,
				title, queding, quxiao, new MyDialog.DialogClickListener() {
					@Override
					public void onLeftBtnClick(Dialog dialog) {
						Post_ZiTi_Data neirongtijiao = new Post_ZiTi_Data();
						neirongtijiao.zibiaoid=zb_id;
						neirongtijiao.datas=datas;
						neirongtijiao.beizhudata=beizhudata;
						neirongtijiao.dataHandler = postdataHandler;
						neirongtijiao.RunDataAsync();
						dialog.dismiss();
					}

					@Override
					public void onRightBtnClick(Dialog dialog) {
						dialog.dismiss();
					}

					@Override
					public void onguanbiBtnClick(Dialog dialog) {
						dialog.dismiss();
					}

				}).show();
	}
	
	/***
	 * 图片选择之后返回的处理
	 * **/
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data); 
		// Only the picker's code 90 is handled. A null Intent leaves the earlier selection and
		// count unchanged. Otherwise the label shows "已选 n/3", replaced by a red warning above 3
		// or a blue notice at 0.
		switch (requestCode) { 
		case 90: 
				if(data!=null){
					fujianarrList=(ArrayList<HashMap<String,String>>)data.getSerializableExtra("AllarrList");
					HashMap<String,String>hashmapdata=new HashMap<String,String>();
					fujiancount=fujianarrList.size();
					txt_fujian.setTextColor(Color.BLACK);
					txt_fujian.setText("已选 "+fujiancount+"/3 个附件");
					if(fujiancount>3){
						Tools.ShowToast(getApplicationContext(), "附件个数不得多于3个！");
						txt_fujian.setText("附件不得多于3个");
						txt_fujian.setTextColor(Color.RED);
					}else if(fujiancount==0){
						Tools.ShowToast(getApplicationContext(), "未选中任何附件！");
						txt_fujian.setText("未选中任何附件");
						txt_fujian.setTextColor(Color.BLUE);
					}
				}
			break;
		default:
			break;
		}
	}
	
	// 获取分辨率
	private void getDimension() {
		// For example, 1080 by 1920 pixels stores those two numbers, and the hint bubble is sized
		// from them.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		SCREEN_WIDTH = dm.widthPixels;
		SCREEN_HEIGHT = dm.heightPixels;
	}

	// 获取控件坐标
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		getzuobiao();
		super.onWindowFocusChanged(hasFocus);
	}

	private void getzuobiao() {
		int[] viewLocation = new int[2];
		// Reads data1's position inside the window into the two-element array, x first and then y.
		data1.getLocationInWindow(viewLocation);
		viewX = viewLocation[0];
		viewY = viewLocation[1];
	}
	
	// 第一次进入提示框
	private void dialog(String datas) {
		bubbleView = getLayoutInflater().inflate(R.layout.overlay_pop, null);
		tvKnow = (TextView) bubbleView.findViewById(R.id.bubble_btn);
		tvKnow.setText("我知道了");
		tvBubContent = (TextView) bubbleView.findViewById(R.id.bubble_text);
		tvBubContent.setText(datas);
		tvKnow.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				bubbleAlert.cancel();
				GlobalData.SetSharedData(getApplicationContext(), "isno","1");
			}
		});
		// With a 1080-pixel-wide and 1920-pixel-high screen the bubble is 648 wide (1080 / 5 * 3),
		// shifted left by 135 (1080 / 8) and up by 9 (1920 / 196, integer division). It cannot be
		// cancelled, so only "我知道了" closes it.
		int tmpWidth = SCREEN_WIDTH / 5 * 3;
		int tmpHeight = SCREEN_HEIGHT / 196;
		tvKnow.setMinWidth(tmpWidth);
		tvBubContent.setMaxWidth(tmpWidth);
		bubbleAlert = new Dialog(this, R.style.bubble_dialog);
		Window win = bubbleAlert.getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		params.x = -(SCREEN_WIDTH / 8);
		params.y = -tmpHeight;
		params.width = tmpWidth;
		win.setAttributes(params);
		bubbleAlert.setCancelable(false);
		bubbleAlert.setContentView(bubbleView);
		bubbleAlert.show();
	}
	
	
	/**
	 * 提交数据的回调handler函数
	 */
	private Handler postdataHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 显示提交以后的提示
			if (msg.arg1 == 0) {
				if(!((msg.obj).equals("0"))){  
					ed_data1.setText("");
					ed_beizhu.setText("");
					
					// 提交成功
					noticeid = (String) msg.obj;
					// 提交附件
					new Thread(new Runnable() {				 
						public void run() {
							boolean bAllSent = true;
							// Attachments are read from ImageListActivity.AllarrList, not from
							// fujianarrList; set_parkunit_preitems refuses a count over 3
							// before the post.
							if(ImageListActivity.AllarrList!=null&&ImageListActivity.AllarrList.size()!=0){
								for(int j=0;j<ImageListActivity.AllarrList.size();j++){
									HashMap<String,String> hashmapdata=ImageListActivity.AllarrList.get(j);
									File imagefile = Tools.getImageByPathFileName(hashmapdata.get("filename"));
									// Each file is sent under the new record id, with its "title"
									// entry as the key text and strDataType ("zitidata") as the
									// document type. The result toast below waits for the uploads.
									if(!SendItemInfo(Const.urlJiXiaoKaoheAttach_Url,noticeid,hashmapdata.get("title"),strDataType,null,imagefile)){
										bAllSent = false;
									}
								}
							}
							final boolean bSent = bAllSent;
							runOnUiThread(new Runnable() {
								public void run() {
									Tools.ShowToast(bSent ? "提交成功！" : "附件上传失败！");
									isRefresh = true;
									strCurrentPage = "1";
									gethangyeleixingData();
								}
							});
						}
						// An upload counts as sent when Tools.UpLoadJiXiaoDocRes returns anything
						// other than null.
						public boolean SendItemInfo(String UploadFileUrl,String UploadKey,String UploadKeyText,String DocumentType,String maintype,File file){
							return Tools.UpLoadJiXiaoDocRes(UploadFileUrl, UploadKey,UploadKeyText,DocumentType,maintype,file) != null;
						}
					}).start();
				} else {
					Tools.ShowToast("提交失败！");
				}
			} else {
				// 提交失败
				Tools.ShowToast("提交失败！");
			}
		}
	};
	
	
	/**
	 * On success each record gets zb_name as zbmc and up to four item labels from zbsjdata, with
	 * entries after the fourth ignored. On failure a toast is shown and the list is left as it
	 * was.
	 */
	private Handler zitianxiedataHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ArrayList<singlezitijiaodata> tmpdataArrayList = new ArrayList<singlezitijiaodata>();
			if (msg.arg1 == 0) {

				if (isRefresh) {
					arrPolicy.clear();
				}

				tmpdataArrayList = (ArrayList<singlezitijiaodata>) msg.obj;
				for(int i=0;i<tmpdataArrayList.size();i++){
					tmpdataArrayList.get(i).zbmc=zb_name;
					for(int j=0;j<zbsjdata.size();j++){
						if (j == 0) {
							tmpdataArrayList.get(i).name1=zbsjdata.get(j).name;
						}
						if (j == 1) {
							tmpdataArrayList.get(i).name2=zbsjdata.get(j).name;
						}
						if (j == 2) {
							tmpdataArrayList.get(i).name3=zbsjdata.get(j).name;
						}
						if (j == 3) {
							tmpdataArrayList.get(i).name4=zbsjdata.get(j).name;
						}
					 }
				}
				
				arrPolicy.addAll(tmpdataArrayList);
				
			} else {
				Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
			}
			// Gets the size of this page, which is 0 after a failure because tmpdataArrayList
			// stays empty; the adapter is notified in both cases.
			Policylist.dataComplate(tmpdataArrayList.size(), 0);
			PolicyAdapter.notifyDataSetChanged();
		}
	};
	
	@Override
	protected void onRestart() {
		// onResume runs after onRestart, so returning to this screen starts two page-1 loads, both
		// with isRefresh set to true.
		isRefresh = true;
		strCurrentPage = "1";
		gethangyeleixingData();
		super.onRestart();
	}
}
