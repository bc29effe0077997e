/*
 * Activity that shows a paged, pull-to-refresh list of units and opens CheckUnitInfoByCX for the
 * unit the user taps. Each load runs sgyGetUnitsST on a worker thread for the page held in
 * strCurrentPage. unitlistHandler then either replaces or extends arrrightContent, depending on
 * isRefresh, and tells the adapter to redraw. The top-right button and the complete button are
 * hidden, and the button's click handler does nothing.
 */
package com.renvora.jings.shujuweihu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.renvora.adapters.CompanyListAdapter;
import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.kaoqinguanli.singleTaskInfo;
import com.renvora.market.CheckUnitInfoByCX;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.sgyGetUnitsST;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

public class UnitsSTList extends AbstractCwdtActivity {

	public static singleTaskInfo g_Task_Info = null;
	/**
	 * Static, so a value set from one launch's "taskid" bundle entry stays in place for later
	 * instances; the default is "1".
	 */
	public static String gAll_Task_id = "1";
	public Button bttaskcomplete;
	/**
	 * Backing list of the adapter; it is changed only in the handler, on the thread that created
	 * the handler.
	 */
	private  ArrayList<singleUnitsByTask> arrrightContent = new ArrayList<singleUnitsByTask>();

	/**
	 * False by default, so the first load appends to the empty list; a refresh sets it to true so
	 * the old rows are cleared first.
	 */
	private boolean isRefresh;
	private PullToRefreshListView lvListTashkList;// 单位列表
	private unitlistHandler unitlistHandler;
	private CompanyListAdapter companylistadapter;
	
	@Override
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);
		setContentView(R.layout.mactivity_units_list);
		PrepareComponents();

		bttaskcomplete = (Button) findViewById(R.id.bttaskcomplete);
		bttaskcomplete.setVisibility(View.GONE);
		btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.tianjia));
		btn_TopRightButton.setText("添加");
		btn_TopRightButton.setVisibility(View.GONE);

		// 加载左边栏
		DisplayLefMenu();

		// Bundle values are read here, but a "cntitle" intent extra, checked at the end of
		// onCreate, overrides this title.
		if (baseBundle.containsKey("cntitle"))
			SetAppTitle(baseBundle.getString("cntitle"));
		if (baseBundle.containsKey("taskid"))
			gAll_Task_id = baseBundle.getString("taskid");

		// 右上角“+”号按钮
		btn_TopRightButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		// Must run after DisplayLefMenu, which assigns lvListTashkList and companylistadapter that
		// this method uses.
		prepareListView(); // 加载列表

		// Must be created before getUnitsList, because the worker thread calls obtainMessage on
		// it.
		unitlistHandler = new unitlistHandler();
		getUnitsList();

		
		Intent intent = getIntent();
		if (intent.getStringExtra("cntitle") != null) {
			SetAppTitle(intent.getStringExtra("cntitle"));
		}
	}
	
	public void DisplayLefMenu(){
		
    	// Binds the list view to an adapter over arrrightContent; despite the method name, no menu
    	// is built here.
    	lvListTashkList = (PullToRefreshListView) findViewById(R.id.company_list);
    	companylistadapter = new CompanyListAdapter( this, arrrightContent);
    	lvListTashkList.setAdapter( companylistadapter);   
    }
	
    /**
     * 表单列表初始化
     */
	private void prepareListView() {

		lvListTashkList.setAdapter(companylistadapter);
		// 加载更多回调
		lvListTashkList.setOnGetNextPage(new OnGetNextPage() {
			@Override
			public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
				// A next-page load appends results, so isRefresh must be false before the request
				// starts.
				isRefresh = false;
				strCurrentPage = String.valueOf(nextPage);
				getUnitsList();
				return false;
			}
		});
		// 刷新回调
		lvListTashkList.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A refresh goes back to page 1 and clears the existing rows when the result
				// arrives.
				isRefresh = true;
				strCurrentPage = "1";
				getUnitsList();

			}
		});

		lvListTashkList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// Header and footer rows have no matching unit and are ignored.
				if (!lvListTashkList.isHeaderOrFooter(arg1)) {
					  Intent myIntent = new Intent( UnitsSTList.this, CheckUnitInfoByCX.class);
					  //获取用户点击的单位信息
					  singleUnitsByTask unitInfo = arrrightContent.get(arg2-1);
					  myIntent.putExtra("unitinfo", unitInfo);
					  startActivity(myIntent);
				}
			}
		});
	}

	/**
	 * Runs the request off the UI thread and hands the result to unitlistHandler on the main
	 * thread. The request asks for the page that the callers set in strCurrentPage.
	 */
	private void getUnitsList() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				sgyGetUnitsST   getSelectChargeDetail = new sgyGetUnitsST();
				getSelectChargeDetail.unit_select_type  = "1";
				// strCurrentPage is read on the worker thread when it runs, so it holds whatever
				// page the caller set just before starting the thread.
				getSelectChargeDetail.currentPage = strCurrentPage;
				// The request runs synchronously here, which is why the whole call sits on a
				// background thread.
				boolean bRet = getSelectChargeDetail.RunJsonData();
				Message msg = unitlistHandler.obtainMessage();
				if (bRet){
					msg.what = 0;
					msg.obj = getSelectChargeDetail.retRows;
				}else{
					msg.what = 1;
				}
				// The message goes to the handler created in onCreate, so the list is updated on
				// the UI thread.
				msg.sendToTarget();

			}
		}).start();
	}

	/**
	 * 数据获取
	 */
	public class unitlistHandler extends Handler {
		@Override
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			case 0: // success
			{
				ArrayList<singleUnitsByTask> tmpArrayList = (ArrayList) msg.obj;
				// A refresh replaces the list and a next-page load appends; the row count passed
				// on is only the number of new rows.
				if (isRefresh) {
					arrrightContent.clear();
				}
				arrrightContent.addAll(tmpArrayList);
				lvListTashkList.dataComplate(tmpArrayList.size(), 0);
				companylistadapter.notifyDataSetChanged();
			}
				break;
			case 1: // fail
				// On failure the rows already shown are kept, zero new rows are reported, and a
				// toast is shown.
				lvListTashkList.dataComplate(0, 0);
				companylistadapter.notifyDataSetChanged();
				Tools.ShowToast(UnitsSTList.this, "任务数据下载失败...");
				break;
			}
		}
	}
}
