/*
 * Form for one property record tied to the powerid passed in the launching intent. Saving copies
 * the six text fields into a singleShopping and posts it with PostShoppingData on a worker thread.
 * The worker reports back through unitlistHandler on the UI thread. A successful post shows a
 * toast and finishes with result code 1; a failed one shows a failure toast and keeps the form
 * open.
 */
package com.renvora.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.mjson.PostShoppingData;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleShopping;

public class Constraint_detailActivity extends Activity {

    public EditText shoppingnumber, shoppingname, shoppingper, shoppingcount, shoppingclass,shoppingremark;
    public Button btnsave;

    private String powerid;
    /**
     * Created once in InitDialog and refilled on every save, so repeated saves reuse the same
     * object.
     */
    private singleShopping singlData;
    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        setContentView(R.layout.mactivity_shopping_detail);
        powerid = getIntent().getStringExtra("powerid");
        ((TextView) findViewById(R.id.apptitle)).setText("财物信息");

        InitDialog();
    }

    public void InitDialog() {

        singlData=new singleShopping();
        shoppingnumber = (EditText)findViewById(R.id.shoppingnumber);
        shoppingname = (EditText)findViewById(R.id.shoppingname);
        shoppingper = (EditText)findViewById(R.id.shoppingper);
        shoppingcount = (EditText)findViewById(R.id.shoppingcount);
        shoppingclass = (EditText)findViewById(R.id.shoppingclass);
        shoppingremark = (EditText)findViewById(R.id.shoppingremark);
        btnsave = (Button)findViewById(R.id.btnsave);
        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ControlsAssigned must run first, because the worker thread reads singlData and
                // powerid as they stand when it starts.
                ControlsAssigned();
                PostDataToServer();
            }
        });
    }

    public void ControlsAssigned() {
        singlData.power_id = powerid;
        singlData.shopping_number = shoppingnumber.getText().toString();
        singlData.shopping_name = shoppingname.getText().toString();
        singlData.shopping_per = shoppingper.getText().toString();
        singlData.shopping_count = shoppingcount.getText().toString();
        singlData.shopping_class = shoppingclass.getText().toString();
        singlData.shopping_remark=shoppingremark.getText().toString();
    }

    public void PostDataToServer() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PostShoppingData postconstraint_decisiondata = new PostShoppingData();
                postconstraint_decisiondata.powerid = powerid;
                postconstraint_decisiondata.singleshopping = singlData;
                boolean bRet = postconstraint_decisiondata.RunData();
                if (bRet) {
                    // A fresh Message has what 0, which is the handler's success case. arg1 and
                    // obj travel with it, obj holding the server reply from strRet.
                    Message msg = new Message();
                    msg.arg1 = 1;
                    msg.obj = postconstraint_decisiondata.strRet;
                    unitlistHandler.sendMessage(msg);
                } else {
                    // any non-zero what shows the failure toast
                    unitlistHandler.sendEmptyMessage(1);
                }
            }
        }).start();
    }

    /**
     * Created during field initialization on the thread that constructs the activity, so
     * handleMessage runs there and may update the UI.
     */
    public Handler unitlistHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Toast.makeText(Constraint_detailActivity.this, "保存成功！", Toast.LENGTH_LONG).show();
                    // The intent only names Constraint_listActivity and carries no extras, so the
                    // caller receives just result code 1.
                    Intent intent = new Intent();
                    intent.setClass(Constraint_detailActivity.this, Constraint_listActivity.class);
                    setResult(1, intent);
                    finish();
                    break;
                default:
                    Toast.makeText(Constraint_detailActivity.this, "保存失败，请稍后重试！", Toast.LENGTH_LONG).show();
                    break;
            }

        }
    };
}
