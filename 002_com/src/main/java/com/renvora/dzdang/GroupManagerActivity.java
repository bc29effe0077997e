/*
 * Shows company groups under four tabs, one per name in strGroups, loads each tab's rows on a
 * background thread and lists them in a pull-to-refresh list with paging; in view status 0 it also
 * returns a receivers object to the caller. onCreate, a tab tap, a pull-down or a next-page
 * request each calls getDataFromSerThread, which shows a progress dialog, fills and runs the
 * sgyGetGroup for the chosen index on a new thread, then sends that index to myhandler. On the
 * main thread the handler dismisses the dialog and calls DownLoadGroups, which copies that
 * request's rows into arrList and sets a new adapter. isRefresh, set before each load, decides
 * whether arrList is cleared first. notifyReceivers goes to the search screen in the "receivers"
 * extra, comes back through onActivityResult and is handed to the caller by the confirm button.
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

import com.renvora.dzdangdata.ComGroupListViewAdapter;
import com.renvora.dzdangdata.sgyGetGroup;
import com.renvora.dzdangdata.singlGroupInfo;
import com.renvora.jngs.tongzhi.NewNotifyActivity;
import com.renvora.jngs.tongzhi.NotifyReceivers;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupManagerActivity extends Activity {
    private Button CancelButton;
    /**
     * One request object per group type, created on the worker thread at the first load of that
     * tab and reused after, so each keeps its own page and last rows; DownLoadGroups reads retRows
     * from the one whose index matches the message id.
     */
    private sgyGetGroup syggetgroup1 = null;
    private sgyGetGroup syggetgroup2 = null;
    private sgyGetGroup syggetgroup3 = null;
    private sgyGetGroup syggetgroup4 = null;
    private PullToRefreshListView lvGroupList;
    private TextView tv1, tv2, tv3, tv4;
    private Handler myhandler;
    private NotifyReceivers notifyReceivers;
    /**
     * Rows shown in the list, each a map with "groupname" and "tvgroupid"; the same list object is
     * given to every new adapter.
     */
    private ArrayList<HashMap<String, Object>> arrList;
    /**
     * Names sent as strGroupType; the array index matches nCurrSel, the handler message id and the
     * tab order tv1 to tv4.
     */
    private String[] strGroups = new String[]{"公司类型", "所属行业", "自定义分组", "所属科室"};
    private String currentGroupType = "";
    private ProgressDialog progressDialog = null;
    private EditText txt_searchvalue;
    private Button searchbutton;
    /**
     * Read from the "viewstatus" extra: 0 shows the confirm button and lets onActivityResult take
     * the returned receivers, any other value hides the button. It is also passed to the search
     * screen and to each adapter.
     */
    private int iViewStatus = 0;
    private ArrayList<Integer> checklistids;
    /**
     * True when the next result should replace the list (pull-down or tab change), false for
     * next-page loads. It is read in DownLoadGroups when a result arrives, so it holds whatever
     * value was set last, not the value at the start of that load.
     */
    private boolean isRefresh = false;
    private View.OnClickListener searchbuttonOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String strMatcher = txt_searchvalue.getText().toString();

            // An empty query only shows a toast; no screen is opened.
            if (strMatcher.length() == 0) {
                Tools.ShowToast(GroupManagerActivity.this, "请输入需要检索的内容！");
                return;
            }
            // Request code 1 is the only code onActivityResult handles, and the receivers object
            // is sent along so changes made on the search screen can come back.
            Intent myIntent = new Intent(GroupManagerActivity.this, CompanyListActivity.class);
            myIntent.putExtra("matcher", strMatcher);
            myIntent.putExtra("receivers", notifyReceivers);
            myIntent.putExtra("viewstatus", iViewStatus);
            startActivityForResult(myIntent, 1);
        }
    };
    /**
     * Index 0..3 of the selected group type. It is read when a load starts to pick which request
     * to run.
     */
    private int nCurrSel = 0;
    private Button EditButton;
    private TextView tvb1, tvb2, tvb3, tvb4;

    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.groupactivity);
        // The receivers object is passed on to the search screen and back to the caller, so it
        // must be Serializable; opened from the home grid, it starts empty.
        notifyReceivers = this.getIntent().hasExtra("receivers") ? (NotifyReceivers) this.getIntent().getSerializableExtra("receivers") : new NotifyReceivers();
        Intent intent = getIntent();
        iViewStatus = intent.getIntExtra("viewstatus", 0);

        prevButtonInit();//后退按钮

        tv1 = (TextView) findViewById(R.id.groupname1);
        tv2 = (TextView) findViewById(R.id.groupname2);
        tv3 = (TextView) findViewById(R.id.groupname3);
        tv4 = (TextView) findViewById(R.id.groupname4);

        //搜索的EditText和button
        searchbutton = (Button) findViewById(R.id.searchbutton);
        TextView tv_title = (TextView) findViewById(R.id.apptitle);
        tv_title.setText(intent.getStringExtra("cntitle"));

        // Must run after iViewStatus is read above, since the button's visibility and action
        // depend on it.
        prepareOkBtn();//完成按钮

        searchbutton.setOnClickListener(searchbuttonOnClickListener);
        txt_searchvalue = (EditText) findViewById(R.id.searchedit);
        lvGroupList = (PullToRefreshListView) findViewById(R.id.grouplist);
        // Next-page load: clearing isRefresh makes DownLoadGroups append the new page to the rows
        // already shown; the page number is passed as a string.
        lvGroupList.setOnGetNextPage(new OnGetNextPage() {
            @Override
            public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
                isRefresh = false;
                String pg = String.valueOf(nextPage);
                getDataFromSerThread(pg);
                return false;
            }
        });
        // A pull-down reloads page 1 of the current tab and replaces the rows.
        lvGroupList.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                getDataFromSerThread("1");
            }
        });
        checklistids = new ArrayList<Integer>();


        arrList = new ArrayList<HashMap<String, Object>>();


        // Created on the main thread, so handleMessage runs there even though the worker thread
        // sends the message. The id is the tab index 0 to 3; any other id only dismisses the
        // dialog.
        myhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // progressDialog holds the dialog made by the latest showProgressDialog call.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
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
                    default:
                        break;
                }
            }
        };
        // Each label selects its tab index; tab 0 is the one loaded at start because nCurrSel
        // begins at 0.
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
        // isRefresh is still false here, so the first result is appended to the empty arrList.
        getDataFromSerThread("1");//初始化数据，默认了公司类型，所以就不要再调用一次了
    }

    private void prepareOkBtn() {
        EditButton = (Button) findViewById(R.id.editbutton);
        // In view status 0 the button sends result code 1 with the receivers in the "receivers"
        // extra and closes this screen.
        if (iViewStatus == 0) {
            EditButton.setVisibility(View.VISIBLE);
            EditButton.setBackgroundResource(R.drawable.queding1);
            EditButton.setText("确定");
            EditButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent();
                    intent.setClass(GroupManagerActivity.this, NewNotifyActivity.class);
                    intent.putExtra("receivers", notifyReceivers);

                    GroupManagerActivity.this.setResult(1, intent);
                    GroupManagerActivity.this.finish();
                }
            });
        } else {
            EditButton.setVisibility(View.GONE);
        }
    }

    /**
     * 切换选中的分组并重新加载数据
     *
     * @param nSubIndex
     */
    private void DisplayStatus(int nSubIndex) {
        // nCurrSel must be set before getDataFromSerThread, which copies it when the load starts;
        // isRefresh true makes the result replace the rows of the previous tab.
        nCurrSel = nSubIndex;
        isRefresh = true;
        getDataFromSerThread("1");
        // Colours the chosen tab's label and underline with groupname_select and the other three
        // with groupname_unselect; an index outside 0 to 3 changes no colours but still starts a
        // load.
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
        }
    }

    /**
     * Runs on the main thread with the index of a finished load. It reads the request object for
     * that index, which getDataFromSerThread creates before sending the message for any index 0 to
     * 3.
     */
    private void DownLoadGroups(int nType) {
        // The type name is handed to the adapter along with the rows.
        currentGroupType = strGroups[nType];
        // The list is emptied only when a pull-to-refresh or a tab change started this load.
        // Next-page loads append to arrList, so earlier pages stay visible.
        if (isRefresh) {
            this.arrList.clear();
        }
        sgyGetGroup subgetgroup = null;
        switch (nType) {
            case 0:
                subgetgroup = syggetgroup1;
                break;
            case 1:
                subgetgroup = syggetgroup2;
                break;
            case 2:
                subgetgroup = syggetgroup3;
                break;
            case 3:
                subgetgroup = syggetgroup4;
                break;
        }

        // If retRows is null nothing changes: arrList keeps its rows, apart from the clear above,
        // no adapter is set and dataComplate is not called.
        if (subgetgroup.retRows != null) {
            int nCount = subgetgroup.retRows.size();
            for (int i = 0; i < nCount; i++) {
                singlGroupInfo subgroupinfo = subgetgroup.retRows.get(i);
                HashMap<String, Object> itemmap = new HashMap<String, Object>();
                // The label joins name and count, e.g. groupname "A" with counts 5 gives "A(5)".
                itemmap.put("groupname", subgroupinfo.groupname + "(" + subgroupinfo.counts + ")");
                itemmap.put("tvgroupid", subgroupinfo.id);
                this.arrList.add(itemmap);
            }
            // A new adapter is built over the whole arrList each time, so after a next-page load
            // it holds the earlier pages plus the new one, while dataComplate receives only this
            // page's row count.
            ComGroupListViewAdapter cglViewAdapter = new ComGroupListViewAdapter(this, this.arrList);
            cglViewAdapter.currentGroupType = currentGroupType;
            cglViewAdapter.iViewStatus = iViewStatus;
            lvGroupList.setAdapter(cglViewAdapter);
            this.lvGroupList.dataComplate(nCount, 0);
        }
    }

    /**
     * currentPage is the page number as a string, "1" for a fresh load. The dialog is shown on the
     * calling thread before the worker starts.
     */
    private void getDataFromSerThread(final String currentPage) {
        showProgressDialog();
        // sel is fixed now, so a tab change while this request runs does not change which request
        // object is used or which id is sent.
        final int sel = nCurrSel;
        new Thread() {
            public void run() {
                switch (sel) {
                    case 0:
                        if (syggetgroup1 == null) {
                            syggetgroup1 = new sgyGetGroup();
                        }
                        syggetgroup1.currentPage = currentPage;
                        syggetgroup1.strGroupType = strGroups[sel];
                        // The message below is sent right after RunData returns, so DownLoadGroups
                        // sees whatever retRows holds at that moment.
                        syggetgroup1.RunData();

                        break;
                    case 1:
                        if (syggetgroup2 == null) {
                            syggetgroup2 = new sgyGetGroup();
                        }
                        syggetgroup2.strGroupType = strGroups[sel];
                        syggetgroup2.currentPage = currentPage;
                        syggetgroup2.RunData();
                        break;
                    case 2:
                        if (syggetgroup3 == null) {
                            syggetgroup3 = new sgyGetGroup();
                        }
                        syggetgroup3.currentPage = currentPage;
                        syggetgroup3.strGroupType = strGroups[sel];
                        // Only the custom-group request, index 2, sets strGroupLevel, always to
                        // "1".
                        syggetgroup3.strGroupLevel = "1";
                        syggetgroup3.RunData();
                        break;
                    case 3:
                        if (syggetgroup4 == null) {
                            syggetgroup4 = new sgyGetGroup();
                        }
                        syggetgroup4.currentPage = currentPage;
                        syggetgroup4.strGroupType = strGroups[sel];
                        syggetgroup4.RunData();
                        break;
                    default:
                        break;
                }
                // The message id is nCurrSel as read when this load started. DownLoadGroups
                // uses it to choose the type whose rows it shows.
                myhandler.sendEmptyMessage(sel);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed here so it does not outlive this activity's window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 显示加载进度条
     */
    private void showProgressDialog() {
        // A new dialog is made for every load and kept in progressDialog, which the handler and
        // onDestroy dismiss.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("加载");
        progressDialog.setMessage("...");
        // Back or the "后台执行" button cancels only the dialog; the worker thread keeps running and
        // the handler still lists its rows.
        progressDialog.setCancelable(true);
        progressDialog.setButton("后台执行", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.cancel();
            }
        });

        progressDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The returned receivers replace notifyReceivers only in view status 0 and only for
        // request code 1, the search screen; the confirm button then returns the updated object.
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

    private void prevButtonInit() {
        // The back button finishes without setting a result, so the caller receives no receivers
        // from this exit.
        Button btn_quxiaobutton = (Button) findViewById(R.id.quxiaobutton);
        btn_quxiaobutton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.ic_action_previous_item));
        btn_quxiaobutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GroupManagerActivity.this.finish();
            }
        });
        btn_quxiaobutton.setVisibility(View.VISIBLE);
    }
}
