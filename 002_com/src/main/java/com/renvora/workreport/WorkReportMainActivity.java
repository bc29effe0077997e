/*
 * Shows one work-report task (title, body, issuer, dates, type, deadline) and lets the assigned
 * user save a work summary, complete, reject or forward the task. onCreate reads the task from the
 * base bundle, decides whether the screen is read-only, routes the superclass's update handler to
 * this activity and then requests the task data. Each status change sets
 * tcap_application.app_workstep and app_worktarget and then calls updateWorkFlowTask, which
 * uploads asynchronously; the reply reaches UpdateTaskHandler. That handler either submits the
 * form item data (when isNeedUpdateItemsData is set) or closes the screen. Forwarding goes through
 * a contact picker (request 10), then forward_workflow_task, whose reply reaches postTaskHandler.
 */
package com.renvora.workreport;

import android.content.Intent;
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
import com.renvora.plat.workflowbase.get_workflow_info;
import com.renvora.plat.workflowbase.update_workflow_task;
import com.renvora.plat.workflowdata.singleComponyInfo;
import com.renvora.plat.workflowdata.singleItemRelationData;
import com.renvora.plat.workflowdata.singleItemResData;
import com.renvora.plat.workflowdata.singleRemoteAttacheData;
import com.renvora.plat.workflowdata.singleTaskItemDataInfo;
import com.renvora.plat.workflowdata.singleTaskItemInfo;
import com.renvora.plat.workflowdata.single_tcap_application;
import com.renvora.shichangjianguan_new.R;
import com.renvora.tongxunlu.TongXunLuMain;
import com.renvora.workflow.WorkFlowAttachesManagerActivity;
import com.renvora.workflow.WorkFlowTaskForwardActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class WorkReportMainActivity extends WorkFlowFormActivity {

    //下方隐藏按钮组
    public Button btn_workflow_done;
    /**
     * Reject is only given a handler in workstep 5, and reassign is only made visible there.
     */
    public Button btn_workflow_reject;
    public Button btn_workflow_reassigned;

    // 公文基本信息栏控件
    public TextView txt_xiafaren;           //下发人
    public TextView txt_xiafashijian;       //下发时间
    public TextView txt_zhuanbanshijian;    //转办时间
    public TextView txt_renwuleixing;        //任务类型
    public TextView txt_app_title;          //标题
    public TextView txt_app_content;        //正文
    public Button bt_fujianchakan;          //附件
    public TextView txt_banjieshijian;      //办结时间
    public EditText et_gongzuoxiaojie;      //工作小结
    public LinearLayout lay_base;
    /**
     * Save-draft button. It stores workstep "5" with the current user as target, so reopening the
     * task lands in the case 5 branch.
     */
    public Button bt_zancun;


    /**
     * Cached by isRelationIndex from the first relation entry whose isindexfield is "1". It stays
     * null when there is none, and it is passed to getReportRelationData as the relation
     * definition.
     */
    protected singleItemRelationData curRelationIndex;
    //接收人ID
    private String jieshourenid = "";
    /**
     * Recipient names from the picker's "data2" extra, split on newlines in onActivityResult.
     */
    private String[] jieshou;
    private String jieshouren;
    //分发管理 分发对象
    private NotifyReceivers notifyReceivers = new NotifyReceivers();
    private singleTaskItemInfo taskItemInfo = new singleTaskItemInfo();
    /**
     * Handed to the attachment manager as EXT_CURRENT_ATTACHES when the attachment button is
     * pressed.
     */
    private ArrayList<singleRemoteAttacheData> cAttacheDatas = new ArrayList<singleRemoteAttacheData>();
    public ArrayList<HashMap<String, String>> fujianarrList = null;
    /**
     * Read from the "wodefaqi" intent extra, default 0. The values 1 and 2, or 0 together with
     * workstep "3", make the screen view-only.
     */
    public int wodefaqi = 0;

    /**
     * Set to true by the Complete buttons. After a successful task update, the handlers then call
     * SubmitWorkFlowData instead of simply finishing.
     */
    protected boolean isNeedUpdateItemsData = false;
    protected ArrayList<singleTaskItemDataInfo> curRelationData = new ArrayList<singleTaskItemDataInfo>();
    /**
     * Receives getReportRelationData results. arg1 0 means success and obj holds the item list.
     * Each returned item's content is merged into hmtaskItemDataInfos by app_itemid, then the form
     * is rebuilt so the fields show the fetched values. Any exception is swallowed silently.
     */
    public Handler relationDataHandler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                if (msg.arg1 == 0) {
                    curRelationData = (ArrayList<singleTaskItemDataInfo>) msg.obj;
                    for (singleTaskItemDataInfo stidi : curRelationData) {
                        // If an entry exists, only the first element of its list is overwritten.
                        // For example, returned item "A" with content "x" replaces the content of
                        // the first element stored under "A".
                        if (hmtaskItemDataInfos.containsKey(stidi.app_itemid)) {
                            singleTaskItemDataInfo td = hmtaskItemDataInfos.get(stidi.app_itemid).get(0);
                            td.app_content = stidi.app_content;
                        } else {
                            // Otherwise a new one-element list is created, holding only the item
                            // id and content.
                            ArrayList<singleTaskItemDataInfo> datas = new ArrayList<singleTaskItemDataInfo>();
                            singleTaskItemDataInfo td = new singleTaskItemDataInfo();
                            td.app_content = stidi.app_content;
                            td.app_itemid = stidi.app_itemid;
                            datas.add(td);
                            hmtaskItemDataInfos.put(td.app_itemid, datas);
                        }
                    }
                    // Rebuilding looks every view up again and rebinds all listeners, which is why
                    // initWorkFlowForm does not cache views.
                    initWorkFlowForm();
                } else {
                    Tools.ShowToast("数据获取错误请重试！");
                }
            } catch (Exception e) {

            }
        }
    };
    /**
     * Same reply handling as UpdateTaskHandler, except that without pending item data it finishes
     * only when the workstep is "0" or "3". It also does not clear isNeedUpdateItemsData after
     * submitting.
     */
    public Handler UpdateTaskToFiveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                // Dismissed first so the upload dialog closes on success, failure or exception
                // alike.
                closeProgressDialog();
                if (msg.arg1 == 0) {
                    // The server reply text "1" marks success; any other value is treated as a
                    // failed update.
                    if (msg.obj.toString().equals("1")) {
                        //任务完成的时候提交原始任务数据
                        if (isNeedUpdateItemsData) {
                            //任务完成提交所有数据
                            SubmitWorkFlowData();
                        } else {
                            if (tcap_application.app_workstep.equals("0") || tcap_application.app_workstep.equals("3")) {
                                finish();
                            }
                        }
                    } else {
                        //数据回传错误，告知用户更新失败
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

    //转办 转派
    private Handler postTaskHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0)
            {
                Tools.ShowToast("任务转派成功");
                finish();
            } else {
                Tools.ShowToast("任务转派失败，请重试！");
            }
        }
    };

    /**
     * Installed into the superclass in onCreate and set as the data handler in updateWorkFlowTask.
     */
    public Handler UpdateTaskHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                closeProgressDialog();
                if (msg.arg1 == 0) {
                    if (msg.obj.toString().equals("1")) {
                        if (isNeedUpdateItemsData) {
                            //任务完成提交所有数据
                            SubmitWorkFlowData();
                            // Cleared after submitting, so a later successful update takes the
                            // toast-and-finish branch instead of submitting again.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before PrepareComponents and any findViewById call below.
        setContentView(R.layout.activity_work_main_report);

        super.PrepareComponents();

        //隐藏布局
        LinearLayout laybottomLayout = (LinearLayout) findViewById(R.id.lay_buttom);

        DisplayItemValue = 0;
        prepareBaseInfo();

        app_title = "提交内容";
        SetAppTitle(app_title);

        // The task id is read before the read-only check, but it is only validated after that
        // check.
        tcap_application_id = baseBundle.getString(EXT_APPID);
        try {
            // If the cast or field access fails, the exception is swallowed and tcap_application
            // keeps its previous value.
            tcap_application = (single_tcap_application) baseBundle.get(EXT_CURRENT_APPLICATION);
            tcaps_id = tcap_application.app_tcapid;
        } catch (Exception ex) {

        }

        //如果是自己的发起则隐藏按钮
         wodefaqi = getIntent().getIntExtra("wodefaqi", 0);
        //我的发起过来的 隐藏按钮
        if (wodefaqi == 2 || wodefaqi == 1 || (wodefaqi == 0 && tcap_application.app_workstep.equals("3"))) {
            // View-only mode hides the action bar. The summary field and save button are disabled
            // too; they are looked up here because initWorkFlowForm has not run yet.
            laybottomLayout.setVisibility(View.GONE);


            et_gongzuoxiaojie = (EditText) getView(R.id.txt_gongzuoxiaojie);
            bt_zancun = (Button) getView(R.id.txt_zancun);
            //我的发起只能查看
            et_gongzuoxiaojie.setEnabled(false);
            bt_zancun.setEnabled(false);
        }


        // Without a task id there is nothing to load, so the screen closes before any data request
        // is made.
        if (null == tcap_application_id) {
            Tools.ShowToast("请指定待处理任务");
            finish();
            return;
        }
        //更新任务接口
        super.UpdateTaskHandler = UpdateTaskHandler;
        //获取任务数据
        getWorkFlowData("3", "");

        initOptBtns();
    }

    /**
     * Hides the top-right title button and gives it a listener that does nothing.
     */
    protected void initOptBtns() {

        btn_TopRightButton.setVisibility(View.GONE);
        btn_TopRightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

            }
        });
    }

    /**
     * Binds the loaded task to the views and wires the action buttons according to the numeric
     * workstep. It can run more than once, because relationDataHandler calls it again after
     * merging data. It ends by delegating to the superclass form setup.
     */
    @Override
    protected void
    initWorkFlowForm() {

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
        //隐藏布局
        LinearLayout lay_buttom = (LinearLayout) this.getView(R.id.lay_buttom);

        // Only the user the task is currently assigned to sees the action buttons.
        if (!tcap_application.app_worktarget.equals(Const.curUserInfo.UserId)) {
            lay_buttom.setVisibility(View.GONE);
        }

        txt_app_content.setText(tcap_application.tcap_detail);//正文
        txt_xiafaren.setText(tcap_application.appusername);//下发人
        txt_xiafashijian.setText(tcap_application.app_date);//下发时间
        txt_renwuleixing.setText(tcap_application.cycletype);//任务类型
        txt_app_title.setText(tcap_application.app_title);//标题

        //办结时限
        if (tcap_application.cycletype.equals("周报")) {
            String strTemp = tcap_application.endtime + "可提报";
            txt_banjieshijian.setText(strTemp);
        } else {
            String strTemp = tcap_application.endtime;
            txt_banjieshijian.setText(strTemp);
        }

        //显示附件
        bt_fujianchakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s= Const.BASE_URL + "/interface/postnotifyfile.aspx?taskid="+tcap_application.ID;

                singleTaskItemInfo st = new singleTaskItemInfo();
                st.ID = tcap_application.ID;
                st.item_name = tcap_application.app_title;
                singleComponyInfo sc = new singleComponyInfo();

                // Opens the attachment manager with a minimal task record (id and title only) and
                // an empty company record. Request code 101 falls to the default branch of
                // onActivityResult.
                Intent myIntent = new Intent(WorkReportMainActivity.this, WorkFlowAttachesManagerActivity.class);

                myIntent.putExtra("EXT_CURRENT_TASKTYPE", st);
                myIntent.putExtra("EXT_CURRENT_COMINFO", sc);
                myIntent.putExtra("EXT_CURRENT_ATTACHES", cAttacheDatas);

                startActivityForResult(myIntent, 101);


            }
        });


        //暂存
        bt_zancun.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With isNeedUpdateItemsData still false, the successful reply shows a toast and
                // closes the screen.
                tcap_application.app_workstep = "5";
                tcap_application.app_worktarget = Const.curUserInfo.UserId;
                updateWorkFlowTask();
            }
        });

        //多次打开可进行可读工作小结
        et_gongzuoxiaojie.setText(tcap_application.app_retremark);

        //判断workstep -> 判断app_worktarget -> 底部按钮组

        int iWorkstep = Integer.valueOf(tcap_application.app_workstep);
        // Cases 0 and 4 bind Complete with validation. Case 3 hides the form and the buttons. Case
        // 5 binds Complete without validation, plus Reject and Reassign. Any other step leaves the
        // buttons without handlers.
        switch (iWorkstep) {

            //待处理 0
            case 0:
                btn_workflow_done.setText("完成");
                btn_workflow_done.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        // Completion sends workstep "0" with the current user as target. The flag
                        // makes the successful reply submit the form items.
                        tcap_application.app_workstep = "0";
                        tcap_application.app_worktarget = Const.curUserInfo.UserId;

                        isNeedUpdateItemsData = true;

                        // The upload starts only if the superclass validation passes; otherwise
                        // nothing is sent.
                        if (prepareAndCheckData()) {
                            updateWorkFlowTask();
                        }
                    }
                });

                break;
            //强制完成\驳回 3
            case 3:
                //底部布局隐藏
                lay_scroll.setVisibility(View.GONE);
                lay_buttom.setVisibility(View.GONE);
                break;
            //完成、归档 4
            case 4:
                btn_workflow_done.setText("完成");
                btn_workflow_done.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        tcap_application.app_workstep = "0";
                        tcap_application.app_worktarget = Const.curUserInfo.UserId;

                        isNeedUpdateItemsData = true;

                        if (prepareAndCheckData()) {
                            updateWorkFlowTask();
                        }
                    }
                });

                break;

            //暂存 5
            case 5:

                btn_workflow_done.setText("完成");
                btn_workflow_done.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // From a saved draft, Complete skips prepareAndCheckData and uploads
                        // directly.
                        tcap_application.app_workstep = "0";
                        tcap_application.app_worktarget = Const.curUserInfo.UserId;

                        isNeedUpdateItemsData = true;

                        //跳过提交数据检测直接结束
                        updateWorkFlowTask();
                    }
                });


                btn_workflow_reject.setText("驳回");
                btn_workflow_reject.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Reject sends workstep "3" without setting the flag, so the reply only
                        // shows a toast and finishes.
                        tcap_application.app_workstep = "3";
                        tcap_application.app_worktarget = Const.curUserInfo.UserId;

                        updateWorkFlowTask();
                    }
                });

                btn_workflow_reassigned.setVisibility(View.VISIBLE);
                btn_workflow_reassigned.setText("转派");
                btn_workflow_reassigned.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Opens the contact picker in multiple-selection mode with the current
                        // receivers. The selection comes back through onActivityResult request 10.
                        Intent myIntent = new Intent(WorkReportMainActivity.this, TongXunLuMain.class);

                        myIntent.putExtra(WorkFlowTaskForwardActivity.EXT_CURRENT_APPLICATION, tcap_application);
                        myIntent.putExtra("receivers", notifyReceivers);
                        myIntent.putExtra("viewstatus", 0);
                        myIntent.putExtra("cntitle", "分组选择");
                        myIntent.putExtra("display", "multiple");
                        myIntent.putExtra("isnotify", "1");

                        startActivityForResult(myIntent, 10);
                    }
                });
                break;
            default:
                break;
        }

        super.initWorkFlowForm();
    }

    /**
     * Results without data are ignored completely, including the superclass call. For request 10
     * with a non-empty selection, the task is forwarded and super is then called. An empty
     * selection returns without calling super. All other request codes go straight to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            //判断是哪一个Activity的返回数据
            switch (requestCode) {
                case 10:
                    /**
                     * 我转派
                     */
                      notifyReceivers = (NotifyReceivers) data.getExtras().getSerializable("receivers");
                    jieshourenid = (String) data.getExtras().get("data1");
                    jieshouren = (String) data.getExtras().get("data2");

                    //以","分隔接收人ID
                    jieshourenid = jieshourenid.replace("|", ",");
                    //分割接收人 "\n"分隔接收人
                    jieshou = jieshouren.split("\\\n");

                    if (!jieshourenid.equals("")) {
                        forward_workflow_task nwft = new forward_workflow_task();

                        nwft.app_id = tcap_application.ID;
                        nwft.app_tcapid = tcap_application.app_tcapid;
                        nwft.app_title = tcap_application.app_title;
                        nwft.app_content = tcap_application.app_content;
                        nwft.app_worktarget = jieshourenid;
                        // A forwarded task is sent with workstep "4" to the chosen ids, with
                        // worktargetgroup "0"; the reply goes to postTaskHandler.
                        nwft.app_workstep = "4";
                        nwft.app_worktargetgroup = "0";
                        nwft.dataHandler = postTaskHandler;
                        nwft.RunDataAsync();

                        break;
                    }
                    return;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds update_workflow_task from the current tcap_application fields and the summary text,
     * then uploads it asynchronously. collectgid, order date and comids are sent as fixed values.
     * The receiver is whatever app_worktarget the caller set, which every button here sets to the
     * current user.
     */
    @Override
    protected void updateWorkFlowTask() {
        //上传数据
        showProgressDialog("数据上传", "请稍后，请不要退出本窗口");
        update_workflow_task newTask = new update_workflow_task();

        newTask.dataHandler = UpdateTaskHandler;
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

    /**
     * Fills the task fields from workFlowDataBundle and replaces any null collection with an empty
     * one, so later lookups and loops need no null checks. hmtaskItemDataInfos is never read from
     * the bundle; it is only created if missing.
     */
    @Override
    protected void initWorkFlowHisData() {
        tcap_application = (single_tcap_application) (workFlowDataBundle.get(get_workflow_info.EXT_APPBASEINFO));
        hmResDatas = (HashMap<String, ArrayList<singleItemResData>>) (workFlowDataBundle.get(get_workflow_info.EXT_TCAP_RES));
        taskItemInfos = (ArrayList<singleTaskItemInfo>) (workFlowDataBundle.get(get_workflow_info.EXT_TCAP_ITEMS));
        hmAttacheDatas = (HashMap<String, ArrayList<singleRemoteAttacheData>>) (workFlowDataBundle.get(get_workflow_info.EXT_TCAPATTACHES));


        try {
            // Only this read is guarded; on a failed cast the relation list becomes empty.
            relationItemInfos = (ArrayList<singleItemRelationData>) (workFlowDataBundle.get(get_workflow_info.EXT_TCAP_RELATION));
        } catch (Exception ex) {
            relationItemInfos = new ArrayList<singleItemRelationData>();
        }

        if (null == tcap_application) {
            tcap_application = new single_tcap_application();
        }
        if (null == hmResDatas) {
            hmResDatas = new HashMap<String, ArrayList<singleItemResData>>();
        }
        if (null == taskItemInfos) {
            taskItemInfos = new ArrayList<singleTaskItemInfo>();
        }
        if (null == hmtaskItemDataInfos) {
            hmtaskItemDataInfos = new HashMap<String, ArrayList<singleTaskItemDataInfo>>();
        }
        if (null == hmAttacheDatas) {
            hmAttacheDatas = new HashMap<String, ArrayList<singleRemoteAttacheData>>();
        }

        if (null == relationItemInfos) {
            relationItemInfos = new ArrayList<singleItemRelationData>();
        }

    }

    /**
     * Sets up one text item row. The view's tag carries its singleTaskItemInfo, and the row is
     * prefilled from hmtaskItemDataInfos. Every edit is pushed to updateTextNumItemData, and a
     * relation lookup button is added when the item is the relation index field.
     */
    @Override
    protected void initFormWithTextView(View view) {

        singleTaskItemInfo taskItemInfo = (singleTaskItemInfo) view.getTag();
        //是否显示*号
        if (taskItemInfo.item_requires.equals("0")) {
            TextView lbl_required = (TextView) view.findViewById(R.id.lbl_required);
            lbl_required.setVisibility(View.VISIBLE);
        }

        final EditText item_value = (EditText) view.findViewById(R.id.item_value);

        // The tag lets the watcher recover the item without capturing the outer variable.
        item_value.setTag(taskItemInfo);

        //获取item的内容
        if (hmtaskItemDataInfos.containsKey(taskItemInfo.ID)) {
            String value = hmtaskItemDataInfos.get(taskItemInfo.ID).get(0).app_content;

            // The text is set before the watcher is attached, so prefilling does not call
            // updateTextNumItemData.
            item_value.setText(value);
        }

        item_value.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String strText = item_value.getText().toString();
                singleTaskItemInfo itemInfo = (singleTaskItemInfo) item_value.getTag();

                updateTextNumItemData(strText, itemInfo);
            }

        });

        item_value.setEnabled(isCanEdit);

        //设置非编辑字段颜色
        if (false == isCanEdit) {
            // Read-only fields are forced to opaque black text.
            item_value.setTextColor(0xff000000);
        }

        //关联功能初始化 处理任务索引点击
        if (isCanEdit && this.isRelationIndex(taskItemInfo)) {

            Button btnopt = (Button) view.findViewById(com.renvora.yxplatform.R.id.btn_opt);
            btnopt.setVisibility(View.VISIBLE);
            btnopt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Looks up related data using the current field text as the index value; the
                    // result is merged by relationDataHandler.
                    getReportRelationData grrd = new getReportRelationData();

                    grrd.relationdata = curRelationIndex;
                    grrd.indexdata = item_value.getText().toString();
                    grrd.dataHandler = relationDataHandler;
                    grrd.RunDataAsync();
                }
            });
        }
    }

    /**
     * Lazily caches the index relation, then compares its tcapitemid with the item id. When no
     * index relation exists, the NullPointerException is caught and false is returned, and the
     * lookup is retried on the next call.
     */
    protected boolean isRelationIndex(singleTaskItemInfo itemInfo) {
        boolean bRet = false;
        try {
            if (null == curRelationIndex) {
                curRelationIndex = this.getRelationIndex();
            }

            bRet = curRelationIndex.tcapitemid.equals(itemInfo.ID);
        } catch (Exception ex) {
        }

        return bRet;
    }

    /**
     * Linear scan that returns the first relation marked isindexfield "1", or null when none is
     * marked.
     */
    protected singleItemRelationData getRelationIndex() {
        singleItemRelationData strRet = null;

        for (singleItemRelationData sirt : relationItemInfos) {
            if (sirt.isindexfield.equals("1")) {
                strRet = sirt;
                break;
            }
        }

        return strRet;
    }
}
