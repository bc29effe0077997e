/*
 * Second level of the picker, opened from GenghuanFenliuActivity with the chosen entry's id and
 * secondname extras. It fetches child entries through getfenliuinfos2, and dataHandler loads them
 * into arrList. For a pick with a positive subcount it opens GenghuanFenliuActivity3. For subcount
 * "0" it hands the entry's name and id to Tools.SendBroadCast under the FENLIUDATA name and
 * finishes. A receiver registered in onCreate and removed in onDestroy finishes this screen when a
 * FENLIUDATAS broadcast arrives, which is how a pick made deeper in GenghuanFenliuActivity3 closes
 * it.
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

public class GenghuanFenliuActivity2 extends AbstractCwdtActivity{
	public ArrayList<single_fenliu_data> arrList;
	public String flowparentid;
	public String secondname;
	public ListView lv_fenliu;
	
	/**
	 * FENLIUDATAS is the action this screen listens for in order to close. FENLIUDATA, without the
	 * S, is the name its own picks are sent under, so its own send does not reach its receiver.
	 */
	private String FENLIUDATAS = "FENLIUDATAS";
	private String FENLIUDATA = "FENLIUDATA";
	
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
		// This registration pairs with unregisterReceiver in onDestroy. Moving either one alone
		// leaks the receiver, or throws IllegalArgumentException on unregister.
		registerBoradcastReceiver();
		flowparentid = getIntent().getStringExtra("id");
		
		btn_TopRightButton.setVisibility(View.GONE);
	}

	
	private void initListView() {
		
		secondname = getIntent().getStringExtra("secondname");
		lv_fenliu = (ListView) findViewById(com.renvora.yxplatform.R.id.listView);
		
		arrList = new ArrayList<single_fenliu_data>();

		MyFenliuListadapter = new MyFenliuListadapter(
				GenghuanFenliuActivity2.this, arrList);

		lv_fenliu.setAdapter(MyFenliuListadapter);
		
		
		lv_fenliu.setOnItemClickListener(new AdapterView.OnItemClickListener() {


			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
					single_fenliu_data asdd = (single_fenliu_data) parent.getAdapter().getItem(position);
					
		    		  
                    // A non-numeric subcount throws NumberFormatException. A negative one skips
                    // the send and only finishes.
                    int cha1 = Integer.parseInt(asdd.subcount);
                    if (cha1>0) {
                    	// Only the id is forwarded, so secondname is null in the next level.
                    	Intent newin = new Intent(GenghuanFenliuActivity2.this,GenghuanFenliuActivity3.class);
                        newin.putExtra("id", asdd.id);

        	        	startActivity(newin);
					}else{
						if(asdd.subcount.equals("0")){
							Bundle bundle = new Bundle();
							bundle.putSerializable("datas", asdd.name);
							bundle.putSerializable("id", asdd.id);	
		                	Tools.SendBroadCast(GenghuanFenliuActivity2.this, FENLIUDATA, bundle);
				    	}
						finish();		
						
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
				// isRefresh stays true, so each successful fetch replaces the list.
				if (isRefresh)// 如果是刷新操作则清空之前的数据
					arrList.clear();
				tmpApplications = (ArrayList<single_fenliu_data>) msg.obj;

				arrList.addAll(tmpApplications);
				MyFenliuListadapter.notifyDataSetChanged();
			} else {
				Tools.ShowToast(GenghuanFenliuActivity2.this, "获取失败！");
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
				GenghuanFenliuActivity2.this.finish();
			}
		}
	};
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(diquReceiver);
  		super.onDestroy();
	}

	
}
