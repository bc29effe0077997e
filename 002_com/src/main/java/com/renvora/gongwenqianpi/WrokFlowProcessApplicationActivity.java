/*
 * Shows one work task passed in through the intent and lets its current assignee save a remark,
 * complete, reject or reassign it. onCreate reads the task and the "wodefaqi" extra to decide
 * whether the screen is read-only. initWorkFlowForm then fills the views and wires the buttons for
 * the task's current step. Each status change first overwrites app_workstep and app_worktarget on
 * tcap_application, then calls updateWorkFlowTask, which sends them asynchronously and reports
 * back through UpdateTaskToFiveHandler. Reassigning goes through the contacts picker (request 10),
 * whose result onActivityResult forwards with forward_workflow_task and postTaskHandler.
 */
package com.renvora.gongwenqianpi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.renvora.plat.workflowbase.WorkFlowTaskForwardActivity;
import com.renvora.plat.workflowbase.forward_workflow_task;
import com.renvora.plat.workflowbase.update_workflow_task;
import com.renvora.plat.workflowdata.singleComponyInfo;
import com.renvora.plat.workflowdata.singleRemoteAttacheData;
import com.renvora.plat.workflowdata.singleTaskItemInfo;
import com.renvora.plat.workflowdata.single_tcap_application;
import com.renvora.shichangjianguan_new.R;
import com.renvora.tongxunlu.TongXunLuMain;
import com.renvora.workflow.WorkFlowAttachesManagerActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class WrokFlowProcessApplicationActivity extends WorkFlowFormActivity {
    /**
     * Filled from the EXT_CURRENT_APPLICATION extra. Button handlers mutate its app_workstep and
     * app_worktarget, and updateWorkFlowTask reads those values back, so the two must be set
     * before that call.
     */
    protected single_tcap_application tcap_application;
    public TextView txt_xiafaren, txt_xiafashijian, txt_app_content, txt_app_title, txt_renwuleixing,
            txt_zhuanbanshijian, txt_banjieshijian;
    public EditText et_gongzuoxiaojie;
    public Button btn_workflow_done, btn_workflow_reject, btn_workflow_reassigned, bt_fujianchakan,
            bt_zancun;

    private String jieshourenid = "";// 通讯录中的id

    private String jieshouren;// 通讯录中的名字

    /**
     * Filled in onActivityResult by splitting the picker's names on newlines.
     */
    private String[] jieshou;

    /**
     * Sent to the contacts picker as "receivers" and replaced by the "receivers" extra the picker
     * returns.
     */
    private NotifyReceivers notifyReceivers = new NotifyReceivers();

    private singleTaskItemInfo taskItemInfo = new singleTaskItemInfo();

    private ArrayList<singleRemoteAttacheData> cAttacheDatas = new ArrayList<>();

    public ArrayList<HashMap<String, String>> fujianarrList = null;

    /**
     * Taken from the "wodefaqi" extra, defaulting to 0. Values 1 and 2 make the screen read-only.
     * With 0, a task at step 4 is claimed automatically when the form opens.
     */
    public int wodefaqi = 0;

    /**
     * Set by the complete button. UpdateTaskHandler checks it to also submit the form data and
     * then clears it.
     */
    protected boolean isNeedUpdateItemsData = false;

    public LinearLayout lay_base;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_flow_process_application);
        PrepareComponents();
        LinearLayout laybottomLayout = (LinearLayout) findViewById(R.id.lay_buttom);
        prepareBaseInfo();

        app_title = "工作任务";
        SetAppTitle(app_title);
        // Can be null. It is checked only after the read-only setup below.
        tcap_application_id = baseBundle.getString(EXT_APPID);
        // Any failure in the cast or lookup is swallowed, leaving tcap_application null.
        try {
            tcap_application = (single_tcap_application) baseBundle.get(EXT_CURRENT_APPLICATION);
        } catch (Exception e) {
        }
        wodefaqi = getIntent().getIntExtra("wodefaqi", 0);

        // For example, wodefaqi 0 with app_workstep "3" hides the action bar and disables both the
        // remark field and the save button.
        if (wodefaqi == 2 || wodefaqi == 1 || (wodefaqi == 0 && tcap_application.app_workstep.equals("3"))) {
            laybottomLayout.setVisibility(View.GONE);
            et_gongzuoxiaojie = (EditText) getView(R.id.txt_gongzuoxiaojie);
            bt_zancun = (Button) getView(R.id.txt_zancun);
            et_gongzuoxiaojie.setEnabled(false);
            bt_zancun.setEnabled(false);
        }

        // finish() does not return, so return before the setup below when no task id was given.
        if (tcap_application_id == null) {
            Tools.ShowToast("请指定待处理任务");
            finish();
            return;
        }
        // initWorkFlowForm reads tcap_application, so it runs only after the task and its id are
        // in place.
        initOptBtns();
        initWorkFlowForm();
    }

    protected void initOptBtns() {
        // 初始化导航栏菜单按钮
        btn_TopRightButton.setVisibility(View.GONE);
        btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    // 初始化工作流界面
    @Override
    protected void initWorkFlowForm() {
        btn_workflow_done = (Button) this.getView(R.id.btn_workflow_done);
        btn_workflow_reject = (Button) this.getView(R.id.btn_workflow_reject);
        btn_workflow_reassigned = (Button) this.getView(R.id.btn_workflow_reassigned);
        txt_app_title = (TextView) this.getView(R.id.txt_app_title);
        txt_app_content = (TextView) this.getView(R.id.txt_app_content);
        txt_xiafaren = (TextView) this.getView(R.id.txt_xiafaren);
        txt_xiafashijian = (TextView) this.getView(R.id.txt_xiafashijian);
        txt_renwuleixing = (TextView) this.getView(R.id.txt_renwuleixing);
        txt_zhuanbanshijian = (TextView) this.getView(R.id.txt_zhuanbanshijian);
        txt_banjieshijian = (TextView) this.getView(R.id.txt_banjieshijian);
        bt_fujianchakan = (Button) this.getView(R.id.txt_fujianchakan);
        et_gongzuoxiaojie = (EditText) this.getView(R.id.txt_gongzuoxiaojie);
        bt_zancun = (Button) this.getView(R.id.txt_zancun);
        lay_scroll = (ScrollView) this.getView(R.id.lay_scroll);
        lay_scroll.setVisibility(View.GONE);
        LinearLayout lay_buttom = (LinearLayout) this.getView(R.id.lay_buttom);
        // The action bar stays visible only when the task's target equals the logged-in user's id.
        // Otherwise the user can view the task but not act on it.
        if (!tcap_application.app_worktarget.equals(Const.curUserInfo.UserId)) {
            lay_buttom.setVisibility(View.GONE);
        }
        txt_app_content.setText(tcap_application.app_content);
        txt_xiafaren.setText(tcap_application.appusername);
        txt_xiafashijian.setText(tcap_application.app_date);
        txt_renwuleixing.setText(tcap_application.tcap_name);
        txt_app_title.setText(tcap_application.app_title);
        txt_banjieshijian.setText(tcap_application.app_order_date);
        // When the order date is exactly this fixed string, the whole completion-date row is
        // hidden instead of showing it.
        if (tcap_application.app_order_date.equals("1900/1/1 0:00:00")) {
            LinearLayout banjieLayout = (LinearLayout) findViewById(R.id.banjie);
            banjieLayout.setVisibility(View.GONE);
        }
        bt_fujianchakan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                String s = Const.BASE_URL + "/interface/postnotifyfile.aspx?taskid=" + tcap_application.ID;

                // The attachment screen gets only the task id and title, plus an empty company
                // info object. Request code 101 is not handled in onActivityResult, which acts on
                // 10 only.
                singleTaskItemInfo st = new singleTaskItemInfo();
                st.ID = tcap_application.ID;//任务id
                st.item_name = tcap_application.app_title;
                singleComponyInfo sc = new singleComponyInfo();


                Intent myIntent = new Intent(WrokFlowProcessApplicationActivity.this, WorkFlowAttachesManagerActivity.class);
                myIntent.putExtra("EXT_CURRENT_TASKTYPE", st);
                myIntent.putExtra("EXT_CURRENT_COMINFO", sc);
                myIntent.putExtra("EXT_CURRENT_ATTACHES", cAttacheDatas);
                startActivityForResult(myIntent, 101);


            }

        });
        bt_zancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving sets step "5" and targets the current user. UpdateTaskToFiveHandler
                // finishes only for steps "0" and "3", so the screen stays open after a save.
                tcap_application.app_workstep = "5";
                tcap_application.app_worktarget = Const.curUserInfo.UserId;
                updateWorkFlowTask();
            }
        });
        et_gongzuoxiaojie.setText(tcap_application.app_retremark);
        // Integer.valueOf throws NumberFormatException if app_workstep is not numeric.
        int iWorkstep = Integer.valueOf(tcap_application.app_workstep);
        // Opening an unclaimed step-4 task as a non-originator immediately sends step "5" with the
        // current user as target.
        if (iWorkstep == 4&&wodefaqi==0) {
            tcap_application.app_workstep = "5";
            tcap_application.app_worktarget = Const.curUserInfo.UserId;
            updateWorkFlowTask();
        }
        // iWorkstep keeps the value parsed before the auto-claim, so a step-4 task still enters
        // case 4 here.
        switch (iWorkstep) {
            case 0:
                lay_buttom.setVisibility(View.GONE);
                break;
            case 3:
                lay_scroll.setVisibility(View.GONE);

                lay_buttom.setVisibility(View.GONE);
                break;
            // No break, so step 4 falls through and gets the same buttons as step 5.
            case 4:

            case 5:
                btn_workflow_done.setText("完成");
                btn_workflow_done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // true表示需要将表单数据一并提交
                        tcap_application.app_workstep = "0";
                        // Step "0" lets UpdateTaskToFiveHandler finish the activity once the
                        // update succeeds.
                        tcap_application.app_worktarget = Const.curUserInfo.UserId;
                        isNeedUpdateItemsData = true;
                        updateWorkFlowTask();
                    }
                });

                btn_workflow_reject.setText("驳回");
                btn_workflow_reject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rejecting sends step "3", which also closes the screen on success.
                        tcap_application.app_workstep = "3";
                        tcap_application.app_worktarget = Const.curUserInfo.UserId;
                        updateWorkFlowTask();

                    }
                });

                btn_workflow_reassigned.setVisibility(View.VISIBLE);
                btn_workflow_reassigned.setText("转派");
                btn_workflow_reassigned.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent myIntent = new Intent(WrokFlowProcessApplicationActivity.this, TongXunLuMain.class);
                        myIntent.putExtra(WorkFlowTaskForwardActivity.EXT_CURRENT_APPLICATION, tcap_application);
                        myIntent.putExtra("receivers", notifyReceivers);
                        myIntent.putExtra("viewstatus", 0);
                        myIntent.putExtra("cntitle", "分组选择");
                        myIntent.putExtra("display", "multiple");
                        myIntent.putExtra("isnotify", "1");
                        // Request code 10 is the only one onActivityResult handles. Its result
                        // starts the forward.
                        WrokFlowProcessApplicationActivity.this.startActivityForResult(myIntent, 10);
                    }
                });
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result intent, as when the picker returns none, leaves the task unchanged.
        if (data != null) {
            switch (requestCode) {
                case 10:
                    notifyReceivers = (NotifyReceivers) data.getExtras().getSerializable("receivers");
                    jieshourenid = (String) data.getExtras().get("data1");
                    jieshouren = (String) data.getExtras().get("data2");
                    // Converts the picker's pipe-separated ids to commas, e.g. "12|34" becomes
                    // "12,34".
                    jieshourenid = jieshourenid.replace("|", ",");
                    // The regex is an escaped newline, so each line of the returned names becomes
                    // one entry.
                    jieshou = jieshouren.split("\\\n");
                    // An empty id string means nobody was chosen, so no forward request is sent.
                    if (!jieshourenid.equals("")) {
                        forward_workflow_task nwft = new forward_workflow_task();
                        nwft.app_id = tcap_application.ID;
                        nwft.app_tcapid = tcap_application.app_tcapid;
                        nwft.app_title = tcap_application.app_title;
                        nwft.app_content = tcap_application.app_content;

                        nwft.app_worktarget = jieshourenid;
                        // A forward resets the task to step "4" for the chosen ids with group "0",
                        // which the receivers then claim as described above.
                        nwft.app_workstep = "4";
                        nwft.app_worktargetgroup = "0";
                        nwft.dataHandler = postTaskHandler;
                        nwft.RunDataAsync();
                    }
                    break;
                default:
                    break;
            }
        }


    }

    //***转派***//
    private Handler postTaskHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 0 means the forward succeeded. The activity closes because the task now belongs
            // to others.
            if (msg.arg1 == 0) {
                Tools.ShowToast("任务转派成功");
                finish();
            } else {
                Tools.ShowToast("任务转派失败，请重试！");
            }
        }
    };

    /**
     * 办理、拒收/驳回、退回、转派、完成任务：工作流更新-上传更新信息
     */
    public Handler UpdateTaskToFiveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Success requires both arg1 0 and a result object whose text is "1". Anything else
            // shows the network-failure toast, and exceptions such as a null obj are only logged.
            try {
                closeProgressDialog();
                if (msg.arg1 == 0) {
                    //成功
                    if (msg.obj.toString().equals("1")) {
                        Tools.ShowToast("信息更新完成");
                        // Only complete ("0") and reject ("3") close the screen. Save and
                        // auto-claim ("5") keep it open.
                        if (tcap_application.app_workstep.equals("0") || tcap_application.app_workstep.equals("3")) {
                            finish();
                        }
                    } else {
                        Tools.ShowToast("任务信息更新失败，请检查网络连接是否正常!");
                    }
                } else {
                    Tools.ShowToast("任务信息更新失败，请检查网络连接是否正常!");
                }
            } catch (Exception e) {
                Log.e(LogTag, e.getMessage());
            }
        }
    };

    // 更新完成后按需一并提交表单数据
    public Handler UpdateTaskHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                closeProgressDialog();
                if (msg.arg1 == 0) {
                    if (msg.obj.toString().equals("1")) {
                        // When the flag is set, a successful status update is followed by
                        // submitting the form data, and the flag is cleared so it runs once.
                        // Otherwise the screen closes.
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
            } catch (Exception e) {
                Log.e(LogTag, e.getMessage());
            }
        }
    };

    @Override
    protected void updateWorkFlowTask() {
        // 更新任务的状态信息
        this.showProgressDialog("数据上传", "请稍后，请不要退出本窗口");
        update_workflow_task newTask = new update_workflow_task();
        newTask.dataHandler = UpdateTaskToFiveHandler;
        newTask.app_id = tcap_application.ID;
        newTask.app_tcapid = tcap_application.app_tcapid;
        newTask.app_collectgid = "0";
        newTask.app_order_date = "";
        newTask.app_workstep = tcap_application.app_workstep;
        newTask.comids = "0";
        newTask.app_remark = et_gongzuoxiaojie.getText().toString();
        newTask.app_content = tcap_application.app_content;
        newTask.app_title = tcap_application.app_title;
        newTask.app_receiverids = tcap_application.app_worktarget;
        newTask.RunDataAsync();


    }
}
