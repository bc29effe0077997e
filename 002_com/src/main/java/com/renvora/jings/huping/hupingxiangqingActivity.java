/*
 * Shows the detail rows for one month's peer review, picked on the list screen, in a
 * pull-to-refresh list. The pingfenjilu arrives as a Serializable extra under tmpApplication. Its
 * month, together with strCurrentPage, goes into a Gethupingxiangqing request that reports to
 * getlistHandler. The handler replaces localdatas on refresh and appends on next-page loads.
 * Unlike hupingActivity, it switches on msg.arg1 rather than msg.what, so a result counts only
 * when arg1 is 0.
 */
package com.renvora.jings.huping;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jngs.activity.CustomProgressDialog;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class hupingxiangqingActivity extends AbstractCwdtActivity implements AdapterView.OnItemLongClickListener {
    private PullToRefreshListView listView;
    private boolean isRefresh;
    private String search_type = "0";
    private CustomProgressDialog progressDialog = null;//载入对话框
    private Handler getlistHandler;
    private ArrayList<hupingxiangqing> localdatas;
    private hupingListAdatpter hupingListAdatpter;
    /**
     * Replaced in onCreate by the record passed in. Only its month is read here.
     */
    private pingfenjilu pingfenjiludata=new pingfenjilu();


    public hupingxiangqingActivity() {
        getlistHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                // Only an arg1 of 0 is processed. Any other value is dropped with no toast, and
                // the list stays unchanged.
                switch (msg.arg1) {
                    case 0:
                        try {
                            ArrayList<hupingxiangqing> tmpArrayList = (ArrayList<hupingxiangqing>) msg.obj;
                            // A refresh result replaces the rows, while a next-page result is
                            // added after them.
                            if (isRefresh) {
                                localdatas.clear();
                            }
                            localdatas.addAll(tmpArrayList);
                            listView.dataComplate(localdatas.size(), 0);
                            hupingListAdatpter.notifyDataSetChanged();
                            stopProgressDialog();
                        } catch (Exception e) {
                            Toast.makeText(hupingxiangqingActivity.this, "数据获取出错！", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        break;
                }
            }

        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hupingxiangqing);
        PrepareComponents();
        TextView apptitile = (TextView) this.findViewById(R.id.apptitle);
        apptitile.setText("互评详情");
        // The extras must exist and hold a pingfenjilu under tmpApplication. The month it carries
        // scopes every request from this screen.
        pingfenjiludata=(pingfenjilu) getIntent().getExtras().getSerializable("tmpApplication");
        gethuipingjirkou();
        InitListView();


    }

    private void InitListView() {
        listView = (PullToRefreshListView) findViewById(R.id.xiangqing_history);
        localdatas = new ArrayList<hupingxiangqing>();
        hupingListAdatpter = new hupingListAdatpter(this, localdatas);
        listView.setAdapter(hupingListAdatpter);
        listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 with isRefresh true makes the reply replace the list.
                isRefresh=true;
                strCurrentPage="1";
                gethuipingjirkou();
            }
        });
        listView.setOnGetNextPage(new OnGetNextPage() {

            @Override
            public boolean OnGetNextPage(int lastSelectIndex, int page, int itemsPerPage, int hasMorePage) {
                // The page requested by the list view becomes strCurrentPage, and its rows are
                // appended.
                isRefresh = false;
                String pg = String.valueOf(page);
                strCurrentPage = pg;
                gethuipingjirkou();
                return false;
            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Reads the month from pingfenjiludata on each call, so the record must be set first, as
     * onCreate does.
     */
    public void gethuipingjirkou() {
        search_type = "0";
        Gethupingxiangqing gethuipingjirkou=new Gethupingxiangqing();
        gethuipingjirkou.month=pingfenjiludata.month;
        gethuipingjirkou.currentPage=strCurrentPage;
        gethuipingjirkou.dataHandler = getlistHandler;
        gethuipingjirkou.RunDataAsync();
    }


    @Override
    protected void onResume() {
        // Each return to the foreground reloads page 1 of this month's details and replaces the
        // list.
        isRefresh = true;
        strCurrentPage = "1";
        gethuipingjirkou();
        super.onResume();
    }

    private void startProgressDialog() {
        if (progressDialog == null)
            progressDialog = CustomProgressDialog.createDialog(this);

        progressDialog.show();

    }

    /**
     * Dismisses the dialog and drops the reference, so the next start builds a new one. Does
     * nothing when there is none.
     */
    private void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                // A result for request code 1 reloads from page 1. Any exception thrown here is
                // discarded.
                case 1: {
                    isRefresh = true;
                    strCurrentPage = "1";
                    gethuipingjirkou();
                    break;
                }
            }
        } catch (Exception ce) {
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        // Returning false leaves the long press to default handling.
        return false;
    }
}
