/*
 * Collects four search criteria from text fields and opens the special-device result list with
 * them. onCreate sets the title from the intent's cntitle extra, replaced by the base bundle's
 * cntitle when that key is present, binds the four fields, and creates one singleUnitsByTask
 * record held in a field. Each tap of the submit button copies the current text of all four fields
 * into that record and passes it as the str_AddCheckUnits extra, which the list screen reads back
 * as its query.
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

public class specialDeviceSearch1 extends AbstractCwdtActivity {
	private Button btn_submit;
	private static String LogTag = "AddCheckedUnits";
	private EditText unit_reg_code,unit_name,unit_corperator,unit_address;
	private ArrayList<singleKeShi> tmpArrayList;
	private ArrayAdapter<String> spinnerkeshiadapter;
	public String[] keshiiddata = {"监管科室"};
	/** Called when the activity is first created. */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mactivity_special_search_main);
		String cntitle = getIntent().getStringExtra("cntitle");
		SetAppTitle(cntitle);
        PrepareComponents();
        unit_reg_code = (EditText)findViewById(R.id.unit_reg_code);
        unit_name = (EditText)findViewById(R.id.unit_name);
        unit_corperator = (EditText)findViewById(R.id.unit_corperator);
        unit_address = (EditText)findViewById(R.id.unit_address);
        // Created once per activity, so every submit overwrites the same four fields rather than
        // building a new record.
        str_AddCheckUnits = new singleUnitsByTask();
        if(baseBundle.containsKey("cntitle")){
		    this.SetAppTitle(baseBundle.getString("cntitle"));
	    }
        btn_submit = (Button)findViewById(R.id.btn_submit);
        tmpArrayList = new ArrayList<singleKeShi>();
        this.btn_submit.setOnClickListener(new submitListener());
    }
	
	private singleUnitsByTask str_AddCheckUnits;
	public class submitListener implements android.view.View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Blank fields are sent as empty strings, since getText().toString() never yields
			// null.
			str_AddCheckUnits.unit_reg_code = unit_reg_code.getText().toString();
			str_AddCheckUnits.unit_name = unit_name.getText().toString();
			str_AddCheckUnits.unit_corperator = unit_corperator.getText().toString();
			str_AddCheckUnits.unit_address = unit_address.getText().toString();
			Intent intent = new Intent();
		    intent.setClass(specialDeviceSearch1.this, specialDeviceSearchListActivity.class);
		    intent.putExtra("str_AddCheckUnits", str_AddCheckUnits);
			startActivity(intent);
		}

		
		}   

		

}
