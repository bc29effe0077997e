/*
 * Pick list of regulation basis entries, returned to the caller through the top-right confirm
 * button. A pull-to-refresh list loads pages from sgyGetCommRegulationBasic on a background
 * thread. Refresh asks for page "1" with isRefresh set, so the handler clears the list first. The
 * next-page callback asks for the following page with isRefresh cleared, so results are appended.
 * Confirm joins with commas the sub_name of every entry whose select is 1, and finishes with
 * result code 2.
 */
package com.renvora.market;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.renvora.adapters.CommRegulationBasicAdapter;
import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.sgyGetCommRegulationBasic;
import com.renvora.xml.singleTaskClass;

import java.util.ArrayList;

public class CommRegulationBasicActivity extends AbstractCwdtActivity {
    private static String LogTag = "CommRegulationBasicActivity";
    private getsumHandler getsumHandler;
    private Button btn_save;

    /**
     * Backing list handed to the adapter. The handler mutates it in place, so the adapter keeps
     * seeing the same reference.
     */
    public ArrayList<singleTaskClass> arrTaskClass;
    public CommRegulationBasicAdapter Task_Class_Adapter;
    public  PullToRefreshListView lv_taskclass;
    public ArrayList<singleTaskClass> tmparray;


    public boolean isRefresh = false;
    /**
     * TaskClassGS accumulates the joined names in the confirm loop. TaskClassId is returned as it
     * stands.
     */
    public String TaskClassId=null,TaskClassGS=null,TaskClassSY=null,TaskClassZJ=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commregulationsbasis_list);
        PrepareComponents();
        btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));
        btn_TopRightButton.setVisibility(View.VISIBLE);
        btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.queding));
        btn_TopRightButton.setText("确定");
        // Must exist before the first getTaskClassList() call at the end of onCreate, because the
        // worker thread posts through it.
        getsumHandler = new getsumHandler();
        btn_TopRightButton.setOnClickListener(new SaveListener());
        tmparray = new ArrayList<singleTaskClass>();
        arrTaskClass = new ArrayList<singleTaskClass>();
        lv_taskclass = (PullToRefreshListView) findViewById(R.id.commlist);
        Task_Class_Adapter = new CommRegulationBasicAdapter(this, arrTaskClass);
        lv_taskclass.setAdapter(Task_Class_Adapter);
        lv_taskclass.setOnGetNextPage(new OnGetNextPage() {
            @Override
            public boolean OnGetNextPage(int currentPage, int nextPage, int itemsPerPage, int totalCount) {
                isRefresh = false;
                // strCurrentPage is read by the worker thread, so it is set before
                // getTaskClassList() starts the thread.
                strCurrentPage = String.valueOf(nextPage);
                getTaskClassList();
                return false;
            }
        });
        lv_taskclass.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                strCurrentPage = "1";
                getTaskClassList();
            }
        });

        getTaskClassList();


    }



    public class SaveListener  implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Names are joined in list order. With entries "A" and "C" selected, the field becomes
            // "A" and then "A,C".
            for(int i=0;i<arrTaskClass.size();i++) {
                if (arrTaskClass.get(i).select == 1){
                    if(TaskClassGS==null){
                        TaskClassGS = arrTaskClass.get(i).sub_name.toString();
                    }else{
                        TaskClassGS =new StringBuilder(String.valueOf(TaskClassGS)).append(",").append(arrTaskClass.get(i).sub_name.toString()).toString();
                    }
                }
            }
            Intent data = new Intent();
            setResult(2, data);
            Bundle bundle = new Bundle();
            bundle.putSerializable("TaskClassId", TaskClassId);
            // abcd is captured before the "空" substitution, so with nothing selected the "abcd"
            // extra is null. The substitution changes only the field.
            String abcd = TaskClassGS;
            if(TaskClassGS==null){
                TaskClassGS="空";
            }
            bundle.putSerializable("abcd", abcd);
            data.putExtras(bundle);
            finish();

        }
    }


    /**
     * Loads the page named by strCurrentPage. what 0 carries arr_singleSumCount; what 1 signals
     * failure.
     */
    private void getTaskClassList(){
        Log.d(LogTag, "启动获取企业信息线程");
        new Thread(new Runnable() {
            @Override
            public void run() {
                sgyGetCommRegulationBasic getSelectChargeDetail = new sgyGetCommRegulationBasic();
                getSelectChargeDetail.currentPage = strCurrentPage;
                boolean bRet = getSelectChargeDetail.RunJsonData();
                Message msg = getsumHandler.obtainMessage();
                if (bRet) {
                    msg.what = 0;
                    msg.obj = getSelectChargeDetail.arr_singleSumCount;
                } else {
                    msg.what = 1;
                }
                msg.sendToTarget();

            }
        }).start();
    }


    public class getsumHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (progressDialog != null)
                progressDialog.dismiss();
            switch (msg.what) {
                case 0:
                    Log.d(LogTag, "企业数据下载完成");
                    tmparray = (ArrayList<singleTaskClass>) msg.obj;
                    // A refresh empties both the list and the adapter's cached views before
                    // appending, so page 1 replaces the old rows instead of following them.
                    if (isRefresh)
                    {
                        arrTaskClass.clear();
                        Task_Class_Adapter.clearCacheViews();
                    }
                    arrTaskClass.addAll(tmparray);
                    // dataComplate receives the size of the page just loaded, not the size of the
                    // whole list.
                    lv_taskclass.dataComplate(tmparray.size(), 0);
                    Task_Class_Adapter.notifyDataSetChanged();
                    break;
                case 1:
                    Tools.ShowToast(CommRegulationBasicActivity.this, "科室下载失败...");
                    break;
            }

        }

    }

}
