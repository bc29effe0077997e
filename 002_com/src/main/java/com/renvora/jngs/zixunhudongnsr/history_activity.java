/*
 * Shows the consultation history in a pull-to-refresh list. getlistData starts a gethistoryItems
 * request for the page in strCurrentPage, and the result comes back as a message to
 * dataReceiveHandler, which merges the rows into localdatas, the list the adapter reads.
 * Pull-to-refresh reloads page 1 and replaces the rows, while a next-page request appends them.
 */
package com.renvora.jngs.zixunhudongnsr;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class history_activity extends AbstractCwdtActivity {
    private ArrayList<singlehistoryItem> localdatas;
    private historyAdatpter historyAdatpter;
    private PullToRefreshListView myListView;
    /**
     * When true, the next result replaces localdatas instead of being appended; it is set before
     * every request from the list.
     */
    private boolean isRefresh = false;
    public static boolean isFileUploadf = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zixunlist_activity);
        PrepareComponents();
        btn_TopRightButton.setVisibility(View.GONE);
        SetAppTitle("咨询记录");
        // A message sent to dataReceiveHandler is only handled on the main thread after onCreate
        // returns, so localdatas and the adapter exist by the time the first result is merged.
        getlistData();
        InitListView();
    }

    @SuppressLint("HandlerLeak")
    private Handler dataReceiveHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    try {
                        ArrayList<singlehistoryItem> tmpArrayList = (ArrayList<singlehistoryItem>) (msg.obj);
                        if (isRefresh) {
                            localdatas.clear();
                        }
                        localdatas.addAll(tmpArrayList);
                        // Passes the size of this page only, not of the whole list, to the list
                        // view.
                        myListView.dataComplate(tmpArrayList.size(), 0);

                        historyAdatpter.notifyDataSetChanged();
                    } catch (Exception e) {
                        // A non-list obj fails the cast before anything is changed, so only the
                        // toast appears and the current rows stay as they were.
                        Toast.makeText(history_activity.this, "数据获取出错！", Toast.LENGTH_SHORT).show();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    private void InitListView() {
        localdatas = new ArrayList<singlehistoryItem>();
        historyAdatpter = new historyAdatpter(this, localdatas);
        myListView = (PullToRefreshListView) findViewById(R.id.qiye_notifylist);

        myListView.setOnGetNextPage(new OnGetNextPage() {
            @Override
            public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
                isRefresh = false;
                // nextPage comes from the list view, so strCurrentPage follows its paging counter.
                String pg = String.valueOf(nextPage);
                strCurrentPage = pg;
                getlistData();
                return false;
            }
        });

        myListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                isRefresh = true;
                // Page numbers are kept as strings, and refreshing always restarts at "1".
                strCurrentPage = "1";
                getlistData();
            }
        });

        myListView.setAdapter(historyAdatpter);
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index = position - 1;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void getlistData() {
        gethistoryItems gzcsd = new gethistoryItems();
        gzcsd.currentPage = strCurrentPage;
        gzcsd.dataHandler = dataReceiveHandler;
        gzcsd.RunDataAsync();
    }

}
