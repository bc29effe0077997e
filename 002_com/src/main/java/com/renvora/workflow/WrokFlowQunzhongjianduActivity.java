/*
 * Shows a public-supervision workflow form with platform id "51". It opens either blank for a new
 * submission or read-only for an existing application. onCreate sets the shared fields tcaps_id,
 * app_content and tcap_application_id, installs the department filter handler in the base class,
 * requests the form data and then wires the action buttons. initWorkFlowForm adds a work summary
 * and review panel whose visibility depends on whether an application id was passed, and on
 * whether the current user created the application at step "0". Submitting copies the title and
 * content from form items "9" and "8" before calling SubmitWorkFlowData, while the review button
 * sends an update through updateWorkFlowTask.
 */
package com.renvora.workflow;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvora.dzdangdata.singleCjGroup;
import com.renvora.jngs.data.Const;
import com.renvora.plat.workflowbase.WorkFlowApplicationListViewActivity;
import com.renvora.plat.workflowbase.WorkFlowFormActivity;
import com.renvora.plat.workflowbase.update_workflow_task;
import com.renvora.plat.workflowdata.singleDepartmentData;
import com.renvora.plat.workflowdata.singleItemResData;
import com.renvora.plat.workflowdata.singleTaskItemDataInfo;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.Iterator;

public class WrokFlowQunzhongjianduActivity extends WorkFlowFormActivity {
    public EditText et_gongzuoxiaojie;
    public Button btn_ok;
    public Button btn_cancel;
    public TextView chakanshangbao;
    View linearLayout_banlineirong;

    private Button dianpingButton;
    private EditText dianpingEditText;

    protected boolean isNeedUpdateItemsData=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_flow_qunzhongjiandu);

        PrepareComponents();
        prepareBaseInfo();

        Intent intent = getIntent();
        if (intent.getStringExtra("cntitle") != null) {
            SetAppTitle(intent.getStringExtra("cntitle"));
        }
        startLocation();

        // Fixed platform id of this form type; the list view opened from chakanshangbao receives
        // the same id.
        tcaps_id = "51";
        app_content = "群众监督信息";

        tcap_application_id = baseBundle.getString(EXT_APPID);
        // A missing id becomes an empty string, so the equals checks here and in initWorkFlowForm
        // need no null test.
        if (tcap_application_id==null) tcap_application_id = "";

        //如果id不等于空,当前任务仅仅是用来查看
        if(tcap_application_id.equals("")==false) {
            isCanEdit = false;
        }

        // Replaces the base class's department handler with the filtering one defined below; it is
        // set before getWorkFlowData runs.
        super.getDepartmentHandler = getDepartmentHandler;
        getWorkFlowData();

        initOptBtns();
    }
    protected void initOptBtns() {
        chakanshangbao = (TextView) findViewById(R.id.chakanshangbao);
        chakanshangbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the application list for this form type and passes this activity's class
                // name as the class that shows an entry.
                Intent intent=new Intent(WrokFlowQunzhongjianduActivity.this, WorkFlowApplicationListViewActivity.class);

                singleCjGroup scg = new singleCjGroup();
                scg.id = tcaps_id;
                scg.name = "群众监督";
                intent.putExtra(WorkFlowApplicationListViewActivity.EXT_TCAPID, tcaps_id);
                intent.putExtra(WorkFlowApplicationListViewActivity.EXT_WOKFLOW_INFO_VIEWCLASS,
                        WrokFlowQunzhongjianduActivity.class.getName());

                WrokFlowQunzhongjianduActivity.this.startActivity(intent);
            }
        });

        btn_ok = (Button) getView(R.id.btn_ok);

        btn_cancel = (Button) getView(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WrokFlowQunzhongjianduActivity.this.finish();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Item "9" supplies the title and item "8" the content; only the first entry of
                // each list is read, so a present list must hold at least one entry.
                ArrayList<singleTaskItemDataInfo> titleDataInfos = hmtaskItemDataInfos
                        .get("9");
                if (titleDataInfos != null) {
                    app_title = titleDataInfos.get(0).app_content;
                }

                ArrayList<singleTaskItemDataInfo> tmpdatas = hmtaskItemDataInfos
                        .get("8");
                if (tmpdatas != null) {
                    singleTaskItemDataInfo tmpSGO = tmpdatas.get(0);
                    app_content = tmpSGO.app_content;
                    // 将选项id换成对应的选项名称
                    if (hmResDatas.containsKey(tmpSGO.app_itemid)) {
                        ArrayList<singleItemResData> tResDatas = hmResDatas
                                .get(tmpSGO.app_itemid);
                        // Example: app_content "2" with an option whose id is "2" becomes that
                        // option's item_name; with no match, the raw id is kept and submitted.
                        for (singleItemResData sResData : tResDatas) {
                            if (sResData.id.equals(app_content)) {
                                app_content = sResData.item_name;
                                break;
                            }
                        }
                    }
                }

                // Called last, once app_title and app_content hold the values taken from the form
                // items.
                SubmitWorkFlowData();
            }
        });
    }
    @Override
    protected void initWorkFlowForm() {
        LinearLayout lay_buttom = (LinearLayout) getView(R.id.lay_buttom);
        // The summary/review panel is inflated without a parent and appended to lay_data_continer
        // after super.initWorkFlowForm.
        linearLayout_banlineirong = inflater.inflate(R.layout.gongzuoxiaojie, null);
        LinearLayout linearLayout_dianping = (LinearLayout) linearLayout_banlineirong.findViewById(R.id.linear_gongzuodianping);
        et_gongzuoxiaojie = (EditText) linearLayout_banlineirong.findViewById(R.id.txt_gongzuoxiaojie);
        //设置工作小结禁止聚焦和点击
        et_gongzuoxiaojie.setEnabled(false);
        et_gongzuoxiaojie.setTextColor(0xFF000000);

        dianpingEditText = (EditText) linearLayout_banlineirong.findViewById(R.id.txt_gongzuodianping);
        dianpingButton = (Button)linearLayout_banlineirong.findViewById(R.id.gongzuodianping);
        //设置只有创建人才显示点评按钮
        if(Const.strUserID.equals(this.tcap_application.app_fromsgyid) && this.tcap_application.app_workstep.equals("0"))
            dianpingButton.setVisibility(View.VISIBLE);
        // Sending a review keeps the task at step "0" and pushes both text fields through
        // updateWorkFlowTask.
        dianpingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tcap_application.app_workstep = "0";
                updateWorkFlowTask();
            }
        });

        // tcap_application fields are read above this call, so that object must already be set
        // when initWorkFlowForm is entered.
        super.initWorkFlowForm();
        lay_data_continer.addView(linearLayout_banlineirong);
        linearLayout_dianping.setVisibility(View.GONE);
        linearLayout_banlineirong.setVisibility(View.GONE);
        et_gongzuoxiaojie.setText(tcap_application.app_retremark);
        dianpingEditText.setText(tcap_application.app_retremark1);
        // This check compares against Const.curUserInfo.UserId and runs last, so it decides the
        // review button's final visibility over the earlier Const.strUserID check; it also makes
        // the review text editable only for the creator at step "0".
        if(tcap_application.app_fromsgyid.equals(Const.curUserInfo.UserId) && tcap_application.app_workstep.equals("0")){
            dianpingEditText.setEnabled(true);
            dianpingButton.setVisibility(View.VISIBLE);
        }else{
            dianpingEditText.setEnabled(false);
            dianpingButton.setVisibility(View.GONE);
        }
        // An empty or "0" id means a new submission: the bottom submit/cancel bar is shown and the
        // summary panel hidden. Any other id hides the bar and shows the stored summary and
        // review.
        if (tcap_application_id.equals("") || tcap_application_id.equals("0")) {
            btn_TopRightButton.setVisibility(View.GONE);
            lay_buttom.setVisibility(View.VISIBLE);
            linearLayout_banlineirong.setVisibility(View.GONE);
            linearLayout_dianping.setVisibility(View.GONE);
        } else {
            btn_TopRightButton.setVisibility(View.GONE);
            lay_buttom.setVisibility(View.GONE);
            linearLayout_banlineirong.setVisibility(View.VISIBLE);
            //设置点评部分无论谁都可见
            linearLayout_dianping.setVisibility(View.VISIBLE);

        }


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected ArrayList<Integer> getAttacheManagerShowBtns() {
        // Only the photograph and gallery buttons are offered for attachments on this form.
        ArrayList<Integer> tmpArrayList = new ArrayList<Integer>();
        tmpArrayList.add(R.id.btn_photograph);
        tmpArrayList.add(R.id.btn_gallery);
        return tmpArrayList;
    }

    public Handler getDepartmentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // arg1 0 marks a successful department list; any other value leaves arrayOrgDatas
            // untouched.
            switch (msg.arg1) {
                case 0:// 成功获取列表
                    arrayOrgDatas.clear();
                    ArrayList<singleDepartmentData> tmparray = (ArrayList<singleDepartmentData>) msg.obj;
                    if (tmparray != null) {
                        for (int i = 0; i < tmparray.size(); i++) {
                            // Keeps only names containing 管区; for example, a reply of [A管区, B所]
                            // leaves just A管区. A null list still clears the old entries and
                            // refreshes the adapter.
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
    protected void updateWorkFlowTask(){
        // Shows progress first; the inherited UpdateTaskHandler, assigned below, receives the
        // result of the asynchronous request.
        showProgressDialog("数据上传","附件上传中，请不要退出本窗口");
        update_workflow_task newTask = new update_workflow_task();
        newTask.dataHandler = UpdateTaskHandler;
        newTask.app_id = tcap_application.ID;
        // Both remarks are read from the current text fields, so edits in the review box are sent;
        // receivers are the application's current worktarget.
        newTask.app_remark = et_gongzuoxiaojie.getText().toString();
        newTask.app_remark1 = dianpingEditText.getText().toString();
        newTask.app_tcapid = tcap_application.app_tcapid;
        // collectgid and comids are always sent as "0" and the order date as empty for this form.
        newTask.app_collectgid = "0";
        newTask.app_order_date = "";
        newTask.app_workstep = tcap_application.app_workstep;
        newTask.comids = "0";
        newTask.app_content = tcap_application.app_content;
        newTask.app_title = tcap_application.app_title;
        newTask.app_receiverids = tcap_application.app_worktarget;
        newTask.RunDataAsync();
    }

}
