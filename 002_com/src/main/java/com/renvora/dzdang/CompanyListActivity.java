/*
 * Lists companies page by page, either those in a group or those matching a search keyword, and
 * returns the caller's NotifyReceivers object when the user leaves. Each fetch runs
 * sgyGetComListByGroup or sgySearchCompony on a new thread, which reads the activity's paging
 * fields and posts the rows to companyListHandler. The handler merges them into companyList, the
 * same list the adapter shows. Refresh, a new search and load-more differ only in the page number
 * and the isRefresh flag they set first, and whether currentMatcher is null decides which query
 * runs.
 */
package com.renvora.dzdang;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renvora.dzdangdata.CompanyListViewAdapter;
import com.renvora.dzdangdata.sgyGetComListByGroup;
import com.renvora.dzdangdata.sgySearchCompony;
import com.renvora.dzdangdata.singleComponyInfo;
import com.renvora.jngs.tongzhi.NotifyReceivers;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class CompanyListActivity extends Activity
{
    private static String LogTag = "CompanyListActivity";
    private EditText txt_searchvalue;
    private Button searchbutton;
    private PullToRefreshListView myListView;
    private CompanyListViewAdapter companyListViewAdapter;
    private ArrayList<singleComponyInfo> companyList;

    /**
     * Created in onCreate, so it handles messages on the UI thread and may touch views and the
     * adapter; what is 0 for success with the page's rows in obj, and 1 for failure.
     */
    public class companyListHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 0:
                {
                    Log.d(LogTag,"企业数据下载完成");
                    ArrayList<singleComponyInfo> tmpArrayList = (ArrayList<singleComponyInfo>)msg.obj;
                    // On refresh or a new search the page replaces the list; on load-more it is
                    // appended. The mode is captured in arg1 when the request is made, so a mode
                    // change made while a request is in flight does not affect its result.
                    if(msg.arg1 == 1)
                    {
                        CompanyListActivity.this.companyList.clear();
                    }
                    CompanyListActivity.this.companyList.addAll(tmpArrayList);
                    // Passes the size of the page just fetched, not the size of the merged list.
                    myListView.dataComplate(tmpArrayList.size(),0);

                    //通知适配器更新
                    companyListViewAdapter.notifyDataSetChanged();
                    Log.d(LogTag,"企业数据更新完成");
                    // Dismisses the dialog made by the most recent showProgressDialog call.
                    progressDialog.dismiss();
                }
                break;
                case 1:
                {
                    // On failure companyList is left unchanged and myListView receives no row
                    // count.
                    Log.d(LogTag,"企业数据下载失败");
                    progressDialog.dismiss();
                    Tools.ShowToast(CompanyListActivity.this,"企业数据下载失败...");
                }
                break;
            }
        }
    }

    /**
     * Set only in the group branch of onCreate, so in search mode both keep their "" defaults.
     */
    private String currentGroupID = "";
    private String currentGroupType = "";
    /**
     * Null means group mode; once a search runs it becomes non-null, and later refresh and
     * load-more calls search instead of fetching the group.
     */
    private String currentMatcher;
    private companyListHandler comListHandler;
    private ProgressDialog progressDialog;
    private NotifyReceivers notifyReceivers;
    /**
     * Read from the "viewstatus" extra; 0 shows the confirm button, and the value is also given to
     * the adapter.
     */
    private int iViewStatus = 0;
    /**
     * Page number kept as a string and read by the worker thread when it runs, not when the
     * request is made.
     */
    private String strCurrentPage = "1";
    /**
     * True means the next result replaces the list, false means it is appended; each fetch copies
     * it into a local before starting its thread.
     */
    private boolean isRefresh = false;

    @Override
    public void onCreate(Bundle myBundle)
    {
        super.onCreate(myBundle);

        Intent intent = this.getIntent();

        setContentView(R.layout.companylistactivity);
        iViewStatus = intent.getIntExtra("viewstatus", 0);
        //顶部返回按钮
        prevButtonInit();
        //顶部确定按钮
        okButtonInit();
        //关键词
        currentMatcher = intent.getStringExtra("matcher");
        searchbutton = (Button) this.findViewById(R.id.searchbutton);
        searchbutton.setOnClickListener(searchbuttonOnClickListener);
        //--初始化企业列表
        txt_searchvalue = (EditText) this.findViewById(R.id.searchedit);
        notifyReceivers = (NotifyReceivers) intent.getSerializableExtra("receivers");
        comListHandler = new companyListHandler();
        this.myListView = (PullToRefreshListView) this.findViewById(R.id.companylist);
        //设置上拉加载更多
        this.myListView.setOnGetNextPage(new OnGetNextPage() {
            @Override
            public boolean OnGetNextPage(int currentPage,int nextPage,int itemsPerPage,int totalCount) {
                // For load-more with nextPage 3, strCurrentPage becomes "3" and isRefresh false,
                // so the reply arrives with arg1 0 and page 3 is appended below the rows already
                // shown.
                CompanyListActivity.this.isRefresh = false;
                String pg = String.valueOf(nextPage);
                CompanyListActivity.this.strCurrentPage = pg;
                if (CompanyListActivity.this.currentMatcher != null) {
                    CompanyListActivity.this.GetCompanyListByMatcher(CompanyListActivity.this.currentMatcher);
                } else {
                    CompanyListActivity.this.GetCompanyListByGroupID(CompanyListActivity.this.currentGroupID);
                }
                return false;
            }
        });
        //设置下拉刷新
        this.myListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            public void onRefresh() {
                // Refresh restarts at page 1 and sets isRefresh, so the reply has arg1 1 and
                // clears companyList before adding the first page.
                CompanyListActivity.this.isRefresh = true;
                CompanyListActivity.this.strCurrentPage = "1";
                if (CompanyListActivity.this.currentMatcher != null) {
                    CompanyListActivity.this.GetCompanyListByMatcher(CompanyListActivity.this.currentMatcher);
                } else {
                    CompanyListActivity.this.GetCompanyListByGroupID(CompanyListActivity.this.currentGroupID);
                }
            }

        });
        // The list must exist before LoadDatas hands it to the adapter; the handler later fills
        // this same instance by clearing and appending, so the adapter keeps seeing it.
        this.companyList = new ArrayList<singleComponyInfo>();
        //初始化列表加载适配器
        this.LoadDatas();
        // isRefresh is still false for this first fetch, so its rows are appended to the empty
        // list.
        if (this.currentMatcher != null) {
            txt_searchvalue.setText(currentMatcher);
            GetCompanyListByMatcher(currentMatcher);
        } else {
            currentGroupID = intent.getStringExtra("groupid");
            currentGroupType = intent.getStringExtra("grouptype");
            GetCompanyListByGroupID(currentGroupID);
        }
        //设置标题
        String groupname = intent.getStringExtra("groupname");
        TextView tv_title = (TextView) findViewById(R.id.apptitle);
        // In search mode currentGroupType keeps "", so the title falls back to "企业搜索" only when
        // the "groupname" extra is absent; in group mode a missing "grouptype" extra also gives
        // the fallback.
        if (groupname != null && this.currentGroupType != null) {
            tv_title.setText(groupname);
        } else {
            tv_title.setText("企业搜索");
        }
    }

    //-------------设置适配器------
    private void LoadDatas() {
        // notifyReceivers and iViewStatus are set on the adapter before setAdapter;
        // notifyReceivers is null when the "receivers" extra is absent.
        companyListViewAdapter= new CompanyListViewAdapter(CompanyListActivity.this, companyList);
        companyListViewAdapter.notifyReceivers = notifyReceivers;
        companyListViewAdapter.iViewStatus = this.iViewStatus;
        this.myListView.setAdapter(companyListViewAdapter);
    }

    //按分组获取企业列表
    public void GetCompanyListByGroupID(final String strGroupID) {
        showProgressDialog();
        // Only the mode is copied here on the calling thread; page, group id and group type are
        // read later inside the thread, so changes made before it runs do affect them.
        final boolean refresh = CompanyListActivity.this.isRefresh;
        new Thread(new Runnable() {
            @Override
            public void run() {
                sgyGetComListByGroup comlist = new sgyGetComListByGroup();
                comlist.strGroupID = CompanyListActivity.this.currentGroupID;
                comlist.strGroupType = CompanyListActivity.this.currentGroupType;
                comlist.currentPage = CompanyListActivity.this.strCurrentPage;
                boolean bRet = comlist.RunData();
                Message comlistRet = comListHandler.obtainMessage();
                comlistRet.arg1 = refresh ? 1 : 0;
                // RunData runs on this background thread; on success its retRows become obj, and
                // on failure only what is set to 1 and obj stays null.
                if (bRet) {
                    comlistRet.what = 0;
                    comlistRet.obj = comlist.retRows;
                } else {
                    comlistRet.what = 1;
                }
                // The message goes to companyListHandler, so the list and views are updated on the
                // UI thread and not here.
                comlistRet.sendToTarget();
            }
        }).start();
    }

    //按关键词检索企业列表
    public void GetCompanyListByMatcher(final String strMatcher) {
        showProgressDialog();
        final String matcherString = strMatcher;
        final boolean refresh = CompanyListActivity.this.isRefresh;
        new Thread(new Runnable() {
            @Override
            public void run() {
                sgySearchCompony comlist = new sgySearchCompony();
                comlist.strMatcher = matcherString;
                comlist.currentPage = CompanyListActivity.this.strCurrentPage;
                boolean bRet = comlist.RunData();
                Message comlistRet = comListHandler.obtainMessage();
                comlistRet.arg1 = refresh ? 1 : 0;
                if (bRet) {
                    comlistRet.what = 0;
                    comlistRet.obj = comlist.retRows;
                } else {
                    comlistRet.what = 1;
                }
                comlistRet.sendToTarget();
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    //加载
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("加载");
        progressDialog.setMessage("...");
        progressDialog.setCancelable(true);
        progressDialog.setButton("后台执行", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.cancel();
            }
        });
        progressDialog.show();
    }

    //----------重写返回---------
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key and the top back button do the same thing: clear the selected companies,
        // return notifyReceivers with result code 1 and finish. If notifyReceivers is null, the
        // exception is swallowed and the result intent carries no "receivers" extra.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.setClass(CompanyListActivity.this, GroupManagerActivity.class);
            try{
                this.notifyReceivers.SelectedCompanys.clear();
                intent.putExtra("receivers", notifyReceivers);
            }catch(Exception ex){
            }
            this.setResult(1, intent);
            CompanyListActivity.this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

      //返回
    private void prevButtonInit() {
        Button btn_quxiaobutton = (Button)findViewById(R.id.quxiaobutton);
        btn_quxiaobutton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.ic_action_previous_item));
        btn_quxiaobutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                Intent intent = new Intent();
                intent.setClass(CompanyListActivity.this, GroupManagerActivity.class);
                try {
                    CompanyListActivity.this.notifyReceivers.SelectedCompanys.clear();
                    intent.putExtra("receivers", CompanyListActivity.this.notifyReceivers);
                }catch(Exception ex){
                }
                CompanyListActivity.this.setResult(1, intent);
                CompanyListActivity.this.finish();
            }
        });
        btn_quxiaobutton.setVisibility(View.VISIBLE);
    }

    //顶部确定按钮
    private void okButtonInit() {
        Button EditButton = (Button) findViewById(R.id.editbutton);
        // Only view status 0 gets a confirm button; unlike the back paths it returns
        // notifyReceivers without clearing SelectedCompanys, so any selected companies reach the
        // caller.
        if(this.iViewStatus == 0) {
            EditButton.setVisibility(View.VISIBLE);
            EditButton.setBackgroundResource(R.drawable.queding1);
            EditButton.setText("确定");
            EditButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(CompanyListActivity.this, GroupManagerActivity.class);
                    intent.putExtra("receivers", CompanyListActivity.this.notifyReceivers);
                    CompanyListActivity.this.setResult(1, intent);
                    CompanyListActivity.this.finish();
                }
            });
        }
        else{
            EditButton.setVisibility(View.GONE);
        }
    }

    ///-------------搜索按钮点击事件---------////
    private View.OnClickListener searchbuttonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An empty box only shows a toast; any other text becomes currentMatcher and switches
            // later refresh and load-more calls to search mode.
            String strMatcher = txt_searchvalue.getText().toString();
            if (strMatcher.length() == 0) {
                Tools.ShowToast(CompanyListActivity.this, "请输入需要检索的内容！");
            } else {
                // Page 1 with isRefresh true makes the search result replace whatever group rows
                // or earlier search rows are shown.
                strCurrentPage = "1";
                currentMatcher = strMatcher;
                isRefresh = true;
                GetCompanyListByMatcher(currentMatcher);
            }
        }
    };
}
