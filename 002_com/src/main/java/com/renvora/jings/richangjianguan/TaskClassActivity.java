/*
 * Lists task categories in a paged pull-to-refresh list and returns the ticked ones to the caller
 * as comma-separated strings. getTaskClassList runs sgyGetTaskClass for the page in the inherited
 * strCurrentPage, and dataHandler receives the rows; when isRefresh is set it first clears the
 * list and the adapter's cached views. On confirm, SaveListener walks arrTaskClass and appends the
 * id of every row with select == 1 to TaskClassId. It also appends the row's sub_name to one of
 * four group strings, chosen by group_name. It then finishes with result code 2 and these five
 * strings as extras.
 */
package com.renvora.jings.richangjianguan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renvora.adapters.TaskClassAdapter;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.plat.view.OnGetNextPage;
import com.renvora.plat.view.PullToRefreshListView;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.sgyGetTaskClass;
import com.renvora.xml.singleTaskClass;

import java.util.ArrayList;

public class TaskClassActivity extends AbstractCwdtActivity {

    private gettaskclassHandler gettaskclassHandler;
    //声明ListView对象
    public PullToRefreshListView lv_taskclass;
    //声明ListView数据源
    public ArrayList<singleTaskClass> arrTaskClass = new ArrayList<singleTaskClass>();
    /**
     * Holds the last page received; a handler points it at msg.obj before copying its rows into
     * arrTaskClass.
     */
    public ArrayList<singleTaskClass> tmparray;//临时
    public TaskClassAdapter Task_Class_Adapter;
    public boolean isRefresh = false;
    /**
     * Comma-joined ids of the ticked rows, built by SaveListener.
     */
    public String TaskClassId = "";
    public String TaskClassGS = "";//工商业务
    public String TaskClassSY = "";//食药业务
    public String TaskClassZJ = "";//质监业务
    public String TaskClassWJ = "";//物价业务

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mactivity_task_class);
        //设置标题栏
        Intent intent = getIntent();
        String cntitle = intent.getStringExtra("cntitle");
        SetAppTitle(cntitle);
        gettaskclassHandler = new gettaskclassHandler();
        // All five result strings start empty, and SaveListener relies on that to tell the first
        // value, which gets no leading comma, from later ones.
        TaskClassId = "";
        TaskClassGS = "";//工商业务
        TaskClassSY = "";//食药业务
        TaskClassZJ = "";//质监业务
        TaskClassWJ = "";//物价业务
        PrepareComponents();
        btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));
        //显示右上角按钮
        btn_TopRightButton.setVisibility(View.VISIBLE);
        btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.queding));
        btn_TopRightButton.setText("确定");
        btn_TopRightButton.setOnClickListener(new SaveListener());

        tmparray = new ArrayList<>();
        // arrTaskClass is created again here, before the adapter is built, so the adapter and both
        // handlers share this one list instance.
        arrTaskClass = new ArrayList<>();

        //初始化ListView
        lv_taskclass = (PullToRefreshListView) findViewById(R.id.taskclasslist);
        Task_Class_Adapter = new TaskClassAdapter(this, arrTaskClass);
        lv_taskclass.setAdapter(Task_Class_Adapter);
        lv_taskclass.setOnGetNextPage(new OnGetNextPage() {
            public boolean OnGetNextPage(int nCurPage, int nNextPage, int nPageSize, int nItemSize) {
                isRefresh = false;
                // Next-page requests keep the current rows and ask for nNextPage; dataHandler then
                // appends that page.
                strCurrentPage = String.valueOf(nNextPage);
                getTaskClassList();
                return (false);// 如果需要显示没有更多的项，则返回true
            }

        });
        lv_taskclass.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            public void onRefresh() {
                isRefresh = true;
                // Refresh restarts at page 1 and sets isRefresh, so dataHandler empties the list
                // before adding the fresh rows.
                strCurrentPage = "1";
                getTaskClassList();
            }
        });
        //获取任务类型列表
        getTaskClassList();
    }

    private void getTaskClassList() {
        // RunDataAsync is called straight from the caller's thread; the result arrives later as a
        // Message on dataHandler, and the page it fetches is whatever strCurrentPage holds when
        // this runs.
        sgyGetTaskClass sgc = new sgyGetTaskClass();
        sgc.dataHandler = dataHandler;
        sgc.currentPage = strCurrentPage;

        sgc.RunDataAsync();
    }

    //接收任务类型数据
    private Handler dataHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            // Status is read from arg1 rather than what; 0 means msg.obj holds a page of rows, and
            // any other value only ends the list's loading state with zero rows added.
            switch (msg.arg1) {

                case 0:
                    if (isRefresh) {
                        arrTaskClass.clear();
                        // Along with the rows, the adapter's cached views are cleared on refresh.
                        Task_Class_Adapter.clearCacheViews();
                    }
                    tmparray = (ArrayList<singleTaskClass>) msg.obj;
                    arrTaskClass.addAll(tmparray);//将临时变量添加到总变量
                    // Tells the list how many rows this page added; for example, 15 rows arriving
                    // after 20 are shown leaves 35 rows in the list.
                    lv_taskclass.dataComplate(tmparray.size(), 0); //参数1:添加的行数
                    Task_Class_Adapter.notifyDataSetChanged();
                    break;
                default:
                    lv_taskclass.dataComplate(0, 0);
                    break;
            }

        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //保存按钮监听器
    public class SaveListener implements View.OnClickListener {
        public void onClick(View arg0) {
            // Rows are scanned in display order, so ids and names appear in the strings in that
            // order; ticking ids 3 and 7 gives TaskClassId "3,7".
            for (int i = 0; i < arrTaskClass.size(); i++) {

                if (arrTaskClass.get(i).select == 1) {
                    // This empty check only decides whether the id needs a leading comma; the
                    // group branches below are the same in both arms. A ticked row whose
                    // group_name matches none of the four labels adds its id but no name.
                    if (TaskClassId.equals("")) {
                        TaskClassId = arrTaskClass.get(i).id.toString();//存储ID
                        if (arrTaskClass.get(i).group_name.equals("工商业务")) {
                            if (TaskClassGS.equals("")) {
                                TaskClassGS = arrTaskClass.get(i).sub_name.toString();
                            } else {
                                // The group fields start as "", so the first sub name is stored
                                // without a separator and later ones are added after a comma.
                                // Picking A then B in one group yields "A,B".
                                TaskClassGS = TaskClassGS + "," + arrTaskClass.get(i).sub_name.toString();
                            }
                        } else if (arrTaskClass.get(i).group_name.equals("食药业务")) {
                            if (TaskClassSY.equals("")) {
                                TaskClassSY = arrTaskClass.get(i).sub_name.toString();
                            } else {
                                TaskClassSY = TaskClassSY + "," + arrTaskClass.get(i).sub_name.toString();
                            }
                        } else if (arrTaskClass.get(i).group_name.equals("质监业务")) {
                            if (TaskClassZJ.equals("")) {
                                TaskClassZJ = arrTaskClass.get(i).sub_name.toString();
                            } else {
                                TaskClassZJ = TaskClassZJ + "," + arrTaskClass.get(i).sub_name.toString();
                            }
                        } else if (arrTaskClass.get(i).group_name.equals("物价业务")) {
                            if (TaskClassWJ.equals("")) {
                                TaskClassWJ = arrTaskClass.get(i).sub_name.toString();
                            } else {
                                TaskClassWJ = TaskClassWJ + "," + arrTaskClass.get(i).sub_name.toString();
                            }
                        }
                    } else {
                        // Later ticked ids are joined with a comma after the first one.
                        TaskClassId = TaskClassId + "," + arrTaskClass.get(i).id.toString();
                        if (arrTaskClass.get(i).group_name.equals("工商业务")) {
                            if (TaskClassGS.equals("")) {
                                TaskClassGS = arrTaskClass.get(i).sub_name.toString();
                            } else {
                                TaskClassGS = TaskClassGS + "," + arrTaskClass.get(i).sub_name.toString();
                            }
                        } else if (arrTaskClass.get(i).group_name.equals("食药业务")) {
                            if (TaskClassSY.equals("")) {
                                TaskClassSY = arrTaskClass.get(i).sub_name.toString();
                            } else {
                                TaskClassSY = TaskClassSY + "," + arrTaskClass.get(i).sub_name.toString();
                            }
                        } else if (arrTaskClass.get(i).group_name.equals("质监业务")) {
                            if (TaskClassZJ.equals("")) {
                                TaskClassZJ = arrTaskClass.get(i).sub_name.toString();
                            } else {
                                TaskClassZJ = TaskClassZJ + "," + arrTaskClass.get(i).sub_name.toString();
                            }
                        } else if (arrTaskClass.get(i).group_name.equals("物价业务")) {
                            if (TaskClassWJ.equals("")) {
                                TaskClassWJ = arrTaskClass.get(i).sub_name.toString();
                            } else {
                                TaskClassWJ = TaskClassWJ + "," + arrTaskClass.get(i).sub_name.toString();
                            }
                        }
                    }
                }

            }

            //返回选择结果
            Intent intent = new Intent();
            // The bundle is attached to the same Intent object passed to setResult, and finish()
            // then returns result code 2 with all five strings; groups with no ticked rows come
            // back as empty strings.
            setResult(2, intent);
            Bundle bundle = new Bundle();
            bundle.putSerializable("TaskClassId", TaskClassId);//存储ID
            bundle.putSerializable("TaskClassGS", TaskClassGS);//存储任务类型
            bundle.putSerializable("TaskClassSY", TaskClassSY);//存储任务类型
            bundle.putSerializable("TaskClassZJ", TaskClassZJ);//存储任务类型
            bundle.putSerializable("TaskClassWJ", TaskClassWJ);//存储任务类型
            intent.putExtras(bundle);
            finish();
        }

    }

    /**
     * Switches on arg1 like dataHandler, but on success it always replaces arrTaskClass with the
     * received page whatever isRefresh says, and it ignores any other status.
     */
    public class gettaskclassHandler extends Handler {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 0:
                    tmparray = (ArrayList<singleTaskClass>) msg.obj;
                    arrTaskClass.clear();
                    arrTaskClass.addAll(tmparray);//将临时变量添加到总变量
                    lv_taskclass.dataComplate(tmparray.size(), 0); //参数1:添加的行数
                    Task_Class_Adapter.notifyDataSetChanged();
                    break;
            }

        }
    }

}
