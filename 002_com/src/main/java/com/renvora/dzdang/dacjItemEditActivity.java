/*
 * Lets the user edit an item's description and remark. onCreate reads the item from baseBundle
 * under "extData", and InitOpts binds the two inputs and the two buttons. On confirm, the
 * non-empty description and the remark are written through JiChaDataDao.setFileInfo under the
 * item's id. The boolean outcome goes back to the caller with result code 3. Cancel closes the
 * screen without setting a result.
 */
package com.renvora.dzdang;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renvora.dzdangdata.JiChaDataDao;
import com.renvora.dzdangdata.singleLocalJichaData;
import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

public class dacjItemEditActivity  extends AbstractCwdtActivity {
    private Button btn_ok;
    private Button btn_cancel;

    private EditText edt_customname;
    private EditText edt_remark;

    private singleLocalJichaData curLjd;
    private JiChaDataDao datadao;

    /**
     * Every message dismisses the progress dialog first. Only arg1 == 1 also shows an error toast;
     * any other arg1 value just dismisses.
     */
    private Handler groupdataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeProgressDialog();

            switch (msg.arg1) {

                case 1:
                    Tools.ShowToast(dacjItemEditActivity.this, "\u6570\u636e\u83b7\u53d6\u9519\u8bef\uff0c\u8bf7\u91cd\u8bd5\uff01");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dacj_item_edit);
        PrepareComponents();
        // The layout's edit button is hidden, so saving can only happen through btn_ok set up in
        // InitOpts.
        Button editbuutton = (Button) findViewById(R.id.editbutton);
        editbuutton.setVisibility(View.GONE);

        SetAppTitle(baseBundle.getString(APP_TITLE));
        // The OK handler later reads curLjd.id, so this extra must hold the item being edited.
        curLjd = (singleLocalJichaData)baseBundle.getSerializable("extData");

        // With no item a toast is shown and finish() is requested; finish() does not return early,
        // so the rest of onCreate still runs.
        if(curLjd == null)
        {

            Tools.ShowToast(dacjItemEditActivity.this, "\u8bf7\u9009\u62e9\u9700\u8981\u4fee\u6539\u7684\u5185\u5bb9\u9879");
            this.finish();
        }
        InitOpts();
    }


    /**
     * Views are looked up here, after setContentView in onCreate, because findViewById needs the
     * layout already inflated.
     */
    private void InitOpts()
    {
        btn_ok = (Button)findViewById(R.id.btn_ok);
        btn_cancel = (Button)findViewById(R.id.btn_cancel);
        edt_customname = (EditText)findViewById(R.id.edt_customname);
        edt_remark = (EditText)findViewById(R.id.edt_remark);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an exactly empty description blocks saving. A description of spaces passes,
                // and the remark may be empty.
                if(edt_customname.getText().toString().equals(""))
                {
                    Tools.showAlertDialog(dacjItemEditActivity.this, "\u8f93\u5165\u9519\u8bef", "\u8bf7\u8f93\u5165\u6587\u4ef6\u63cf\u8ff0\u4fe1\u606f");
                }
                else {
                    // A new DAO is created on each confirm, and its setFileInfo result decides the
                    // "status" extra.
                    datadao = new JiChaDataDao();
                    boolean bRet =datadao.setFileInfo(curLjd.id, edt_customname.getText().toString(),
                            edt_remark.getText().toString());

                    Intent intent = new Intent();
                    intent.setClass(dacjItemEditActivity.this, DacjCollectActivity.class);

                    intent.putExtra("status", bRet);
                    // Result code 3 is set whether the write returned true or false, so the caller
                    // must read "status" to tell success from failure.
                    setResult(3, intent);

                    dacjItemEditActivity.this.finish();
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dacjItemEditActivity.this.finish();
            }
        });
    }
}
