/*
 * Paged, pull-to-refresh list of checked units filtered by five criteria taken from the launching
 * intent. Tapping a row opens read-only unit info. A long press offers deletion only when
 * Const.deldatapriv is "1", and the top-right button opens a filter screen whose result reloads
 * the list. Every load goes through getcompanyList, which opens a progress dialog and runs a new
 * loader with the current filters and page. getlistHandler replaces or appends rows depending on
 * isRefresh, and after a delete getHasDelHandler reloads from page 1.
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

import com.renvora.adapters.companyListAdapter1;
import com.renvora.data2.Const;
import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.market.CheckUnitInfoByCX;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.getSinglecompanyData;
import com.renvora.xml.sgyDelHasCheckUnit;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;
import java.util.HashMap;

public class companylist extends AbstractCwdtActivity {
    private TextView titleTextView;

    private PullToRefreshListView mylist1;
    private ArrayList<HashMap<String, Object>> waitlist1;
    private companyListAdapter1 flaAdapter;

    private String strCurrentPage = "1";

    /**
     * These defaults are overwritten in onCreate from the intent extras and again in
     * onActivityResult after filtering.
     */
    private String paifaperson = "";
    private String banliperson = "";
    private String taskclass = "0";
    private String comname = "";
    private String taskspecial = "";

    private SimpleAdapter myAdapter;

    private Handler myHandle;

    private ProgressDialog progressDialog;
    //添加一个infomation框
    private ProgressDialog progressDialog1;
    private boolean isRefresh;

    private ArrayList<singleUnitsByTask> datalist;

    private getSinglecompanyData companyDataLoader;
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

        setContentView(R.layout.companylist);

        TextView tvtitle = (TextView) this.findViewById(R.id.apptitle);

        this.PrepareComponents();
        this.btn_TopRightButton.setVisibility(View.VISIBLE);
        this.btn_TopRightButton.setText("筛选");
        this.btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent intent = new Intent(companylist.this, companySearch.class);
                intent.putExtra("cntitle", "执法数据查询");

                intent.putExtra("settasktype", "taskdistribute");
                // onActivityResult switches on resultCode, not on this request code 101, so
                // companySearch must finish with result code 101 for the new filters to apply.
                companylist.this.startActivityForResult(intent, 101);
            }

        });

        // The launching intent must carry extras. getString returns null for any absent key, and
        // that null is passed to the loader unchanged.
        paifaperson = this.getIntent().getExtras().getString("paifaperson");
        banliperson = this.getIntent().getExtras().getString("banliperson");
        taskclass = this.getIntent().getExtras().getString("taskclass");
        taskspecial = this.getIntent().getExtras().getString("taskspecial");
        comname = this.getIntent().getExtras().getString("comname");

        tvtitle.setText("被查对象列表");

        waitlist1 = new ArrayList<HashMap<String, Object>>();

        mylist1 = (PullToRefreshListView) this.findViewById(R.id.companylist);
        datalist = new ArrayList<singleUnitsByTask>();
        flaAdapter = new companyListAdapter1(this, datalist);

        prepareListView();
        init();

        this.getcompanyList();


        mylist1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {

                // List positions run one ahead of datalist. A position equal to size + 1, or any
                // click on an empty list, is ignored.
                int w = position - 1;

                if (datalist.size() == 0 || w == datalist.size())
                    return;

                singleUnitsByTask abc = datalist.get(w);
                Intent myIntent = new Intent(companylist.this, CheckUnitInfoByCX.class);
                myIntent.putExtra("unitinfo", abc);
                myIntent.putExtra("display", "onlylook");
                companylist.this.startActivity(myIntent);
            }
        });
        mylist1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long l) {
                // Deletion is offered only when the global delete right is "1"; otherwise no
                // dialog is shown.
                if (Const.deldatapriv.equals("1")) {
                    new AlertDialog.Builder(
                            companylist.this)
                            .setMessage("确定删除检查数据？")
                            .setCancelable(false)
                            .setPositiveButton("是",
                                    new DialogInterface.OnClickListener() {

                                        public void onClick(
                                                DialogInterface dialog,
                                                int id) {
                                            // The index is recomputed when the user confirms, from
                                            // the position captured as final, and it is checked
                                            // against datalist as it stands at that moment.
                                            int w = position - 1;

                                            if (datalist.size() == 0 || w == datalist.size())
                                                return;

                                            singleUnitsByTask abc = datalist.get(w);
                                            // The row is deleted on the server by its id; the list
                                            // is reloaded afterwards in getHasDelHandler.
                                            postDelHasUnit(abc.id);
                                        }
                                    }).setNegativeButton("否", null)
                            .show();
                    // Returning true consumes the long press so it is not also handled as a
                    // normal click over the delete dialog.
                    return true;
                }

                // Without the delete right the long press is not consumed and the list handles it
                // as a normal click.
                return false;
            }
        });

    }


    private void init() {

    }


    private void prepareListView() {
        mylist1.setAdapter(flaAdapter);

        mylist1.setOnGetNextPage(new OnGetNextPage() {
            @Override
            public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
                isRefresh = false;
                strCurrentPage = String.valueOf(nextPage);
                getcompanyList();
                return false;
            }
        });

        mylist1.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                isRefresh = true;
                strCurrentPage = "1";
                getcompanyList();
            }
        });
    }


    private Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what != 0) {
                new AlertDialog.Builder(companylist.this).setMessage("网络故障，查询信息失败").setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
            }
        }
    };

    /**
     * Receives the loader result, with arg1 0 meaning success and obj holding the rows. On failure
     * tmpdataArrayList stays empty, so the list is told that 0 rows arrived and the existing rows
     * are kept.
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
                Tools.ShowToast(companylist.this, "数据获取不成功，请确认网络是否已经连接");
            }
            mylist1.dataComplate(tmpdataArrayList.size(), 0);
            flaAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Handles the delete result: it shows a toast only on failure, but in both cases reloads from
     * page 1 with isRefresh set, so the list is rebuilt from the server either way.
     */
    private Handler getHasDelHandler = new Handler() {
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            if (msg.arg1 != 0) {
                Tools.ShowToast(companylist.this, "删除失败，请确认网络是否已经连接");
            }
            isRefresh = true;
            strCurrentPage = "1";
            getcompanyList();
        }
    };

    private void getcompanyList() {
        // progressDialog is shared by loads and deletes; each call replaces the reference, and
        // whichever handler runs next dismisses the current dialog.
        progressDialog = ProgressDialog.show(this, "稍等片刻", "正在处理数据.......", true);
        // A fresh loader per request carries the current filters and page, and hands its result to
        // getlistHandler.
        companyDataLoader = new getSinglecompanyData();
        companyDataLoader.currentPage = strCurrentPage;
        companyDataLoader.paifaperson = paifaperson;
        companyDataLoader.banliperson = banliperson;
        companyDataLoader.taskclass = taskclass;
        companyDataLoader.taskspecial = taskspecial;
        companyDataLoader.comname = comname;
        companyDataLoader.dataHandler = getlistHandler;
        companyDataLoader.RunDataAsync();
    }

    /**
     * Sends the row id together with the current page string; the result goes to getHasDelHandler,
     * which triggers the reload.
     */
    private void postDelHasUnit(String strId) {
        progressDialog = ProgressDialog.show(this, "稍等片刻", "正在处理数据.......", true);
        sgyDelHasCheckUnit DelHasUnit = new sgyDelHasCheckUnit();
        DelHasUnit.currentPage = strCurrentPage;
        DelHasUnit.real_id = strId;
        DelHasUnit.dataHandler = getHasDelHandler;
        DelHasUnit.RunDataAsync();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 101 applies new filters; any other code, cancel included, leaves the
        // filters and the list unchanged.
        switch (resultCode) {
            case 101:
                // The filter values are read with getSerializableExtra and cast to String, so
                // companySearch must put them as strings.
                paifaperson = (String) data.getSerializableExtra("paifaperson");
                banliperson = (String) data.getSerializableExtra("banliperson");
                taskclass = (String) data.getSerializableExtra("taskclass");
                taskspecial = (String) data.getSerializableExtra("taskspecial");
                comname = (String) data.getSerializableExtra("comname");
                // strCurrentPage is reset so the filtered reload starts from the first page, and
                // isRefresh clears the old rows.
                strCurrentPage = "1";
                isRefresh = true;
                getcompanyList();
                break;
        }
    }

}
