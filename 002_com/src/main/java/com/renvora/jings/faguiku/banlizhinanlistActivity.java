/*
 * Lists the entries under one second-level catalog item, whose id and name arrive as Intent
 * extras, and opens a tapped entry in FaguiMingxiActivity. sendFarmNewsList sends a
 * "GetContentList" request carrying the id and strCurrentPage. getlistHandler merges each reply
 * into datalist, the list behind the adapter. The refresh and next-page listeners only set
 * isRefresh and the page number before calling sendFarmNewsList, so the handler knows whether to
 * replace or append.
 */
package com.renvora.jings.faguiku;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renvora.adapters.List_item_diaocha;
import com.renvora.data2.Jsonbanlizhinan;
import com.renvora.market.FaguiMingxiActivity;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

public class banlizhinanlistActivity extends Activity {

    private boolean isRefresh;
    private String id;
    private String strCurrentPage = "1";
    public String strCommandUrl = "";
    private PullToRefreshListView listView;
    private List_item_diaocha flaAdapter;
    private ArrayList<HashMap<String, Object>> datalist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.banliitemactivity1);
        TextView tvtitle = (TextView) this.findViewById(R.id.apptitle);

        // The activity must be started with extras holding "id" and "name", as
        // shuiwudengjiActivity does; id is kept and sent with every later page request.
        Bundle b = getIntent().getExtras();
        id = b.getString("id");
        String name = b.getString("name");
        tvtitle.setText(name);
        // prepareListView creates listView, datalist and the adapter, so it has to run before the
        // first request; getlistHandler uses all three when the reply arrives.
        prepareListView();
        sendFarmNewsList();

    }

    private void prepareListView() {
        listView = (PullToRefreshListView) findViewById(R.id.lvworkingitems);
        datalist = new ArrayList<HashMap<String, Object>>();
        flaAdapter = new List_item_diaocha(banlizhinanlistActivity.this, datalist);
        listView.setAdapter(flaAdapter);
        listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                strCurrentPage = "1";
                sendFarmNewsList();
            }
        });

        // 为listview设置加载下一页的监听器
        listView.setOnGetNextPage(new OnGetNextPage() {
            @Override
            public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {

                // Paging keeps the current rows and asks for the page number the list passes in.
                isRefresh = false;
                strCurrentPage = String.valueOf(nextPage);
                sendFarmNewsList();
                return false;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Position p from 1 to datalist.size() selects row p-1. The row's name becomes the
                // detail screen's title and its nsnavcontent the body.
                for (int x = 1; x <= datalist.size(); x++) {
                    if (arg2 == x) {
                        HashMap<String, Object> hash = datalist.get(x - 1);
                        String url = (String) hash.get("id");
                        String nsnavcontent = (String) hash.get("nsnavcontent");
                        String name = (String) hash.get("name");
                        Intent intent = new Intent(banlizhinanlistActivity.this, FaguiMingxiActivity.class);
                        intent.putExtra("title", name);
                        intent.putExtra("faguimingxi", nsnavcontent);
                        startActivity(intent);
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
            // An arg1 of 0 means success with the rows in obj; a refresh clears the old rows
            // first, and a next page appends.
            if (msg.arg1 == 0) {
                if (isRefresh) datalist.clear();
                tmpdata = (ArrayList<HashMap<String, Object>>) msg.obj;
                datalist.addAll(tmpdata);
            } else {
                Tools.ShowToast(banlizhinanlistActivity.this, "数据获取不成功，请确认网络是否已经连接");
            }

            // Reports the number of rows in this reply, or 0 on failure, e.g. 10 for a page of ten
            // rows.
            listView.dataComplate(tmpdata.size(), 0);
            flaAdapter.notifyDataSetChanged();

        }
    };

    /***
     * 发送进入查询"办理指南"的command处理器
     **/
    private void sendFarmNewsList() {

        Jsonbanlizhinan js = new Jsonbanlizhinan("GetContentList");
        js.currentPage = strCurrentPage;
        js.dataHandler = getlistHandler;
        js.id = id;
        js.RunDataAsync();
    }


}
