/*
 * Shows the report records for one application in a pull-to-refresh list. onCreate reads the
 * application from the intent extras, wires up the list, and starts the first load. Each load runs
 * a getHasReportsData on a new thread, and its reply reaches getLocalNotifyhandler on the UI
 * thread. Page 1 replaces the shared arrLocalInfos list and later pages are appended to it.
 * Tapping a row opens WorkReportDetailActivity with that row's tran_code.
 */
package com.renvora.workreport;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.plat.workflowdata.single_tcap_application;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class WorkReportsActivity extends AbstractCwdtActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_work_reported_list);
		this.PrepareComponents();
		SetAppTitle("报表记录");
		btn_TopRightButton.setVisibility(View.GONE);
		
		// 初始化上个界面保存下来的信息
		if (this.getIntent().getExtras() != null) {
			// When this extra is absent, app_tcapid keeps its empty default, and that empty value
			// is copied into every loader.
			this.tcap_application = (single_tcap_application) this.getIntent().getExtras().get("EXT_CURRENT_APPLICATION");
			if (this.tcap_application != null)
				this.app_tcapid = this.tcap_application.ID;
		}

		// The list and its adapter must exist before the first load, because the reply handler
		// writes into lnViewAdapter and lv_localnotify.
		initListView();
		getHasReportList();
	}

	public final static int WHAT_GET_HAS_REPORTS = 0x000F;
	private String app_tcapid = "";
	/**
	 * The adapter is handed this same list object, and the reply handler fills it in place.
	 */
	public ArrayList<singleHasReportsItemData> arrLocalInfos = new ArrayList<>();
	private HasReportsAdapter lnViewAdapter;
	private PullToRefreshListView lv_localnotify;
	
	private single_tcap_application tcap_application = null;

	private void initListView() {
		lv_localnotify = ((PullToRefreshListView) findViewById(R.id.lv_workreport));
		lv_localnotify.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				// 在ListView中，每一项的ID是和他的位置绑定的
				// 第一行的ID == 1
				PullToRefreshListView pv = (PullToRefreshListView) arg0;
				if (!pv.isHeaderOrFooter(arg1)) {
					// Position 0 is the header, so position 1 maps to arrLocalInfos index 0.
					singleHasReportsItemData oneData = arrLocalInfos.get(arg2 - 1);
					Intent intent = new Intent(WorkReportsActivity.this, WorkReportDetailActivity.class);
					intent.putExtra("trancode", oneData.tran_code);
					intent.putExtra("tcap_application_id", app_tcapid);
					intent.putExtra("EXT_CURRENT_APPLICATION", tcap_application);					
					startActivity(intent);
				}
			}
		});

		lv_localnotify.setOnGetNextPage(new OnGetNextPage() {

			@Override
			public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
				// Only the page number changes here; the loaded page is added to the list.
				strCurrentPage = String.valueOf(nextPage);
				getHasReportList();
				return false;
			}

		});

		// 设置PullToRefresh下拉刷新、上拉加载相应事件

		lv_localnotify.setOnRefreshListener(new com.renvora.plat.view.PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {

				// A pull-down always reloads from page 1, which makes the reply handler clear the
				// list before adding.
				strCurrentPage = "1";
				getHasReportList();
			}
		});

		lnViewAdapter = new HasReportsAdapter(this, WorkReportsActivity.this.arrLocalInfos);
		lv_localnotify.setAdapter(lnViewAdapter);
	}

	@SuppressLint("HandlerLeak")
	private Handler getLocalNotifyhandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// arg1 carries the status the loader left in its message: 0 for parsed data, 1 for a
			// failure.
			switch (msg.arg1) {
			case 0: {
				// Page 1 replaces the rows shown; a later page is added to them.
				if ("1".equals(getHasReports.currentPage))
					arrLocalInfos.clear();
				arrLocalInfos.addAll(getHasReports.retData);
				
				// Every row, including rows from earlier pages, gets the application name as its
				// title.
				for(int i = 0 ; i < arrLocalInfos.size(); i ++) 
					arrLocalInfos.get(i).app_title = WorkReportsActivity.this.tcap_application.tcap_name;
				
				lnViewAdapter.setList(arrLocalInfos);
				// Passes only this page's row count, not the size of the whole list.
				lv_localnotify.dataComplate(getHasReports.retData.size(),0);
			}
				break;

			case 1: // data init fail
				Tools.ShowToast("数据获取失败，请返回重试");
				break;
			}
		}

	};
	private getHasReportsData getHasReports;

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// 获取报表记录
	private void getHasReportList() {

		// Each call starts a new thread and replaces getHasReports; results from an earlier
		// load that arrive after a newer one has started are ignored.
		final getHasReportsData loader = new getHasReportsData();
		loader.currentPage = strCurrentPage;
		loader.app_tcapid = app_tcapid;
		// The handler is created on the calling UI thread, so its replies are handled there too.
		loader.dataHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				if (loader == getHasReports)
					getLocalNotifyhandler.handleMessage(msg);
			}
		};
		// This is assigned before the thread starts, so the identity check already sees this
		// loader as current.
		getHasReports = loader;
		new Thread(new Runnable() {

			@Override
			public void run() {

				loader.RunData();
			}
		}).start();
	}
}
