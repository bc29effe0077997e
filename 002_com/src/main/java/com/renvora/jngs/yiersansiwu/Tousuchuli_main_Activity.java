/*
 * Activity with two swipeable pages of list items: page 0 is fed by get_renwujiesou and page 1 by
 * get_renwuwancheng, and two header labels switch between them. Each page owns a
 * PullToRefreshListView, an adapter and a backing list, held at the same index in viewList,
 * appListadapters and arrayAppLists. getTcapApplications starts the request for a page and wraps
 * dataHandler so that replies arriving after the user has moved to the other page are dropped.
 * Refresh, page change, resume and search results reset strCurrentPage to "1" and set isRefresh so
 * the next reply replaces the list; loading the next page appends instead.
 */
package com.renvora.jngs.yiersansiwu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomViewPagersAdapter;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class Tousuchuli_main_Activity extends AbstractCwdtActivity {

    //--------------------头部--------------------//

    private TextView txt_public, txt_selfdone;

    //--------------------列表数据--------------------//
    public ArrayList<ArrayList<singlexiangmu_data>> arrayAppLists;
    public ArrayList<xiangmuListAdapter> appListadapters;
    public LayoutInflater inflater;
    public ArrayList<View> viewList;
    public PullToRefreshListView lv_currentListView;

    //--------------------复杂查询条件--------------------//
    public String starttimestring = "";
    public String endtimestring = "";
    public String tasktitlestring = "";

    //--------------------ViewPager--------------------//
    private CustomViewPagersAdapter pagesAdapter;

    /**
     * When true, the next successful reply clears the current page's list before adding items;
     * when false, it appends.
     */
    private boolean isRefresh = false;

    /**
     * Index of the visible page, 0 or 1; it picks which list, adapter and request are used.
     */
    protected int iCurrentRoll = 0;
    private ViewPager view_pager;
    protected int oldPosition = 0;
    /**
     * Extra from the launching Intent; "1" opens the second page.
     */
    private String gaojingbiaoji = "0";


    /**
     * Applies a reply to the visible page. arg1 0 means success with an item list in obj.
     * dataComplate receives the number of new items, and a failure reports 0.
     */
    private Handler dataHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0) {
                if (isRefresh) {
                    arrayAppLists.get(iCurrentRoll).clear();
                }
                ArrayList<singlexiangmu_data> tmpApplications = (ArrayList<singlexiangmu_data>) msg.obj;
                arrayAppLists.get(iCurrentRoll).addAll(tmpApplications);
                // 刷新
                lv_currentListView.dataComplate(tmpApplications.size(), 0);
                appListadapters.get(iCurrentRoll).notifyDataSetChanged();
            } else {
                lv_currentListView.dataComplate(0, 0);
            }

        }

    };
    private ViewPager.OnPageChangeListener onpgchange = new ViewPager.OnPageChangeListener() {

        // Switching pages clears the filters, restarts at page 1 and reloads the newly visible
        // list, so each visit shows fresh data. Any exception here is swallowed.
        @Override
        public void onPageSelected(int arg0) {
            try {

                starttimestring = "";
                endtimestring = "";
                tasktitlestring = "";
                isRefresh = true;
                strCurrentPage = "1";

                iCurrentRoll = arg0;
                lv_currentListView = (PullToRefreshListView) viewList.get(
                        iCurrentRoll).findViewById(R.id.lv_tasks);

                setCurrentbtnbg(iCurrentRoll);

                oldPosition = arg0;

                getTcapApplications(iCurrentRoll);

            } catch (Exception e) {
            }

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    /**
     * Runs after initPages, so view_pager exists. Selecting page 1 fires onPageSelected, which
     * loads that page. An Intent without extras makes getExtras return null and this method throw.
     */
    private void gaojing() {
        Intent intent = getIntent();
        gaojingbiaoji = intent.getExtras().getString("gaojingbiaoji");
        if ("1".equals(gaojingbiaoji)) view_pager.setCurrentItem(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: InitOpt binds the labels used by setCurrentbtnbg, initPages builds
        // the lists that getTcapApplications fills, and gaojing needs the view_pager created in
        // initPages. onResume follows and requests the visible page again with isRefresh set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tousuchuli_main_activity);
        PrepareComponents();
        InitOpt();
        initPages();
        getTcapApplications(0);
        SetAppTitle("12345投诉");
        gaojing();

    }


    /**
     * Clears both labels, then highlights the one for the given page. Any index other than 0 or 1
     * leaves both labels clear.
     */
    protected void setCurrentbtnbg(int iCurrentRoll) {
        txt_public.setBackgroundColor(Color.TRANSPARENT);// 设置背景
        txt_selfdone.setBackgroundColor(Color.TRANSPARENT);// 设置背景
        switch (iCurrentRoll) {
            case 0:
                txt_public.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.base_end_color_pressed));
                break;
            case 1:
                txt_selfdone.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.base_end_color_pressed));
                break;
        }
    }

    private void InitOpt() {
        txt_public = (TextView) getView(R.id.txt_public);
        txt_selfdone = (TextView) getView(R.id.txt_selfdone);
        txt_selfdone.setText("完成任务");
        txt_public.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_pager.setCurrentItem(0);
            }
        });

        txt_selfdone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_pager.setCurrentItem(1);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void initPages() {
        inflater = getLayoutInflater();
        viewList = new ArrayList<View>();
        appListadapters = new ArrayList<xiangmuListAdapter>();
        arrayAppLists = new ArrayList<ArrayList<singlexiangmu_data>>();
        // Builds exactly two pages, i = 0 and 1, which match the two requests chosen in
        // getTcapApplications.
        for (int i = 0; i <= 1; i++) {
            View view = inflater.inflate(R.layout.layout_workflow_listview, null);
            final PullToRefreshListView lv_tasks = (PullToRefreshListView) view.findViewById(R.id.lv_tasks);
            lv_tasks.setTag(i);
            // A pull-down restarts at page 1 and replaces the visible page's list.
            lv_tasks.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    starttimestring = "";
                    endtimestring = "";
                    tasktitlestring = "";
                    isRefresh = true;
                    strCurrentPage = "1";
                    getTcapApplications(iCurrentRoll);
                }
            });
            // nextPage, for example 2 after the first page, becomes strCurrentPage, and the reply
            // is appended to the list.
            lv_tasks.setOnGetNextPage(new OnGetNextPage() {
                @Override
                public boolean OnGetNextPage(int currentPage, int nextPage,
                                             int itemsPerPage, int totalCount) {
                    isRefresh = false;
                    String pg = String.valueOf(nextPage);
                    strCurrentPage = pg;
                    getTcapApplications(iCurrentRoll);
                    return false;
                }
            });
            /// 单击ItemClick事件
            lv_tasks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Header and footer rows are ignored. Any other row opens the detail screen
                    // with that item's id and js_name.
                    if (!((PullToRefreshListView) parent).isHeaderOrFooter(view)) {
                        singlexiangmu_data tmpApplication = (singlexiangmu_data) ((Adapter) parent.getAdapter()).getItem(position);

                        Intent intent = new Intent(Tousuchuli_main_Activity.this, renwuwanchengxingqing_Activity.class);


                        intent.putExtra("id", tmpApplication.id);
                        intent.putExtra("name", tmpApplication.js_name);
                        startActivity(intent);

                    }
                }
            });
            ArrayList<singlexiangmu_data> tmpApplications = new ArrayList<singlexiangmu_data>();
            arrayAppLists.add(tmpApplications);
            xiangmuListAdapter tmpAdapter = new xiangmuListAdapter(this, tmpApplications, i);
            lv_tasks.setAdapter(tmpAdapter);
            appListadapters.add(tmpAdapter);

            viewList.add(view);
        }
        // The first page is current until onPageSelected changes it.
        lv_currentListView = (PullToRefreshListView) viewList.get(0).findViewById(R.id.lv_tasks);
        view_pager = (ViewPager) findViewById(R.id.view_pager);

        view_pager.setOnPageChangeListener(onpgchange);
        pagesAdapter = new CustomViewPagersAdapter(viewList);
        view_pager.setAdapter(pagesAdapter);
    }


    @Override
    protected void onResume() {
        // Reloads the visible page from page 1 each time the activity comes back to the front,
        // replacing its list.
        isRefresh = true;
        strCurrentPage = "1";
        getTcapApplications(iCurrentRoll);
        super.onResume();
    }


    /**
     * iType records the page this request is for. If iCurrentRoll differs when the reply arrives,
     * the reply is dropped; for example, a page-0 reply that arrives after swiping to page 1 never
     * reaches page 1's list. Index 1 uses get_renwuwancheng and any other index uses
     * get_renwujiesou. Both read the shared strCurrentPage at call time.
     */
    private void getTcapApplications(int iCtype) {
        final int iType = iCtype;
        Handler reqHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (iType == iCurrentRoll) {
                    dataHandler.handleMessage(msg);
                }
            }
        };
        if (iCtype == 1) {
            get_renwuwancheng gwa = new get_renwuwancheng();
            gwa.dataHandler = reqHandler;
            gwa.currentPage = strCurrentPage;
            gwa.RunDataAsync();
        } else {
            get_renwujiesou gwa = new get_renwujiesou();
            gwa.dataHandler = reqHandler;
            gwa.currentPage = strCurrentPage;
            gwa.RunDataAsync();
        }
    }

    /**
     * 根据状态返回查询条件
     */
    private int makeCondition(int iCurrentRoll) {
        // Maps 0 to 0 and 1 to 1; any other index also gives 0.
        int strRet = 0;
        switch (iCurrentRoll) {
            case 0:
                strRet = 0;
                break;

            case 1:
                strRet = 1;
                break;
        }
        return strRet;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result that comes back without an Intent returns here before the request code is
        // checked.
        if (data == null) {
            return;
        }
        // Request code 100 carries search filters. It restarts at page 1 and replaces the visible
        // list.
        switch (requestCode) {
            case 100:
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    tasktitlestring = bundle.getString("tasktitleString");
                    starttimestring = bundle.getString("starttime");
                    endtimestring = bundle.getString("endtime");
                    isRefresh = true;
                    strCurrentPage = "1";
                    getTcapApplications(iCurrentRoll);
                }
                break;
        }

    }
}
