/*
 * Shows work reports in two swipeable tabs, each a pull-to-refresh list, and loads them page by
 * page through a background query. initPages builds each tab's view, row list and adapter at
 * matching indexes. getTcapApplications sends the current filters, page number and a tab-specific
 * workstep condition. dataHandler then adds the returned rows to that tab's list and notifies its
 * adapter, grouping tab 0 rows under report-cycle headers. Tab changes, pull-down, onResume and
 * search results all reset to page 1 and set isRefresh so the next response replaces the rows;
 * loading the next page clears the flag so rows are appended.
 */
package com.renvora.workreport;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.jngs.activity.Web_public_Activity;
import com.renvora.jngs.tongzhi.ReadContentActivity;
import com.renvora.plat.adapter.CustomViewPagersAdapter;
import com.renvora.plat.data.Const;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.plat.workflowbase.WorkFlowFormActivity;
import com.renvora.plat.workflowdata.single_tcap_application;
import com.renvora.shichangjianguan_new.R;
import com.renvora.workflow.get_workflow_applications;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 工作汇报 首页
 */
public class WorkReportListActivity extends AbstractCwdtActivity {
    /**
     * One adapter per tab, at the same index as its row list in arrayAppLists and its page in
     * viewList; dataHandler relies on this to notify the right adapter.
     */
    public ArrayList<TReportListDataAdapter> appListadapters;
    /**
     * Row lists per tab; each list is the same object given to that tab's adapter, so changing it
     * here and calling notifyDataSetChanged refreshes the screen.
     */
    public ArrayList<ArrayList<single_tcap_application>> arrayAppLists;
    public LayoutInflater inflater;
    /**
     * List of the selected tab, swapped in onPageSelected; load-complete callbacks always go to
     * this list.
     */
    public PullToRefreshListView lv_currentListView;
    private CustomViewPagersAdapter pagesAdapter;
    private ImageView searchButton;
    private TextView txt_public;
    private TextView txt_selfdone;
    public ArrayList<View> viewList;
    private ViewPager view_pager;
    /**
     * Search filters sent with every request; onActivityResult replaces them, and they stay in
     * force for later loads on both tabs.
     */
    public String starttimestring = "";
    public String endtimestring = "";
    public String tasktitlestring = "";

    /**
     * Order of the report-cycle groups on tab 0; rows whose cycletype is not one of these five
     * values get no group and are left out of the rebuilt list.
     */
    private String[] arrGroup = {"", "日报", "周报", "月报", "年报"};

    /**
     * Read when a response arrives, not when it is requested, so it reflects whichever load was
     * started last.
     */
    private boolean isRefresh = false;
    /**
     * Index of the selected tab (0 or 1), used to pick the workstep condition, the list to load
     * and the screen a tapped row opens.
     */
    protected int iCurrentRoll = 0;
    protected int oldPosition = 0;
    private ArrayList<String> arrTitleGroupLine = new ArrayList<String>();
    /**
     * Maps a cycletype to its header row followed by that cycle's rows; rebuilt for every tab 0
     * response.
     */
    private Map<String, ArrayList<single_tcap_application>> hasmapGroupTitles = new HashMap<String, ArrayList<single_tcap_application>>();

    @SuppressWarnings("unused")
    private Handler dataHandler = new Handler() {
        // arg1 of 0 means the query succeeded, and arg2 is used as the tab index for the list and
        // adapter that receive the rows.
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0) {
                // A page-1 reload empties the tab's rows first, so the response replaces them
                // instead of adding to them.
                if (isRefresh) {
                    arrayAppLists.get(msg.arg2).clear();
                }
                @SuppressWarnings("unchecked")
                ArrayList<single_tcap_application> tmpApplications = (ArrayList<single_tcap_application>) msg.obj;
                //如果查询的是"公务进程"则对要显示的数据进行分组: "日报","周报","月报","年报"
                if (msg.arg2 == 0) {
                    // Clearing first means each response is grouped on its own, so a later page
                    // adds its own header rows under the rows already shown.
                    hasmapGroupTitles.clear();
                    for (int i = 0; i < tmpApplications.size(); i++) {
                        tmpApplications.get(i).app_title = tmpApplications.get(i).tcap_name;
                        // The first row of a cycle creates its group: a header row marked by
                        // app_tcapid "title" whose title is the cycle name, then the row itself.
                        if (!hasmapGroupTitles.containsKey(tmpApplications.get(i).cycletype)) {
                            ArrayList<single_tcap_application> subtempList = new ArrayList<single_tcap_application>();
                            single_tcap_application oneSubData = new single_tcap_application();
                            oneSubData.app_tcapid = "title";
                            oneSubData.app_title = tmpApplications.get(i).cycletype;
                            subtempList.add(oneSubData);
                            subtempList.add(tmpApplications.get(i));
                            hasmapGroupTitles.put(tmpApplications.get(i).cycletype, subtempList);
                        } else {
                            ArrayList<single_tcap_application> subtemplist = hasmapGroupTitles.get(tmpApplications.get(i).cycletype);
                            subtemplist.add(tmpApplications.get(i));
                        }
                    }
                    // 重新整理数据
                    Map<String, Object> tempHashmap = new HashMap<String, Object>();
                    int nGroupIndex = 0;
                    // Five slots, one per entry of arrGroup, filled front to back with only the
                    // groups that exist.
                    Object[] tempGroupList = new Object[5];
                    // Example: rows with cycles 周报, 日报, 周报 become 日报 header, row 2, 周报 header, row
                    // 1, row 3, because groups follow arrGroup order and not response order.
                    for (int i = 0; i < arrGroup.length; i++) {
                        ArrayList<single_tcap_application> value = hasmapGroupTitles.get(arrGroup[i]);
                        if (value != null) {
                            tempGroupList[nGroupIndex] = value;
                            nGroupIndex++;
                        }
                    }
                    ArrayList<single_tcap_application> tmpApplicationsCach = new ArrayList<single_tcap_application>();
                    for (int i = 0; i < tempGroupList.length; i++) {
                        ArrayList<single_tcap_application> value = (ArrayList<single_tcap_application>) tempGroupList[i];
                        if (value != null) {
                            tmpApplicationsCach.addAll(value);
                        }
                    }
                    // From here on the rows include the header rows, so the count given to
                    // dataComplate below is 5 in the example above, not 3.
                    tmpApplications = tmpApplicationsCach;
                }
                // The new rows go to the list of the tab the request was made for.
                arrayAppLists.get(msg.arg2).addAll(tmpApplications);
                lv_currentListView.dataComplate(tmpApplications.size(), 0);
                // The adapter of that same tab is notified, even if the page changed while the
                // request was running.
                appListadapters.get(msg.arg2).notifyDataSetChanged();
            }
        }

        ;
    };
    // 我得发起的handler
    protected Handler wodefaqidataHandler = new Handler() {
        // Does the same as dataHandler without grouping, but writes to the tab at iCurrentRoll
        // instead of the tab given in the message.
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0) {
                if (isRefresh) {
                    arrayAppLists.get(iCurrentRoll).clear();
                }
                @SuppressWarnings("unchecked")
                ArrayList<single_tcap_application> tmpApplications = (ArrayList<single_tcap_application>) msg.obj;
                for (int i = 0; i < tmpApplications.size(); i++) {
                    tmpApplications.get(i).app_title = tmpApplications.get(i).tcap_name;
                }
                arrayAppLists.get(iCurrentRoll).addAll(tmpApplications);
                lv_currentListView.dataComplate(tmpApplications.size(), 0);
                appListadapters.get(iCurrentRoll).notifyDataSetChanged();
            }
        }

        ;
    };

    private ViewPager.OnPageChangeListener onpgchange = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            try {
                // Switching tabs always reloads the new tab from page 1 and replaces its rows.
                isRefresh = true;
                strCurrentPage = "1";
                iCurrentRoll = position;
                // The list view is looked up from the page view so that load-complete callbacks
                // reach the newly shown list.
                lv_currentListView = (PullToRefreshListView) viewList.get(iCurrentRoll).findViewById(
                        R.id.lv_tasks);
                setCurrentbtnbg(iCurrentRoll);
                oldPosition = position;
                getTcapApplications(iCurrentRoll);
            } catch (Exception ex) {

            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @SuppressWarnings("deprecation")
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gongzuobiaodan_listview);
        PrepareComponents();
        InitOpt();
        initPages();
        // onCreate loads tab 0 here, and onResume, which runs after it, starts a second page-1
        // load of the current tab.
        txt_selfdone.setVisibility(View.VISIBLE);
        // 都是默认初始化工作表单的数据
        getTcapApplications(0);
    }

    @SuppressWarnings("deprecation")
    protected void setCurrentbtnbg(int iCurrentRoll) {
        // Both labels are cleared first, so only the label of the selected tab is highlighted; any
        // index other than 0 or 1 leaves both plain.
        txt_public.setBackgroundColor(Color.TRANSPARENT);
        txt_selfdone.setBackgroundColor(Color.TRANSPARENT);
        switch (iCurrentRoll) {
            case 0:
                txt_public.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.base_end_color_pressed));
                break;
            case 1:
                txt_selfdone.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.base_end_color_pressed));
                break;
            default:
                break;
        }
    }

    /**
     * 初始化
     */
    private void InitOpt() {
        ImageView view1 = (ImageView) findViewById(R.id.imageViewshaixuan);
        ImageView baobiao = (ImageView) findViewById(R.id.baobiao);
        // Opens the report analysis page for the logged-in user in a web screen, passing the URL
        // and title as extras.
        baobiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = com.renvora.jngs.data.Const.BASE_URL + "/report/ReportAnalysis.aspx?userid=" + Const.curUserInfo.UserId;
                Intent subIntent = new Intent(WorkReportListActivity.this, Web_public_Activity.class);
                subIntent.putExtra("URL", url);
                subIntent.putExtra("TITLE", "报表");
                startActivity(subIntent);
            }
        });
        // 1.公务进程
        txt_public = (TextView) getView(R.id.txt_public);
        // 2. 待办事件
        txt_selfdone = (TextView) getView(R.id.txt_selfdone);
        // The search screen is started with startActivity, not startActivityForResult.
        searchButton = (ImageView) getView(R.id.imgSearch);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WorkReportListActivity.this,
                        WorkSearchReportActivity.class);
                intent.putExtra(AbstractCwdtActivity.APP_TITLE, "查找");
                startActivity(intent);
            }
        });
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
        // The top-right button is hidden, but it is still set up to open the same analysis URL in
        // ReadContentActivity under the "url" key.
        btn_TopRightButton.setVisibility(View.GONE);
        btn_TopRightButton.setBackgroundDrawable(null);
        btn_TopRightButton.setTextColor(Color.parseColor("#ffffff"));
        btn_TopRightButton.setTextSize(18);
        btn_TopRightButton.setText("报表统计");
        btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = com.renvora.jngs.data.Const.BASE_URL + "/report/ReportAnalysis.aspx?userid=" + Const.curUserInfo.UserId;
                Intent subIntent = new Intent(WorkReportListActivity.this, ReadContentActivity.class);
                subIntent.putExtra("url", url);
                startActivity(subIntent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化页面
     */
    protected void initPages() {
        inflater = getLayoutInflater();
        viewList = new ArrayList<View>();
        appListadapters = new ArrayList<TReportListDataAdapter>();
        arrayAppLists = new ArrayList<ArrayList<single_tcap_application>>();
        // 设置2个tab页的内容
        for (int i = 0; i <= 1; i++) {
            // Exactly two pages are built, 0 then 1, matching the two labels and the two cases in
            // makeCondition.
            View view = inflater.inflate(R.layout.layout_workflow_listview, null);
            PullToRefreshListView lv_tasks = (PullToRefreshListView) view.findViewById(R.id.lv_tasks);
            lv_tasks.setTag(i);
            // 下拉刷新
            lv_tasks.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pull-down reloads the selected tab by iCurrentRoll and not by the list's
                    // tag, which gives the same tab because only the shown list can be pulled.
                    isRefresh = true;
                    strCurrentPage = "1";
                    getTcapApplications(iCurrentRoll);
                }
            });
            // 上拉下一页
            lv_tasks.setOnGetNextPage(new OnGetNextPage() {
                @Override
                public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage,
                                             int totalCount) {
                    // The next page is appended, so the flag is cleared and the requested page
                    // number becomes the page sent with the request.
                    isRefresh = false;
                    String pg = String.valueOf(nextPage);
                    strCurrentPage = pg;
                    getTcapApplications(iCurrentRoll);
                    return false;
                }
            });
            lv_tasks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Header and footer views of the pull-to-refresh list have no data item behind
                    // them, so their taps are ignored.
                    if (((PullToRefreshListView) parent).isHeaderOrFooter(view)) {
                        return;
                    }
                    single_tcap_application tmpApplication = (single_tcap_application) parent.getAdapter().getItem(position);
                    // Group header rows built in dataHandler are not reports and open nothing.
                    if (tmpApplication.app_tcapid.equals("title")) {
                        return;
                    }
                    Intent intent = null;
                    // A pending report on tab 1 (workstep "0") opens the editing screen; every
                    // other row opens the main report screen.
                    if (iCurrentRoll == 1 && tmpApplication.app_workstep.equals("0")) {
                        // 特殊处理 当前待我办的工作口报,进入完善页
                        intent = new Intent(WorkReportListActivity.this, WorkReportsActivity.class);
                    } else {
                        // 其余的正常处理
                        intent = new Intent(WorkReportListActivity.this, WorkReportMainActivity.class);
                    }
                    // The same report object is passed under two keys, with the tab index as
                    // "trancode".
                    intent.putExtra(WorkFlowFormActivity.EXT_APPID, tmpApplication.ID);
                    intent.putExtra(AbstractCwdtActivity.APP_TITLE, tmpApplication.app_title);
                    intent.putExtra("tcapdata", tmpApplication);
                    intent.putExtra("EXT_CURRENT_APPLICATION", tmpApplication);
                    intent.putExtra("trancode", iCurrentRoll);
                    startActivity(intent);
                }
            });
            // The list is created empty and shared with the adapter; from then on only this shared
            // list is changed, never replaced.
            ArrayList<single_tcap_application> tmpApplications = new ArrayList<single_tcap_application>();
            arrayAppLists.add(tmpApplications);
            TReportListDataAdapter tmpAdapter = new TReportListDataAdapter(this,
                    tmpApplications);
            lv_tasks.setAdapter(tmpAdapter);
            appListadapters.add(tmpAdapter);
            viewList.add(view);
        }
        // Tab 0 is the first current list, matching iCurrentRoll's start value of 0.
        lv_currentListView = (PullToRefreshListView) viewList.get(0).findViewById(R.id.lv_tasks);
        view_pager = ((ViewPager) findViewById(R.id.view_pager));
        view_pager.setOnPageChangeListener(onpgchange);
        pagesAdapter = new CustomViewPagersAdapter(viewList);
        view_pager.setAdapter(pagesAdapter);
    }

    @Override
    protected void onResume() {
        // Coming back to this screen reloads the current tab from page 1,
        // replacing the rows shown.
        isRefresh = true;
        // The current page is reset together with isRefresh, so the reload both starts at page 1
        // and replaces the old rows.
        strCurrentPage = "1";
        getTcapApplications(iCurrentRoll);

        super.onResume();
    }

    // 获取当前的面板的数据
    private void getTcapApplications(int iCtype) {
        get_workflow_applications gwa = new get_workflow_applications();
        gwa.dataHandler = dataHandler;
        gwa.tcap_group = "3";
        // iCtype is sent as the page index, while the workstep condition below is built from
        // iCurrentRoll; each caller passes the current tab, so the two match.
        gwa.pageindex = iCtype;
        gwa.app_workstep = makeCondition(iCurrentRoll);
        // Steps with status 0 are always included: tab 0 asks for "1,2,3,4,5,10,0" and tab 1 for
        // "0,0".
        gwa.app_workstep = gwa.app_workstep + ",0";// 添加查询跟当前状态0相关的业务
        gwa.app_worktarget = com.renvora.jngs.data.Const.curUserInfo.UserId;
        gwa.starttimestring = starttimestring;
        gwa.endtimestring = endtimestring;
        gwa.currentPage = strCurrentPage;
        gwa.tasktitlestring = tasktitlestring;
        gwa.RunDataAsync();
    }
    /**
     * 初始化每个界面中的数据查询条件
     */
    private String makeCondition(int pageIndex) {
        // Any index other than 0 or 1 gives an empty condition, so the request then asks only for
        // ",0".
        String strRet = "";
        switch (pageIndex) {
            // 公务进程
            case 0:
                strRet = "1,2,3,4,5,10";
                break;
            // 本级待办
            case 1:
                strRet = "0";
                break;
            default:
                break;
        }
        return strRet;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with no Intent is ignored, and the filters and rows stay as they were.
        if (data != null) {
            switch (requestCode) {
                // Request code 100 carries the search filters; after they are stored, the current
                // tab is reloaded from page 1 with them.
                case 100: {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // Missing extras become null filters, which are then sent with the next
                        // requests.
                        tasktitlestring = bundle.getString("tasktitleString");
                        starttimestring = bundle.getString("starttime");
                        endtimestring = bundle.getString("endtime");
                        isRefresh = true;
                        strCurrentPage = "1";
                        // 重新请求数据
                        getTcapApplications(iCurrentRoll);
                    }
                }
                break;
            default:
                break;
            }
        }
    }
}
