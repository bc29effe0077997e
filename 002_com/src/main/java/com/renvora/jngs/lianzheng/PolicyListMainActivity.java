/*
 * Lists the policy items of one category, given by the "policy_type" extra, in a pull-to-refresh
 * list with paging. Each load goes through getCooperationData, which sends a getPolicyData request
 * for strCurrentPage and receives the answer in PolicyTypeDataHandler. The isRefresh flag, set by
 * whichever listener started the load, tells the handler whether to replace or append. Tapping a
 * row opens PolicyDetailActivity with that item's title and content.
 */
package com.renvora.jngs.lianzheng;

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

public class PolicyListMainActivity extends AbstractCwdtActivity {
	 public static int MODULE_TYPE = 103;
	 private PullToRefreshListView Policylist;
	 private String policy_type="";
	 private PolicyAdapter PolicyAdapter;
	 private ArrayList<singlePolicy> arrPolicy;
	 private boolean isRefresh;
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nj_policylist_main);
		PrepareComponents();
		Intent intent = getIntent();
		String title= intent.getStringExtra("cntitle");
		// May be null if the caller left it out; it is passed on to the request unchanged.
		policy_type= intent.getStringExtra("policy_type");
		// Without a "cntitle" extra no title is set here.
		if(title!=null){
			SetAppTitle(title);
		}
		PreparePullListView();
	 
	 }
	 private void PreparePullListView() {
	        arrPolicy = new ArrayList<singlePolicy>();
	        Policylist = (PullToRefreshListView) findViewById(R.id.lv_policylist);
	        PolicyAdapter = new PolicyAdapter(PolicyListMainActivity.this, arrPolicy);
	        Policylist.setAdapter(PolicyAdapter);
	        Policylist.setOnGetNextPage(new OnGetNextPage() {

	            @Override
	            public boolean OnGetNextPage(int finishLoadPage, int recivePage, int allReadCount, int itemsPerPage) {
	                isRefresh = false;
	                // Requests the page number the list asks for and appends the result.
	                strCurrentPage = String.valueOf(recivePage);
	                getCooperationData();
	                return false;
	            }
	        });
	        Policylist.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

	            @Override
	            public void onRefresh() {

	                isRefresh = true;
	                strCurrentPage = "1";
	                getCooperationData();
	            }
	        });
	        Policylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	            @Override
	            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	                // List positions run one ahead of arrPolicy. With 5 items, positions 1 to 5
	                // open indices 0 to 4, and position 6, whose index equals the size, is
	                // ignored.
	                if (arrPolicy.size() != (arg2 - 1)) {
	                		Intent intent = new Intent(PolicyListMainActivity.this,PolicyDetailActivity.class);
	                		intent.putExtra("cntitle", arrPolicy.get(arg2-1).Title);
	                		intent.putExtra("detail", arrPolicy.get(arg2-1).Content);
	                		startActivity(intent);
	                	
	                }
	            }
	        });
	        // The first load runs with isRefresh still false, so it appends to the empty list.
	        getCooperationData();


	    }

	    private void getCooperationData() {
	        getPolicyData getselldata = new getPolicyData();
	        getselldata.class_type = "Policy";
	        getselldata.policy_type=policy_type;
	        getselldata.dataHandler = PolicyTypeDataHandler;
	        getselldata.currentPage = strCurrentPage;
	        getselldata.RunDataAsync();
	    }
	   

	private Handler PolicyTypeDataHandler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	            ArrayList<singlePolicy> tmpdataArrayList = new ArrayList<singlePolicy>();
	            // arg1 0 means success with the item list in obj. On a refresh, the old items and
	            // the adapter's cached rows are dropped first, so rows aren't shown with stale
	            // views. On failure tmpdataArrayList stays empty, so dataComplate receives 0.
	            if (msg.arg1 == 0) {
	                if (isRefresh == true) {
	                	arrPolicy.clear();
	                	PolicyAdapter.clearCacheViews();
	                }
	                tmpdataArrayList = (ArrayList<singlePolicy>) msg.obj;
	                arrPolicy.addAll(tmpdataArrayList);
	            } else {
	                Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
	            }
	            Policylist.dataComplate(tmpdataArrayList.size(), 0);
	            PolicyAdapter.notifyDataSetChanged();
	        }
	    };

}
