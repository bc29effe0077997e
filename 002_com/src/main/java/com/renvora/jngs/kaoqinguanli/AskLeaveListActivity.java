/*
 * Shows a paged, pull-to-refresh list of leave records and switches between the my_qingjia and
 * qingjia_shenhe tabs. It also lets the user open a record or start a new one. Every load goes
 * through getAskLeavesList, which starts NetWorkDataService with the page and the list type.
 * Results return as a BROADCAST_GET_ASK_LEAVES broadcast to GetDataReceiver, which replaces the
 * rows on page 1 or on refresh and appends them otherwise. strCurrentPage, biaoji_type and
 * isRefresh are shared by the listeners and the receiver, so each trigger sets them before calling
 * the loader.
 */
package com.renvora.jngs.kaoqinguanli;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.renvora.plat.data.Const;
import com.renvora.plat.data.singleAskLeaveInfo;
import com.renvora.plat.data.singleSignInfo;
import com.renvora.plat.service.NetWorkDataService;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class AskLeaveListActivity extends AbstractCwdtActivity {
	public ArrayList<singleAskLeaveInfo> arrLeaveInfos;
	private PullToRefreshListView lv_askleaves;
	public AskLeavesListAdapter lv_askLeavesListAdapter;
	public boolean isRefresh=false;
	private TextView my_qingjia,qingjia_shenhe;
	/**
	 * Sent to the service as the list type and passed on to the detail screen. It is "1" when
	 * my_qingjia is selected and "2" when qingjia_shenhe is selected.
	 */
	private String biaoji_type="2";
	private TextView titleTextView;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ask_leave_list);		
		
		PrepareComponents();
		SetAppTitle("请假销假");
	    ssInfo=(singleSignInfo) this.getIntent().getSerializableExtra("ssInfo");
       
		my_qingjia = (TextView) findViewById(R.id.my_qingjia);
		qingjia_shenhe = (TextView) findViewById(R.id.qingjia_shenhe);
		Button btbaobiao=(Button) findViewById(R.id.button_qingjiabaobiao);
		
		// A chaosong_type of "1" hides the report button. Any other value shows it.
		if(Const.curUserInfo.chaosong_type.equals("1")){
			btbaobiao.setVisibility(View.GONE);
		}
		else {
			btbaobiao.setVisibility(View.VISIBLE);
		}
		
		
		// Styles "1" and "2" both start on qingjia_shenhe with type "2". Every other style starts
		// on my_qingjia with type "1". The selected tab gets dark text and the other gets white.
		if (com.renvora.jngs.data.Const.strStyle.equals("1")) {
			qingjia_shenhe.setTextColor(Color.parseColor("#333333"));
			my_qingjia.setTextColor(0xffffffff);
			biaoji_type="2";
		}else if (com.renvora.jngs.data.Const.strStyle.equals("2")) {
			qingjia_shenhe.setTextColor(Color.parseColor("#333333"));
			my_qingjia.setTextColor(0xffffffff);
			biaoji_type="2";
		}
		
		else{
			my_qingjia.setTextColor(Color.parseColor("#333333"));
			qingjia_shenhe.setTextColor(0xffffffff);
			biaoji_type="1";
		}
		my_qingjia.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				my_qingjia.setTextColor(Color.parseColor("#333333"));
				qingjia_shenhe.setTextColor(0xffffffff);
				biaoji_type="1";
				// Going back to page 1 makes the loader show the progress dialog and makes the
				// receiver clear the old tab's rows before adding the new ones.
				strCurrentPage="1";
				getAskLeavesList();
			}
		});
		btbaobiao.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(AskLeaveListActivity.this,QingjiajiluActivity.class);
				startActivity(intent);
			}
		});
		qingjia_shenhe.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				qingjia_shenhe.setTextColor(Color.parseColor("#333333"));
				my_qingjia.setTextColor(0xffffffff);
				biaoji_type="2";
				strCurrentPage="1";
				getAskLeavesList();
				
			}
		});
		
		btn_TopRightButton.setBackgroundDrawable(null);
		btn_TopRightButton.setText("请假");
		btn_TopRightButton.setTextColor(Color.parseColor("#ffffff"));
		btn_TopRightButton.setTextSize(18);
		btn_TopRightButton.setVisibility(View.VISIBLE);
		btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				singleAskLeaveInfo sali=new singleAskLeaveInfo();
				Intent intent=new Intent(AskLeaveListActivity.this,AskLeaveInfoActivity.class);
				// A blank record goes out with sgy_lat and sgy_lng set to "1" and with person_type
				// "0". Opening an existing row sends person_type "1" instead.
				sali.sgy_lat="1";
				sali.sgy_lng="1";
				intent.putExtra("askleaveinfo", sali);
				intent.putExtra("biaoji_type","0");
				intent.putExtra(APP_TITLE, "请假详情");
				intent.putExtra("person_type","0");
				startActivity(intent);
			}
		});
		
		arrLeaveInfos=new ArrayList<singleAskLeaveInfo>();
		lv_askleaves=(PullToRefreshListView) findViewById(R.id.lv_askleave);
		lv_askLeavesListAdapter=new AskLeavesListAdapter(this,arrLeaveInfos);
		lv_askleaves.setAdapter(lv_askLeavesListAdapter);
		lv_askleaves.setOnGetNextPage(new OnGetNextPage() {
			
			@Override
			public boolean OnGetNextPage(int currentPage, int nextPage,
					int itemsPerPage, int totalCount) {
				// isRefresh false tells the receiver to append the next page instead of replacing
				// the rows.
				isRefresh=false;
				strCurrentPage=String.valueOf(nextPage);
				getAskLeavesList();
				return false;
			}
		});
		//下拉刷新
		lv_askleaves.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				isRefresh=true;
				strCurrentPage="1";
				getAskLeavesList();
			}
		});
		
		lv_askleaves.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				if (!lv_askleaves.isHeaderOrFooter(arg1)) {
					// The adapter position is one ahead of the data index. For example, tapping
					// position 3 opens arrLeaveInfos.get(2).
					singleAskLeaveInfo sali=arrLeaveInfos.get(arg2-1);
					Intent intent=new Intent(AskLeaveListActivity.this,AskLeaveInfoActivity.class);
					intent.putExtra("askleaveinfo", sali);
					intent.putExtra("biaoji_type",biaoji_type);
					intent.putExtra("person_type","1");
					intent.putExtra(APP_TITLE, "请假详情");
					// onActivityResult ignores this request code and reloads on any return.
					startActivityForResult(intent, 3);
				}
			}
		});
		regReceiver();
		getAskLeavesList();
	}
	

	 @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 // Every return reloads page 1. When result data is present, its biaotitype extra becomes
		 // the list type first.
		 strCurrentPage="1";
		 if (data!=null) {
			 
		 
		 biaoji_type=data.getExtras().getString("biaotitype");
			if (biaoji_type.equals("1")) {
				biaoji_type="1";
			}
			else if (biaoji_type.equals("2")) {
				biaoji_type="2";
			}
			getAskLeavesList();
		 }else {
			 getAskLeavesList();
		 }
	}
	//请求网络抓取完整的请假信息列表
	private void getAskLeavesList(){
		// Only a first-page load shows the progress dialog, and any open dialog is closed before
		// the new one is shown.
		if(strCurrentPage.equals("1"))
		{
		closeProgressDialog();
		showProgressDialog("加载", "数据加载中，请稍候...");
		}
		Intent intent =new Intent(this,NetWorkDataService.class);
		intent.setAction("ACTION_GET_ASK_LEAVES");
		// The page goes out as a string, and the reply carries it back in the same
		// EXTDTA_PAGE_INFO key for the receiver to check.
		intent.putExtra("EXTDTA_PAGE_INFO", strCurrentPage);
		intent.putExtra("ACTION_GET_ASK_LEAVES_TYPE", biaoji_type);
		startService(intent);		
	}
	@Override
	protected void onDestroy() {
		UnRegisterRev();
		super.onDestroy();
	}


	/**
	 * 注册管理数据网络收取的广播接收器
	 */
	private void regReceiver(){
		IntentFilter intentFilter2=new IntentFilter();
		intentFilter2.addAction("BROADCAST_GET_ASK_LEAVES");
		// Both receivers registered here must be unregistered in onDestroy, which UnRegisterRev
		// does.
		registerReceiver(GetDataReceiver, intentFilter2);//注册指定的服务的消息接收广播器
		
		//刷新注册广播
		IntentFilter intentFilter3=new IntentFilter();
		intentFilter3.addAction(AskLeaveInfoActivity.BRODCAST_REFRESH_LIST);
		registerReceiver(refreshlistview, intentFilter3);//注册指定的服务的消息接收广播器
	}
	private BroadcastReceiver refreshlistview =new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Any refresh broadcast from the detail screen reloads from page 1.
			strCurrentPage="1";
			getAskLeavesList();
		}
		
	};
	private void UnRegisterRev(){
		if(GetDataReceiver!=null)
			unregisterReceiver(GetDataReceiver);//销毁指定的消息接收广播器
		if(refreshlistview!=null)
			unregisterReceiver(refreshlistview);//销毁指定的消息接收广播器
	}
	private BroadcastReceiver GetDataReceiver=new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			closeProgressDialog();
			// A missing status defaults to 1 and is treated as failure: the dialog closes but the
			// list stays as it was.
			int iRet=intent.getIntExtra("EXTDTA_GLOBAL_RETURN_STATUS", 1);			
			if(iRet==0)
			{
				ArrayList<singleAskLeaveInfo> tmparray;
				tmparray=(ArrayList<singleAskLeaveInfo>) intent.getSerializableExtra("EXTDTA_SERIALIZABLE");  
				// A reply for page 1 forces isRefresh true, so a tab switch replaces the rows even
				// though it never set the flag. The flag stays true until a next-page request
				// clears it.
				if (intent.getStringExtra("EXTDTA_PAGE_INFO").equals("1")) {
					isRefresh=true;
			    }
				if(isRefresh)
				    {
					arrLeaveInfos.clear();
					
					// Cached row views are dropped along with the data, because the adapter reuses
					// views by position and stale ones would show old records.
					lv_askLeavesListAdapter.clearCacheViews();
				    }
				arrLeaveInfos.addAll(tmparray);
				// Tells the list view how many rows arrived in this page.
				lv_askleaves.dataComplate(tmparray.size(), 0);
				lv_askLeavesListAdapter.notifyDataSetChanged();
			}
			
		}
	};
	/**
	 * Filled from the "ssInfo" intent extra in onCreate. Being static, it is shared by all
	 * instances of this activity.
	 */
	private static singleSignInfo ssInfo=null;
	
}
