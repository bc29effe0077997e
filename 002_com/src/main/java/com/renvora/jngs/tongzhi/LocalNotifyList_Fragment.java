package com.renvora.jngs.tongzhi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.plat.data.Const;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 主界面的通知通告页：与 LocalNotifyListActivity 相同，通过 sgyGetLocalNotifys 分页取通知，
 * 每次回到本页时重新加载，点一条打开通知内容
 */
public class LocalNotifyList_Fragment extends Fragment {
	private PullToRefreshListView lv_localnotify;
	private ArrayList<singleLocalNotifyInfo> arrLocalNotifyInfos = new ArrayList<singleLocalNotifyInfo>();
	private LocalNotifyListViewAdapter_fragment lnViewAdapter;
	private String strCurrentPage = "1";
	private boolean isRefresh = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		lv_localnotify = new PullToRefreshListView(getActivity());
		lnViewAdapter = new LocalNotifyListViewAdapter_fragment(getActivity(), arrLocalNotifyInfos);
		lv_localnotify.setAdapter(lnViewAdapter);
		lv_localnotify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (lv_localnotify.isHeaderOrFooter(view)) {
					return;
				}
				singleLocalNotifyInfo slniInfo = (singleLocalNotifyInfo) parent.getItemAtPosition(position);
				Tools.SendBroadCast(getActivity(), LocalNotifyListActivity.BROADCAST_LOCALNOTIFY_READED);
				String url = com.renvora.jngs.data.Const.LOCAL_NOTIFY_READ_URL + "?id=" + slniInfo.id + "&uid="
						+ Const.curUserInfo.UserId;
				Intent subIntent = new Intent(getActivity(), TongzhiReadContentActivity.class);
				subIntent.putExtra("url", url);
				subIntent.putExtra("nid", slniInfo.id);
				subIntent.putExtra("title", slniInfo.navtitle);
				subIntent.putExtra("time", slniInfo.postdate);
				subIntent.putExtra("name", slniInfo.name);
				subIntent.putExtra("from", "to");
				subIntent.putExtra("postuserid", slniInfo.postuserid);
				startActivity(subIntent);
			}
		});
		lv_localnotify.setOnGetNextPage(new OnGetNextPage() {
			@Override
			public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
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
				strCurrentPage = "1";
				getLocalNotifys();
			}
		});
		return lv_localnotify;
	}

	@Override
	public void onResume() {
		super.onResume();
		isRefresh = true;
		strCurrentPage = "1";
		getLocalNotifys();
	}

	private void getLocalNotifys() {
		sgyGetLocalNotifys gjgd = new sgyGetLocalNotifys();
		gjgd.currentPage = strCurrentPage;
		gjgd.dataHandler = getLocalNotifyhandler;
		gjgd.RunDataAsync();
	}

	@SuppressWarnings("unchecked")
	private Handler getLocalNotifyhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (getActivity() == null) {
				return;
			}
			if (msg.arg1 == 0) {
				ArrayList<singleLocalNotifyInfo> tmparrInfos = (ArrayList<singleLocalNotifyInfo>) msg.obj;
				if (tmparrInfos == null) {
					tmparrInfos = new ArrayList<singleLocalNotifyInfo>();
				}
				if (isRefresh) {
					arrLocalNotifyInfos.clear();
				}
				arrLocalNotifyInfos.addAll(tmparrInfos);
				lv_localnotify.dataComplate(tmparrInfos.size(), 0);
				lnViewAdapter.clearCacheViews();
				lnViewAdapter.notifyDataSetChanged();
			} else {
				lv_localnotify.dataComplate(0, 0);
				Tools.ShowToast(getActivity(), "获取局内通知信息失败");
			}
		}
	};
}
