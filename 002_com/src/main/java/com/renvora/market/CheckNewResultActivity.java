/*
 * Shows the results of an on-site check, collects a remark for each unlawful action, and posts the
 * checked unit and its items through PostRealCheckedUnitInfo and PostRealCheckItems before opening
 * CheckDocsManage. onCreate merges the "checkitems" extra with the items held by
 * CheckOthreItemActivity, getCheckedContent splits them into the displayed lists, and a location
 * fix taken during the first three seconds supplies lat and lng. The top-right button drives a
 * two-step post: SubmiteRealUnitInfo runs on a worker thread, and its success message makes the
 * handler run assingedData, getContent and SubmitCheckedItemsList, whose own message opens
 * CheckDocsManage. State is shared through static fields of CheckUnitInfoActivity,
 * CheckOthreItemActivity and UnitsListActivity. A broadcast from CheckDocsManage closes this
 * screen.
 */
package com.renvora.market;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.renvora.adapters.ProblemItemAdapter;
import com.renvora.jings.richangjianguan.CheckDocsManage;
import com.renvora.jings.richangjianguan.CheckUnitInfoActivity;
import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.mjson.PostRealCheckItems;
import com.renvora.mjson.PostRealCheckedUnitInfo;
import com.renvora.mjson.singleUnLawDetails;
import com.renvora.plat.data.singleContact;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lives from onCreate, which builds the lists and starts location, until onDestroy, which drops
 * the completion receiver; all posting goes through unitlistHandler so view work stays on the main
 * thread.
 */
public class CheckNewResultActivity extends AbstractCwdtActivity{
	
	
	//问题处理界面问题列表适配器
		private  ProblemItemAdapter    problemlistadapter;
		/**
		 * Static, so other classes can read it after this screen builds it; it holds the passed
		 * items followed by the other-category items, and each onCreate replaces it.
		 */
		public  static ArrayList<singleCheckItemJson> newcheckItemLists;
		/**
		 * Holds checked items in the order of newcheckItemLists; their names fill the item rows,
		 * and getContent also appends a header entry here.
		 */
		public  ArrayList<singleCheckItemJson> ProbcheckItemLists;   //违法列表
		/**
		 * Holds items whose haveSubCheckId is not "-1", whether checked or not; walking their
		 * unlawful actions in order gives the index shared by the problem heads and the remark
		 * boxes.
		 */
		public  ArrayList<singleCheckItemJson> ProbcheckItemLists1;   //违法列表
		//问题处理界面问题列表显示控件
		private ListView               lvListProblemkList;
		private List<Map<String,Object>>   arrCheckItemList;
		
		/**
		 * Holds the names of checked items joined with no separator; it is sent as "weifastring"
		 * only when the button goes straight to CheckDocsManage.
		 */
		private String weifaString="";
		// 定位相关
		private MapView mMapView;
		private BaiduMap mBaiduMap;
		private LocationClient mLocClient;
		/**
		 * lat and lng hold the last valid fix as decimal strings and stay empty if no valid fix
		 * arrives before closeLocation runs; SubmiteRealUnitInfo copies them into the unit post.
		 */
		private String lat="";
		private String lng="";
		/**
		 * Registered with the location client in onCreate and unregistered in closeLocation, so
		 * fixes stop reaching the map after that.
		 */
		public MyLocationListenner myListener = new MyLocationListenner();
		// 搜索模块
		public GeoCoder mSearch = null;
		 /**
		  * Used only to run mRunnable once, 3000 ms after onCreate.
		  */
		 private       Handler handler=new Handler();  
		 /**
		  * True until the first fix arrives, so only that fix moves the map.
		  */
		 boolean isFirstLoc = true;	

		/**
		 * Holds the item payload; getContent rebuilds it from scratch and SubmitCheckedItemsList
		 * sends it.
		 */
		private String strCheckContent="";
		// True after the unit is saved and until its items are posted.
		private boolean bItemsPending=false;
		

		/**
		 * Null whenever no dialog is up; both submit methods create one only when null, so the
		 * chained unit-then-items post keeps a single dialog, and the handler dismisses it and
		 * sets it back to null.
		 */
		private ProgressDialog       progressdialog = null;
		
		
		//问题列表对应到界面显示控件

		private TextView tvaction1;
		private TextView tvaction2;
		private TextView tvaction3;
		private TextView tvaction4;
		private TextView tvaction5;
		private TextView tvaction6;
		private TextView tvaction7;
		private TextView tvaction8;
		private TextView tvaction9;
		private TextView tvaction10;
		
		private TextView tvaction11;
		private TextView tvaction12;
		private TextView tvaction13;
		private TextView tvaction14;
		private TextView tvaction15;
	
	
		/**
		 * Heads for the unlawful actions; getCheckedContent fills them in the same order that
		 * assingedData reads the remark boxes below.
		 */
		private TextView ltvaction1;
		private TextView ltvaction2;
		private TextView ltvaction3;
		private TextView ltvaction4;
		private TextView ltvaction5;
		private TextView ltvaction6;
		private TextView ltvaction7;
		private TextView ltvaction8;
		private TextView ltvaction9;
		private TextView ltvaction10;
		
		
		/**
		 * Remark boxes; box n is copied into the nth unlawful action counted across
		 * ProbcheckItemLists1.
		 */
		private EditText tltvaction1;
		private EditText tltvaction2;
		private EditText tltvaction3;
		private EditText tltvaction4;
		private EditText tltvaction5;
		private EditText tltvaction6;
		private EditText tltvaction7;
		private EditText tltvaction8;
		private EditText tltvaction9;
		private EditText tltvaction10;
	
		
		private View nolineview1;//no查处内容
		private View nolineview2;
		private View nolineview3;
		private View nolineview4;
		private View nolineview5;
		private View nolineview6;
		private View nolineview7;
		private View nolineview8;
		private View nolineview9;
		private View nolineview10;
		
		
		private View nolineview11;
		private View nolineview12;
		private View nolineview13;
		private View nolineview14;
		private View nolineview15;
		
		private View nolineview16;
		
		
		private View mnolineview1;//查处问题内容
		private View mnolineview2;
		private View mnolineview3;
		private View mnolineview4;
		private View mnolineview5;
		private View mnolineview6;
		private View mnolineview7;
		private View mnolineview8;
		private View mnolineview9;
		private View mnolineview10;
		
		
		/**
		 * The receiver registered in onCreate is removed here, before the activity is torn down.
		 */
		@Override
		protected void onDestroy() {
		UnRegisterRev();
		super.onDestroy();
		}
	  
	

    //new 初始化控件
    public  void initDialog(){
	
    // Looks views up in the layout set by onCreate, so it must run after setContentView; only the
    // first ten rows of each group are bound.
    nolineview1=findViewById(R.id.noproblemitemcontent1);
    nolineview2=findViewById(R.id.noproblemitemcontent2);
    nolineview3=findViewById(R.id.noproblemitemcontent3);
    nolineview4=findViewById(R.id.noproblemitemcontent4);
    nolineview5=findViewById(R.id.noproblemitemcontent5);
    nolineview6=findViewById(R.id.noproblemitemcontent6);
    nolineview7=findViewById(R.id.noproblemitemcontent7);
    nolineview8=findViewById(R.id.noproblemitemcontent8);
    nolineview9=findViewById(R.id.noproblemitemcontent9);  
    nolineview10=findViewById(R.id.noproblemitemcontent10); 
    
    
    mnolineview1=findViewById(R.id.problemitemcontent1);
    mnolineview2=findViewById(R.id.problemitemcontent2);
    mnolineview3=findViewById(R.id.problemitemcontent3);
    mnolineview4=findViewById(R.id.problemitemcontent4);
    mnolineview5=findViewById(R.id.problemitemcontent5);
    mnolineview6=findViewById(R.id.problemitemcontent6);
    mnolineview7=findViewById(R.id.problemitemcontent7);
    mnolineview8=findViewById(R.id.problemitemcontent8);
    mnolineview9=findViewById(R.id.problemitemcontent9);  
    mnolineview10=findViewById(R.id.problemitemcontent10); 
    
  
	
	tvaction1=(TextView)findViewById(R.id.checknoproblemhead1);
	tvaction2=(TextView)findViewById(R.id.checknoproblemhead2);
	tvaction3=(TextView)findViewById(R.id.checknoproblemhead3);
	tvaction4=(TextView)findViewById(R.id.checknoproblemhead4);
	tvaction5=(TextView)findViewById(R.id.checknoproblemhead5);
	tvaction6=(TextView)findViewById(R.id.checknoproblemhead6);
	tvaction7=(TextView)findViewById(R.id.checknoproblemhead7);
	tvaction8=(TextView)findViewById(R.id.checknoproblemhead8);
	tvaction9=(TextView)findViewById(R.id.checknoproblemhead9);
	tvaction10=(TextView)findViewById(R.id.checknoproblemhead10);
	

	
	ltvaction1=(TextView)findViewById(R.id.checkproblemhead1);
	ltvaction2=(TextView)findViewById(R.id.checkproblemhead2);
	ltvaction3=(TextView)findViewById(R.id.checkproblemhead3);
	ltvaction4=(TextView)findViewById(R.id.checkproblemhead4);
	ltvaction5=(TextView)findViewById(R.id.checkproblemhead5);
	ltvaction6=(TextView)findViewById(R.id.checkproblemhead6);
	ltvaction7=(TextView)findViewById(R.id.checkproblemhead7);
	ltvaction8=(TextView)findViewById(R.id.checkproblemhead8);
	ltvaction9=(TextView)findViewById(R.id.checkproblemhead9);
	ltvaction10=(TextView)findViewById(R.id.checkproblemhead10);
	
	
	tltvaction1=(EditText)findViewById(R.id.checkproblemcontent1);
	tltvaction2=(EditText)findViewById(R.id.checkproblemcontent2);
	tltvaction3=(EditText)findViewById(R.id.checkproblemcontent3);
	tltvaction4=(EditText)findViewById(R.id.checkproblemcontent4);
	tltvaction5=(EditText)findViewById(R.id.checkproblemcontent5);
	tltvaction6=(EditText)findViewById(R.id.checkproblemcontent6);
	tltvaction7=(EditText)findViewById(R.id.checkproblemcontent7);
	tltvaction8=(EditText)findViewById(R.id.checkproblemcontent8);
	tltvaction9=(EditText)findViewById(R.id.checkproblemcontent9);
	tltvaction10=(EditText)findViewById(R.id.checkproblemcontent10);
	
    
    }
    
    /**
     * Listens for CheckDocsManage.SEND_COMPLETE_SELECT_SS, the action the receiver below reacts
     * to.
     */
    private void regReceiver(){
        IntentFilter ippfilter1 = new IntentFilter();
        ippfilter1.addAction(CheckDocsManage.SEND_COMPLETE_SELECT_SS);
        registerReceiver(CompleteActivity, ippfilter1);
    }

    private void UnRegisterRev(){
        if(CompleteActivity!=null){
            unregisterReceiver(CompleteActivity);
        }
    }

    /**
     * Closes this screen whenever that broadcast arrives, whatever state the posting is in.
     */
    private BroadcastReceiver CompleteActivity = new BroadcastReceiver() {
			@Override
            public void onReceive(Context context, Intent intent) {
                   CheckNewResultActivity.this.finish();
            }
    };
		@Override
		public void onCreate(Bundle myBundle) {
			super.onCreate(myBundle);
		
			
			
			// The layout must be in place before initDialog and the map lookup below call
			// findViewById.
			setContentView(R.layout.mactivity_check_newresult);
			PrepareComponents();
			if(baseBundle.containsKey("cntitle"))
				SetAppTitle(baseBundle.getString("cntitle"));
			
			Intent inPutIntent=this.getIntent();
		    
			//初始化控件
			initDialog();
			//地图显示
			mMapView = (MapView) findViewById(R.id.bmapView);
	        // Location fixes go to myListener, which updates the map layer and lat/lng.
	        mBaiduMap = mMapView.getMap();
			mBaiduMap.setMyLocationEnabled(true);
			mLocClient = new LocationClient(this);
			mLocClient.registerLocationListener(myListener);
			
			//定位参数
            option = new LocationClientOption();
		    option.setOpenGps(true);
		    option.setCoorType("bd09ll");
			// A fix is requested every 1000 ms, so about three fixes can arrive before the 3000 ms
			// shutdown.
			option.setScanSpan(1000);
			mLocClient.setLocOption(option);
		    mLocClient.start();
			// After 3000 ms closeLocation stops updates; lat and lng then keep whatever the last
			// valid fix set.
			handler.postDelayed(mRunnable, 3000);  
			
			// A missing "checkitems" extra is treated as an empty selection. In that case
			// both problem lists start empty and getCheckedContent is skipped, so the screen shows
			// only the items from CheckOthreItemActivity.
			ArrayList<singleCheckItemJson> inHasCheckedItems=(ArrayList<singleCheckItemJson>)inPutIntent.getSerializableExtra("checkitems");
            //获取相关检查项目数据
			if(inHasCheckedItems!=null){
				// The passed list is reused and grown in place; the other-category items are added
				// after it, so their problem rows follow the passed ones.
				newcheckItemLists=inHasCheckedItems;
				//添加其他类的检查项
				newcheckItemLists.addAll(CheckOthreItemActivity.OtherarrAllItemContent);
				ProbcheckItemLists=new ArrayList<singleCheckItemJson>();
				ProbcheckItemLists1=new ArrayList<singleCheckItemJson>();
				getCheckedContent();
			}
			else
			{
				newcheckItemLists= new ArrayList<singleCheckItemJson>();
				newcheckItemLists.addAll(CheckOthreItemActivity.OtherarrAllItemContent);
				ProbcheckItemLists=new ArrayList<singleCheckItemJson>();
				ProbcheckItemLists1=new ArrayList<singleCheckItemJson>();
			}
			
			if(baseBundle.containsKey("cntitle"))
			    SetAppTitle(baseBundle.getString("cntitle"));
			   // The top-right button becomes the "下一步" button that starts the posting flow.
			   btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xiayibu));
			btn_TopRightButton.setText("下一步");
			btn_TopRightButton.setVisibility(View.VISIBLE);
			btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
			

				public void onClick(View arg0) {
					
					// An empty HasUnitId means the unit has not been saved yet. In that case the
					// unit is posted first and its items follow in the handler. If the unit was
					// saved but its items were not, the items are posted again. Otherwise, this
					// goes straight to the document screen without posting items.
					if(CheckUnitInfoActivity.singleUnitInfo.HasUnitId.equals(""))
					     SubmiteRealUnitInfo();
					else if(bItemsPending)
					{
						// Remarks must be copied into the law items before getContent serializes
						// them, or the old remarks would be sent.
						assingedData();
						getContent();
						SubmitCheckedItemsList();
					}
					else
					{
						Intent myIntent = new Intent(CheckNewResultActivity.this, CheckDocsManage.class);
                		myIntent.putExtra("weifastring",weifaString);
                		startActivity(myIntent);
					}
				}
			});
			regReceiver();
		}
		

		
		
		
		
		 /**
		  * This copies the text of each problem box into the remark of its unlawful action, which
		  * getContent then sends with that action.
		  */
		 public void assingedData()
		 {
			 // 从选择违法条目中获取整改具体内容
	  		  int t=0;
	  		  // t counts unlawful actions across all items, not per item, so it matches the head
	  		  // index getCheckedContent used; with two actions on the first item and one on the
	  		  // second, boxes 1, 2 and 3 are read.
	  		  for(int j=0;j<ProbcheckItemLists1.size();j++){
	              					  					  
					 singleCheckItemJson singleData=ProbcheckItemLists1.get(j);
					 for (int i=0;i<singleData.haslawitems.size();i++) {
	
						 // Only t from 0 to 9 has a box; an eleventh action keeps its earlier
						 // remark.
						 if(t==0)
							 singleData.haslawitems.get(i).remark=tltvaction1.getText().toString();
						 if(t==1)
							 singleData.haslawitems.get(i).remark=tltvaction2.getText().toString();
						 if(t==2)
							 singleData.haslawitems.get(i).remark=tltvaction3.getText().toString();
						 if(t==3)
							 singleData.haslawitems.get(i).remark=tltvaction4.getText().toString();
						 if(t==4)
							 singleData.haslawitems.get(i).remark=tltvaction5.getText().toString();
						 if(t==5)
							 singleData.haslawitems.get(i).remark=tltvaction6.getText().toString();
						 if(t==6)
							 singleData.haslawitems.get(i).remark=tltvaction7.getText().toString();
						 if(t==7)
							 singleData.haslawitems.get(i).remark=tltvaction8.getText().toString();
						 if(t==8)
							 singleData.haslawitems.get(i).remark=tltvaction9.getText().toString();
						 if(t==9)
							 singleData.haslawitems.get(i).remark=tltvaction10.getText().toString();

						 t++;
					 }
				 }
		 }
		//数据准备与UI初始化
		 public void getCheckedContent(){
			 	int j;
				// First pass: each checked item joins ProbcheckItemLists and adds its name to
				// weifaString.
				for(j=0;j<newcheckItemLists.size();j++){
					                       					  					  
					 singleCheckItemJson singleData=newcheckItemLists.get(j);
					 if(singleData.bChecked)
					 {
						ProbcheckItemLists.add(singleData);
		  			    this.weifaString+=singleData.itemName;
					 }
				}
				
			  int  t=0;
			// 获取具有违法条目的类型
			  for(j=0;j<newcheckItemLists.size();j++){
				  
					singleCheckItemJson singleData=newcheckItemLists.get(j);
					// Second pass ignores bChecked; any item with a sub-check id other than "-1"
					// goes into ProbcheckItemLists1 and gets problem rows.
					if(!singleData.haveSubCheckId.equals("-1")){
					    //将具有类型显示在界面上
						ProbcheckItemLists1.add(singleData);
						
						for (int i = 0; i < singleData.haslawitems.size(); i++) {
							
							singleUnLawDetails singleUnlawData=singleData.haslawitems.get(i);
							// t from 0 to 9 reveals the matching head and its container; actions
							// past the tenth get no row.
							if (t == 0) {
								mnolineview1.setVisibility(View.VISIBLE);
								ltvaction1.setVisibility(View.VISIBLE);
								ltvaction1.setText(singleUnlawData.unlaw_action);
							}
							if (t == 1) {
								mnolineview2.setVisibility(View.VISIBLE);
								ltvaction2.setVisibility(View.VISIBLE);
								ltvaction2.setText(singleUnlawData.unlaw_action);
							}
							if (t == 2) {
								mnolineview3.setVisibility(View.VISIBLE);
								ltvaction3.setVisibility(View.VISIBLE);
								ltvaction3.setText(singleUnlawData.unlaw_action);
							}
							
							if (t == 3) {
								mnolineview4.setVisibility(View.VISIBLE);
								ltvaction4.setVisibility(View.VISIBLE);
								ltvaction4.setText(singleUnlawData.unlaw_action);
							}

							if (t == 4) {
								mnolineview5.setVisibility(View.VISIBLE);
								ltvaction5.setVisibility(View.VISIBLE);
								ltvaction5.setText(singleUnlawData.unlaw_action);
							}
							
							if (t == 5) {
								mnolineview6.setVisibility(View.VISIBLE);
								ltvaction6.setVisibility(View.VISIBLE);
								ltvaction6.setText(singleUnlawData.unlaw_action);
							}
							if (t == 6) {
								mnolineview7.setVisibility(View.VISIBLE);
								ltvaction7.setVisibility(View.VISIBLE);
								ltvaction7.setText(singleUnlawData.unlaw_action);
							}

							if (t == 7) {
								mnolineview8.setVisibility(View.VISIBLE);
								ltvaction8.setVisibility(View.VISIBLE);
								ltvaction8.setText(singleUnlawData.unlaw_action);
							}
							
							if (t == 8) {
								mnolineview9.setVisibility(View.VISIBLE);
								ltvaction9.setVisibility(View.VISIBLE);
								ltvaction9.setText(singleUnlawData.unlaw_action);
							}
							if (t == 9) {
								mnolineview10.setVisibility(View.VISIBLE);
								ltvaction10.setVisibility(View.VISIBLE);
								ltvaction10.setText(singleUnlawData.unlaw_action);
							}
	 
							t++;
						}
					}
				}	
				
				// Third pass shows the first ten checked items by name; later ones get no row.
				for(int m=0;m<ProbcheckItemLists.size();m++){
					
					if(m==0)
					{
						singleCheckItemJson singleData=ProbcheckItemLists.get(m);
						nolineview1.setVisibility(View.VISIBLE);
						tvaction1.setVisibility(View.VISIBLE);
						tvaction1.setText(singleData.itemName);
					}
					if(m==1)
					{
						singleCheckItemJson singleData=ProbcheckItemLists.get(m);
						nolineview2.setVisibility(View.VISIBLE);
						tvaction2.setVisibility(View.VISIBLE);
						tvaction2.setText(singleData.itemName);
					}
					if(m==2)
					{
						singleCheckItemJson singleData=ProbcheckItemLists.get(m);
						nolineview3.setVisibility(View.VISIBLE);
						tvaction3.setVisibility(View.VISIBLE);
						tvaction3.setText(singleData.itemName);
					}
					if(m==3)
					{
						singleCheckItemJson singleData=ProbcheckItemLists.get(m);
						nolineview4.setVisibility(View.VISIBLE);
						tvaction4.setVisibility(View.VISIBLE);
						tvaction4.setText(singleData.itemName);
					}
					if(m==4)
					{
						singleCheckItemJson singleData=ProbcheckItemLists.get(m);
						nolineview5.setVisibility(View.VISIBLE);
						tvaction5.setVisibility(View.VISIBLE);
						tvaction5.setText(singleData.itemName);
					}
					if(m==5)
					{
						singleCheckItemJson singleData=ProbcheckItemLists.get(m);
						nolineview6.setVisibility(View.VISIBLE);
						tvaction6.setVisibility(View.VISIBLE);
						tvaction6.setText(singleData.itemName);
					}
					if(m==6)
					{
						singleCheckItemJson singleData=ProbcheckItemLists.get(m);
						nolineview7.setVisibility(View.VISIBLE);
						tvaction7.setVisibility(View.VISIBLE);
						tvaction7.setText(singleData.itemName);
					}
					if(m==7)
					{
						singleCheckItemJson singleData=ProbcheckItemLists.get(m);
						nolineview8.setVisibility(View.VISIBLE);
						tvaction8.setVisibility(View.VISIBLE);
						tvaction8.setText(singleData.itemName);
					}
					if(m==8)
					{
						singleCheckItemJson singleData=ProbcheckItemLists.get(m);
						nolineview9.setVisibility(View.VISIBLE);
						tvaction9.setVisibility(View.VISIBLE);
						tvaction9.setText(singleData.itemName);
					}
					if(m==9)
					{
						singleCheckItemJson singleData=ProbcheckItemLists.get(m);
						nolineview10.setVisibility(View.VISIBLE);
						tvaction10.setVisibility(View.VISIBLE);
						tvaction10.setText(singleData.itemName);
						
					}
	 
				}
		 }
		 
		 public void DisplayContent(){
	
		 }
		 
		//初始化左侧列表
		public void DisplayLefMenu(){
				
			
				//显示问题列表
				lvListProblemkList=(ListView)findViewById(R.id.checkresultproblemlist);
				// Lists ProbcheckItemLists in the left-hand ListView through ProblemItemAdapter.
				problemlistadapter=new ProblemItemAdapter (CheckNewResultActivity.this, ProbcheckItemLists);
				lvListProblemkList.setAdapter(problemlistadapter);		
    		    
		}
		
		
		/**
		 * Posts the unit from CheckUnitInfoActivity.singleUnitInfo on a new thread; the result
		 * comes back as a message to unitlistHandler, which runs on the main thread.
		 */
		public void SubmiteRealUnitInfo()
		{
			if(progressdialog==null){
				progressdialog = ProgressDialog.show(CheckNewResultActivity.this, "提示", "正在处理数据，请稍等.....");
			} 
			new Thread(new Runnable() {		
			@Override
			public void run() {
				PostRealCheckedUnitInfo postrealcheckdata=new  PostRealCheckedUnitInfo();
                 postrealcheckdata.taskid=UnitsListActivity.gAll_Task_id;
                 postrealcheckdata.unit_name=CheckUnitInfoActivity.singleUnitInfo.unit_name;
                 postrealcheckdata.unit_corperator=CheckUnitInfoActivity.singleUnitInfo.unit_corperator;
                 postrealcheckdata.unit_address=CheckUnitInfoActivity.singleUnitInfo.unit_address;
                 postrealcheckdata.moni_keshi_id=CheckUnitInfoActivity.singleUnitInfo.moni_keshi_id;
                 postrealcheckdata.unit_reg_code=CheckUnitInfoActivity.singleUnitInfo.unit_reg_code;
                 postrealcheckdata.unit_company_code=CheckUnitInfoActivity.singleUnitInfo.unit_company_code;
                 postrealcheckdata.unit_may_code=CheckUnitInfoActivity.singleUnitInfo.unit_may_code;
                 postrealcheckdata.unit_phone_num=CheckUnitInfoActivity.singleUnitInfo.unit_phone_num;
                 postrealcheckdata.inspectman1=CheckUnitInfoActivity.singleUnitInfo.moniter1.id;
                 postrealcheckdata.inspectman2=CheckUnitInfoActivity.singleUnitInfo.moniter2.id;
                 // inspectmans defaults to the second monitor's id and is replaced when
                 // spectormore has entries.
                 postrealcheckdata.inspectmans=CheckUnitInfoActivity.singleUnitInfo.moniter2.id;
                 postrealcheckdata.lat=lat;
                 postrealcheckdata.lng=lng;

                 if(CheckUnitInfoActivity.singleUnitInfo.spectormore!=null)
                 {
	                  // Ids are joined with commas, so ids 4 and 9 give "4,9"; an empty list keeps
	                  // the default.
	                  for(int m=0;m<CheckUnitInfoActivity.singleUnitInfo.spectormore.size();m++){
	                    if(m==0)
	                    {
	                    	singleContact oneData = CheckUnitInfoActivity.singleUnitInfo.spectormore.get(m);
	                    	postrealcheckdata.inspectmans=oneData.id;
	                    }
	                    else
	                    {
	                    	singleContact oneData = CheckUnitInfoActivity.singleUnitInfo.spectormore.get(m);
	                    	postrealcheckdata.inspectmans+=","+oneData.id;
	                    }
	                  }
                 }
                 // On success, strRetId becomes HasUnitId, which stops the button's first branch
                 // from posting the unit again.
                 boolean bRet = postrealcheckdata.RunData();
                 if (bRet) {
                	    // 先保存单位id，后续提交检查项时要用到
                	    CheckUnitInfoActivity.singleUnitInfo.HasUnitId=postrealcheckdata.strRetId;
                	    Message msg = new Message();
                		msg.what = UNITEINFO_SUCUESS_CODE;
              		    unitlistHandler.sendMessage(msg); 
                 	} 
				else {
							// A failed unit post leaves HasUnitId unchanged, so the next tap posts
							// the unit again.
							Message msg = new Message();
							msg.what = HTTP_ERR_CODE;
							unitlistHandler.sendMessage(msg);
					  }
					
					}
			}).start();
		}
		
		/**
		 * Needs HasUnitId and strCheckContent already set, so assingedData and getContent must run
		 * first.
		 */
		public void SubmitCheckedItemsList()
		{

			if(progressdialog==null){
				progressdialog = ProgressDialog.show(CheckNewResultActivity.this, "提示", "正在处理数据，请稍等.....");
			} 
			new Thread(new Runnable() {
						
				@Override
				public void run() {
					PostRealCheckItems postrealdata=new  PostRealCheckItems();
                    // Links the items to the unit id returned by the unit post.
                    postrealdata.unitid=CheckUnitInfoActivity.singleUnitInfo.HasUnitId;
                    postrealdata.send_content=strCheckContent;
                    boolean bRet = postrealdata.RunData();
                    if (bRet) {
                	    Message msg = new Message();
                		msg.what = ITEMEINFO_SUCUESS_CODE;
              		    unitlistHandler.sendMessage(msg);
                 	} 
					else {
							Message msg = new Message();
							msg.what = HTTP_ERR_CODE;
							unitlistHandler.sendMessage(msg);
					  }
					
						}
					}).start();
		}
		
		//消息处理
		private final static int   ITEMEINFO_SUCUESS_CODE	    = 1;	//提交检查项成功			
		private final static int   UNITEINFO_SUCUESS_CODE	    = 0;	//提交单位信息成功			
		private final static int   HTTP_ERR_CODE	            = 3;    //提交失败			
	    /**
	     * Created with the activity on the main thread, so its cases run there and may touch views
	     * and start activities.
	     */
	    public   Handler           unitlistHandler=new Handler(){

			@Override
			public void handleMessage(Message msg) {
				switch(msg.what){

				case UNITEINFO_SUCUESS_CODE:
				{
					// Set before the items post, so a failed items post leaves it true and the
					// next tap resends only the items.
					bItemsPending=true;
					assingedData();
					getContent();
					//提交问题
					SubmitCheckedItemsList();
					break;
				}
				case ITEMEINFO_SUCUESS_CODE:
				{
					// Cleared only when the items post succeeds, so a later tap goes straight to
					// CheckDocsManage.
					bItemsPending=false;
					if(progressdialog!=null){
						progressdialog.dismiss();
						progressdialog=null;
					}
					
				     	Intent myIntent = new Intent(CheckNewResultActivity.this, CheckDocsManage.class);
	                	startActivity(myIntent);
	                	break;
				}
                // After a failed post of either kind, the dialog closes and CheckDocsManage still
                // opens; HasUnitId and bItemsPending are left as they are, so a later tap here
                // resumes at the failed step.
                case HTTP_ERR_CODE:
   				{
                	if(progressdialog!=null){
						progressdialog.dismiss();
						progressdialog=null;
					}
                	Intent myIntent = new Intent(CheckNewResultActivity.this, CheckDocsManage.class);
                	startActivity(myIntent);
                	break;
                }
				}
        
		}
	    	
	    };
	    
	    
	    
	    
	    /**
	     * Builds strCheckContent from checked items only: each unlawful action gives
	     * "itemId,check_action_id,remark,itemIsLaw" and an item without sub-checks gives
	     * "itemId,,itemRemarket,itemIsLaw", all joined by "|"; item 12 with actions 5 and 7 and
	     * remarks a and b, then item 13 with remark ok, gives "12,5,a,1|12,7,b,1|13,,ok,0" when
	     * itemIsLaw is 1 and 0.
	     */
	    public void getContent(){
	    	// Cleared so each call rebuilds the payload rather than appending to a previous one.
	    	strCheckContent="";
	    	singleCheckItemJson singleDatatop=new singleCheckItemJson();
			singleDatatop.itemName="检查项目：";
			// Each call appends another header entry, with only itemName set, to
			// ProbcheckItemLists.
			ProbcheckItemLists.add(singleDatatop);
			  for(int j=0;j<newcheckItemLists.size();j++){
	              					  					  
					 singleCheckItemJson singleData=newcheckItemLists.get(j);
	
					 // 存储单位检查项目
					 if(singleData.bChecked)
					 {
						 
						  // Both branches build the same records; the empty check only decides
						  // whether a leading "|" is needed.
						  if(strCheckContent.equals("")){
								if(!singleData.haveSubCheckId.equals("-1")){
									
									// An item with sub-checks but no unlawful actions adds
									// nothing, and the string stays empty for the next item.
									for(int m=0;m<singleData.haslawitems.size();m++){
										
										singleUnLawDetails onelawitem=singleData.haslawitems.get(m);
										
										if (strCheckContent.equals("")) {
											// 检查项目+违法行为+备注+是否违法
											strCheckContent = "" + singleData.itemId +","+onelawitem.check_action_id+ "," + onelawitem.remark+","+singleData.itemIsLaw;
					
										} else {
											strCheckContent += "|" +singleData.itemId +","+onelawitem.check_action_id+ ","+ onelawitem.remark+","+singleData.itemIsLaw;
					
										}
								    }
								}else{
									// The empty middle field keeps four fields per record when
									// there is no action id.
									strCheckContent= "" +singleData.itemId+","+","+ singleData.itemRemarket+","+singleData.itemIsLaw;
								}
						  }
				          else{
						       if(!singleData.haveSubCheckId.equals("-1")){
									
									for(int m=0;m<singleData.haslawitems.size();m++){
										
										singleUnLawDetails onelawitem=singleData.haslawitems.get(m);
										
										if (strCheckContent.equals("")) {
											// 检查项目+违法行为+备注+是否违法
											strCheckContent = "" + singleData.itemId +","+onelawitem.check_action_id+ "," + onelawitem.remark+","+singleData.itemIsLaw;
					
										} else {
											strCheckContent += "|" +singleData.itemId +","+onelawitem.check_action_id+ ","+ onelawitem.remark+","+singleData.itemIsLaw;
					
										}
								    }
								}
								else{
									// Items without sub-checks add their remark from itemRemarket,
									// not from a remark box.
									strCheckContent += "|" +singleData.itemId+","+","+ singleData.itemRemarket+","+singleData.itemIsLaw;
								}	
				            }
					 }
			 }
		}
	
		 
		
		//定位相关
	      /**
	         * 定位功能
	         *
	         */
	        LocationClientOption option;
	        /**
	         * Posted in onCreate so that location stops after three seconds even if no fix
	         * arrives.
	         */
	        Runnable mRunnable = new Runnable() {  
	            @Override  
	            public void run() {  
	                closeLocation();
	            }  
	        };
	        // 3秒后关闭定位  
	        private void closeLocation(){
	            // The client is stopped only if it is running; the listener is then removed and
	            // the location layer turned off, while lat and lng keep their last values.
	            if(mLocClient.isStarted())
	                mLocClient.stop();
	            mLocClient.unRegisterLocationListener(myListener);
	            mBaiduMap.setMyLocationEnabled(false);
	        }
	        /**
	         * Receives fixes from the location client while it is registered.
	         */
	        public class MyLocationListenner implements BDLocationListener {

				@Override
				public void onReceiveLocation(BDLocation location) {
	                // map view 销毁后不在处理新接收的位置
	                if (location == null || mMapView == null)
	                    return;
	                // The map layer is updated with every fix, including one that fails the check
	                // below.
	                MyLocationData locData = new MyLocationData.Builder()
	                        .accuracy(location.getRadius())
	                        .direction(100).latitude(location.getLatitude())
	                        .longitude(location.getLongitude()).build();
	                // 设置定位数据
	                mBaiduMap.setMyLocationData(locData);
	                
	                // A latitude of Double.MIN_VALUE is treated as a failed fix: a toast is shown
	                // and lat and lng keep their previous values.
	                if (locData.latitude == Double.MIN_VALUE) {
	                    Toast.makeText(getApplicationContext(), "定位失败，请稍后重试。",Toast.LENGTH_SHORT).show();
	                } else {
	                    LatLng locPoint = new LatLng(locData.latitude, locData.longitude);
	                    
	                     // These strings are read later from the worker thread in
	                     // SubmiteRealUnitInfo.
	                     lat=String.valueOf(locData.latitude);
	                   
	                     lng=String.valueOf(locData.longitude);
	                    
	                } 
		    
	                
	                // Only the first fix centres the map, even when that fix failed the check
	                // above.
	                if (isFirstLoc) {
	                    isFirstLoc = false;
	                    LatLng ll = new LatLng(location.getLatitude(),
	                            location.getLongitude());
	                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
	                    mBaiduMap.animateMapStatus(u);
	                }
				}
				public void onReceivePoi(BDLocation poiLocation) {
				}
				@Override
				public void onConnectHotSpotMessage(String arg0, int arg1) {
					
				}
	        
	    	}
	        
	        
	        	        
}
