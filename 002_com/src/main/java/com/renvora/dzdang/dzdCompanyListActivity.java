/*
 * Shows a pull-to-refresh list of companies, loaded either from a group given in the starting
 * intent or from a text search, and returns the shared NotifyReceivers object to
 * dzdGroupManagerActivity with result code 1. onCreate reads the intent extras, wires the buttons
 * and list listeners, binds the adapter to companyList and starts the first load. Each load runs a
 * request object on a new thread and posts the outcome to companyListHandler, which was created on
 * the UI thread and updates the list there. A request counter tags every reply so that replies
 * from before the latest refresh or search are ignored. A replace flag decides whether a reply
 * clears the list or is appended as a further page.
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

import com.renvora.dzdangdata.sgyGetComListByGroup;
import com.renvora.dzdangdata.sgySearchCompony;
import com.renvora.dzdangdata.singleCjGroup;
import com.renvora.dzdangdata.singleComponyInfo;
import com.renvora.jngs.tongzhi.NotifyReceivers;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class dzdCompanyListActivity extends Activity {


    private  static  String LogTag = "CompanyListActivity";

    private  String  currentGroupID = "";
    private  String  currentGroupType = "";
    /**
     * Search text. While it is null the activity works in group mode. Once the intent or the
     * search button sets it, every later refresh and page request goes through the search.
     */
    private  String  currentMatcher;

    private PullToRefreshListView myListView;
    private ArrayList<singleComponyInfo> companyList;
    private dzdCompanyListViewAdapter companyListViewAdapter;

    private companyListHandler comListHandler;

    private Button searchbutton;
    private EditText txt_searchvalue;

   private NotifyReceivers notifyReceivers;



    /**
     * Comes from the viewstatus extra and is copied into the adapter. 0 shows the confirm button
     * and any other value hides it.
     */
    private int iViewStatus = 0;
    /**
     * Page number sent with the next request, kept as text. Refresh and search set it back to "1",
     * and paging sets it to the list view's next page index.
     */
    private String       strCurrentPage="1";
    /**
     * True for a refresh or a new search, false for the first load and for paging. The loaders
     * capture it as the replace flag and, when it is true, raise the request counter.
     */
    private  boolean  isRefresh = false;
    /**
     * Raised by each refresh or new search; replies to requests of an earlier one are dropped.
     */
    private int iRequestSeq = 0;
    private ProgressDialog progressDialog;

    /**
     * Parsed from the id of the cjgroup extra. It stays 0 when the extra is missing or its id does
     * not parse.
     */
    private int iCollectGroup = 0;

    private singleCjGroup cjgroup;
    private  ArrayList<Integer> checklistids;

    /**
     * Order matters here. companyList and the adapter exist before the first load, so the handler
     * has a list to fill. notifyReceivers is read before LoadDatas, so the adapter receives it.
     */
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle); 
        Intent myIntent = this.getIntent();
        setContentView(R.layout.companylistactivity);

        iViewStatus = myIntent.getIntExtra("viewstatus",0);

        //extend data
        Bundle extData = myIntent.getExtras();
        // Any failure here falls back to an empty singleCjGroup and leaves iCollectGroup at 0.
        // Examples are an intent with no extras at all, or a non-numeric id that makes
        // Integer.valueOf throw.
        try
        {
            cjgroup = (singleCjGroup)extData.getSerializable("extData");
            if(cjgroup!=null)
                iCollectGroup = Integer.valueOf(cjgroup.id);
            else
                cjgroup = new singleCjGroup();
        }
        catch (Exception oe)
        {
            cjgroup = new singleCjGroup();
        }


        // The button listeners read notifyReceivers only when clicked, so it can still be assigned
        // further down.
        prevButtonInit();
        okButtonInit();


        currentMatcher = myIntent.getStringExtra("matcher");
        searchbutton = (Button) findViewById(R.id.searchbutton);
        searchbutton.setOnClickListener(searchbuttonOnClickListener);
        txt_searchvalue = (EditText)findViewById(R.id.searchedit);

        notifyReceivers = (NotifyReceivers)myIntent.getSerializableExtra("receivers");


        // Built here on the UI thread, so messages posted by the loader threads are handled on it.
        comListHandler = new  companyListHandler();

        myListView = (PullToRefreshListView) findViewById(R.id.companylist);
        myListView.setOnGetNextPage(new OnGetNextPage() {
            @Override
            public boolean OnGetNextPage(int currpageIndex, int nextpageIndex, int pagecount, int totalcount) {
               // Paging keeps isRefresh false. The reply is therefore appended, and the request
               // counter is not raised.
               isRefresh = false;

                String cpg = String.valueOf(nextpageIndex);
                strCurrentPage = cpg;

                if(currentMatcher != null)
                {
                    GetCompanyListByMatcher( currentMatcher );
                }
                else {
                    GetCompanyListByGroupID(currentGroupID);
                }
                return false;
            }
        });

        myListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Pull-to-refresh restarts at page 1 in whichever mode is active, and the reply
                // replaces the list.
                isRefresh = true;
                strCurrentPage="1";
                if(currentMatcher != null)
                {
                    GetCompanyListByMatcher( currentMatcher );
                }
                else {
                    GetCompanyListByGroupID(currentGroupID);
                }
        }
        });

        companyList = new  ArrayList<>();
        LoadDatas();


        // In search mode the group extras are not read. currentGroupType stays "" and the title
        // below depends only on groupname.
        if(currentMatcher != null)
        {
            txt_searchvalue.setText(currentMatcher);
            GetCompanyListByMatcher( currentMatcher );
        }
        else {
            currentGroupID = myIntent.getStringExtra("groupid");
            currentGroupType = myIntent.getStringExtra("grouptype");
            GetCompanyListByGroupID(currentGroupID);
        }

        String gname = myIntent.getStringExtra("groupname");
        final TextView apptitle_tv = (TextView) findViewById(R.id.apptitle);
        // The group name becomes the title only when both it and the group type are non-null.
        // Otherwise the fixed search title is shown.
        if((gname != null) && ( currentGroupType != null) ) {
            apptitle_tv.setText(gname);
        }
        else {
            apptitle_tv.setText("企业搜索");
        }


    }


    private View.OnClickListener searchbuttonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String  tmpMatcher = txt_searchvalue.getText().toString();
            // An empty box shows a toast and sends nothing. Any other text, even spaces only,
            // starts a new search from page 1 that will replace the list.
            if(tmpMatcher.length()==0) {
                Tools.ShowToast(dzdCompanyListActivity.this,"请输入需要检索的内容！");
            }
            else
            {
                strCurrentPage="1";
                currentMatcher = tmpMatcher;
                isRefresh = true;
                GetCompanyListByMatcher(currentMatcher);
            }
        }
    };

    /**
     * Gives the adapter the same companyList instance that the handler fills, plus the receivers,
     * view status and collect group. Calling notifyDataSetChanged after each reply is then enough
     * to redraw.
     */
    private void LoadDatas(){
        this.companyListViewAdapter = new dzdCompanyListViewAdapter(this, this.companyList);
        this.companyListViewAdapter.notifyReceivers = notifyReceivers;
        companyListViewAdapter.iViewStatus = iViewStatus;
        companyListViewAdapter.cjgroup = cjgroup;
        companyListViewAdapter.iCollectGroup = iCollectGroup;
        this.myListView.setAdapter(this.companyListViewAdapter);
    }

    //根据浏览分类获取相应分组内的企业
    public  void GetCompanyListByGroupID(String groupID)
    {
        // Only a refresh or a search raises the counter, and a page request reuses the current
        // value. Example: the counter is 2, the user pages down (reply tagged 2), then pulls to
        // refresh (counter 3). The page reply tagged 2 is then dropped.
        showProgressDialog();
        if (isRefresh) iRequestSeq++;
        final int reqSeq = iRequestSeq;
        final boolean replace = isRefresh;
        Thread comListThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread and never touches the list. It only runs the request and
                // builds and posts the message.
                sgyGetComListByGroup comlist = new sgyGetComListByGroup();
                comlist.strGroupID = currentGroupID;
                comlist.strGroupType = currentGroupType;
                comlist.currentPage = strCurrentPage;


                boolean bRet = comlist.RunData();
                // arg1 carries the request number and arg2 the replace flag as 1 or 0. what is 0
                // with the rows in obj on success, and 1 on failure.
                Message comlistRet = comListHandler.obtainMessage();
                comlistRet.arg1 = reqSeq;
                comlistRet.arg2 = replace ? 1 : 0;
                if(bRet == true) {

                    //通知刷新列表
                    comlistRet.what = 0;
                    comlistRet.obj = comlist.retRows;
                }else
                {
                    comlistRet.what = 1;

                }

                comlistRet.sendToTarget();
            }
        });
        comListThread.start();

    }

    //根据搜索内容分组内的企业
    public  void GetCompanyListByMatcher(String strMatcher)
    {
        showProgressDialog();
        // The search text is copied into a final local for the thread. The counter and the replace
        // flag follow the same rule as the group load.
        final String matcherString=strMatcher;
        if (isRefresh) iRequestSeq++;
        final int reqSeq = iRequestSeq;
        final boolean replace = isRefresh;
        Thread comListThread = new Thread(new Runnable() {
            @Override
            public void run() {
                sgySearchCompony comlist = new sgySearchCompony();
                comlist.strMatcher = matcherString;
                comlist.currentPage = strCurrentPage;

                boolean bRet = comlist.RunData();
                Message comlistRet = comListHandler.obtainMessage();
                comlistRet.arg1 = reqSeq;
                comlistRet.arg2 = replace ? 1 : 0;
                if(bRet == true) {

                    //通知刷新列表
                    comlistRet.what = 0;
                    comlistRet.obj = comlist.retRows;
                }else
                {
                    comlistRet.what = 1;

                }

                comlistRet.sendToTarget();
            }
        });
        comListThread.start();


    }


    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void showProgressDialog()
    {

        // A new dialog is made for every load and stored in the field. The handler and onDestroy
        // dismiss whatever the field holds.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("加载");
        progressDialog.setMessage("...");
        progressDialog.setCancelable(true);
        // This button only closes the dialog. The load keeps running, and its reply still updates
        // the list.
        progressDialog.setButton("后台执行", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.cancel();
            }
        });
        progressDialog.show();
    }



    //刷新企业列表
    public class  companyListHandler extends Handler{

        @Override
        public void handleMessage(Message msg) {
            // Replies to requests made before the latest refresh or search are ignored.
            if (msg.arg1 != iRequestSeq) {
                return;
            }
            switch (msg.what) {
                case 0: {
                    Log.d(LogTag, "企业数据下载完成");

                    // The success path expects obj to be an ArrayList of singleComponyInfo. With
                    // replace set, the old rows are cleared first. Then the page is appended and
                    // its row count is passed to the list view.
                    ArrayList<singleComponyInfo> tmpArrayList = (ArrayList<singleComponyInfo>) msg.obj;
                    if(msg.arg2 == 1) {
                        companyList.clear();
                    }
                    companyList.addAll(tmpArrayList);
                    myListView.dataComplate(tmpArrayList.size(), 0);
                    companyListViewAdapter.notifyDataSetChanged();
                    Log.d(LogTag, "企业数据更新完成");
                    progressDialog.dismiss();
                }
                break;
                case 1:
                    // On failure the dialog closes and a toast is shown, and the list keeps its
                    // current rows.
                    Log.d(LogTag,"企业数据下载失败");
                    progressDialog.dismiss();
                    Tools.ShowToast(dzdCompanyListActivity.this,"企业数据下载失败...");
                    break;
            }
        }
    }

    //返回动作处理
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Back clears the selected companies before returning the receivers with result 1. If that
        // throws, for example with no receivers, the result intent carries no receivers. super is
        // still called for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            Intent intent = new Intent();
            intent.setClass(dzdCompanyListActivity.this,dzdGroupManagerActivity.class);
            try {
                notifyReceivers.SelectedCompanys.clear();
                intent.putExtra("receivers", notifyReceivers);
            }
            catch (Exception oe)
            {}
            setResult(1, intent);

            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The cancel button behaves like Back: selections are cleared before the receivers are
     * returned.
     */
    private void prevButtonInit() {
        Button prevButton = (Button) findViewById(R.id.quxiaobutton);

        prevButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.ic_action_previous_item));
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //无选择
                Intent intent = new Intent();
                intent.setClass(dzdCompanyListActivity.this,dzdGroupManagerActivity.class);
                try {
                    notifyReceivers.SelectedCompanys.clear();
                    intent.putExtra("receivers", notifyReceivers);
                }
                catch (Exception oe)
                {}
                setResult(1, intent);

                dzdCompanyListActivity.this.finish();

            }
        });
        prevButton.setVisibility(View.VISIBLE);
    }

    private void okButtonInit() {
        Button EditButton = (Button) findViewById(R.id.editbutton);
        // Only view status 0 gets a confirm button. It returns the receivers with their selections
        // kept.
        if (iViewStatus == 0) {
            EditButton.setVisibility(View.VISIBLE);
            EditButton.setBackgroundResource(R.drawable.queding1);
            EditButton.setText("确定");
            EditButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(dzdCompanyListActivity.this,dzdGroupManagerActivity.class);

                    intent.putExtra("receivers", notifyReceivers);
                    setResult(1, intent);
                    dzdCompanyListActivity.this.finish();

                }
            });
        }
        else
        {
            EditButton.setVisibility(View.GONE);

        }
    }

}
