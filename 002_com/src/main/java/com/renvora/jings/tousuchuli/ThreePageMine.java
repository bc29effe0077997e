/*
 * Runs a three-page complaint-handling screen: a ViewPager of pull-to-refresh lists, where index i
 * of viewList, arrayAppList and tousuListadapter all belong to page i. Selecting a page, pulling
 * to refresh, asking for the next page and receiving the "ZDSXS" broadcast all set strCurrentPage
 * and isRefresh, then call getTcapApplications. That method starts one of three async requests for
 * the page, filtered by the workstep list from makeCondition. Replies go through forPage, which
 * drops any reply for a page that is no longer current; the handler then replaces or extends that
 * page's list. Tapping a row opens a detail screen chosen by the row's workstep and the current
 * page.
 */
package com.renvora.jings.tousuchuli;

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
import android.widget.Button;
import android.widget.TextView;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.data.GlobalData;
import com.renvora.marketjgl.GetShangjiTousuTypess;
import com.renvora.plat.adapter.CustomViewPagersAdapter;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;
import com.renvora.tousuchuli.SJTS_yibanDescribe;
import com.renvora.tousuchuli_xiaji.GetShangjiTousuTypeling;
import com.renvora.tousuchuli_xiaji.GetShangjiTousuTypes;
import com.renvora.tousuchuli_xiaji.ItemTousus;
import com.renvora.tousuchuli_xiaji.Jinggao;
import com.renvora.tousuchuli_xiaji.TousuListMineAdapter;
import com.renvora.tousuchuli_xiaji.WeirenlingTousuActivity;
import com.renvora.tousuchuli_xiaji.XiajiWodeTousuActivity;

import java.util.ArrayList;

public class ThreePageMine extends AbstractCwdtActivity {
	public  TextView title;
	public TextView weilingrenwu;
	public TextView wodetousu;
	public TextView yibantousu;
	private  ViewPager view_pager;
	/**
	 * Always the list of the current page; the reply handlers report completion to it, so it must
	 * be switched before a new request is sent.
	 */
	public PullToRefreshListView lv_currentListView; //refresh

	private CustomViewPagersAdapter pagesAdapter;
	public ArrayList<ArrayList<ItemTousus>> arrayAppList;
	public ArrayList<TousuListMineAdapter> tousuListadapter;
	public ArrayList<View> viewList;   //装载view对象
	public	LayoutInflater inflater;
	/**
	 * When true, the next successful reply clears the page's list before adding rows (reload);
	 * when false, rows are appended (next page).
	 */
	private boolean isRefresh = false;
	/**
	 * Index of the current page, 0 to 2; it selects the request type, the filter and the list that
	 * replies fill.
	 */
	protected int iCurrentRoll =0;
	protected int oldPosition = 0;

	/**
	 * Page number sent with the request as a string; every reload path resets it to "1".
	 */
	public  String strCurrentPage = "1";
	private  String ZDSXS = "ZDSXS";
	private Button jinggao;
	private String strFlag;
	/**
	 * Results go into the list of the current page; replies requested for another page are
	 * dropped before they reach here.
	 */
	private Handler dataHandlers= new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// arg1 == 0 is taken as success; any other reply leaves the list untouched and only
			// ends the pull-to-refresh or loading state.
			if(msg.arg1==0){
				// The list is cleared only when the reply arrives, not when the request is sent,
				// so the old rows stay visible until then.
				if(isRefresh ){
					arrayAppList.get(iCurrentRoll).clear();
				}
				ArrayList<ItemTousus> tmpApplications = (ArrayList<ItemTousus>) msg.obj;
				arrayAppList.get(iCurrentRoll).addAll(tmpApplications);
				// Passes the count of rows just received, which is 0 for an empty page.
				lv_currentListView.dataComplate(tmpApplications.size(),0);
				tousuListadapter.get(iCurrentRoll).notifyDataSetChanged();
			} else {
				lv_currentListView.dataComplate(0, 0);
			}
		}
	};
	/**
	 * Same body as dataHandlers; only page 2's request uses this one.
	 */
	private Handler dataHandlerss= new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.arg1==0){
				if(isRefresh ){
					arrayAppList.get(iCurrentRoll).clear();
				}
				ArrayList<ItemTousus> tmpApplications = (ArrayList<ItemTousus>) msg.obj;
				arrayAppList.get(iCurrentRoll).addAll(tmpApplications);
				lv_currentListView.dataComplate(tmpApplications.size(),0);
				tousuListadapter.get(iCurrentRoll).notifyDataSetChanged();
			} else {
				lv_currentListView.dataComplate(0, 0);
			}
		}
	};
	private int	positions;
	/*注册VIEWPAGE动作*/
	private ViewPager.OnPageChangeListener onpgchange = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			try {
				// Each page switch reloads page 1 of the newly selected list. iCurrentRoll and
				// lv_currentListView are updated before the request, so the reply lands on the new
				// page's list.
				strCurrentPage = "1";
				isRefresh = true;
				iCurrentRoll = position;
				lv_currentListView = (PullToRefreshListView)viewList.get(iCurrentRoll).findViewById(R.id.lv_taskss);
				setCurrentbtnbg(iCurrentRoll);
				oldPosition = position;
				getTcapApplications(iCurrentRoll);
			} catch (Exception e) {
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			positions=position;
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

	};
	private BroadcastReceiver shuaxinReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Reloads only the current page; the other two keep their rows until they are selected
			// again.
			if (action.equals(ZDSXS)) {
				isRefresh=true;
				// A broadcast reloads from page 1 and replaces the list.
				strCurrentPage = "1";
				getTcapApplications(iCurrentRoll);
			}
		}
	};
	@Override
	protected  void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.threepagemain);
		PrepareComponents();

		jinggao = (Button)findViewById(R.id.jinggao);
		jinggao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ThreePageMine.this, Jinggao.class);
				startActivity(intent);
			}
		});


		SetAppTitle("投诉处理");
		// InitOpt builds the lists, adapters and pager that the first load needs. That load asks
		// for page "1" of page 0 with isRefresh still false, so the reply is appended to the empty
		// list.
		this.InitOpt();
		this.InitPages();
		this.getTcapApplications(0);
		// Registered here and unregistered in onDestroy, so the pair covers the activity's whole
		// life.
		registerBoradcastReceiver();
	}

	private void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(ZDSXS);
		registerReceiver(shuaxinReceiver, myIntentFilter);
	}
	protected void setCurrentbtnbg(int currentRoll) {
		// All three tabs are reset to the base color first, so only the selected one stays
		// highlighted; a roll outside 0 to 2 leaves none highlighted.
		weilingrenwu.setBackgroundColor(Color.parseColor("#3f609c"));
		wodetousu.setBackgroundColor(Color.parseColor("#3f609c"));
		yibantousu.setBackgroundColor(Color.parseColor("#3f609c"));
		switch(currentRoll)
		{
			case 0:
				weilingrenwu.setBackgroundColor(this.getResources().getColor(com.renvora.yxplatform.R.color.base_end_color_pressed));
				break;
			case 1:
				wodetousu.setBackgroundColor(this.getResources().getColor(com.renvora.yxplatform.R.color.base_end_color_pressed));
				break;
			case 2:
				yibantousu.setBackgroundColor(this.getResources().getColor(com.renvora.yxplatform.R.color.base_end_color_pressed));
				break;
		}
	}
	private void InitPages() {
		title = (TextView)findViewById(R.id.title);
		title.setText("投诉处理");
		title.setTextSize(24);
		weilingrenwu = (TextView)findViewById(R.id.weilingrenwu);
		wodetousu = (TextView)findViewById(R.id.wodetousu);
		yibantousu = (TextView)findViewById(R.id.yibantousu);
		weilingrenwu.setOnClickListener(new View.OnClickListener() {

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
	private void InitOpt() {
		inflater  = getLayoutInflater();
		viewList = new ArrayList<View>();
		tousuListadapter = new ArrayList<TousuListMineAdapter>();
		arrayAppList = new ArrayList<ArrayList<ItemTousus>>();
		// The three pages are built the same way. The listeners read iCurrentRoll when an event
		// fires, not the loop index i, so every callback acts on whichever page is current.
		for(int i = 0 ;i<3;i++)
		{
			View view = inflater.inflate(R.layout.threepageminelistview, null);
			PullToRefreshListView  lv_task = (PullToRefreshListView )view.findViewById(R.id.lv_taskss);
			lv_task.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
				@Override
				public void onRefresh() {
					isRefresh = true;
					strCurrentPage = "1";
					getTcapApplications(iCurrentRoll);
				}
			});
			lv_task.setOnGetNextPage(new OnGetNextPage() {
				@Override
				public boolean OnGetNextPage(int currentPage, int nextPage,int itemsPerPage, int totalCount) {
					isRefresh = false;
					String pg = String.valueOf(nextPage);
					strCurrentPage = pg;
					getTcapApplications(iCurrentRoll);
					return false;
				}
			});
			lv_task.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(
						AdapterView<?> arg0, View view, int position, long arg3){
					// Header and footer rows carry no item and are ignored.
					if (((PullToRefreshListView) arg0).isHeaderOrFooter(view)) { return; }
					ItemTousus item = (ItemTousus) ((Adapter)arg0.getAdapter()).getItem(position);
					Intent intent = null;
					// Page 1 rows with workstep 3, 4, 6, 7 or 8 open XiajiWodeTousuActivity, and
					// 6, 7 and 8 also pass app_workstep. Page 2 rows with "0" open
					// SJTS_yibanDescribe, and page 0 rows with "2" open WeirenlingTousuActivity.
					// These steps match makeCondition's filter for each page; any other
					// combination opens nothing.
					if(item.app_workstep.equals("4") && iCurrentRoll ==1)
					{
						intent = new Intent(ThreePageMine.this,XiajiWodeTousuActivity.class);
						intent.putExtra("renwuid", item.ID);
						intent.putExtra("retremark", item.app_retremark);
						intent.putExtra("app_title", item.app_title);
					}else if(item.app_workstep.equals("3") && iCurrentRoll ==1)
					{
						intent = new Intent(ThreePageMine.this,XiajiWodeTousuActivity.class);
						intent.putExtra("renwuid", item.ID);
						intent.putExtra("retremark", item.app_retremark);
						intent.putExtra("app_title", item.app_title);
					}else if(item.app_workstep.equals("6") && iCurrentRoll ==1)
					{
						intent = new Intent(ThreePageMine.this,XiajiWodeTousuActivity.class);
						intent.putExtra("renwuid", item.ID);
						intent.putExtra("app_workstep", item.app_workstep);
						intent.putExtra("retremark", item.app_retremark);
						intent.putExtra("app_title", item.app_title);
					}else if(item.app_workstep.equals("7") && iCurrentRoll ==1)
					{
						intent = new Intent(ThreePageMine.this,XiajiWodeTousuActivity.class);
						intent.putExtra("renwuid", item.ID);
						intent.putExtra("app_workstep", item.app_workstep);
						intent.putExtra("retremark", item.app_retremark);
						intent.putExtra("app_title", item.app_title);
					}else if(item.app_workstep.equals("8") && iCurrentRoll ==1)
					{
						intent = new Intent(ThreePageMine.this,XiajiWodeTousuActivity.class);
						intent.putExtra("renwuid", item.ID);
						intent.putExtra("app_workstep", item.app_workstep);
						intent.putExtra("retremark", item.app_retremark);
						intent.putExtra("app_title", item.app_title);
					}else if(item.app_workstep.equals("0") && iCurrentRoll ==2 )
					{
						intent = new Intent(ThreePageMine.this,SJTS_yibanDescribe.class);
						intent.putExtra("renwuid", item.ID);
						intent.putExtra("retremark", item.app_retremark);
						intent.putExtra("retremark1", item.app_retremark1);
						intent.putExtra("app_title", item.app_title);
						intent.putExtra("files", item.files);
					}else if(item.app_workstep.equals("2") && iCurrentRoll ==0 )
					{
						intent = new Intent(ThreePageMine.this,WeirenlingTousuActivity.class);
						intent.putExtra("renwuid", item.ID);
						intent.putExtra("app_title", item.app_title);
						intent.putExtra("retremark", item.app_retremark);
					}
					if (intent != null) {
						startActivity(intent);
					}
				}
			});
			ArrayList<ItemTousus> tmpApplications = new ArrayList<ItemTousus>();
			arrayAppList.add(tmpApplications);
			// The adapter also receives its page index i.
			TousuListMineAdapter tmpAdapter = new TousuListMineAdapter(this,tmpApplications,i);
			lv_task.setAdapter(tmpAdapter);
			tousuListadapter.add(tmpAdapter);
			viewList.add(view);
		}

		// Page 0 is current at start, matching the initial iCurrentRoll of 0.
		lv_currentListView = (PullToRefreshListView )viewList.get(0).findViewById(R.id.lv_taskss);
		view_pager = (ViewPager) findViewById(R.id.view_pager);
		view_pager.setOnPageChangeListener(onpgchange);
		pagesAdapter = new CustomViewPagersAdapter(viewList);
		view_pager.setAdapter(pagesAdapter);
	}


	private void getTcapApplications(int iCtype) {
		// The shared values are read again on every call and copied into the static Const fields,
		// so a change made elsewhere takes effect on the next load.
		strFlag = (String)GlobalData.getSharedData(ThreePageMine.this,"pianqu_id");
		Const.department_id  = (String)GlobalData.getSharedData(this,"department_id");
		Const.relate_departmentids  = (String)GlobalData.getSharedData(this,"relate_departmentids");
		Const.pianqu_id  = (String)GlobalData.getSharedData(this,"pianqu_id");
		if(iCtype == 0) {
			GetShangjiTousuTypeling gwa = new GetShangjiTousuTypeling();
			// A pianqu_id of "5" targets relate_departmentids, and "0" targets department_id; for
			// any other value this method does not assign app_worktargetgroup.
			if(Const.pianqu_id.equals("5"))
			{
				gwa.app_worktargetgroup = Const.relate_departmentids;
			}else if(Const.pianqu_id.equals("0")) {
				gwa.app_worktargetgroup = Const.department_id;
			}
			// The filter follows iCurrentRoll while the request type follows iCtype; every caller
			// passes iCurrentRoll, so the two agree.
			gwa.app_workstep = makeCondition(iCurrentRoll);
			gwa.currentPage = strCurrentPage;
			gwa.uid = Const.curUserInfo.UserNo;
			// Wrapped so that a reply for page 0 is ignored if the user has switched pages before
			// it arrives.
			gwa.dataHandler = forPage(iCtype, dataHandlers);
			gwa.RunDataAsync();
		}else if(iCtype == 1) {
			GetShangjiTousuTypess gwa = new GetShangjiTousuTypess();
			if(Const.pianqu_id.equals("5"))
			{
				gwa.app_worktargetgroup = Const.relate_departmentids;
			}else if(Const.pianqu_id.equals("0")) {
				gwa.app_worktargetgroup = Const.department_id;
			}
			// Only the page 1 request sets is_renling to "1".
			gwa.is_renling = "1";
			gwa.uid = Const.curUserInfo.UserNo;
			gwa.app_workstep = makeCondition(iCurrentRoll);
			gwa.currentPage = strCurrentPage;
			gwa.dataHandler = forPage(iCtype, dataHandlers);
			gwa.RunDataAsync();
		}else if(iCtype == 2) {
			GetShangjiTousuTypes gwa = new GetShangjiTousuTypes();
			if(Const.pianqu_id.equals("5"))
			{
				gwa.app_worktargetgroup = Const.relate_departmentids;
			}else if(Const.pianqu_id.equals("0")) {
				gwa.app_worktargetgroup = Const.department_id;
				// Only page 2 with pianqu_id "0" also narrows the request to the old user record's
				// id.
				gwa.app_worktarget = Const.curUserold.id;
			}
			gwa.uid = Const.curUserInfo.UserNo;
			gwa.app_workstep = makeCondition(iCurrentRoll);
			gwa.currentPage = strCurrentPage;
			gwa.dataHandler = forPage(iCtype, dataHandlerss);
			gwa.RunDataAsync();
		}

	}
	/**
	 * Captures the page the request was made for and compares it with iCurrentRoll when the reply
	 * arrives. For example, if a request is made for page 1 and the user swipes to page 2 first, 1
	 * does not equal 2 and the message is dropped, so page 1's rows never fill page 2's list. The
	 * target's handleMessage is called directly, not posted again.
	 */
	private Handler forPage(final int roll, final Handler target) {
		return new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (roll == iCurrentRoll) {
					target.handleMessage(msg);
				}
			}
		};
	}
	/**
	 * Maps a page to the workstep list sent to the server: 0 gives "2", 1 gives "3,4,6,7,8", 2
	 * gives "0", and any other value gives an empty string.
	 */
	private String makeCondition(int currentRoll) {
		String strRet = "";
		switch (currentRoll) {
			case 0:
				strRet = "2";
				break;
			case 1:
				strRet = "3,4,6,7,8";
				break;
			case 2:
				strRet = "0";
				break;
		}
		return strRet;
	}
	@Override
	protected void onDestroy() {
		unregisterReceiver(shuaxinReceiver);
		super.onDestroy();
	}
}
