/*
 * Handles an assigned public-supervision task (platform id "51") and moves it through workstep
 * states read from tcap_application.app_workstep. onCreate requires an application id, installs
 * the department filter handler, requests the workflow data and hides the top-right button.
 * initWorkFlowForm then sets the bottom buttons per step: step 4 can be taken (to 5), and step 5
 * completed (to 0) or rejected (to 3). Each change is sent through updateWorkFlowTask. The creator
 * can add a review at step 0, and a confirmation dialog converts the task into a work task via
 * set_zhuangongzuorenwu_info, with zhuangzrwHandler reporting the outcome.
 */
package com.renvora.workflow;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.renvora.jngs.activity.MyDialog;
import com.renvora.jngs.data.Const;
import com.renvora.plat.util.Tools;
import com.renvora.plat.workflowbase.WorkFlowFormActivity;
import com.renvora.plat.workflowbase.update_workflow_task;
import com.renvora.plat.workflowdata.singleDepartmentData;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

@SuppressLint("CutPasteId")
public class WrokFlowQunzhongjianduWorkActivity extends WorkFlowFormActivity {

    public Button btn_ok;
    public Button btn_cancel;
    public Button zhuangongzuorenwu;
    public EditText et_gongzuoxiaojie;

    protected boolean isNeedUpdateItemsData=false;
    private Button dianpingButton;
    private EditText dianpingEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_flow_qunzhongjiandu_work);

        PrepareComponents();
        prepareBaseInfo();

        //这里设定本类在整个平台的id
        tcaps_id = "51";
        app_title = "群众监督";
        app_content = "群众监督信息";
        SetAppTitle(app_title);

        //未指定待处理任务时提示并关闭页面
        tcap_application_id = baseBundle.getString(EXT_APPID);
        // Without an application id the page asks for a task and closes. finish() does not stop
        // onCreate, so it returns here before the calls below.
        if (tcap_application_id==null) {
            // Only null leads here; an empty string id passes this check and the form still loads.
            Tools.ShowToast("请指定待处理任务");
            finish();
            return;
        }

        // Swaps in the filtering department handler below before getWorkFlowData runs.
        super.getDepartmentHandler = getDepartmentHandler;
        getWorkFlowData();

        initOptBtns();
    }

    protected void initOptBtns() {
        LinearLayout view = (LinearLayout) getView(R.id.lay_buttom);
        // The top-right button is hidden and given a listener that does nothing.
        btn_TopRightButton.setVisibility(View.GONE);
        btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

public Handler getDepartmentHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {

        switch (msg.arg1) {
            case 0:// 成功获取列表
                arrayOrgDatas.clear();
                ArrayList<singleDepartmentData> tmparray = (ArrayList<singleDepartmentData>) msg.obj;
                if (tmparray != null) {
                    for (int i = 0; i < tmparray.size(); i++) {
                        if (tmparray.get(i).name.contains("管区")) {
                            arrayOrgDatas.add(tmparray.get(i));
                        }
                    }
                }
                singledepartmentselectAdapter.notifyDataSetChanged();
                setDepartmentSelected();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
};

    @Override
    protected void initWorkFlowForm() {
        // Base form editing is turned off for every step; the step switch below decides which
        // buttons and panels the user gets.
        isCanEdit = false;

        btn_ok = (Button) getView(R.id.btn_ok);
        btn_cancel = (Button) getView(R.id.btn_cancel);
        zhuangongzuorenwu = (Button) getView(R.id.zhuangongzuorenwu);

        zhuangongzuorenwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Conversion starts only after the confirmation dialog's left button is pressed.
                Mydialog_zhuan("确定将网格任务转为工作任务？","确定","取消");
            }
        });

        View linearLayout_banlineirong = inflater.inflate(R.layout.gongzuoxiaojie, null);

        LinearLayout linearLayout_dianping = (LinearLayout) linearLayout_banlineirong.findViewById(R.id.linear_gongzuodianping);
        et_gongzuoxiaojie = (EditText) linearLayout_banlineirong.findViewById(R.id.txt_gongzuoxiaojie);
        LinearLayout lay_buttom = (LinearLayout) getView(R.id.lay_buttom);

        dianpingEditText = (EditText) linearLayout_banlineirong.findViewById(R.id.txt_gongzuodianping);
        dianpingButton = (Button)linearLayout_banlineirong.findViewById(R.id.gongzuodianping);
        // A review keeps the task at step "0" and sends the summary and review texts.
        dianpingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tcap_application.app_workstep = "0";
                updateWorkFlowTask();
            }
        });
        dianpingButton.setVisibility(View.GONE);
        // app_workstep must be an integer string; anything else makes Integer.valueOf throw
        // NumberFormatException before the form is built. Steps other than 0, 3, 4 and 5 leave the
        // bottom buttons as the layout defines them.
        int iWorkstep = Integer.valueOf(tcap_application.app_workstep);
        switch (iWorkstep){
            case 0://点评页面
                // Finished task: no bottom buttons, the summary is read-only, and the review
                // section is shown.
                lay_buttom.setVisibility(View.GONE);
                linearLayout_dianping.setVisibility(View.VISIBLE);
                linearLayout_banlineirong.setVisibility(View.VISIBLE);
                et_gongzuoxiaojie.setEnabled(false);
                et_gongzuoxiaojie.setTextColor(0xFF000000);
                break;
            case 3://查看内容
                // Rejected task: the summary is shown read-only; the review section keeps the
                // visibility the layout gives it.
                lay_buttom.setVisibility(View.GONE);
                linearLayout_banlineirong.setVisibility(View.VISIBLE);
                et_gongzuoxiaojie.setEnabled(false);
                et_gongzuoxiaojie.setTextColor(0xFF000000);
                break;
            case 4://接受或拒绝
                linearLayout_banlineirong.setVisibility(View.GONE);
                //隐藏转为工作任务按钮
                zhuangongzuorenwu.setVisibility(View.GONE);

                // Taking the task moves it from step 4 to 5 and makes the current user its
                // worktarget; cancel just closes the page without an update.
                btn_ok.setText("我来办");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tcap_application.app_workstep = "5";
                        tcap_application.app_worktarget = Const.curUserInfo.UserId;
                        updateWorkFlowTask();
                    }
                });
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WrokFlowQunzhongjianduWorkActivity.this.finish();
                    }
                });
                break;
            case 5://完成或驳回
                // Completing sends step "0" and rejecting (the relabelled cancel button) sends
                // step "3"; both record the current user as worktarget. The summary box is not
                // disabled for this step, and its text goes out as app_remark.
                btn_ok.setText("完成");
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tcap_application.app_workstep = "0";
                        tcap_application.app_worktarget = Const.curUserInfo.UserId;
                        updateWorkFlowTask();
                    }
                });

                btn_cancel.setText("驳回");
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tcap_application.app_workstep = "3";
                        tcap_application.app_worktarget = Const.curUserInfo.UserId;
                        updateWorkFlowTask();
                    }
                });
                break;
            default:
                break;
        }
        super.initWorkFlowForm();
        lay_data_continer.addView(linearLayout_banlineirong);

        // Stored remarks are filled in after the panel is attached; at steps 0 and 3 the summary
        // cannot be edited.
        et_gongzuoxiaojie.setText(tcap_application.app_retremark);
        dianpingEditText.setText(tcap_application.app_retremark1);
        // Review editing depends only on the creator and step "0"; when that holds, it shows the
        // review button that was hidden before the switch.
        if(tcap_application.app_fromsgyid.equals(Const.curUserInfo.UserId) && tcap_application.app_workstep.equals("0")){
            dianpingEditText.setEnabled(true);
            dianpingButton.setVisibility(View.VISIBLE);
        }else{
            dianpingEditText.setEnabled(false);
            dianpingButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected ArrayList<Integer> getAttacheManagerShowBtns() {
        ArrayList<Integer> tmpArrayList = new ArrayList<Integer>();
        tmpArrayList.add(R.id.btn_photograph);
        tmpArrayList.add(R.id.btn_gallery);
        return tmpArrayList;
    }

    private void Mydialog_zhuan(String biaoti,String queren,String quxiao){
        // The left button confirms and runs zhuangongzuorenwu; the right and close buttons only
        // dismiss.
        new MyDialog(WrokFlowQunzhongjianduWorkActivity.this, R.style.MyDialog,biaoti,queren,quxiao,
                new MyDialog.DialogClickListener() {
                    @Override
                    public void onRightBtnClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onLeftBtnClick(Dialog dialog) {
                        dialog.dismiss();
                        zhuangongzuorenwu();
                    }

                    @Override
                    public void onguanbiBtnClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private Handler zhuangzrwHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            closeProgressDialog();
            // Success needs arg1 == 1 and a positive arg2; for example, arg1 1 with arg2 0 is
            // reported as a failure. The progress dialog is closed in every case.
            if(msg.arg1 == 1){
                if (msg.arg2>0){
                    // Success labels only the left button, which finishes this page. Failure
                    // labels only the right one, which only dismisses, so the page stays open for
                    // another try.
                    Mydialog_tishi("网格任务已成功转为工作任务，请返回工作任务查看","确定","");
                }else {
                    Mydialog_tishi("转换失败，请返回重试","","返回");
                }
            }else {
                Mydialog_tishi("转换失败，请返回重试","","返回");
            }

        }
    };

    private void Mydialog_tishi(String biaoti,String queren,String quxiao){
        // The left button dismisses and finishes the activity; the right and close buttons only
        // dismiss.
        new MyDialog(WrokFlowQunzhongjianduWorkActivity.this, R.style.MyDialog,biaoti,queren,quxiao,
                new MyDialog.DialogClickListener() {
                    @Override
                    public void onRightBtnClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onLeftBtnClick(Dialog dialog) {
                        dialog.dismiss();
                        WrokFlowQunzhongjianduWorkActivity.this.finish();
                    }

                    @Override
                    public void onguanbiBtnClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    protected void updateWorkFlowTask(){
        showProgressDialog("数据上传","附件上传中，请不要退出本窗口");
        update_workflow_task newTask = new update_workflow_task();
        // The result of the asynchronous request goes to the inherited UpdateTaskHandler while the
        // progress dialog is shown.
        newTask.dataHandler = UpdateTaskHandler;
        newTask.app_id = tcap_application.ID;
        newTask.app_remark = et_gongzuoxiaojie.getText().toString();
        // Both remarks come from the current text fields; the step and worktarget are whatever the
        // pressed button just set on tcap_application.
        newTask.app_remark1 = dianpingEditText.getText().toString();
        newTask.app_tcapid = tcap_application.app_tcapid;
        newTask.app_collectgid = "0";
        newTask.app_order_date = "";
        newTask.app_workstep = tcap_application.app_workstep;
        newTask.comids = "0";
        newTask.app_content = tcap_application.app_content;
        newTask.app_title = tcap_application.app_title;
        newTask.app_receiverids = tcap_application.app_worktarget;
        newTask.RunDataAsync();
    }

    /**
     * 转为工作任务
     */
    protected void zhuangongzuorenwu(){
        // The only payload is the application ID; zhuangzrwHandler closes this progress dialog and
        // shows the outcome.
        showProgressDialog("", "数据处理中，请不要退出本窗口");
        set_zhuangongzuorenwu_info newTask = new set_zhuangongzuorenwu_info();
        newTask.dataHandler = zhuangzrwHandler;
        newTask.app_id = tcap_application.ID;
        newTask.RunDataAsync();
    }
}
