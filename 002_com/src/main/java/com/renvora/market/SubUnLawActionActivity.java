/*
 * Shows the sub-violation items of one check item as a multi-choice list, pre-checking those
 * already recorded, and returns the chosen action ids to the caller. The check item arrives
 * serialized in the "checkitem" extra, and arrKeyContent holds the check_action_id at each list
 * position so positions map back to ids. OK returns RESULT_OK with the ids; Cancel returns
 * RESULT_CANCELED with no data.
 */
package com.renvora.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.mjson.singleUnLawDetails;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class SubUnLawActionActivity extends Activity {
	private Button btOk;
	private Button btCancel;
	private ListView lvSubLawItem;
	private singleCheckItemJson inCheckItemData;
	/**
	 * Parallel arrays holding the display text and the action id for the same list position.
	 */
	private String arrContent[],arrKeyContent[];
	/**
	 * Position reported back as "index"; after OK it is the last checked position.
	 */
	private int  nSelect = 0;
	private ArrayAdapter arrayAdapter;
	@Override
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);
		setContentView(R.layout.mactivity_subunlaw_items);
		
		Intent myIntent = getIntent();
		inCheckItemData = (singleCheckItemJson) myIntent.getSerializableExtra("checkitem");
		// If sublaws is null, the arrays are left empty, so building the adapter and the selection
		// loops below still work.
		if(inCheckItemData.sublaws != null)
		{
			arrContent = new String[inCheckItemData.sublaws.size()];
			arrKeyContent = new String[inCheckItemData.sublaws.size()];
			for(int i=0;i<inCheckItemData.sublaws.size();i++){
				singleUnLawDetails subitem = inCheckItemData.sublaws.get(i);
				arrKeyContent[i] = subitem.check_action_id;
				arrContent[i] = subitem.unlaw_action;
			}
		}
		else
		{
			arrContent = new String[0];
			arrKeyContent = new String[0];
		}
		
		DisplayLefMenu();
	}
	
	//设置组件
	public void DisplayLefMenu()
	{
		btOk = (Button) findViewById(R.id.subunlawitem_ok);
		btCancel = (Button) findViewById(R.id.subunlawitem_cancel);
		lvSubLawItem = (ListView) findViewById(R.id.subunlawitemlist);
		
		//设置列表选项     
		arrayAdapter = new ArrayAdapter<String>(this,android.R.layout.select_dialog_multichoice,arrContent);
		lvSubLawItem.setAdapter(arrayAdapter);	
		lvSubLawItem.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

		//选定选项
		if(inCheckItemData.haslawitems != null){
			// Compares every list id with every recorded item, so a row is checked if any recorded
			// entry shares its check_action_id.
			for(int i=0;i<arrKeyContent.length;i++){
				for(int j=0;j<inCheckItemData.haslawitems.size();j++){
					singleUnLawDetails subitem = inCheckItemData.haslawitems.get(j);
					if(subitem.check_action_id.equals(arrKeyContent[i]))
					{
						//选择指定的行
						lvSubLawItem.setItemChecked(i, true);    
					}
				}
			}
		}
		
		//设置listview
		lvSubLawItem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				nSelect = position;
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) { }});
		
		btOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				//判断是否至少选择了一个
				ArrayList<String> arrList = new ArrayList<String>();
				// Walks positions in order, so arrList keeps list order and nSelect ends on the
				// last checked row; with positions 0 and 2 checked, "tgids" holds both ids and
				// "index" is 2.
				for(int i=0;i<arrKeyContent.length;i++)
				{
					if(lvSubLawItem.getCheckedItemPositions().get(i))
					{
						arrList.add( arrKeyContent[i]);  
						nSelect = i;
					}
				}
				
				if(arrList.size() == 0){
					Toast.makeText(SubUnLawActionActivity.this,"请选择数据项！", Toast.LENGTH_LONG).show();
				}else{
					//返回最终的结果,取消只是直接返回
					Intent myIntent = new Intent();
					// "tgid" is the id at the last checked position, sent alongside the full list
					// in "tgids".
					myIntent.putExtra("index", nSelect);
					myIntent.putExtra("tgid",arrKeyContent[nSelect]);
					myIntent.putExtra("tgids", arrList);
					SubUnLawActionActivity.this.setResult(RESULT_OK, myIntent);
					SubUnLawActionActivity.this.finish();
				}
			
			}
		});
		
		btCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				//返回最终的结果,取消只是直接返回
				SubUnLawActionActivity.this.setResult(RESULT_CANCELED);
				SubUnLawActionActivity.this.finish();
			
			}
		});
	}
}
