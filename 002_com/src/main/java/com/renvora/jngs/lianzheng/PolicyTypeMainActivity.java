/*
 * Shows a grid of three fixed entries: two open PolicyListMainActivity with a category label, and
 * the third opens JuBaoActivity. onCreate must call prepareGridView before prepareToolsDatas,
 * since the latter fills ToolsItems and notifies saItem, both created by the former. The class
 * also holds a pull-to-refresh list of policy types, set up by PreparePullListView and loaded
 * through getPolicyTypeData into PolicyTypeDataHandler. A list row named like the report entry
 * opens JuBaoActivity; any other row opens PolicyListMainActivity with its Id as the category.
 */
package com.renvora.jngs.lianzheng;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PolicyTypeMainActivity extends AbstractCwdtActivity {
	public static int MODULE_TYPE = 103;
	/**
	 * Backing rows for the grid, one map per entry with keys itemImage, itemText and itemindex;
	 * saItem maps the first two to the grid item's image and text views.
	 */
	private ArrayList<HashMap<String, Object>> ToolsItems;
	private PolicyTypeAdapter PolicyTypeAdapter;
	private GridView gridView;
	private HomePageGridViewAdapter saItem;
	private PullToRefreshListView PolicyTypelist;
	private ArrayList<singlePolicyType> arrPolicyType;
	/**
	 * Set by the refresh listener and cleared by the next-page listener; PolicyTypeDataHandler
	 * empties arrPolicyType before adding only when it is true.
	 */
	private boolean isRefresh;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nj_policytype_main);
		Intent intent = getIntent();
		String title= intent.getStringExtra("cntitle");
		SetAppTitle(title);
		PrepareComponents();
		prepareGridView();
	    // Must follow prepareGridView, which creates ToolsItems and saItem; called earlier it
	    // would throw a NullPointerException.
	    prepareToolsDatas(); 
	}
	private void PreparePullListView() {
        arrPolicyType = new ArrayList<singlePolicyType>();
        PolicyTypelist = (PullToRefreshListView) findViewById(R.id.lv_policylist);
        PolicyTypeAdapter = new PolicyTypeAdapter(PolicyTypeMainActivity.this, arrPolicyType);
        PolicyTypelist.setAdapter(PolicyTypeAdapter);
        PolicyTypelist.setOnGetNextPage(new OnGetNextPage() {

            @Override
            public boolean OnGetNextPage(int finishLoadPage, int recivePage, int allReadCount, int itemsPerPage) {
                isRefresh = false;
                strCurrentPage = String.valueOf(recivePage);
                getCooperationData();
                return false;
            }
        });
        PolicyTypelist.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

            @Override
            public void onRefresh() {

                isRefresh = true;
                strCurrentPage = "1";
                getCooperationData();
            }
        });
        PolicyTypelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The row at position arg2 holds arrPolicyType item arg2 - 1. The report entry is
                // recognised by its Name alone and always goes to the form, whatever its Id.
                if (arrPolicyType.get(arg2-1).Name.equals("投诉举报")) {
	                	Intent intent = new Intent(PolicyTypeMainActivity.this, JuBaoActivity.class);
	                	startActivity(intent);
            	}else{
            	if (arrPolicyType.size() != (arg2 - 1)) {
	                	Intent intent = new Intent(PolicyTypeMainActivity.this, PolicyListMainActivity.class);
	                	// The type's Id, not its Name, becomes the category sent with the list
	                	// request.
	                	intent.putExtra("policy_type", arrPolicyType.get(arg2-1).Id);
	                	intent.putExtra("cntitle", arrPolicyType.get(arg2-1).Name);
	                	startActivity(intent);
	                	
	               	}
            	}
            }
     });
     getCooperationData();


 }
	
	private void prepareGridView() {
        gridView = (GridView) findViewById(R.id.nongjigridview);
        ToolsItems = new ArrayList<HashMap<String, Object>>();
        saItem = new HomePageGridViewAdapter(this, ToolsItems,
                R.layout.lianzheng_grid_item, new String[]{"itemImage", "itemText"}, new int[]{
                R.id.Tools_Item_Image, R.id.Tools_Item_Text});
        gridView.setAdapter(saItem);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    			@Override
    			public void onItemClick(AdapterView<?> arg0, View arg1,
    					int arg2, long arg3) {
    				Intent yblsqIntent;
    				// The entry is chosen by its stored itemindex string, not by the clicked
    				// position, so the grid order can change without touching this switch. "1" and
    				// "2" pass the same label as category and title; "3" opens the report form.
    				Integer item = Integer
    						.valueOf(ToolsItems.get(arg2)
    								.get("itemindex").toString());
    				switch (item) {
    				case 1:
    					yblsqIntent = new Intent(PolicyTypeMainActivity.this,
    							PolicyListMainActivity.class);
    					yblsqIntent.putExtra("policy_type", "廉政动态");
    					yblsqIntent.putExtra("cntitle", "廉政动态");
    					startActivity(yblsqIntent);
    					break;
    				case 2:
    					yblsqIntent = new Intent(PolicyTypeMainActivity.this,
    							PolicyListMainActivity.class);
    					yblsqIntent.putExtra("cntitle", "廉政法规");
    					yblsqIntent.putExtra("policy_type", "廉政法规");
    					startActivity(yblsqIntent);
    					break;
    				case 3:
    					yblsqIntent = new Intent(PolicyTypeMainActivity.this,
    							JuBaoActivity.class);
    					yblsqIntent.putExtra("cntitle", "投诉举报");
    					startActivity(yblsqIntent);
    					break;
    				default:
    					break;
    				}

    			}
    		});
    		
        
    }
	public void prepareToolsDatas() {
	        HashMap<String, Object> mapItem1 = new HashMap<String, Object>();
	        mapItem1.put("itemImage", R.drawable.lianzheng_dongtai);
	        mapItem1.put("itemText", "廉政动态");
	        mapItem1.put("itemindex", "1");
	        HashMap<String, Object> mapItem2 = new HashMap<String, Object>();
	        mapItem2.put("itemImage", R.drawable.lianzheng_fagui);
	        mapItem2.put("itemText", "廉政法规");
	        mapItem2.put("itemindex", "2");
	        HashMap<String, Object> mapItem3 = new HashMap<String, Object>();
	        mapItem3.put("itemImage", R.drawable.lianzheng_tousu);
	        mapItem3.put("itemText", "投诉举报");
	        mapItem3.put("itemindex", "3");
	        ToolsItems.add(mapItem1);
	        ToolsItems.add(mapItem2);
	        ToolsItems.add(mapItem3);
	        saItem.notifyDataSetChanged();
	    }
	 /**
	  * Unlike the list screen's request, no category is set; only the class type and current page
	  * go out, and the reply arrives in PolicyTypeDataHandler.
	  */
	 private void getCooperationData() {
	        getPolicyTypeData getselldata = new getPolicyTypeData();
	        getselldata.class_type = "PolicyType";
	        getselldata.dataHandler = PolicyTypeDataHandler;
	        getselldata.currentPage = strCurrentPage;
	        getselldata.RunDataAsync();
	    }
	   

	private Handler PolicyTypeDataHandler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	            ArrayList<singlePolicyType> tmpdataArrayList = new ArrayList<singlePolicyType>();
	            // arg1 0 is success with the list in obj, and a refresh empties arrPolicyType
	            // first. A failure shows a toast and reports 0 new items to dataComplate.
	            if (msg.arg1 == 0) {
	                if (isRefresh == true) {
	                	arrPolicyType.clear();
	                }
	                tmpdataArrayList = (ArrayList<singlePolicyType>) msg.obj;
	                arrPolicyType.addAll(tmpdataArrayList);
	            } else {
	                Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
	            }
	            PolicyTypelist.dataComplate(tmpdataArrayList.size(), 0);
	            PolicyTypeAdapter.notifyDataSetChanged();
	        }
	    };
}
