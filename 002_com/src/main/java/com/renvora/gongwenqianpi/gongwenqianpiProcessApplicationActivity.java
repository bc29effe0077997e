package com.renvora.gongwenqianpi;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.shichangjianguan_new.R;

/**
 * 待审核的签批：在已审核界面的基础上填写审批意见，通过或退回
 */
public class gongwenqianpiProcessApplicationActivity extends gongwenqianpiyishenheActivity {
    private EditText edt_yijian;

    @Override
    protected void initWorkFlowForm() {
        super.initWorkFlowForm();
        LinearLayout lay_buttom = (LinearLayout) getView(R.id.lay_buttom);
        edt_yijian = new EditText(this);
        edt_yijian.setHint("审批意见");
        lay_buttom.addView(edt_yijian);
        Button btn_tongguo = new Button(this);
        btn_tongguo.setText("通过");
        btn_tongguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postRoam("1");
            }
        });
        lay_buttom.addView(btn_tongguo);
        Button btn_tuihui = new Button(this);
        btn_tuihui.setText("退回");
        btn_tuihui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postRoam("2");
            }
        });
        lay_buttom.addView(btn_tuihui);
    }

    private void postRoam(String roamstatus) {
        showProgressDialog("", "审批提交中，请稍候");
        update_document_roam roam = new update_document_roam();
        roam.documentid = tcap_application.id;
        roam.roamstatus = roamstatus;
        roam.roamremark = edt_yijian.getText().toString().trim();
        roam.dataHandler = roamHandler;
        roam.RunDataAsync();
    }

    private Handler roamHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeProgressDialog();
            if (msg.arg1 == 0) {
                Tools.ShowToast(gongwenqianpiProcessApplicationActivity.this, "审批完成");
                finish();
            } else {
                Tools.ShowToast(gongwenqianpiProcessApplicationActivity.this, "审批提交失败，请重试");
            }
        }
    };
}
