/*
 * Shows a pageable list of task classes and returns the ticked ones to the caller. Pages are
 * loaded by a GetTaskClass request, and its reply goes to TaskHandler, which merges the rows into
 * the arrTaskClass list shared with TaskClassAdapter. The activity also keeps a broadcast receiver
 * that merges "BROADCAST_GET_TASKCLASS_LEAVES" replies the same way. The confirm button runs
 * SaveListener, which joins the ticked ids and names into comma-separated strings, sets them as
 * the result and finishes.
 */
package com.renvora.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.renvora.adapters.TaskClassAdapter;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleTaskClass;

import java.util.ArrayList;

public class TaskClassActivity1 extends AbstractCwdtActivity {
    public ArrayList<singleTaskClass> arrTaskClass;
    public ArrayList<singleTaskClass> tmparray;
    public boolean isRefresh = false;
    public TaskClassAdapter Task_Class_Adapter;
    public PullToRefreshListView lv_taskclass;
    private Button btn_save;
    /**
     * Null means nothing has been ticked yet. The save loop tests for null, not for an empty
     * string, to decide whether a comma is needed.
     */
    public String TaskClassId = null;
    public String TaskClassGS = null;
    public String TaskClassSY = null;
    /**
     * TaskClassSY and TaskClassZJ are never assigned in this class, so they are always returned as
     * null.
     */
    public String TaskClassZJ = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mactivity_task_class);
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

        lv_taskclass.setOnGetNextPage(new OnGetNextPage() {
            @Override
            public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
                isRefresh = false;
                strCurrentPage = String.valueOf(nextPage);
                getTaskClassList();
                return false;
            }
        });
        lv_taskclass.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            public void onRefresh() {
                isRefresh = true;
                strCurrentPage = "1";
                getTaskClassList();
            }
        });
        getTaskClassList();
        regReceiver();
    }
    private void getTaskClassList()
    {
        // TaskHandler is passed to the request as its dataHandler. The handler reads arg1 as the
        // status and obj as the list of rows. The taskid value is passed through as given.
        GetTaskClass dsadClass = new GetTaskClass();
        dsadClass.dataHandler = TaskHandler;
        dsadClass.currentPage = strCurrentPage;
        dsadClass.taskid = "-1";
        dsadClass.RunDataAsync();
    }
    @Override
    protected void onDestroy() {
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
    /**
     * Nothing in this class starts the service, but any matching broadcast is still merged. A
     * reply for page "1" clears the list first.
     */
    private BroadcastReceiver GetDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            closeProgressDialog();
            int iRet = intent.getIntExtra("EXTDTA_GLOBAL_RETURN_STATUS", 1);
            if (iRet == 0) {
                tmparray  = (ArrayList<singleTaskClass>)intent.getSerializableExtra("EXTDTA_SERIALIZABLE");
                String tmpPageInfo= intent.getStringExtra("EXTDTA_PAGE_INFO");
                if(tmpPageInfo.equals("1"))
                    isRefresh = true;
                if(isRefresh)
                {
                    arrTaskClass.clear();
                    Task_Class_Adapter.clearCacheViews();
                }
                arrTaskClass.addAll(tmparray);
                lv_taskclass.dataComplate(tmparray.size(),0);
                Task_Class_Adapter.notifyDataSetChanged();
            }
        }
    };
    private Handler TaskHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Starts empty so that the failure path reports zero new rows to dataComplate.
            ArrayList<singleTaskClass> dsaArrayList = new ArrayList<singleTaskClass>();
            // 收到消息，更新UI
            if (msg.arg1 == 0) {
                dsaArrayList = (ArrayList<singleTaskClass>) (msg.obj);
                // Unlike the receiver, this does not check the page number; only isRefresh
                // decides. The first load has isRefresh false, but the list is still empty then.
                if (isRefresh)
                    arrTaskClass.clear();
                arrTaskClass.addAll(dsaArrayList);
            } else {
                // On a nonzero status the user sees a toast and the rows already shown are kept.
                Tools.ShowToast("数据获取出错，请返回重试！");
            }
            lv_taskclass.dataComplate(dsaArrayList.size(), 0);
            Task_Class_Adapter.notifyDataSetChanged();
        }
    };
    public class SaveListener implements View.OnClickListener {
        public void onClick(View v) {
            // 拼接选中的编号和名称
            for (int i=0;i< arrTaskClass.size();i++){
                // Every ticked row's name goes into TaskClassGS, whatever its group. Only the id
                // string depends on the branch below.
                if(arrTaskClass.get(i).select==1){
                    if(TaskClassId ==null){
                        TaskClassId = arrTaskClass.get(i).id.toString();
                        if(TaskClassGS ==null)
                            TaskClassGS = arrTaskClass.get(i).sub_name.toString();
                        else
                            TaskClassGS +=","+ arrTaskClass.get(i).sub_name.toString();
                    }
                    else {
                        TaskClassId = TaskClassId +","+ arrTaskClass.get(i).id.toString();
                        if(TaskClassGS ==null)
                            TaskClassGS = arrTaskClass.get(i).sub_name.toString();
                        else
                            TaskClassGS +=","+ arrTaskClass.get(i).sub_name.toString();
                    }
                }
            }

            Intent intent=new Intent();
            TaskClassActivity1.this.setResult(2,intent);
            Bundle b = new Bundle();
            b.putSerializable("TaskClassId", TaskClassId);
            // abcd keeps the joined names before the placeholder is applied. For example, with
            // nothing ticked, TaskClassId and TaskClassName are null and TaskClassGS is "空". With
            // ids 4 and 9 ticked, named A and B, TaskClassId is "4,9" and both name keys hold
            // "A,B".
            String abcd =TaskClassGS;
            if(TaskClassGS==null)
                TaskClassGS="空";
            b.putSerializable("TaskClassName",abcd);
            b.putSerializable("TaskClassGS", TaskClassGS);
            b.putSerializable("TaskClassSY", TaskClassSY);
            b.putSerializable("TaskClassZJ", TaskClassZJ);
            intent.putExtras(b);
            TaskClassActivity1.this.finish();
        }
    }
}
