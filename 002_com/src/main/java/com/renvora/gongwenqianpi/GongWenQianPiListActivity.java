/*
 * Shows document sign-off tasks in three swipeable pages (pending, reviewed, and started by the
 * user), each a pull-to-refresh list backed by its own list and adapter at the same index. Page
 * changes, pulls, next-page requests, resume and filter results all go through
 * getTcapApplications. That method sends an async query whose type comes from the visible page,
 * and dataHandler applies the reply to that page's list. iCurrentRoll, isRefresh and the inherited
 * strCurrentPage are shared state and must be set before that call. The static Const.QIANPIFENYE
 * picks the page shown on start and is reset to 0 when the activity is destroyed.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.jngs.data.Const;
import com.renvora.plat.adapter.CustomViewPagersAdapter;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.plat.workflowbase.WorkFlowFormActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class GongWenQianPiListActivity extends AbstractCwdtActivity {
    public String starttimestring = "";
    public String endtimestring = "";
    public String tasktitlestring = "";
    /**
     * true makes the next successful reply replace the visible list; false makes it append.
     */
    private boolean isRefresh = false;
    /**
     * Index 0 to 2 of the visible page; it picks the list, adapter, query type and detail screen.
     */
    protected int iCurrentRoll = 0;
    /**
     * Holds the last value written by makeCondition.
     */
    protected String gettype = "1";
    protected int oldPosition = 0;
    public PullToRefreshListView lv_currentListView;
    private ViewPager view_pager;
    private CustomViewPagersAdapter pagesAdapter;
    /**
     * viewList, appListadapters and arrayAppLists are parallel, so index i in each belongs to page
     * i.
     */
    public ArrayList<View> viewList;
    public ArrayList<gongwenApplicationListAdapter> appListadapters;
    //每页的审批项目数据内容
    public ArrayList<ArrayList<single_gongwen_application>> arrayAppLists;
    //临时的布局加载器
    public LayoutInflater inflater;

    //"待审核","已审核","我的发起"三个按钮。
    private TextView txt_public;
    private TextView txt_wodefaqi;
    private TextView txt_selfdone;
    private TextView gongwenqianpi;//文件建立签批

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_innerwork_manage_listview);

        PrepareComponents();
        Intent myintent = getIntent();
        if (myintent.getStringExtra("cntitle") != null)
            SetAppTitle(myintent.getStringExtra("cntitle"));

        // Listeners set here read view_pager only when clicked, so it can still be assigned later
        // in initPages.
        InitOpt();

        initPages();

        // Loads page 0 first, since iCurrentRoll starts at 0.
        getTcapApplications(0);

            // Moving to a page other than the current one fires onPageSelected, which reloads the
            // data for that page.
            view_pager.setCurrentItem(Const.QIANPIFENYE);


    }

    /**
     * Clears all three tab backgrounds, then highlights one: 0 gives 待审核, 1 gives 已审核, 2 gives
     * 我的发起. Any other value leaves all three transparent.
     */
    protected void setCurrentbtnbg(int cuPosition) {

        txt_public.setBackgroundColor(Color.TRANSPARENT);
        txt_wodefaqi.setBackgroundColor(Color.TRANSPARENT);
        txt_selfdone.setBackgroundColor(Color.TRANSPARENT);

        switch (cuPosition) {
            case 0:
                txt_public.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.base_end_color_pressed));
                break;
            case 1:
                txt_selfdone.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.base_end_color_pressed));
                break;
            case 2:
                txt_wodefaqi.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.base_end_color_pressed));
                break;


        }

    }


    private void InitOpt() {
        ImageView imageViewshaixuan = (ImageView) findViewById(R.id.imageViewshaixuan);
        imageViewshaixuan.setVisibility(View.GONE);
        ((View) imageViewshaixuan.getParent()).setVisibility(View.GONE); // and its word 筛选, which lies on it

        txt_public = (TextView) getView(R.id.txt_public);

        txt_wodefaqi = (TextView) getView(R.id.txt_wodefaqi);
        txt_selfdone = (TextView) getView(R.id.txt_selfdone);
        txt_public.setText("待审核");
        txt_selfdone.setText("已审核");
        txt_wodefaqi.setText("我的发起");

        imageViewshaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myintent = new Intent(GongWenQianPiListActivity.this,
                        WorkFlowShaixuanActivity.class);
                startActivityForResult(myintent, 100);

            }
        });
        // 待办列表按钮事件监听

        txt_public.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                view_pager.setCurrentItem(0);
            }
        });
        //已办列表按钮事件监听
        txt_selfdone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                view_pager.setCurrentItem(1);
            }
        });
        //我的发起按钮事件
        txt_wodefaqi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                view_pager.setCurrentItem(2);
            }
        });
        gongwenqianpi = (TextView) findViewById(R.id.gongwenqianpi);
        // The inherited top-right button is hidden; new sign-offs are started from gongwenqianpi
        // instead.
        btn_TopRightButton.setVisibility(View.GONE);
        gongwenqianpi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GongWenQianPiListActivity.this, gongwenqianpiTaskCreateActivity.class);
                intent.putExtra(AbstractCwdtActivity.APP_TITLE, "新建签批");
                startActivity(intent);
            }
        });

    }


    @Override
    protected void onDestroy() {
        //activity销毁时将值置0，避免一直定位在签批的位置
        Const.QIANPIFENYE =0;
        super.onDestroy();
    }

    protected void initPages() {
        inflater = getLayoutInflater();
        viewList = new ArrayList<View>();
        appListadapters = new ArrayList<gongwenApplicationListAdapter>();
        arrayAppLists = new ArrayList<ArrayList<single_gongwen_application>>();

        //初始化需要显示的页面的内容，其标题为< 待审核 >< 已审核 >< 我的发起 >
        for (int i = 0; i <= 2; i++) {
            View pageView = inflater.inflate(R.layout.layout_workflow_listview,
                    null);
            //为每个页面都加入上啦刷新和下拉更多的事件处理程序
            PullToRefreshListView lv_tasks = (PullToRefreshListView) pageView.findViewById(R.id.lv_tasks);
            // Each list is tagged with its page index, but the listeners below use iCurrentRoll,
            // the visible page.
            lv_tasks.setTag(i);
            lv_tasks.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    // A pull resets to page 1 and sets isRefresh, so the reply replaces the list
                    // rather than extending it.
                    isRefresh = true;
                    strCurrentPage = "1";

                    getTcapApplications(iCurrentRoll);

                }
            });
            lv_tasks.setOnGetNextPage(new OnGetNextPage() {

                @Override
                public boolean OnGetNextPage(int iGoToPage, int iCurrentPage, int totalPages,
                                             int itemsPerPage) {
                    // Loading more appends: strCurrentPage takes the page number supplied by the
                    // list view and isRefresh stays false.
                    isRefresh = false;
                    strCurrentPage = String.valueOf(iCurrentPage);
                    getTcapApplications(iCurrentRoll);
                    return false;
                }
            });
            lv_tasks.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1,
                                        int arg2, long arg3) {
                    // Header and footer rows are not data rows, so clicks on them do nothing.
                    if (((PullToRefreshListView) arg0).isHeaderOrFooter(arg1)) {
                        return;
                    }
                    Intent intent;
                    single_gongwen_application tmpApplication = (single_gongwen_application) ((Adapter) arg0
                            .getAdapter()).getItem(arg2);
                    // Pages 1 and 2 both open gongwenqianpiyishenheActivity; page 0 opens the
                    // processing screen and also passes the item id under EXT_APPID.
                    if (iCurrentRoll == 2) {
                        intent = new Intent(GongWenQianPiListActivity.this,
                                gongwenqianpiyishenheActivity.class);
                    } else if (iCurrentRoll == 1) {
                        intent = new Intent(GongWenQianPiListActivity.this,
                                gongwenqianpiyishenheActivity.class);
                    } else {
                        intent = new Intent(GongWenQianPiListActivity.this,
                                gongwenqianpiProcessApplicationActivity.class);

                        intent.putExtra(WorkFlowFormActivity.EXT_APPID,
                                tmpApplication.id);
                    }
                    // Every case passes the clicked item and the page index under "wodefaqi".
                    intent.putExtra("EXT_CURRENT_APPLICATION", tmpApplication);
                    intent.putExtra("wodefaqi", iCurrentRoll);
                    startActivity(intent);
                }
            });
            ArrayList<single_gongwen_application> tmpApplications = new ArrayList<single_gongwen_application>();

            // The same list object goes to arrayAppLists and to the adapter, so rows added by the
            // handler appear after notifyDataSetChanged.
            arrayAppLists.add(tmpApplications);
            gongwenApplicationListAdapter tmpAdapter = new gongwenApplicationListAdapter(
                    this, tmpApplications);

            lv_tasks.setAdapter(tmpAdapter);
            appListadapters.add(tmpAdapter);
            viewList.add(pageView);
        }

        // Page 0 is the current list until a page change sets another.
        lv_currentListView = (PullToRefreshListView) viewList.get(0)
                .findViewById(R.id.lv_tasks);

        view_pager = (ViewPager) findViewById(R.id.view_pager);

        view_pager.setOnPageChangeListener(onpgchange);

        pagesAdapter = new CustomViewPagersAdapter(viewList);
        view_pager.setAdapter(pagesAdapter);
    }

    /* 对View视图进行滑动卷轴翻页切换的事件监听过程处理函数
     */
    private ViewPager.OnPageChangeListener onpgchange = new ViewPager.OnPageChangeListener() {

        // For example, swiping to page 1 sets page "1", refresh mode and iCurrentRoll = 1,
        // highlights 已审核, and requests type "2"; the reply then replaces list 1.
        public void onPageSelected(int arg0) {
            try {
                isRefresh = true;
                strCurrentPage = "1";

                iCurrentRoll = arg0;
                lv_currentListView = (PullToRefreshListView) viewList.get(
                        iCurrentRoll).findViewById(R.id.lv_tasks);

                setCurrentbtnbg(iCurrentRoll);
                oldPosition = arg0;

                getTcapApplications(iCurrentRoll);

            } catch (Exception ex) {
            }
        }


        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }


        public void onPageScrollStateChanged(int arg0) {

        }
    };

    /**
     * Only arg1 == 0 is applied; other results leave the list as it was. With isRefresh true and
     * 10 rows returned the list becomes those 10; with it false and 20 rows already shown the list
     * grows to 30.
     */
    private Handler dataHandler = new Handler() {
        public void handleMessage(Message msg) {

            if (msg.arg1 == 0) {
                // The result goes to the list for the page visible now. Responses for a page that
                // is no longer visible are dropped in getTcapApplications.
                if (isRefresh)
                    arrayAppLists.get(iCurrentRoll).clear();
                ArrayList<single_gongwen_application> tmpApplications = (ArrayList<single_gongwen_application>) msg.obj;

                arrayAppLists.get(iCurrentRoll).addAll(tmpApplications);
                // dataComplate receives the number of rows in this reply.
                lv_currentListView.dataComplate(tmpApplications.size(), 0);
                appListadapters.get(iCurrentRoll).notifyDataSetChanged();
            }

        }
    };

    /**
     * Applies replies the same way as dataHandler; getTcapApplications sends its replies to
     * dataHandler.
     */
    protected Handler wodefaqidataHandler = new Handler() {
        public void handleMessage(Message msg) {

            if (msg.arg1 == 0) {
                if (isRefresh)
                    arrayAppLists.get(iCurrentRoll).clear();
                ArrayList<single_gongwen_application> tmpApplications = (ArrayList<single_gongwen_application>) msg.obj;

                arrayAppLists.get(iCurrentRoll).addAll(tmpApplications);
                lv_currentListView.dataComplate(tmpApplications.size(), 0);
                appListadapters.get(iCurrentRoll).notifyDataSetChanged();
            }

        }
    };

    @Override
    protected void onResume() {
        // Every return to the screen, including coming back from a detail screen, reloads page 1
        // of the visible tab.
        isRefresh = true;
        strCurrentPage = "1";
        getTcapApplications(iCurrentRoll);
        super.onResume();
    }
    //获取公文签批列表数据
    private void getTcapApplications(int iCtype) {
        query_document_infos gwa = new query_document_infos();
        final int requestRoll = iCtype;
        gwa.dataHandler = new Handler() {
            public void handleMessage(Message msg) {
                // For example, a request sent on page 0 whose reply arrives after the user has
                // moved to page 1 fails this check and is discarded.
                if (requestRoll == iCurrentRoll)
                    dataHandler.handleMessage(msg);
            }
        };
        // Paging and filter values are copied when the call is made, so later changes do not
        // affect a request already sent.
        gwa.currentPage = strCurrentPage;
        gwa.gettype = makeCondition(iCurrentRoll);
        gwa.tasktitlestring = tasktitlestring;
        gwa.starttimestring = starttimestring;
        gwa.endtimestring = endtimestring;
        gwa.RunDataAsync();

    }

    /**
     * Maps page 0 to "1", 1 to "2" and 2 to "0", and also stores the result in gettype. Any other
     * index returns gettype unchanged, which starts as "1".
     */
    private String makeCondition(int currentRoll) {

        switch (currentRoll) {
            case 0:
                //待审核
                gettype = "1";

                break;
            case 1:
                //已审核
                gettype = "2";
                break;
            case 2:
                //我的发起
                gettype = "0";
                break;
        }

        return gettype;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result Intent is ignored, so cancelling the filter screen changes nothing.
        if (null != data)


            switch (requestCode) {
                // Request 100 is the filter screen. Its three strings replace the current filters,
                // and Bundle.getString gives null for any key that is missing.
                case 100:
                    Bundle ex = data.getExtras();
                    if (null != ex) {
                        tasktitlestring = ex.getString("tasktitleString");
                        starttimestring = ex.getString("starttime");
                        endtimestring = ex.getString("endtime");
                        // The new filters replace the visible list rather than being appended to
                        // it.
                        isRefresh = true;
                        getTcapApplications(iCurrentRoll);

                    }
                    break;

                default:
                    break;
            }


    }
}
