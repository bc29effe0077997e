/*
 * Shows the items under one indicator, whose id and name arrive as the "zb_id" and "zbmc" extras,
 * in a ViewPager under a three-tab header, and opens chushi_tijiao_list_Activity for a tapped row.
 * initPages builds the pager pages, each with its own pull list, adapter and backing list, stored
 * at the same index in viewList, appListadapters and arrayAppLists. getTcapApplications picks a
 * data source by page index and passes replies through a per-request handler into dataHandler,
 * which fills the list of the shown page. The paging state isRefresh and strCurrentPage is shared
 * by all pages and reset to page 1 on each page change, resume and restart.
 */
package com.renvora.jngs.duchakaohe;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvora.jings.renwuguanli.singlezhibiaoqiyexuanzedata;
import com.renvora.plat.adapter.CustomViewPagersAdapter;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

/**
 * 指标列表
 */
public class Chushi_ducha_Activity extends AbstractCwdtActivity
{
	/**
	 * Index i holds page i's backing list, and appListadapters holds the adapter built on that
	 * same list, so adding rows here and then calling notifyDataSetChanged redraws that page.
	 */
	public ArrayList<ArrayList<singlezhibiaoqiyexuanzedata>> arrayAppLists;
	public ArrayList<chushi_ListAdapter> appListadapters;
	private String zb_id = "";
	private String strZhiBiaoName = "";
	private RelativeLayout header_r;
	private boolean isRefresh = false;
	/**
	 * Index of the shown page: it chooses the data source in getTcapApplications, decides which
	 * replies are dropped, and selects the list that dataHandler fills.
	 */
	protected int iCurrentRoll = 0;
	protected int oldPosition = 0;

	public LayoutInflater inflater;

	public ImageView sousuo_btn;
	private View headerview;
	private ViewPager view_pager;
	public ArrayList<View> viewList;
	public ImageView wujiao1;
	public View text1, text2, text3;
	private TextView txt_public, txt_selfdoing, txt_selfdone;
	public PullToRefreshListView lv_currentListView;
	private CustomViewPagersAdapter pagesAdapter;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chushi_ducha_activity);
		PrepareComponents();
		// Starts the keShiLeiXing request before the extras are read; its handler only shows a
		// toast when the request fails.
		keShiLeiXing();
		Intent intent=getIntent();
		String gerenzbid = intent.getStringExtra("zb_id");
		strZhiBiaoName=intent.getStringExtra("zbmc");
		// A missing "zb_id" leaves zb_id at "" and a missing name becomes "", so neither requests
		// nor the next screen's "zbmc" extra receive null.
		if (gerenzbid != null)
		{
			zb_id = gerenzbid;
		}
		if (strZhiBiaoName == null)
		{
			strZhiBiaoName = "";
		}
		InitOpt();
		initPages();
		// Loads the data for page index 0 at the current value of strCurrentPage.
		getTcapApplications(0);
		SetAppTitle("绩效督导");

	}


	/**
	 * 设置选中下划线
	 */
	protected void setCurrentbtnbg(int iCurrentRoll2)
	{
		// All three underlines and labels are reset to transparent and grey before one is
		// highlighted, so an index outside 0 to 2 leaves every tab grey.
		text1.setBackgroundColor(Color.TRANSPARENT);
		text2.setBackgroundColor(Color.TRANSPARENT);
		text3.setBackgroundColor(Color.TRANSPARENT);

		txt_public.setTextColor(Color.parseColor("#C2C2C2C2"));
		txt_selfdoing.setTextColor(Color.parseColor("#C2C2C2C2"));
		txt_selfdone.setTextColor(Color.parseColor("#C2C2C2C2"));



		switch (iCurrentRoll2)
		{
			case 0:
				text1.setBackgroundColor(getResources().getColor(
						R.color.base_end_color_text));
				txt_public.setTextColor(Color.parseColor("#87CEFA"));
				break;
			case 1:
				text2.setBackgroundColor(getResources().getColor(
						R.color.base_end_color_text));
				txt_selfdoing.setTextColor(Color.parseColor("#87CEFA"));
				break;
			case 2:
				text3.setBackgroundColor(getResources().getColor(
						R.color.base_end_color_text));
				txt_selfdone.setTextColor(Color.parseColor("#87CEFA"));
				break;
			default:
				break;
		}
	}

	private void InitOpt()
	{
		text1 = getView(R.id.text1);
		text2 = getView(R.id.text2);
		text3 = getView(R.id.text3);

		txt_public = (TextView) getView(R.id.txt_public);
		txt_selfdoing = (TextView) getView(R.id.txt_selfdoing);
		txt_selfdone = (TextView) getView(R.id.txt_selfdone);

		txt_public.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Tab clicks only move the pager; reloading is done by onPageSelected when the
				// page actually changes.
				view_pager.setCurrentItem(0);
			}
		});
		txt_selfdone.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				view_pager.setCurrentItem(2);

			}
		});

		txt_selfdoing.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				view_pager.setCurrentItem(1);
			}
		});

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	/**
	 * V4适配，加载列表信息
	 */
	protected void initPages()
	{
		header_r = (RelativeLayout) findViewById(R.id.header_r);

		headerview = LayoutInflater.from(this).inflate(
				R.layout.zhibiao_list_header_activity, null);

		inflater = getLayoutInflater();

		viewList = new ArrayList<View>();
		appListadapters = new ArrayList<chushi_ListAdapter>();

		arrayAppLists = new ArrayList<ArrayList<singlezhibiaoqiyexuanzedata>>();
		// The loop runs only for i = 0, so exactly one page with one list, adapter and backing
		// list is built.
		for (int i = 0; i <= 0; i++)
		{
			View view = inflater.inflate(R.layout.layout_workflow_listview, null);
			PullToRefreshListView lv_tasks = (PullToRefreshListView) view
					.findViewById(R.id.lv_tasks);
			lv_tasks.setTag(i);

			lv_tasks.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener()
			{
				@Override
				public void onRefresh()
				{
					// Pull-to-refresh reloads the shown page from page 1 and clears its rows when
					// the reply arrives.
					isRefresh = true;
					strCurrentPage = "1";
					getTcapApplications(iCurrentRoll);
				}
			});

			lv_tasks.setOnGetNextPage(new OnGetNextPage()
			{
				@Override
				public boolean OnGetNextPage(int currentPage, int nextPage,
											 int itemsPerPage, int totalCount)
				{
					// Loading the next page appends, because isRefresh is false; for example,
					// nextPage 3 is sent as the string "3".
					isRefresh = false;
					String GotoNextPage = String.valueOf(nextPage);
					strCurrentPage = GotoNextPage;
					getTcapApplications(iCurrentRoll);
					return false;
				}
			});

			// 下面是listview的点击事件
			lv_tasks.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id)
				{
					// 不是底部和头部栏目，进行点击
					if (!((PullToRefreshListView) parent).isHeaderOrFooter(view))
					{
						singlezhibiaoqiyexuanzedata tmpApplication = (singlezhibiaoqiyexuanzedata) ((Adapter) parent
								.getAdapter()).getItem(position);

						if (!("1".equals(iCurrentRoll)))
						{
							Intent intent = new Intent(Chushi_ducha_Activity.this, chushi_tijiao_list_Activity.class);
							// The next screen receives the row's id as "zb_id", its inspid, its
							// jsgid as "jgsid", ducha_type "1" and this screen's indicator name as
							// "zbmc".
							intent.putExtra("zb_id", tmpApplication.id);
							if(!"0".equals(tmpApplication.inspid)){
								intent.putExtra("inspid", tmpApplication.inspid);
							}else{
								intent.putExtra("inspid", "0");
							}
							intent.putExtra("jgsid",tmpApplication.jsgid);
							intent.putExtra("ducha_type", "1");
							intent.putExtra("zbmc",strZhiBiaoName);
							Chushi_ducha_Activity.this.startActivity(intent);
						}

					}
				}
			});

			ArrayList<singlezhibiaoqiyexuanzedata> tmpApplications = new ArrayList<singlezhibiaoqiyexuanzedata>();
			arrayAppLists.add(tmpApplications);
			chushi_ListAdapter tmpAdapter = new chushi_ListAdapter(Chushi_ducha_Activity.this,
					tmpApplications, i);
			lv_tasks.setAdapter(tmpAdapter);
			appListadapters.add(tmpAdapter);
			viewList.add(view);
		}

		// lv_currentListView starts as page 0's list and is swapped in onPageSelected; dataHandler
		// ends the loading state on whichever list it holds.
		lv_currentListView = (PullToRefreshListView) viewList.get(0)
				.findViewById(R.id.lv_tasks);
		view_pager = (ViewPager) findViewById(R.id.view_pager);
		view_pager.setOnPageChangeListener(onpgchange);
		pagesAdapter = new CustomViewPagersAdapter(viewList);
		view_pager.setAdapter(pagesAdapter);

	}

	private ViewPager.OnPageChangeListener onpgchange = new ViewPager.OnPageChangeListener()
	{

		@Override
		public void onPageSelected(int arg0)
		{
			try
			{
				// The page number and clear mode are reset before the new page's request, so its
				// reply replaces that page's rows; any exception during the switch is ignored.
				isRefresh = true;
				strCurrentPage = "1";
				// 当页面改变时
				iCurrentRoll = arg0;
				lv_currentListView = (PullToRefreshListView) viewList.get(
						iCurrentRoll).findViewById(R.id.lv_tasks);
				setCurrentbtnbg(iCurrentRoll);
				oldPosition = arg0;
				getTcapApplications(iCurrentRoll);
			} catch (Exception e)
			{
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2)
		{
		}

		@Override
		public void onPageScrollStateChanged(int arg0)
		{
		}
	};

	@Override
	protected void onResume()
	{
		// Each resume reloads the shown page from page 1 and replaces its rows, so returning from
		// the next screen shows fresh data.
		isRefresh = true;
		strCurrentPage = "1";
		getTcapApplications(iCurrentRoll);
		super.onResume();
	}
	/**
	 * 获取督查指标列表
	 */
	private void getTcapApplications(int iCtype)
	{
		// A reply for a tab that is no longer shown is dropped.
		final int iType = iCtype;
		// For example, if page 0 is requested and the pager moves to page 1 before the reply,
		// iType 0 differs from iCurrentRoll 1 and the message never reaches dataHandler.
		Handler reqHandler = new Handler()
		{
			public void handleMessage(Message msg)
			{
				if (iType == iCurrentRoll)
					dataHandler.handleMessage(msg);
			}
		};
		// Type 1 loads from getchushizitidata by zbid. Every other type loads from
		// getjgsByGuiFaZbId by kaohezbid. Both report to dataHandler while their tab is shown.
		if (iCtype == 1)
		{
			getchushizitidata getselldata = new getchushizitidata();
			getselldata.dataHandler = reqHandler;
			getselldata.zbid = zb_id;
			getselldata.currentPage = strCurrentPage;
			getselldata.RunDataAsync();
		}
		else
		{
			getjgsByGuiFaZbId gwa = new getjgsByGuiFaZbId();
			gwa.dataHandler = reqHandler;
			gwa.kaohezbid = zb_id;
			gwa.currentPage = strCurrentPage;
			gwa.RunDataAsync();
		}
	}


	/**
	 * UI 界面消息提醒
	 */

	private Handler dataHandler = new Handler()
	{
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg)
		{
			// Failures (arg1 != 0) end the loading state and show a toast. Rows go to the list of the page
			// selected when the reply arrives, not when it was requested.
			if (msg.arg1 == 0)
			{
				try
				{
					// isRefresh chooses between replacing and appending: a refreshed page of 10
					// rows followed by next page 2 of 10 rows leaves 20 rows. Any exception in
					// this block is ignored.
					if (isRefresh)
						arrayAppLists.get(iCurrentRoll).clear();
					ArrayList<singlezhibiaoqiyexuanzedata> tmpApplications = (ArrayList<singlezhibiaoqiyexuanzedata>) msg.obj;
					arrayAppLists.get(iCurrentRoll).addAll(tmpApplications);
					// dataComplate receives the size of this reply, not the total, so the pull
					// list can judge whether more pages may follow.
					lv_currentListView.dataComplate(tmpApplications.size(), 0);
					appListadapters.get(iCurrentRoll).notifyDataSetChanged();
				} catch (Exception e)
				{
				}
			}
			else
			{
				lv_currentListView.dataComplate(0, 0);
				Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
			}
		}
	};

	/**
	 * 处理子Activity的返回结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A result delivered without an Intent is ignored.
		if (data == null)
			return;

		switch (requestCode)
		{
			case 100:
				data.getExtras();
				break;
			default:
				break;
		}
	}

	/**
	 * Requests keShiLeiXing data with the current page number; keShiLeiXingHandler handles the
	 * reply.
	 */
	public void keShiLeiXing() {
		getkeShiLeiXing getselldata = new getkeShiLeiXing();
		getselldata.dataHandler = keShiLeiXingHandler;
		getselldata.currentPage = strCurrentPage;
		getselldata.RunDataAsync();
	}
	private Handler keShiLeiXingHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 0) {

			} else {
				Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
			}

		}


	};

	@Override
	protected void onRestart()
	{
		// Restarting reloads the shown page from page 1 in replace mode before the superclass
		// restart runs.
		isRefresh = true;
		strCurrentPage = "1";
		getTcapApplications(iCurrentRoll);
		super.onRestart();
	}

}
