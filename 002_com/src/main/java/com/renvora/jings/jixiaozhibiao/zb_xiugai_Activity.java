/*
 * Shows an edit screen for one record's text. onCreate reads the record's id and current text from
 * the launching intent, and initview puts the text in the edit box. The submit button packs the
 * edited text and id into an alter_ziti_Data request, sets postdataHandler on it and calls
 * RunDataAsync. The cancel button just closes the screen.
 */
package com.renvora.jings.jixiaozhibiao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.renvora.plat.util.Tools;
import com.renvora.plat.workflowbase.WorkFlowFormActivity;
import com.renvora.shichangjianguan_new.R;

@SuppressLint("SimpleDateFormat")
public class zb_xiugai_Activity extends WorkFlowFormActivity {

    private TextView quxiao_text;
    private TextView tijiao_text;
    private EditText ed_data1;
    /**
     * Holds the box text read at submit time; jilu_id and jilu_data stay empty strings when the
     * intent lacks those extras.
     */
    private String datas = "";
    private String jilu_id = "";
    private String jilu_data = "";


    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        // 去除标题，只能放在setContentView之前
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.zb_xiugai_activity);
        // 从上一个页面接收值
        Intent intent = getIntent();
        String jiludata = intent.getExtras().getString("jiludata");
        if (jiludata != null) {
            jilu_data = jiludata;
        }
        String jiluid = intent.getExtras().getString("jiluid");
        if (jiluid != null) {
            jilu_id = jiluid;
        }
        initview();
    }


    @SuppressLint("SimpleDateFormat")
    private void initview() {
        quxiao_text = (TextView) findViewById(R.id.quxiao_text);//取消
        tijiao_text = (TextView) findViewById(R.id.tijiao_text);//提交
        ed_data1 = (EditText) findViewById(R.id.data_edit);
        ed_data1.setText(jilu_data);

        quxiao_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tijiao_text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The screen closes as soon as the request is started, so the outcome is reported
                // only by a toast from postdataHandler.
                datas = ed_data1.getText().toString();
                alter_ziti_Data neirongtijiao = new alter_ziti_Data();
                neirongtijiao.type = "alter";
                neirongtijiao.id = jilu_id;
                neirongtijiao.kaohe_data1 = datas;
                neirongtijiao.dataHandler = postdataHandler;
                neirongtijiao.RunDataAsync();
                finish();
            }
        });

    }

    private Handler postdataHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // When arg1 is 0 and obj is anything other than "0", success is shown. When arg1 is 0
            // and obj equals "0", nothing is shown. Any other arg1 shows failure.
            if (msg.arg1 == 0) {
                if (!msg.obj.equals("0")) {
                    Tools.ShowToast("修改成功！");
                }
            } else {
                Tools.ShowToast("修改失败！");
            }
        }
    };
}
