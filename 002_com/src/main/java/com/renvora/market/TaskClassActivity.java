/*
 * Shows a pageable list of task classes, lets the user tick entries, and returns the ticked ids
 * and names to the calling screen. Each page is requested by starting NetWorkDataService with a
 * page number. The reply comes back as a broadcast, which GetDataReceiver merges into
 * arrTaskClass. That list is shared with TaskClassAdapter, so changing it and notifying the
 * adapter redraws the rows. Pressing the top-right confirm button runs SaveListener, which joins
 * the ticked rows into comma-separated strings, puts them on the result and finishes the activity.
 */
package com.renvora.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.renvora.adapters.TaskClassAdapter;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.service.NetWorkDataService;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleTaskClass;

import java.util.ArrayList;

public class TaskClassActivity extends AbstractCwdtActivity {
    /**
     * The adapter is built on this same list object, so every clear or addAll here becomes visible
     * once notifyDataSetChanged runs. SaveListener reads each row's select flag from it.
     */
    public ArrayList<singleTaskClass> arrTaskClass;
    /**
     * Holds only the most recent page from the service; each successful broadcast replaces it.
     */
    public ArrayList<singleTaskClass> tmparray;
    /**
     * Decides whether the next reply replaces the shown rows (true) or is appended to them
     * (false).
     */
    public boolean isRefresh = false;
    public TaskClassAdapter Task_Class_Adapter;
    public PullToRefreshListView lv_taskclass;
    /**
     * The selection strings start empty, not null. The save loop treats an empty group string as
     * having no entries yet, so no group string begins with a comma.
     */
    public String TaskClassId = "";
    public String TaskClassGS = "";
    public String TaskClassSY = "";
    public String TaskClassZJ = "";
    public String TaskClassWJ = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mactivity_task_class);

        // The caller sets the title through the "cntitle" extra.
        String cntitle = getIntent().getStringExtra("cntitle");
        this.SetAppTitle(cntitle);
        TaskClassId = "";
        TaskClassGS = "";
        TaskClassSY = "";
        TaskClassZJ = "";
        TaskClassWJ = "";
        PrepareComponents();
        btn_TopLeftButton.setBackgroundDrawable(this.getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));
        btn_TopRightButton.setVisibility(View.VISIBLE);
        btn_TopRightButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.queding));
        btn_TopRightButton.setText("确定");
        btn_TopRightButton.setOnClickListener(new SaveListener());
        tmparray = new ArrayList<singleTaskClass>();
        arrTaskClass = new ArrayList<singleTaskClass>();
        lv_taskclass = (PullToRefreshListView) findViewById(R.id.taskclasslist);
        Task_Class_Adapter = new TaskClassAdapter(this,arrTaskClass);
        lv_taskclass.setAdapter(Task_Class_Adapter);

        // Reaching the end of the list asks for nextPage with isRefresh false, so that page is
        // appended to the rows already shown.
        lv_taskclass.setOnGetNextPage(new OnGetNextPage() {
            @Override
            public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
                isRefresh = false;
                strCurrentPage = String.valueOf(nextPage);
                getTaskClassList();
                return false;
            }
        });
        // Pulling down restarts at page "1" and marks a refresh, so the reply replaces every row.
        lv_taskclass.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            public void onRefresh() {
                isRefresh = true;
                strCurrentPage = "1";
                getTaskClassList();
            }
        });
        // The first page is requested before the receiver is registered. Service start and
        // broadcast delivery are handled on the main thread, which is still busy in onCreate, so
        // the registration is in place before any reply arrives.
        getTaskClassList();
        regReceiver();
    }
    private void getTaskClassList()
    {
        // The blocking dialog appears only for page "1". Later pages load behind the list, and the
        // receiver closes the dialog whichever page answers.
        if(strCurrentPage.equals("1"))
            this.showProgressDialog("加载","数据加载中，请稍候...");
        Intent taskserv_intent = new Intent(TaskClassActivity.this,
                NetWorkDataService.class);
        // The receiver listens for "BROADCAST_GET_TASKCLASS_LEAVES" and reads the page number back
        // from EXTDTA_PAGE_INFO.
        taskserv_intent.setAction("ACTION_GET_TASKCLASS_LEAVES");
        taskserv_intent.putExtra("EXTDTA_PAGE_INFO",strCurrentPage);
        startService(taskserv_intent);
    }
    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so no reply is delivered to an activity that is
        // being destroyed.
        UnRegisterRev();
        super.onDestroy();
    }

    private void regReceiver() {
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("BROADCAST_GET_TASKCLASS_LEAVES");
        registerReceiver(GetDataReceiver, filter2);
    }

    private void UnRegisterRev() {
        if(null!=GetDataReceiver)
        {
            unregisterReceiver(GetDataReceiver);
        }
    }
    private BroadcastReceiver GetDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            closeProgressDialog();
            // A missing status defaults to 1 and counts as failure. On failure only the dialog is
            // closed, and the rows and paging state stay as they were.
            int iRet = intent.getIntExtra("EXTDTA_GLOBAL_RETURN_STATUS", 1);
            if (iRet == 0) {
                tmparray  = (ArrayList<singleTaskClass>)intent.getSerializableExtra("EXTDTA_SERIALIZABLE");
                String tmpPageInfo= intent.getStringExtra("EXTDTA_PAGE_INFO");
                // A reply for page "1" always replaces the list, even when isRefresh was false.
                // For example, the initial load replaces the (empty) list instead of appending to
                // it.
                if(tmpPageInfo.equals("1"))
                    isRefresh = true;
                if(isRefresh)
                {
                    arrTaskClass.clear();
                    Task_Class_Adapter.clearCacheViews();
                }
                arrTaskClass.addAll(tmparray);
                // Reports how many rows this page brought, so the list view can update its paging
                // state.
                lv_taskclass.dataComplate(tmparray.size(),0);
                Task_Class_Adapter.notifyDataSetChanged();
            }
        }
    };
    public class SaveListener implements View.OnClickListener {
        public void onClick(View v) {
            // 按业务分组拼接选中的编号和名称
            for (int j=0;j< arrTaskClass.size();j++){
                if(arrTaskClass.get(j).select==1){
                    // Only the id string depends on this branch, because it decides whether a
                    // comma goes first. The group handling below is the same in both branches.
                    if(TaskClassId.equals("")){
                        TaskClassId=arrTaskClass.get(j).id.toString();
                        // Names are sorted by group_name into four strings. A ticked row whose
                        // group matches none of the four adds its id but no name. For example,
                        // ticked rows id 3 in 工商业务 and id 7 in 食药业务 give TaskClassId "3,7", with
                        // one name in TaskClassGS and one in TaskClassSY.
                        if(arrTaskClass.get(j).group_name.equals("工商业务"))
                        {
                            if(TaskClassGS==null || TaskClassGS.equals(""))
                                TaskClassGS=arrTaskClass.get(j).sub_name.toString();
                            else
                                TaskClassGS+=","+ arrTaskClass.get(j).sub_name.toString();
                        }
                        else if(arrTaskClass.get(j).group_name.equals("食药业务"))
                        {
                            if(TaskClassSY==null || TaskClassSY.equals(""))
                                TaskClassSY=arrTaskClass.get(j).sub_name.toString();
                            else
                                TaskClassSY+=","+arrTaskClass.get(j).sub_name.toString();
                        }
                        else if(arrTaskClass.get(j).group_name.equals("质监业务"))
                        {
                            if(TaskClassZJ==null || TaskClassZJ.equals(""))
                                TaskClassZJ=arrTaskClass.get(j).sub_name.toString();
                            else
                                TaskClassZJ+=","+arrTaskClass.get(j).sub_name.toString();
                        }
                        else if(arrTaskClass.get(j).group_name.equals("物价业务"))
                        {
                            if(TaskClassWJ==null || TaskClassWJ.equals(""))
                                TaskClassWJ=arrTaskClass.get(j).sub_name.toString();
                            else
                                TaskClassWJ+=","+arrTaskClass.get(j).sub_name.toString();
                        }
                    }
                    else {
                        TaskClassId=TaskClassId+","+ arrTaskClass.get(j).id.toString();
                        if(arrTaskClass.get(j).group_name.equals("工商业务"))
                        {
                            if(TaskClassGS==null || TaskClassGS.equals(""))
                                TaskClassGS=arrTaskClass.get(j).sub_name.toString();
                            else
                                TaskClassGS+=","+ arrTaskClass.get(j).sub_name.toString();
                        }
                        else if(arrTaskClass.get(j).group_name.equals("食药业务"))
                        {
                            if(TaskClassSY==null || TaskClassSY.equals(""))
                                TaskClassSY=arrTaskClass.get(j).sub_name.toString();
                            else
                                TaskClassSY+=","+arrTaskClass.get(j).sub_name.toString();
                        }
                        else if(arrTaskClass.get(j).group_name.equals("质监业务"))
                        {
                            if(TaskClassZJ==null || TaskClassZJ.equals(""))
                                TaskClassZJ=arrTaskClass.get(j).sub_name.toString();
                            else
                                TaskClassZJ+=","+arrTaskClass.get(j).sub_name.toString();
                        }
                        else if(arrTaskClass.get(j).group_name.equals("物价业务"))
                        {
                            if(TaskClassWJ==null || TaskClassWJ.equals(""))
                                TaskClassWJ=arrTaskClass.get(j).sub_name.toString();
                            else
                                TaskClassWJ+=","+arrTaskClass.get(j).sub_name.toString();
                        }
                    }
                }
            }
            // The result uses code 2 and carries the five strings under their field names. A group
            // with nothing ticked comes back as an empty string.
            Intent intent=new Intent();
            TaskClassActivity.this.setResult(2,intent);
            Bundle b = new Bundle();
            b.putSerializable("TaskClassId", TaskClassId);
            b.putSerializable("TaskClassGS", TaskClassGS);
            b.putSerializable("TaskClassSY", TaskClassSY);
            b.putSerializable("TaskClassZJ", TaskClassZJ);
            b.putSerializable("TaskClassWJ", TaskClassWJ);
            intent.putExtras(b);
            TaskClassActivity.this.finish();
        }
    }
}
