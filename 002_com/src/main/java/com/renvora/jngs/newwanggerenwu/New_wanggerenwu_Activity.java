/*
 * Shows grid tasks on three swipeable pull-to-refresh lists, at pager positions 0 (pending), 1
 * (handled) and 2 (my reports). Each position has its own row list, adapter and page view, kept in
 * three parallel ArrayLists. A page change, pull-down, resume or filter result sets isRefresh,
 * resets strCurrentPage to "1" and calls getTcapApplications; a next-page request clears
 * isRefresh, so its rows are appended. Replies reach dataHandler only while their page is still
 * current, and dataHandler writes into the list at iCurrentRoll. Tapping a row opens
 * renwuchuli_Activity with that row and the page index.
 */
package com.renvora.jngs.newwanggerenwu;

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
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class New_wanggerenwu_Activity extends AbstractCwdtActivity {
    /**
     * One row list per pager position, in order 0 to 2. The adapter at the same index in
     * appListadapters wraps the very same list object, so editing it and calling
     * notifyDataSetChanged is how rows change on screen.
     */
    public ArrayList<ArrayList<single_newwangge_datas>> arrayAppLists;
    public ArrayList<newwanggeListAdapter> appListadapters;
    public ArrayList<View> viewList;
    /**
     * The list view of the page now shown. It is swapped in onPageSelected, and every dataComplate
     * call in the handlers goes to whichever view is held here when the reply arrives.
     */
    public PullToRefreshListView lv_currentListView;
    public String starttimestring = "";//筛选开始日期
    public String endtimestring = "";//结束日期
    public String tasktitlestring = "";//任务标题
    public String roamstatus = "1";//任务状态
    /**
     * True means the next successful reply replaces the current page's rows. False, set only by
     * the next-page callback, means the reply's rows are added after the existing ones.
     */
    private boolean isRefresh = false;
    protected int iCurrentRoll = 0;//由page的选项位置来匹配
    /**
     * The value makeCondition returns, which is sent to the server as the request's roamstatus.
     */
    protected String gettype = "1";//表示对应的application表字段的值区分是否已经办理。1表示未办理，0表示已办理
    protected int oldPosition = 0;
    public LayoutInflater inflater;
    private ViewPager view_pager;


    /**
     * Runs on the main thread. arg1 == 0 means success and obj holds the parsed list; any other
     * arg1 leaves the list unchanged, ends the loading state and says the data was not got.
     */
    private Handler dataHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0) {
                if (isRefresh) {
					/*
					 * 下拉刷新的时候，先清空数据
					 */
                    arrayAppLists.get(iCurrentRoll).clear();
                }
                ArrayList<single_newwangge_datas> tmpApplications = (ArrayList<single_newwangge_datas>) msg.obj;
                arrayAppLists.get(iCurrentRoll).addAll(tmpApplications);//根据当前页面的不同，将请求回来的数据插入不同的区域
                // Passes the number of rows just received to the list view.
                lv_currentListView.dataComplate(tmpApplications.size(), 0);
                appListadapters.get(iCurrentRoll).notifyDataSetChanged();
            } else {
                lv_currentListView.dataComplate(0, 0);
                Tools.ShowToast("数据获取不成功，请确认网络是否已经连接");
            }
        }
    };
    //我登记的
    protected Handler wodefaqidataHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0) {
                if (isRefresh) {
					/*
					 * 下拉刷新的时候，先清空数据
					 */
                    arrayAppLists.get(iCurrentRoll).clear();
                }
                ArrayList<single_newwangge_datas> tmpApplications = (ArrayList<single_newwangge_datas>) msg.obj;
                arrayAppLists.get(iCurrentRoll).addAll(tmpApplications);//根据当前页面的不同，将请求回来的数据插入不同的区域
                lv_currentListView.dataComplate(tmpApplications.size(), 0);
                appListadapters.get(iCurrentRoll).notifyDataSetChanged();
            }
        }
    };
    private TextView txt_public, txt_wodefaqi, txt_selfdone;
    private CustomViewPagersAdapter pagesAdapter;
    private ViewPager.OnPageChangeListener onpgchange = new ViewPager.OnPageChangeListener() {
        // 当新的页面被选中时调用

        @Override
        public void onPageSelected(int position) {
            // position 新的页面的位置
            try {
                // A newly shown page always reloads from page 1 and replaces its rows.
                // lv_currentListView is switched before the request so the reply's dataComplate
                // reaches the visible list.
                isRefresh = true;
                strCurrentPage = "1";
                iCurrentRoll = position;
                lv_currentListView = (PullToRefreshListView) viewList.get(iCurrentRoll).findViewById(R.id.lv_tasks);
                setCurrentbtnbg(iCurrentRoll);
                oldPosition = position;
                getTcapApplications(iCurrentRoll);// 当页面改变的时候发起请求
            } catch (Exception e) {

            }

        }

        @Override
        // 当页面被滚动时调用

        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        // 当滚动状态改变时调用

        public void onPageScrollStateChanged(int arg0) {

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // InitOpt and initPages look up views in this layout, so it is set before either of them
        // runs.
        setContentView(R.layout.new_wanggerenwu_listview);
        PrepareComponents();
        Intent intent = getIntent();
        if (intent.getStringExtra("cntitle") != null) {
            SetAppTitle(intent.getStringExtra("cntitle"));
        }
        InitOpt();
        initPages();
        // Page 0 is requested before the pager moves to Const.QIANPIFENYE. If that value is, say,
        // 2, setCurrentItem fires onPageSelected, which sets iCurrentRoll to 2 and requests page
        // 2. The earlier page-0 reply is then dropped by the position check in
        // getTcapApplications. If the value is 0, no page change fires and only the page-0 request
        // stands.
        getTcapApplications(0);//第一次打开页面就请求
        view_pager.setCurrentItem(Const.QIANPIFENYE);//切换到指定的页面

    }

    /**
     * Clears all three tab backgrounds, then highlights one: 0 lights txt_public, 1 lights
     * txt_selfdone, 2 lights txt_wodefaqi, matching the tab clicks in InitOpt. Any other value
     * leaves every tab clear.
     */
    protected void setCurrentbtnbg(int iCurrentRoll2) {
        txt_public.setBackgroundColor(Color.TRANSPARENT);
        txt_wodefaqi.setBackgroundColor(Color.TRANSPARENT);
        txt_selfdone.setBackgroundColor(Color.TRANSPARENT);
        switch (iCurrentRoll2) {
            case 0:
                txt_public.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.base_end_color_pressed));
                break;
            case 1:
                txt_selfdone.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.base_end_color_pressed));
                break;
            case 2:
                txt_wodefaqi.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.base_end_color_pressed));
                break;
            default:
                break;
        }

    }

    /**
     * Tab taps only move the pager. Loading and highlighting then follow from onPageSelected, so
     * the tabs need no request code of their own.
     */
    private void InitOpt() {
        btn_TopRightButton.setVisibility(View.GONE);

        ImageView shaixuan = (ImageView) findViewById(R.id.imageViewshaixuan);
        shaixuan.setVisibility(View.GONE);

        txt_public = (TextView) getView(R.id.txt_public);
        txt_wodefaqi = (TextView) getView(R.id.txt_wodefaqi);
        txt_selfdone = (TextView) getView(R.id.txt_selfdone);
        txt_public.setText("待办理");
        txt_selfdone.setText("已办理");
        txt_wodefaqi.setText("我的上报");

        txt_public.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_pager.setCurrentItem(0);

            }
        });

        txt_selfdone.setOnClickListener(new View.OnClickListener() {//已办理
            @Override
            public void onClick(View v) {
                view_pager.setCurrentItem(1);

            }
        });

        txt_wodefaqi.setOnClickListener(new View.OnClickListener() {//我的上报

            @Override
            public void onClick(View v) {
                view_pager.setCurrentItem(2);

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Const.QIANPIFENYE is a shared static that picks the starting page in onCreate. Resetting
        // it here makes the next opening start on page 0 unless something sets it again.
        Const.QIANPIFENYE = 0;
        super.onDestroy();
    }

    protected void initPages() {
        inflater = getLayoutInflater();
        viewList = new ArrayList<View>();
        appListadapters = new ArrayList<newwanggeListAdapter>();
        arrayAppLists = new ArrayList<ArrayList<single_newwangge_datas>>();
        // i runs 0, 1, 2, giving three pages, and i is the index used for that page in all three
        // lists.
        for (int i = 0; i <= 2; i++) {
            View view = inflater.inflate(R.layout.layout_workflow_listview, null);
            PullToRefreshListView lv_tasks = (PullToRefreshListView) view.findViewById(R.id.lv_tasks);
            lv_tasks.setTag(i);
            lv_tasks.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {//刷新
                @Override
                public void onRefresh() {
                    isRefresh = true;
                    strCurrentPage = "1";
                    // Reloads the page at iCurrentRoll, not the captured i, so the request follows
                    // the current position.
                    getTcapApplications(iCurrentRoll);
                }
            });
            lv_tasks.setOnGetNextPage(new OnGetNextPage() {
                @Override
                public boolean OnGetNextPage(int currentPage, int nextPage, int itemsperPage, int totalPageCount) {
                    // A next page always appends. The page number the list view supplies becomes
                    // strCurrentPage, which getTcapApplications sends.
                    isRefresh = false;
                    String tmpstrpage = String.valueOf(nextPage);
                    strCurrentPage = tmpstrpage;
                    getTcapApplications(iCurrentRoll);
                    return false;
                }
            });//获取下一页

            lv_tasks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @SuppressWarnings("rawtypes")
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView,
                                        int pos, long id) {
                    // Header and footer rows of the pull-to-refresh list are not data rows, so
                    // taps on them open nothing.
                    if (!((PullToRefreshListView) parent).isHeaderOrFooter(itemView)) {
                        single_newwangge_datas tmpApplication = (single_newwangge_datas)((Adapter) parent.getAdapter()).getItem(pos);
                        Intent intent = new Intent(New_wanggerenwu_Activity.this, renwuchuli_Activity.class);
                        intent.putExtra("EXT_CURRENT_APPLICATION", tmpApplication);
                        // Tells the next screen which of the three pages (0, 1 or 2) the row came
                        // from.
                        intent.putExtra("leixing",iCurrentRoll);//当前所在的页面
                        startActivity(intent);
                    }
                }
            });
//开始动态创建数据
            ArrayList<single_newwangge_datas> tmpApplications = new ArrayList<single_newwangge_datas>();//先生成空数组
            // The same empty list object goes both into arrayAppLists and into the adapter, so
            // later addAll or clear calls in the handlers show through the adapter.
            arrayAppLists.add(tmpApplications);//把空数组放到数组的数组里面去为后续的使用做准备
            newwanggeListAdapter tmpAdapter = new newwanggeListAdapter(this,
                    tmpApplications);
            lv_tasks.setAdapter(tmpAdapter);
            appListadapters.add(tmpAdapter);
            viewList.add(view);
        }
        // Until a page is selected, page 0's list is the current one.
        lv_currentListView = (PullToRefreshListView) viewList.get(0).findViewById(R.id.lv_tasks);

        view_pager = (ViewPager) findViewById(R.id.view_pager);
        view_pager.setOnPageChangeListener(onpgchange);
        pagesAdapter = new CustomViewPagersAdapter(viewList);
        view_pager.setAdapter(pagesAdapter);
    }

    @Override
    protected void onResume() {
        // Each time the screen comes back, page 1 is reloaded and the old rows are replaced.
        isRefresh = true;
        strCurrentPage = "1";
        getTcapApplications(iCurrentRoll);
        super.onResume();
    }

    //请求后台的数据
    private void getTcapApplications(int iCtype) {
        // iType fixes the page this request was made for. Example: request page 0, then swipe to
        // page 2 before the reply comes; iCurrentRoll is then 2, the reply is ignored, and page
        // 0's rows never land in page 2's list.
        final int iType = iCtype;
        Handler reqHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (iType == iCurrentRoll) {
                    // Calls dataHandler directly instead of posting to it, so the rows are applied
                    // inside this same callback.
                    dataHandler.handleMessage(msg);
                }
            }
        };
        // A fresh request object per call. retData keeps growing on a single instance, so a new
        // one makes obj hold only this reply's rows.
        get_wanggerenwu gwa = new get_wanggerenwu();
        gwa.dataHandler = reqHandler;
        gwa.page = strCurrentPage;
        gwa.currentPage = strCurrentPage;
        // Every caller passes iCurrentRoll as iCtype, so the condition is built for the same page
        // as iType.
        gwa.roamstatus = makeCondition(iCurrentRoll);
        gwa.RunDataAsync();
    }

    /**
     * Maps the page to the value returned: 0 gives "1", 1 gives "0", 2 gives "0". It also sets the
     * roamstatus field to "1" for page 0 or "121" for page 1, while page 2 leaves that field as it
     * was. Any other position returns the previous gettype unchanged.
     */
    private String makeCondition(int iCurrentRoll) {//根据当前页面来定条件
        switch (iCurrentRoll) {
            case 0://待办理
                gettype = "1";
                roamstatus = "1";
                break;
            case 1://已办理
                gettype = "0";
                roamstatus = "121";
                break;
            case 2://我的上报
                gettype = "0";
                break;
        }
        return gettype;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no returned Intent there is nothing to read, so the list is not reloaded.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // Request code 100 stores the returned title and dates in the filter fields, then
            // reloads page 1 of the current page, replacing its rows.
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
            default:
                break;
        }

    }


}
