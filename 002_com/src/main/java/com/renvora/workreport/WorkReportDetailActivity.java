/*
 * Shows one work-report task and lets the user save a summary remark, mark the report done, or
 * forward it to other receivers. onCreate reads the task code and flags from the Intent, calls the
 * inherited getWorkFlowData, and hides the top-right button. The overridden initWorkFlowForm fills
 * the header from tcap_application, chooses the buttons' behaviour from app_workstep, and ends in
 * the base form builder. Save, done and the automatic mark-as-read all upload through
 * updateWorkFlowTask, whose reply goes to UpdateTaskToFiveHandler. Forwarding goes through
 * onActivityResult and postTaskHandler, and click handlers and callbacks share state through the
 * workstep strings and isNeedUpdateItemsData.
 */
package com.renvora.workreport;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvora.jngs.data.Const;
import com.renvora.jngs.tongzhi.NotifyReceivers;
import com.renvora.plat.util.Tools;
import com.renvora.plat.workflowbase.WorkFlowFormActivity;
import com.renvora.plat.workflowbase.forward_workflow_task;
import com.renvora.plat.workflowbase.update_workflow_task;
import com.renvora.plat.workflowdata.singleComponyInfo;
import com.renvora.plat.workflowdata.singleItemRelationData;
import com.renvora.plat.workflowdata.singleRemoteAttacheData;
import com.renvora.plat.workflowdata.singleTaskItemInfo;
import com.renvora.shichangjianguan_new.R;
import com.renvora.workflow.WorkFlowAttachesManagerActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Builds on WorkFlowFormActivity and relies on inherited state such as tcap_application,
 * strTaskCode and the progress dialog, while replacing the upload step and the per-field text view
 * setup.
 */
public class WorkReportDetailActivity extends WorkFlowFormActivity {

    /*基础操作栏按钮
     *
     */
    public Button btn_workflow_done, btn_workflow_reject, btn_workflow_reassigned;

    public TextView txt_app_title, txt_app_content, txt_xiafaren, txt_xiafashijian, txt_renwuleixing, txt_zhuanbanshijian, txt_banjieshijian;

    public Button bt_fujianchakan;

    public EditText et_gongzuoxiaojie;

    public Button bt_zancun;

    /**
     * Comma-separated receiver ids returned by the picker for request code 10, used as the forward
     * target.
     */
    private String jieshourenid = "";

    private NotifyReceivers notifyReceivers = new NotifyReceivers();

    private singleTaskItemInfo taskItemInfo = new singleTaskItemInfo();

    /**
     * Handed to the attachment manager as the task's current attachment list.
     */
    private ArrayList<singleRemoteAttacheData> cAttacheDatas = new ArrayList<singleRemoteAttacheData>();
    public LinearLayout lay_base;

    public ArrayList<HashMap<String, String>> fujianarrList = null;
    /**
     * While 0, opening a task at workstep 4 marks it read (step 5) automatically in
     * initWorkFlowForm.
     */
    public int wodefaqi = 0;


    //是否需要更新业务表的数据（例如工作流更新数据）
    protected boolean isNeedUpdateItemsData = false;

    /**
     * Taken from the iflag extra with default "0"; "1" hides the done button.
     */
    public String strIFlag = null;

    /**
     * Receiver names from the picker, split one per line.
     */
    private String[] jieshou;

    private String jieshouren;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_main_report);

        PrepareComponents();

        LinearLayout layout = (LinearLayout) this.findViewById(R.id.lay_buttom);
        prepareBaseInfo();


        app_title = "报表";
        SetAppTitle(app_title);

        // getExtras() must be non-null; the first 12 characters of this code are later shown as
        // the submission time.
        strTaskCode = this.getIntent().getExtras().getString("trancode", "");
        tcap_application_id = this.getIntent().getExtras().getString("tcap_application_id", "");
        strIFlag = this.getIntent().getExtras().getString("iflag", "0");

        // Passes type "3" and the task code to the inherited loader.
        this.getWorkFlowData("3", strTaskCode);


        initOptBtns();
    }


    protected void initOptBtns() {
        // The button is hidden and given an empty listener, so it does nothing in this screen.
        btn_TopRightButton.setVisibility(View.GONE);

        btn_TopRightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

    }


    @Override
    protected void initWorkFlowForm() {

        btn_workflow_done = (Button) getView(R.id.btn_workflow_done);
        btn_workflow_reject = (Button) getView(R.id.btn_workflow_reject);
        btn_workflow_reassigned = (Button) getView(R.id.btn_workflow_reassigned);


        txt_app_title = (TextView) getView(R.id.txt_app_title);
        txt_app_content = (TextView) getView(R.id.txt_app_content);
        txt_xiafaren = (TextView) getView(R.id.txt_xiafaren);
        txt_xiafashijian = (TextView) getView(R.id.txt_xiafashijian);
        txt_renwuleixing = (TextView) getView(R.id.txt_renwuleixing);
        txt_zhuanbanshijian = (TextView) getView(R.id.txt_zhuanbanshijian);
        txt_banjieshijian = (TextView) getView(R.id.txt_banjieshijian);

        bt_fujianchakan = (Button) getView(R.id.txt_fujianchakan);

        et_gongzuoxiaojie = (EditText) getView(R.id.txt_gongzuoxiaojie);

        bt_zancun = (Button) getView(R.id.txt_zancun);

        lay_scroll = (ScrollView) getView(R.id.lay_scroll);

        LinearLayout lay_buttom = (LinearLayout) getView(R.id.lay_buttom);

        // tcap_application must already be filled when this override runs, since every header
        // field reads from it.
        txt_app_content.setText(tcap_application.tcap_detail);
        txt_xiafaren.setText(tcap_application.appusername);
        txt_xiafashijian.setText(tcap_application.app_date);
        txt_renwuleixing.setText(tcap_application.cycletype);
        txt_app_title.setText(tcap_application.app_title);

        ((TextView) getView(R.id.txt_banjieshijian_title)).setText("报表提交时间:");

//显示报表提交的时间
        if (strTaskCode != null) {
            // Assumes the task code has at least 12 characters; a shorter one makes substring
            // throw StringIndexOutOfBoundsException.
            String strTime = strTaskCode.substring(0, 12);
            // Splits the digits as year-month-day hour:minute, e.g. "123456789012" becomes
            // "1234-56-78 90:12".
            strTime = new StringBuilder(strTime.substring(0, 4)).append("-").append(strTime.substring(4, 6)).append("-").append(strTime.substring(6, 8)).append(" ").append(strTime.substring(8, 10)).append(":").append(strTime.substring(10, 12)).toString();
            txt_banjieshijian.setText(strTime);
        }


        bt_fujianchakan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = Const.BASE_URL + "/interface/postnotifyfile.aspx?taskid=" + tcap_application.ID;

                singleTaskItemInfo st = new singleTaskItemInfo();
                st.ID = tcap_application.ID;
                st.item_name = tcap_application.app_title;

                singleComponyInfo sc = new singleComponyInfo();

                // Opens the attachment manager with a task info holding only this task's ID and
                // title, an empty company info and the current attachment list; onActivityResult
                // acts only on request code 10, so the result for 101 is ignored.
                Intent myIntent = new Intent(WorkReportDetailActivity.this, WorkFlowAttachesManagerActivity.class);
                myIntent.putExtra("EXT_CURRENT_TASKTYPE", st);
                myIntent.putExtra("EXT_CURRENT_COMINFO", sc);
                myIntent.putExtra("EXT_CURRENT_ATTACHES", cAttacheDatas);
                startActivityForResult(myIntent, 101);
            }
        });

        //暂存按钮的单击事件
        bt_zancun.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Saving sets step 5 targeted at the current user; UpdateTaskToFiveHandler keeps
                // the screen open afterwards because "5" is neither "0" nor "3".
                tcap_application.app_workstep = "5";
                tcap_application.app_worktarget = Const.curUserInfo.UserId;
                updateWorkFlowTask();
            }
        });

        // Prefills the summary box with the stored remark, which updateWorkFlowTask sends back on
        // every upload.
        et_gongzuoxiaojie.setText(tcap_application.app_retremark);

        // Integer.valueOf throws NumberFormatException if app_workstep is not numeric.
        int iWorkstep = Integer.valueOf(tcap_application.app_workstep);

        //如果什么都没做直接退出的,标识为已读
        if (iWorkstep == 4 && wodefaqi == 0) {
            // A task still at step 4 is uploaded as step 5 at once; iWorkstep is set to 5 so the
            // switch below treats it like an already-read task.
            tcap_application.app_workstep = "5";
            tcap_application.app_worktarget = Const.curUserInfo.UserId;
            updateWorkFlowTask();
            iWorkstep = 5;
        }

        //根据任务的状态显示不同的功能按钮
        switch (iWorkstep) {
            case 0:
            case 5:

                // With iflag "1" the done button is hidden, though its text and listener are still
                // set below.
                if (strIFlag.equals("1")) {
                    btn_workflow_done.setVisibility(View.GONE);
                }

                btn_workflow_done.setText("完成");
                btn_workflow_done.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Done sets step 0 so UpdateTaskToFiveHandler submits item data and then
                        // closes the screen.
                        tcap_application.app_workstep = "0";
                        tcap_application.app_worktarget = Const.curUserInfo.UserId;
                        //修改平台处理状态为完成
                        isNeedUpdateItemsData = true;
                        updateWorkFlowTask();
                    }
                });
                break;
        }

        // Base form building runs last, after the header views and buttons have been wired.
        super.initWorkFlowForm();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker returns null data, which leaves everything unchanged.
        if (data != null) {
            switch (requestCode) {
                case 10:
                    notifyReceivers = (NotifyReceivers) data.getExtras().getSerializable("receivers");
                    jieshourenid = (String) data.getExtras().get("data1");
                    jieshouren = (String) data.getExtras().get("data2");
                    // E.g. "a|b|c" becomes "a,b,c"; data1 and data2 must be present, or replace
                    // and split throw.
                    jieshourenid = jieshourenid.replace("|", ",");
                    jieshou = jieshouren.split("\\\n");
                    if (!jieshourenid.equals("")) {
                        // Forwarding creates a step 4 task for the chosen receivers; only a
                        // non-empty id list is sent, and the reply arrives in postTaskHandler.
                        forward_workflow_task nwft = new forward_workflow_task();
                        nwft.app_id = tcap_application.ID;
                        nwft.app_tcapid = tcap_application.app_tcapid;
                        nwft.app_title = tcap_application.app_title;
                        nwft.app_content = tcap_application.app_content;
                        nwft.app_worktarget = jieshourenid;
                        nwft.app_workstep = "4";
                        nwft.app_worktargetgroup = "0";
                        nwft.dataHandler = this.postTaskHandler;
                        nwft.RunDataAsync();
                    }
                    break;

                default:
                    break;
            }

        }
    }

    @Override
    protected void updateWorkFlowTask() {
        // The dialog stays up until the reply handler closes it.
        this.showProgressDialog("数据上传", "请稍后，请不要退出本窗口");
        update_workflow_task newTask = new update_workflow_task();
        // Replies go to UpdateTaskToFiveHandler, not UpdateTaskHandler.
        newTask.dataHandler = this.UpdateTaskToFiveHandler;

        newTask.app_id = tcap_application.ID;
        newTask.app_tcapid = tcap_application.app_tcapid;
        newTask.app_collectgid = "0";
        newTask.app_order_date = "";
        newTask.app_workstep = tcap_application.app_workstep;
        newTask.comids = "0";
        // The typed summary is sent with every update, including the automatic mark-as-read.
        newTask.app_remark = et_gongzuoxiaojie.getText().toString();
        newTask.app_content = tcap_application.app_content;
        newTask.app_title = tcap_application.app_title;

        // The receiver is whatever app_worktarget the caller set, which is the current user for
        // all three callers here.
        newTask.app_receiverids = tcap_application.app_worktarget;

        newTask.RunDataAsync();
    }


    private Handler postTaskHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // arg1 0 means success; on failure the screen stays open so the user can forward
            // again.
            if (msg.arg1 == 0) {
                Tools.ShowToast("任务转派成功");
                finish();
            } else {
                Tools.ShowToast("任务转派失败，请重试！");
            }
        }
    };


    @Override
    protected void initFormWithTextView(View view) {
        // The view's tag must hold the field's singleTaskItemInfo.
        singleTaskItemInfo taskItemInfo = (singleTaskItemInfo) view.getTag();
        // An item_requires value of "0" shows the required marker.
        if (taskItemInfo.item_requires.equals("0")) {
            TextView lbl_required = (TextView) view.findViewById(R.id.lbl_required);
            lbl_required.setVisibility(View.VISIBLE);
        }
        final EditText item_value = (EditText) view.findViewById(R.id.item_value);
        item_value.setTag(taskItemInfo);
        // Prefills from the first stored entry for this field id, before the watcher is attached,
        // so the prefill does not trigger an update.
        if (hmtaskItemDataInfos.containsKey(taskItemInfo.ID)) {
            String value = hmtaskItemDataInfos.get(taskItemInfo.ID).get(0).app_content;
            item_value.setText(value);
        }

        item_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Each edit writes the whole field text back through updateTextNumItemData, using the
            // tag set above to find the field.
            @Override
            public void afterTextChanged(Editable s) {
                String strText = item_value.getText().toString();
                singleTaskItemInfo itemInfo = (singleTaskItemInfo) item_value.getTag();
                updateTextNumItemData(strText, itemInfo);
            }
        });
        item_value.setEnabled(isCanEdit);
        if (!isCanEdit) {
            // Forces black text on read-only fields so they stay readable.
            item_value.setTextColor(Color.BLACK);
        }

        // Only the relation index field shows the extra button, whose listener is empty.
        if (isRelationIndex(taskItemInfo)) {
            Button btnopt = (Button) view.findViewById(com.renvora.yxplatform.R.id.btn_opt);
            btnopt.setVisibility(View.VISIBLE);
            btnopt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * True when the item's ID equals the index field's tcapitemid; any exception, such as a null
     * value in the relation data, gives false.
     */
    protected boolean isRelationIndex(singleTaskItemInfo itemInfo) {
        boolean bRet = false;
        try {
            if (getRelationIndex().equals(itemInfo.ID)) {
                bRet = true;
            }
        } catch (Exception e) {

        }
        return bRet;
    }

    /**
     * Returns the tcapitemid of the first relation with isindexfield "1", or an empty string when
     * none matches; exceptions here are absorbed by isRelationIndex.
     */
    protected String getRelationIndex() {
        String strRet = "";
        for (singleItemRelationData sirt : relationItemInfos) {
            if (sirt.isindexfield.equals("1")) {
                strRet = sirt.tcapitemid;
                break;
            }
        }
        return strRet;
    }

    /**
     * On a "1" reply with arg1 0, submits item data once and clears the flag when
     * isNeedUpdateItemsData is set, otherwise toasts and closes; any other reply shows the network
     * error.
     */
    public Handler UpdateTaskHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                closeProgressDialog();
                if (msg.arg1 == 0) {

                    if (msg.obj.toString().equals("1")) {
                        if (isNeedUpdateItemsData) {
                            SubmitWorkFlowData();
                            isNeedUpdateItemsData = false;
                        } else {
                            Tools.ShowToast("信息更新完成");
                            finish();
                        }
                    } else {
                        Tools.ShowToast("任务信息更新失败，请检查网络连接是否正常!");
                    }
                } else {
                    Tools.ShowToast("任务信息更新失败，请检查网络连接是否正常!");
                }
            } catch (Exception ex) {
                Log.e(LogTag, ex.getMessage());
            }
        }
    };

    /**
     * Stores the item list from msg.obj and calls the base initWorkFlowForm directly, skipping
     * this class's override so buttons are not rewired and no extra mark-as-read upload happens.
     */
    public Handler InitDlgDatas = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                closeProgressDialog();
                if (msg.arg1 == 0) {
                    taskItemInfos = (ArrayList<singleTaskItemInfo>) msg.obj;

                    WorkReportDetailActivity.super.initWorkFlowForm();

                }
                else {
                    Tools.ShowToast("信息更新失败，请检查网络连接是否正常!");
                }
            } catch (Exception ex) {
                Log.e(LogTag, ex.getMessage());
            }
        }
    };


    /**
     * Handles every updateWorkFlowTask reply; success needs both arg1 0 and obj "1".
     */
    public Handler UpdateTaskToFiveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                closeProgressDialog();
                if (msg.arg1 == 0) {

                    if (msg.obj.toString().equals("1")) {
                        Tools.ShowToast("信息更新完成");
                        // Item data is submitted after each successful status update, whatever the
                        // step.
                        SubmitWorkFlowData(); //在此处更新原平台的明细
                        // Only done ("0") or step "3" closes the screen; save and mark-as-read
                        // leave it open.
                        if (tcap_application.app_workstep.equals("0") || tcap_application.app_workstep.equals("3")) {
                            finish();
                        }

                    } else {
                        Tools.ShowToast("任务信息更新失败，请检查网络连接是否正常!");
                    }
                } else {
                    Tools.ShowToast("任务信息更新失败，请检查网络连接是否正常!");
                }
            } catch (Exception ex) {
                Log.e(LogTag, ex.getMessage());
            }
        }
    };
}
