/*
 * Shows a paged, pull-to-refresh list of units for one inspection category, fetched from the
 * server by unit name and a server-side table index. The unit name, the initial table index and
 * the screen title come from the launching intent's extras. The category spinner turns its
 * selected position into a table index, and each selection reloads the list from page 1. Every
 * fetch goes through getcompanyList, which shows a progress dialog and starts an async request
 * whose result arrives in getlistHandler. Callers must set isRefresh and strCurrentPage first,
 * because the handler uses isRefresh to decide whether to replace datalist or append to it.
 */
package com.renvora.market;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.renvora.adapters.RichangjianchawentitongjilingdaoListAdapter;
import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

public class Richangwentitongjilist extends AbstractCwdtActivity {
    private RichangjianchawentitongjilingdaoListAdapter flaAdapter;
    private ArrayList<singleUnitsByTask> datalist;
    private Bundle bundle;

    private PullToRefreshListView mylist1;
    private sgypost_Richangjianchatongjilingdao gfl;// 获取公司列表的类
    private ProgressDialog progressDialog;// 等待的圆圈和取消按钮

    /**
     * When true, the next successful result clears datalist before adding, so page 1 replaces the
     * list. When false, results are appended to what is already shown.
     */
    private boolean isRefresh;// 上拉下拉刷新

    private Spinner leixingSpinner;
    private ArrayAdapter<String> spinnerclassadapter;
    /**
     * Page number sent with each request. Refreshes reset it to "1", and the paging callback sets
     * it to the page the list view asks for.
     */
    private String strCurrentPage = "1";
    /**
     * Table index sent to the server. It starts from the intent's "tableindex" extra and is
     * overwritten by the spinner mapping below.
     */
    private String TaskClassIdS = "1";
    private String unitname = "";

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity. The method returns false for every key, including back, so
        // no key is reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.richangjianguantongjilist);

        TextView tvtitle = (TextView) findViewById(R.id.apptitle);
        PrepareComponents();

        mylist1 = (PullToRefreshListView) findViewById(R.id.companylist);
        datalist = new ArrayList<singleUnitsByTask>();
        // The adapter wraps this same list instance, so getlistHandler changes datalist in place
        // and then calls notifyDataSetChanged instead of replacing the list.
        flaAdapter = new RichangjianchawentitongjilingdaoListAdapter(this, datalist);
        // The extras are read before the spinner listener is registered in gettaskclass. A Spinner
        // reports its initial selection once it is laid out, and that callback starts the first
        // fetch, which reads unitname and TaskClassIdS.
        bundle = this.getIntent().getExtras();
        unitname = bundle.getString("unitname");
        TaskClassIdS = bundle.getString("tableindex");
        tvtitle.setText(bundle.getString("cntitle"));
        prepareListView();
        gettaskclass();
    }

    private void prepareListView() {
        mylist1.setAdapter(flaAdapter);

        mylist1.setOnGetNextPage(new OnGetNextPage() {//这里是获取下一页

            // Next page: isRefresh is false so the new rows are appended. nextPage becomes the
            // requested page, for example 2 after the first page.
            public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
                isRefresh = false;
                strCurrentPage = String.valueOf(nextPage);//获取下页数据
                getcompanyList();
                return false;

            }
        });
        mylist1.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {// 获取下拉刷新
            // Pull-down restarts from page 1 and, with isRefresh true, replaces the current rows.
            public void onRefresh() {
                isRefresh = true;
                strCurrentPage = "1";
                getcompanyList();
            }
        });
    }

    /**
     * Spinner labels; the position of each label is the index that onItemSelected maps to a table
     * index, so reordering or inserting entries changes which index is sent. For example, position
     * 6 ("电梯使用单位") is sent as "9", and position 14 ("食品销售") as "12".
     */
    public String[] taskclassdatas = new String[]{"请选择类型", "校外托管", "药品批发", "药品零售", "医疗器械经营质量",
            "医疗器械经营", "电梯使用单位", "生产单位", "压力容器", "压力管道", "气瓶", "起重机械", "锅炉", "专用机动车辆", "食品销售",
            "餐饮服务", "食品生产", "普通制剂", "中药饮片", "医疗机构日常监督", "医疗机构生产企业"};

    // 获取类别
    private void gettaskclass() {
        leixingSpinner = (Spinner) findViewById(R.id.getclass);
        spinnerclassadapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, taskclassdatas);
        spinnerclassadapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        leixingSpinner.setAdapter(spinnerclassadapter);
        leixingSpinner.setPrompt("请选择类型");
        leixingSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> arg0,
                                               View arg1, int arg2, long arg3) {
                        // 将下拉框位置转换为服务端的表序号
                        String TaskClassId = String.valueOf(arg2);
                        // Position 0 matches no branch, so it keeps the previous
                        // TaskClassIdS. On the first callback that is the value from the intent.
                        if ("1".equals(TaskClassId)) {// 校外托管
                            TaskClassIdS = "10";
                        } else if ("6".equals(TaskClassId)// 电梯使用单位
                                || "7".equals(TaskClassId)// 生产单位
                                || "8".equals(TaskClassId)// 压力容器
                                || "9".equals(TaskClassId)// 压力管道
                                || "10".equals(TaskClassId)// 气瓶
                                || "11".equals(TaskClassId)// 起重机械
                                || "12".equals(TaskClassId)// 锅炉
                                || "13".equals(TaskClassId))// 专用机动车辆
                        {
                            // Only the numeric strings "6" to "13" reach this point, so parseInt
                            // cannot fail and every case of the switch is covered.
                            int task = Integer.parseInt(TaskClassId);
                            switch (task) {
                                case 6:
                                    TaskClassIdS = "9";
                                    break;
                                case 7:
                                    TaskClassIdS = "16";
                                    break;
                                case 8:
                                    TaskClassIdS = "17";
                                    break;
                                case 9:
                                    TaskClassIdS = "18";
                                    break;
                                case 10:
                                    TaskClassIdS = "19";
                                    break;
                                case 11:
                                    TaskClassIdS = "20";
                                    break;
                                case 12:
                                    TaskClassIdS = "21";
                                    break;
                                case 13:
                                    TaskClassIdS = "22";
                                    break;
                            }
                        } else if ("4".equals(TaskClassId))// 医疗器械经营质量
                        {
                            TaskClassIdS = "11";
                        } else if ("5".equals(TaskClassId)// 医疗器械经营
                                || "2".equals(TaskClassId)// 药品批发
                                || "3".equals(TaskClassId)// 药品零售
                                || "14".equals(TaskClassId)// 食品销售
                                || "15".equals(TaskClassId)// 餐饮服务
                                || "16".equals(TaskClassId)// 食品生产
                                || "17".equals(TaskClassId)// 普通制剂
                                || "18".equals(TaskClassId)// 中药饮片
                                || "19".equals(TaskClassId)// 医疗机构日常监督
                                || "20".equals(TaskClassId))// 医疗机构生产企业
                        {
                            // Worked example: position 17 ("普通制剂") arrives as "17", matches this
                            // group and sets TaskClassIdS to "23".
                            if ("5".equals(TaskClassId)) {
                                TaskClassIdS = "8";
                            }
                            else if ("2".equals(TaskClassId)) {
                                TaskClassIdS = "6";
                            }
                            else if ("3".equals(TaskClassId)) {
                                TaskClassIdS = "7";
                            }
                            else if ("14".equals(TaskClassId)) {
                                TaskClassIdS = "12";
                            }
                            else if ("15".equals(TaskClassId)) {
                                TaskClassIdS = "13";
                            }
                            else if ("16".equals(TaskClassId)) {
                                TaskClassIdS = "14";
                            }
                            else if ("17".equals(TaskClassId)) {
                                TaskClassIdS = "23";
                            }
                            else if ("18".equals(TaskClassId)) {
                                TaskClassIdS = "24";
                            }
                            else if ("19".equals(TaskClassId)) {
                                TaskClassIdS = "25";
                            }
                            else if ("20".equals(TaskClassId)) {
                                TaskClassIdS = "26";
                            }
                        }
                        // Every selection, including position 0, reloads from page 1 with the
                        // current TaskClassIdS and replaces the list.
                        isRefresh = true;
                        strCurrentPage = "1";
                        getcompanyList();
                    }

                    public void onNothingSelected(AdapterView<?> arg0) {
                        // With nothing selected the index falls back to "1", the same value the
                        // field starts with; no fetch is started here.
                        TaskClassIdS = "1";
                    }
                });
    }

    // 获取单位列表
    private void getcompanyList() {
        // A new dialog is created for each fetch and stored in the shared field, so the handler
        // dismisses the most recent one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("等待");
        progressDialog.setMessage("请稍候...");
        progressDialog.setCancelable(true);
        // This button only closes the dialog; the request started below keeps running, and its
        // result is still delivered to getlistHandler.
        progressDialog.setButton("后台执行", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.cancel();
            }
        });
        progressDialog.show();
        // A new request object is used for each call. currentPage, unitname, tableindex and
        // dataHandler must all be set before RunDataAsync, and the result comes back as a Message
        // to getlistHandler.
        gfl = new sgypost_Richangjianchatongjilingdao();
        gfl.currentPage = strCurrentPage; // 页码
        gfl.unitname = unitname;
        gfl.tableindex = TaskClassIdS;
        gfl.dataHandler = getlistHandler;
        gfl.RunDataAsync();
    }

    // 获取单位列表并更新界面
    private Handler getlistHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 of 0 marks success. On success a null obj counts as an empty page, and on
            // failure a toast is shown and the current rows are kept.
            progressDialog.dismiss();
            ArrayList<singleUnitsByTask> tmpdataArrayList = new ArrayList<singleUnitsByTask>();
            if (msg.arg1 == 0) {
                if (isRefresh) {
                    datalist.clear();
                }

                if (msg.obj != null) {
                    tmpdataArrayList = (ArrayList<singleUnitsByTask>) msg.obj;
                }

                datalist.addAll(tmpdataArrayList);
            } else {
                Tools.ShowToast(Richangwentitongjilist.this,
                        "数据获取不成功，请确认网络是否已经连接");
            }
            // Only the size of this batch is passed, never the total: 0 on failure or an empty
            // page, and 0 as the second argument. The adapter is notified on both paths.
            mylist1.dataComplate(tmpdataArrayList.size(), 0);
            flaAdapter.notifyDataSetChanged();
        }
    };

    private Handler myHandler = new Handler() {
    };
    /**
     * On any message it dismisses the current dialog and reloads from page 1, replacing the list.
     */
    private Handler getHasDelHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            isRefresh = true;
            strCurrentPage = "1";
            getcompanyList();
        }
    };
}
