/*
 * Screen that collects a unit's registration code, name, corporate representative and address and
 * hands them back to the activity that opened it. onCreate sets the layout and title and attaches
 * the submit listener to the button. A click looks up the four text fields, then getkeshiid copies
 * their text into the public string fields, puts each into an Intent extra under its own key, sets
 * result code 3 and finishes.
 */
package com.renvora.market;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleKeShi;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

public class RichangAddCheckedUnits extends AbstractCwdtActivity {
    private static String LogTag = "AddCheckedUnits";
    private singleUnitsByTask str_AddCheckUnits;
    private ArrayList<singleKeShi> tmpArrayList;
    private getkeshilHandler getkeshilHandler;
    public String[] keshiiddata = new String[]{"监管科室"};
    private Spinner spinner_keshi_id;
    private ArrayAdapter<String> spinnerkeshiadapter;
    private Button btn_submit;

    private EditText ETunit_reg_code, ETunit_name, ETunit_corperator, ETunit_address;

    /**
     * Hold the text read on the last submit; they stay empty strings until getkeshiid runs.
     */
    public String unit_name = "", unit_corperator = "", unit_address = "", unit_reg_code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.mactivity_richangsearch_units);
        String cntitle = this.getIntent().getStringExtra("cntitle");
        this.SetAppTitle(cntitle);
        this.PrepareComponents();

        str_AddCheckUnits = new singleUnitsByTask();

        // When baseBundle has "cntitle", its value replaces the title just set from the intent
        // extra.
        if (this.baseBundle.containsKey("cntitle")) {
            this.SetAppTitle(this.baseBundle.getString("cntitle"));

        }
        btn_submit = (Button) this.findViewById(R.id.btn_submit);
        tmpArrayList = new ArrayList<singleKeShi>();
        getkeshilHandler = new getkeshilHandler();
        btn_submit.setOnClickListener(new submitListener());

    }

    /**
     * Needs the four EditText fields to be assigned first, as submitListener does just before
     * calling it; until then they are null. Empty inputs are passed on as empty strings.
     */
    private void getkeshiid( ) {
        unit_name = ETunit_name.getText().toString();
        unit_reg_code = ETunit_reg_code.getText().toString();
        unit_corperator = ETunit_corperator.getText().toString();
        unit_address = ETunit_address.getText().toString();


        Intent data = new Intent();
        data.putExtra("unit_name", unit_name);
        data.putExtra("unit_reg_code", unit_reg_code);
        data.putExtra("unit_corperator", unit_corperator);
        data.putExtra("unit_address", unit_address);


        // The caller gets code 3 with the four extras once finish closes this screen.
        setResult(3, data);
        finish();
    }

    public class getkeshilHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
        }
    }

    public class submitListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The fields are looked up again on every click, right before getkeshiid reads them.
            ETunit_reg_code = (EditText) RichangAddCheckedUnits.this.findViewById(R.id.unit_reg_code);
            ETunit_name = (EditText) RichangAddCheckedUnits.this.findViewById(R.id.unit_name);
            ETunit_corperator = (EditText) RichangAddCheckedUnits.this.findViewById(R.id.unit_corperator);
            ETunit_address = (EditText) RichangAddCheckedUnits.this.findViewById(R.id.unit_address);
            getkeshiid();
        }
    }

}
