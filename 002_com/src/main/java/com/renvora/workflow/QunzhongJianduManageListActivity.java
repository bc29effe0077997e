/*
 * Lists complaint applications on three swipeable pages, each a pull-to-refresh list with its own
 * row list and adapter, switched by three header tabs. iCurrentRoll, strCurrentPage and isRefresh
 * are shared state. Page changes, pull refresh, next-page loads and onResume set them and then
 * call getTcapApplications, which sends the page index as the query type along with the page
 * number. Replies pass through a per-request handler that drops answers for a page no longer
 * shown; dataHandler then replaces or appends rows. Tapping a row opens
 * WrokFlowQunzhongjianduWorkActivity.
 */
package com.renvora.workflow;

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
import com.renvora.gongwenqianpi.get_qunzhongjiandu_datas;
import com.renvora.plat.workflowbase.WorkFlowFormActivity;
import com.renvora.plat.workflowdata.single_tcap_application;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class QunzhongJianduManageListActivity extends
        AbstractCwdtActivity {
    /**
     * True when the next reply should replace the current page's rows (page-1 loads). False for
     * next-page loads, which append.
     */
    private boolean isRefresh = false;
    /**
     * Index of the visible page, 0 to 2. It selects the row list and adapter and is also sent as
     * the fetch type.
     */
    protected int iCurrentRoll = 0;
    protected int oldPosition = 0;
    /**
     * One row list per page, indexed like viewList. Each is the same list object that was handed
     * to that page's adapter.
     */
    public ArrayList<ArrayList<single_tcap_application>> arrayAppLists;
    public ArrayList<com.renvora.plat.adapter.TcapApplicationListAdapter> appListadapters;
    public LayoutInflater inflater;
    public ArrayList<View> viewList;
    private CustomViewPagersAdapter pagesAdapter;
    private ViewPager view_pager;
    public PullToRefreshListView lv_currentListView;
    private TextView txt_public;
    private TextView txt_selfdoing;
    private TextView txt_selfdone;
    /**
     * Only replies with arg1 equal to 0 are applied, and they go to whichever page is current when
     * the reply arrives; other replies are ignored.
     */
    private Handler dataHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0) {
                // Example: after a pull refresh the page is cleared first, so the 20 returned rows
                // replace the old ones. After loading page 3, the rows are appended to those
                // already shown.
                if (isRefresh)
                    arrayAppLists.get(iCurrentRoll).clear();

                // msg.obj must be an ArrayList of applications; its size is passed to the current
                // list view's dataComplate.
                ArrayList<single_tcap_application> tmpApplications = ((ArrayList<single_tcap_application>) msg.obj);
                arrayAppLists.get(iCurrentRoll).addAll(tmpApplications);
                lv_currentListView.dataComplate(tmpApplications.size(), 0);
                appListadapters.get(iCurrentRoll).notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qunzhongjiandu_manage_listview);

        // Base components must be prepared before the top-right button is hidden. The tab
        // listeners set in InitOpt read view_pager only when clicked, and by then initPages has
        // created it.
        PrepareComponents();
        btn_TopRightButton.setVisibility(View.GONE);
        this.InitOpt();
        initPages();
    }

    /**
     * Clears all three tab backgrounds, then highlights the tab for currentRoll; values outside 0
     * to 2 leave every tab transparent.
     */
    protected void setCurrentbtnbg(int currentRoll) {
        txt_public.setBackgroundColor(Color.TRANSPARENT);
        txt_selfdoing.setBackgroundColor(Color.TRANSPARENT);
        txt_selfdone.setBackgroundColor(Color.TRANSPARENT);
        switch (currentRoll) {
            case 0:
                txt_public.setBackgroundColor(getResources().getColor(
                        com.renvora.yxplatform.R.color.base_end_color_pressed));
                break;


            case 1:
                txt_selfdoing.setBackgroundColor(getResources().getColor(
                        com.renvora.yxplatform.R.color.base_end_color_pressed));
                break;

            case 2:
                txt_selfdone.setBackgroundColor(getResources()
                        .getColor(com.renvora.yxplatform.R.color.base_end_color_pressed));
                break;
            default:
                break;
        }

    }

    /**
     * Each tab only moves the pager; the fetch and tab highlight are left to onpgchange.
     */
    private void InitOpt() {
        this.txt_public = (TextView) getView(R.id.txt_public);
        this.txt_selfdoing = (TextView) getView(R.id.txt_selfdoing);
        this.txt_selfdone = (TextView) getView(R.id.txt_selfdone);

        txt_public.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                view_pager.setCurrentItem(0);
            }
        });

        txt_selfdoing.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                view_pager.setCurrentItem(1);

            }
        });
        txt_selfdone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                view_pager.setCurrentItem(2);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds three pages (i from 0 to 2) from the same layout. The view, adapter and row list are
     * added in the same order, so index i matches across viewList, appListadapters and
     * arrayAppLists.
     */
    protected void initPages() {
        inflater = getLayoutInflater();
        viewList = new ArrayList<>();
        appListadapters = new ArrayList<>();
        arrayAppLists = new ArrayList<>();
        for (int i = 0; i <=2; i++) {
            View view = inflater.inflate(R.layout.layout_workflow_listview,
                    null);
            PullToRefreshListView lv_tasks = (PullToRefreshListView) view
                    .findViewById(R.id.lv_tasks);
            lv_tasks.setTag(i);
            // Pull refresh reloads page 1 of whichever page is current and replaces its rows.
            lv_tasks.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    isRefresh = true;
                    strCurrentPage = "1";
                    getTcapApplications(iCurrentRoll);
                }
            });
            // Next-page loads append: for example, after the first page, nextPage is 2,
            // strCurrentPage becomes "2" and isRefresh is false.
            lv_tasks.setOnGetNextPage(new OnGetNextPage() {

                @Override
                public boolean OnGetNextPage(int currentPage, int nextPage,
                                             int itemsPerPage, int totalCount) {
                    isRefresh = false;
                    strCurrentPage = String.valueOf(nextPage);
                    getTcapApplications(iCurrentRoll);
                    return false;
                }
            });
            lv_tasks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Header and footer rows carry no application, so taps on them are ignored.
                    if (!((PullToRefreshListView) parent)
                            .isHeaderOrFooter(view)) {
                        single_tcap_application tmpApplication = (single_tcap_application) ((Adapter) parent
                                .getAdapter()).getItem(position);

                        Intent intent = new Intent(
                                QunzhongJianduManageListActivity.this,
                                WrokFlowQunzhongjianduWorkActivity.class);
                        // Passes the tapped application's id and title to the work activity.
                        intent.putExtra(WorkFlowFormActivity.EXT_APPID,
                                tmpApplication.ID);
                        intent.putExtra(APP_TITLE, tmpApplication.app_title);
                        startActivity(intent);

                    }
                }
            });
            ArrayList<single_tcap_application> tmpApplications = new ArrayList<single_tcap_application>();
            arrayAppLists.add(tmpApplications);

            // This is the platform adapter class, not the workflow-package adapter of the same
            // name. It receives the row list that dataHandler later fills before calling
            // notifyDataSetChanged.
            com.renvora.plat.adapter.TcapApplicationListAdapter tmpAdapter = new com.renvora.plat.adapter.TcapApplicationListAdapter(
                    this, tmpApplications);
            lv_tasks.setAdapter(tmpAdapter);
            appListadapters.add(tmpAdapter);

            viewList.add(view);
        }
        // Page 0 starts as current, matching the initial iCurrentRoll of 0.
        lv_currentListView = (PullToRefreshListView) viewList.get(0)
                .findViewById(R.id.lv_tasks);
        view_pager = (ViewPager) this.findViewById(R.id.view_pager);
        view_pager.setOnPageChangeListener(onpgchange);
        pagesAdapter = new CustomViewPagersAdapter(viewList);
        view_pager.setAdapter(pagesAdapter);

    }

    /**
     * Selecting a page resets to page 1 in replace mode, retargets lv_currentListView, highlights
     * the matching tab and fetches that page. Any exception is swallowed.
     */
    private ViewPager.OnPageChangeListener onpgchange = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            try {
                isRefresh = true;
                strCurrentPage = "1";
                iCurrentRoll = position;
                lv_currentListView = (PullToRefreshListView) viewList.get(
                        iCurrentRoll).findViewById(R.id.lv_tasks);
                setCurrentbtnbg(iCurrentRoll);
                oldPosition = position;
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

    @Override
    protected void onResume() {
        // Every return to the activity reloads page 1 of the current page, and this also serves as
        // the first load after onCreate.
        isRefresh = true;
        strCurrentPage = "1";
        getTcapApplications(iCurrentRoll);
        super.onResume();
    }

    /**
     * Starts one async fetch. The page index is captured at request time, and the wrapping handler
     * forwards the reply only if that page is still current. For example, a slow reply for page 0
     * that arrives after a swipe to page 1 is dropped rather than filling the wrong list.
     */
    private void getTcapApplications(int iCtype) {
        get_qunzhongjiandu_datas gwa = new get_qunzhongjiandu_datas();
        final int iRequestRoll = iCurrentRoll;
        gwa.dataHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (iRequestRoll == iCurrentRoll) {
                    dataHandler.handleMessage(msg);
                }
            }
        };
        gwa.app_tcapid = "51";
        // The page index is sent as the type string: "0", "1" or "2".
        gwa.strGettype = String.valueOf(iCurrentRoll);
        gwa.currentPage = strCurrentPage;

        gwa.RunDataAsync();
    }

}
