/*
 * Shows complaint tasks in three swipeable tabs, each a pull-to-refresh list whose view, adapter
 * and data list are built in InitOpt and kept at the same index in viewList, tousuListadapters and
 * arrayAppLists. Tab buttons, swipes, pull-down, scrolling to the end and a ZDSX broadcast all end
 * in getTcapApplications. It copies department data from shared storage into Const and starts an
 * async query with the tab's workstep filter. Replies pass through forTab, so only a tab that is
 * still current gets filled, and isRefresh decides whether its list is replaced or extended. The
 * receiver registered in onCreate is released in onDestroy.
 */
package com.renvora.jings.tousuguanli;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.data.GlobalData;
import com.renvora.marketjgl.GetTousuTypes;
import com.renvora.marketjgl.GetTousuTypess;
import com.renvora.marketjgl.ItemTousu;
import com.renvora.marketjgl.ThreeDescribeActivity;
import com.renvora.marketjgl.TousuListAdapter;
import com.renvora.plat.adapter.CustomViewPagersAdapter;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;
import com.renvora.tousuchuli.SJTS_selfdescribe;
import com.renvora.tousuchuli.SJTS_yibanDescribe;

import java.util.ArrayList;

public class Threepage extends AbstractCwdtActivity {
	/**
	 * When true, the next successful reply clears the current tab's list before adding rows.
	 * Pull-down, tab change and the broadcast set it; loading the next page sets it false so rows
	 * are appended.
	 */
	private boolean isRefresh = false;
	public TextView shangjitousu, wodetousu, yibantousu, title;// 按钮
	/**
	 * iCurrentRoll (0 to 2) picks the tab whose list and adapter receive results, the workstep
	 * filter, and which detail screen an item click opens.
	 */
	protected int iCurrentRoll = 0, oldPosition = 0;// 当前页，旧的位置
	public PullToRefreshListView lv_currentListView;// 当前ListView

	public ArrayList<View> viewList;// pageItem的集合
	
	public ArrayList<TousuListAdapter> tousuListadapters;// Adapter的集合
	public ArrayList<ArrayList<ItemTousu>> arrayAppLists;// 数组的集合
	public int positionss;//手势的左右移动判断
	public LayoutInflater inflater;// 获取LayoutInflater实例
	private ViewPager view_pager;
	private CustomViewPagersAdapter pagesAdapter;
	public String starttimestring = "", endtimestring = "",
			tasktitlestring = "";
	/**
	 * Sent as the page number of the query: "1" for any fresh load, or the nextPage value from the
	 * list when scrolling on.
	 */
	public String strCurrentPage = "1";// 当前分页页面
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.threepagemiantwo);
		PrepareComponents();
		SetAppTitle("投诉管理");
		InitOpt();
		InitPages();
		getTcapApplications(0);
		registerBoradcastReceiver();
	}
	/**
	 * One action string is used both for the IntentFilter and for the check in shuaxinReceiver, so
	 * the two stay in step.
	 */
	private String ZDSX = "ZDSX";


	private void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(ZDSX);
		registerReceiver(shuaxinReceiver, myIntentFilter);
	}

	/**
	 * All three buttons are first reset to the base colour and then only the one at currentRoll is
	 * highlighted; an index outside 0..2 leaves all three in the base colour.
	 */
	protected void setCurrentbtnbg(int currentRoll) {
		shangjitousu.setBackgroundColor(Color.parseColor("#3f609c"));
		wodetousu.setBackgroundColor(Color.parseColor("#3f609c"));
		yibantousu.setBackgroundColor(Color.parseColor("#3f609c"));
		switch (currentRoll) {
		case 0:
			shangjitousu.setBackgroundColor(getResources().getColor(
					com.renvora.yxplatform.R.color.base_end_color_pressed));
			break;
		case 1:
			wodetousu.setBackgroundColor(getResources().getColor(
					com.renvora.yxplatform.R.color.base_end_color_pressed));
			break;
		case 2:
			yibantousu.setBackgroundColor(getResources().getColor(
					com.renvora.yxplatform.R.color.base_end_color_pressed));
			break;
		}
	}

	/**
	 * The buttons only move the ViewPager; loading data and highlighting the button happen in
	 * onPageSelected when the page actually changes.
	 */
	private void InitPages() {
		title=(TextView) findViewById(R.id.title);
		title.setText("投诉处理");
		title.setTextSize(24);
		shangjitousu = (TextView) findViewById(R.id.shangjitousu);
		wodetousu = (TextView) findViewById(R.id.wodetousu);
		yibantousu = (TextView) findViewById(R.id.yibantousu);

		shangjitousu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				view_pager.setCurrentItem(0);

			}
		});
		wodetousu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				view_pager.setCurrentItem(1);

			}
		});
		yibantousu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				view_pager.setCurrentItem(2);
			}
		});
	}

	/**
	 * Index i of viewList, tousuListadapters and arrayAppLists all refer to tab i, and the
	 * handlers rely on that to fill the right list.
	 */
	private void InitOpt() {
		inflater = getLayoutInflater();//获取LayoutInflater实例
		viewList = new ArrayList<View>();// 将要分页显示的View装入数组中
		tousuListadapters = new ArrayList<TousuListAdapter>();// 将要分页显示的Adapter装入数组中
		arrayAppLists = new ArrayList<ArrayList<ItemTousu>>();// 将要分页显示的数据Array装入数组中：1)数据本身需要分类
                                                                // 2）每页都需要单独的数据对象，避免交叉影响
		// 创建3个listview的适配器
		for (int i = 0; i <= 2; i++) {
			View view = inflater
					.inflate(R.layout.threepagelistview, null);
			PullToRefreshListView lv_tasks = (PullToRefreshListView) view.findViewById(R.id.lv_tasks);// 获取当前listview界面

			// Pull-down clears the filter strings and restarts from page 1 in replace mode for
			// whatever tab is current.
			lv_tasks.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
				@Override
				public void onRefresh() {
					isRefresh = true;
					starttimestring = "";
					endtimestring = "";
					tasktitlestring = "";
					strCurrentPage = "1";
					getTcapApplications(iCurrentRoll);// 调用Task
				}
			});
			lv_tasks.setOnGetNextPage(new OnGetNextPage() {//滚动加载数据
				public boolean OnGetNextPage(int currentPage, int nextPage,
						int itemsPerPage, int totalCount) {//(当前页, 下一页, 每页条数, 总条数)
					// 开始下载下一页
					isRefresh = false;
					String pg = String.valueOf(nextPage);
					strCurrentPage = pg;
					getTcapApplications(iCurrentRoll);
					return false;
				}
			});

			lv_tasks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> adapterView, View view,
								int i, long l) {
							// Header and footer rows have no ItemTousu behind them, so a click on
							// them is ignored before getItem is called.
							if (((PullToRefreshListView) adapterView)
									.isHeaderOrFooter(view))
								return;
							
							ItemTousu tousuItem = (ItemTousu) adapterView.getAdapter()
									.getItem(i);
							Intent intent = null;
							// The target screen depends on both the tab and the row's workstep.
							// For example, a row with workstep "8" in tab 1 opens
							// SJTS_selfdescribe with app_worktargetgroup added, and a row with
							// workstep "0" in tab 2 opens SJTS_yibanDescribe with its files. Any
							// other pairing leaves intent null.
							if (tousuItem.app_workstep.equals("2")&&iCurrentRoll==0) {
								intent = new Intent(Threepage.this,
										ThreeDescribeActivity.class);
								intent.putExtra("renwuid", tousuItem.ID);
							}else if (tousuItem.app_workstep.equals("2")&&iCurrentRoll==0) {
								intent = new Intent(Threepage.this,
										ThreeDescribeActivity.class);
								intent.putExtra("renwuid", tousuItem.ID);
							}else if (tousuItem.app_workstep.equals("3")&&iCurrentRoll==1) {
								intent = new Intent(Threepage.this,
										SJTS_selfdescribe.class);
								intent.putExtra("renwuid", tousuItem.ID);
								intent.putExtra("retremark", tousuItem.app_retremark);
								intent.putExtra("retremark1", tousuItem.app_retremark1);
								intent.putExtra("app_workstep", "3");
							}
							else if (tousuItem.app_workstep.equals("4")&&iCurrentRoll==1) {
								intent = new Intent(Threepage.this,
										SJTS_selfdescribe.class);
								intent.putExtra("renwuid", tousuItem.ID);
								intent.putExtra("retremark", tousuItem.app_retremark);
								intent.putExtra("retremark1", tousuItem.app_retremark1);
								intent.putExtra("app_workstep", "4");
							}else if (tousuItem.app_workstep.equals("6")&&iCurrentRoll==1) {
								intent = new Intent(Threepage.this,
										SJTS_selfdescribe.class);
								intent.putExtra("renwuid", tousuItem.ID);
								intent.putExtra("retremark", tousuItem.app_retremark);
								intent.putExtra("retremark1", tousuItem.app_retremark1);
								intent.putExtra("app_workstep", "6");
							}else if (tousuItem.app_workstep.equals("7")&&iCurrentRoll==1) {
								intent = new Intent(Threepage.this,
										SJTS_selfdescribe.class);
								intent.putExtra("renwuid", tousuItem.ID);
								intent.putExtra("retremark", tousuItem.app_retremark);
								intent.putExtra("retremark1", tousuItem.app_retremark1);
								intent.putExtra("app_workstep", "7");
							}else if (tousuItem.app_workstep.equals("8")&&iCurrentRoll==1) {
								intent = new Intent(Threepage.this,
										SJTS_selfdescribe.class);
								intent.putExtra("renwuid", tousuItem.ID);
								intent.putExtra("retremark", tousuItem.app_retremark);
								intent.putExtra("retremark1", tousuItem.app_retremark1);
								intent.putExtra("app_worktargetgroup", tousuItem.app_worktargetgroup);
								intent.putExtra("app_workstep", "8");
							}else if (tousuItem.app_workstep.equals("0") &&iCurrentRoll==2) {
								intent=new Intent(Threepage.this, SJTS_yibanDescribe.class);
								intent.putExtra("renwuid", tousuItem.ID);
								intent.putExtra("retremark", tousuItem.app_retremark);
								intent.putExtra("retremark1", tousuItem.app_retremark1);
								intent.putExtra("files", tousuItem.files);
							}
							// 没有对应详情页的状态不跳转
							if (intent != null) {
								startActivity(intent);
							}
								}
							
					});
			    
			// Each tab gets its own list instance, and the adapter holds it. The handlers change
			// this instance in place and call notifyDataSetChanged, so it must never be replaced.
			ArrayList<ItemTousu> tmpApplications = new ArrayList<ItemTousu>();
			arrayAppLists.add(tmpApplications);
			TousuListAdapter tmpAdapter = new TousuListAdapter(this,
					tmpApplications,i);
			lv_tasks.setAdapter(tmpAdapter);
			tousuListadapters.add(tmpAdapter);
			viewList.add(view);

		}
		// Starts on tab 0 to match iCurrentRoll = 0; the handlers report completion to this list.
		lv_currentListView = (PullToRefreshListView) viewList.get(0).findViewById(
                R.id.lv_tasks);//当前listview设为第一个界面的listview

		view_pager = (ViewPager) findViewById(R.id.view_pager);
		view_pager.setOnPageChangeListener( onpgchange);
		pagesAdapter = new CustomViewPagersAdapter(viewList);//传入全局viewList
		view_pager.setAdapter(pagesAdapter);// 设置显示pagerview为pagesadapter(传进的viewlist)

	}

	private ViewPager.OnPageChangeListener  onpgchange=new ViewPager.OnPageChangeListener (){

		public void onPageScrollStateChanged(int arg0) {
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
			positionss=arg0;

			
		}

		// Every selection resets the filters and reloads page 1 in replace mode, so earlier pages
		// of a tab are dropped when the user returns to it. iCurrentRoll is updated before the
		// load, so makeCondition and forTab see the new tab.
		public void onPageSelected(int arg0) {
			try {
				starttimestring = "";
				endtimestring = "";
				tasktitlestring = "";
				isRefresh = true;
				strCurrentPage = "1";
				iCurrentRoll = arg0;
				lv_currentListView = (PullToRefreshListView) viewList.get(iCurrentRoll)
						.findViewById(R.id.lv_tasks);
				setCurrentbtnbg(iCurrentRoll);
				oldPosition = arg0;
				getTcapApplications(iCurrentRoll);
			} catch (Exception e) {
			}
		}
	
	};

	/**
	 * Tab 1 queries with GetTousuTypess and dataHandler, and tabs 0 and 2 use GetTousuTypes with
	 * wodefaqidataHandler; any other index starts nothing. The target group is
	 * relate_departmentids for pianqu "4" and department_id for pianqu "1", and tab 2 also maps
	 * "5" to relate_departmentids. Any other pianqu leaves it unset.
	 */
	private void getTcapApplications(int iCtype) {// 按页面获取投诉数据
		// These Const fields are refreshed from shared data before every query, so each request
		// uses the latest stored department values.
		Const.department_id=(String) GlobalData.getSharedData(this, "department_id");
		Const.relate_departmentids=(String) GlobalData.getSharedData(this, "relate_departmentids");
		Const.pianqu_id=(String) GlobalData.getSharedData(this, "pianqu_id");
		if (iCtype == 1) {
			GetTousuTypess gwa = new GetTousuTypess();
			gwa.dataHandler = forTab(dataHandler, iCtype);
			// makeCondition reads iCurrentRoll rather than iCtype; this matches because every
			// caller passes iCurrentRoll.
			gwa.app_workstep = makeCondition(iCurrentRoll);
			if(Const.pianqu_id.equals("4")){
				gwa.app_worktargetgroup=Const.relate_departmentids;
			}else if(Const.pianqu_id.equals("1")){
				gwa.app_worktargetgroup=Const.department_id;
			}
			gwa.uid = Const.curUserInfo.UserNo;
			gwa.currentPage = strCurrentPage;
			gwa.RunDataAsync();
		} else {
			if (iCtype == 0) {
				GetTousuTypes gwa = new GetTousuTypes();
				if(Const.pianqu_id.equals("4")){
					gwa.app_worktargetgroup=Const.relate_departmentids;
				}else if(Const.pianqu_id.equals("1")){
					gwa.app_worktargetgroup=Const.department_id;
				}
				gwa.uid = Const.curUserInfo.UserNo;
				gwa.currentPage = strCurrentPage;
				gwa.dataHandler = forTab(wodefaqidataHandler, iCtype);
				gwa.app_workstep = makeCondition(iCurrentRoll);
				gwa.RunDataAsync();
			} else if (iCtype == 2) {
				GetTousuTypes gwa = new GetTousuTypes();
				gwa.dataHandler = forTab(wodefaqidataHandler, iCtype);
				if(Const.pianqu_id.equals("4")){
					gwa.app_worktargetgroup=Const.relate_departmentids;
				}else if(Const.pianqu_id.equals("1")){
					gwa.app_worktargetgroup=Const.department_id;
				}else if(Const.pianqu_id.equals("5")){
					gwa.app_worktargetgroup=Const.relate_departmentids;
				}
				gwa.currentPage = strCurrentPage;
				// Tab 2 sends the fixed workstep "0" instead of makeCondition's "-1,0,11", so only
				// workstep "0" rows come back, which are the ones its click branch opens.
				gwa.app_workstep = "0";
				gwa.uid = Const.curUserInfo.UserNo;
				gwa.RunDataAsync();
			}

		}
	}

	/**
	 * Results are put into whichever tab is current when the message arrives. Replies for a tab
	 * that is no longer current are dropped before reaching here.
	 */
	protected Handler wodefaqidataHandler = new Handler() {
		public void handleMessage(Message msg) {
			// arg1 0 means msg.obj holds the rows of one page. Any other value completes the list
			// with a count of 0 and leaves the data as it is.
			switch (msg.arg1) {
			case 0:// 获取数据成功
				if (isRefresh)// 清空之前的数据，便于获取新的数据
				{
					arrayAppLists.get(iCurrentRoll).clear();
				}
				ArrayList<ItemTousu> tmpApplications = (ArrayList<ItemTousu>) msg.obj;// 接受传过来的数组
				arrayAppLists.get(iCurrentRoll).addAll(tmpApplications);// 将得到的数组填充到全局数组
				// dataComplate gets the size of this page only, not the total held in the list.
				lv_currentListView.dataComplate(tmpApplications.size(), 0);
				tousuListadapters.get(iCurrentRoll).notifyDataSetChanged();// 改变显示数据在页面中
				break;
			case -1:// 获取数据失败
			default:
				lv_currentListView.dataComplate(0, 0);
				break;
			}
		}
	};

	/**
	 * This is the same logic as wodefaqidataHandler but serves tab 1, whose query is built with
	 * GetTousuTypess.
	 */
	private Handler dataHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
			case 0:// 获取数据成功
				if (isRefresh)// 清空之前的数据，便于获取新的数据
				{
					arrayAppLists.get(iCurrentRoll).clear();
				}
				ArrayList<ItemTousu> tmpApplications = (ArrayList<ItemTousu>) msg.obj;// 接受传过来的数组
				arrayAppLists.get(iCurrentRoll).addAll(tmpApplications);// 将得到的数组填充到全局数组
				lv_currentListView.dataComplate(tmpApplications.size(), 0);
				tousuListadapters.get(iCurrentRoll).notifyDataSetChanged();// 改变显示数据在页面中
				break;
			case -1:// 获取数据失败
			default:
				lv_currentListView.dataComplate(0, 0);
				break;
			}
		}
	};

	/**
	 * Gives the comma-separated workstep codes for a tab, for example 1 → "6,7,8,3,4". An index
	 * outside 0..2 returns "".
	 */
	private String makeCondition(int currentRoll) {// app_workstep工单状态
		// 根据当前页取不同的app_workstep
		String strRet = "";
		switch (currentRoll) {
		case 0:
			strRet = "2";
			break;
		case 1:
			strRet = "6,7,8,3,4";
			break;
		case 2:
			strRet = "-1,0,11";
			break;
		}
		return strRet;
	}

	/**
	 * roll is fixed when the request is made and compared with iCurrentRoll when the reply
	 * arrives. The target is called directly, not through a new message, so the reply is applied
	 * at once. For example, a request from tab 0 answered after a swipe to tab 1 is ignored. If
	 * the user swipes 0 → 1 → 0 before the first reply, that older reply still passes.
	 */
	private Handler forTab(final Handler target, final int roll) {
		return new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (roll == iCurrentRoll) {
					target.handleMessage(msg);
				}
			}
		};
	}
	@Override
	protected void onDestroy() {
		// This releases the receiver registered in onCreate; without it the activity would stay
		// registered after it is destroyed.
		unregisterReceiver(shuaxinReceiver);
		super.onDestroy();
	}
	private BroadcastReceiver shuaxinReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// A ZDSX broadcast reloads the current tab and replaces its list. The filters are
			// left as they are, and page 1 is requested again.
			if (action.equals(ZDSX)) {
				isRefresh = true;
				strCurrentPage = "1";
				// The reload goes to the current tab through the same handlers, so a reply that
				// arrives after a tab change is dropped by forTab.
				getTcapApplications(iCurrentRoll);
			}
		}
	};
}
