/*
 * Lists permits that match the criteria received from permitSearch1, one page at a time, and opens
 * a detail screen for a tapped row. Every load goes through getgongdanList, which shows a progress
 * dialog and starts getSinglegongdanData2 with the current page and the criteria held in data1.
 * The reply arrives in getlistHandler, which closes the dialog, appends rows to datalist (or
 * replaces them on refresh), and tells the pull-to-refresh list how many rows came back. isRefresh
 * and strCurrentPage are shared between the refresh callback, the next-page callback and the
 * handler.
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

import com.renvora.adapters.gongdanListAdapter12;
import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.market.CXsendcommit;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.xml.getSinglegongdanData2;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;
import java.util.HashMap;

public class permitSearchListActivity extends AbstractCwdtActivity {
    private ArrayList<singleUnitsByTask> datalist;
    private gongdanListAdapter12 flaAdapter;
    private PullToRefreshListView mylist1;
    private ProgressDialog progressDialog;
    private SimpleAdapter myAdapter;
    public static String taskid1 = "";
    private Handler myHandle;
    private boolean isRefresh;
    private ArrayList<HashMap<String, Object>> waitlist1;
    private singleUnitsByTask data1;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back are not handled here. The superclass method is never called, and
        // false is returned for every key, including back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    private TextView titleTextView;

    /**
     * Page number sent to the loader, as a string. It starts at "1", is set to nextPage when more
     * rows are requested, and is reset to "1" on refresh.
     */
    private String strCurrentPage = "1";
    private getSinglegongdanData2 gongdanDataLoader;

    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {


            switch (msg.what) {
                case 0:

                    break;

                default:
                    new AlertDialog.Builder(permitSearchListActivity.this)
                            .setMessage("网络故障，查询信息失败")
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialoginterface, int i) {

                                        }
                                    }).show();
                    break;
            }


        }
    };
    CXsendcommit commitSender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.renvora.shichangjianguan_new.R.layout.xukezhenglist);
        PrepareComponents();
        btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(
                com.renvora.yxplatform.R.drawable.fanhui));
        // data1 carries the criteria from permitSearch1, and every page request reads its four
        // fields from it.
        data1 = (singleUnitsByTask) getIntent().getSerializableExtra(
                "str_AddCheckUnits");

        titleTextView = (TextView) findViewById(com.renvora.shichangjianguan_new.R.id.apptitle);
        titleTextView.setText("许可证查找列表");
        waitlist1 = new ArrayList<HashMap<String, Object>>();
        mylist1 = (PullToRefreshListView) findViewById(com.renvora.shichangjianguan_new.R.id.gongdanlist);
        datalist = new ArrayList<singleUnitsByTask>();
        flaAdapter = new gongdanListAdapter12(this, datalist);

        // The adapter and listeners are set up before the first getgongdanList call, because that
        // call's reply is handled by calling dataComplate on the list and notifying flaAdapter.
        prepareListView();
        init();
        getgongdanList();

        mylist1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {

                // 列表首行为下拉刷新头，数据下标需减一
                int w = arg2 - 1;
                // Taps on the header (w < 0) and on the position just past the last row (w ==
                // size) are ignored. For example, with 10 rows, positions 1 to 10 map to indices 0
                // to 9, and position 11 is skipped.
                if (datalist.size() == 0 || w < 0 || w == datalist.size()) {
                    ;
                } else {
                    singleUnitsByTask abc = datalist.get(w);
                    // Codes "1" to "5" match the spinner positions in permitSearch1; any other
                    // code leaves permittypename as it was. The name is written into the row
                    // object itself before the row is passed on.
                    if(abc.permittype.equals("1")){
                        abc.permittypename = "餐饮服务许可证";
                    }
                    if(abc.permittype.equals("2")){
                        abc.permittypename = "医疗器械经营许可证";
                    }
                    if(abc.permittype.equals("3")){
                        abc.permittypename = "医疗器械生产许可证";
                    }
                    if(abc.permittype.equals("4")){
                        abc.permittypename = "药品经营许可证";
                    }
                    if(abc.permittype.equals("5")){
                        abc.permittypename = "食品流通许可证";
                    }

                    Intent subIntent = new Intent(
                            permitSearchListActivity.this,
                            permitSearchListNextActivity.class);
                    // The row is sent as a serializable extra; permitSearchListNextActivity reads
                    // it back under the same "data" key.
                    subIntent.putExtra("data", abc);
                    startActivity(subIntent);
                }

            }
        });
    }

    private void init() {

    }


    private void prepareListView() {

        mylist1.setAdapter(flaAdapter);


        // 设置下一页响应
        mylist1.setOnGetNextPage(new OnGetNextPage() {
            @Override
            public boolean OnGetNextPage(
                    int currentPage, int nextPage, int itemsPerPage,
                    int totalCount) {
                // Next page: existing rows are kept (isRefresh is false) and nextPage is
                // requested.
                isRefresh = false;
                strCurrentPage = String.valueOf(nextPage);
                getgongdanList();


                return false;
            }
        });


        // 设置刷新响应
        mylist1.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            public void onRefresh() {
                // Refresh: this tells the handler to clear datalist and restarts from page 1.
                isRefresh = true;
                strCurrentPage = "1";
                getgongdanList();
            }
        });


    }

    private void getgongdanList() {
        // The dialog is kept in progressDialog so that getlistHandler can dismiss it when the
        // reply arrives.
        progressDialog = ProgressDialog.show(permitSearchListActivity.this,
                "稍等片刻", "正在处理数据.......", true);

        // A new loader is made for each request. Its dataHandler is getlistHandler, which was
        // created on the main thread, so results are handled there.
        gongdanDataLoader = new getSinglegongdanData2();
        gongdanDataLoader.currentPage = strCurrentPage;

        gongdanDataLoader.unit_reg_code = data1.unit_reg_code;
        gongdanDataLoader.unit_name = data1.unit_name;
        gongdanDataLoader.unit_address = data1.unit_address;
        gongdanDataLoader.permittype = data1.permittype;
        gongdanDataLoader.dataHandler = getlistHandler;
        gongdanDataLoader.RunDataAsync();
    }

    private Handler getlistHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            ArrayList<singleUnitsByTask> tmpdataArrayList = new ArrayList<singleUnitsByTask>();
            // An arg1 of 0 means success, with the rows in obj. Any other value shows a toast and
            // leaves datalist unchanged.
            if (msg.arg1 == 0) {

                // Because rows are cleared only on refresh, next-page loads add to the list; for
                // example, two pages of 10 give 20 rows.
                if (isRefresh) {
                    datalist.clear();
                }


                tmpdataArrayList = (ArrayList<singleUnitsByTask>) msg.obj;


                datalist.addAll(tmpdataArrayList);


            } else {
                Tools.ShowToast(permitSearchListActivity.this,
                        "数据获取不成功，请确认网络是否已经连接");
            }
            // On failure, tmpdataArrayList is still the empty list created above, so the list is
            // told 0 rows came back. On success, it gets the page's row count.
            mylist1.dataComplate(tmpdataArrayList.size(), 0);
            flaAdapter.notifyDataSetChanged();
        }
    };

}
