/*
 * Shows a pull-to-refresh, paged list of singleTeachTypeInfo rows fetched with sgyGetTeachTypes,
 * and opens TeachFileListActivity with the tapped row's id. onCreate binds the adapter to
 * arrTeachTypeInfos, registers the tap, next-page and refresh listeners, then requests the first
 * page. Each listener sets the inherited strCurrentPage and isRefresh before calling
 * getTeachTypes. The handler reads isRefresh when a response arrives to decide whether to replace
 * or append rows.
 */
package com.renvora.jngs.airclassroom;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class TeachTypeListActivity extends AbstractCwdtActivity {

    /**
     * Set by whichever listener started the current request and read by the handler; true means
     * the response replaces the shown rows.
     */
    public boolean isRefresh = false;
    private TeachTypeListAdapter lv_adapter;
    private PullToRefreshListView lv_teachtypes;
    /**
     * The same list object is given to the adapter, so the handler changes it in place and then
     * notifies the adapter.
     */
    public ArrayList<singleTeachTypeInfo> arrTeachTypeInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sky_teach_type_list);

        PrepareComponents();

        btn_TopRightButton.setVisibility(View.GONE);

        Intent intent = getIntent();
        // SetAppTitle is called only when the launching intent carries cntitle.
        if (intent.getStringExtra("cntitle") != null) {
            SetAppTitle(intent.getStringExtra("cntitle"));
        }

        lv_teachtypes = (PullToRefreshListView) findViewById(R.id.lv_teachtype);

        arrTeachTypeInfos = new ArrayList<singleTeachTypeInfo>();

        lv_adapter = new TeachTypeListAdapter(this, arrTeachTypeInfos);
        lv_teachtypes.setAdapter(lv_adapter);

        lv_teachtypes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // the pull-to-refresh header shifts item positions by one
                if (!lv_teachtypes.isHeaderOrFooter(lv_teachtypes)) {
                    singleTeachTypeInfo sdi = (singleTeachTypeInfo) lv_adapter.getItem(arg2 - 1);
                    Intent intent = new Intent(TeachTypeListActivity.this, TeachFileListActivity.class);
                    intent.putExtra("typeid", sdi.id);
                    intent.putExtra(APP_TITLE, "文件列表");
                    TeachTypeListActivity.this.startActivity(intent);
                }
            }
        });

        lv_teachtypes.setOnGetNextPage(new OnGetNextPage() {
            @Override
            public boolean OnGetNextPage(int currentPage, int nextPage,
                                         int itemsPerPage, int totalCount) {
                // The page number from the view is stored as text, for example 2 becomes "2",
                // because the request's currentPage is a String.
                strCurrentPage = String.valueOf(nextPage);
                isRefresh = false;
                getTeachTypes();
                return false;
            }
        });
        lv_teachtypes.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                strCurrentPage = "1";
                isRefresh = true;
                getTeachTypes();
            }
        });
        // First load; isRefresh is still false here, so these rows are appended to the empty list.
        getTeachTypes();
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 0 with obj holding the parsed rows is what sgyGetTeachTypes sets on success;
            // when parsing fails it sets arg1 to 1 and obj to the raw response text.
            if (msg.arg1 == 0) {
                if (isRefresh) {
                    // Only a refresh clears the list and the rows cached by position. A next-page
                    // load appends, for example 10 rows plus 10 more gives 20.
                    arrTeachTypeInfos.clear();
                    lv_adapter.clearCacheViews();
                }
                ArrayList<singleTeachTypeInfo> arrNewInfos = (ArrayList<singleTeachTypeInfo>) msg.obj;
                arrTeachTypeInfos.addAll(arrNewInfos);
                lv_adapter.notifyDataSetChanged();
                // Passes the size of this page only, not the running total.
                lv_teachtypes.dataComplate(arrNewInfos.size(), 0);
            } else {
                Tools.ShowToast(TeachTypeListActivity.this, "");
            }
        }
    };

    private void getTeachTypes() {
        // A new request object is made for each call, so its retRows starts empty and never
        // carries rows from an earlier page.
        sgyGetTeachTypes sgtt = new sgyGetTeachTypes();
        sgtt.currentPage = strCurrentPage;
        sgtt.dataHandler = handler;
        sgtt.RunDataAsync();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
