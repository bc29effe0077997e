/*
 * Shows a paged, pull-to-refresh list of singlezixunlistItem rows loaded by getzixunlistItems and
 * opens the dialog screen for a tapped row. Each load copies strCurrentPage into the request and
 * runs it asynchronously. The reply arrives at dataReceiveHandler, which either replaces
 * localdatas or appends to it, depending on the isRefresh flag set by the listener that started
 * the load. A tap hands the row's CurrentdialogId over through the static
 * Const.strCurrentdialogId, which ProcesserZixun and gethistoryItems read and Zixun_main_activity
 * resets when it closes.
 */
package com.renvora.jngs.zixunhudongnsr;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.renvora.jngs.data.Const;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class Zixun_list_activity extends AbstractCwdtActivity {
    private PullToRefreshListView myListView;
    private boolean isRefresh = false;
    private ArrayList<singlezixunlistItem> localdatas;
    public static boolean isFileUploadf = true;
    private zixunlistAdatpter zixunAdatpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zixunlist_activity);
        PrepareComponents();
        btn_TopRightButton.setVisibility(View.GONE);
        SetAppTitle("互动企业列表");
        // The load starts before InitListView creates localdatas; this holds as long as the reply
        // goes through dataReceiveHandler's queue, since that Handler is bound to the main thread
        // and cannot run before onCreate returns.
        getlistData();
        InitListView();
    }


  
    private void InitListView() {
        localdatas = new ArrayList<singlezixunlistItem>();
        zixunAdatpter = new zixunlistAdatpter(this, localdatas);
        myListView = (PullToRefreshListView) findViewById(R.id.qiye_notifylist);

        myListView.setOnGetNextPage(new OnGetNextPage() {
            @Override
            public boolean OnGetNextPage(int pageCurrent, int pageNext, int pageSize, int totalCount) {
                // Paging appends, so isRefresh is cleared and the page number the list asks for
                // becomes strCurrentPage before the load.
                isRefresh = false;
                strCurrentPage = String.valueOf(pageNext);
                getlistData();
                return  false;
            }//end func
        });

        myListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and sets isRefresh so the reply replaces the rows
                // instead of adding to them.
                isRefresh = true;
                strCurrentPage = "1";
                getlistData();
            }//end func
        });//end listenner

        myListView.setAdapter(zixunAdatpter);
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    int tempPosition = position - 1;
            }
        });


        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                if (!myListView.isHeaderOrFooter(view)) {
                    // position counts the list header, so the first data row arrives as 1 and
                    // reads localdatas index 0; the isHeaderOrFooter check keeps header and footer
                    // taps away from this index.
                    singlezixunlistItem localJoin = localdatas.get(position-1);
                    String CurrentdialogId = localJoin.CurrentdialogId;
                     Intent subIntent = new Intent(Zixun_list_activity.this, Zixun_main_activity.class);
                        // Set before startActivity so the id is in place when the dialog screen
                        // starts.
                        Const.strCurrentdialogId =CurrentdialogId;
                        startActivity(subIntent);

                   
                }
            }//end call
        });
    }//end func
	
    @Override
    protected void onDestroy(){
        super.onDestroy();
    }//end func
	

    @SuppressLint("HandlerLeak")
    private Handler dataReceiveHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        ArrayList<singlezixunlistItem> tmpArrayList = (ArrayList<singlezixunlistItem>) msg.obj;
                        if (isRefresh) {
                            localdatas.clear();
                        }
                        // Example: a refresh with 10 rows leaves exactly those 10, and a following
                        // next page of 10 brings the list to 20.
                        localdatas.addAll(tmpArrayList);
                        myListView.dataComplate(tmpArrayList.size(), 0);
                        zixunAdatpter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Toast.makeText(Zixun_list_activity.this, "数据获取出错！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    protected void getlistData() {
        getzixunlistItems gzcsd = new getzixunlistItems();
          gzcsd.currentPage = strCurrentPage;
        gzcsd.dataHandler = dataReceiveHandler;
        gzcsd.RunDataAsync();
    }



}
