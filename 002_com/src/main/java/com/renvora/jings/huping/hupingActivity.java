/*
 * Lists the user's monthly peer-review records in a pull-to-refresh list and opens a detail screen
 * for the record tapped. Each load builds a Gethuping request with strCurrentPage and gives it
 * getlistHandler. The handler takes a list from msg.obj when what is 0, then either replaces or
 * extends localdatas depending on isRefresh. Pull-to-refresh, onResume and a result with request
 * code 1 all restart at page 1 with isRefresh true, while next-page requests append. The handler
 * writes to localdatas, listView and the adapter, which InitListView creates.
 */
package com.renvora.jings.huping;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jngs.activity.CustomProgressDialog;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class hupingActivity extends AbstractCwdtActivity implements AdapterView.OnItemLongClickListener {
    private PullToRefreshListView listView;
    private boolean isRefresh;
    private String search_type = "0";
    private CustomProgressDialog progressDialog = null;//载入对话框
    private Handler getlistHandler;
    private ArrayList<pingfenjilu> localdatas;
    private hupingzhuyeListAdatpter hupingzhuyeListAdatpter;
    private ArrayList<pingfenjilu> pingfenjilu = new ArrayList<pingfenjilu>();
    private ImageButton fanhui;


    public hupingActivity() {
        // Built in the constructor with no Looper argument, so the handler binds to the thread
        // that constructs the activity and handles results there.
        getlistHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        try {
                            // Any exception while merging the result ends in a toast, and the
                            // progress dialog is left as it was.
                            ArrayList<pingfenjilu> tmpArrayList = (ArrayList<pingfenjilu>) msg.obj;

                            // A refresh result replaces the rows, while a next-page result is
                            // added after the existing ones.
                            if (isRefresh) {
                                localdatas.clear();
                            }
                            localdatas.addAll(tmpArrayList);
                            // Reports the new total row count to the list view before the adapter
                            // redraws.
                            listView.dataComplate(localdatas.size(), 0);
                            hupingzhuyeListAdatpter.notifyDataSetChanged();

                            stopProgressDialog();
                        } catch (Exception e) {
                            Toast.makeText(hupingActivity.this, "数据获取出错！", Toast.LENGTH_SHORT).show();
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
        // Has to come before setContentView, because Android rejects window feature requests made
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hupingguanlizhuyemian);
        PrepareComponents();
        TextView apptitile = (TextView) this.findViewById(R.id.apptitle);
        apptitile.setText("互评记录");
        gethuipingjie();
        InitListView();

        TextView pingfen = (TextView) this.findViewById(R.id.dafen);

        // The scoring button is hidden, but its handler for opening Pingfen_yiban_activity stays
        // attached.
        pingfen.setVisibility(View.GONE);
        pingfen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(hupingActivity.this,
                        Pingfen_yiban_activity.class);
                startActivity(intent);

            }
        });


    }


    private void InitListView() {
        listView = (PullToRefreshListView) findViewById(R.id.lv_attach_history);

        localdatas = new ArrayList<pingfenjilu>();

        hupingzhuyeListAdatpter = new hupingzhuyeListAdatpter(this, localdatas);

        listView.setAdapter(hupingzhuyeListAdatpter);
        listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resetting to page 1 with isRefresh true makes the next result replace the list
                // instead of extending it.
                isRefresh = true;
                strCurrentPage = "1";
                gethuipingjie();

            }
        });
        listView.setOnGetNextPage(new OnGetNextPage() {

            @Override
            public boolean OnGetNextPage(int lastSelectIndex, int page,
                                         int itemsPerPage, int hasMorePage) {
                // The page number requested by the list view becomes strCurrentPage, and its rows
                // are appended.
                isRefresh = false;
                String pg = String.valueOf(page);
                strCurrentPage = pg;
                gethuipingjie();
                return false;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                // Taps on header or footer rows have no record behind them and are ignored.
                if (((PullToRefreshListView) a).isHeaderOrFooter(v))
                    return;
                pingfenjilu tmpApplication = (pingfenjilu) ((Adapter) a.getAdapter()).getItem(position);
                Bundle bundle = new Bundle();

                Intent getIntent = new Intent(hupingActivity.this, PingFenXiangQing_Activity.class);
                // The tapped record is passed as a Serializable under the key tmpApplication for
                // the detail screen to read.
                bundle.putSerializable("tmpApplication", tmpApplication);
                getIntent.putExtras(bundle);
                startActivity(getIntent);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Starts one page request. strCurrentPage is read at call time, so callers set the page and
     * isRefresh before calling.
     */
    public void gethuipingjie() {
        search_type = "0";
        Gethuping gethuipingjirkou=new Gethuping();
        gethuipingjirkou.currentPage = strCurrentPage;
        gethuipingjirkou.dataHandler = getlistHandler;
        gethuipingjirkou.RunDataAsync();
    }


    @Override
    protected void onResume() {
        // Every return to the foreground reloads page 1 and replaces the list.
        isRefresh = true;
        strCurrentPage = "1";
        gethuipingjie();
        super.onResume();
    }

    private void startProgressDialog() {
        if (progressDialog == null)
            progressDialog = CustomProgressDialog.createDialog(this);

        progressDialog.show();
    }

    /**
     * Dismisses the dialog and drops the reference, so a later start creates a new one. Does
     * nothing when there is no dialog.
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
                // A result for request code 1 reloads from page 1. Other codes and any exception
                // thrown here are ignored.
                case 1: {
                    isRefresh = true;
                    strCurrentPage = "1";
                    gethuipingjie();
                    break;
                }
            }
        } catch (Exception ce) {
        }
    }


    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        // Returning false leaves the long press unhandled.
        return false;
    }
}
