/*
 * Shows a paged, pull-to-refresh list of a company's warnings, fetched through NetWorkDataService
 * and delivered back by broadcast. Each load goes through getlvwarningList, which sends the
 * inherited strCurrentPage, the type, the company name and read_type to the service.
 * GetDataReceiver takes the BROADCAST_GET_WARNING_LEAVES reply and appends its rows to arrWarning.
 * It clears the list first when page 1 came back or a refresh was requested. The read and unread
 * buttons change the filter and reload from page 1. The receiver is registered before the first
 * load and unregistered in onDestroy.
 */
package com.renvora.dzdang;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvora.dzdangdata.WarningListAdapter;
import com.renvora.dzdangdata.singleComponyWarning;
import com.renvora.plat.service.NetWorkDataService;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class WarningListActivity extends AbstractCwdtActivity {
	private static String LogTag = "WarningListActivity";
	private String tmpcomname = "";
	private String CurrentComID = "";
	private String tmptype = "";
	private String work_type = "";  //work_type的值为0时表示查询企业的预警信息，否则表示企业所在辖区单位查询预警信息
	/**
	 * Read filter sent with every request: the read button sets "1" and the unread button sets
	 * "2", which is also the default.
	 */
	private String read_type="2";
	private LinearLayout layout_llt;
	private Button btn_read, btn_unread;
	private TextView tv_company_name, tv_index_name;
	private ProgressDialog progressDialog;
	private singleComponyWarning currentCompanyWarningInfo;
	public PullToRefreshListView lv_warning;
	public ArrayList<singleComponyWarning> arrWarning;
	public WarningListAdapter Warning_ListAdapter;
	/**
	 * Set by pull-to-refresh and cleared by a next-page request. The receiver also sets it
	 * whenever page "1" comes back.
	 */
	public boolean isRefresh=false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.warning_list);
		
		TextView tv_title = (TextView)this.findViewById(R.id.apptitle);
		tv_title.setText("企业预警");
	
		Button btn_EditButton = (Button)this.findViewById(R.id.editbutton);
		btn_EditButton.setVisibility(View.INVISIBLE);
		
		prevButtonInit();
		
		Intent intent = this.getIntent();
		tmpcomname = intent.getStringExtra("comname");
		CurrentComID = intent.getStringExtra("comid");
		tmptype = intent.getStringExtra("tmptype");
		work_type = intent.getStringExtra("work_type");
		
		arrWarning = new ArrayList<singleComponyWarning>();
		lv_warning = (PullToRefreshListView)this.findViewById(R.id.lv_warning);//实例化listview
		//建立适配器，并关联listview
		Warning_ListAdapter = new WarningListAdapter(this,arrWarning);
		lv_warning.setAdapter(Warning_ListAdapter);
		// Paging only stores the next page number and reloads; the list is appended when the reply
		// arrives.
		lv_warning.setOnGetNextPage(new OnGetNextPage() {
			@Override
			public boolean OnGetNextPage(int currentPage, int nextPage,
					int itemsPerPageCount, int totalCount) {
				
				isRefresh=false;
				//更改当前页变为下一个页码
				strCurrentPage = ""+nextPage;
	
				//重新获取数据
				getlvwarningList();
				return false;
			}
		});
		
		lv_warning.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				//设置为刷新状态
				isRefresh= true;
				//设置刷新时候的页码
				strCurrentPage = "1";
				//刷新页面数据
				getlvwarningList();
			}
		});	
		
		//初始化界面控件
		btn_read = (Button)this.findViewById(R.id.btn_warning_read);
		btn_unread = (Button)this.findViewById(R.id.btn_warning_unread);
		
		
		layout_llt = (LinearLayout)this.findViewById(R.id.llt);
		// The work_type extra must be present, since equals is called on it here; the values 1, 2
		// and 3 hide the read and unread bar.
		if(work_type.equals("1")|work_type.equals("2")|work_type.equals("3"))//如果是辖区用户查询,不显示已读,未读状态
		{
			layout_llt.setVisibility(View.GONE);
		}
		lv_warning.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// 判断是否底部或者尾部
				if (!lv_warning.isHeaderOrFooter(arg1)) {
					// The list's position counts the header row at position 0, so the array index
					// is one less.
					singleComponyWarning warning = arrWarning
							.get(arg2-1);
				}
			}
		});
		// The receiver is registered before the first request so that reply cannot be missed.
		regReceiver();
		getlvwarningList();
		if(!work_type.equals("0"))
		{
			btn_unread.setVisibility(View.VISIBLE);
			btn_read.setVisibility(View.VISIBLE);
		}
		btn_read.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				read_type="1";
				strCurrentPage = "1";
				getlvwarningList();
			}
		});
		btn_unread.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				read_type="2";
				strCurrentPage = "1";
				getlvwarningList();
			}
		});
	}
	private void prevButtonInit()
	{
		Button btn_quxiaobutton = (Button)this.findViewById(R.id.quxiaobutton);
		btn_quxiaobutton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.ic_action_previous_item));
		btn_quxiaobutton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				WarningListActivity.this.finish();
			}
		});
		
		btn_quxiaobutton.setVisibility(View.VISIBLE);
	}
	private void getlvwarningList() {
		// Only first-page loads show the blocking progress dialog; the receiver closes it on any
		// reply.
		if (strCurrentPage.equals("1")) {
			showProgressDialog("加载", "数据加载中，请稍候...");
		}
		Intent intent = new Intent(this, NetWorkDataService.class);
		intent.setAction("ACTION_GET_WARNING_LEAVES");
		intent.putExtra("EXTDTA_PAGE_INFO", strCurrentPage);
		intent.putExtra("warningtype", tmptype);
		intent.putExtra("tempname", tmpcomname);
		intent.putExtra("read_type", read_type);
		startService(intent);
	}
	
	
	@Override
	protected void onDestroy() {

		UnRegisterRev();
		super.onDestroy();
	}

	private BroadcastReceiver GetDataReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			closeProgressDialog();

			// A missing status defaults to 1, so only an explicit 0 changes the list; any other
			// status just closes the dialog.
			int iRet = intent.getIntExtra(
					"EXTDTA_GLOBAL_RETURN_STATUS",
					1);
			if (iRet == 0) {
				ArrayList<singleComponyWarning> tmparray = (ArrayList<singleComponyWarning>) intent
						.getSerializableExtra("EXTDTA_SERIALIZABLE");
				//判断是否用户处于刷新状态
				String strcompagesize = intent.getStringExtra("EXTDTA_PAGE_INFO");
				// A page "1" reply always replaces the list, so the read and unread switches,
				// which reset the page without setting isRefresh, do not append to old rows.
				if (strcompagesize.equals("1"))
				{
					isRefresh = true;
				}

				if (isRefresh)	//如果是就清空掉所有的资源，重新载入
				{
					arrWarning.clear();
					Warning_ListAdapter.clearCacheViews();
				}
			
				//移植数据到原数组中
				arrWarning.addAll(tmparray);
				//通知下拉刷新列表有新的数据
				lv_warning.dataComplate(tmparray.size(), 0);
				//通知adapter 重新加载数据
				Warning_ListAdapter.notifyDataSetChanged();

			}
		}
	};
	private void regReceiver() {

		IntentFilter filter2 = new IntentFilter();
		filter2.addAction("BROADCAST_GET_WARNING_LEAVES");
		registerReceiver(GetDataReceiver, filter2);
	}

	/**
	 * 取消注册的广播事件
	 */
	private void UnRegisterRev() {

		// GetDataReceiver is set when the field is created, so this check always passes.
		if (null != GetDataReceiver) {
			unregisterReceiver(GetDataReceiver);
		}
	}
}
