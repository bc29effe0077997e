/*
 * Searches single_BSZN_data rows by text under an aid, using the same request class and adapter as
 * BSZNListActivity. Nothing loads at start. A tap on the confirm view reads the search box, resets
 * to page 1 with isRefresh true and sends the request. Next-page loads append to the shown rows.
 * Before appending, the handler keeps only rows whose aid is not "0". Tapping a row with aid "0"
 * opens another search screen for its id; any other row opens BSZNActivity with its contenturl.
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
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class BSZNListActivity_sousuo extends AbstractCwdtActivity{

	private PullToRefreshListView listNews;
	private AutoCompleteTextView sousuo_ed;
	
	private ArrayList<single_BSZN_data> arrList;
	private ArrayList<single_BSZN_data> arrFenjuList;
	private ArrayList<single_BSZN_data> arrFenjuList_Screening;

	private BSZNListAdapter maplistadapter;
	
	private boolean isRefresh;
	private boolean shuaxin = false;
	
	/**
	 * Replaced by the intent's aid extra in onCreate, and an absent extra makes it null.
	 */
	private String aid = "0";
	/**
	 * Search text, empty until the first tap. It is sent with every request, including next-page
	 * loads, so later pages use the same text.
	 */
	private String title = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.banshizhinan_sousuo);
		PrepareComponents();
		
		String strTitle = this.getIntent().getStringExtra("apptitle");
		if (strTitle != null)
			SetAppTitle(strTitle);
		
		try{
			aid = getIntent().getStringExtra("aid");
		} catch (Exception e) {
		}
		
		sousuo_ed= (AutoCompleteTextView)findViewById(R.id.sousuo_ed);
		TextView sousuo = (TextView)findViewById(R.id.queding);
		sousuo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The search text is read at tap time and the search starts again from page 1.
				title = sousuo_ed.getText().toString();
				isRefresh = true;
				strCurrentPage = "1";
				getmaplistData();
			}
		});
		
		arrList =new ArrayList<single_BSZN_data>();
		
		listNews =(PullToRefreshListView) findViewById(R.id.banshizhinan_list);
		maplistadapter =new BSZNListAdapter(this, arrList);
		listNews.setAdapter(maplistadapter);
		// Tells the list view it has zero rows, since no request is sent at start.
		listNews.dataComplate(arrList.size(), 0);
		maplistadapter.notifyDataSetChanged();

		listNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				
				try{
					// Header offset: position 1 is arrList index 0. Any failure is swallowed by
					// the empty catch.
					single_BSZN_data sfData = arrList.get(arg2-1);
					
					if(sfData.aid.equals("0")){
    					Intent myIntent = new Intent(BSZNListActivity_sousuo.this, BSZNListActivity_sousuo.class);
        				// This also sets this screen's own aid, so a later search or next page
        				// here uses the tapped row's id.
        				aid = sfData.id;
        				myIntent.putExtra("aid", aid);
	    				// The new screen gets no apptitle extra, so it sets no title from the
	    				// intent.
	    				startActivity(myIntent); 
    				}else{
    					Intent myIntent = new Intent(BSZNListActivity_sousuo.this, BSZNActivity.class);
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
				// title and aid are kept, so this continues the current search. For example,
				// nextPage 2 is sent as "2".
				isRefresh = false;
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
			}
		});
		
	}
	/**
	 * Receives the search results loaded from the server.
	 */
	@SuppressLint("HandlerLeak")
	private Handler datamaplistHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        	// The list is cleared only for a new search or refresh; later pages are appended.
        	shuaxin = true;
        	if (isRefresh) arrList.clear();
            switch (msg.what) {
                case 0:
                    try {
                    	ArrayList<single_BSZN_data> tmpArrayList =(ArrayList<single_BSZN_data>)msg.obj;
                    	// drop categories (aid "0"), keep only guide entries
                    	for(int i=0;i<tmpArrayList.size();i++){
                    		if(tmpArrayList.get(i).aid.equals("0")){
                    			// Removing shifts later elements left, so i steps back to recheck
                    			// the same index. For example, aids ["0","0","5"] lose both zeros
                    			// and only "5" stays.
                    			tmpArrayList.remove(i);
                    			i--;
                    		}
                    	}
                    	arrList.addAll(tmpArrayList);
                        // Reports the filtered count. For example, 10 rows received with 3 of aid
                        // "0" gives 7.
                        listNews.dataComplate(tmpArrayList.size(), 0);
                        maplistadapter.notifyDataSetChanged();
                    } catch (Exception e) {
            			Toast.makeText(getApplicationContext(), "\u6570\u636e\u83b7\u53d6\u51fa\u9519\uff01", Toast.LENGTH_SHORT).show();  
                    	// After a failure the view gets the current row count. The list is redrawn
                    	// with no new rows, apart from the clear already made on a refresh.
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
     * Requests the search results from the server.
     */
    protected void getmaplistData() {
    	// Sends page, title and aid as they stand, so each caller sets them before calling.
    	getBSZNlistItems gwifin =new getBSZNlistItems();
    	
    	gwifin.currentPage = strCurrentPage;
    	gwifin.dataHandler = datamaplistHandler;
    	gwifin.title = title;
    	gwifin.aid = aid;
    	gwifin.RunDataAsync();
	}
}
