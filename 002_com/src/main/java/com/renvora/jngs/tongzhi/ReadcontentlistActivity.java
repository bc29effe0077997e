/*
 * Lists reply items in a pull-to-refresh list, loading them page by page through
 * getReadContentSingleData and merging each page into datalist in getlistHandler. Pulling down, or
 * returning from the reply screen, reloads page 1 with isRefresh set, so the list is replaced.
 * Requesting the next page clears isRefresh, so the new rows are appended. Tapping a row first
 * sends a mark-read request for its id, then opens ReadcontentreplyActivity for its noticeid.
 */
package com.renvora.jngs.tongzhi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.plat.view.PullToRefreshListView.OnRefreshListener;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ReadcontentlistActivity extends AbstractCwdtActivity {
	private ArrayList<HashMap<String, Object>> waitlist1 = null;
	private PullToRefreshListView mylist1 = null;
	private SimpleAdapter myAdapter;
	private readcontentListAdapter flaAdapter;
	private Handler myHandle;
	private ArrayList<singledata> datalist;
	/**
	 * Page number sent with each list request, kept as text and reset to "1" on every refresh.
	 */
	private String strCurrentPage = "1";
	private getReadContentSingleData readContentData;
	private turnReadData turnRead;
	/**
	 * Set when a load starts and read when its result arrives: true replaces datalist, false
	 * appends to it.
	 */
	private boolean isRefresh;
	/**
	 * Id of the last tapped row; it must be assigned before turnreaded() runs because that request
	 * copies it.
	 */
	private String Id = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.readcontentlist);
		PrepareComponents();
		TextView appTitle = (TextView) this.findViewById(R.id.apptitle);
		appTitle.setText("回复列表");
		PrepareComponents();
		btn_TopRightButton.setVisibility(View.GONE);
		btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.xiangqing));
		btn_TopRightButton.setText("详情");
		btn_TopRightButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		waitlist1 = new ArrayList<HashMap<String, Object>>();
		mylist1 = (PullToRefreshListView) this.findViewById(R.id.zhurenlist);
		datalist = new ArrayList<singledata>();
		// The adapter is given datalist itself, so the handler changes the list in place and then
		// only needs notifyDataSetChanged.
		flaAdapter = new readcontentListAdapter(this, datalist);
		prepareListView();

		// First load: isRefresh is still false and the page is "1", so page 1 is appended to the
		// empty list.
		getcarList();
		mylist1.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// List positions are offset by one, so position 1 maps to datalist index 0.
				int w = arg2 - 1;
				// A position outside the loaded rows (header or footer) has no data item and is
				// ignored; so is any tap while the list is empty.
				if (w >= 0 && w < datalist.size()) {
					singledata abc = datalist.get(w);
					Id = abc.id;
					// The mark-read request runs asynchronously and is not awaited; the reply
					// screen opens at once.
					turnreaded();
					Intent subIntent = new Intent(ReadcontentlistActivity.this,
							ReadcontentreplyActivity.class);
					subIntent.putExtra("noticeid", abc.noticeid);
					// Request code 101 makes onActivityResult reload the list when the reply
					// screen returns.
					startActivityForResult(subIntent, 101);
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 101:
			// Any result code, including a cancelled return, reloads page 1 and replaces the list.
			isRefresh = true;
			strCurrentPage = "1";
			getcarList();
			break;

		default:
			break;
		}
	}

	private void prepareListView() {
		mylist1.setAdapter(flaAdapter);
		mylist1.setOnGetNextPage(new OnGetNextPage() {
			@Override
			public boolean OnGetNextPage(int currentPage, int nextPage,
					int itemsPerPage, int totalCount) {
				isRefresh = false;
				// Uses the page number supplied by the list view; for example, nextPage 3 requests
				// page "3".
				strCurrentPage = String.valueOf(nextPage);
				getcarList();
				return false;
			}
		});

		mylist1.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Do work to refresh the list here.
				isRefresh = true;
				strCurrentPage = "1";
				getcarList();
			}
		});
	}

	/**
	 * 处理列表数据请求的返回结果。
	 */
	@SuppressLint("HandlerLeak")
	private Handler getlistHandler = new Handler() {
		// On success (arg1 0) a refresh clears datalist before msg.obj is appended; on failure a
		// toast is shown and datalist is left as it was. Example: with 20 rows loaded, a next page
		// of 10 gives 30 rows, and a refresh that returns 10 gives 10 rows.
		@Override
		public void handleMessage(android.os.Message msg) {
			ArrayList<singledata> tmpdataArrayList = new ArrayList<singledata>();
			if (msg.arg1 == 0) {
				if (isRefresh) {
					datalist.clear();
				}
				tmpdataArrayList = (ArrayList<singledata>) msg.obj;
				datalist.addAll(tmpdataArrayList);
			} else {
				Tools.ShowToast(ReadcontentlistActivity.this,
						"数据获取不成功，请确认网络是否已经连接");
			}
			// The new page's row count is reported to the list view; after a failure this is 0,
			// because tmpdataArrayList stays empty.
			mylist1.dataComplate(tmpdataArrayList.size(), 0);
			flaAdapter.notifyDataSetChanged();
		}
	};

	private void getcarList() {
		// A new request object each call; item taps read from the accumulated datalist.
		readContentData = new getReadContentSingleData();
		readContentData.currentPage = strCurrentPage;
		readContentData.dataHandler = getlistHandler;
		readContentData.RunDataAsync();
	}

	private void turnreaded() {
		turnRead = new turnReadData();
		// The current list page is sent along with the row id.
		turnRead.currentPage = strCurrentPage;
		turnRead.Id = Id;
		turnRead.dataHandler = turnreadlistHandler;
		turnRead.RunDataAsync();
	}

	/**
	 * 标记已读请求的回调，结果不做处理。
	 */
	@SuppressLint("HandlerLeak")
	private Handler turnreadlistHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			ArrayList<singledata> tmpdataArrayList = new ArrayList<singledata>();
		}
	};
}
