/*
 * Shows a topic's title, time and paged replies and lets the user post a reply. gethuifuData
 * starts a getZTTLxiangqingData request for qid and strCurrentPage, and ZTTLxiangqingHandler fills
 * the header views and merges the replies into huifulist, the list the adapter displays.
 * Submitting runs setHuidaneirongData, whose result reaches WentixiangqingHandler, which reloads
 * from page 1 on success. Refresh and end-of-list paging set isRefresh and strCurrentPage before
 * each fetch.
 */
package com.renvora.azdg.zhuantitaolun;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class zttl_huifu_activity extends AbstractCwdtActivity {

	private TextView wentibiaoti_text,// 问题的标题
			wentineirong_text,// 问题内容
			fabushijiana,// 发布时间
			tijiao_text;// 提交
	private EditText huidaneirong_edit;// 回复内容
	private PullToRefreshListView huifu_list;// 回复列表

	private String id = "";
	private String q_title = "",// 主题标题
			q_content = "", q_posttime = "";// 提问时间
	private String qid = "";

	private single_jieda_Item wentidata = new single_jieda_Item();
	private ArrayList<single_huifu_Item> huifulist = new ArrayList<single_huifu_Item>();
	private ArrayList<single_jieda_Item> jiedalist = new ArrayList<single_jieda_Item>();
	private zttl_list_Adapter zttl_list_Adapter;
	private boolean isRefresh;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wthfdg_new);
		PrepareComponents();
		SetAppTitle("评论详情");
		prepareListView();
		String id = getIntent().getStringExtra("qid");
		// With an empty extra no fetch starts and qid stays empty, which is also the id a later
		// reply would be posted against.
		if (!id.equals("")) {
			qid = id;
			gethuifuData();

		}
		tijiao_text = (TextView) findViewById(R.id.tijiao_text);
		wentibiaoti_text = (TextView) findViewById(R.id.wentibiaoti_text);
		fabushijiana = (TextView) findViewById(R.id.fabushijiana);
		huidaneirong_edit = (EditText) findViewById(R.id.huidaneirong_edit);

		// 点击提交问题内容
		tijiao_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Blank input shows a toast and sends nothing, so no progress dialog is left open.
				if (TextUtils.isEmpty(huidaneirong_edit.getText().toString())) {
					Tools.ShowToast("请填写回复内容！");

				} else {
					// The dialog is closed in WentixiangqingHandler whether the post succeeds or
					// fails.
					showProgressDialog("", "回复中,请稍后...");
					sethuifuData();

				}
			}
		});
	}

	// 这里是刷新列表的关键设置代码
	private void prepareListView() {
		huifu_list = (PullToRefreshListView) findViewById(R.id.huifu_list);
		// Replaces the list made at field initialisation; the adapter below keeps this one, so the
		// handlers add to and clear it in place.
		huifulist = new ArrayList<single_huifu_Item>();
		// 配置自动翻页
		huifu_list.setOnGetNextPage(new OnGetNextPage() {

			@Override
			public boolean OnGetNextPage(int currentPage, int nextPage,
					int itemsPerPage, int totalCount) {
				// 获取下一页数据
				isRefresh = false;
				strCurrentPage = String.valueOf(nextPage);
				gethuifuData();
				return false;
			}
		});
		// 配置下拉刷新
		huifu_list.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				isRefresh = true;
				strCurrentPage = "1";
				gethuifuData();

			}
		});

		zttl_list_Adapter = new zttl_list_Adapter(this, huifulist);
		huifu_list.setAdapter(zttl_list_Adapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// 接收回复返回信息的handler
	private Handler WentixiangqingHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// After a successful post the topic is reloaded from page 1 so the new reply appears,
			// and the input box is cleared.
			closeProgressDialog();
			if (msg.arg1 == 0) {
				Tools.ShowToast("回复成功！");
				isRefresh = true;
				strCurrentPage = "1";
				gethuifuData();
				huidaneirong_edit.setText("");
			} else {
				Tools.ShowToast("回复失败，请返回重试");
			}
		}
	};

	// 将回复内容提交到服务器
	private void sethuifuData() {
		// A new request object per submission, reporting back to WentixiangqingHandler.
		setHuidaneirongData sethuida = new setHuidaneirongData();
		sethuida.dataHandler = WentixiangqingHandler;
		// qid comes from the intent, so it is known before the detail response has arrived.
		sethuida.r_questionid = qid;
		sethuida.r_content = huidaneirong_edit.getText().toString();
		sethuida.RunDataAsync();
	}

	// 接收返回数据信息的handle,并对数据进行刷新
	private Handler ZTTLxiangqingHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ArrayList<single_huifu_Item> huifulist_to = new ArrayList<single_huifu_Item>();
			if (msg.arg1 == 0) {
				// A refresh replaces the reply list; a next page is appended to it.
				if (isRefresh)
					huifulist.clear();

				Bundle bundle = new Bundle();
				bundle = (Bundle) msg.obj;

				wentidata = (single_jieda_Item) bundle.getSerializable("question");
				huifulist_to = (ArrayList<single_huifu_Item>) bundle.getSerializable("replies");
				// replycount becomes the number of replies in this response only; for example, a
				// page returning 20 replies sets it to "20" even when earlier pages were already
				// loaded.
				wentidata.replycount = String.valueOf(huifulist_to.size());
				huifulist.addAll(huifulist_to);
				wentibiaoti_text.setText(wentidata.q_title);
				fabushijiana.setText(wentidata.q_posttime);
			} else {
				Tools.ShowToast("获取数据出错，请返回重试");
			}
			// Passes this page's reply count, which stays 0 on failure because huifulist_to is
			// still the empty list.
			huifu_list.dataComplate(huifulist_to.size(), 0);
			zttl_list_Adapter.notifyDataSetChanged();
		}
	};

	// 获取问题及回复数据
	private void gethuifuData() {
		// A fresh request object per call, so its reply list never carries rows from an earlier
		// page.
		getZTTLxiangqingData getxiangqing = new getZTTLxiangqingData();
		getxiangqing.currentPage = strCurrentPage;
		getxiangqing.dataHandler = ZTTLxiangqingHandler;
		getxiangqing.qid = qid;
		getxiangqing.RunDataAsync();
	}
}
