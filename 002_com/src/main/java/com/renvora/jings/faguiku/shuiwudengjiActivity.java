/*
 * Shows the second-level catalog under the first-level item whose id and name arrive as Intent
 * extras, and lets the user search it by keyword. sendFarmNewsList asks for "GetSecondCatalog"
 * with the id, and findFarms asks for the same command with the keyword and page. Both replies
 * reach getlistHandler, which fills datalist for the adapter. isSearching keeps later paging and
 * refreshes on the search. search_type, set by whichever request went out last, sends a tapped row
 * either to banlizhinanlistActivity with its id and name or to FaguiMingxiActivity with its
 * nsnavcontent.
 */
package com.renvora.jings.faguiku;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renvora.adapters.List_item_diaocha;
import com.renvora.data2.Jsonbanlizhinan;
import com.renvora.market.FaguiMingxiActivity;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择了一级目录后，进入二级目录
 */

public class shuiwudengjiActivity extends Activity {
	
	
	private PullToRefreshListView listView;
	private ArrayList<HashMap<String, Object>> datalist;
	private String strcatalogid="";
	private boolean isRefresh;
	private String strtitle="";
	public  String strCommandUrl ="";
	private List_item_diaocha flaAdapter;
	private ArrayList<String> RevFieldNameArrList;
	private String strCurrentPage = "1";
	private String id;
	private HashMap<String,Object> sendArrList;
	private EditText edt_keyword;
	private Button btn_search;
	private boolean isSearching =false;
	/**
	 * Changes when a request is sent, so a tap made before the reply arrives is already routed by
	 * the new mode.
	 */
	private String search_type = "0";//0表示普通列表 1表示搜索
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shuiwudengjiactivity);
		TextView tvtitle = (TextView)this.findViewById(R.id.apptitle);
		Bundle b = getIntent().getExtras();
		id =b.getString("id");
		listView =(PullToRefreshListView)findViewById(R.id.capimageslistview);
		datalist = new ArrayList<HashMap<String, Object>>();
		flaAdapter = new List_item_diaocha(shuiwudengjiActivity.this, datalist);
		edt_keyword = (EditText)this.findViewById(R.id.edt_keyword);
		btn_search = (Button)this.findViewById(R.id.btn_search);
		String name = b.getString("name");
		tvtitle.setText(name);

		// The first request is queued before the listeners exist. Its reply is handled on the main
		// thread only after onCreate returns, when the adapter is already attached.
		sendFarmNewsList();
		prepareListView();
		prepareSearchInfo();
		}
	
	private void prepareListView(){
		listView.setAdapter(flaAdapter);
		listView.setOnGetNextPage(new OnGetNextPage() {
			@Override
			public boolean OnGetNextPage(int currentPage, int nextPage,
					int itemsPerPage, int totalCount) {
					isRefresh = false;
					strCurrentPage = String.valueOf(nextPage);
					// Once a search has run, paging and refresh keep repeating the keyword search
					// until a refresh is made with an empty keyword.
					if (isSearching) {
						findFarms();
					} else {
						sendFarmNewsList();
					}
				return false;
			}
		});
		listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener (){
			@Override
			public void onRefresh()
			{
			    isRefresh = true;
				strCurrentPage = "1";
				flaAdapter.clearCacheViews();
				// Clearing the keyword and pulling to refresh is how the list goes back from
				// search results to the catalog.
				if (edt_keyword.getText().toString().equals("")) isSearching = false;
				if (isSearching) {
					findFarms();
				} else {
					sendFarmNewsList();
				}
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				if(search_type.equals("0")){
				
				// Position p from 1 to datalist.size() opens row p-1, e.g. position 1 opens the
				// first row; other positions do nothing.
				for (int x = 1; x <= datalist.size(); x++) {
					if (arg2 == x) {
						HashMap<String, Object> hash = datalist.get(x-1);
						String id = (String) hash.get("id");
						String name =(String) hash.get("name"); 
				 	    Intent intent = new Intent(shuiwudengjiActivity.this, banlizhinanlistActivity.class);
					    intent.putExtra("id", id);
					    intent.putExtra("name", name);
					    startActivity(intent);
					}
				}
				}else{
					
					for (int x = 1; x <= datalist.size(); x++) {
						if (arg2 == x) {
							HashMap<String, Object> hash = datalist.get(x-1);
							String nsnavcontent= (String) hash.get("nsnavcontent");
							String name =(String) hash.get("name"); 
					 	    Intent intent = new Intent(shuiwudengjiActivity.this, FaguiMingxiActivity.class);
						    intent.putExtra("faguimingxi", nsnavcontent);
						    startActivity(intent);
						}
					}
				}
			}
		});
		
	}
	/***
	 * 分步加载数据
	 * **/
	private Handler getlistHandler= new Handler()
	{
		@Override
		public void handleMessage(Message msg) {

			ArrayList<HashMap<String, Object>> tmpdata = new ArrayList<HashMap<String, Object>>();
        	// An arg1 of 0 marks success with the rows in obj. Refresh and search clear the list
        	// first, and next-page loads append; any other value shows a network toast.
        	if (msg.arg1 == 0) {
        		if(isRefresh) datalist.clear();
			    tmpdata = (ArrayList<HashMap<String, Object>>) msg.obj;
			    datalist.addAll(tmpdata);
			} else {
				Tools.ShowToast(shuiwudengjiActivity.this,"数据获取不成功，请确认网络是否已经连接");
			}
			
			// Passes the count of rows in this reply, or 0 when the request failed.
			listView.dataComplate(tmpdata.size(), 0);
			flaAdapter.notifyDataSetChanged();
			
		}
	};

	
	/***
	 * 发送进入查询command处理器
	 * **/
	private void sendFarmNewsList() {
		
    	    search_type = "0";
		    Jsonbanlizhinan js = new Jsonbanlizhinan("GetSecondCatalog");
		    js.dataHandler = getlistHandler;
		    js.id =id;
			js.RunDataAsync();
        }
	
	/**
	    	 * 搜索按钮的监听
	    	 */
	    	private void prepareSearchInfo (){
	    		btn_search.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
					  // An empty keyword is ignored. A non-empty one starts the search at page 1
					  // and replaces the current rows.
					  if(!edt_keyword.getText().toString().equals("")){
						  
	   				   isSearching = true;
	   				  	isRefresh = true;
     	      			strCurrentPage = "1";
     	      			findFarms();

	   			   }

					}
				});
	    	}
	    	
	    	 /**
	    	  * Reads the keyword again on each call, so a page or refresh after editing the box
	    	  * searches the new text.
	    	  */
	    	 protected void findFarms() {
	    		 search_type = "1";
		    		String strKey = this.edt_keyword.getText().toString();
		    		Jsonbanlizhinan js = new Jsonbanlizhinan("GetSecondCatalog");
		    		js.currentPage = strCurrentPage;
		    		js.keyword = strKey;
		    		js.dataHandler = getlistHandler;
		    		js.RunDataAsync();
				
			}
	    
}
