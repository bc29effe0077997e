/*
 * Shows one device row, received under the "data" extra, in a detail layout with a fixed title. It
 * copies eleven of the row's fields into the layout. Nine of them are EditText views, EditText04
 * is a TextView, and the last one shows nextdate cut at its first space.
 */
package com.renvora.jings.jianguanshujuchaxun;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.xml.singleUnitsByTask;

public class specialDeviceListNextActivity extends AbstractCwdtActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renvora.shichangjianguan_new.R.layout.tezhongshebeixiangqing);
        PrepareComponents();


        TextView apptitleTextView = (TextView)findViewById(com.renvora.shichangjianguan_new.R.id.apptitle);
        apptitleTextView.setText("详情");

        singleUnitsByTask data = (singleUnitsByTask)getIntent().getExtras().get("data");
        // split(" ") breaks nextdate at spaces, and only element 0 is shown later. For example, "X
        // Y" gives "X". A value with no space is kept whole, and an empty string gives a single
        // empty element.
        String[] nextdate = data.nextdate.split(" ");


        // The id numbers do not follow the order of the fields; for example, EditText11 receives
        // unit_reg_code and EditText01 receives devicetype. The setText calls below decide which
        // value goes where.
        EditText tezhongshebeihao = (EditText)findViewById(com.renvora.shichangjianguan_new.R.id.EditText11);
        EditText tezhongshebeiming = (EditText)findViewById(com.renvora.shichangjianguan_new.R.id.EditText10);
        EditText shebeixinghao = (EditText)findViewById(com.renvora.shichangjianguan_new.R.id.EditText09);
        EditText shebeileixing = (EditText)findViewById(com.renvora.shichangjianguan_new.R.id.EditText01);
        // EditText02 comes from the yxplatform R class, as in permitSearchListNextActivity.
        EditText shengchandanwei = (EditText)findViewById(com.renvora.yxplatform.R.id.EditText02);
        EditText shebeifuzeren = (EditText)findViewById(com.renvora.shichangjianguan_new.R.id.EditText03);
        // EditText04 is cast to TextView, just as the same id is in permitSearchListNextActivity.
        TextView shengchandanweidizhi = (TextView)findViewById(com.renvora.shichangjianguan_new.R.id.EditText04);
        EditText shiyongdanwei = (EditText)findViewById(com.renvora.shichangjianguan_new.R.id.EditText05);
        EditText faren = (EditText)findViewById(com.renvora.shichangjianguan_new.R.id.EditText06);
        EditText shiyongdanweidizhi = (EditText)findViewById(com.renvora.shichangjianguan_new.R.id.EditText07);
        EditText nexttestdate = (EditText)findViewById(com.renvora.shichangjianguan_new.R.id.EditText08);


        tezhongshebeihao.setText(data.unit_reg_code);
        tezhongshebeiming.setText(data.devicename);
        shebeixinghao.setText(data.model);
        shebeileixing.setText(data.devicetype);
        shengchandanwei.setText(data.pr_name);
        shebeifuzeren.setText(data.principal);
        shengchandanweidizhi.setText(data.produceaddress);
        shiyongdanwei.setText(data.unit_name);
        faren.setText(data.unit_corperator);
        shiyongdanweidizhi.setText(data.unit_address);
        nexttestdate.setText(nextdate[0]);


    }
}
