/*
 * Search dialog for regulations: it hands the typed keyword back to the activity that started it
 * as the "title" extra of a RESULT_OK result, or closes with no result from the close icon.
 */
package com.renvora.jngs.zhengcefagui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.renvora.jngs.activity.FaGuiSecondReadListActivity;
import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

public class zcfg_sousuo_activity extends AbstractCwdtActivity {
	private EditText wenben;
	private String wenben_txt;	
  	public void onCreate(Bundle myBundle) {
	      super.onCreate(myBundle);
	      // Must come before setContentView, because window features can't be requested once the
	      // content is set.
	      requestWindowFeature(Window.FEATURE_NO_TITLE);
	      setContentView(R.layout.activity_zcfg_sousuo);
	      
	      Button btSearch=(Button)findViewById(R.id.sousuo);
	      wenben=(EditText)findViewById(R.id.wenben);
	      
		  ImageView guanbi=(ImageView)findViewById(R.id.guanbi);
			guanbi.setOnClickListener(new View.OnClickListener() {					
			@Override
			public void onClick(View v) {
				
				// No setResult is called here, so the caller gets the default RESULT_CANCELED.
				finish();
			}
		});
		  
	      
	      btSearch.setOnClickListener(new View.OnClickListener() {		
	    	  public void onClick(View arg0) {
	    		  // Only a completely empty field is rejected; a field holding only spaces passes.
	    		  if(wenben.getText().toString().equals("")){
	    			  Toast.makeText(zcfg_sousuo_activity.this, "请填写内容", Toast.LENGTH_LONG).show();
	    		  }else{
	    			// The intent only carries the result data back; its target class is not
	    			// started from here.
	    			Intent myIntent = new Intent(
	  					zcfg_sousuo_activity.this,FaGuiSecondReadListActivity.class);
	    			myIntent.putExtra("title", wenben.getText().toString());
	    			setResult(RESULT_OK, myIntent);
	    	  
	  			
	    	  finish();}
	  		}
	      });
	      
   		
	}
	
	
}
