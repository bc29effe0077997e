/*
 * Shows application records in three swipeable tabs, each a pull-to-refresh list with its own
 * backing list and adapter, kept in parallel arrays indexed by tab number 0 to 2. Tab labels, page
 * swipes, pull-down, scrolling to the end and onResume all lead into getTcapApplications, which
 * starts an async fetch for the selected tab and page. Shared fields carry the request state:
 * iCurrentRoll names the tab, strCurrentPage the page and isRefresh whether the reply replaces or
 * extends the list. Each reply first passes a guard that drops it if its tab is no longer
 * selected; dataHandler then files it into that tab's list and refreshes the adapter.
 */
package com.renvora.gongwenqianpi;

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
import com.renvora.plat.workflowbase.WorkFlowFormActivity;
import com.renvora.plat.workflowdata.single_tcap_application;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class QunzhongJianduManageListActivity extends AbstractCwdtActivity {

    private ViewPager view_pager;
    private CustomViewPagersAdapter pagesAdapter;
    public LayoutInflater inflater;
    /**
     * One entry per tab, at the same index as appListadapters and viewList. Each inner list is the
     * same object handed to that tab's adapter, so filling it and calling notifyDataSetChanged
     * updates the screen.
     */
    public ArrayList<ArrayList<single_tcap_application>> arrayAppLists;
    public ArrayList<com.renvora.plat.adapter.TcapApplicationListAdapter> appListadapters;
    public ArrayList<View> viewList;
    /**
     * List view of the selected tab. dataHandler reports load results to it, so it must change
     * together with iCurrentRoll.
     */
    public PullToRefreshListView lv_currentListView;
    private TextView txt_public, txt_selfdoing, txt_selfdone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qunzhongjiandu_manage_listview);
        PrepareComponents();
        btn_TopRightButton.setVisibility(View.GONE);
        // InitOpt runs before initPages assigns view_pager; its click listeners read view_pager
        // only when tapped, after onCreate has finished.
        InitOpt();

        initPages();

    }

    /**
     * When true, the next reply clears the tab's list before adding rows; when false, the reply is
     * appended as a further page. Each caller sets it just before requesting data.
     */
    private boolean isRefresh = false;

    /**
     * Index of the selected tab (0, 1 or 2). It is also sent as the fetch type and picks the list,
     * adapter and list view that a reply goes to.
     */
    protected int iCurrentRoll = 0;
    protected int oldPosition = 0;

    /**
     * Clears all three label backgrounds, then highlights the one for currentRoll; a value outside
     * 0 to 2 leaves none highlighted.
     */
    protected void setCurrentbtnbg(int currentRoll) {

        txt_public.setBackgroundColor(Color.TRANSPARENT);
        txt_selfdoing.setBackgroundColor(Color.TRANSPARENT);
        txt_selfdone.setBackgroundColor(Color.TRANSPARENT);
        switch (currentRoll) {
            case 0:
                txt_public.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.base_end_color_pressed));
                break;
            case 1:
                txt_selfdoing.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.base_end_color_pressed));
                break;
            case 2:
                txt_selfdone.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.base_end_color_pressed));
                break;

            default:
                break;
        }
    }


    /**
     * Each label only moves the pager; the load itself happens in onPageSelected when the page
     * changes.
     */
    private void InitOpt() {
        txt_public = (TextView) getView(R.id.txt_public);
        txt_selfdoing = (TextView) getView(R.id.txt_selfdoing);
        txt_selfdone = (TextView) getView(R.id.txt_selfdone);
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


    /***
     * 初始化各Tab页要显示的ListView控件和对应的Adapter
     */
    protected void initPages() {
        inflater = getLayoutInflater();
        viewList = new ArrayList<View>();
        appListadapters = new ArrayList<com.renvora.plat.adapter.TcapApplicationListAdapter>();
        arrayAppLists = new ArrayList<ArrayList<single_tcap_application>>();

        // Builds three pages, index 0 to 2; the tag records each list's tab index.
        for (int i = 0; i <= 2; ++i) {
            View view = inflater.inflate(R.layout.layout_workflow_listview, null);
            PullToRefreshListView lv_tasks = (PullToRefreshListView) view
                    .findViewById(R.id.lv_tasks);
            lv_tasks.setTag(i);

            // Pull-down restarts at page 1 and loads the tab in iCurrentRoll, not the one in this
            // list's tag.
            lv_tasks.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    isRefresh = true;
                    strCurrentPage = "1";
                    getTcapApplications(iCurrentRoll);

                }
            });

            // Scrolling to the end asks for nextPage and appends it. For example, nextPage 3 sets
            // strCurrentPage to "3" and isRefresh to false, so page 3 is added below pages 1 and
            // 2.
            lv_tasks.setOnGetNextPage(new OnGetNextPage() {

                @Override
                public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage,
                                             int totalCount) {
                    isRefresh = false;
                    strCurrentPage = String.valueOf(nextPage);
                    getTcapApplications(iCurrentRoll);

                    return false;
                }
            });

            lv_tasks.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Header and footer rows hold no record, so only data rows open the detail
                    // screen, passing the record's ID and title.
                    if (!((PullToRefreshListView) parent).isHeaderOrFooter(view)) {
                        single_tcap_application tmpApplication = (single_tcap_application) ((Adapter) parent
                                .getAdapter()).getItem(position);
                        Intent intent = new Intent(QunzhongJianduManageListActivity.this,
                                WrokFlowQunzhongjianduWorkActivity.class);
                        intent.putExtra(WorkFlowFormActivity.EXT_APPID, tmpApplication.ID);
                        intent.putExtra(AbstractCwdtActivity.APP_TITLE, tmpApplication.app_title);
                        QunzhongJianduManageListActivity.this.startActivity(intent);
                    }
                }
            });

            ArrayList<single_tcap_application> tmpApplications = new ArrayList<single_tcap_application>();
            arrayAppLists.add(tmpApplications);

            com.renvora.plat.adapter.TcapApplicationListAdapter tmpAdapter = new com.renvora.plat.adapter.TcapApplicationListAdapter(
                    QunzhongJianduManageListActivity.this, tmpApplications);
            lv_tasks.setAdapter(tmpAdapter);
            appListadapters.add(tmpAdapter);
            viewList.add(view);
        }

        // Tab 0 is shown first, and onResume loads it because iCurrentRoll starts at 0;
        // onPageSelected replaces this list view when the user changes tab.
        lv_currentListView = (PullToRefreshListView) viewList.get(0).findViewById(R.id.lv_tasks);

        view_pager = (ViewPager) findViewById(R.id.view_pager);
        view_pager.setOnPageChangeListener(onpgchange);
        pagesAdapter = new CustomViewPagersAdapter(viewList);
        view_pager.setAdapter(pagesAdapter);
    }

    private ViewPager.OnPageChangeListener onpgchange = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            try {
                isRefresh = true;
                strCurrentPage = "1";
                iCurrentRoll = arg0;
                // The tab, its list view and page 1 are recorded before fetching, because the
                // reply handler reads these fields when it runs.
                lv_currentListView = (PullToRefreshListView) viewList.get(
                        iCurrentRoll).findViewById(R.id.lv_tasks);
                setCurrentbtnbg(iCurrentRoll);
                oldPosition = arg0;
                getTcapApplications(iCurrentRoll);
            } catch (Exception entity) {

            }
        }
    };

    @Override
    protected void onResume() {
        // Reloads the current tab from page 1 whenever the screen returns to the foreground.
        isRefresh = true;
        strCurrentPage = "1";
        getTcapApplications(iCurrentRoll);
        super.onResume();
    }

    /***
     * 按当前标签页获取群众监督数据
     */
    private void getTcapApplications(int iCtype) {
        get_qunzhongjiandu_datas gwa = new get_qunzhongjiandu_datas();
        // Captures the tab this request is for. For example, a fetch started on tab 1 whose reply
        // arrives after the user swiped to tab 2 is discarded, so tab 2's list never receives tab
        // 1's records.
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
        // The tab index is sent as the type (tab 2 sends "2"), and the page comes from
        // strCurrentPage.
        gwa.strGettype = String.valueOf(iCurrentRoll);
        gwa.currentPage = strCurrentPage;
        gwa.RunDataAsync();
    }

    private Handler dataHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            //获取网络结果错误
            if (msg.arg1 != 0) {
                return;
            }

            // A refresh (page 1) empties the tab's list first; a next-page reply keeps the rows
            // already there.
            if (isRefresh) {
                arrayAppLists.get(iCurrentRoll).clear();
            }

            ArrayList<single_tcap_application> tmpApplications = (ArrayList<single_tcap_application>) msg.obj;
            // Results are filed under the tab selected when they arrive; replies requested for a
            // tab that is no longer selected are dropped before reaching here.
            arrayAppLists.get(iCurrentRoll).addAll(tmpApplications);

            // Passes the number of rows received to the visible list view.
            lv_currentListView.dataComplate(tmpApplications.size(), 0);

            appListadapters.get(iCurrentRoll).notifyDataSetChanged();
        }
    };
}
