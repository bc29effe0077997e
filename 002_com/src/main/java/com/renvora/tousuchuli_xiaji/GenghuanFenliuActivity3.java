/*
 * Third and every deeper level of the picker. It fetches child entries for the id extra through
 * getfenliuinfos2. For an entry with a positive subcount it opens another instance of itself one
 * level down, so the stack can grow to any depth. Picking an entry with subcount "0" hands its
 * name and id to Tools.SendBroadCast under FENLIUDATAS, the same action that the receivers in
 * GenghuanFenliuActivity2 and in this class filter on, so one pick can finish the whole chain of
 * picker screens. Each instance registers its receiver in onCreate and removes it in onDestroy.
 */
package com.renvora.tousuchuli_xiaji;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class GenghuanFenliuActivity3 extends AbstractCwdtActivity{
	public ArrayList<single_fenliu_data> arrList;
	public String flowparentid;
	public String secondname;
	public ListView lv_fenliu;
	
	private String FENLIUDATAS = "FENLIUDATAS";
	
	public MyFenliuListadapter MyFenliuListadapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.listviewfenliu);
		PrepareComponents();
		SetAppTitle("选择分流信息");
		initListView();
		getColorIcon();
		registerBoradcastReceiver();
		flowparentid = getIntent().getStringExtra("id");
		
		btn_TopRightButton.setVisibility(View.GONE);
	}

	
	private void initListView() {
		
		// GenghuanFenliuActivity2 and this class pass only id when they open this screen, so
		// secondname is null when it is opened from either.
		secondname = getIntent().getStringExtra("secondname");
		
		lv_fenliu = (ListView) findViewById(com.renvora.yxplatform.R.id.listView);
		
		arrList = new ArrayList<single_fenliu_data>();

		MyFenliuListadapter = new MyFenliuListadapter(
				GenghuanFenliuActivity3.this, arrList);

		lv_fenliu.setAdapter(MyFenliuListadapter);
		
		
		lv_fenliu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
					single_fenliu_data asdd = (single_fenliu_data) parent.getAdapter().getItem(position);
					
		    		  
                    // A non-numeric subcount throws NumberFormatException. A negative one skips
                    // the send and just finishes.
                    int cha1 = Integer.parseInt(asdd.subcount);
                    if (cha1>0) {
                    	// Opening the same class again keeps one screen per level, and each screen
                    	// has its own receiver so that the FENLIUDATAS broadcast can close all of
                    	// them.
                    	Intent newin = new Intent(GenghuanFenliuActivity3.this,GenghuanFenliuActivity3.class);
        	            newin.putExtra("id", asdd.id);
        	        	startActivity(newin);
					}else{
						if(asdd.subcount.equals("0")){
							Bundle bundle = new Bundle();
							bundle.putSerializable("datas", asdd.name);	
							bundle.putSerializable("id", asdd.id);		
		                	// The sending screen's own receiver also matches this action, but the
		                	// screen finishes itself on the next line regardless.
		                	Tools.SendBroadCast(GenghuanFenliuActivity3.this, FENLIUDATAS, bundle);
				    	}
						GenghuanFenliuActivity3.this.finish();
                    }
		    }		
		});	
	}
	
	
	Boolean isRefresh = true;// 当前获取的数据是否是刷新数据
	private void getColorIcon() {
		
		flowparentid = getIntent().getStringExtra("id");

		getfenliuinfos2 gwa = new getfenliuinfos2();
		gwa.dataHandler = dataHandler;
		gwa.currentPage = strCurrentPage;
		gwa.flowparentid = flowparentid;
		gwa.RunDataAsync();
	}
	
	
	private Handler dataHandler = new Handler() {
		public void handleMessage(Message msg) {
			ArrayList<single_fenliu_data> tmpApplications = new ArrayList<single_fenliu_data>();
			if (msg.arg1 == 0) {// 成功获取到分流数据
				// isRefresh is always true here, so a successful fetch replaces the list rather
				// than appending to it.
				if (isRefresh)// 如果是刷新操作则清空之前的数据
					arrList.clear();
				tmpApplications = (ArrayList<single_fenliu_data>) msg.obj;

				arrList.addAll(tmpApplications);
				MyFenliuListadapter.notifyDataSetChanged();
			} else {
				Tools.ShowToast(GenghuanFenliuActivity3.this, "获取失败！");
			}
			
			
		};
	};
	
	//注册广播
	public void registerBoradcastReceiver() 
	    {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(FENLIUDATAS);
		// 注册广播
		registerReceiver(diquReceiver, myIntentFilter);
	}


	/**
	 * 定义广播接收者
	 */
	private BroadcastReceiver diquReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
		
			if (action.equals(FENLIUDATAS)) {
				GenghuanFenliuActivity3.this.finish();
			}
		}
	};

	@Override
	protected void onDestroy() {
		unregisterReceiver(diquReceiver);
		super.onDestroy();
	}

	
}
