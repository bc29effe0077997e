/*
 * Shows a regulation search form with five text fields and opens FaGuiSecondReadListActivity once
 * at least one field holds text. The reset button clears all five fields.
 */
package com.renvora.jngs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ShuiFaSearchActivity extends AbstractCwdtActivity {
	
	private EditText number;
	private EditText year;
	private EditText dicontent;
	private EditText titlecontent;
	private EditText maincontent;
	private Button btSearch,btReset;
	@Override
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shuifasearchactivity);
		
		TextView tvtitle = (TextView) findViewById(R.id.apptitle);
		
		this.PrepareComponents();
		
		tvtitle.setText("法规查询");
		
		number = (EditText) findViewById(R.id.number);
		year = (EditText) findViewById(R.id.year);
		dicontent = (EditText) findViewById(R.id.dicontent);
		titlecontent = (EditText) findViewById(R.id.title);
		maincontent = (EditText) findViewById(R.id.maincontent);
		
		btSearch = (Button) findViewById(R.id.searchadv);
		btReset = (Button) findViewById(R.id.resetadv);

		btSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Search needs at least one non-empty field; text is compared to "" exactly, so a
				// field holding only spaces counts as input.
				if (number.getText().toString().equals("") && year.getText().toString().equals("")
					&& dicontent.getText().toString().equals("") && titlecontent.getText().toString().equals("")
					&& maincontent.getText().toString().equals("")) {
					Toast.makeText(ShuiFaSearchActivity.this, "请填写查询内容", Toast.LENGTH_LONG).show();
				} else {
					// The extras are fixed values: the command name, the title, a map holding this
					// condition under "condition", and the two result keys I_ID and VC_NAME.
					String condition = "";
						
					 Intent myIntent =new Intent(ShuiFaSearchActivity.this,FaGuiSecondReadListActivity.class);
					 myIntent.putExtra("commandstr", "nsrGetAllNoteInfoJson");
					 myIntent.putExtra(AbstractCwdtActivity.APP_TITLE, "法规查询");
					 HashMap<String,String> sendArrList = new HashMap<String,String> ();
					 sendArrList.put("condition", condition);
					 // HashMap and ArrayList are Serializable, which lets them travel as intent
					 // extras.
					 myIntent.putExtra("senddata",sendArrList);
					 ArrayList<String> RevFieldNameArrList = new ArrayList<String> ();
					 RevFieldNameArrList.add("I_ID");			
					 RevFieldNameArrList.add("VC_NAME");		
					 myIntent.putExtra("revdatakeys", RevFieldNameArrList);
					 startActivity(myIntent);
				     // Finishing here removes the form from the back stack, so leaving the result
				     // list does not return to it.
				     finish();
				}
			}
		});
		
		
		btReset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				number.setText("");
				year.setText("");
				dicontent.setText("");
				titlecontent.setText("");
				maincontent.setText("");
			}
		});
		
	}

}
