/*
 * Shows a pull-to-refresh, paged list of companies matching the unit name passed in the launching
 * Intent, and returns the single company the user ticks. onCreate wires up the title bar, buttons
 * and list, then requests page one. Each request runs sgyGetUnitsYanzheng on a new thread, and the
 * rows come back through getUnitsByTaskHandler, which appends them to arrTaskClass or replaces its
 * contents depending on isRefresh. The list listeners set isRefresh and the inherited
 * strCurrentPage before each request. The title-bar confirm button scans arrTaskClass for rows
 * with select == 1 and finishes with result code 3 only when exactly one row is ticked.
 */
package com.renvora.jings.richangjianguan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.renvora.adapters.TaskSelectUnitsAdapter;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.sgyGetUnitsYanzheng;
import com.renvora.xml.singleAddCheckUnits;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

public class RichangyanzhengSelectCompanyList extends AbstractCwdtActivity {
    private static String LogTag = "TaskSelectCompanyList";
    public static String SELECT_COMPANY_LIST_FINISH = "SELECT_COMPANY_LIST_FINISH";
    // 声明ListView对象
    public PullToRefreshListView lv_taskclass;
    //声明ListView数据源
    public ArrayList<singleUnitsByTask> arrTaskClass = new ArrayList<singleUnitsByTask>();
    public static String type = "0";
    public TaskSelectUnitsAdapter TaskSelectUnitsAdapter;
    public boolean isRefresh = false;
    private Button btn_save;//提交供应商名称按钮
    public String set_type = "";

    private Button btn_exact_search;//供应商名称精确检索按钮
    private Button btn_random_search;//供应商名称相近检索按钮
    public String task_source_id = "", task_special = "", task_content = "", class_sub_id = "";
    public String str_units = "";
    public int c_page = 1; //当前页
    public String strCurrTaskId = "0";

    /**
     * Rebuilt on every confirm click, it holds a copy of each ticked row.
     */
    private ArrayList<singleAddCheckUnits> TaskUnits_ToResult;
    /**
     * Points at the row built last in the confirm loop; when exactly one row is ticked it is that
     * row, and it is the object sent back to the caller.
     */
    private singleAddCheckUnits tmpsingleAddCheckUnits;
    private getUnitsByTaskHandler getUnitsByTaskHandler;
    /**
     * Read once from the "unitname" extra in onCreate and sent as the search filter on every page
     * request, so refreshes and later pages all search for the same name.
     */
    String unitname;//记录输入的公司

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mactivity_richang_yanzheng_checkunits_list);
        //设置标题栏
        Intent intent = getIntent();
        String cntitle = intent.getStringExtra("cntitle");
        unitname = intent.getStringExtra("unitname");
        SetAppTitle(cntitle);

        //初始化组件
        PrepareComponents();
        // The inherited right title-bar button, styled after PrepareComponents runs, becomes the
        // confirm control that returns the chosen company.
        btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.queding));
        btn_TopRightButton.setText("确定");
        btn_TopRightButton.setVisibility(View.VISIBLE);
        btn_TopRightButton.setOnClickListener(new TopRightButtonListener());

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(new SubmitButtonListener());

        btn_exact_search = (Button) findViewById(R.id.btn_exact_search);
        btn_exact_search.setOnClickListener(new ExactSearchButtonListener());

        btn_random_search = (Button) findViewById(R.id.btn_random_search);
        btn_random_search.setOnClickListener(new RandomSearchButtonListener());

        // Built on the UI thread before the first request, so the worker thread started at the end
        // of onCreate has a handler to post to, and handleMessage runs on the UI thread.
        getUnitsByTaskHandler = new getUnitsByTaskHandler();
        //初始化ListView
        lv_taskclass = (PullToRefreshListView) findViewById(R.id.taskclasslist);
        TaskSelectUnitsAdapter = new TaskSelectUnitsAdapter(this, arrTaskClass);
        lv_taskclass.setAdapter(TaskSelectUnitsAdapter);
        lv_taskclass.setOnGetNextPage(new OnGetNextPage() {
            public boolean OnGetNextPage(int nCurPage, int nNextPage, int nPageSize, int nItemSize) {
                // Paging appends: isRefresh false keeps the existing rows, and nNextPage becomes
                // the page sent with the request, so after page 1 the list asks for page 2.
                isRefresh = false;
                strCurrentPage = String.valueOf(nNextPage);
                getTaskUnitsList();
                return (false);// 如果需要显示没有更多的项，则返回true
            }

        });
        lv_taskclass.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            public void onRefresh() {
                // Pull-to-refresh goes back to page 1 and sets isRefresh, so the handler clears
                // arrTaskClass before adding rows instead of stacking the same page twice.
                isRefresh = true;
                strCurrentPage = "1";
                getTaskUnitsList();
            }
        });
        //获取任务企业单位列表
        getTaskUnitsList();
    }

    //获取任务企业单位列表
    private void getTaskUnitsList() {
        Log.d(LogTag, "启动获取企业信息线程");
        // The request is built inside the new thread, so unitname and strCurrentPage are read when
        // the thread runs and must already hold this page's values; rows come back through
        // getUnitsByTaskHandler, not as a return value.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sgyGetUnitsYanzheng getSelectChargeDetail = new sgyGetUnitsYanzheng();
                getSelectChargeDetail.unit_name = unitname;
                getSelectChargeDetail.strCurrentPage = strCurrentPage;
                getSelectChargeDetail.dataHandler = getUnitsByTaskHandler;
                getSelectChargeDetail.RunDataAsync();
            }
        }).start();
    }

    /**
     * Stores a cancelable loading dialog in the inherited progressDialog field; the handler
     * dismisses it when any message arrives.
     */
    private void showProgressDialog() {
        progressDialog = com.renvora.plat.util.Tools.createLoadingDialog(this, "....");
        progressDialog.setTitle("加载");
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    @SuppressLint("HandlerLeak")
    public class getUnitsByTaskHandler extends Handler {
        /**
         * The dialog is dismissed whatever the outcome. msg.what 0 carries one page of rows and 1
         * means the download failed; any other code only closes the dialog.
         */
        public void handleMessage(Message msg) {
            if (progressDialog != null)
                progressDialog.dismiss();
            switch (msg.what) {
                case 0:
                    ArrayList<singleUnitsByTask> tmpTaskUnits = (ArrayList<singleUnitsByTask>) msg.obj;
                    // A refresh drops the old rows first: with 10 rows shown and 8 returned, the
                    // list shows 8. Without a refresh the 8 are appended, giving 18.
                    if (isRefresh)
                        arrTaskClass.clear();
                    arrTaskClass.addAll(tmpTaskUnits);
                    lv_taskclass.dataComplate(tmpTaskUnits.size(), 0); //参数1:添加的行数
                    TaskSelectUnitsAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    // Reports zero added rows so the list leaves its loading state on failure too.
                    lv_taskclass.dataComplate(0, 0);
                    Tools.ShowToast(RichangyanzhengSelectCompanyList.this, "信息下载失败...");
                    break;
            }
        }
    }

    //确定选择按钮监听器
    public class TopRightButtonListener implements View.OnClickListener {
        public void onClick(View arg0) {
            // An empty list means the search found no company, which gets its own message rather
            // than the one for having ticked nothing.
            if (arrTaskClass.size() != 0) {
                TaskUnits_ToResult = new ArrayList<singleAddCheckUnits>();
                for (int i = 0; i < (arrTaskClass.size()); i++) {
                    if (arrTaskClass.get(i).select == 1) {
                        tmpsingleAddCheckUnits = new singleAddCheckUnits();
                        tmpsingleAddCheckUnits.unit_name = arrTaskClass.get(i).unit_name.toString();
                        tmpsingleAddCheckUnits.unit_corperator = arrTaskClass.get(i).unit_corperator.toString();
                        tmpsingleAddCheckUnits.unit_address = arrTaskClass.get(i).unit_address.toString();
                        tmpsingleAddCheckUnits.unit_reg_code = arrTaskClass.get(i).unit_reg_code.toString();
                        tmpsingleAddCheckUnits.unit_phone_num = arrTaskClass.get(i).unit_phone_num.toString();
                        TaskUnits_ToResult.add(tmpsingleAddCheckUnits);
                    }
                }

                // Exactly one tick is required; tmpsingleAddCheckUnits then holds that row, which
                // is sent back under the "company" extra with result code 3. Two or more ticks
                // show a message and keep the screen open.
                if (TaskUnits_ToResult.size() == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("company", tmpsingleAddCheckUnits);
                    setResult(3, intent);
                    finish();
                } else if (TaskUnits_ToResult.size() == 0) {
                    Tools.ShowToast(getApplicationContext(), "未选择企业单位！");
                } else {
                    Tools.ShowToast(getApplicationContext(), "只能选择一家单位！");
                }
            } else
                Tools.ShowToast(getApplicationContext(), "数据库暂无该企业！请点击返回后继续操作.");
        }
    }

    public class addtaskHandler extends Handler {
    }


    //确定选择按钮监听器
    public class SubmitButtonListener implements View.OnClickListener {

        public void onClick(View arg0) {


        }

    }

    //精确检索按钮监听器
    public class ExactSearchButtonListener implements View.OnClickListener {

        public void onClick(View arg0) {
        }

    }

    //随机检索按钮监听器
    public class RandomSearchButtonListener implements View.OnClickListener {

        public void onClick(View arg0) {
        }

    }

}
