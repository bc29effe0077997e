/*
 * Entry form for a new public-supervision report of workflow type "51". With no id or id "0", it
 * shows the submit bar. With any other id, it only displays the loaded record. The OK button takes
 * the report title from form item "8" before calling SubmitWorkFlowData. The "chakanshangbao" link
 * opens the list of type-51 records and asks that list to open entries in this same class.
 */
package com.renvora.gongwenqianpi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvora.dzdangdata.singleCjGroup;
import com.renvora.plat.workflowbase.WorkFlowApplicationListViewActivity;
import com.renvora.plat.workflowbase.WorkFlowFormActivity;
import com.renvora.plat.workflowdata.singleTaskItemDataInfo;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

/**
 * 群众监督
 */
public class WrokFlowQunzhongjianduActivity extends WorkFlowFormActivity {
    public Button btn_ok, btn_cancel;
    public TextView chakanshangbao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_flow_qunzhongjiandu);
        PrepareComponents();
        prepareBaseInfo();
        // Fixed workflow type id, reused as the list filter in initOptBtns.
        tcaps_id = "51";
        app_title = "群众监督";
        app_content = "群众监督信息";
        SetAppTitle(app_title);
        tcap_application_id = baseBundle.getString(EXT_APPID);
        // Null becomes "" so the equals checks in initOptBtns cannot throw.
        if (tcap_application_id == null)
            tcap_application_id = "";
        getWorkFlowData();

        initOptBtns();
    }

    protected void initOptBtns() {
        // 初始化导航栏菜单按钮
        LinearLayout lay_buttom = (LinearLayout) this.getView(R.id.lay_buttom);
        // Both "" and "0" count as a new record.
        if (tcap_application_id.equals("") || tcap_application_id.equals("0")) {
            // 如果没有指定表单编号，视为新建表单
            btn_TopRightButton.setVisibility(View.GONE);
            lay_buttom.setVisibility(View.VISIBLE);
        } else {
            btn_TopRightButton.setVisibility(View.GONE);
            lay_buttom.setVisibility(View.GONE);
        }
        chakanshangbao = (TextView) findViewById(R.id.chakanshangbao);
        chakanshangbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WrokFlowQunzhongjianduActivity.this, WorkFlowApplicationListViewActivity.class);
                singleCjGroup scg = new singleCjGroup();
                scg.id = tcaps_id;
                scg.name = "群众监督";
                intent.putExtra(WorkFlowApplicationListViewActivity.EXT_TCAPID, tcaps_id);
                // Passing this class name makes the list open each record back in this activity,
                // where a non-empty id gives the read-only view.
                intent.putExtra(WorkFlowApplicationListViewActivity.EXT_WOKFLOW_INFO_VIEWCLASS, WrokFlowQunzhongjianduActivity.class.getName());
                WrokFlowQunzhongjianduActivity.this.startActivity(intent);
            }
        });

        btn_ok = (Button) this.getView(R.id.btn_ok);
        btn_cancel = (Button) this.getView(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first entry under key "8" is used as the title. Without that key,
                // app_title keeps the value set in onCreate.
                ArrayList<singleTaskItemDataInfo> titleDataInfos = hmtaskItemDataInfos.get("8");
                if (titleDataInfos != null) {
                    app_title = titleDataInfos.get(0).app_content;
                }
                SubmitWorkFlowData();

            }
        });
    }

    @Override
    protected void initWorkFlowForm() {
        super.initWorkFlowForm();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
