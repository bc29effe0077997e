/*
 * Shows one permit row, received under the "data" extra, in a detail layout with a fixed title. It
 * fills five fields with the row's license, unit_name, unit_corperator and unit_address, plus the
 * permittypename that permitSearchListActivity set before starting this screen.
 */
package com.renvora.jings.jianguanshujuchaxun;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.xml.singleUnitsByTask;

public class permitSearchListNextActivity extends AbstractCwdtActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renvora.shichangjianguan_new.R.layout.xukezhengchazhaoxiangqing);
        PrepareComponents();


        TextView apptitleTextView = (TextView)findViewById(com.renvora.shichangjianguan_new.R.id.apptitle);
        apptitleTextView.setText("详情");

        EditText tezhongshebeihao = (EditText)findViewById(com.renvora.shichangjianguan_new.R.id.EditText01);
        // EditText02 is taken from the yxplatform R class, unlike the other ids here.
        EditText tezhongshebeiming = (EditText)findViewById(com.renvora.yxplatform.R.id.EditText02);
        EditText shebeixinghao = (EditText)findViewById(com.renvora.shichangjianguan_new.R.id.EditText03);
        TextView shebeileixing = (TextView)findViewById(com.renvora.shichangjianguan_new.R.id.EditText04);
        EditText shengchandanwei = (EditText)findViewById(com.renvora.shichangjianguan_new.R.id.EditText05);



        singleUnitsByTask data = (singleUnitsByTask)getIntent().getExtras().get("data");



        tezhongshebeihao.setText(data.license);
        tezhongshebeiming.setText(data.unit_name);
        shebeixinghao.setText(data.unit_corperator);
        shebeileixing.setText(data.unit_address);
        // The list screen sets permittypename only for codes "1" to "5"; for any other code, this
        // shows whatever value the row already held.
        shengchandanwei.setText(data.permittypename);



    }
}
