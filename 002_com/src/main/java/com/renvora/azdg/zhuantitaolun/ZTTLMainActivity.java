/*
 * Shows the paged list of discussion topics. getFarmNewsList starts a get_zttl_list request for
 * strCurrentPage behind a blocking progress dialog, and getlistHandler receives the result and
 * merges it into datalist, the same list the adapter displays. Pull-to-refresh sets isRefresh and
 * page 1 so the list is replaced, while reaching the end clears isRefresh and asks for the next
 * page so rows are appended. Tapping a row opens ZTTLNextActivity with the row's id as qid.
 */
package com.renvora.azdg.zhuantitaolun;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class ZTTLMainActivity extends AbstractCwdtActivity
{
	// 主界面，用来显示引用的专题讨论的main界面
	private ProgressDialog progressdialog;
	private boolean isRefresh;
	private String q_postuser;
	private  ZTHDListAdapter flaAdapter;
	private PullToRefreshListView listView;
	private String strCurrentPage="1";

	private ArrayList<single_jieda_Item> datalist ;

	private Handler getlistHandler=new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// The dialog opened in getFarmNewsList is closed on both success and failure.
			progressdialog.dismiss();
			ArrayList<single_jieda_Item> tmpdata =new ArrayList<single_jieda_Item>();
			if(msg.arg1 == 0)
			{
				if (isRefresh)
					datalist.clear();
				tmpdata = (ArrayList<single_jieda_Item>)msg.obj;
				datalist.addAll(tmpdata);
			}
			else {
				Tools.ShowToast(ZTTLMainActivity.this,"数据获取不成功，请确认网络是否已经连接");
			}
			// Reports the size of this page only, not the total: 0 on failure because tmpdata is
			// still the empty list created above.
			listView.dataComplate(tmpdata.size(), 0);
			flaAdapter.notifyDataSetChanged();
		}
	};

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dangjian_huodong_list);
		PrepareComponents();
		btn_TopRightButton.setVisibility(View.GONE);
		SetAppTitle("专题讨论");
		prepareListView();
		getFarmNewsList();
	}


	private void prepareListView()
	{
		listView = (PullToRefreshListView)findViewById(R.id.lv_zixun);
		// Created before the adapter, which keeps this reference; the handler therefore changes
		// datalist in place and never reassigns it.
		datalist=new ArrayList<single_jieda_Item>();

		// 配置自动翻页
		listView.setOnGetNextPage(new OnGetNextPage()
		{

			@Override
			public boolean OnGetNextPage(int currentPage, int nextPage,
										 int itemsPerPage, int totalCount)
			{
				// 获取下一页数据
				isRefresh = false;
				strCurrentPage = String.valueOf(nextPage);
				getFarmNewsList();
				return false;
			}
		});
		// 配置下拉刷新
		listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener()
		{

			@Override
			public void onRefresh()
			{
				isRefresh = true;
				strCurrentPage = "1";
				getFarmNewsList();

			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
									long arg3)
			{
				// Header and footer views are ignored; item rows carry their single_jieda_Item as
				// tag, set in ZTHDListAdapter.getView.
				if (listView.isHeaderOrFooter(arg1))
					return;
				Intent intent=new Intent(ZTTLMainActivity.this,ZTTLNextActivity.class);

				single_jieda_Item singleItem = (single_jieda_Item) arg1.getTag();
				intent.putExtra("qid",singleItem.id);
				startActivity(intent);
			}
		});

		flaAdapter=new ZTHDListAdapter(ZTTLMainActivity.this, datalist);
		listView.setAdapter(flaAdapter);
	}


	private void  getFarmNewsList()
	{
		progressdialog = ProgressDialog.show(this, "稍等片刻",	"正在加载数据.......", true);
		get_zttl_list fgnl = new get_zttl_list();
		fgnl.currentPage = strCurrentPage;
		fgnl.dataHandler = getlistHandler;
		fgnl.RunDataAsync();
	}
}
