/*
 * Shows the paged consultation history in a pull-to-refresh list. Each load builds a
 * gethistoryItems request with the current page and dataReceiveHandler and runs it asynchronously;
 * the handler adds the returned rows to localdatas, which the adapter shares. Pulling down resets
 * to page 1 and sets isRefresh so the next reply replaces the rows, while reaching the end
 * requests the next page and appends.
 */
package com.renvora.jngs.zixunhudong;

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

public class history_activity  extends AbstractCwdtActivity {

    public static boolean isFileUploadf = true;
    private PullToRefreshListView myListView = null;
    private historyAdatpter historyAdatpter;
    private ArrayList<singlehistoryItem> localdatas;
    /**
     * Decides in the handler whether a reply replaces localdatas (true) or is appended (false); it
     * starts false, so the first reply appends to the empty list.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.zixunlist_activity);
        PrepareComponents();
        btn_TopRightButton.setVisibility(View.GONE);
        SetAppTitle("咨询记录");
        getlistData();
        InitListView();

    }

    private void InitListView() {
        localdatas = new ArrayList<singlehistoryItem>();
        // 元素列表适配器
        historyAdatpter = new historyAdatpter(this,localdatas);
        // 列表控件
        myListView = (PullToRefreshListView) findViewById(R.id.qiye_notifylist);
        myListView.setOnGetNextPage(new OnGetNextPage() {
            @Override
            public boolean OnGetNextPage(int currentPage, int nextPage,
                                         int itemsPerPage, int totalCount) {
                isRefresh = false;
                // getlistData reads strCurrentPage, so it must be set before the call; for
                // nextPage 3 the request asks for page "3".
                strCurrentPage = String.valueOf(nextPage);
                // 加载下一页

                getlistData();
                return false;
            }
        });

        myListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

            public void onRefresh() {
                // 刷新
                isRefresh = true;
                strCurrentPage = "1";
                getlistData();
            }
        });

        myListView.setAdapter(historyAdatpter);
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                int position = arg2 - 1;
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler dataReceiveHandler = new Handler() {
        @Override
        @SuppressWarnings({ "unchecked", "unused" })
        public void handleMessage(Message msg) {
            // Only what 0 is handled; other codes are ignored.
            switch (msg.what) {
                case 0:
                    try {
                        // A wrongly typed obj throws at this cast, and only the error toast shows.
                        ArrayList<singlehistoryItem> tmpArrayList = (ArrayList<singlehistoryItem>) msg.obj;
                        if (isRefresh)
                            localdatas.clear();
                        localdatas.addAll(tmpArrayList);
                        // Tells the list control how many rows this page brought, before the
                        // adapter redraws.
                        myListView.dataComplate(tmpArrayList.size(), 0);
                        historyAdatpter.notifyDataSetChanged();
                    } catch (Exception ex) {
                        Toast.makeText(history_activity.this, "数据获取出错！",
                                Toast.LENGTH_SHORT).show();
                    }
                    break;

            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void getlistData() {
        // A fresh request object per call, carrying the page number and the handler that receives
        // its reply.
        gethistoryItems gzcsd = new gethistoryItems();
        gzcsd.currentPage = strCurrentPage;
        gzcsd.dataHandler = dataReceiveHandler;
        gzcsd.RunDataAsync();
    }


}
