/*
 * Lists companies fetched one page at a time and hands the user's choice back to the calling
 * activity through setResult. onCreate builds the list, asks for page 1, and sets a top-right
 * confirm button that joins the unit_name of every checked row with commas and returns it under
 * "gongzuoliang". Tapping a row instead returns that row's object under "datas". A pull-to-refresh
 * resets the page to 1 and sets isRefresh, so the response handler clears the list before adding
 * to it. A next-page request leaves isRefresh false, so results are appended to arrPolicy, which
 * the activity and the adapter share.
 */
package com.renvora.jngs.gongzuorizhi;

import android.content.Intent;
import android.graphics.Color;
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

public class rizhiqiyexuanze_Activity extends AbstractCwdtActivity
{
	private PullToRefreshListView Policylist;
	private rizhiqiyexuanze_Adapter PolicyAdapter;
	/**
	 * The same instance is given to the adapter, so it must be changed in place; assigning a new
	 * list here would leave the adapter showing the old one.
	 */
	private ArrayList<singlegrizhiqiyexuanzedata> arrPolicy;
	/**
	 * Read by PolicyTypeDataHandler to decide between replacing and appending; it starts false,
	 * which is harmless for the first load because the list is still empty.
	 */
	private boolean isRefresh;
	private String policy_type = "";
	/**
	 * Page number sent with the next request, kept as a string; for example, after page 1 a
	 * next-page callback with nextPage 2 sets it to "2".
	 */
	public String strCurrentPage = "1";
	private String sta = "";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rizhiqiyexuanze_activity);
		PrepareComponents();
		SetAppTitle("选择企业");
		PreparePullListView();
		// Must come after PreparePullListView, which creates arrPolicy and Policylist, the objects
		// the response handler writes to.
		getqiyedata();
		btn_TopRightButton.setVisibility(View.VISIBLE);
		btn_TopRightButton.setText("确定");
		btn_TopRightButton.setBackgroundDrawable(null);
		btn_TopRightButton.setTextColor(Color.parseColor("#ffffff"));
		btn_TopRightButton.setTextSize(18);
		btn_TopRightButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				singlegrizhiqiyexuanzedata data;
				String strgongzuoliang = "";
				// Example: if rows "A" and "C" are checked the result is "A,C"; if none are
				// checked an empty string is still returned with RESULT_OK.
				for (int i = 0; i <arrPolicy.size(); i++)
				{
					data = arrPolicy.get(i);
					if (data.ischecked)
					{
						if (strgongzuoliang.equals(""))
						{
							strgongzuoliang=data.unit_name;
						}
						else
						{
							strgongzuoliang=strgongzuoliang+","+data.unit_name;
						}	
					}
				}
				Intent intent = new Intent();
				intent.putExtra("gongzuoliang", strgongzuoliang);
				setResult(RESULT_OK,intent);
				finish();
			}
		});
	}
	
	private void PreparePullListView() 
	{
		arrPolicy = new ArrayList<singlegrizhiqiyexuanzedata>();
		Policylist = (PullToRefreshListView) findViewById(R.id.lv_policylist);
		PolicyAdapter = new rizhiqiyexuanze_Adapter(this, arrPolicy);
		Policylist.setAdapter(PolicyAdapter);
		Policylist.setOnGetNextPage(new OnGetNextPage() 
		{
			@Override
			public boolean OnGetNextPage(int currentPage, int nextPage, int widgetPageSize, int totalSize) 
			{
				isRefresh = false;
				strCurrentPage = String.valueOf(nextPage);
				getqiyedata();
				return false;
			}
		});
		Policylist.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() 
		{
			@Override
			public void onRefresh() 
			{
				isRefresh = true;
				strCurrentPage = "1";
				getqiyedata();
			}
		});
		Policylist.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) 
			{
				singlegrizhiqiyexuanzedata gongsidata = new singlegrizhiqiyexuanzedata();
				// The adapter's getView tags each row view with its data object, so the tag is the
				// tapped company.
				gongsidata = (singlegrizhiqiyexuanzedata) arg1.getTag();
				try 
				{
					// Header and footer views carry no company tag, so they are skipped and do not
					// close the screen.
					if (!Policylist.isHeaderOrFooter(arg1)) 
					{
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putSerializable("datas", gongsidata);
						intent.putExtras(bundle);
						setResult(RESULT_OK, intent);
						finish();
					}
				} catch (Exception e) 
				{
				}
			}
		});
	}
	
	public void getqiyedata() 
	{
		get_rizhixuanzeqiyedata getselldata = new get_rizhixuanzeqiyedata();
		// The handler is set before RunDataAsync so the response reaches PolicyTypeDataHandler
		// below.
		getselldata.dataHandler = PolicyTypeDataHandler;
		getselldata.currentPage = strCurrentPage;
		getselldata.RunDataAsync();
	}

	private Handler PolicyTypeDataHandler = new Handler() 
	{
		public void handleMessage(Message msg) 
		{
			ArrayList<singlegrizhiqiyexuanzedata> tmpdataArrayList = new ArrayList<singlegrizhiqiyexuanzedata>();
			if (msg.arg1 == 0) 
			{
				if (isRefresh) 
				{
					// Only a refresh clears the list; a next-page response is added after the rows
					// already shown.
					arrPolicy.clear();
				}
				tmpdataArrayList = (ArrayList<singlegrizhiqiyexuanzedata>) msg.obj;
				arrPolicy.addAll(tmpdataArrayList);
			} else 
			{
				Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
			}
			// On failure tmpdataArrayList is still the empty list made above, so the list view is
			// told 0 rows arrived.
			Policylist.dataComplate(tmpdataArrayList.size(), 0);
			PolicyAdapter.notifyDataSetChanged();
		};
	};
}
