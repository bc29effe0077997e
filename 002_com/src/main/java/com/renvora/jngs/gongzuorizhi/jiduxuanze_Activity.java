/*
 * Shows a pull-to-refresh, paged list of year and quarter options and returns the tapped one to
 * the calling screen. onCreate builds the list before the first load, because the handler writes
 * into arrPolicy and Policylist. Each load runs getjiduxuanzeData for strCurrentPage with
 * PolicyTypeDataHandler as its handler. The handler then either replaces the list on refresh or
 * appends the next page. Tapping a row puts its singlejiduxuanzedata under "datas" in a RESULT_OK
 * intent and finishes.
 */
package com.renvora.jngs.gongzuorizhi;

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

public class jiduxuanze_Activity extends AbstractCwdtActivity {
	private ArrayList<singlejiduxuanzedata> arrPolicy;
	private PullToRefreshListView Policylist;
	private jiduxuanze_Adapter PolicyAdapter;
	/**
	 * True when the pending load came from pull-to-refresh, so its result replaces arrPolicy
	 * rather than extending it.
	 */
	private boolean isRefresh;
	private String policy_type="";
	public String strCurrentPage= "1";

	private String sta="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jduxuanze_activity);
		PrepareComponents();
		
		SetAppTitle("年季度选择");
		PreparePullListView();
		gethangyeleixingData();
	}
	

	private void PreparePullListView()
	{
		arrPolicy = new ArrayList<singlejiduxuanzedata>();
		
		
		Policylist = (PullToRefreshListView)findViewById(R.id.lv_policylist);
		PolicyAdapter = new jiduxuanze_Adapter(this, arrPolicy);			
		Policylist.setAdapter(PolicyAdapter);
		
		// Next-page requests clear isRefresh and load page nextPage, so its rows are appended.
		Policylist.setOnGetNextPage(new OnGetNextPage() {			
			@Override
			public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
				isRefresh = false;
				strCurrentPage = String.valueOf(nextPage);
				gethangyeleixingData();				
				return false;
			}
		});
		
		Policylist.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {			
			@Override
			public void onRefresh() {
				isRefresh = true;
				strCurrentPage = "1";
				gethangyeleixingData();
			}
		});
		
		Policylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				singlejiduxuanzedata gongsidata=new singlejiduxuanzedata();
				// Row tags are the singlejiduxuanzedata set in jiduxuanze_Adapter.getView; header
				// and footer views are filtered out below.
				gongsidata = (singlejiduxuanzedata) view.getTag();
				try
				{
					if(Policylist.isHeaderOrFooter(view))
				     {
				       //点击HeaderView或者footerView的响应事件
				     }else
				     {
				         //其他Item的响应事件
				    	 Intent intent = new Intent();
						 Bundle bundle = new Bundle();
						 bundle.putSerializable("datas", gongsidata);

						 intent.putExtras(bundle);
						// 设置结果，并进行传送
						 setResult(RESULT_OK, intent);
						 finish();
				     }
				}
				catch
				(Exception e)
				{					
				}
			}
		});	
		
	}
	
	
	public void gethangyeleixingData()
	{
		getjiduxuanzeData getselldata=new getjiduxuanzeData();
		getselldata.dataHandler=PolicyTypeDataHandler;
		getselldata.currentPage=strCurrentPage;
		getselldata.RunDataAsync();
	}
	
	
	@SuppressWarnings("unchecked")
	private Handler PolicyTypeDataHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ArrayList<singlejiduxuanzedata> tmpdataArrayList = new ArrayList<singlejiduxuanzedata>();
			// An arg1 of 0 means success with the page list in obj; any other value shows a toast
			// and adds nothing.
			if (msg.arg1 == 0) {
				if (isRefresh == true) {
					arrPolicy.clear();
				}
				tmpdataArrayList = (ArrayList<singlejiduxuanzedata>) msg.obj;				
				arrPolicy.addAll(tmpdataArrayList);
			} else {
				Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
			}
			// On failure the count passed here is 0, because tmpdataArrayList is still the empty
			// list made above.
			Policylist.dataComplate(tmpdataArrayList.size(), 0);
			PolicyAdapter.notifyDataSetChanged();					
		}

	};


	
}
