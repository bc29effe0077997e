/*
 * Lists inspected units for a search whose filters arrive as intent extras, one page at a time, in
 * a pull-to-refresh list. getcompanyList builds a sgypost_Richangjianchachaxun request from the
 * current page and those extras. The reply comes back to getlistHandler, which replaces or extends
 * datalist depending on isRefresh and then tells the adapter. Pull-down refresh and the list's
 * next-page callback only set isRefresh and strCurrentPage before calling getcompanyList. Tapping
 * a row opens its details in RichangjianchaCheckUnitInfoByCX, and a confirmed long press sends a
 * delete, after whose reply the list reloads from page 1.
 */
package com.renvora.market;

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
import android.widget.TextView;

import com.renvora.adapters.RichangjianchacompanyListAdapter;
import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.sgyDelHasCheckUnit;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

public class Richangcompanylist extends AbstractCwdtActivity {
    private Bundle bundle;
    private ArrayList<singleUnitsByTask> datalist;
    private RichangjianchacompanyListAdapter flaAdapter;
    private PullToRefreshListView mylist1;
    private ProgressDialog progressDialog;
    /**
     * Page number sent with each request, kept as a string; it is reset to "1" on refresh and
     * after a delete, and set to the list's next page when paging.
     */
    private String strCurrentPage = "1";
    private sgypost_Richangjianchachaxun listRequest;
    /**
     * When true the next reply replaces datalist; when false it is appended. It starts false, so
     * the first load from onCreate appends to the empty list.
     */
    private boolean isRefresh;
    private Handler myHandler = new Handler() {
    };
    private Handler getlistHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Richangcompanylist.this.progressDialog.dismiss();
            // Starts empty so that a failed request or a null payload still reports 0 new rows to
            // the list below.
            ArrayList<singleUnitsByTask> tmpdataArrayList = new ArrayList<singleUnitsByTask>();
            if (msg.arg1 == 0) {//取网络返回结果
                if (Richangcompanylist.this.isRefresh) {
                    Richangcompanylist.this.datalist.clear();
                }
                if (msg.obj != null) {
                    tmpdataArrayList = (ArrayList<singleUnitsByTask>) msg.obj;
                }
                Richangcompanylist.this.datalist.addAll(tmpdataArrayList);
            } else {
                Tools.ShowToast(Richangcompanylist.this, "数据获取不成功，请确认网络是否已经连接");
            }
            // The list is told how many rows this reply brought, e.g. 3 when the reply holds 3 and
            // 0 on failure, whether or not datalist was cleared first.
            Richangcompanylist.this.mylist1.dataComplate(tmpdataArrayList.size(), 0);
            Richangcompanylist.this.flaAdapter.notifyDataSetChanged();
        }
    };
    private Handler getHasDelHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Richangcompanylist.this.progressDialog.dismiss();
            // The reply content is not inspected: whatever the delete outcome, the list is cleared
            // and reloaded from page 1, so it shows what the server now returns.
            Richangcompanylist.this.isRefresh = true;
            Richangcompanylist.this.strCurrentPage = "1";
            Richangcompanylist.this.getcompanyList();
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen; false is returned for every key, so no key event is marked
        // consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }

        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.companylist);
        TextView tvtitle = (TextView) findViewById(R.id.apptitle);
        this.PrepareComponents();
        tvtitle.setText("被查对象列表");
        mylist1 = (PullToRefreshListView) findViewById(R.id.companylist);

        // The adapter wraps datalist itself, so the clear and addAll calls in getlistHandler
        // change what it shows once notifyDataSetChanged runs; it must exist before
        // prepareListView attaches it.
        datalist = new ArrayList<singleUnitsByTask>();
        flaAdapter = new RichangjianchacompanyListAdapter(this, datalist);
        // The extras must be read before getcompanyList runs, since every search filter comes from
        // this bundle; a launch without extras leaves bundle null.
        bundle = this.getIntent().getExtras();
        prepareListView();
        getcompanyList();
        mylist1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                int w;
                // Row positions are shifted down by one before indexing datalist, so position 1
                // maps to datalist[0]; with 10 items, position 11 gives w = 10 and is skipped by
                // the size check.
                w = position - 1;
                if (Richangcompanylist.this.datalist.size() != 0
                        && w != Richangcompanylist.this.datalist.size()) {
                    singleUnitsByTask abc = Richangcompanylist.this.datalist
                            .get(w);
                    Intent myIntent = new Intent(Richangcompanylist.this,
                            RichangjianchaCheckUnitInfoByCX.class);
                    myIntent.putExtra("unitinfo", abc);

                    Richangcompanylist.this.startActivity(myIntent);
                }
            }
        });
        mylist1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                AlertDialog.Builder alert = new AlertDialog.Builder(Richangcompanylist.this);

                alert.setMessage("确定删除检查数据？").setCancelable(false).setPositiveButton(
                        "是", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                int w;
                                // Uses the same one-row shift and bounds check as the tap handler,
                                // but evaluated when 是 is pressed, so it indexes the list as it
                                // stands at that moment.
                                w = position - 1;
                                if (Richangcompanylist.this.datalist.size() != 0
                                        && w != Richangcompanylist.this.datalist.size()) {
                                    singleUnitsByTask abc = Richangcompanylist.this.datalist
                                            .get(w);
                                    Richangcompanylist.this.postDelHasUnit(abc.id);
                                }
                            }
                        }).setNegativeButton("否", null).show();
                // Returning true consumes the long press, so the item click listener does not also
                // open the details.
                return true;
            }
        });

    }

    private void prepareListView() {

        this.mylist1.setAdapter(flaAdapter);
        this.mylist1
                .setOnGetNextPage(new OnGetNextPage() {

                    @Override
                    public boolean OnGetNextPage(int currentPage,
                                                 int nextPage, int itemsPerPage, int totalCount) {
                        // Paging appends: isRefresh is cleared and the list's nextPage becomes the
                        // requested page, e.g. nextPage 3 sends currentPage "3".
                        Richangcompanylist.this.isRefresh = false;
                        Richangcompanylist.this.strCurrentPage = String
                                .valueOf(nextPage);
                        Richangcompanylist.this.getcompanyList();
                        return false;
                    }
                });
        this.mylist1.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Do work to refresh the list here.
                Richangcompanylist.this.isRefresh = true;
                Richangcompanylist.this.strCurrentPage = "1";
                Richangcompanylist.this.getcompanyList();
            }
        });
    }

    private void getcompanyList() {
        // A new dialog is made per request and stored in the field, so the reply handlers dismiss
        // the latest one; its button only cancels the dialog, and the request keeps running and
        // still updates the list.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setTitle("等待");
        this.progressDialog.setMessage("请稍候...");
        this.progressDialog.setCancelable(true);
        this.progressDialog.setButton("后台执行",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Richangcompanylist.this.progressDialog.cancel();
                    }
                });
        this.progressDialog.show();
        this.listRequest = new sgypost_Richangjianchachaxun();
        this.listRequest.currentPage = this.strCurrentPage;
        this.listRequest.jianchaperson = bundle.getString("jiancharenid");
        this.listRequest.taskclass = bundle.getString("taskclass");
        // The jianchaduixiang extra is sent as the company-name filter.
        this.listRequest.comname = bundle.getString("jianchaduixiang");
        this.listRequest.starttime = bundle.getString("starttime");
        this.listRequest.endtime = bundle.getString("endtime");
        this.listRequest.grade = bundle.getString("grade");
        this.listRequest.dataHandler = this.getlistHandler;
        this.listRequest.RunDataAsync();
    }

    private void postDelHasUnit(final String strId) {
        progressDialog = ProgressDialog.show(Richangcompanylist.this, "稍等片刻",
                "正在处理数据.......", true);
        sgyDelHasCheckUnit DelHasUnit = new sgyDelHasCheckUnit();
        // The delete carries the record id as real_id plus the current page; its reply goes to
        // getHasDelHandler, which reloads page 1.
        DelHasUnit.currentPage = strCurrentPage;
        DelHasUnit.real_id = strId;
        DelHasUnit.dataHandler = getHasDelHandler;
        DelHasUnit.RunDataAsync();
    }
}
