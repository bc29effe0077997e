/*
 * Screen listing public announcements with pull-to-refresh and paging. Each request goes through
 * getCooperationData, which starts a getGSGGData with strCurrentPage and this screen's handler.
 * The handler merges the returned rows into arrPolicy, which the adapter shares, and isRefresh
 * decides whether the old rows are dropped first. Tapping a row opens GSGGDetailActivity and sends
 * a read-count update for that announcement.
 */
package com.renvora.jngs.gongshigonggao;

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
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class GSGGMainActivity extends AbstractCwdtActivity {

	public static int MODULE_TYPE = 103;

	private PullToRefreshListView Policylist;
	private String policy_type = "";

	// 公告列表的listAdapter
	private GSGGListAdapter PolicyAdapter;
	// 公告数据的list
	private ArrayList<singleGSGGdata> arrPolicy;
	// 是否为刷新，刷新会清空原list
	private boolean isRefresh;

	private Handler PolicyTypeDataHandler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			ArrayList<singleGSGGdata> tmpdataArrayList = new ArrayList<singleGSGGdata>();
			int recvState = msg.arg1;
			if (recvState == 0) {
				if (isRefresh) {
					arrPolicy.clear();
				}
				tmpdataArrayList = (ArrayList<singleGSGGdata>) msg.obj;
				arrPolicy.addAll(tmpdataArrayList);
			}else {// 获取数据失败，提示用户
				Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
			}
			Policylist.dataComplate(arrPolicy.size(),0);
			PolicyAdapter.notifyDataSetChanged();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.gongshigonggao_main);
		 String title=getIntent().getStringExtra("cntitle");
		 policy_type = "公示公告";
		 SetAppTitle(title);
		PrepareComponents();
		PreparePullListView();
		getCooperationData();
	}

	private void PreparePullListView() {
		// The adapter keeps this same list instance, so the handler changes arrPolicy in place
		// instead of passing a new list.
		arrPolicy = new ArrayList<singleGSGGdata>();
		Policylist = (PullToRefreshListView) findViewById(R.id.lv_policylist);
		PolicyAdapter = new GSGGListAdapter(this, arrPolicy);
		Policylist.setAdapter(PolicyAdapter);
		Policylist.setOnGetNextPage(new OnGetNextPage() {

			@Override
			public boolean OnGetNextPage(int currentPage, int nextPage,
					int itemsPerPage, int totalCount) {
				// Next-page loads append to the current rows, and the requested page becomes the
				// current page.
				isRefresh = false;
				strCurrentPage = String.valueOf(nextPage);
				getCooperationData();
				return false;
			}
		});
		Policylist.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Refresh goes back to page 1 and replaces the rows once the reply arrives.
				isRefresh = true;
				strCurrentPage = "1";
				getCooperationData();
			}
		});

		Policylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Row positions are one more than list indexes, so position arg2 maps to
				// arrPolicy.get(arg2 - 1). With 10 items, a click at position 11 gives 10, which
				// equals the size, and is ignored.
				if(arrPolicy.size()!=arg2-1)
				{
					Intent intent = new Intent(GSGGMainActivity.this,
							GSGGDetailActivity.class);
					intent.putExtra("cntitle", arrPolicy.get(arg2 -1).title);
					intent.putExtra("detail", arrPolicy.get(arg2 -1).contenturl);
					startActivity(intent);
					setreadcount(arrPolicy.get(arg2 -1).id);
				}

			}
		});
	}

	/**
	 * Starts the read-count update for one announcement. No handler is attached, so its reply is
	 * not used on this screen.
	 */
	private void setreadcount(String id) {
		setGSGGData  sData= new setGSGGData();
		sData.id =id;
		sData.currentPage =strCurrentPage;
		sData.RunDataAsync();


	}

	private void getCooperationData() {

		// Each call creates a new request object, so every page starts with an empty retRows.
		getGSGGData getselldata = new getGSGGData();
		getselldata.class_type = "Policy";
		getselldata.policy_type = policy_type;
		getselldata.dataHandler = PolicyTypeDataHandler;
		getselldata.currentPage = strCurrentPage;
		getselldata.RunDataAsync();
	}

}
