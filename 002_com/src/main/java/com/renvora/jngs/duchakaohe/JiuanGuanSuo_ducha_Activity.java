/*
 * Shows the records for one indicator in a paged pull-to-refresh list held by a ViewPager, under
 * three tab labels with the current one highlighted; the indicator id, jgsgeren value and name
 * arrive as intent extras. Every list load goes through getTcapApplications, which picks an async
 * request by page index. Its reply reaches dataHandler, which clears or appends to that page's row
 * list depending on isRefresh and then redraws the adapter. Pull-to-refresh, next-page loading,
 * page changes, onResume and onRestart each set strCurrentPage and isRefresh before requesting.
 * Tapping a row opens chushi_tijiao_list_Activity with that row's ids.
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

import com.renvora.jings.jixiaozhibiao.gethaszitidata;
import com.renvora.jings.renwuguanli.singlezhibiaoqiyexuanzedata;
import com.renvora.plat.adapter.CustomViewPagersAdapter;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class JiuanGuanSuo_ducha_Activity extends AbstractCwdtActivity
{
	/**
	 * True makes the next successful reply clear the current page's rows before adding new ones;
	 * false appends, as next-page loads need.
	 */
	private boolean isRefresh = false;
	private String zb_id = "";
	private String jgs_geren = "";
	private String strZhiBiaoName = "";

	/**
	 * Index of the page being shown; it chooses the request type, the row list that takes a reply
	 * and the highlighted tab.
	 */
	protected int iCurrentRoll = 0;
	protected int oldPosition = 0;

	public ArrayList<View> viewList;
	/**
	 * List view of the current page; dataHandler reports each reply's row count to it.
	 */
	public PullToRefreshListView lv_currentListView;
	private CustomViewPagersAdapter pagesAdapter;
	public LayoutInflater inflater;
	private RelativeLayout header_r;
	public ArrayList<jianguansuo_ListAdapter> appListadapters;
	/**
	 * One row list per page, indexed the same way as viewList and appListadapters.
	 */
	public ArrayList<ArrayList<singlezhibiaoqiyexuanzedata>> arrayAppLists;
	public ImageView wujiao1, sousuo_btn;
	private TextView txt_public, txt_selfdoing, txt_selfdone;
	public View text1, text2, text3;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chushi_ducha_activity);

		PrepareComponents();

		// 获取跳转传递参数值，查询该指标下的企业
		Intent intent = getIntent();
		String gerenzbid = intent.getStringExtra("zb_id");
		String jgsgeren = intent.getStringExtra("jgsgeren");
		// Missing extras keep the empty-string defaults, so requests send "" rather than null.
		if (jgsgeren != null)
			jgs_geren = jgsgeren;
		if (gerenzbid != null)
			zb_id = gerenzbid;

		strZhiBiaoName = intent.getStringExtra("zbmc");
		if (strZhiBiaoName == null)
			strZhiBiaoName = "";

		// Order matters: InitOpt's tab listeners use view_pager, which initPages assigns, and the
		// first request must follow initPages because its reply writes into arrayAppLists.
		keShiLeiXing();
		InitOpt();
		initPages();
		// onResume follows onCreate and requests page 1 again.
		getTcapApplications(0);

		SetAppTitle("绩效督导");
	}

	/**
	 * 修改每个标题背景颜色
	 * 
	 * @param currentRoll
	 */
	protected void setCurrentbtnbg(int currentRoll)
	{
		// All three tabs are reset to grey before one is highlighted; for example 1 highlights
		// text2 and txt_selfdoing, and any value outside 0 to 2 leaves all three grey.
		text1.setBackgroundColor(Color.TRANSPARENT);
		text2.setBackgroundColor(Color.TRANSPARENT);
		text3.setBackgroundColor(Color.TRANSPARENT);
		txt_public.setTextColor(Color.parseColor("#C2C2C2C2"));
		txt_selfdoing.setTextColor(Color.parseColor("#C2C2C2C2"));
		txt_selfdone.setTextColor(Color.parseColor("#C2C2C2C2"));
		switch (currentRoll)
		{
			case 0:
				text1.setBackgroundColor(getResources().getColor(R.color.base_end_color_text));
				txt_public.setTextColor(Color.parseColor("#87CEFA"));
				break;
			case 1:
				text2.setBackgroundColor(getResources().getColor(R.color.base_end_color_text));
				txt_selfdoing.setTextColor(Color.parseColor("#87CEFA"));
				break;
			case 2:
				text3.setBackgroundColor(getResources().getColor(R.color.base_end_color_text));
				txt_selfdone.setTextColor(Color.parseColor("#87CEFA"));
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

		// Each label only moves the pager; the reload then comes from onPageSelected.
		txt_public.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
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

	private ViewPager view_pager;

	/**
	 * 初始化其他页
	 */
	protected void initPages()
	{
		inflater = getLayoutInflater();
		viewList = new ArrayList<View>();
		appListadapters = new ArrayList<jianguansuo_ListAdapter>();
		arrayAppLists = new ArrayList<ArrayList<singlezhibiaoqiyexuanzedata>>();

		// The loop body runs once, so the pager holds a single list page tagged 0.
		for (int i = 0; i <= 0; i++)
		{
			View view = inflater.inflate(R.layout.layout_workflow_listview, null);
			PullToRefreshListView lv_tasks = (PullToRefreshListView) view.findViewById(R.id.lv_tasks);

			lv_tasks.setTag(i);

			lv_tasks.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener()
			{
				@Override
				public void onRefresh()
				{
					// A pull restarts at page 1 and replaces the rows.
					isRefresh = true;
					strCurrentPage = "1";
					getTcapApplications(iCurrentRoll);
				}
			});

			lv_tasks.setOnGetNextPage(new OnGetNextPage()
			{
				@Override
				public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount)
				{
					// Loading more keeps the rows and asks for nextPage; for example nextPage 3
					// sets strCurrentPage to "3".
					isRefresh = false;
					String pg = String.valueOf(nextPage);
					strCurrentPage = pg;
					getTcapApplications(iCurrentRoll);
					return false;
				}
			});

			lv_tasks.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
					// Header and footer rows hold no record, so taps on them are ignored.
					if (!((PullToRefreshListView) parent).isHeaderOrFooter(view))
					{
						singlezhibiaoqiyexuanzedata tmpApplication = (singlezhibiaoqiyexuanzedata) ((Adapter) parent.getAdapter()).getItem(position);

						if ("1".equals(iCurrentRoll))
						{
						} else
						{
							// Sends the row's own id as zb_id, together with this screen's
							// jgs_geren and indicator name.
							Intent intent = new Intent(JiuanGuanSuo_ducha_Activity.this, chushi_tijiao_list_Activity.class);
							intent.putExtra("zb_id", tmpApplication.id);
							intent.putExtra("jgsgeren", jgs_geren);
							intent.putExtra("zbmc", strZhiBiaoName);
							if ("0".equals(tmpApplication.inspid))
							{
								intent.putExtra("inspid", "0");
							} else
							{
								intent.putExtra("inspid", tmpApplication.inspid);
							}
							intent.putExtra("ducha_type", "2");
							intent.putExtra("uid", tmpApplication.uid);
							startActivity(intent);
						}
					}
				}
			});

			ArrayList<singlezhibiaoqiyexuanzedata> tmpApplications = new ArrayList<singlezhibiaoqiyexuanzedata>();
			arrayAppLists.add(tmpApplications);

			jianguansuo_ListAdapter tmpAdapter = new jianguansuo_ListAdapter(this, tmpApplications, i);

			lv_tasks.setAdapter(tmpAdapter);

			appListadapters.add(tmpAdapter);
			viewList.add(view);
		}

		// Starts on page 0's list, matching the initial iCurrentRoll of 0.
		lv_currentListView = (PullToRefreshListView) (viewList.get(0).findViewById(R.id.lv_tasks));

		view_pager = (ViewPager) findViewById(R.id.view_pager);
		view_pager.setOnPageChangeListener(onpgchange);
		pagesAdapter = new CustomViewPagersAdapter(viewList);
		view_pager.setAdapter(pagesAdapter);

	}

	private ViewPager.OnPageChangeListener onpgchange = new ViewPager.OnPageChangeListener()
	{
		@Override
		public void onPageSelected(int position)
		{
			try
			{
				// A page change restarts that page at page 1 and updates the highlight before
				// requesting.
				isRefresh = true;
				strCurrentPage = "1";
				iCurrentRoll = position;
				lv_currentListView = (PullToRefreshListView) (viewList.get(iCurrentRoll).findViewById(R.id.lv_tasks));
				setCurrentbtnbg(iCurrentRoll);
				oldPosition = position;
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
		// Coming back to the screen reloads the current page from page 1.
		isRefresh = true;
		strCurrentPage = "1";
		getTcapApplications(iCurrentRoll);
		super.onResume();
	}

	/**
	 * 按当前页获取列表数据
	 */
	private void getTcapApplications(int iCtype)
	{
		// A reply for a tab that is no longer shown is dropped.
		final int iType = iCtype;
		Handler reqHandler = new Handler()
		{
			public void handleMessage(Message msg)
			{
				if (iType == iCurrentRoll)
					dataHandler.handleMessage(msg);
			}
		};
		// Index 1 uses gethaszitidata with zbid, every other index getjgsrenyuanByGuiFanKpiId with
		// jgskpiid; both send zb_id and the current strCurrentPage.
		if (iCtype == 1)
		{
			gethaszitidata getselldata = new gethaszitidata();
			getselldata.dataHandler = reqHandler;
			getselldata.zbid = zb_id;
			getselldata.currentPage = strCurrentPage;
			getselldata.RunDataAsync();
		} else
		{
			getjgsrenyuanByGuiFanKpiId gwa = new getjgsrenyuanByGuiFanKpiId();
			gwa.dataHandler = reqHandler;
			gwa.jgskpiid = zb_id;
			gwa.currentPage = strCurrentPage;
			gwa.RunDataAsync();
		}
	}

	/**
	 * 获取科室类型
	 */
	public void keShiLeiXing()
	{
		// Its reply only matters on failure, when a toast is shown; arg1 0 changes nothing.
		getkeShiLeiXing getselldata = new getkeShiLeiXing();
		getselldata.dataHandler = keShiLeiXingHandler;
		getselldata.currentPage = strCurrentPage;
		getselldata.RunDataAsync();
	}

	/**
	 * 科室类型 Handler
	 */
	private Handler keShiLeiXingHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			@SuppressWarnings("unused")
			ArrayList<Object> kpilist = new ArrayList<Object>();

			int arg1 = msg.arg1;
			if (arg1 == 0)
			{
			} else
			{
				Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
			}
		}
	};

	/**
	 * 数据的数据集合 Handler
	 */
	private Handler dataHandler = new Handler()
	{
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg)
		{
			int arg1 = msg.arg1;
			// arg1 0 means success, with the rows in obj.
			if (arg1 == 0)
			{
				try
				{
					// Clearing only on refresh is what lets next-page replies append.
					if (isRefresh)
						arrayAppLists.get(iCurrentRoll).clear();

					// Any exception here, such as obj not being a list, is swallowed, and the rows
					// stay as they were after the clear.
					ArrayList<singlezhibiaoqiyexuanzedata> tmpApplications = (ArrayList<singlezhibiaoqiyexuanzedata>) msg.obj;

					arrayAppLists.get(iCurrentRoll).addAll(tmpApplications);

					lv_currentListView.dataComplate(tmpApplications.size(), 0);
					appListadapters.get(iCurrentRoll).notifyDataSetChanged();
				} catch (Exception e)
				{
				}

			} else
			{
				// On failure the list is still told 0 rows arrived, along with the toast.
				lv_currentListView.dataComplate(0, 0);
				Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
			}
		}
	};

	/**
	 * 根据当前页返回查询条件
	 * 
	 * @param currentRoll
	 * @return
	 */
	@SuppressWarnings("unused")
	private int makeCondition(int currentRoll)
	{
		// Maps 0 to 0 and 1 to 1; any other value, such as 2, falls back to 0.
		int condition = 0;
		switch (currentRoll)
		{
			case 0:
				condition = 0;
				break;
			case 1:
				condition = 1;
				break;
		}

		return condition;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Bundle extras;
		// A null result intent is ignored.
		if (data == null)
			return;

		switch (requestCode)
		{
			case 100:
				extras = data.getExtras();
				break;
		}
	}

	@Override
	protected void onRestart()
	{
		// onStart and onResume follow onRestart, so the current page is requested from page 1 here
		// and again in onResume.
		isRefresh = true;
		strCurrentPage = "1";
		getTcapApplications(iCurrentRoll);

		super.onRestart();
	}
}
