/*
 * Lists companies in a pull-to-refresh view and lets the user search them; the list is filled from
 * a group named in the starting intent or from typed search text. When the activity closes, the
 * shared NotifyReceivers object goes back to dzdGroupManagerActivity with result code 1. Rows are
 * drawn by dzdCompanyListViewAdapter1 over the companyList that the handler fills. Each load
 * starts a thread that runs the request and posts a message to companyListHandler on the UI
 * thread. A generation number on each message lets the handler drop replies from before the latest
 * refresh or search, and a replace flag chooses between clearing the list and appending a page.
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

public class dzdCompanyListActivity1 extends Activity {


    private  static  String LogTag = "CompanyListActivity";

    private  String  currentGroupID = "";
    private  String  currentGroupType = "";
    /**
     * Null means group mode. When the intent or the search button sets it, refresh and paging use
     * the search from then on.
     */
    private  String  currentMatcher;

    private PullToRefreshListView myListView;
    private ArrayList<singleComponyInfo> companyList;
    private dzdCompanyListViewAdapter1 companyListViewAdapter;

    private companyListHandler comListHandler;

    private Button searchbutton;
    private EditText txt_searchvalue;

   private NotifyReceivers notifyReceivers;



    /**
     * Read from the viewstatus extra and passed to the adapter. A value of 0 shows the confirm
     * button and any other value hides it.
     */
    private int iViewStatus = 0;
    /**
     * Page sent with the next request, as text. Refresh and search reset it to "1", and paging
     * takes the list view's next page index.
     */
    private String       strCurrentPage="1";
    /**
     * Set for a refresh or a new search, cleared for paging, and false at the first load. The
     * loaders capture it as the replace flag and raise requestGen only when it is set.
     */
    private  boolean  isRefresh = false;
    /**
     * Raised by each refresh or new search; results from an earlier generation are dropped.
     */
    private int requestGen = 0;
    private ProgressDialog progressDialog;

    /**
     * Parsed from the id of the cjgroup extra. It remains 0 if the extra is absent or its id is
     * not a number.
     */
    private int iCollectGroup = 0;

    private singleCjGroup cjgroup;
    private  ArrayList<Integer> checklistids;

    /**
     * companyList and the adapter are created before the first load so the handler has a list to
     * fill. notifyReceivers is read before LoadDatas so the adapter gets it.
     */
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle); 
        Intent myIntent = this.getIntent();
        setContentView(R.layout.companylistactivity);

        iViewStatus = myIntent.getIntExtra("viewstatus",0);

        //extend data
        Bundle extData = myIntent.getExtras();
        // Both a missing extras bundle and a non-numeric id, which makes Integer.valueOf throw,
        // end in the catch. An empty singleCjGroup is used and iCollectGroup stays 0.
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


        // These listeners read notifyReceivers only when clicked, so it may be assigned
        // afterwards.
        prevButtonInit();
        okButtonInit();


        currentMatcher = myIntent.getStringExtra("matcher");
        searchbutton = (Button) findViewById(R.id.searchbutton);
        searchbutton.setOnClickListener(searchbuttonOnClickListener);
        txt_searchvalue = (EditText)findViewById(R.id.searchedit);

        notifyReceivers = (NotifyReceivers)myIntent.getSerializableExtra("receivers");


        // Created on the UI thread, so handleMessage runs there even though the loader threads
        // post the messages.
        comListHandler = new  companyListHandler();

        myListView = (PullToRefreshListView) findViewById(R.id.companylist);
        myListView.setOnGetNextPage(new OnGetNextPage() {
            @Override
            public boolean OnGetNextPage(int currpageIndex, int nextpageIndex, int pagecount, int totalcount) {
               // A page request leaves isRefresh false. The reply is appended and requestGen is
               // not raised.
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

                // A refresh reloads page 1 in the current mode, and its reply replaces the whole
                // list.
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


        // Search mode skips the group extras. currentGroupType then remains "" and the title
        // depends only on groupname.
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
        // The group name is shown only when it and the group type are both non-null. Otherwise the
        // fixed search title is used.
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
            // Empty text only shows a toast. Anything else, spaces included, becomes the search
            // text and starts a replacing load at page 1.
            if(tmpMatcher.length()==0) {
                Tools.ShowToast(dzdCompanyListActivity1.this,"请输入需要检索的内容！");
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
     * The adapter shares the companyList instance that the handler fills, so notifyDataSetChanged
     * after a reply redraws the new rows. It also receives the receivers, view status and collect
     * group.
     */
    private void LoadDatas(){
        this.companyListViewAdapter = new dzdCompanyListViewAdapter1(this, this.companyList);
        this.companyListViewAdapter.notifyReceivers = notifyReceivers;
        companyListViewAdapter.iViewStatus = iViewStatus;
        companyListViewAdapter.cjgroup = cjgroup;
        companyListViewAdapter.iCollectGroup = iCollectGroup;
        this.myListView.setAdapter(this.companyListViewAdapter);
    }

    //根据浏览分类获取相应分组内的企业
    public  void GetCompanyListByGroupID(String groupID)
    {
        // requestGen rises only for a refresh or a search, and a page request keeps the current
        // generation. Example: the generation is 4, a page request goes out tagged 4, then a
        // search makes it 5. The page reply is then discarded.
        showProgressDialog();
        if(isRefresh) requestGen++;
        final int gen = requestGen;
        final boolean replace = isRefresh;
        Thread comListThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The worker only runs the request and posts the message. All list changes happen
                // in the handler.
                sgyGetComListByGroup comlist = new sgyGetComListByGroup();
                comlist.strGroupID = currentGroupID;
                comlist.strGroupType = currentGroupType;
                comlist.currentPage = strCurrentPage;


                boolean bRet = comlist.RunData();
                // arg1 holds the generation and arg2 holds 1 to replace or 0 to append. what is 0
                // with the rows in obj on success, and 1 on failure.
                Message comlistRet = comListHandler.obtainMessage();
                comlistRet.arg1 = gen;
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
        // The search text is captured in a final local for the thread. The generation and replace
        // rules match the group load.
        final String matcherString=strMatcher;
        if(isRefresh) requestGen++;
        final int gen = requestGen;
        final boolean replace = isRefresh;
        Thread comListThread = new Thread(new Runnable() {
            @Override
            public void run() {
                sgySearchCompony comlist = new sgySearchCompony();
                comlist.strMatcher = matcherString;
                comlist.currentPage = strCurrentPage;

                boolean bRet = comlist.RunData();
                Message comlistRet = comListHandler.obtainMessage();
                comlistRet.arg1 = gen;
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
        // Closes any loading dialog still showing, so its window does not outlive the activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void showProgressDialog()
    {

        // Every load creates a fresh dialog and stores it in the field. The handler and onDestroy
        // dismiss the one the field holds.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("加载");
        progressDialog.setMessage("...");
        progressDialog.setCancelable(true);
        // Only the dialog closes. The request continues, and its reply still reaches the list.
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
            // Any reply tagged with an older generation is ignored, so a refresh or search is not
            // followed by rows from an earlier request.
            if (msg.arg1 != requestGen) {
                return;
            }
            switch (msg.what) {
                case 0: {
                    Log.d(LogTag, "企业数据下载完成");

                    // obj must be an ArrayList of singleComponyInfo. With arg2 set to 1, the old
                    // rows are cleared before the page is appended and its size is reported to the
                    // list view.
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
                    // On failure the dialog closes, a toast is shown and the current rows stay.
                    Log.d(LogTag,"企业数据下载失败");
                    progressDialog.dismiss();
                    Tools.ShowToast(dzdCompanyListActivity1.this,"企业数据下载失败...");
                    break;
            }
        }
    }

    //返回动作处理
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Back empties the selected companies, then returns the receivers with result 1. If that
        // throws, for example with no receivers, the intent goes back without them. super is
        // called for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            Intent intent = new Intent();
            intent.setClass(dzdCompanyListActivity1.this,dzdGroupManagerActivity.class);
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
     * The cancel button mirrors Back: it clears selections before returning the receivers.
     */
    private void prevButtonInit() {
        Button prevButton = (Button) findViewById(R.id.quxiaobutton);

        prevButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.ic_action_previous_item));
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //无选择
                Intent intent = new Intent();
                intent.setClass(dzdCompanyListActivity1.this,dzdGroupManagerActivity.class);
                try {
                    notifyReceivers.SelectedCompanys.clear();
                    intent.putExtra("receivers", notifyReceivers);
                }
                catch (Exception oe)
                {}
                setResult(1, intent);

                dzdCompanyListActivity1.this.finish();

            }
        });
        prevButton.setVisibility(View.VISIBLE);
    }

    private void okButtonInit() {
        Button EditButton = (Button) findViewById(R.id.editbutton);
        // The confirm button exists only for view status 0. It returns the receivers with their
        // selections intact.
        if (iViewStatus == 0) {
            EditButton.setVisibility(View.VISIBLE);
            EditButton.setBackgroundResource(R.drawable.queding1);
            EditButton.setText("确定");
            EditButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(dzdCompanyListActivity1.this,dzdGroupManagerActivity.class);

                    intent.putExtra("receivers", notifyReceivers);
                    setResult(1, intent);
                    dzdCompanyListActivity1.this.finish();

                }
            });
        }
        else
        {
            EditButton.setVisibility(View.GONE);

        }
    }

}
