/*
 * Shows the notices in a pull-to-refresh list filled from the server by sgyGetLocalNotifys.
 * onResume, pull-down refresh and next-page requests each set isRefresh and the inherited
 * strCurrentPage, then call getLocalNotifys. getLocalNotifyhandler later receives the rows in
 * msg.obj, clears the shared list only when isRefresh is set, appends the rows and notifies the
 * adapter. Tapping a row broadcasts BROADCAST_LOCALNOTIFY_READED and opens
 * TongzhiReadContentActivity for that notice. A separate sgyget_noReplyCount request, started once
 * in onCreate, switches the reply icon between its new-reply and plain states.
 */
package com.renvora.jngs.tongzhi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.plat.data.Const;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.io.Serializable;
import java.util.ArrayList;

public class LocalNotifyListActivity extends AbstractCwdtActivity {
	public static final String BROADCAST_GET_LOCAL_NOTIFY = "BROADCAST_GET_LOCAL_NOTIFY";
	public static final String EXTDTA_SERIALIZABLE = "EXTDTA_SERIALIZABLE";
	public static String BROADCAST_LOCALNOTIFY_READED = "BROADCAST_LOCALNOTIFY_READED";
	/**
	 * The msg.what value that serviceHandler acts on.
	 */
	public static final int WHAT_GET_LOCAL_NOTIFY = 15;
	private LocalNotifyDao dataDao;
	private ArrayList<singleLocalNotifyInfo> localNotifyInfos;
	private PullToRefreshListView lv_localnotify;
	private ArrayList<singleLocalNotifyInfo> arrLocalNotifyInfos;
	private LocalNotifyListViewAdapter lnViewAdapter;
	private TextView lbl_noread,lbl_readed;
	private sgyGetLocalNotifys GLN;
	public sgyget_noReplyCount snrc;
	private ImageView tixing_img;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_local_notify_list);

		PrepareComponents();
		SetAppTitle("通知通告");
		PrepareComponents();
		btn_TopRightButton.setVisibility(View.GONE);
		dataDao = new  LocalNotifyDao();
		RegisterRev();
		// initListView creates arrLocalNotifyInfos and lnViewAdapter, which getLocalNotifyhandler
		// uses. The activity lifecycle runs onCreate before the first onResume fetch.
		initListView();
		getnoreply();
		tixing_img = (ImageView)findViewById(R.id.tixing_img);
		tixing_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(LocalNotifyListActivity.this, ReadcontentlistActivity.class);
				// Opens ReadcontentlistActivity with request code 91.
				startActivityForResult(intent,91);
			}
		});
	}
	
	/**
	 * Reloads every row from the local table through the DAO and replaces the shown rows with
	 * them.
	 */
	private void refreshLocalNotify()
	{
		localNotifyInfos = dataDao.getLocalNotifys();
		arrLocalNotifyInfos.clear();
		arrLocalNotifyInfos.addAll(localNotifyInfos);
		lv_localnotify.dataComplate(localNotifyInfos.size(),0);
		lnViewAdapter.notifyDataSetChanged();
	}

	private void initListView()
	{	
		lv_localnotify = (PullToRefreshListView)findViewById(R.id.lv_localnotify);
		arrLocalNotifyInfos = new ArrayList<singleLocalNotifyInfo>();
		lv_localnotify.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// Header and footer rows of the pull-to-refresh view are skipped, so the cast
				// below only sees data rows.
				if (!lv_localnotify.isHeaderOrFooter(arg1))
				{
					singleLocalNotifyInfo slniInfo = (singleLocalNotifyInfo)arg0.getItemAtPosition(arg2);
					Tools.SendBroadCast(LocalNotifyListActivity.this, BROADCAST_LOCALNOTIFY_READED);
		            // The base URL comes from com.renvora.jngs.data.Const, while the user id comes
		            // from the imported com.renvora.plat.data.Const.
		            String url = com.renvora.jngs.data.Const.BASE_URL + "/interface/readlocalnotify.aspx?id=" + slniInfo.id + "&uid=" + Const.curUserInfo.UserId;
					Intent subIntent = new Intent(LocalNotifyListActivity.this, TongzhiReadContentActivity.class);
					subIntent.putExtra("url", url);
					subIntent.putExtra("nid", slniInfo.id);
					subIntent.putExtra("title", slniInfo.navtitle);
					subIntent.putExtra("time", slniInfo.postdate);
					subIntent.putExtra("name", slniInfo.name);
					subIntent.putExtra("from", "to");
					subIntent.putExtra("postuserid",slniInfo.postuserid);
					startActivity(subIntent);
				}
				
			}
		});
		lv_localnotify.setOnGetNextPage(new OnGetNextPage() {

			@Override
			public boolean OnGetNextPage(int currentPage, int nextPage,
					int itemsPerPage, int totalCount) {
				// With isRefresh false, the handler appends the next page instead of replacing the
				// list.
				isRefresh = false;
				strCurrentPage = String.valueOf(nextPage);
				getLocalNotifys();
				return false;
			}
		});
		lv_localnotify.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				isRefresh = true;
				strCurrentPage = "1" ;
				getLocalNotifys();
			}
		});
		lnViewAdapter = new LocalNotifyListViewAdapter(this,arrLocalNotifyInfos);
		lv_localnotify.setAdapter(lnViewAdapter);
	}
	
	/**
	 * For WHAT_GET_LOCAL_NOTIFY it rebroadcasts the result. On success (arg1 == 0) the bundle
	 * carries msg.obj under EXTDTA_SERIALIZABLE; on failure an empty bundle is still sent.
	 */
	Handler serviceHandler = new Handler(){
		@Override
		public void handleMessage(Message msg)
		{
			Bundle extBundle = new Bundle();
			switch (msg.what) {
				case WHAT_GET_LOCAL_NOTIFY:
					if (msg.arg1 == 0)
					{
						extBundle.putSerializable(EXTDTA_SERIALIZABLE, (Serializable)msg.obj);
						Log.d(LogTag, "获取局内通知数据项成功");
					}
					else
					{
						Log.d(LogTag, "获取局内通知数据项失败");
					}
					Tools.SendBroadCast(LocalNotifyListActivity.this, BROADCAST_GET_LOCAL_NOTIFY, extBundle);
					break;
			}
		}
		
	};
	
	/**
	 * This flag is shared between the three fetch triggers and getLocalNotifyhandler. Its value
	 * when a reply arrives decides between clear-and-add and append.
	 */
	public boolean isRefresh = true;
	
	@Override
	protected void onResume() {
		// The fetch runs on every resume and restarts at page 1, replacing the shown rows.
		isRefresh = true;
		strCurrentPage = "1";
		getLocalNotifys();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		UnRegisterRev();
		super.onDestroy();
	}

	private void UnRegisterRev()
	{

	}
	
	private void RegisterRev()
	{
		
	}

	/* 网络请求 -> 获取数据 */
	protected void getLocalNotifys() {
		
		sgyGetLocalNotifys gjgd = new sgyGetLocalNotifys();
		gjgd.currentPage=strCurrentPage;
		gjgd.dataHandler=getLocalNotifyhandler;
		gjgd.RunDataAsync();
	}
	private void getnoreply() {

		snrc = new sgyget_noReplyCount();
		// The request takes the page number current at creation time, which is whatever value
		// AbstractCwdtActivity initialises strCurrentPage to.
		snrc.currentPage=strCurrentPage;
		snrc.dataHandler=noreplyHandler;
		snrc.RunDataAsync();
	}
	/* 网络请求 -> 返回的数据处理 */
	private Handler noreplyHandler = new Handler(){
		public void handleMessage(Message msg) {
			if (msg.arg1 == 0) {
				// nRet of 1 shows the red icon and the "新回复" label; any other value shows the
				// plain icon and "回复". Nothing changes when arg1 is not 0.
				if(snrc.nRet==1){
					tixing_img.setImageResource(R.drawable.tixing_hong);
					((TextView) findViewById(R.id.tixing_word)).setText("新回复");
				}else{
					tixing_img.setImageResource(com.renvora.yxplatform.R.drawable.tixing);
					((TextView) findViewById(R.id.tixing_word)).setText("回复");
				}

			}
		}
	};
		/**
		 * Example: a refresh that returns 10 rows clears the list, adds them and calls
		 * dataComplate(10, 0). A following page of 3 rows leaves 13 shown and calls
		 * dataComplate(3, 0). The count passed is only this batch's size.
		 */
		private Handler getLocalNotifyhandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.arg1 == 0)
				{
					ArrayList<singleLocalNotifyInfo> tmparrInfos = new ArrayList<singleLocalNotifyInfo>();

					tmparrInfos = (ArrayList<singleLocalNotifyInfo>) msg.obj;
					if (isRefresh)
					{
						arrLocalNotifyInfos.clear();
					}
					
					// A null payload is treated as an empty page, so the list view is still told
					// the load completed.
					if (tmparrInfos == null)
					{
						tmparrInfos = new ArrayList<singleLocalNotifyInfo>();
					}
					arrLocalNotifyInfos.addAll(tmparrInfos);
					lv_localnotify.dataComplate(tmparrInfos.size(), 0);
					lnViewAdapter.notifyDataSetChanged();
				}
				else
				{
					Tools.ShowToast(LocalNotifyListActivity.this, "获取局内通知信息失败");
				}
			}
		};
		
	
}
