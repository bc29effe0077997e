/*
 * Shows company groups under four tabs. Each tab's rows are loaded page by page on a worker thread
 * and handed to dzdComGroupListViewAdapter1. Tab clicks, pull-to-refresh and next-page requests
 * all call getDataFromSerThread, which fills the sgyGetGroup field for that tab and posts the tab
 * index to myhandler; the handler then runs DownLoadGroups on the main thread to rebuild the rows.
 * isRefresh decides whether those rows replace or extend arrList, so it must be set before the
 * handler message is processed. The chosen receivers travel in and out through the "receivers"
 * extra, and a search opens dzdCompanyListActivity1 with the same context.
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

public class dzdGroupManagerActivity1 extends Activity {

    /**
     * Index of the selected tab, 0 to 3. It picks the entry of strGroups and which of the four
     * loaders below is used for the next load.
     */
    private int nCurrSel = 0;
    /**
     * One loader per tab, created on the worker thread the first time that tab loads and then
     * kept, so each tab reuses its own object and its last result. DownLoadGroups reads retRows
     * from the loader matching the message index.
     */
    private sgyGetGroup syggetgroup1 = null;
    private sgyGetGroup syggetgroup2 = null;
    private sgyGetGroup syggetgroup3 = null;
    private sgyGetGroup syggetgroup4 = null;
    /**
     * Group type labels indexed by tab. The label is sent to the loader as strGroupType and handed
     * to the adapter as currentGroupType.
     */
    private String[] strGroups = new String[]{"公司类型", "所属行业", "自定义分组", "所属科室"};

    private PullToRefreshListView lvGroupList;

    /**
     * Rows shown in the list, each a map with "groupname" and "tvgroupid". It is cleared on
     * refresh and appended to when a later page arrives.
     */
    private ArrayList<HashMap<String, Object>> arrList;
    private String currentGroupType = "";
    private EditText txt_searchvalue;
    private Button searchbutton;

    private Button CancelButton;
    private Button EditButton;

    private NotifyReceivers notifyReceivers;
    private Handler myhandler;
    private ProgressDialog progressDialog = null;
    /**
     * Taken from the "viewstatus" extra. 0 shows the confirm button and lets a result from the
     * search screen update notifyReceivers; any other value hides the button.
     */
    private int iViewStatus = 0;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    /**
     * True when the next handled load should replace arrList rather than append a page to it.
     */
    private boolean isRefresh = false;
    private ArrayList<Integer> checklistids;
    private TextView tvb1;
    private TextView tvb2;
    private TextView tvb3;
    private TextView tvb4;

    /**
     * Numeric id of the passed cjgroup, or 0 when none was passed or its id could not be parsed.
     * Above 0, the group is forwarded to the search screen.
     */
    private int iCollectGroup = 0;

    private singleCjGroup cjgroup;

    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.groupactivity);
        notifyReceivers = ((NotifyReceivers) getIntent().getSerializableExtra("receivers"));

        Intent intent = getIntent();
        iViewStatus = intent.getIntExtra("viewstatus", 0);

        Bundle extras = intent.getExtras();

        // A missing extras bundle, a wrong type or an id that Integer.valueOf cannot parse all
        // land in the catch. That leaves an empty singleCjGroup with iCollectGroup still 0, so
        // later code never sees a null cjgroup.
        try {
            cjgroup = (singleCjGroup) extras.getSerializable("extData");
            if (cjgroup != null)
                iCollectGroup = Integer.valueOf(cjgroup.id);
            else {
                cjgroup = new singleCjGroup();
            }
        } catch (Exception e) {
            cjgroup = new singleCjGroup();
        }

        prevButtonInit();

        tv1 = (TextView) findViewById(R.id.groupname1);
        tv2 = (TextView) findViewById(R.id.groupname2);
        tv3 = (TextView) findViewById(R.id.groupname3);
        tv4 = (TextView) findViewById(R.id.groupname4);

        searchbutton = (Button) findViewById(R.id.searchbutton);

        TextView tv_title = (TextView) findViewById(R.id.apptitle);
        tv_title.setText(intent.getStringExtra("cntitle"));
        prepareOkBtn();
        searchbutton.setOnClickListener(searchbuttonOnClickListener);

        txt_searchvalue = (EditText) findViewById(R.id.searchedit);

        lvGroupList = (PullToRefreshListView) findViewById(R.id.grouplist);
        // Next-page requests append: isRefresh is cleared so DownLoadGroups keeps the existing
        // rows. The page number is passed as text, e.g. nextPage 3 loads page "3" of the current
        // tab.
        lvGroupList.setOnGetNextPage(new OnGetNextPage() {
            @Override
            public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
                isRefresh = false;
                String pg = String.valueOf(nextPage);
                getDataFromSerThread(pg);
                return false;
            }
        });
        // Pull-to-refresh reloads page "1" of the current tab and marks the result to replace the
        // current rows.
        lvGroupList.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                getDataFromSerThread("1");
            }
        });
        checklistids = new ArrayList<Integer>();
        arrList = new ArrayList<HashMap<String, Object>>();
        // Created on the UI thread, so handleMessage runs there. msg.what is the tab index the
        // worker loaded, so rows are rebuilt from that tab's loader even if nCurrSel has changed
        // meanwhile.
        myhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The dialog is closed before rows are built, whichever tab finished.
                if (progressDialog != null) progressDialog.dismiss();
                switch (msg.what) {
                    case 0:
                        DownLoadGroups(0);
                        break;
                    case 1:
                        DownLoadGroups(1);
                        break;
                    case 2:
                        DownLoadGroups(2);
                        break;

                    case 3:
                        DownLoadGroups(3);
                        break;
                }

            }

        };

        this.tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayStatus(0);
            }
        });

        this.tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayStatus(1);
            }
        });

        this.tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayStatus(2);
            }
        });

        this.tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayStatus(3);
            }
        });

        tvb1 = (TextView) findViewById(R.id.belowline1);
        tvb2 = (TextView) findViewById(R.id.belowline2);
        tvb3 = (TextView) findViewById(R.id.belowline3);
        tvb4 = (TextView) findViewById(R.id.belowline4);
        // The first load uses tab 0, the default value of nCurrSel, without changing the tab
        // colors.
        getDataFromSerThread("1");
    }

    /**
     * Confirm returns result code 1 with the current receivers and closes this screen. setResult
     * only hands the intent back to the caller as data, so the class set on it is not started
     * here.
     */
    private void prepareOkBtn() {
        this.EditButton = (Button) findViewById(R.id.editbutton);
        if (iViewStatus == 0) {
            this.EditButton.setVisibility(View.VISIBLE);
            EditButton.setBackgroundResource(R.drawable.queding1);
            EditButton.setText("确定");
            EditButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent();
                    intent.setClass(dzdGroupManagerActivity1.this, NewNotifyActivity.class);
                    intent.putExtra("receivers", notifyReceivers);
                    dzdGroupManagerActivity1.this.setResult(1, intent);
                    dzdGroupManagerActivity1.this.finish();
                    //要结束自己。
                }
            });
        } else {
            this.EditButton.setVisibility(View.GONE);
        }
    }

    /**
     * Selects a tab, starts loading its first page, then colors its label and underline as
     * selected and the other three as unselected. isRefresh is set after the thread starts, but
     * the handler message is processed on the main thread only after this method returns. So the
     * flag is already true when DownLoadGroups runs, and the new tab's rows replace the old ones.
     */
    private void DisplayStatus(int nSubIndex) {
        this.nCurrSel = nSubIndex;

        getDataFromSerThread("1");
        switch (nSubIndex) {
            case 0:
                isRefresh = true;
                //判断选中状态,以及布置子样式
                this.tv1.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_select));
                this.tv2.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                this.tv3.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                this.tv4.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                this.tvb1.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_select));
                this.tvb2.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                this.tvb3.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                this.tvb4.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                break;
            case 1:
                isRefresh = true;
                this.tv1.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                this.tv2.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_select));
                this.tv3.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                this.tv4.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                this.tvb1.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                this.tvb2.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_select));
                this.tvb3.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                this.tvb4.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                break;
            // Tabs 2 and 3 also set isRefresh, so their first page replaces the previous rows.
            case 2:
                isRefresh = true;
                this.tv1.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                this.tv2.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                this.tv3.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_select));
                this.tv4.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                this.tvb1.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                this.tvb2.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                this.tvb3.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_select));
                this.tvb4.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                break;
            case 3:
                isRefresh = true;
                this.tv1.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                this.tv2.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                this.tv3.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                this.tv4.setTextColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_select));
                this.tvb1.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                this.tvb2.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                this.tvb3.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_unselect));
                this.tvb4.setBackgroundColor(getResources().getColor(com.renvora.yxplatform.R.color.groupname_select));
                break;

            default:
        }
    }

    /**
     * 根据类型获取公司分类
     *
     * @param nType
     */
    private void DownLoadGroups(int nType) {
        // Builds rows from the loader for nType. For example, a group named X with counts 12
        // becomes "X(12)", with its id under "tvgroupid"; currentGroupType follows the loaded tab,
        // not nCurrSel.
        currentGroupType = strGroups[nType];
        if (isRefresh) {
            arrList.clear();
        }

        sgyGetGroup syggetgroup = null;

        switch (nType) {
            case 0:
                syggetgroup = syggetgroup1;
                break;

            case 1:
                syggetgroup = syggetgroup2;
                break;

            case 2:
                syggetgroup = syggetgroup3;
                break;

            case 3:
                syggetgroup = syggetgroup4;
                break;

            default:
                break;
        }
        // When the loader has no rows, the adapter and list paging are left as they were, although
        // arrList may already have been cleared above.
        if (syggetgroup.retRows == null) return;

        int nCount = syggetgroup.retRows.size();
        for (int i = 0; i < nCount; i++) {
            singlGroupInfo subgroupinfo = syggetgroup.retRows.get(i);
            HashMap<String, Object> itemmap = new HashMap<String, Object>();
            itemmap.put("groupname", subgroupinfo.groupname + "(" + subgroupinfo.counts + ")");
            itemmap.put("tvgroupid", subgroupinfo.id);
            arrList.add(itemmap);
        }

        // A new adapter is set on each load and given this screen's receivers, view status and
        // collect group as they stand at that moment.
        dzdComGroupListViewAdapter1 cglViewAdapter = new dzdComGroupListViewAdapter1(this, arrList);
        cglViewAdapter.currentGroupType = currentGroupType;
        cglViewAdapter.iViewStatus = iViewStatus;
        cglViewAdapter.notifyReceivers = notifyReceivers;
        cglViewAdapter.iCollectGroup = iCollectGroup;
        cglViewAdapter.cjgroup = cjgroup;
        lvGroupList.setAdapter(cglViewAdapter);
        cglViewAdapter.notifyDataSetChanged();
        lvGroupList.dataComplate(nCount, 0);
    }

    /**
     * 通过网络下载数据
     */
    private void getDataFromSerThread(final String currentPage) {
        // Shows a progress dialog, then fetches the requested page for the tab on a new thread.
        // The loader's page and type are set before RunData; its return value is ignored and the
        // tab index is posted afterwards.
        showProgressDialog();
        // nCurrSel is read once before the thread starts, so a later tab change does not alter
        // which tab this load fetches and reports.
        final int nSel = nCurrSel;
        new Thread() {
            @Override
            public void run() {

                switch (nSel) {
                    case 0:
                        if (syggetgroup1 == null) {
                            syggetgroup1 = new sgyGetGroup();
                        }
                        syggetgroup1.currentPage = currentPage;
                        syggetgroup1.strGroupType = strGroups[nSel];
                        syggetgroup1.RunData();
                        break;

                    case 1:
                        if (syggetgroup2 == null) {
                            syggetgroup2 = new sgyGetGroup();
                        }

                        syggetgroup2.strGroupType = strGroups[nSel];
                        syggetgroup2.currentPage = currentPage;
                        syggetgroup2.RunData();
                        break;

                    case 2:
                        if (syggetgroup3 == null) {
                            syggetgroup3 = new sgyGetGroup();
                        }
                        syggetgroup3.currentPage = currentPage;
                        syggetgroup3.strGroupType = strGroups[nSel];
                        // Only the third tab also sets a group level, "1".
                        syggetgroup3.strGroupLevel = "1";
                        syggetgroup3.RunData();
                        break;

                    case 3:
                        if (syggetgroup4 == null) {
                            syggetgroup4 = new sgyGetGroup();
                        }
                        syggetgroup4.currentPage = currentPage;
                        syggetgroup4.strGroupType = strGroups[nSel];
                        syggetgroup4.RunData();
                        break;

                    default:
                        break;

                }

                // Posting the tab index hands the result to the main thread, where DownLoadGroups
                // reads it from the same loader field.
                myhandler.sendEmptyMessage(nSel);
            }
        }.start();
    }

    /**
     * Search requires non-empty text; empty text only shows a toast. Otherwise it opens
     * dzdCompanyListActivity1 with the text, the receivers and the view status, and adds the
     * collect group only when iCollectGroup is above 0. Request code 1 matches the case handled in
     * onActivityResult.
     */
    private View.OnClickListener searchbuttonOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            String strMatcher = txt_searchvalue.getText().toString();
            if (strMatcher.length() == 0) {
                Tools.ShowToast(dzdGroupManagerActivity1.this, "请输入需要检索的内容！");
                return;
            } else {
                Intent myIntent = new Intent(dzdGroupManagerActivity1.this, dzdCompanyListActivity1.class);
                myIntent.putExtra("matcher", strMatcher);
                myIntent.putExtra("receivers", notifyReceivers);
                myIntent.putExtra("viewstatus", iViewStatus);
                if (iCollectGroup > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("extData", cjgroup);
                    myIntent.putExtras(bundle);
                }
                startActivityForResult(myIntent, 1);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed before the activity goes away, so it does not
        // outlive its window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * A new dialog replaces the field on every load. Its button and back key only cancel the
     * dialog; the load keeps running and its rows still appear when it finishes.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("加载");
        progressDialog.setMessage("...");
        progressDialog.setCancelable(true);
        progressDialog.setButton("后台执行",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        progressDialog.cancel();
                    }
                });
        progressDialog.show();
    }

    /**
     * Only in view status 0 does a result from the search screen (request 1) replace the
     * receivers. Later confirm clicks and new adapters then use the replaced receivers.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (iViewStatus == 0) {
            switch (requestCode) {
                case 1:
                    // 返回时未带数据则保留当前接收人
                    if (data != null && data.getExtras() != null) {
                        notifyReceivers = ((NotifyReceivers) data.getExtras().getSerializable("receivers"));
                    }
                    break;

                default:
                    break;

            }
        }
    }

    /**
     * The back button closes this screen without setting a result, so the caller gets no receivers
     * from it.
     */
    private void prevButtonInit() {
        Button btn_quxiaobutton = (Button) findViewById(R.id.quxiaobutton);
        btn_quxiaobutton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.ic_action_previous_item));
        btn_quxiaobutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dzdGroupManagerActivity1.this.finish();
            }
        });
        btn_quxiaobutton.setVisibility(View.VISIBLE);
    }
}
