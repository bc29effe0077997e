/*
 * Shows workflow tasks on three swipeable pages. Pages 0 and 1 list applications sent to the
 * current user, filtered by work-step codes, and page 2 lists the user's own submissions. Each
 * page owns a pull-to-refresh list, an adapter and a backing list at the same index of viewList,
 * appListadapters and arrayAppLists, and iCurrentRoll picks which set is live. Page changes, pull
 * refresh, next-page loads, resume and the filter screen's result all set the shared filter
 * strings, isRefresh and strCurrentPage, then call getTcapApplications. Replies come back through
 * rollHandler, which drops them if the page changed meanwhile, and the handlers then clear or
 * append the current list.
 */
package com.renvora.workflow;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.jngs.data.Const;
import com.renvora.plat.adapter.CustomViewPagersAdapter;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.plat.workflowbase.WorkFlowFormActivity;
import com.renvora.gongwenqianpi.get_workflow_selfpost;
import com.renvora.plat.workflowdata.single_tcap_application;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

// 工作列表
public class InnerWorkManageListActivity extends AbstractCwdtActivity
{

	public LayoutInflater inflater; // 布局填充器
	public ArrayList<View> viewList; // 滑动的页面
	/**
	 * One adapter per page; index i matches viewList and arrayAppLists.
	 */
	public ArrayList<TcapApplicationListAdapter> appListadapters; // 显示列表的适配器
	/**
	 * Each inner list is the same object handed to the adapter at that index, so clear and addAll
	 * here change what that page shows once notifyDataSetChanged runs.
	 */
	public ArrayList<ArrayList<single_tcap_application>> arrayAppLists; // 用于填充appListadapters
																		// 的data
	private ViewPager view_pager;
	/**
	 * Reassigned on every page change, so the handlers always report to the list of the page now
	 * shown.
	 */
	public PullToRefreshListView lv_currentListView; // 当前页面的listview
	private CustomViewPagersAdapter pagesAdapter;
	private Button shaixuanButton;
	private TextView txt_public;
	private TextView txt_wodefaqi;
	private TextView txt_selfdone;
	private TextView gongzuorenwu;

	/**
	 * Sent with every request; cleared on page change and pull refresh, and set from the filter
	 * screen's result.
	 */
	public String starttimestring = "";// 筛选时间
	public String endtimestring = "";
	public String tasktitlestring = ""; // 筛选标题

	/**
	 * Set true by every reload that starts again at page 1, and false by next-page loads.
	 */
	private boolean isRefresh = false; // 为true时收到数据前先清空当前列表

	/**
	 * Ranges over 0, 1 and 2; it picks the list, the adapter, the highlighted tab and which
	 * request getTcapApplications sends.
	 */
	protected int iCurrentRoll = 0; // 当前roll的值
	protected int oldPosition = 0;// 上一个页面位置

	/**
	 * 处理数据的处理
	 */
	private Handler dataHandler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			// arg1 0 marks a usable reply; any other value leaves the list unchanged and skips
			// dataComplate.
			if (msg.arg1 == 0)
			{
				if (isRefresh)
				{
					arrayAppLists.get(iCurrentRoll).clear();
				}
				// 收到数据反馈
				ArrayList<single_tcap_application> tmpApplications = (ArrayList<single_tcap_application>) msg.obj;
				// 将数据提示到data（参考arrayAppLists.get(pos)）上
				arrayAppLists.get(iCurrentRoll).addAll(tmpApplications);
				// Passes the number of rows this reply added.
				lv_currentListView.dataComplate(tmpApplications.size(), 0);
				appListadapters.get(iCurrentRoll).notifyDataSetChanged();
			}
		};
	};

	/**
	 * Same body as dataHandler; it receives the replies for page 2's own-submissions request.
	 */
	protected Handler wodefaqidataHandler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			if (msg.arg1 == 0)
			{
				if (isRefresh)
				{
					arrayAppLists.get(iCurrentRoll).clear();
				}
				// 收到数据反馈
				ArrayList<single_tcap_application> tmpApplications = (ArrayList<single_tcap_application>) msg.obj;
				// 将数据提示到data（参考arrayAppLists.get(pos)）上
				arrayAppLists.get(iCurrentRoll).addAll(tmpApplications);
				lv_currentListView.dataComplate(tmpApplications.size(), 0);
				appListadapters.get(iCurrentRoll).notifyDataSetChanged();
			}
		}
	};

	/**
	 * Clears all three tabs, then highlights the one for roll: roll 1 maps to txt_selfdone and
	 * roll 2 to txt_wodefaqi, matching the setCurrentItem calls in InitOpt. Any other value leaves
	 * every tab clear.
	 */
	protected void setCurrentbtnbg(int roll)
	{
		txt_public.setBackgroundColor(Color.TRANSPARENT);
		txt_wodefaqi.setBackgroundColor(Color.TRANSPARENT);
		txt_selfdone.setBackgroundColor(Color.TRANSPARENT);
		switch (roll)
		{
		case 0:
			txt_public.setBackgroundColor(getResources().getColor(
					com.renvora.yxplatform.R.color.base_end_color_pressed));
			break;
		case 1:
			txt_selfdone.setBackgroundColor(getResources().getColor(
					com.renvora.yxplatform.R.color.base_end_color_pressed));
			break;
		case 2:
			txt_wodefaqi.setBackgroundColor(getResources().getColor(
					com.renvora.yxplatform.R.color.base_end_color_pressed));
			break;
		}
	}

	private ViewPager.OnPageChangeListener onpgchange = new ViewPager.OnPageChangeListener()
	{
		@Override
		public void onPageSelected(int position)
		{
			try
			{
				// 将页码默认定位到1
				// 切换重新请求数据
				starttimestring = "";// 将筛选时间设定为空
				endtimestring = "";
				tasktitlestring = "";
				isRefresh = true;
				// strCurrentPage is the page number sent with the next request, kept as a string.
				strCurrentPage = "1";

				// Must be set before getTcapApplications, because makeCondition and rollHandler
				// read iCurrentRoll rather than the argument.
				iCurrentRoll = position;
				lv_currentListView = (PullToRefreshListView) viewList.get(
						iCurrentRoll).findViewById(R.id.lv_tasks);
				setCurrentbtnbg(iCurrentRoll);
				oldPosition = position;
				getTcapApplications(iCurrentRoll);

			} catch (Exception ex)
			{

			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
		{
		}

		@Override
		public void onPageScrollStateChanged(int state)
		{
		}
	};

	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_workflow_manage_listview);
		PrepareComponents();
		InitOpt();
		initPages(); // 初始化页面
		// This comes after initPages because the reply handlers index the lists it creates; page 0
		// is requested because iCurrentRoll starts at 0.
		getTcapApplications(0);
    }

	private void InitOpt()
	{
		shaixuanButton = (Button) this.findViewById(R.id.caidan);
		shaixuanButton.setVisibility(View.VISIBLE);
		shaixuanButton.setText("筛选");
		shaixuanButton.setTextSize(18);
		shaixuanButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(InnerWorkManageListActivity.this,
						WorkFlowShaixuanActivity.class);
				// Request code 100 is the code onActivityResult reads the filter values for.
				startActivityForResult(intent, 100);
			}
		});

		ImageView shaixuanImageView = (ImageView) this
				.findViewById(R.id.imageViewshaixuan);
		txt_public = (TextView) getView(R.id.txt_public);
		txt_wodefaqi = (TextView) getView(R.id.txt_wodefaqi);
		txt_selfdone = (TextView) getView(R.id.txt_selfdone);
		shaixuanImageView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(InnerWorkManageListActivity.this,
						WorkFlowShaixuanActivity.class);
				startActivityForResult(intent, 100);
			}
		});

		txt_public.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Changing the page fires onPageSelected, which resets the filters and reloads;
				// tab order is public 0, selfdone 1, wodefaqi 2.
				view_pager.setCurrentItem(0);
			}
		});

		txt_wodefaqi.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				view_pager.setCurrentItem(2);
			}
		});
		txt_selfdone.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				view_pager.setCurrentItem(1);
			}
		});
		gongzuorenwu = (TextView) this.findViewById(R.id.gongzuorenwu);
		gongzuorenwu.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(InnerWorkManageListActivity.this,
						WorkFlowTaskCreateActivity.class);
				intent.putExtra(APP_TITLE, "新建任务");
				startActivity(intent);

			}
		});

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	protected void initPages()
	{
		inflater = getLayoutInflater();
		viewList = new ArrayList<View>();
		appListadapters = new ArrayList<TcapApplicationListAdapter>();
		arrayAppLists = new ArrayList<ArrayList<single_tcap_application>>();
		for (int i = 0; i <= 2; i++)
		{
			View view = inflater.inflate(R.layout.layout_workflow_listview,
					null);
			PullToRefreshListView lv_tasks = (PullToRefreshListView) view
					.findViewById(R.id.lv_tasks);
			lv_tasks.setTag(i);

			lv_tasks.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener()
			{
				@Override
				public void onRefresh()
				{
					// 刷新重新加在数据
					starttimestring = "";// 去掉筛选时间的条件
					endtimestring = "";
					tasktitlestring = "";
					isRefresh = true;
					strCurrentPage = "1";
					// Reloads iCurrentRoll, not the loop index, so it refreshes whichever page is
					// showing.
					getTcapApplications(iCurrentRoll);
				}
			});

			lv_tasks.setOnGetNextPage(new OnGetNextPage()
			{
				@Override
				public boolean OnGetNextPage(int currentPage, int nextPage,
						int itemsPerPage, int totalCount)
				{
					// Cleared so the reply is appended after the rows already shown; for example
					// nextPage 3 sends currentPage "3".
					isRefresh = false;
					String pg = String.valueOf(nextPage);// 分布加载数据字段
					strCurrentPage = pg;
					getTcapApplications(iCurrentRoll);
					return false;
				}
			});

			lv_tasks.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,
						int position, long id)
				{
					// 1 登记 2待处理 3已处理 4分管领导已批， 5处理人已批 -1驳回 10 市领导已批 0处理完成
					// 点击进入处理
					if (((PullToRefreshListView) parent).isHeaderOrFooter(itemView))
					{
						return;
					}
					single_tcap_application tmpApplication = (single_tcap_application) ((Adapter) parent
							.getAdapter()).getItem(position);
					// Only an item with workstep "3" on page 2 opens the task-create screen; any
					// other item opens the processing screen. Both get the same extras, including
					// the page index as wodefaqi.
					if (tmpApplication.app_workstep.equals("3")
							&& iCurrentRoll == 2)
					{
						Intent intent = new Intent(
								InnerWorkManageListActivity.this,
								WorkFlowTaskCreateActivity.class);
						intent.putExtra(WorkFlowFormActivity.EXT_APPID,
								tmpApplication.ID);
						intent.putExtra(APP_TITLE, tmpApplication.app_title);// 应用名称
						intent.putExtra("EXT_CURRENT_APPLICATION",
								tmpApplication);
						intent.putExtra("wodefaqi", iCurrentRoll);// 我的发起打开状态
						startActivity(intent);
					} else
					{
						Intent intent = new Intent(
								InnerWorkManageListActivity.this,
								WrokFlowProcessApplicationActivity.class);
						intent.putExtra(WorkFlowFormActivity.EXT_APPID,
								tmpApplication.ID);
						intent.putExtra(APP_TITLE, tmpApplication.app_title);// 应用名称
						intent.putExtra("EXT_CURRENT_APPLICATION",
								tmpApplication);
						intent.putExtra("wodefaqi", iCurrentRoll);// 我的发起打开状态

						startActivity(intent);
					}
				}
			});

			ArrayList<single_tcap_application> tmpApplications = new ArrayList<single_tcap_application>();
			arrayAppLists.add(tmpApplications);
			TcapApplicationListAdapter tmpAdapter = new TcapApplicationListAdapter(
					this, tmpApplications, i);
			lv_tasks.setAdapter(tmpAdapter);
			appListadapters.add(tmpAdapter);
			viewList.add(view);
		}

		// Page 0 is current at start, matching iCurrentRoll = 0.
		lv_currentListView = (PullToRefreshListView) viewList.get(0)
				.findViewById(R.id.lv_tasks);
		view_pager = (ViewPager) findViewById(R.id.view_pager);
		view_pager.setOnPageChangeListener(onpgchange);
		pagesAdapter = new CustomViewPagersAdapter(viewList);
		view_pager.setAdapter(pagesAdapter);
	}

	@Override
	protected void onResume()
	{
		// Reloads the current page from page 1 on every resume, using the filter strings currently
		// set; after the filter screen, onActivityResult runs first, so this reload also carries
		// the new filters.
		isRefresh = true;
		strCurrentPage = "1";
		getTcapApplications(iCurrentRoll);
		super.onResume();
	}

	@SuppressWarnings("deprecation")
	private void getTcapApplications(int iCtype)
	{
		// The argument only chooses the request type; the work-step condition comes from
		// iCurrentRoll. Pages 0 and 1 query applications targeted at the current user, and page 2
		// queries the user's own submissions with no step or target.
		if (iCtype != 2)
		{
			get_workflow_applications gwa = new get_workflow_applications();
			// Wrapped so that a reply for a page the user has already left is dropped.
			gwa.dataHandler = rollHandler(dataHandler);
			gwa.tcap_group = "2";
			gwa.app_workstep = makeCondition(iCurrentRoll);
			gwa.app_worktarget = Const.curUserInfo.UserId;
			gwa.starttimestring = starttimestring;
			gwa.endtimestring = endtimestring;
			gwa.currentPage = strCurrentPage;
			gwa.tasktitlestring = tasktitlestring;
			gwa.RunDataAsync();
		} else
		{
			get_workflow_selfpost gwa = new get_workflow_selfpost();
			gwa.tcap_group = "2";
			gwa.dataHandler = rollHandler(wodefaqidataHandler);
			gwa.starttimestring = starttimestring;
			gwa.endtimestring = endtimestring;
			gwa.currentPage = strCurrentPage;
			gwa.tasktitlestring = tasktitlestring;
			gwa.RunDataAsync();
		}
	}

	// 只处理请求时所在页的数据，切换页后到达的旧数据丢弃
	private Handler rollHandler(final Handler handler)
	{
		// Captured now, so iCurrentRoll must already hold the requested page. Example: a request
		// made on page 0 whose reply arrives after a swipe to page 1 finds 0 != 1 and is
		// discarded. Matching replies are passed on by calling handleMessage directly.
		final int iRequestRoll = iCurrentRoll;
		return new Handler()
		{
			public void handleMessage(android.os.Message msg)
			{
				if (iRequestRoll == iCurrentRoll)
				{
					handler.handleMessage(msg);
				}
			}
		};
	}

	/**
	 * Maps a page to the comma-separated work-step codes sent as app_workstep: roll 0 gives
	 * "1,2,3,4,5,10", roll 1 gives "-1,0,11,12", and any other roll, page 2 included, gives an
	 * empty string.
	 */
	private String makeCondition(int roll)
	{
		String strRet = "";

		// 1 登记 2待处理 3已处理 4分管领导已批， 5处理人已批 -1驳回 10 市领导已批 0处理完成
		switch (roll)
		{
		case 0:
			strRet = "1,2,3,4,5,10";
			break;
		case 1:
			strRet = "-1,0,11,12";
			break;
		}
		return strRet;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A result without data, such as leaving the filter screen with back, changes nothing.
		if (data != null)
		{
			Bundle bundle = null;
			switch (requestCode)
			{
			case 100:
				bundle = data.getExtras();
				if (bundle != null)
				{
					String tasktitleString = bundle
							.getString("tasktitleString");
					String startTime = bundle.getString("starttime");
					String endTime = bundle.getString("endtime");
					// Bundle.getString returns null for a missing key, and that null is stored and
					// sent as is.
					tasktitlestring = tasktitleString;
					starttimestring = startTime;
					endtimestring = endTime;
					isRefresh = true;
					strCurrentPage = "1";
					getTcapApplications(iCurrentRoll);
				}
				break;
			}
		}
	}

}
