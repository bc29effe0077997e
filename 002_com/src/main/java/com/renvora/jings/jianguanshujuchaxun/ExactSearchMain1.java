/*
 * Search form with six text criteria. On submit it copies their text into a singleUnitsByTask and
 * starts ExactSearchListActivity with that object as the "str_AddCheckUnits" extra. The title
 * comes from the "cntitle" intent extra and is set again from the base class's bundle when that
 * bundle carries the same key.
 */
package com.renvora.jings.jianguanshujuchaxun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleKeShi;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

public class ExactSearchMain1 extends AbstractCwdtActivity {

    private ArrayAdapter<String> spinnerkeshiadapter;
    private Button btn_submit;
    private static String LogTag = "AddCheckedUnits";

    private EditText unit_reg_code;
    private EditText unit_name;
    private EditText unit_corperator;
    private EditText unit_address;
    private EditText txt_moni_keshi_name;
    private EditText jingyingEditText;

    private singleUnitsByTask str_AddCheckUnits;

    public String keshiiddata[] = {"监管科室"};
    private ArrayList<singleKeShi> tmpArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.mactivity_exact_search_main1);

        String cntitle = getIntent().getStringExtra("cntitle");

        SetAppTitle(cntitle);//设置标题
        this.PrepareComponents();


        unit_reg_code = (EditText) this.findViewById(R.id.unit_reg_code);
        unit_name = (EditText) this.findViewById(R.id.unit_name);
        unit_corperator = (EditText) this.findViewById(R.id.unit_corperator);
        unit_address = (EditText) this.findViewById(R.id.unit_address);
        txt_moni_keshi_name = (EditText) this.findViewById(R.id.txt_moni_keshi_name);
        jingyingEditText = (EditText) this.findViewById(R.id.jingyingfanwei);

        // One criteria object is reused across submits; each click overwrites all six fields
        // before it is sent.
        str_AddCheckUnits = new singleUnitsByTask();
        // When the base class's bundle holds cntitle, that value replaces the title set from the
        // intent above.
        if (this.baseBundle.containsKey("cntitle")) {
            this.SetAppTitle(this.baseBundle.getString("cntitle"));
        }

        btn_submit = (Button) this.findViewById(R.id.btn_submit);
        tmpArrayList = new ArrayList<singleKeShi>();

        btn_submit.setOnClickListener(new submitListener());

    }


    /**
     * getText().toString() yields "" for an empty field, so blank criteria are sent as empty
     * strings, not null.
     */
    public class submitListener implements View.OnClickListener {

        public void onClick(View v) {
            str_AddCheckUnits.unit_reg_code = unit_reg_code.getText().toString();
            str_AddCheckUnits.unit_name = unit_name.getText().toString();
            str_AddCheckUnits.unit_corperator = unit_corperator.getText().toString();
            str_AddCheckUnits.unit_address = unit_address.getText().toString();
            str_AddCheckUnits.keshi_name = txt_moni_keshi_name.getText().toString();
            str_AddCheckUnits.jingyingfanwei = jingyingEditText.getText().toString();

            //列表
            Intent intent = new Intent();
            intent.setClass(ExactSearchMain1.this, ExactSearchListActivity.class);
            // This key must match the one ExactSearchListActivity reads in its onCreate.
            intent.putExtra("str_AddCheckUnits", str_AddCheckUnits); //企业数据
            startActivity(intent);
        }
    }


}
