/*
 * Searches the list by keyword. Nothing is fetched until the confirm button is tapped, which
 * stores the box text in title, marks a refresh and requests page 1. Next-page loads reuse the
 * same title and aid, so they extend the current search. The handler drops every row whose aid is
 * "0" before the rows are appended, so only rows that open a detail page reach arrList and the
 * adapter.
 */
package com.renvora.jngs.dangzuzhi;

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

public class DZZListActivity_sousuo extends AbstractCwdtActivity
{
    private DZZListAdapter maplistadapter;                                      //适配器
    private ArrayList<single_DZZ_data> arrList;                             //列表内容
    private ArrayList<single_DZZ_data> arrFenjuList;
    private ArrayList<single_DZZ_data> arrFenjuList_Screening;
    private PullToRefreshListView listNews;//下拉列表
    
    /**
     * Set to true by a new search or pull-to-refresh and to false by a next-page load.
     */
    private boolean isRefresh;
	/**
	 * Holds the last keyword submitted, which every later page request sends again.
	 */
	private String title  = "";
	private boolean shuaxin=false;
	private String aid = "0";
 // 关键字输入框（AutoCompleteTextView）	 
 	private AutoCompleteTextView sousuo_ed;

    @SuppressLint("HandlerLeak")
    
    private Handler datamaplistHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
        	shuaxin=true;
    		// The list is cleared only for a new search or a refresh, so later pages are
    		// appended.
    		if (isRefresh) {
    			arrList.clear();
    		}
            switch (msg.what)
            {
                case 0:
                    try
                    {
                    	@SuppressWarnings("unchecked")
    					ArrayList<single_DZZ_data> tmpArrayList = (ArrayList<single_DZZ_data>) msg.obj;
                    	// 去掉目录项，只保留内容项
                    	for(int i = 0; i< tmpArrayList.size(); i++){
                    		// Removing shifts later rows left, so i is stepped back to check the
                    		// row that moved into slot i; for example, aids ["0","0","5"] become
                    		// ["5"].
                    		if(tmpArrayList.get(i).aid.equals("0")){
                    			tmpArrayList.remove(i);
                    			i--;
                    		}
                    	}
                        arrList.addAll(tmpArrayList);
                        // The count reported is after filtering, so a page made only of aid "0"
                        // rows reports 0 new rows.
                        listNews.dataComplate(tmpArrayList.size(),0);
                        maplistadapter.notifyDataSetChanged();
                    } catch (Exception e)
                    {
                        Toast.makeText(DZZListActivity_sousuo.this.getApplicationContext(), "数据获取出错！", Toast.LENGTH_SHORT).show();
                        listNews.dataComplate(arrList.size(), 0);
                        maplistadapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    
@Override
public void onCreate(Bundle savedInstanceState)
{
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);      //去掉标题栏
    setContentView(R.layout.banshizhinan_sousuo);
    PrepareComponents();
    String strTitle = getIntent().getStringExtra("apptitle");
    if (strTitle != null){
        SetAppTitle(strTitle);
    }
    try{//接受传递的aid
		// When started without an "aid" extra, as from DZZListActivity's search icon, aid becomes
		// null rather than "0". org.json's put then removes the key, so the request carries no
		// aid.
		aid = getIntent().getStringExtra("aid");
		
    }catch(Exception e){
    	
    }
 // 获取自定义自动完成文本框（AutoCompleteTextView）控件。
 	sousuo_ed = (AutoCompleteTextView) findViewById(R.id.sousuo_ed);
 	//点击确定后搜索信息
 	TextView sousuo = (TextView) findViewById(R.id.queding);
 	sousuo.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The keyword is read at tap time, so edits made after a search do not affect its next
			// pages.
			title = sousuo_ed.getText().toString();
			isRefresh = true;
			strCurrentPage = "1";
			
			getmaplistData();
		}
	});
	//适配器构建
    arrList = new ArrayList<single_DZZ_data>();
    listNews = (PullToRefreshListView) findViewById(R.id.banshizhinan_list);
    maplistadapter = new DZZListAdapter(this, arrList);
    listNews.setAdapter(maplistadapter);
    // Before any search, the list is told it holds zero rows.
    listNews.dataComplate(arrList.size(),0);
    maplistadapter.notifyDataSetChanged();

    listNews.setOnItemClickListener(new AdapterView.OnItemClickListener()   //ListView的单击事件
    {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
        {
            try
            {
            	// As on the list screen, positions are offset by one, and a click at position 0
            	// ends in the catch.
            	single_DZZ_data sfData = arrList.get(arg2 - 1);
            
            	if(sfData.aid.equals("0")){
            		Intent myIntent = new Intent(DZZListActivity_sousuo.this, DZZListActivity_sousuo.class);
            		aid = sfData.id;
    				myIntent.putExtra("aid", aid);
    				startActivity(myIntent);
            	}else{
		            Intent myIntent = new Intent(DZZListActivity_sousuo.this, DZZActivity.class);
					myIntent.putExtra("cntitle",sfData.title);//标题
					myIntent.putExtra("detail",sfData.contenturl);//内容
					startActivity(myIntent);
            	}
            } catch (Exception e)
            {

            }
        }
    });
    //获取下一个页面
    listNews.setOnGetNextPage(new OnGetNextPage()
    {
        @Override
        public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount)
        {

            // A next-page load keeps title and aid, so it continues the current search.
            isRefresh = false;
           strCurrentPage = String.valueOf(nextPage);
           getmaplistData();
            return false;
        }
    });
    
    //刷新
    listNews.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener()
    {
        @Override
        public void onRefresh()
        {
        	// Pull-to-refresh resets the page to "1" and fetches the data again.
        	isRefresh = true;
            // Pull-to-refresh reruns the last submitted keyword, or an empty one if none was
            // submitted.
            strCurrentPage ="1";
            getmaplistData();
        }
    });
}

protected void getmaplistData()
{
	getDZZlistItems gwifin = new getDZZlistItems();
    gwifin.currentPage = strCurrentPage;
    gwifin.dataHandler = datamaplistHandler;
    gwifin.aid = aid;
    // title is the only request field that the list screen leaves at its default of "".
    gwifin.title = title;
    gwifin.RunDataAsync();
}
}
