/*
 * Read-only detail screen: it takes the singleUnitsByTask passed as the "data" extra and copies
 * its fields into the form's text fields.
 */
package com.renvora.jings.jianguanshujuchaxun;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleUnitsByTask;

public class ExactSearchListNextActivity extends AbstractCwdtActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.qiyechazhaoxiangqing);
        this.PrepareComponents();

        TextView tvTitle = (TextView) this
                .findViewById(R.id.apptitle);
        tvTitle.setText("详情");

        EditText gongsiming = (EditText) findViewById(R.id.EditText01);
        // EditText02 is resolved through the yxplatform resource class, unlike the other fields,
        // which use this app's R.
        EditText zhucehao = (EditText) findViewById(com.renvora.yxplatform.R.id.EditText02);
        EditText faren = (EditText) findViewById(R.id.EditText03);
        // The phone field is looked up as a TextView, while the other fields are EditText.
        TextView dianhua = (TextView) findViewById(R.id.EditText04);
        EditText jingying = (EditText) findViewById(R.id.EditText05);
        EditText jianguansuo = (EditText) findViewById(R.id.EditText06);
        EditText dizhi = (EditText) findViewById(R.id.EditText07);
        EditText zhucezijin = (EditText) findViewById(R.id.EditText08);

        // 从上一个页面获取到数据 data
        singleUnitsByTask data = (singleUnitsByTask) getIntent().getExtras().get("data");
        gongsiming.setText(data.unit_name);
        zhucehao.setText(data.unit_reg_code);
        faren.setText(data.unit_corperator);
        dianhua.setText(data.unit_phone_num);
        jingying.setText(data.jingyingfanwei);
        jianguansuo.setText(data.keshi_name);
        dizhi.setText(data.unit_address);
        // Registered capital is shown with 万 appended, for example "50" is displayed as "50万".
        zhucezijin.setText(data.zhucezijinString + "万");

    }
}
