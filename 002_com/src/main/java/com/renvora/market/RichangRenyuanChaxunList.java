/*
 * Lists check records page by page in a pull-to-refresh list and opens RichangRenyuanChaxunInfos
 * for the tapped record. Each load goes through getcompanyList, which copies the current page and
 * filter fields into a new RichangjianchachaxunGeren and runs it. getlistHandler then either
 * replaces the list, when isRefresh is set, or appends to it. Pull-to-refresh, the filter screen's
 * result and the "woyaoshuaxinxia" broadcast all reset to page 1 with isRefresh true; the
 * next-page callback sets it false. A "unit_name" extra presets the unit filter and hides the
 * filter button.
 */
package com.renvora.market;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

public class RichangRenyuanChaxunList extends AbstractCwdtActivity{
	private PullToRefreshListView mylist1;
	private ArrayList<singleUnitsByTask> datalist;
	private RichangRenyuanChaxunAdapter flaAdapter;
	private ProgressDialog progressDialog;
	private Bundle bundle;
	/**
	 * Page number sent to the query, as a string; every reload sets it back to "1".
	 */
	private String strCurrentPage = "1";
	/**
	 * True when the next result should replace the list, false when it should be appended.
	 */
	private boolean isRefresh;
	private RichangjianchachaxunGeren gfl;
	/**
	 * Filter values come from RichangcompanySearchMy's result and stay empty strings until a
	 * filter is applied.
	 */
	private String jiancharenid = "";
	private String taskclass = "";
	private String jianchaduixiang = "";
	private String grade = "";
	private String starttime = "";
	private String endtime = "";
	private String comname = "";
	
	/**
	 * Back finishes the screen directly, Home does nothing, and false is returned for every key.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode){
		    case KeyEvent.KEYCODE_BACK:
		    	RichangRenyuanChaxunList.this.finish();
		    	break;

		    case KeyEvent.KEYCODE_HOME:
		    	break;
		}
		return false;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.companylist);
		TextView tvtitle=(TextView) findViewById(R.id.apptitle);
		PrepareComponents();
		registbroadcost();
		tvtitle.setText("我的检查列表");
		btn_TopRightButton.setVisibility(View.VISIBLE);
		
		
		// getExtras() is null when the screen is started without extras; the exception is
		// swallowed and no unit filter is preset.
		try{
			if(this.getIntent().getExtras().getString("unit_name") != null){
				jianchaduixiang = this.getIntent().getExtras().getString("unit_name");
				btn_TopRightButton.setVisibility(View.GONE);
			}
		}catch(Exception e){}
		
		
		btn_TopRightButton.setText("筛选");
		
		btn_TopRightButton.setOnClickListener(new View.OnClickListener() 
        {
            public void onClick(View v) 
            {
            	Intent intent = new Intent(RichangRenyuanChaxunList.this, RichangcompanySearchMy.class);
                startActivityForResult(intent, 100);
            }
        });
		
		mylist1 = (PullToRefreshListView) findViewById(R.id.companylist);
		datalist = new ArrayList<singleUnitsByTask>();
		// The adapter holds datalist itself, so getlistHandler's changes to datalist show after
		// notifyDataSetChanged.
		flaAdapter = new RichangRenyuanChaxunAdapter(this, datalist);
		bundle = this.getIntent().getExtras();

		prepareListView();
		getcompanyList();
		
		mylist1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// position 0 is the list header
				int friendIndex = arg2-1;
				
				// A position past the last record is skipped as well: with 5 records, position 6
				// gives friendIndex 5, which equals size().
				if ((datalist.size()!=0)&&(friendIndex>=0)&&(friendIndex!=datalist.size()))
				{
					singleUnitsByTask abc = datalist.get(friendIndex);
					Intent myIntent = new Intent(RichangRenyuanChaxunList.this, RichangRenyuanChaxunInfos.class);

					myIntent.putExtra("unitinfo", abc);
					startActivity(myIntent);
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Pairs with registbroadcost in onCreate, so the receiver is registered for exactly the
		// screen's lifetime.
		unregisterReceiver(shuaxinReceiver);
		super.onDestroy();
	}
	
    private void registbroadcost() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("woyaoshuaxinxia");
        registerReceiver(shuaxinReceiver, myIntentFilter);
    }
    private BroadcastReceiver shuaxinReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals("woyaoshuaxinxia")) {
                            isRefresh = true;
                            strCurrentPage = "1";
                    		getcompanyList();
                    }
            }
    };
    
	private void prepareListView() {
		mylist1.setAdapter(flaAdapter);
		mylist1.setOnGetNextPage(new OnGetNextPage() {

			public boolean OnGetNextPage(int currentPage, int nextPage,
					int itemsPerPage, int totalCount) {
				isRefresh = false;
				// Example: nextPage 3 sets strCurrentPage to "3", and with isRefresh false the new
				// rows are appended to the list.
				strCurrentPage = String.valueOf(nextPage);
				getcompanyList();
				return false;
			}
		});
		
		mylist1.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			public void onRefresh() {
				isRefresh = true;
				strCurrentPage = "1";
				getcompanyList();
			}
		});
	}
	
    private void getcompanyList() {
       	// Each call makes a new dialog and the field points to the newest one, so an older
       	// dialog still showing is dismissed first.
       	if (progressDialog != null && progressDialog.isShowing()) {
       		progressDialog.dismiss();
       	}
       	progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("等待");
		progressDialog.setMessage("请稍候...");
		progressDialog.setCancelable(true);
		// This button only closes the dialog; the request keeps running and its handler still
		// fills the list.
		progressDialog.setButton("后台执行", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				progressDialog.cancel();
			}
		});
		progressDialog.show();
        
    			gfl = new RichangjianchachaxunGeren();
    			gfl.currentPage = strCurrentPage;
    			gfl.jianchaperson = jiancharenid;
    			gfl.taskclass = taskclass;
    			// The unit name, from the "unit_name" extra or from the filter screen, is sent as
    			// comname.
    			gfl.comname = jianchaduixiang;
				gfl.starttime = starttime;
				gfl.endtime = endtime;
				gfl.grade = grade;
    			gfl.dataHandler = getlistHandler;

    			gfl.RunDataAsync();
	}

	private Handler getlistHandler = new Handler() {

		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			ArrayList<singleUnitsByTask> tmpdataArrayList = new ArrayList<singleUnitsByTask>();
			if(msg.arg1 == 0){
				// A refresh clears the list only after a successful reply, so a failed reload
				// keeps the old rows.
				if(isRefresh){
					datalist.clear();
				}
				if(msg.obj != null){
					tmpdataArrayList = (ArrayList<singleUnitsByTask>) msg.obj;
				}
				// Example: page 1 brings 10 rows after a refresh, giving 10 rows; then page 2 with
				// 10 more gives 20.
				datalist.addAll(tmpdataArrayList);
			}else{
				Tools.ShowToast(RichangRenyuanChaxunList.this, "数据获取不成功，请确认网络是否已经连接");
			}
			
			// tmpdataArrayList stays empty on failure, so the list is told that 0 rows arrived.
			mylist1.dataComplate(tmpdataArrayList.size() ,0);
			flaAdapter.notifyDataSetChanged();
		}
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The filter result replaces every filter, including a unit name preset from the extra,
		// and reloads from page 1.
		if (requestCode == 100 && resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			jiancharenid = bundle.getString("jiancharenid");
			taskclass = bundle.getString("taskclass");
			jianchaduixiang = bundle.getString("jianchaduixiang");
			grade = bundle.getString("grade");
			starttime = bundle.getString("starttime");
			endtime = bundle.getString("endtime");

			isRefresh = true;
			strCurrentPage = "1";
			getcompanyList();
		}
	}
	
    /**
     * On any message it dismisses the dialog and reloads page 1 with the current filters.
     */
    private Handler getHasDelHandler = new Handler(){

        public void handleMessage(Message msg) {
        	progressDialog.dismiss();
        	isRefresh = true;
			strCurrentPage = "1";
			getcompanyList();
        }
    };
    
    
}
