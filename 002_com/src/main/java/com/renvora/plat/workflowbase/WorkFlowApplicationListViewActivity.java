package com.renvora.plat.workflowbase;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.plat.workflowdata.single_tcap_application;
import com.renvora.shichangjianguan_new.R;
import com.renvora.workflow.TcapApplicationListAdapter;
import com.renvora.workflow.get_workflow_applications;

import java.util.ArrayList;

/**
 * 某一类流程表单（EXT_TCAPID）的任务列表，分页加载；点击一条用 EXT_WOKFLOW_INFO_VIEWCLASS 指定的界面打开
 */
public class WorkFlowApplicationListViewActivity extends AbstractCwdtActivity {
	// 启动参数：表单类型、打开一条任务的界面类名
	public static String EXT_TCAPID = "EXT_TCAPID";
	public static String EXT_WOKFLOW_INFO_VIEWCLASS = "EXT_WOKFLOW_INFO_VIEWCLASS";

	public String tcaps_id = "0";
	public String strViewClass = "";
	public PullToRefreshListView lv_tasks;
	public ArrayList<single_tcap_application> arrayApplications = new ArrayList<single_tcap_application>();
	public TcapApplicationListAdapter appListAdapter;
	// 为 true 时收到数据前先清空列表
	protected boolean isRefresh = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_workflow_application_list);
		PrepareComponents();
		if (baseBundle.getString(APP_TITLE) != null) {
			SetAppTitle(baseBundle.getString(APP_TITLE));
		}
		if (btn_TopRightButton != null) {
			btn_TopRightButton.setVisibility(View.GONE);
		}
		if (baseBundle.getString(EXT_TCAPID) != null) {
			tcaps_id = baseBundle.getString(EXT_TCAPID);
		}
		strViewClass = baseBundle.getString(EXT_WOKFLOW_INFO_VIEWCLASS);

		lv_tasks = (PullToRefreshListView) findViewById(R.id.lv_tasks);
		appListAdapter = new TcapApplicationListAdapter(this, arrayApplications, 0);
		lv_tasks.setAdapter(appListAdapter);
		lv_tasks.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				isRefresh = true;
				strCurrentPage = "1";
				getApplications();
			}
		});
		lv_tasks.setOnGetNextPage(new OnGetNextPage() {
			@Override
			public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
				isRefresh = false;
				strCurrentPage = String.valueOf(nextPage);
				getApplications();
				return false;
			}
		});
		lv_tasks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				if (((PullToRefreshListView) parent).isHeaderOrFooter(itemView) || strViewClass == null) {
					return;
				}
				single_tcap_application application = (single_tcap_application) ((Adapter) parent.getAdapter())
						.getItem(position);
				try {
					Intent intent = new Intent(WorkFlowApplicationListViewActivity.this, Class.forName(strViewClass));
					intent.putExtra(WorkFlowFormActivity.EXT_APPID, application.ID);
					intent.putExtra(WorkFlowFormActivity.EXT_CURRENT_APPLICATION, application);
					intent.putExtra(APP_TITLE, application.app_title);
					startActivity(intent);
				} catch (ClassNotFoundException e) {
					Tools.ShowToast(WorkFlowApplicationListViewActivity.this, "无法打开该任务");
				}
			}
		});
		isRefresh = true;
		getApplications();
	}

	/**
	 * 取回当前页的任务
	 */
	protected void getApplications() {
		get_workflow_applications gwa = new get_workflow_applications();
		gwa.app_tcapid = tcaps_id;
		gwa.currentPage = strCurrentPage;
		gwa.dataHandler = dataHandler;
		gwa.RunDataAsync();
	}

	protected Handler dataHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 0) {
				if (isRefresh) {
					arrayApplications.clear();
				}
				ArrayList<single_tcap_application> tmpApplications = (ArrayList<single_tcap_application>) msg.obj;
				arrayApplications.addAll(tmpApplications);
				lv_tasks.dataComplate(tmpApplications.size(), 0);
				appListAdapter.notifyDataSetChanged();
			} else {
				lv_tasks.dataComplate(0, 0);
				Tools.ShowToast(WorkFlowApplicationListViewActivity.this, "获取任务列表失败");
			}
			lv_tasks.onRefreshComplete();
		}
	};
}
