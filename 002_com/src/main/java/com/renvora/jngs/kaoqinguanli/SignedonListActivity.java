/*
 * Shows the current user's attendance records in a pull-to-refresh list that loads page by page.
 * Each load shows a progress dialog and starts getSignedonInfoDatas asynchronously with
 * strCurrentPage; the result comes back in dataHandler. Pulling to refresh sets the page to "1"
 * and sets isRefresh, so the handler replaces the rows. Asking for the next page clears isRefresh,
 * so the new rows are appended. The handler writes into signedInfos, the list given to the
 * adapter, and then tells the adapter the data changed.
 */
package com.renvora.jngs.kaoqinguanli;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renvora.plat.data.singleSignInfo;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class SignedonListActivity extends AbstractCwdtActivity {

    private PullToRefreshListView lv_signedlist;
    private SignedInfoListAdapter listadapter;
    private ArrayList<singleSignInfo> signedInfos;
    /**
     * When true, the next successful result clears signedInfos before adding rows; when false,
     * rows are appended.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signedon_list);
        PrepareComponents();
        btn_TopRightButton.setVisibility(View.GONE);
        SetAppTitle("考勤记录");

        initListView();
        // The first load runs with isRefresh still false, so its rows are appended to the empty
        // list.
        getSignedlist();
    }

    /**
     *  初始化数据展示区
     */
    private void initListView() {
        signedInfos = new ArrayList<>();
        lv_signedlist = (PullToRefreshListView) findViewById(R.id.lv_signedlist);
        lv_signedlist.setOnGetNextPage(new OnGetNextPage() {
            @Override
            public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
                isRefresh = false;
                // The page number from the list view becomes the page sent by getSignedlist.
                strCurrentPage = String.valueOf(nextPage);
                getSignedlist();
                return false;
            }
        });

        lv_signedlist.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                strCurrentPage = "1";
                getSignedlist();
            }
        });
        listadapter = new SignedInfoListAdapter(this, signedInfos);
        lv_signedlist.setAdapter(listadapter);
    }

    /**
     * 获取当前登陆用户的考勤记录
     */
    private void getSignedlist(){
        showProgressDialog("", "数据获取中...");
        getSignedonInfoDatas gsid = new getSignedonInfoDatas();
        gsid.currentPage = strCurrentPage;
        gsid.dataHandler = dataHandler;
        gsid.RunDataAsync();
    }

    private Handler dataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The dialog is closed for every reply; a reply with arg1 other than 0 leaves the list
            // as it was.
            closeProgressDialog();
            switch (msg.arg1) {
                case 0:
                    // When arg1 is 0, getSignedonInfoDatas has put an ArrayList of singleSignInfo
                    // in obj.
                    ArrayList<singleSignInfo> AttAskcjgs = (ArrayList<singleSignInfo>) msg.obj;
                    if (isRefresh) {
                        signedInfos.clear();
                    }
                    signedInfos.addAll(AttAskcjgs);
                    listadapter.notifyDataSetChanged();

                    // Passes the number of rows this page returned; an empty page passes 0.
                    lv_signedlist.dataComplate(AttAskcjgs.size(), 0);
                    break;
                default:
                    break;
            }
        }
    };
}
