/*
 * Collects a report, made of free text plus a contact phone, and submits it in the background
 * through Tousutijiao. onCreate wires the views, and for any user id other than "0" it shows the
 * explanatory text and prefills the phone field. A tap on the commit button checks both fields,
 * then SendDataThread shows a progress dialog and hands off to CommittousuData. That method runs
 * the request on a worker thread and posts what = 1 or 0 to RegistHandler, which closes the dialog
 * and reports the outcome on the main thread.
 */
package com.renvora.jngs.lianzheng;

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

	private String strPhoneNum;
	private EditText etPhoneNum;
	private EditText etContent;
	private Button butcommit;
	private RadioGroup radiogroup;
	private RadioButton radiobutton1;
	private RadioButton radiobutton2;
	private ProgressDialog progressdialog;
	/**
	 * Guards against duplicate submissions. It is cleared when a submission starts and set back to
	 * true only after a failure, so after a success every further tap shows the repeat-submission
	 * toast.
	 */
	private boolean bRetFlag = true;
	private RegistHandler RegistHandler;
	private TextView tvTouShuShuoming;
	private Handler  myHandler;
    @Override
     public void onCreate(Bundle myBundle) {
         super.onCreate(myBundle);
         requestWindowFeature(Window.FEATURE_NO_TITLE);
         setContentView(R.layout.toushuactivity);
         PrepareComponents();
         TextView TitleTv1 = (TextView) findViewById(R.id.apptitle);
         TitleTv1.setText("投诉举报");
         etPhoneNum = (EditText)findViewById(R.id.toushuphone);
 		 radiogroup = (RadioGroup)findViewById(R.id.jubaoradioGroup);
 		 radiobutton1 = (RadioButton)findViewById(R.id.radioshiming);
 		 radiobutton2 = (RadioButton)findViewById(R.id.radioniming);
 		 tvTouShuShuoming = (TextView) findViewById(R.id.toushushuoming);
         RegistHandler = new RegistHandler();
         // A user id of "0" hides the explanatory text and leaves the phone empty; any other id
         // shows the text and fills in Const.curUserInfo.Telephone.
         if(Const.curUserInfo.UserId.equals("0")){
        	 tvTouShuShuoming.setVisibility(View.GONE);
        	
         }else {
        	 tvTouShuShuoming.setVisibility(View.VISIBLE);
        	 etPhoneNum.setText(Const.curUserInfo.Telephone);
         }
  		 
  		 etContent = (EditText)findViewById(R.id.toushucontent);
  		 butcommit = (Button)findViewById(R.id.toushucommit);
  		 butcommit.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// Content is checked before phone, so when both are empty only the missing-content
				// toast appears.
				if(etContent.getText().toString().equals("")||etPhoneNum.getText().toString().equals("") ){
					if(etContent.getText().toString().equals("")){
						Toast.makeText(JuBaoActivity.this, "请填写举报内容！", Toast.LENGTH_LONG).show();
					}else{
						if(etPhoneNum.getText().toString().equals("")){
							Toast.makeText(JuBaoActivity.this, "请填写您的联系电话，否则无法与您联系！", Toast.LENGTH_LONG).show();						}
					}
				}else {
					if(bRetFlag == true){
						bRetFlag = false;
						SendDataThread();
					}
					else{
						Toast.makeText(JuBaoActivity.this, "请不要重复提交！", Toast.LENGTH_LONG).show();
						
					}
				}
				
			}
  			 
  		 });
    }
    private void SendDataThread() {
        progressdialog = ProgressDialog.show(JuBaoActivity.this, "提示", "正在上传数据，请稍等.....");
        new Thread() {

            @Override
            public void run() {
            	CommittousuData();
            }
        }.start();
    }
    public void CommittousuData() {

        Log.d(LogTag, "启动获取企业信息线程");
        new Thread(new Runnable() {

            @Override
            public void run() {
            	// The request is filled from the current user and the two fields; the return value
            	// of RunData chooses message code 1 for success or 0 for failure.
            	Tousutijiao CommitCode = new Tousutijiao();
                CommitCode.uid = Const.curUserInfo.UserId;
                CommitCode.uphone = etPhoneNum.getText().toString();
        		CommitCode.navcontent = etContent.getText().toString();

                boolean bRet = CommitCode.RunData();
                // obtainMessage binds the message to RegistHandler, so sendToTarget delivers it on
                // the thread that created the handler in onCreate, where the toasts and dialog
                // calls can run.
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
            // Code 0 re-enables submission so the user can retry; code 1 leaves bRetFlag false and
            // falls through to the empty default.
            switch (msg.what) {
                case 0:
                    Log.d(LogTag, "企业数据下载完成");
                    Toast.makeText(getApplicationContext(), "提交数据失败，请检查网络重试或退出！", Toast.LENGTH_SHORT).show();
                    bRetFlag = true;
                    progressdialog.cancel();
                    break;
                case 1:
                	Toast.makeText(getApplicationContext(), "提交数据成功，请返回重新提交或退出！", Toast.LENGTH_SHORT).show();
                	progressdialog.cancel();
                default: break;
            }
        }
    }

}
