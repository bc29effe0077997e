/*
 * Shows a paged, pull-to-refresh list of special-device records matching the criteria received in
 * the str_AddCheckUnits extra. Every load goes through getgongdanList, which copies the current
 * page number and the four criteria into a new getSinglegongdanData3 fetcher and runs it
 * asynchronously. The result comes back to getlistHandler, which appends to or replaces datalist,
 * the list backing the adapter. The refresh and next-page callbacks set the shared isRefresh and
 * strCurrentPage before calling getgongdanList, because the load and its result both read them.
 * Tapping a row opens the detail screen with that record.
 */
package com.renvora.jings.jianguanshujuchaxun;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.renvora.adapters.gongdanListAdapter13;
import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.market.CXsendcommit;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.getSinglegongdanData3;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;
import java.util.HashMap;

public class specialDeviceSearchListActivity extends AbstractCwdtActivity {
	public static String taskid1 = "";
	private TextView titleTextView;

	private ProgressDialog progressDialog;
	private SimpleAdapter myAdapter;

	private ArrayList<HashMap<String, Object>> waitlist1;
	singleUnitsByTask data1;
	private gongdanListAdapter13 flaAdapter;
	private PullToRefreshListView mylist1;
	private ArrayList<singleUnitsByTask> datalist;
	
	
	private String strCurrentPage="1";
	private Handler myHandler =new Handler(){
		public void handleMessage(android.os.Message msg){
				if(msg.what==0){
					
				}	
				else
				{
					new AlertDialog.Builder(specialDeviceSearchListActivity.this)
					.setMessage("网络故障，查询信息失败")
					.setPositiveButton("确定", 
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							}
					}).show();
				}		
			}
	};
	
	/**
	 * Receives the fetcher's result on the main thread; an arg1 of 0 means success, and obj then
	 * holds that page's records.
	 */
	private Handler getlistHandler =new Handler(){
		public void handleMessage(android.os.Message msg){
				progressDialog.dismiss();
			ArrayList<singleUnitsByTask> tmpdataArrayList = new ArrayList<singleUnitsByTask>();
			if(msg.arg1 == 0){
				// A pull-down refresh replaces the rows, while a next-page load appends to them.
				if(isRefresh){
					datalist.clear();
				}
				tmpdataArrayList =(ArrayList<singleUnitsByTask>) msg.obj;
				datalist.addAll(tmpdataArrayList);
			}else{
				Tools.ShowToast(specialDeviceSearchListActivity.this, "数据获取不成功，请确认网络是否已经连接");
			}
			// On failure tmpdataArrayList is still the empty list created above, so the list view
			// is told that 0 items arrived.
			mylist1.dataComplate(tmpdataArrayList.size(), 0);
			flaAdapter.notifyDataSetChanged();
		};
	};
    private getSinglegongdanData3 dataFetcher;
	private boolean isRefresh;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tezhonglist);
		PrepareComponents();
		// The criteria record has to be present, because getgongdanList reads its fields on every
		// load, starting with the first call below.
		data1 = (singleUnitsByTask)this.getIntent().getSerializableExtra("str_AddCheckUnits");
		this.btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));
		titleTextView = (TextView) this.findViewById(R.id.apptitle);
		titleTextView.setText("特种设备列表");
		waitlist1 = new ArrayList<HashMap<String, Object>>();
		mylist1 = (PullToRefreshListView) this.findViewById(R.id.gongdanlist);
		datalist = new ArrayList<singleUnitsByTask>();
		flaAdapter = new gongdanListAdapter13(specialDeviceSearchListActivity.this,datalist);
		prepareListView();
		init();
		getgongdanList();
		mylist1.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The click position is shifted down by one before indexing datalist, and an index
				// equal to datalist.size() is past the last record and opens nothing. For example,
				// with 3 records, position 1 opens record 0 and position 4 does nothing.
				int w = position-1;
				if(datalist.size()==0){
					
				}else{
					if(w!=datalist.size() ){
					singleUnitsByTask abc = datalist.get(w);
					Intent subIntent = new Intent(specialDeviceSearchListActivity.this,specialDeviceListNextActivity.class);
					subIntent.putExtra("data", abc);
					startActivity(subIntent);}
				}
			}
			
		});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;

	}
	private void init(){
		
	}
	private void prepareListView() {
		mylist1.setAdapter(flaAdapter);
		mylist1.setOnGetNextPage(new OnGetNextPage() {
            
            @Override
            public boolean OnGetNextPage(int current, int next, int pagesize, int itemcount) {
                isRefresh = false;
            	strCurrentPage = String.valueOf(next);
            	getgongdanList();
                return false;
            }
        });
		//下拉刷新
		mylist1.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				// Resets to page 1 and flags the result to clear the existing rows.
				isRefresh = true;
				strCurrentPage = "1";
				getgongdanList();
			}
		});

		
	}
	
	private CXsendcommit commitSender;
	private void getgongdanList(){
		// Each request shows a new modal progress dialog, which getlistHandler dismisses when the
		// result arrives.
		progressDialog = ProgressDialog.show(this, "稍等片刻", "正在处理数据.......", true);
		dataFetcher = new getSinglegongdanData3();
		dataFetcher.currentPage = strCurrentPage;
		dataFetcher.unit_reg_code = data1.unit_reg_code;
		dataFetcher.unit_name = data1.unit_name;
		dataFetcher.unit_corperator = data1.unit_corperator;
		dataFetcher.unit_address = data1.unit_address;
		dataFetcher.dataHandler = getlistHandler;
		dataFetcher.RunDataAsync();
	}
	
}
