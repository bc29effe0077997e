/*
 * Screen for entering a unit to be checked. The user types its registration code, name, legal
 * representative and address, picks a supervising office, and the record is handed back to the
 * calling activity. onCreate builds a spinner holding one placeholder entry. A background thread
 * then downloads the office list and posts it to a Handler that runs on the UI thread. The handler
 * keeps only office names with "所" after their first character and rebuilds the spinner. Choosing
 * an entry copies the matching office id and name into the record. Submit refuses an empty name;
 * otherwise it fills the remaining fields and finishes with RESULT_OK.
 */
package com.renvora.market;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.sgyGetKeShiId;
import com.renvora.xml.singleKeShi;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

public class AddCheckedUnits extends AbstractCwdtActivity {
    private static String LogTag = "AddCheckedUnits";
    private EditText unit_name, unit_corperator, unit_address,unit_reg_code;
    private Button btn_submit;
    /**
     * Single record shared by two listeners. The spinner listener sets moni_keshi_id and
     * keshi_name; the submit listener sets the text fields and serializes the record into the
     * result.
     */
    private singleUnitsByTask str_AddCheckUnits;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mactivity_checked_units);
        String cntitle = getIntent().getStringExtra("cntitle");
        SetAppTitle(cntitle);
        this.PrepareComponents();

        str_AddCheckUnits = new singleUnitsByTask();


        // An extra in baseBundle, when present, overrides the title already taken from the
        // launching intent.
        if (baseBundle.containsKey("cntitle"))
            this.SetAppTitle(baseBundle.getString("cntitle"));

        btn_submit = (Button) this.findViewById(R.id.btn_submit);
        // Both must exist before getkeshiid() starts its thread, which posts through
        // getkeshilHandler, and before the spinner listener iterates tmpArrayList.
        tmpArrayList = new ArrayList<singleKeShi>();
        getkeshilHandler = new getkeshilHandler();

        btn_submit.setOnClickListener(new submitListener());


        preparetaskspecial();
        getkeshiid();

    }


    /**
     * Spinner positions index into this array, so it must stay in step with the current adapter.
     * Until the download arrives it holds only the placeholder, which matches no office name.
     */
    public String[] keshiiddata = {"监管科室"};
    private Spinner spinner_keshi_id;
    private ArrayAdapter<String> spinnerkeshiadapter;


    private void preparetaskspecial() {
        spinner_keshi_id = (Spinner) findViewById(R.id.spinner_keshi_id);

        spinnerkeshiadapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, keshiiddata
        );
        spinnerkeshiadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_keshi_id.setAdapter(spinnerkeshiadapter);
        spinner_keshi_id.setVisibility(View.VISIBLE);
        spinner_keshi_id.setOnItemSelectedListener(new SpinnerKeShiListener());

    }

    private getkeshilHandler getkeshilHandler;
    private ArrayList<singleKeShi> tmpArrayList;

    class SpinnerKeShiListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Maps the chosen label back to an office by name; if several offices share that name,
            // the last one in tmpArrayList wins. While the placeholder is showing, tmpArrayList is
            // empty and the record is left unchanged.
            for (int i=0;i<tmpArrayList.size();i++){
                if(keshiiddata[position].equals(tmpArrayList.get(i).name.toString())){
                    str_AddCheckUnits.moni_keshi_id = tmpArrayList.get(i).id.toString();
                    str_AddCheckUnits.keshi_name = tmpArrayList.get(i).name.toString();
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Runs sgyGetKeShiId off the UI thread and delivers the outcome to getkeshilHandler: what 0
     * carries its retRows list, what 1 signals failure.
     */
    private void getkeshiid() {
        Log.d(LogTag, "启动获取企业信息线程");
        new Thread(new Runnable() {
            @Override
            public void run() {
                sgyGetKeShiId getSelectChargeDetail = new sgyGetKeShiId();
                boolean bRet = getSelectChargeDetail.RunJsonData();
                Message msg = getkeshilHandler.obtainMessage();
                if (bRet) {
                    msg.what = 0;
                    msg.obj = getSelectChargeDetail.retRows;
                } else {
                    msg.what = 1;
                }
                msg.sendToTarget();

            }
        }).start();
    }

    public class getkeshilHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (progressDialog != null)
                progressDialog.dismiss();
            switch (msg.what) {
                case 0:

                    Log.d(LogTag, "企业数据下载完成");
                    tmpArrayList = (ArrayList<singleKeShi>) msg.obj;
                    int nCount = 0, i;
                    // Two passes are used: the first counts to size the array, the second copies.
                    // indexOf > 0 keeps a name only when "所" appears after position 0. A
                    // three-character name ending in it has index 2 and is kept; a name starting
                    // with it gives 0 and is dropped, as is a name without it (-1).
                    for (i = 0; i < tmpArrayList.size(); i++) {
                        if(tmpArrayList.get(i).name.indexOf("所")>0){
                            nCount++;
                        }
                    }
                    keshiiddata = new String[nCount];
                    int j = 0;
                    for (i = 0; i < tmpArrayList.size(); i++) {
                        if(tmpArrayList.get(i).name.indexOf("所")>0) {
                            keshiiddata[j] = tmpArrayList.get(i).name.toString();
                            j++;
                        }
                    }
                    // A new adapter is required because the old one still wraps the previous array
                    // object. If no name passes the filter, the spinner is left with no entries.
                    spinnerkeshiadapter = new ArrayAdapter<String>(
                            AddCheckedUnits.this, android.R.layout.simple_spinner_item, keshiiddata);
                    spinnerkeshiadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_keshi_id.setAdapter(spinnerkeshiadapter);

                    break;
                case 1:
                    Tools.ShowToast(AddCheckedUnits.this, "科室下载失败...");
                    break;
            }

        }

    }

    public class submitListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The views are looked up on every click and only the name is validated. The legal
            // representative and address are read only once the name is non-empty.
            unit_reg_code = (EditText) findViewById(R.id.unit_reg_code);
            unit_name = (EditText) findViewById(R.id.unit_name);
            unit_corperator = (EditText) findViewById(R.id.unit_corperator);
            unit_address = (EditText) findViewById(R.id.unit_address);

            str_AddCheckUnits.unit_reg_code = unit_reg_code.getText().toString();
            str_AddCheckUnits.unit_name = unit_name.getText().toString();

            if (str_AddCheckUnits.unit_name.equals("")) {
                Toast.makeText(AddCheckedUnits.this, "单位名称不能为空", Toast.LENGTH_LONG).show();
            } else {
                str_AddCheckUnits.unit_corperator = unit_corperator.getText().toString();
                str_AddCheckUnits.unit_address = unit_address.getText().toString();
                // The bundle goes under the key "str_AddCheckUnits" on the same Intent given to
                // setResult, and is attached before finish() is called.
                Intent data = new Intent();
                setResult(RESULT_OK, data);
                Bundle bundle = new Bundle();
                bundle.putSerializable("str_AddCheckUnits", str_AddCheckUnits);
                data.putExtras(bundle);
                finish();
            }
        }
    }
}
