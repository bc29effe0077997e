/*
 * Shows a paged, pull-to-refresh list of units for one inspection table type, queried with the
 * unit name from the intent. The intent supplies unitname, tableindex and the title cntitle, and a
 * spinner over taskclassdata lets the user switch tableindex, where position i maps to index i+1.
 * getcompanyList shows a progress dialog and starts an sgypost_Richangjianchatongji request with
 * strCurrentPage, unitname and tableindex. getlistHandler then adds the returned rows to datalist.
 * The isRefresh flag, set before each call, decides whether the old rows are cleared first.
 */
package com.renvora.jings.richangjianguan;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.renvora.adapters.RichangjianchawentitongjiListAdapter;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

public class Richanglishiwentitongjilist extends AbstractCwdtActivity {
    private Spinner leixingSpinner;
    private ArrayAdapter<String> spinnerclassadapter;
    /**
     * Spinner labels. Position i sends tableindex i+1, so reordering this array changes which
     * index each label requests.
     */
    public String[] taskclassdata = {"小食品店","中等以上商超","小餐饮","中等以上餐馆","单位食堂","药品批发","药品零售","医疗器械经营","电梯使用单位","单位食堂","校外托管场所"};
    /**
     * The page number is kept as text. It is reset to "1" on a refresh or a type change and set to
     * nextPage when the list asks for more.
     */
    private String strCurrentPage = "1";
    private RichangjianchawentitongjiListAdapter flaAdapter;
    private PullToRefreshListView mylist1;
    private sgypost_Richangjianchatongji gfl;
    private ArrayList<singleUnitsByTask> datalist;
    private ProgressDialog progressDialog;
    private String tableindex = "1",unitname= "";
    private Bundle bundle;
    /**
     * True when the next result replaces datalist, false when it is appended as a further page.
     */
    private boolean isRefresh;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // Returns false for every key, back included, so the event is reported as not consumed.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.richangjianguantongjilist);
        TextView tvtitle = (TextView) findViewById(R.id.apptitle);
        PrepareComponents();

        LinearLayout layout = (LinearLayout) findViewById(com.renvora.yxplatform.R.id.linearLayout1);
        mylist1 = (PullToRefreshListView) findViewById(R.id.companylist);
        datalist   = new ArrayList<>();
        flaAdapter = new RichangjianchawentitongjiListAdapter(this, datalist);
        bundle = this.getIntent().getExtras();
        unitname=bundle.getString("unitname");
        // The intent's tableindex must be the 1-based position as a string, for example "3" for
        // 小餐饮, so that the spinner preselection matches.
        tableindex=bundle.getString("tableindex");
        tvtitle.setText(bundle.getString("cntitle"));
        // The first load runs with isRefresh false, which is harmless because datalist starts
        // empty.
        getcompanyList();
        prepareListView();
        // Setting the adapter usually fires onItemSelected for the preselected position, which
        // matches the tableindex from the intent and so does not reload.
        gettaskclass();
        // For the history-record title, the layout holding linearLayout1 is hidden.
        if("检查历史记录".equals(bundle.getString("cntitle"))){
            layout.setVisibility(View.GONE);
        }
    }
    private void prepareListView() {
        mylist1.setAdapter(flaAdapter);
        mylist1.setOnGetNextPage(new OnGetNextPage() {
            @Override
            public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
                // Loads nextPage by appending to the rows already shown.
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
    private void gettaskclass(){
        leixingSpinner=(Spinner)findViewById(R.id.getclass);
        //将可选内容与ArrayAdapter连接起来
        spinnerclassadapter=new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, taskclassdata);
        // 设置下拉列表的风格
        spinnerclassadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将adapter 添加到spinner中
        leixingSpinner.setAdapter(spinnerclassadapter);
        // If no position matches, for example when tableindex is "0" or null, the spinner keeps
        // position 0.
        for (int i = 0; i < taskclassdata.length; i++) {
            if (String.valueOf(i + 1).equals(tableindex)) {
                leixingSpinner.setSelection(i);
            }
        }
        leixingSpinner.setPrompt("请选择类型");
        leixingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                if (String.valueOf(arg2 + 1).equals(tableindex)) {
                    arg0.setVisibility(View.VISIBLE);
                    return;
                }
                // Choosing position 2 sets tableindex to "3", goes back to page 1 and reloads with
                // isRefresh true.
                tableindex = String.valueOf(arg2+1);
                isRefresh = true;
                strCurrentPage = "1";
                getcompanyList();
                arg0.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                // When nothing is selected, the type falls back to index 1 without a reload.
                tableindex="1";
            }
        });
    }
    private void getcompanyList(){
        // Each request creates a new dialog; an earlier one is dismissed first because the field
        // is reassigned.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("等待");
        progressDialog.setMessage("请稍候...");
        progressDialog.setCancelable(true);
        // This button only cancels the dialog. The request keeps running, and getlistHandler still
        // handles its result.
        progressDialog.setButton("后台执行", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.cancel();
            }
        });
        progressDialog.show();
        // Each call makes a new request object, so the page, name and type set here are the only
        // state it carries.
        gfl = new sgypost_Richangjianchatongji();
        gfl.currentPage = strCurrentPage;
        gfl.unitname =unitname;
        gfl.tableindex=tableindex;
        gfl.dataHandler = getlistHandler;
        gfl.RunDataAsync();
    }
    //获取列表
    private Handler getlistHandler = new Handler() {
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            ArrayList<singleUnitsByTask> tmpdataArrayList = new ArrayList<>();
            // An arg1 of 0 means success, with msg.obj holding the page's rows. On failure only a
            // toast appears and datalist is kept, and dataComplate then gets 0 as the page size.
            if (msg.arg1 == 0) {
                //清空原有的数据
                if (isRefresh) {
                    datalist.clear();
                }
                // A null obj counts as an empty page.
                if (msg.obj != null)
                    tmpdataArrayList = (ArrayList<singleUnitsByTask>) msg.obj;
                //添加本次新添更多的数据
                datalist.addAll(tmpdataArrayList);
            } else
                Tools.ShowToast(Richanglishiwentitongjilist.this, "数据获取不成功，请确认网络是否已经连接");
            //首先通知组件数据获取已经完成。
            mylist1.dataComplate(tmpdataArrayList.size(), 0);
            //然后通知数据更新完成。
            flaAdapter.notifyDataSetChanged();
        }
    };
    /**
     * On any message, dismisses the dialog and reloads page 1, replacing the list.
     */
    private Handler getHasDelHandler = new Handler() {
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            //重新拉取数据
            isRefresh = true;
            strCurrentPage = "1";
            getcompanyList();
        }
    };
    private Handler myHandler = new Handler() {
    };
}
