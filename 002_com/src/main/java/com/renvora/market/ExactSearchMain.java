package com.renvora.market;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleUnitsByTask;

/**
 * 精确查找：填写单位的查找条件，以结果码 2 把条件（str_AddCheckUnits）交回选择检查单位的界面
 */
public class ExactSearchMain extends AbstractCwdtActivity {

    private EditText unit_reg_code;
    private EditText unit_name;
    private EditText unit_corperator;
    private EditText unit_address;
    private EditText txt_moni_keshi_name;
    private EditText jingyingEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.mactivity_exact_search_main1);
        this.PrepareComponents();
        this.SetAppTitle(this.baseBundle.getString("cntitle"));

        unit_reg_code = (EditText) this.findViewById(R.id.unit_reg_code);
        unit_name = (EditText) this.findViewById(R.id.unit_name);
        unit_corperator = (EditText) this.findViewById(R.id.unit_corperator);
        unit_address = (EditText) this.findViewById(R.id.unit_address);
        txt_moni_keshi_name = (EditText) this.findViewById(R.id.txt_moni_keshi_name);
        jingyingEditText = (EditText) this.findViewById(R.id.jingyingfanwei);

        Button btn_submit = (Button) this.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                singleUnitsByTask str_AddCheckUnits = new singleUnitsByTask();
                str_AddCheckUnits.unit_reg_code = unit_reg_code.getText().toString();
                str_AddCheckUnits.unit_name = unit_name.getText().toString();
                str_AddCheckUnits.unit_corperator = unit_corperator.getText().toString();
                str_AddCheckUnits.unit_address = unit_address.getText().toString();
                str_AddCheckUnits.keshi_name = txt_moni_keshi_name.getText().toString();
                str_AddCheckUnits.jingyingfanwei = jingyingEditText.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("str_AddCheckUnits", str_AddCheckUnits);
                setResult(2, intent);
                finish();
            }
        });
    }
}
