/*
 * Shows a paged, pull-to-refresh list of single_BSZN_data rows under one parent aid, fetched with
 * getBSZNlistItems and delivered to datamaplistHandler. Tapping a row whose aid is "0" starts
 * another BSZNListActivity for that row's id. Tapping any other row opens BSZNActivity with the
 * row's contenturl. The refresh and next-page listeners set isRefresh and strCurrentPage before
 * each request, and the handler reads isRefresh to decide whether to clear or append. The sousuo
 * image opens BSZNListActivity_sousuo with no extras.
 */
package com.renvora.jngs.banshizhinan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class BSZNListActivity extends AbstractCwdtActivity{

	private PullToRefreshListView listNews;
	private ImageView sousuo;
	
	private ArrayList<single_BSZN_data> arrList;
	private ArrayList<single_BSZN_data> arrFenjuList;
	private ArrayList<single_BSZN_data> arrFenjuList_Screening;

	private BSZNListAdapter maplistadapter;
	
	private boolean isRefresh;
	private boolean shuaxin = false;
	
	/**
	 * The parent id sent with every request; "0" is used when the intent carries none.
	 */
	private String aid = "0";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.banshizhinan);
		PrepareComponents();
		
		// apptitle is applied first and cntitle after it, so when both are present the cntitle
		// text is the one shown.
		String strTitle = this.getIntent().getStringExtra("apptitle");
		if (strTitle != null)
			SetAppTitle(strTitle);
		
		try{
			Intent intent = getIntent();
			aid = intent.getStringExtra("aid");
			if (intent.getStringExtra("cntitle") != null)
				SetAppTitle(intent.getStringExtra("cntitle"));
			// getStringExtra returns null for an absent extra, so the default is restored here.
			if(aid==null){
				aid = "0";
			}
		} catch (Exception e) {
		}
		
		sousuo = (ImageView)findViewById(R.id.sousuo);
		sousuo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),BSZNListActivity_sousuo.class);
				startActivity(intent);
			}
		});
		
		arrList =new ArrayList<single_BSZN_data>();
		
		listNews =(PullToRefreshListView) findViewById(R.id.banshizhinan_list);
		maplistadapter =new BSZNListAdapter(this, arrList);
		listNews.setAdapter(maplistadapter);

		listNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				
				try{
					// arg2 counts the list header, so position 1 maps to arrList index 0. A
					// position outside the list throws, and the empty catch makes that tap do
					// nothing.
					single_BSZN_data sfData = arrList.get(arg2-1);
					
					// aid "0" marks a category, which opens its own sub-list
					if(sfData.aid.equals("0")){
    					Intent myIntent = new Intent(BSZNListActivity.this, BSZNListActivity.class);
        				// The child category's aid goes only to the new activity; this one keeps its own.
        				String childAid = sfData.id;
    					myIntent.putExtra("apptitle", sfData.title);
    					myIntent.putExtra("aid", childAid);
	    				startActivity(myIntent); 
    				}else{
    					Intent myIntent = new Intent(BSZNListActivity.this, BSZNActivity.class);
	    				myIntent.putExtra("cntitle", sfData.title);
	    				myIntent.putExtra("detail", sfData.contenturl);
     					startActivity(myIntent); 
    				}
					
				
				} catch (Exception e) {
				}				
			}
		});
		
		listNews.setOnGetNextPage(new OnGetNextPage() {
			@Override
			public boolean OnGetNextPage(int currentPage, int nextPage,
					int itemsPerPage, int totalCount) {
				isRefresh = false;
				// The next page number is stored as text, for example 3 as "3", and isRefresh
				// false makes the handler append the response.
				strCurrentPage = String.valueOf(nextPage);
				getmaplistData();
				return false;
			}
		});

		listNews.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				isRefresh = true;
				strCurrentPage = "1";
				getmaplistData();
			}
		});
		
		// First load; isRefresh is still false, so these rows are appended to the empty list.
		getmaplistData();
		
	}
	/**
	 * Receives the guide list loaded from the server.
	 */
	@SuppressLint("HandlerLeak")
	private Handler datamaplistHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        	// The list is cleared only on a refresh; a next-page response is appended to the
        	// shown rows.
        	shuaxin = true;
        	if (isRefresh) {
        		arrList.clear();
        	}
            // Only what 0 fills the list. Any other value adds no rows.
            switch (msg.what) {
                case 0:
                    try {
                    	// obj is expected to be a list of single_BSZN_data. A null or other type
                    	// throws, shows the error toast, and reports the current row count
                    	// instead.
                    	ArrayList<single_BSZN_data> tmpArrayList =(ArrayList<single_BSZN_data>)msg.obj;
                    	arrList.addAll(tmpArrayList);
                        // Gets the size of this page, not the running total.
                        listNews.dataComplate(tmpArrayList.size(), 0);
                        maplistadapter.notifyDataSetChanged();
                    } catch (Exception e) {
            			Toast.makeText(getApplicationContext(), "\u6570\u636e\u83b7\u53d6\u51fa\u9519\uff01", Toast.LENGTH_SHORT).show();  
                    	listNews.dataComplate(arrList.size(), 0);
                        maplistadapter.notifyDataSetChanged();
                    }
                	break;

                default:
                    break;
            }
        }
    };
    /**
     * Requests the guide list from the server.
     */
    protected void getmaplistData() {
    	// A new request is made for each call, carrying the current page, the handler for the
    	// response and the parent aid.
    	getBSZNlistItems gwifin =new getBSZNlistItems();
    	
    	gwifin.currentPage = strCurrentPage;
    	gwifin.dataHandler = datamaplistHandler;
    	gwifin.aid = aid;
    	gwifin.RunDataAsync();
	}
}
