/*
 * Shows leave records on three swipeable pages, where index 0 is opened by wodeqingjia, 1 by
 * yishenhe and 2 by daishenhe, and each page's adapter shares one list in arrayAppLists.
 * iCurrentRoll names the visible page. A page change, pull-to-refresh, resume or filter result
 * sets strCurrentPage and isRefresh, then getleavemain sends a get_qingjia_infos request typed by
 * makeCondition. Its reply passes through a per-request handler that drops it if the page has
 * changed; getleavedataHandler then clears (on refresh) or appends to that page's list. Tapping a
 * row opens a detail screen chosen by the page.
 */
package com.renvora.jngs.qingjia;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renvora.jngs.data.Const;
import com.renvora.plat.adapter.CustomViewPagersAdapter;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

/**
 * 请假主的列表类
 */
public class QingjiaMainListActivity extends AbstractCwdtActivity {

    public LayoutInflater inflater;
    public String starttimestring = "";
    public String endtimestring = "";
    public String tasktitlestring = "";

    private TextView qingjia_text;


    private TextView daishenhe, yishenhe, wodeqingjia;

    /**
     * One list per page, indexed like viewList; each inner list is the same object its adapter in
     * appListadapters displays, so changing it and calling notifyDataSetChanged updates that page.
     */
    public ArrayList<ArrayList<single_qingjia_info>> arrayAppLists;
    public ArrayList<qingjiaListAdapter> appListadapters;


    /**
     * The list view of the page at iCurrentRoll; it is re-pointed in onPageSelected before any
     * load so that replies complete the right view.
     */
    public PullToRefreshListView lv_currentListView;

    public ArrayList<View> viewList;


    private ViewPager view_pager;

    private CustomViewPagersAdapter pagesAdapter;

    /**
     * When true, the next accepted reply replaces the page's list; when false (next-page loads),
     * the reply is appended.
     */
    private boolean isRefresh = false;

    /**
     * Index of the visible page. It starts at 2, so the daishenhe page is first, and it also
     * chooses the request type and the detail screen.
     */
    protected int iCurrentRoll = 2;
    /**
     * Last value from makeCondition; it is returned unchanged for an index outside 0 to 2.
     */
    protected String gettype = "1";

    protected int oldPosition = 0;

    private Handler getleavedataHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {

            // arg1 0 is treated as success, with obj as the page of rows; any other value shows an
            // error toast and still calls dataComplate with the current count.
            if (msg.arg1 == 0) {
                if (isRefresh) {
                    // Replies reach this handler only while the page that issued them is
                    // still current (see getleavemain).
                    arrayAppLists.get(iCurrentRoll).clear();
                }

                ArrayList<single_qingjia_info> tmpApplications = (ArrayList<single_qingjia_info>) msg.obj;
                arrayAppLists.get(iCurrentRoll).addAll(tmpApplications);
                // dataComplate gets the total row count after appending, e.g. 20 kept rows plus 10
                // new gives 30.
                lv_currentListView.dataComplate(
                        arrayAppLists.get(iCurrentRoll).size(), 0);
                appListadapters.get(iCurrentRoll).notifyDataSetChanged();
            } else {
                Tools.ShowToast("获取数据出错，请返回重试！");
                lv_currentListView.dataComplate(arrayAppLists.get(iCurrentRoll).size(),
                        0);
            }
        }


    };

    protected Handler wodefaqidataHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {

            if (msg.arg1 == 0) {
                if (isRefresh) {
                    arrayAppLists.get(iCurrentRoll).clear();
                }

                ArrayList<single_qingjia_info> tmpApplications = (ArrayList<single_qingjia_info>) msg.obj;
                arrayAppLists.get(iCurrentRoll).addAll(tmpApplications);
                lv_currentListView.dataComplate(tmpApplications.size(), 0);
                appListadapters.get(iCurrentRoll).notifyDataSetChanged();
            }
        }


    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qingjia_listview);

        PrepareComponents();

        Intent intent = getIntent();

        if (intent.getStringExtra("cntitle") != null) {
            this.SetAppTitle(intent.getStringExtra("cntitle"));
        }

        InitOpt();
        initPages();
        // getleavemain builds the request from iCurrentRoll, which is 2 at this point, and
        // isRefresh is still false.
        getleavemain(0);


        // If this changes the pager's item from its initial 0, onPageSelected runs, highlights
        // daishenhe and reloads from page 1.
        view_pager.setCurrentItem(iCurrentRoll);
    }


    /**
     * Clears all three tab backgrounds, then highlights the one for the given index; an index
     * outside 0 to 2 leaves all three transparent.
     */
    protected void setCurrentbtnbg(int iCurrentRoll) {

        wodeqingjia.setBackgroundColor(Color.TRANSPARENT);
        yishenhe.setBackgroundColor(Color.TRANSPARENT);
        daishenhe.setBackgroundColor(Color.TRANSPARENT);
        switch (iCurrentRoll) {
            case 0:

                wodeqingjia.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.base_end_color_pressed));
                break;

            case 1:

                yishenhe.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.base_end_color_pressed));
                break;
            case 2:

                daishenhe.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.base_end_color_pressed));
                break;

        }
    }

    /**
     * Binds the tab labels to pager pages 0, 1 and 2, matching the indices used by setCurrentbtnbg
     * and the item-click choice; qingjia_text opens new_qingjiamain_Activity titled 请假.
     */
    private void InitOpt() {
        qingjia_text = (TextView) findViewById(R.id.qingjia_text);
        wodeqingjia = (TextView) getView(R.id.wodeqingjia);
        yishenhe = (TextView) getView(R.id.yishenhe);
        daishenhe = (TextView) getView(R.id.daishenhe);

        wodeqingjia.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                view_pager.setCurrentItem(0);

            }
        });

        yishenhe.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                view_pager.setCurrentItem(1);


            }
        });
        daishenhe.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                view_pager.setCurrentItem(2);

            }
        });
        qingjia_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QingjiaMainListActivity.this,
                        new_qingjiamain_Activity.class);
                intent.putExtra(AbstractCwdtActivity.APP_TITLE, "请假");
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Puts the shared flag set by the two socket processors (to 0 or 2) back to 0 when the
        // screen goes away.
        Const.QINGJIAFENYE = 0;
        super.onDestroy();
    }

    /**
     * Must run before anything reads view_pager, arrayAppLists or lv_currentListView. It builds
     * all three pages in index order, so viewList, arrayAppLists and appListadapters share indices
     * 0 to 2.
     */
    protected void initPages() {

        viewList = new ArrayList<View>();
        appListadapters = new ArrayList<qingjiaListAdapter>();
        arrayAppLists = new ArrayList<ArrayList<single_qingjia_info>>();

        for (int i = 0; i <= 2; i++) {
            View view = getLayoutInflater().inflate(
                    R.layout.layout_workflow_listview, null);

            PullToRefreshListView lv_tasks = (PullToRefreshListView) view
                    .findViewById(R.id.lv_tasks);
            lv_tasks.setTag(i);

            lv_tasks.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    // Restarts at page 1 and clears on reply; it reloads iCurrentRoll rather than
                    // this list's own index, which matches because only the visible page can be
                    // pulled.
                    isRefresh = true;
                    strCurrentPage = "1";
                    getleavemain(iCurrentRoll);
                }
            });

            lv_tasks.setOnGetNextPage(new OnGetNextPage() {

                @Override
                public boolean OnGetNextPage(int dwCurrentPage,
                                             int dwCalcNextPage, int dwItemCount, int dwPageCount) {
                    // dwCalcNextPage becomes strCurrentPage as a string, and isRefresh false makes
                    // the reply append.
                    isRefresh = false;
                    String pg = String.valueOf(dwCalcNextPage);
                    strCurrentPage = pg;
                    getleavemain(iCurrentRoll);
                    return false;
                }
            });

            lv_tasks.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    // Header and footer rows carry no record, so taps on them are ignored.
                    if (((PullToRefreshListView) parent)
                            .isHeaderOrFooter(view)) {
                        return;
                    } else {

                        single_qingjia_info tmpApplication = (single_qingjia_info) parent.getAdapter().getItem(position);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("data",
                                tmpApplication);

                        // Page 0 opens qingjia_wodefaqi_Activity titled 我的请假; pages 1 and 2 open
                        // qingjia_wodeshenhe_Activity titled 我的审核, both with the row under key
                        // data.
                        if (iCurrentRoll == 0) {
                            Intent mIntent = new Intent(
                                    QingjiaMainListActivity.this,
                                    qingjia_wodefaqi_Activity.class);
                            mIntent.putExtras(mBundle);
                            mIntent.putExtra("doctitle", "我的请假");
                            startActivity(mIntent);
                        } else {
                            Intent mIntent = new Intent(
                                    QingjiaMainListActivity.this,
                                    qingjia_wodeshenhe_Activity.class);
                            mIntent.putExtras(mBundle);
                            mIntent.putExtra("doctitle", "我的审核");
                            startActivity(mIntent);
                        }
                    }
                }
            });


            ArrayList<single_qingjia_info> tmpApplications = new ArrayList<single_qingjia_info>();
            qingjiaListAdapter tmpAdapter = new qingjiaListAdapter(
                    this, tmpApplications);
            lv_tasks.setAdapter(tmpAdapter);

            arrayAppLists.add(tmpApplications);
            appListadapters.add(tmpAdapter);
            viewList.add(view);
        }

        // Starts on the page at iCurrentRoll (2), so the first reply completes that page's list
        // view.
        lv_currentListView = (PullToRefreshListView) viewList.get(iCurrentRoll)
                .findViewById(R.id.lv_tasks);

        view_pager = (ViewPager) findViewById(R.id.view_pager);
        // The listener is set before the adapter so that the later setCurrentItem in onCreate
        // reaches it.
        view_pager.setOnPageChangeListener(onpgchange);

        pagesAdapter = new CustomViewPagersAdapter(viewList);
        view_pager.setAdapter(pagesAdapter);
    }

    private ViewPager.OnPageChangeListener onpgchange = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            try {

                // Order matters: iCurrentRoll and lv_currentListView must change before
                // getleavemain, since it captures iCurrentRoll to filter replies and the handler
                // writes to lv_currentListView; the reload starts at page 1 and replaces the list.
                isRefresh = true;
                strCurrentPage = "1";

                iCurrentRoll = position;
                lv_currentListView = (PullToRefreshListView) viewList.get(
                        iCurrentRoll).findViewById(R.id.lv_tasks);

                setCurrentbtnbg(iCurrentRoll);
                oldPosition = position;
                getleavemain(iCurrentRoll);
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

        // Returns to this screen always reload the current page from page 1; the list is cleared.
        isRefresh = true;
        strCurrentPage = "1";

        getleavemain(iCurrentRoll);
        super.onResume();
    }

    private void getleavemain(int iCtype) {

        get_qingjia_infos gwa = new get_qingjia_infos();
        // Snapshot of the page at request time; a reply that arrives after the user has switched
        // pages is dropped, so it cannot land in the new page's list.
        final int roll = iCurrentRoll;
        gwa.dataHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (roll == iCurrentRoll) {
                    // Called directly rather than posted, so the data is applied within this same
                    // message dispatch.
                    getleavedataHandler.handleMessage(msg);
                }
            }
        };
        // The caller sets strCurrentPage beforehand: 1 for refresh, page change, resume and filter
        // results, or the next page number from OnGetNextPage.
        gwa.currentPage = strCurrentPage;
        gwa.gettype = makeCondition(iCurrentRoll);
        gwa.RunDataAsync();

    }

    /**
     * Maps a page index to a request type: 0 to "0", 1 to "1" and 2 to "2". The result is also
     * kept in gettype, and any other index returns the previous gettype.
     */
    private String makeCondition(int iCurrentRoll) {
        switch (iCurrentRoll) {
            case 0:
                gettype = "0";
                break;
            case 1:
                gettype = "1";
                break;
            case 2:
                gettype = "2";
                break;
        }
        return gettype;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with request code 100 and a non-null bundle are handled; the keys match
        // those QingjiaShaixuanActivity puts in its result, and the page reloads from page 1.
        if (data != null) {
            Bundle bundle;
            switch (requestCode) {
                case 100:
                    bundle = data.getExtras();
                    if (bundle != null) {

                        tasktitlestring = bundle.getString("tasktitleString");
                        starttimestring = bundle.getString("starttime");
                        endtimestring = bundle.getString("endtime");
                        isRefresh = true;
                        strCurrentPage = "1";
                        getleavemain(iCurrentRoll);
                    }
                    break;
            }
        }
    }


}
