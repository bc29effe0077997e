/*
 * Handling screen for an existing public-supervision task of type "51". It requires a task id,
 * loads the record, and builds its buttons from the task's numeric app_workstep. Step 4 offers a
 * claim that sets step "5". Step 5 offers complete (step "0") and reject (step "3"). Step 0 hides
 * the action bar. Every action sets the current user as target before calling updateWorkFlowTask,
 * and the base initWorkFlowForm runs after the buttons are wired.
 */
package com.renvora.gongwenqianpi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.renvora.jngs.data.Const;
import com.renvora.plat.util.Tools;
import com.renvora.plat.workflowbase.WorkFlowFormActivity;
import com.renvora.shichangjianguan_new.R;

/**
 * 群众监督任务办理：办理、完成、驳回
 */
public class WrokFlowQunzhongjianduWorkActivity extends WorkFlowFormActivity {
    public Button btn_ok, btn_cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_flow_qunzhongjiandu_work);
        PrepareComponents();
        prepareBaseInfo();
        // Same workflow type id as the report entry form.
        tcaps_id = "51";
        app_title = "群众监督";
        app_content = "群众监督信息";
        SetAppTitle(app_title);
        tcap_application_id = baseBundle.getString(EXT_APPID);
        if (tcap_application_id == null) {
            Tools.ShowToast("请指定待处理任务");
            // finish() does not stop onCreate, so return before loading with a null id.
            finish();
            return;
        }
        // Loading comes before initOptBtns, and both are skipped when no id was given.
        getWorkFlowData();
        initOptBtns();
    }

    protected void initOptBtns() {
        // 初始化导航栏菜单按钮
        LinearLayout view = (LinearLayout) this.getView(R.id.lay_buttom);

        // 隐藏右上按钮
        btn_TopRightButton.setVisibility(View.GONE);
        // The top-right button is hidden and given a no-op listener.
        btn_TopRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    // 初始化工作流界面
    @Override
    protected void initWorkFlowForm() {
        btn_ok = (Button) this.getView(R.id.btn_ok);
        btn_cancel = (Button) this.getView(R.id.btn_cancel);

        // Integer.valueOf throws NumberFormatException for a non-numeric step, so app_workstep
        // must hold a number here.
        int iWorkstep = Integer.valueOf(tcap_application.app_workstep);

        switch (iWorkstep) {
            case 0:
                LinearLayout lay_buttom = (LinearLayout) this.getView(R.id.lay_buttom);
                lay_buttom.setVisibility(View.GONE);
                break;
            // Claiming sets step "5" with the current user as target, and cancel just closes the
            // screen without an update.
            case 4:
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
                        finish();
                    }
                });
                break;
            // The same two buttons are relabelled. OK completes with step "0", and cancel becomes
            // reject with step "3".
            case 5:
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
            // Any other step leaves the buttons with their layout text and no listeners.
            default:
                break;
        }
        // The base setup runs after the step-specific buttons are wired.
        super.initWorkFlowForm();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
