/*
 * Shows a paged, pull-to-refresh list of units matching search criteria that arrive as a
 * singleUnitsByTask extra, and opens a detail screen for a tapped row. onCreate reads the
 * criteria, binds the adapter to datalist and starts the first load. getgongdanList copies the
 * criteria and current page into a new loader whose results go to getlistHandler. The refresh and
 * next-page callbacks set isRefresh and strCurrentPage before calling the same method, so the
 * handler either replaces or appends rows.
 */
package com.renvora.jings.jianguanshujuchaxun;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.renvora.adapters.gongdanListAdapter11;
import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.market.CXsendcommit;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.getSinglegongdanData1;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("ALL")
public class ExactSearchListActivity extends AbstractCwdtActivity {
    private TextView titleTextView;

    private PullToRefreshListView mylist1;
    private ArrayList<HashMap<String, Object>> waitlist1;
    private gongdanListAdapter11 flaAdapter;

    private String strCurrentPage = "1";

    private SimpleAdapter myAdapter;

    private Handler myHandle;
    CXsendcommit fgnl;

    private ProgressDialog progressDialog;

    private boolean isRefresh;

    private ArrayList<singleUnitsByTask> datalist;

    private getSinglegongdanData1 gongdanDataLoader;
    public static String taskid1 = "";

    singleUnitsByTask data1;

    // 返回,事件,
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.qiyechazhaolist);
        this.PrepareComponents();

        Intent intent = getIntent();
        // data1 is the only source of search criteria, and getgongdanList reads its fields, so it
        // must be assigned before the first load below.
        data1 = (singleUnitsByTask) intent.getSerializableExtra("str_AddCheckUnits");

        this.btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));
        TextView tvTitle = (TextView) this.findViewById(R.id.apptitle);
        tvTitle.setText("企业查找列表");

        waitlist1 = new ArrayList<HashMap<String, Object>>();

        mylist1 = (PullToRefreshListView) this.findViewById(R.id.gongdanlist);
        datalist = new ArrayList<singleUnitsByTask>();
        // The adapter is built on datalist itself, and getlistHandler mutates that same list
        // before calling notifyDataSetChanged, so datalist must never be replaced by a new
        // instance.
        flaAdapter = new gongdanListAdapter11(this, datalist);

        prepareListView();
        init();
        this.getgongdanList();

        mylist1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
                // List positions run one ahead of datalist, so datalist index 0 sits at position
                // 1. With 3 rows, position 4 gives w = 3, which equals the size and is ignored, as
                // is any click on an empty list.
                int w = position - 1;
                if (datalist.size() == 0 || w == datalist.size())
                    return;
                singleUnitsByTask abc = datalist.get(w);

                Intent subIntent = new Intent(ExactSearchListActivity.this, ExactSearchListNextActivity.class);
                subIntent.putExtra("data", abc);
                ExactSearchListActivity.this.startActivity(subIntent);
            }
        });
    }


    private void init() {

    }

    private void prepareListView() {
        mylist1.setAdapter(flaAdapter);
        // Loading the next page leaves isRefresh false so the handler appends rows. The page
        // number is kept as a string, for example nextPage 2 becomes "2".
        mylist1.setOnGetNextPage(new OnGetNextPage() {
            @Override
            public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
                isRefresh = false;
                strCurrentPage = String.valueOf(nextPage);
                getgongdanList();
                return false;
            }
        });

        // Pull-to-refresh goes back to page "1" and sets isRefresh, so the handler clears datalist
        // before adding the new rows.
        mylist1.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                isRefresh = true;
                strCurrentPage = "1";
                getgongdanList();
            }
        });
    }


    private Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what != 0) {
                new AlertDialog.Builder(ExactSearchListActivity.this).setMessage("网络故障，查询信息失败").setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
            }
        }
    };

    /**
     * Receives the loader result, with arg1 0 meaning success and obj holding the rows. The
     * progress dialog is dismissed first in both cases. On failure tmpdataArrayList stays empty,
     * so the list is told that 0 rows arrived.
     */
    private Handler getlistHandler = new Handler() {
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            ArrayList<singleUnitsByTask> tmpdataArrayList = new ArrayList<singleUnitsByTask>();
            if (msg.arg1 == 0) {
                if (isRefresh)
                    datalist.clear();
                tmpdataArrayList = (ArrayList<singleUnitsByTask>) msg.obj;
                datalist.addAll(tmpdataArrayList);
            } else {
                Tools.ShowToast(ExactSearchListActivity.this, "数据获取不成功，请确认网络是否已经连接");
            }
            // Passes the number of rows just received, which is 0 after a failure or an empty
            // page.
            mylist1.dataComplate(tmpdataArrayList.size(), 0);
            flaAdapter.notifyDataSetChanged();
        }
    };

    private void getgongdanList() {
        // Each load opens a new modal progress dialog stored in progressDialog; getlistHandler
        // dismisses it when the result arrives.
        progressDialog = ProgressDialog.show(this, "稍等片刻", "正在处理数据.......", true);
        // A fresh loader is built for each request, so every field is set again from data1 and
        // strCurrentPage.
        gongdanDataLoader = new getSinglegongdanData1();
        gongdanDataLoader.currentPage = strCurrentPage;

        gongdanDataLoader.unit_reg_code = data1.unit_reg_code;
        gongdanDataLoader.unit_name = data1.unit_name;
        gongdanDataLoader.unit_corperator = data1.unit_corperator;
        gongdanDataLoader.unit_address = data1.unit_address;
        gongdanDataLoader.keshi_name = data1.keshi_name;
        gongdanDataLoader.jingyingfanwei = data1.jingyingfanwei;

        gongdanDataLoader.dataHandler = getlistHandler;
        gongdanDataLoader.RunDataAsync();

    }

}
