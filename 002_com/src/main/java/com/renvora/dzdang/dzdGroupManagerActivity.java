/*
 * Shows company groups in four tabs (type, industry, custom, department) and lets the user pick
 * groups or search companies, handing a shared NotifyReceivers object along the way. Choosing a
 * tab, pulling to refresh or reaching the next page calls getDataFromSerThread, which starts a
 * worker thread that fills the sgyGetGroup for the chosen tab through RunData and then sends a
 * message whose what is that tab's index. The main-thread handler dismisses the progress dialog
 * and calls DownLoadGroups, which turns the fetched rows into maps and binds a new adapter. Search
 * and group rows carry notifyReceivers onward, and a result from the search screen replaces it.
 * When viewstatus is 0, the OK button returns the current set to the caller.
 */
package com.renvora.dzdang;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renvora.dzdangdata.sgyGetGroup;
import com.renvora.dzdangdata.singlGroupInfo;
import com.renvora.dzdangdata.singleCjGroup;
import com.renvora.jngs.tongzhi.NewNotifyActivity;
import com.renvora.jngs.tongzhi.NotifyReceivers;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 公司分组查询
 */

public class dzdGroupManagerActivity extends Activity {
    /**
     * Index 0 to 3 of the selected tab, matching strGroups, the handler cases and the tv1..tv4
     * order; getDataFromSerThread copies it when a fetch starts.
     */
    private int nCurrSel = 0;
    /**
     * One fetcher per tab, created on the worker thread at first use and then reused, so each tab
     * keeps its own object; DownLoadGroups reads retRows from the one matching the message index.
     */
    private sgyGetGroup syggetgroup1 = null;
    private sgyGetGroup syggetgroup2 = null;
    private sgyGetGroup syggetgroup3 = null;
    private sgyGetGroup syggetgroup4 = null;

    /**
     * Each label is sent as strGroupType for its tab index and handed to the adapter as
     * currentGroupType, so the order must stay in step with the tabs.
     */
    private String[] strGroups = {
            "公司类型",
            "所属行业",
            "自定义分组",
            "所属科室"
    };

    private String currentGroupType = "";
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    /**
     * Underline views under the four tabs, coloured together with the tab text in DisplayStatus.
     */
    private TextView tvb1;
    private TextView tvb2;
    private TextView tvb3;
    private TextView tvb4;
    private Button searchbutton;
    private Button EditButton; //右上角确定按钮
    private EditText txt_searchvalue;
    private Handler myhandler;
    private PullToRefreshListView lvGroupList;

    /**
     * Rows bound to the list, each a map with keys "groupname" and "tvgroupid"; every new adapter
     * gets this same list.
     */
    private ArrayList<HashMap<String, Object>> arrList;
    private ArrayList<Integer> checklistids;
    private ProgressDialog progressDialog = null;
    private NotifyReceivers notifyReceivers;
    private singleCjGroup cjgroup;
    /**
     * Taken from the "viewstatus" extra, default 0; 0 shows the OK button and lets
     * onActivityResult update notifyReceivers, and the value is passed to the adapter and the
     * search screen.
     */
    private int iViewStatus = 0;
    /**
     * Set by each caller before a fetch starts and read by DownLoadGroups when the message
     * arrives, deciding between clearing and appending.
     */
    private boolean isRefresh = false;  //是刷新还是下一页
    /**
     * Stays 0 when no group extra is passed or its id cannot be parsed.
     */
    private int iCollectGroup = 0;     //采集分组的id

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.groupactivity);
        notifyReceivers = (NotifyReceivers) this.getIntent().getSerializableExtra("receivers");


        Intent intent = this.getIntent();
        iViewStatus = intent.getIntExtra("viewstatus", 0);
        Bundle extras = intent.getExtras();
        // Any exception here, such as no extras or an id that is not a number, falls back to an
        // empty singleCjGroup; in the id case the received group is replaced and iCollectGroup
        // stays 0.
        try {
            cjgroup = (singleCjGroup) extras.getSerializable("extData");
            if (cjgroup != null)
                iCollectGroup = Integer.valueOf(cjgroup.id);
            else
                cjgroup = new singleCjGroup();
        } catch (Exception ex) {
            cjgroup = new singleCjGroup();
        }
        this.prevButtonInit();

        tv1 = (TextView) findViewById(R.id.groupname1);
        tv2 = (TextView) findViewById(R.id.groupname2);
        tv3 = (TextView) findViewById(R.id.groupname3);
        tv4 = (TextView) findViewById(R.id.groupname4);
        searchbutton = (Button) findViewById(R.id.searchbutton);
        TextView tv_title = (TextView) findViewById(R.id.apptitle);
        tv_title.setText(intent.getStringExtra("cntitle"));
        this.prepareOkBtn();

        searchbutton.setOnClickListener(searchbuttonOnClickListener);    //搜索回调
        txt_searchvalue = (EditText) findViewById(R.id.searchedit);
        lvGroupList = (PullToRefreshListView) findViewById(R.id.grouplist);
        // Loads the next page of the current tab with isRefresh false, so its rows are appended
        // below the existing ones.
        lvGroupList.setOnGetNextPage(new OnGetNextPage()   //到下一页时进行的操作
        {
            @Override
            public boolean OnGetNextPage(int currentPage, int nextPage,
                                         int itemsPerPage, int totalCount) {
                isRefresh = false;
                String pg = String.valueOf(nextPage);
                getDataFromSerThread(pg);
                return false;
            }
        });

        // Pull-to-refresh reloads page "1" of the current tab with isRefresh true, so the list is
        // cleared before the new rows.
        lvGroupList.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener()  ///刷新回调
        {
            @Override
            public void onRefresh() {
                isRefresh = true;
                getDataFromSerThread("1");
            }
        });
        checklistids = new ArrayList<Integer>();
        arrList = new ArrayList<HashMap<String, Object>>();
        // Created in onCreate on the main thread, so handleMessage runs there and may touch views;
        // msg.what is the tab index the worker captured, and any other value only dismisses the
        // dialog.
        myhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only the dialog currently held in the field is dismissed; it is the one the
                // latest fetch created.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                switch (msg.what) {
                    case 0:
                        DownLoadGroups(0);    //下载第0个分组的列表
                        break;
                    case 1:
                        DownLoadGroups(1);    //下载行业分组
                        break;
                    case 2:
                        DownLoadGroups(2);    //下载自定义分组
                        break;
                    case 3:
                        DownLoadGroups(3);    //下载科室分组
                        break;
                    default:
                        break;
                }
            }
        };

        // Each tab header selects its index: tv1 is 0, tv2 is 1, tv3 is 2 and tv4 is 3.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayStatus(0);
            }
        });

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayStatus(1);
            }
        });

        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayStatus(2);
            }
        });

        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayStatus(3);
            }
        });

        tvb1 = (TextView) findViewById(R.id.belowline1);
        tvb2 = (TextView) findViewById(R.id.belowline2);
        tvb3 = (TextView) findViewById(R.id.belowline3);
        tvb4 = (TextView) findViewById(R.id.belowline4);
        // First load uses tab 0, page "1", with isRefresh false; the list is still empty, so
        // appending gives the same result as a refresh.
        getDataFromSerThread("1");
    }

    //覆写右上角确定按钮
    private void prepareOkBtn() {
        EditButton = (Button) findViewById(R.id.editbutton);
        if (iViewStatus == 0) {
            EditButton.setVisibility(View.VISIBLE);
            EditButton.setBackgroundResource(R.drawable.queding1);
            EditButton.setText("确定");
            EditButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent();
                    intent.setClass(dzdGroupManagerActivity.this, NewNotifyActivity.class);
                    intent.putExtra("receivers", notifyReceivers);
                    setResult(1, intent);
                    finish();
                }
            });
        } else {
            EditButton.setVisibility(View.GONE);
        }
    }

    private void DisplayStatus(int nSubIndex) {
        // Set before the fetch starts, because the fetch copies nCurrSel to pick which
        // group to load.
        nCurrSel = nSubIndex;
        // A tab switch is always a refresh, so the previous tab's rows are cleared before the new
        // tab's rows are added.
        isRefresh = true;
        getDataFromSerThread("1");
        // The chosen tab and its underline get the select colour and the other three get the
        // unselect colour; the fetch is already running while the colours change.
        switch (nSubIndex) {
            case 0:
                tv1.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_select));
                tv2.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                tv3.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                tv4.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));

                tvb1.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_select));
                tvb2.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                tvb3.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                tvb4.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));

                break;
            case 1:
                tv1.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                tv2.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_select));
                tv3.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                tv4.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));

                tvb1.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                tvb2.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_select));
                tvb3.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                tvb4.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));

                break;
            case 2:
                tv1.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                tv2.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                tv3.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_select));
                tv4.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));

                tvb1.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                tvb2.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                tvb3.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_select));
                tvb4.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                break;

            // Index 3 deselects the first three tabs and selects the fourth.
            case 3:
                tv1.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                tv2.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                tv3.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                tv4.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_select));

                tvb1.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                tvb2.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                tvb3.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                tvb4.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_select));
                break;

            default:
                break;
        }
    }

    private void DownLoadGroups(int nType) {
        // The list is cleared only on a refresh, so a next-page load appends its rows.
        currentGroupType = strGroups[nType];
        sgyGetGroup nowgroup = null;
        if (isRefresh)    ///刷新的时候才需要清除
            arrList.clear();
        // Picks the fetcher whose index matches the message; these are the objects the worker
        // thread filled.
        switch (nType) {
            case 0:
                nowgroup = syggetgroup1;
                break;
            case 1:
                nowgroup = syggetgroup2;
                break;
            case 2:
                nowgroup = syggetgroup3;
                break;
            case 3:
                nowgroup = syggetgroup4;
                break;
            default:
                break;
        }

        // With no rows the method returns before a new adapter is bound and before dataComplate is
        // called.
        if (nowgroup.retRows == null)
            return;
        int nCount = nowgroup.retRows.size();
        singlGroupInfo subgroupinfo = null;
        for (int i = 0; i < nCount; i++) {
            subgroupinfo = nowgroup.retRows.get(i);
            HashMap<String, Object> itemmap = new HashMap<String, Object>();
            // The label shows the name and count together; for example, name "A" with counts 12
            // gives "A(12)".
            itemmap.put("groupname", subgroupinfo.groupname + "(" + subgroupinfo.counts + ")");
            itemmap.put("tvgroupid", subgroupinfo.id);
            arrList.add(itemmap);
        }

        // A new adapter is made for each page but gets the same arrList, so appended pages appear
        // together with the earlier rows; the adapter also receives the state it needs for row
        // handling.
        dzdComGroupListViewAdapter cglViewAdapter = new dzdComGroupListViewAdapter(dzdGroupManagerActivity.this, arrList);
        cglViewAdapter.currentGroupType = currentGroupType;
        cglViewAdapter.iViewStatus = iViewStatus;
        cglViewAdapter.iCollectGroup = iCollectGroup;
        cglViewAdapter.cjgroup = cjgroup;
        cglViewAdapter.notifyReceivers = notifyReceivers;
        lvGroupList.setAdapter(cglViewAdapter);
        cglViewAdapter.notifyDataSetChanged();
        // Passes the number of rows added from this page, not the total size of arrList.
        lvGroupList.dataComplate(nCount, 0);
    }

    //处理搜索
    private View.OnClickListener searchbuttonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Empty text only shows a toast. Otherwise the company list opens with request code 1,
            // whose result onActivityResult reads.
            String strMatcher = txt_searchvalue.getText().toString();
            if (strMatcher.length() == 0)
                Tools.ShowToast(dzdGroupManagerActivity.this, "请输入需要检索的内容！");
            else {
                Intent myIntent = new Intent(dzdGroupManagerActivity.this, dzdCompanyListActivity.class);
                myIntent.putExtra("matcher", strMatcher);
                myIntent.putExtra("receivers", notifyReceivers);
                myIntent.putExtra("viewstatus", iViewStatus);
                startActivityForResult(myIntent, 1);
                return;
            }
        }
    };

    //启动线程去获取当前选中的分组
    private void getDataFromSerThread(final String currentPage) {
        //设置进度dialog
        this.showProgressDialog();
        // The copy is made on the calling thread; the existing comment below explains why.
        final int nCurrSel = this.nCurrSel;
        Thread thread = new Thread() {
            @Override
            public void run() {
                // nCurrSel is copied when the thread is started, so a tab switch in between
                // does not change the fetched group, and the message below carries that index.
                switch (nCurrSel) {
                    case 0:
                        // The fetcher is created only once, so later calls reuse it and overwrite
                        // currentPage and strGroupType before running.
                        if (syggetgroup1 == null)
                            syggetgroup1 = new sgyGetGroup();
                        syggetgroup1.currentPage = currentPage;
                        syggetgroup1.strGroupType = strGroups[nCurrSel];
                        syggetgroup1.RunData();
                        break;
                    case 1:
                        if (syggetgroup2 == null)
                            syggetgroup2 = new sgyGetGroup();

                        syggetgroup2.strGroupType = strGroups[nCurrSel];
                        syggetgroup2.currentPage = currentPage;
                        syggetgroup2.RunData();
                        break;
                    case 2:
                        if (syggetgroup3 == null)
                            syggetgroup3 = new sgyGetGroup();
                        syggetgroup3.currentPage = currentPage;
                        syggetgroup3.strGroupType = strGroups[nCurrSel];
                        // Only the custom-group tab sets strGroupLevel, always to "1".
                        syggetgroup3.strGroupLevel = "1";
                        syggetgroup3.RunData();
                        break;
                    case 3:
                        if (syggetgroup4 == null)
                            syggetgroup4 = new sgyGetGroup();
                        syggetgroup4.currentPage = currentPage;
                        syggetgroup4.strGroupType = strGroups[nCurrSel];
                        syggetgroup4.RunData();

                        break;
                    default:
                        break;
                }
                // Sent after RunData returns, with no check of its outcome, so the dialog is
                // dismissed and DownLoadGroups runs in every case.
                myhandler.sendEmptyMessage(nCurrSel);
            }
        };
        thread.start();
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    // 下载的过程中的进度的显示
    private void showProgressDialog() {
        // Each fetch creates a new dialog and overwrites the field, so the handler and onDestroy
        // dismiss only the most recent one.
        this.progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("加载");
        progressDialog.setMessage("...");
        progressDialog.setCancelable(true);
        // The button only cancels the dialog; the worker thread keeps running and its message
        // still updates the list.
        progressDialog.setButton("后台执行", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.cancel();
            }
        });
        progressDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only with viewstatus 0, and only for request code 1 from the search screen, is
        // notifyReceivers replaced, so a later OK returns the updated set.
        if (iViewStatus == 0) {
            switch (requestCode) {
                case 1:
                    notifyReceivers = (NotifyReceivers) data.getExtras().getSerializable("receivers");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The back button finishes without calling setResult, unlike the OK button.
     */
    private void prevButtonInit() {
        Button btn_quxiaobutton = (Button) this.findViewById(R.id.quxiaobutton);
        btn_quxiaobutton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.ic_action_previous_item));
        btn_quxiaobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_quxiaobutton.setVisibility(View.VISIBLE);
    }


}
