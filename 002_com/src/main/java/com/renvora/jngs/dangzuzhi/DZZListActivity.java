/*
 * Shows one level of a paged list for the level id in aid. Each fetch builds a getDZZlistItems
 * request with the inherited strCurrentPage and aid, and the result comes back through
 * datamaplistHandler. isRefresh, set just before the fetch, tells the handler whether to replace
 * or extend arrList. Rows whose aid is "0" open another instance of this screen one level down;
 * other rows open DZZActivity. The adapter holds arrList itself, so every change to it is followed
 * by notifyDataSetChanged.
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
import android.widget.ImageView;
import android.widget.Toast;

import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class DZZListActivity extends AbstractCwdtActivity
{
    private DZZListAdapter maplistadapter;                                      //适配器
    private ArrayList<single_DZZ_data> arrList;                             //列表内容
    private ArrayList<single_DZZ_data> arrFenjuList;
    private ArrayList<single_DZZ_data> arrFenjuList_Screening;
    private PullToRefreshListView listNews;//下拉列表
    
    /**
     * Set before every fetch: true for pull-to-refresh, false for the next page and for the first
     * load in onCreate, which starts from an empty list.
     */
    private boolean isRefresh;
	private ImageView sousuo;
	private boolean shuaxin=false;
	private String aid = "0";
    @SuppressLint("HandlerLeak")
    
    private Handler datamaplistHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
        	shuaxin=true;
    		// The list is cleared only on a refresh, so loading a next page appends to the rows
    		// shown instead of replacing them.
    		if (isRefresh) arrList.clear();
            switch (msg.what)
            {
                case 0:
                    try
                    {
                    	// On a parse failure getDZZlistItems puts the raw response string in obj,
                    	// so this cast throws ClassCastException and the catch shows the error
                    	// toast.
                    	@SuppressWarnings("unchecked")
    					ArrayList<single_DZZ_data> tmpArrayList = (ArrayList<single_DZZ_data>) msg.obj;
                        arrList.addAll(tmpArrayList);
                        // The list view is told how many rows this page brought, not the total.
                        listNews.dataComplate(tmpArrayList.size(),0);
                        maplistadapter.notifyDataSetChanged();
                    } catch (Exception e)
                    {
                        Toast.makeText(DZZListActivity.this.getApplicationContext(), "数据获取出错！", Toast.LENGTH_SHORT).show();
                        // On error, the current row count is reported so the list can still leave
                        // its loading state.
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
    setContentView(R.layout.banshizhinan);
    PrepareComponents();
    String strTitle = getIntent().getStringExtra("apptitle");
    if (strTitle != null){
        SetAppTitle(strTitle);
    }
    try{//接受传递的aid和标题
		Intent intent = getIntent();
		// getStringExtra returns null when the extra is missing, and the null check below then
		// falls back to "0".
		aid = intent.getStringExtra("aid");
		if(intent.getStringExtra("cntitle")!=null)
		{
			 //设置当前标题
	        SetAppTitle(intent.getStringExtra("cntitle"));
		}
		if(aid==null)
			aid="0";
    }catch(Exception e){
    	
    }
    sousuo = (ImageView) findViewById(R.id.sousuo);
    sousuo.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(getApplicationContext(),DZZListActivity_sousuo.class);
			startActivity(intent);
		}
	});
	//适配器构建
    arrList = new ArrayList<single_DZZ_data>();
    listNews = (PullToRefreshListView) findViewById(R.id.banshizhinan_list);
    maplistadapter = new DZZListAdapter(this, arrList);
    listNews.setAdapter(maplistadapter);

    listNews.setOnItemClickListener(new AdapterView.OnItemClickListener()   //ListView的单击事件
    {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
        {
            try
            {
            	// Positions are offset by one, so position 1 maps to arrList index 0; a click at
            	// position 0 gives index -1, and the resulting exception is swallowed by the
            	// catch.
            	single_DZZ_data sfData = arrList.get(arg2 - 1);
            
            	// An aid of "0" marks a row that opens a further level rather than a detail page.
            	if(sfData.aid.equals("0")){
            		Intent myIntent = new Intent(DZZListActivity.this, DZZListActivity.class);
            		myIntent.putExtra("apptitle",sfData.title);
            		// The child level's id is passed on; this screen keeps its own aid.
    				myIntent.putExtra("aid", sfData.id);
    				startActivity(myIntent);
            	}else{
		            Intent myIntent = new Intent(DZZListActivity.this, DZZActivity.class);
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

            isRefresh = false;
           // strCurrentPage is inherited state that the next getmaplistData call reads.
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
        	isRefresh = true;
            strCurrentPage ="1";
            getmaplistData();
        }
    });
    
	// The first load uses whatever strCurrentPage the base class starts with.
	getmaplistData();
}

protected void getmaplistData()
{
	// A new request object is built for each call, so its retRows starts empty and each message
	// carries only one page.
	getDZZlistItems gwifin = new getDZZlistItems();
    gwifin.currentPage = strCurrentPage;
    gwifin.dataHandler = datamaplistHandler;
    gwifin.aid = aid;
    gwifin.RunDataAsync();
}
}
