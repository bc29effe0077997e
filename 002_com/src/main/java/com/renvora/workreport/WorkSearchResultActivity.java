/*
 * Lists report search results page by page for the keyword and date range passed from the search
 * form. Each load builds a getSearchResultData on a background thread from the stored criteria and
 * the current page, and getLocalNotifyhandler handles its reply on the main looper. That handler
 * titles each row from its own appinfo, replaces the list on page 1 or appends later pages, and
 * then passes the list the page's row count. A tap opens WorkReportDetailActivity with the tapped
 * row's code and application.
 */
package com.renvora.workreport;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.plat.workflowdata.single_tcap_application;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class WorkSearchResultActivity extends AbstractCwdtActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_work_reported_list);
		this.PrepareComponents();
		SetAppTitle("报表记录");
		btn_TopRightButton.setVisibility(View.GONE);

		// 初始化上个界面保存下来的信息
		if (this.getIntent().getExtras() != null) {
			// Bundle.getString yields null for a missing key, which replaces these empty defaults.
			strReportTitle = this.getIntent().getExtras().getString("tasktitleString");
			strStartTime = this.getIntent().getExtras().getString("starttime");
			strEndTime = this.getIntent().getExtras().getString("endtime");
		}

		initListView();
		getHasReportList();
	}

	public final static int WHAT_GET_HAS_REPORTS = 0x000F;
	private String app_tcapid = "";
	public ArrayList<singleHasReportsItemData> arrLocalInfos = new ArrayList<singleHasReportsItemData>();
	private HasReportsAdapter lnViewAdapter;
	private PullToRefreshListView lv_localnotify;
	private single_tcap_application tcap_application = null;
	
	private String strReportTitle = "";
	private String strStartTime = "";
	private String strEndTime = "";

	private void initListView() {
		lv_localnotify = ((PullToRefreshListView) findViewById(R.id.lv_workreport));
		lv_localnotify.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				// 在ListView中，每一项的ID是和他的位置绑定的
				// 第一行的ID == 1
				if ((arg0.getCount() - 1) != arg2) {
					singleHasReportsItemData oneData = arrLocalInfos.get(arg2 - 1);
					Intent intent = new Intent(WorkSearchResultActivity.this, WorkReportDetailActivity.class);
					intent.putExtra("trancode", oneData.tran_code);
					intent.putExtra("tcap_application_id", oneData.appinfo.ID);
					intent.putExtra("EXT_CURRENT_APPLICATION", oneData.appinfo);
					intent.putExtra("iflag", "1");
					startActivity(intent);
				}
			}
		});

		lv_localnotify.setOnGetNextPage(new OnGetNextPage() {

			@Override
			public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
				strCurrentPage = String.valueOf(nextPage);
				getHasReportList();
				return false;
			}

		});

		// 设置PullToRefresh下拉刷新、上拉加载相应事件

		lv_localnotify.setOnRefreshListener(new com.renvora.plat.view.PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {

				// A refresh resets to page 1, so the handler clears the list before adding.
				strCurrentPage = "1";
				getHasReportList();
			}
		});

		lnViewAdapter = new HasReportsAdapter(this, WorkSearchResultActivity.this.arrLocalInfos);
		lv_localnotify.setAdapter(lnViewAdapter);
	}

	@SuppressLint("HandlerLeak")
	private Handler getLocalNotifyhandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
			case 0: {
				    // Each row's title comes from its own appinfo rather than from a single
				    // application.
				    for (int i = 0; i < getHasReports.retData.size(); i++)
					    getHasReports.retData.get(i).app_title = getHasReports.retData.get(i).appinfo.app_title;

				    if ("1".equals(getHasReports.currentPage))
					    arrLocalInfos.clear();
				    arrLocalInfos.addAll(getHasReports.retData);
				    // Keeps its old value after a failed load, so the call below then passes the
				    // previous page's count.
				    iPageCount = getHasReports.retData.size();

				    lnViewAdapter.setList(arrLocalInfos);
			}
				break;

			default:
				break;
			}
			// Runs for every status, failure included.
			lv_localnotify.dataComplate(iPageCount, 0);
		}
	};
	private int iPageCount = 0;
	private getSearchResultData getHasReports;

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// 获取报表查找结果
	private void getHasReportList() {

		new Thread(new Runnable() {

			@Override
			public void run() {

				final getSearchResultData request = new getSearchResultData();
				request.tasktitlestring = strReportTitle;
				request.starttimestring = strStartTime;
				request.endtimestring = strEndTime;
				request.currentPage = strCurrentPage;
				// Bound to the main looper because it is built on the background thread; a plain
				// Handler() here would throw, since that thread has no looper.
				request.dataHandler = new Handler(Looper.getMainLooper()) {
					@Override
					public void handleMessage(Message msg) {
						// getHasReports is set only when a reply arrives, so replies are applied
						// in arrival order with no check for an older request.
						getHasReports = request;
						getLocalNotifyhandler.handleMessage(msg);
					}
				};
				request.app_tcapid = app_tcapid;

				request.RunData();
			}
		}).start();
	}
}
