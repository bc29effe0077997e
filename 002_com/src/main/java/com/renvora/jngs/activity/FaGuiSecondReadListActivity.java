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
import com.renvora.jngs.zhengcefagui.zcfg_sousuo_activity;
import com.renvora.jings.richangjianguan.Tools;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 法规列表：按分类（zcfg_type）分页列出法规，或按传入的命令（commandstr、senddata）查询；
 * 搜索按钮按标题关键字重新查询
 */
public class FaGuiSecondReadListActivity extends AbstractCwdtActivity {

	private static final int REQUEST_SEARCH = 1;

	private PullToRefreshListView listView;
	private ArrayList<singleFaGui> datalist;
	private general_single_adapter flaAdapter;
	private boolean isRefresh;

	private String strCommand = "";
	private HashMap<String, String> sendArrList;
	private ArrayList<String> RevFieldNameArrList;
	private String zcfg_type = "";
	private String classtype = "zcfg";
	private String title = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_generalsifa_list);
		PrepareComponents();

		if (baseBundle.containsKey("commandstr")) {
			strCommand = baseBundle.getString("commandstr");
			sendArrList = (HashMap<String, String>) baseBundle.get("senddata");
			RevFieldNameArrList = (ArrayList<String>) baseBundle.get("revdatakeys");
			SetAppTitle(baseBundle.getString(APP_TITLE));
		} else {
			zcfg_type = baseBundle.getString("zcfg_type", "");
			classtype = baseBundle.getString("class", "zcfg");
			SetAppTitle(baseBundle.getString("title"));
		}

		listView = (PullToRefreshListView) findViewById(R.id.lv_sifagenallist_read);
		datalist = new ArrayList<singleFaGui>();
		flaAdapter = new general_single_adapter(this, datalist);
		prepareListView();

		ImageView sousuo = (ImageView) findViewById(R.id.sousuo);
		sousuo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(FaGuiSecondReadListActivity.this, zcfg_sousuo_activity.class),
						REQUEST_SEARCH);
			}
		});

		isRefresh = true;
		getFaGuiList();
	}

	private void prepareListView() {
		listView.setAdapter(flaAdapter);
		listView.setOnGetNextPage(new OnGetNextPage() {
			@Override
			public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
				isRefresh = false;
				strCurrentPage = String.valueOf(nextPage);
				getFaGuiList();
				return false;
			}
		});
		listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				isRefresh = true;
				strCurrentPage = "1";
				getFaGuiList();
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				if (listView.isHeaderOrFooter(arg1)) {
					return;
				}
				// 第0项是下拉刷新的表头
				singleFaGui item = datalist.get(arg2 - 1);
				String url = item.contenturl;
				if (url == null || url.equals("")) {
					url = Const.FaGui_READ_URL + "?id=" + item.id;
				}
				Tools.openUrl(FaGuiSecondReadListActivity.this, url);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK && data != null) {
			title = data.getStringExtra("title");
			isRefresh = true;
			strCurrentPage = "1";
			getFaGuiList();
		}
	}

	@SuppressWarnings("unchecked")
	private Handler getlistHandler = new Handler() {
		public void handleMessage(Message msg) {
			ArrayList<singleFaGui> tmpdata = new ArrayList<singleFaGui>();
			if (msg.arg1 == 0) {
				if (isRefresh) {
					datalist.clear();
				}
				tmpdata = (ArrayList<singleFaGui>) msg.obj;
				datalist.addAll(tmpdata);
			} else {
				Tools.ShowToast(FaGuiSecondReadListActivity.this, "数据获取不成功，请确认网络是否已经连接");
			}
			listView.dataComplate(tmpdata.size(), 0);
			flaAdapter.notifyDataSetChanged();
		}
	};

	private void getFaGuiList() {
		// optString 是静态的，要在新建请求之前设好
		GetGeneralListData.optString = strCommand.equals("") ? "get_zcfg_typelist" : strCommand;
		GetGeneralListData item = new GetGeneralListData();
		if (!strCommand.equals("")) {
			item.interfaceUrl = com.renvora.plat.data.Const.JSON_INTERFACE_URL;
		}
		item.currentPage = strCurrentPage;
		item.dataHandler = getlistHandler;
		item.sendArrList = sendArrList;
		item.RevFieldNameArrList = RevFieldNameArrList;
		item.zcfg_type = zcfg_type;
		item.classtype = classtype;
		item.title = title;
		item.RunDataAsync();
	}
}
