/*
 * Shows a pageable list of chat groups. getlistData runs getzixunlistItems asynchronously for
 * strCurrentPage, and dataReceiveHandler appends the returned rows to localdatas, clearing them
 * first when isRefresh is set. Pull-to-refresh resets to page 1 with isRefresh true, while paging
 * loads the target page with isRefresh false, so rows accumulate. Tapping a row stores its dialog
 * id in Const.strCurrentdialogId before opening Zixun_main_activity; that is how the chat screen
 * and the push processors know which dialog is open.
 */
package com.renvora.jngs.zixunhudong;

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
    private ArrayList<singlezixunlistItem> localdatas;
    private zixunlistAdatpter zixunAdatpter;
    public static boolean isFileUploadf = true;
    private PullToRefreshListView myListView;
    /**
     * True only for a pull-to-refresh load; it tells the handler to replace the rows rather than
     * append to them.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zixunlist_activity);
        PrepareComponents();
        btn_TopRightButton.setVisibility(View.GONE);
        SetAppTitle("互动企业列表");
        // 获取数据
        this.getlistData();
        // 初始化ListView对象
        this.InitListView();
    }


    /**
     * Runs after onCreate has already started getlistData. The fetch is asynchronous, and its
     * result reaches dataReceiveHandler through the main looper only after onCreate returns, so
     * localdatas and the adapter exist by then.
     */
    private void InitListView() {
        this.localdatas = new ArrayList<singlezixunlistItem>();
        this.zixunAdatpter = new zixunlistAdatpter(this, localdatas);

        myListView = (PullToRefreshListView) findViewById(R.id.qiye_notifylist);
        myListView.setOnGetNextPage(new OnGetNextPage() {
            public boolean OnGetNextPage(int CurrentPage, int TargetPage,
                                         int pageSize, int EntityCount) {
                // A page load appends: for example, after page 1 returned 20 rows, loading page 2
                // adds its rows after those 20.
                isRefresh = false;
                String pg = String.valueOf(TargetPage);
                strCurrentPage = pg;
                getlistData();
                return false;
            }
        });
        // 设置下拉上拉刷新事件监听器
        myListView
                .setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
                    public void onRefresh() {
                        isRefresh = true;
                        // A refresh always restarts from the first page.
                        strCurrentPage = "1";
                        getlistData();
                    }
                });
        myListView.setAdapter(zixunAdatpter);

        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                int pos = arg2 - 1; // 标题

            }
        });
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
                // Header and footer views are not data rows, so taps on them are ignored.
                if (myListView.isHeaderOrFooter(view)) {
                    return;
                }
                // The minus one accounts for the header row ahead of the data, so position 1 maps
                // to localdatas index 0.
                singlezixunlistItem pqRow = localdatas.get(arg2 - 1);
                String CurrentdialogId = pqRow.CurrentdialogId;
                Intent subIntent = new Intent(Zixun_list_activity.this,
                        Zixun_main_activity.class);
                // Set before the chat screen starts, so gethistoryItems requests this dialog's
                // history and ProcesserZixun treats it as the open chat.
                Const.strCurrentdialogId = CurrentdialogId;
                startActivity(subIntent);

            }
        });


    }

    @SuppressLint("HandlerLeak")
    private Handler dataReceiveHandler = new Handler() {
        @SuppressWarnings({"unchecked"})
        public void handleMessage(Message msg) {
            // Only what 0 is handled; any exception, including a null or wrongly typed obj, ends
            // in the error toast.
            switch (msg.what) {
                case 0: {
                    try {
                        ArrayList<singlezixunlistItem> tmpArrayList = (ArrayList<singlezixunlistItem>) msg.obj;
                        if (isRefresh) {
                            localdatas.clear();
                        }
                        localdatas.addAll(tmpArrayList);
                        // Reports the row count of this page only, not the running total.
                        myListView.dataComplate(tmpArrayList.size(), 0);
                        zixunAdatpter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Toast.makeText(Zixun_list_activity.this, "数据获取出错！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    // 获取 列表数据
    protected void getlistData() {
        // A new request object is built for each call, configured with the current page and this
        // activity's handler.
        getzixunlistItems gzcsd = new getzixunlistItems();
        gzcsd.currentPage = strCurrentPage;
        gzcsd.dataHandler = dataReceiveHandler;
        gzcsd.RunDataAsync();
    }

}
