/*
 * Screen listing the chat history with one user, whose name comes from the toChatUsername intent
 * extra. Each load builds a new gethistoryItems request for strCurrentPage and gives it
 * dataReceiveHandler; pull-to-refresh reloads page 1 and replaces the list, while next-page
 * requests append. The adapter shares localdatas, so the handler only changes that list and
 * notifies.
 */
package com.renvora.jngs.qunliaojilu;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class history_activity extends AbstractCwdtActivity {
	public static boolean isFileUploadf=true;
	private PullToRefreshListView myListView;
	private historyAdatpter historyAdatpter;
	private ArrayList<singlehistoryItem> localdatas;
	private boolean isRefresh = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zixunlist_activity);
		PrepareComponents();
		btn_TopRightButton.setVisibility(View.GONE);
		this.SetAppTitle("聊天记录");
		// A missing extra leaves toChatUsername null, which is then sent as the to_user value.
		try {
			toChatUsername  = this.getIntent().getStringExtra("toChatUsername");
		} catch (Exception e) {
		
		}
		// The request goes out before InitListView runs; replies arrive through
		// dataReceiveHandler, which uses the localdatas and myListView that InitListView sets up.
		getlistData();
		InitListView();
		
		}
	private String toChatUsername; 
	private void InitListView() {
		localdatas = new ArrayList<singlehistoryItem>();
		historyAdatpter = new historyAdatpter(this,localdatas);
		myListView = (PullToRefreshListView) findViewById(R.id.qiye_notifylist);
		myListView.setOnGetNextPage(new OnGetNextPage() {

			@Override
			public boolean OnGetNextPage(int currentPage, int nextPage,
					int itemsPerPage, int totalCount) {
				// Cleared so the reply for this page is appended rather than replacing the list.
				isRefresh = false;
				strCurrentPage = String.valueOf(nextPage);
				getlistData();
				return false;
			}
		});
		myListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				isRefresh = true;
				strCurrentPage = "1";
				getlistData();
			}
		});
		myListView.setAdapter(historyAdatpter);
		myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parents,
							View targetView, int position, long rowid) {
						// Shifts the position down by one, so position 1 maps to localdatas index
						// 0.
						int listIndex = position - 1;
					}
				});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	/*
	 * 获取列表数据
	 */
	protected void getlistData() {
		gethistoryItems historyRequest = new gethistoryItems();
		historyRequest.toChatUsername = toChatUsername;
		historyRequest.currentPage = strCurrentPage;
		historyRequest.dataHandler = dataReceiveHandler;
		historyRequest.RunDataAsync();
	}

	// 处理服务器返回的异步任务
	@SuppressLint("HandlerLeak")
	private Handler dataReceiveHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				try {
					// A null obj passes the cast but fails at addAll, after any refresh clear, and
					// ends in the toast below.
					ArrayList<singlehistoryItem> tmpArrayList = (ArrayList<singlehistoryItem>) msg.obj;
					if (isRefresh) {

						localdatas.clear();
					}
					localdatas.addAll(tmpArrayList);
					myListView.dataComplate(tmpArrayList.size(), 0);
					historyAdatpter.notifyDataSetChanged();
				} catch (Exception e) {
					Toast.makeText(history_activity.this, "数据获取出错！", Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	};

}
