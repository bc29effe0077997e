/*
 * Collects permit search criteria and opens the result list with them. The criteria are a permit
 * type chosen in a spinner, plus the registration code, unit name and address typed into text
 * fields. The spinner listener keeps permittype in step with the selected position. The submit
 * listener copies permittype and the three text values into the single str_AddCheckUnits object,
 * then sends that object as a serializable extra to permitSearchListActivity.
 */
package com.renvora.jings.jianguanshujuchaxun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.xml.singleKeShi;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

public class permitSearch1 extends AbstractCwdtActivity {

    private EditText unit_reg_code;
    private EditText unit_name;
    private EditText unit_address;
    private EditText txt_moni_keshi_name;
    private Spinner permitSpinner;
    private EditText jingyingEditText;
    private EditText unit_corperator;
    private singleUnitsByTask str_AddCheckUnits;
    private Button btn_submit;
    private ArrayAdapter<String> spinnerkeshiadapter;
    private ArrayAdapter<String> spinnerxukezhengadapter;
    private static String LogTag = "AddCheckedUnits";
    private ArrayList<singleKeShi> tmpArrayList;

    public String[] keshiiddata = {"监管科室"};

    public String permittypename;
    /**
     * Positions 1 to 5 of this array become the permittype codes "1" to "5".
     * permitSearchListActivity maps those same codes back to these names, so reordering this array
     * breaks that mapping.
     */
    public String[] permitdata = {"请选择许可证类型", "餐饮服务许可证","医疗器械经营许可证","医疗器械生产许可证","药品经营许可证","食品流通许可证"};
    public String permittype = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renvora.shichangjianguan_new.R.layout.mactivity_permit_search_main);

        /*************取得该类的名称*********/
        Intent myIntent =  getIntent();
        String cntitle = myIntent.getStringExtra("cntitle");
        this.SetAppTitle(cntitle);

        PrepareComponents();

        //许可证类型
        permitSpinner = (Spinner) findViewById(com.renvora.shichangjianguan_new.R.id.spinner1);
        spinnerxukezhengadapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,permitdata);
        spinnerxukezhengadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        permitSpinner.setAdapter(spinnerxukezhengadapter);
        permitSpinner.setPrompt("请选择许可证类型");

        permitSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> arg0,
                                       View arg1,
                                       int arg2,
                                       long arg3)
            {

                // The selected position itself is the type code; for example, choosing the third
                // entry (position 2) gives "2". Position 0 is the placeholder prompt, and it is
                // turned back into an empty string.
                permittype = String.valueOf(arg2);
                if (permitdata[arg2].equals("请选择许可证类型")) {
                    permittype = "";
                }
                arg0.setVisibility(View.VISIBLE);
            }

            public void onNothingSelected(AdapterView<?> arg0)
            {
            }
        });


        //输入许可证号
        unit_reg_code = (EditText) findViewById(com.renvora.shichangjianguan_new.R.id.unit_reg_code);

        //输入单位名称
        unit_name = (EditText) findViewById(com.renvora.shichangjianguan_new.R.id.unit_name );

        //输入单位地址
        unit_address = (EditText) findViewById(com.renvora.shichangjianguan_new.R.id.unit_address );

        // One instance is reused for every submit. Each click overwrites its four fields before
        // the object is put into the intent.
        str_AddCheckUnits = new singleUnitsByTask();

        // 设置APP标题
        if (baseBundle.containsKey("cntitle")) {
            SetAppTitle(baseBundle.getString("cntitle"));
        }

        btn_submit = (Button) findViewById(com.renvora.shichangjianguan_new.R.id.btn_submit);
        this.tmpArrayList = new ArrayList<singleKeShi>();

        btn_submit.setOnClickListener(new submitListener());

    }

    public class submitListener implements View.OnClickListener
    {
        public void onClick(View v)
        {

            // permittype is "" while the placeholder is selected; otherwise it is a digit string
            // from "1" to "5".
            str_AddCheckUnits.permittype = permittype;
            str_AddCheckUnits.unit_reg_code = unit_reg_code.getText().toString();
            str_AddCheckUnits.unit_name = unit_name.getText().toString();
            str_AddCheckUnits.unit_address = unit_address.getText().toString();

            Intent intent = new Intent();
            intent.setClass(permitSearch1.this,permitSearchListActivity.class);
            // Result code 2 reaches a caller only if this screen was started for a result. The
            // same intent is then also used to start the list screen.
            setResult(2, intent);

            Bundle bundle = new Bundle();
            bundle.putSerializable("str_AddCheckUnits",str_AddCheckUnits);

            intent.putExtras(bundle);

            // This screen is not finished, so it stays underneath and the user can come back and
            // change the criteria.
            startActivity(intent);
        }
    }

}
