/*
 * Shows a complaint/report form with a phone number and content field, and uploads it to the
 * server once both are filled. A click validates the fields and, guarded by bRetFlag, shows a
 * progress dialog and starts a background thread. That thread starts a second thread, which sends
 * the data through Tousutijiao. The result goes back as a message to RegistHandler, which reports
 * the outcome on the UI thread. A logged-in user (id other than "0") sees an explanation text and
 * has the phone field prefilled from the stored user info.
 */
package com.renvora.bigcompany;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.plat.data.Const;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

public class JuBaoActivity extends AbstractCwdtActivity {

    /**
     * Shared between the click listener and RegistHandler; both run on the main thread.
     */
    private boolean bRetFlag;
    /**
     * Created in onCreate without a looper argument, so it binds to the main thread's looper and
     * its handleMessage can touch views.
     */
    private RegistHandler RegistHandler;
    private Handler myHandler;
    private EditText etPhoneNum;
    private TextView tvTouShuShuoming;
    private EditText etContent;
    private Button butcommit;
    private ProgressDialog progressdialog;
    private String strPhoneNum;
    private RadioGroup radiogroup;
    private RadioButton radiobutton1;
    private RadioButton radiobutton2;

    @Override
    public void onCreate(Bundle myBundle) {
        // Cleared on the first accepted submit and set back to true only after a failed one, so
        // one successful submission is allowed per screen instance.
        bRetFlag = true;
        super.onCreate(myBundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.toushuactivity);
        PrepareComponents();
        ((TextView) findViewById(R.id.apptitle)).setText("投诉举报");
        etPhoneNum = (EditText) findViewById(R.id.toushuphone);
        radiogroup = (RadioGroup) findViewById(R.id.jubaoradioGroup);
        radiobutton1 = (RadioButton) findViewById(R.id.radioshiming);
        radiobutton2 = (RadioButton) findViewById(R.id.radioniming);
        tvTouShuShuoming = (TextView) findViewById(R.id.toushushuoming);
        RegistHandler = new RegistHandler();
        // A user id of "0" is treated as no logged-in user, so the explanation stays hidden and
        // the phone is left for the user to type.
        if (Const.strUserID.equals("0")) {
            tvTouShuShuoming.setVisibility(View.GONE);
        } else {
            tvTouShuShuoming.setVisibility(View.VISIBLE);
            etPhoneNum.setText(Const.curUserInfo.Telephone);
        }
        etContent = (EditText) findViewById(R.id.toushucontent);
        butcommit = (Button) findViewById(R.id.toushucommit);
        butcommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Content is checked before phone, so when both are empty only the missing-content
                // toast appears.
                if (etContent.getText().toString().equals("")
                        || etPhoneNum.getText().toString().equals("")) {
                    if (etContent.getText().toString().equals("")) {
                        Toast.makeText(JuBaoActivity.this, "请填写举报内容！", Toast.LENGTH_LONG).show();
                    } else if (etPhoneNum.getText().toString().equals("")) {
                        Toast.makeText(JuBaoActivity.this, "请填写您的联系电话，否则无法与您联系！", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (bRetFlag) {
                        bRetFlag = false;
                        SendDataThread();
                    } else {
                        Toast.makeText(JuBaoActivity.this, "请不要重复提交！", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * The dialog opened here is closed in RegistHandler when the result message arrives.
     */
    private void SendDataThread() {
        progressdialog = ProgressDialog.show(JuBaoActivity.this, "提示", "正在上传数据，请稍等.....");
        new Thread() {
            @Override
            public void run() {
                CommittousuData();
            }
        }.start();
    }

    /*
     * 提交投诉举报信息
     */
    public void CommittousuData() {
        Log.d(LogTag, "启动获取企业信息线程");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // RunData performs the request and parsing; it returns true only when
                // Tousutijiao's ParsReturnData accepts the server reply.
                Tousutijiao CommitCode = new Tousutijiao();
                CommitCode.uid = Const.strUserID;
                CommitCode.uphone = etPhoneNum.getText().toString();
                CommitCode.navcontent = etContent.getText().toString();
                boolean bRet = CommitCode.RunData();
                // Obtaining the message from RegistHandler sets it as the target, so sendToTarget
                // delivers it there: what 1 for success, 0 for failure.
                Message msg = RegistHandler.obtainMessage();
                if (bRet) {
                    msg.what = 1;
                } else {
                    msg.what = 0;
                }
                msg.sendToTarget();
            }
        }).start();
    }

    public class RegistHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            switch (msg.what) {
                case 0: {
                    // 提交失败

                    Log.d(LogTag, "企业数据下载完成");
                    Toast.makeText(getApplicationContext(),
                            "提交数据失败，请检查网络重试或退出！", Toast.LENGTH_SHORT)
                            .show();
                    // Re-arms the submit button so the user can retry after a failure; on success
                    // it stays false and later clicks get the duplicate-submit toast.
                    bRetFlag = true;
                    progressdialog.cancel();
                    break;
                }
                case 1: {
                    Toast.makeText(getApplicationContext(), "提交数据成功，请返回重新提交或退出！",
                            Toast.LENGTH_SHORT).show();
                    progressdialog.cancel();
                    break;
                }

            }

        }

    }

}
