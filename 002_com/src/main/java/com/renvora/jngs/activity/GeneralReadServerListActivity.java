/*
 * Shows a paged server list whose request command, parameters and reply field names all arrive as
 * intent extras ("commandstr", "senddata", "revdatakeys"), and opens an item's contenturl when it
 * is tapped. Every load goes through getFarmNewsList, which sends strCurrentPage asynchronously,
 * and the reply comes back to getlistHandler. Pull-to-refresh and end-of-list paging share the
 * isRefresh and strCurrentPage fields. Each listener sets those two fields before it starts a
 * request, so the handler knows whether to replace the rows or append to them.
 */
package com.renvora.jngs.activity;

import com.renvora.jngs.data.Const;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.renvora.jngs.adapter.general_single_adapter;
import com.renvora.jngs.dataopt.GetGeneralListData;
import com.renvora.jngs.dataopt.singleFaGui;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

public class GeneralReadServerListActivity extends AbstractCwdtActivity {

	private PullToRefreshListView listView;
	private ArrayList<singleFaGui> datalist;
	private ImageView sousuo;

	private general_single_adapter flaAdapter;
	/**
	 * True only for a pull-to-refresh request; getlistHandler then clears datalist before adding
	 * the reply, while paging leaves it false so rows are appended.
	 */
	private boolean isRefresh;
	/**
	 * Page number sent with the next request, kept as a string because it is assigned straight to
	 * the request object; it starts at "1" and refresh resets it to "1".
	 */
	private String strCurrentPage = "1";

	public String strCommandUrl = "";
	private HashMap<String, String> sendArrList;
	private ArrayList<String> RevFieldNameArrList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_generalsifa_list);

		PrepareComponents();
		sousuo = (ImageView) findViewById(R.id.sousuo);// 搜索
		SetAppTitle(baseBundle.getString(APP_TITLE));

		Intent mySubIntent = getIntent();
		// These three extras are read once and reused unchanged for every page request this screen
		// makes.
		strCommandUrl = (String) mySubIntent.getExtras().get("commandstr");
		sendArrList = (HashMap<String, String>) mySubIntent.getExtras().get("senddata");
		RevFieldNameArrList = (ArrayList<String>) mySubIntent.getExtras().get("revdatakeys");

		listView = (PullToRefreshListView) findViewById(R.id.lv_sifagenallist_read);

		datalist = new ArrayList<singleFaGui>();
		flaAdapter = new general_single_adapter(GeneralReadServerListActivity.this, datalist);

		prepareListView();
		getFarmNewsList();
	}

	private void prepareListView() {
		listView.setAdapter(flaAdapter);
		listView.setOnGetNextPage(new OnGetNextPage() {

			@Override
			public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
				isRefresh = false;
				// For example, nextPage 3 becomes "3", and the rows returned are appended after
				// the existing ones.
				strCurrentPage = String.valueOf(nextPage);
				getFarmNewsList();
				return false;
			}
		});
		listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				isRefresh = true;
				strCurrentPage = "1";
				getFarmNewsList();
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				if (listView.isHeaderOrFooter(arg1) == false) {
					// The list position counts one header row, so position 1 maps to datalist
					// index 0; header and footer taps are filtered out above.
					singleFaGui item = datalist.get(arg2 - 1);
					String url = item.contenturl;
					Tools.openUrl(GeneralReadServerListActivity.this, url);
				}

			}
		});
		
		sousuo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(GeneralReadServerListActivity.this,ShuiFaSearchActivity.class);
				startActivity(myIntent);
				// The current list is finished after launching ShuiFaSearchActivity, so back from
				// there does not return to it.
				finish();
			}
		});
	}

	@SuppressWarnings("unchecked")
	private Handler getlistHandler = new Handler() {

		public void handleMessage(Message msg) {
			ArrayList<singleFaGui> tmpdata = new ArrayList<singleFaGui>();
			// arg1 of 0 means success. On failure tmpdata stays empty and datalist is untouched,
			// so a failed refresh keeps the old rows on screen.
			if (msg.arg1 == 0) {
				if (isRefresh) {
					datalist.clear();
				}
				tmpdata = (ArrayList<singleFaGui>) msg.obj;
				datalist.addAll(tmpdata);
			} else {
				Tools.ShowToast(GeneralReadServerListActivity.this, "数据获取不成功，请确认网络是否已经连接");
			}
			// Receives the size of this batch, which is 0 after a failed request.
			listView.dataComplate(tmpdata.size(), 0);
			flaAdapter.notifyDataSetChanged();

		}
	};

	private void getFarmNewsList() {

		// optString is static and shared by all GetGeneralListData requests, so it is set from
		// this screen's command right before every request.
		GetGeneralListData.optString = strCommandUrl;

		GetGeneralListData shuifaitem = new GetGeneralListData();
		shuifaitem.interfaceUrl = Const.JSON_INTERFACE_URL;
		shuifaitem.currentPage = strCurrentPage;
		shuifaitem.dataHandler = getlistHandler;
		shuifaitem.RevFieldNameArrList = RevFieldNameArrList;
		shuifaitem.sendArrList = sendArrList;
		shuifaitem.RunDataAsync();
	}
}
