/*
 * Shows a paged, pull-to-refresh list of news items and opens a tapped item's content URL in
 * Web_public_Activity. Each load goes through getCooperationData, which sends a getxiwnenData
 * request for strCurrentPage and delivers its result to PolicyTypeDataHandler. The isRefresh flag,
 * set before each request, tells the handler whether to replace arrPolicy or append to it; the
 * adapter wraps that same list, so changes show after notifyDataSetChanged.
 */
package com.renvora.jngs.minshengxinwen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.renvora.jngs.activity.Web_public_Activity;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class XinwenListMainActivity extends AbstractCwdtActivity
{
	public static int MODULE_TYPE = 103;
	private String policy_type = "";
	private PullToRefreshListView Policylist;
	private ArrayList<singleXinwendata> arrPolicy;
	private XinwenListAdapter PolicyAdapter;
	private boolean isRefresh;
	public String strCurrentPage = "1";
	/**
	 * Receives the request result: arg1 0 carries the parsed row list, anything else is a failure
	 * shown as a toast. On failure the empty placeholder list makes dataComplate report 0 new
	 * rows.
	 */
	private Handler PolicyTypeDataHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			ArrayList<singleXinwendata> tmpdataArrayList = new ArrayList<singleXinwendata>();
			if (msg.arg1 == 0)
			{
				if (isRefresh)
					arrPolicy.clear();
				tmpdataArrayList = (ArrayList<singleXinwendata>) msg.obj;
				arrPolicy.addAll(tmpdataArrayList);

			} else
			{
				Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
			}

			Policylist.dataComplate(tmpdataArrayList.size(), 0);
			PolicyAdapter.notifyDataSetChanged();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nj_policylist_main);
		PrepareComponents();
		SetAppTitle("民生新闻");
		PreparePullListView();
		isRefresh = true;
		getCooperationData();
	}


	private void PreparePullListView()
	{
		arrPolicy = new ArrayList<singleXinwendata>();
		this.Policylist = (PullToRefreshListView) findViewById(R.id.lv_policylist);
		PolicyAdapter = new XinwenListAdapter(this, arrPolicy);
		this.Policylist.setAdapter(PolicyAdapter);

		this.Policylist.setOnGetNextPage(new OnGetNextPage()
		{

			@Override
			public boolean OnGetNextPage(int currentPage, int nextpage, int PerPageCount, int TotalCount)
			{
				// A next-page load appends rows, and nextpage becomes the page sent with the
				// request.
				isRefresh = false;
				strCurrentPage = String.valueOf(nextpage);
				getCooperationData();
				return false;
			}
		});

		this.Policylist.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener()
		{

			@Override
			public void onRefresh()
			{
				// Pull to refresh restarts at page 1 and makes the handler clear the list first.
				isRefresh = true;
				strCurrentPage = "1";
				getCooperationData();
			}
		});


		Policylist.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
			{
				try
				{
					if (!Policylist.isHeaderOrFooter(arg1))
					{
					
						Intent intent = new Intent(XinwenListMainActivity.this, Web_public_Activity.class);
						intent.putExtra("TITLE", "新闻详情");
						// The clicked position is one higher than the row's index in arrPolicy, so
						// position 1 opens arrPolicy.get(0); any exception leaves the click
						// without effect.
						intent.putExtra("URL", arrPolicy.get(arg2 - 1).contenturl);
						startActivity(intent);
					}

				} catch (Exception e)
				{

				}
			}
		});
	}

	private void getCooperationData()
	{
		getxiwnenData getselldata = new getxiwnenData();
		getselldata.class_type = "Policy";
		getselldata.policy_type = policy_type;
		getselldata.dataHandler = PolicyTypeDataHandler;
		getselldata.currentPage = this.strCurrentPage;
		getselldata.RunDataAsync();
	}
}
