/*
 * Shows the first level of the handling-guide catalog in a pull-to-refresh list and lets the user
 * search it by keyword. sendFarmNewsList and findFarms each build a Jsonbanlizhinan request. Every
 * reply goes to getlistHandler, which adds the rows to datalist, the list the adapter reads.
 * search_type records which kind of request went out last and decides where a tapped row leads:
 * catalog rows open shuiwudengjiActivity with the row's id and name, and search rows open
 * FaguiMingxiActivity with its nsnavcontent.
 */
package com.renvora.jings.faguiku;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renvora.adapters.List_item_diaocha;
import com.renvora.data2.Jsonbanlizhinan;
import com.renvora.market.FaguiMingxiActivity;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 办理指南
 */

public class banlizhinanActivity extends AbstractCwdtActivity {
    /**
     * When true, the next successful reply replaces datalist instead of extending it; refresh and
     * search set it, and next-page loading clears it.
     */
    private boolean isRefresh;
    private String strCurrentPage = "1";
    public String strCommandUrl = "";

    private Button btn_search;
    private PullToRefreshListView listView;
    private List_item_diaocha flaAdapter;
    private ArrayList<HashMap<String, Object>> datalist;
    private EditText edt_keyword;
    /**
     * Set when a request is sent, not when its reply arrives, so a tap made before the reply comes
     * back is already routed by the new mode.
     */
    private String search_type = "0";// 0表示普通列表 1表示搜索

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.banliitemactivity1);
        PrepareComponents();
        edt_keyword = (EditText) this.findViewById(R.id.edt_keyword);
        btn_search = (Button) this.findViewById(R.id.btn_search);
        TextView tvtitle = (TextView) this.findViewById(R.id.apptitle);
        listView = (PullToRefreshListView) findViewById(R.id.lvworkingitems);
        datalist = new ArrayList<HashMap<String, Object>>();
        flaAdapter = new List_item_diaocha(banlizhinanActivity.this, datalist);
        // The first request may go out before the listeners are attached, because its reply
        // reaches getlistHandler through the main thread's message queue. That queue cannot run it
        // before onCreate returns, and by then the adapter and list are ready.
        sendFarmNewsList();
        prepareListView();
        prepareSearchInfo();
    }

    private boolean isSearching = false;

    private void prepareSearchInfo() {
        /**
         * 搜索按钮的监听
         */
        btn_search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An empty keyword does nothing, so the list keeps whatever was loaded before.
                if (!edt_keyword.getText().toString().equals("")) {

                    isSearching = true;
                    isRefresh = true;
                    strCurrentPage = "1";

                    findFarms();

                }

            }
        });
    }

    /**
     * Searches with the text in the box at call time and the page held in strCurrentPage; the
     * reply goes to the same handler as the catalog list.
     */
    protected void findFarms() {
        search_type = "1";
        String strKey = this.edt_keyword.getText().toString();
        Jsonbanlizhinan js = new Jsonbanlizhinan("GetSecondCatalog");
        js.currentPage = strCurrentPage;
        js.keyword = strKey;
        js.dataHandler = getlistHandler;
        js.RunDataAsync();

    }

    private void prepareListView() {
        listView.setAdapter(flaAdapter);
        listView.setOnGetNextPage(new OnGetNextPage() {
            @Override
            public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {

                // A next-page load keeps the existing rows, so the handler appends the reply to
                // them.
                isRefresh = false;
                strCurrentPage = String.valueOf(nextPage);
                sendFarmNewsList();
                return false;
            }
        });
        listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                strCurrentPage = "1";
                sendFarmNewsList();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // List position p from 1 to datalist.size() maps to row p-1, e.g. position 3 opens
                // the row at index 2; any other position starts nothing.
                if (search_type.equals("0")) {
                    for (int x = 1; x <= datalist.size(); x++) {
                        if (arg2 == x) {
                            HashMap<String, Object> hash = datalist.get(x - 1);
                            String id = (String) hash.get("id");
                            String name = (String) hash.get("name");
                            Intent intent = new Intent(banlizhinanActivity.this, shuiwudengjiActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("name", name);
                            startActivity(intent);
                        }
                    }
                } else {
                    for (int x = 1; x <= datalist.size(); x++) {
                        if (arg2 == x) {
                            HashMap<String, Object> hash = datalist.get(x - 1);
                            String nsnavcontent = (String) hash.get("nsnavcontent");
                            String name = (String) hash.get("name");
                            Intent intent = new Intent(banlizhinanActivity.this, FaguiMingxiActivity.class);
                            intent.putExtra("faguimingxi", nsnavcontent);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

    }

    /***
     * 分步加载数据
     **/
    private Handler getlistHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            ArrayList<HashMap<String, Object>> tmpdata = new ArrayList<HashMap<String, Object>>();
            // An arg1 of 0 marks a successful reply whose obj is the row list; any other value
            // shows a network toast and leaves datalist untouched.
            if (msg.arg1 == 0) {
                if (isRefresh) datalist.clear();
                tmpdata = (ArrayList<HashMap<String, Object>>) msg.obj;
                datalist.addAll(tmpdata);
            } else {
                Tools.ShowToast(banlizhinanActivity.this, "数据获取不成功，请确认网络是否已经连接");
            }

            // On failure tmpdata stays empty, so the list is told -1; a reply of 10 rows reports
            // 9.
            listView.dataComplate(tmpdata.size() - 1, 0);
            flaAdapter.notifyDataSetChanged();
        }
    };

    private void sendFarmNewsList() {
        search_type = "0";
        Jsonbanlizhinan js = new Jsonbanlizhinan("GetFirstCatalog");
        js.dataHandler = getlistHandler;
        js.RunDataAsync();

    }
}
