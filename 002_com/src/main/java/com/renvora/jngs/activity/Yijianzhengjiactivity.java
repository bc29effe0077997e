/*
 * Full-screen feedback form that checks a phone number and an opinion are both filled in, then
 * submits them in the background through SetopinionItems. The request reports back through
 * dataHandler. An arg1 of 0 means success, which shows a thank-you toast and closes the form. Any
 * other value shows a failure toast and keeps the input so the user can try again.
 */
package com.renvora.jngs.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.renvora.plat.util.Tools;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

public class Yijianzhengjiactivity extends AbstractCwdtActivity {
	
	private EditText phone;
	private EditText opinion;
	private Button fasong;

	/**
	 * Created during field setup on the activity's thread, so the result toasts and finish run on
	 * the UI thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler dataHandler=new Handler(){
		public void handleMessage(Message msg) {
			if(msg.arg1==0)//传输成功
			{
				Toast toast = Toast.makeText(Yijianzhengjiactivity.this.getApplicationContext(), "意见反馈提交成功，感谢您的反馈！", Toast.LENGTH_LONG);
				toast.show();
				finish();
			}
			else//传输失败
			{
				Toast toast = Toast.makeText(Yijianzhengjiactivity.this.getApplicationContext(), "意见反馈提交失败，请返回重试！", Toast.LENGTH_SHORT);
				toast.show();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both window calls come before setContentView, which requestWindowFeature requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

	    setContentView(R.layout.yijianzhengji);
	    
	    phone = (EditText) findViewById(R.id.phone);
	    opinion=(EditText)findViewById(R.id.opinion);
	    fasong=(Button) findViewById(R.id.fasong);
	    
	    final ImageView guanbi=(ImageView) findViewById(R.id.guanbi);
	    guanbi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	    
	    fasong.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty fields are checked in order, phone first, and focus moves to the first
				// missing one. Input made only of spaces counts as filled.
				if(phone.getText().toString().equals("")){
					Tools.ShowToast("请输入您的电话...");
					phone.requestFocus();
				}else if(opinion.getText().toString().equals("")){
					Tools.ShowToast("请输入您的意见...");
					opinion.requestFocus();
				}else if(!phone.getText().toString().equals("")&&!opinion.getText().toString().equals("")){
					SetopinionData();
				}
					
			}
		});
    	}
    
    /**
     * Copies the current page, the handler and both texts into the request before RunDataAsync,
     * since the result comes back only through the handler.
     */
    protected void SetopinionData() {
    	SetopinionItems gwifin=new SetopinionItems();
		gwifin.currentPage=strCurrentPage;
		gwifin.dataHandler=dataHandler;
		gwifin.suggest=opinion.getText().toString();
		gwifin.phone=phone.getText().toString();
		gwifin.RunDataAsync();
	}
    

}
