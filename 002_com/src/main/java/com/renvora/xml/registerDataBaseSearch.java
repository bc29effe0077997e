/*
 * Activity that shows three tiles in a grid, each opening a different search screen. onCreate
 * builds the list and adapter in prepareGridView, then fills the list in prepareToolsDatas and
 * refreshes the adapter. A tile click reads that tile's itemindex to pick the screen and the
 * extras it passes.
 */
package com.renvora.xml;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.renvora.adapters.HomePageGridViewAdapter;
import com.renvora.jings.jianguanshujuchaxun.ExactSearchMain1;
import com.renvora.jings.jianguanshujuchaxun.permitSearch1;
import com.renvora.jings.jianguanshujuchaxun.specialDeviceSearch1;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

public class registerDataBaseSearch extends AbstractCwdtActivity {

	private ArrayList<HashMap<String,Object>> ToolsItems;
	private HomePageGridViewAdapter saItem;
	private GridView myGridView;
	
	
	@Override
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);
		setContentView(R.layout.jianguanshujuchaxun2);
		
		PrepareComponents();
		
		btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));
		TextView tv_title = (TextView) findViewById(R.id.apptitle);
		tv_title.setText("登记库查询");
		
		
		
		// Must come before prepareToolsDatas, which adds to ToolsItems and calls saItem; both stay
		// null until prepareGridView creates them.
		prepareGridView();
		prepareToolsDatas();
	}
    public void prepareToolsDatas() {
      
        
        // Each tile map carries the image and label the adapter binds, plus an itemindex string
        // that the click listener parses to choose a screen.
        HashMap<String, Object> mapItem1 = new HashMap<String, Object>();
        mapItem1.put("itemImage", R.drawable.gongdan4);
        mapItem1.put("itemText", "主体查找");
        mapItem1.put("itemindex", "1");

        
        HashMap<String, Object> mapItem2 = new HashMap<String, Object>();
        mapItem2.put("itemImage", R.drawable.gongdan5);
        mapItem2.put("itemText", "许可证查找");
        mapItem2.put("itemindex", "2");
        HashMap<String, Object> mapItem3 = new HashMap<String, Object>();
        mapItem3.put("itemImage", R.drawable.gongdan6);
        mapItem3.put("itemText", "特种设备查找");
        mapItem3.put("itemindex", "3");
        
       
       

        

        // Insertion order sets grid position: position 0 holds index "1", position 1 holds "2",
        // position 2 holds "3".
        ToolsItems.add(mapItem1);
        ToolsItems.add(mapItem2);
        ToolsItems.add(mapItem3);

        // The adapter was built on this same list, so it only needs notifying after the adds.
        saItem.notifyDataSetChanged();
    }

    private void prepareGridView(){
          myGridView = (GridView) findViewById(R.id.gridView_taskmoni);
          
          ToolsItems = new ArrayList<HashMap<String, Object>>();
        
         // Only itemImage and itemText are bound to views; itemindex stays in the map for the
         // click handler.
         saItem = new HomePageGridViewAdapter(this,
                              ToolsItems,
                              R.layout.homepage_grid_item,
                                      new String[] { "itemImage", "itemText" },
                                      new int[] { R.id.Tools_Item_Image, R.id.Tools_Item_Text});

        
                myGridView.setAdapter(saItem);
        
            myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long rowid) {
                	Intent yblsqIntent;
                	int index=0;
                	// Looks up by position in ToolsItems, which matches grid order; for example,
                	// tapping the second tile reads "2" and opens permitSearch1.
                	index = Integer.valueOf(ToolsItems.get(position).get("itemindex").toString());
                	switch(index)
                	{
                	// Each case passes the tile label as cntitle; the first tile sends settasktype
                	// "regtask" and the other two send "taskdistribute".
                	case 1:
                		yblsqIntent = new Intent(registerDataBaseSearch.this, ExactSearchMain1.class);
                		yblsqIntent.putExtra("cntitle", "主体查找");
                		yblsqIntent.putExtra("settasktype", "regtask");
                		startActivity(yblsqIntent);       		
                		break;
                	case 2:
                		yblsqIntent = new Intent(registerDataBaseSearch.this, permitSearch1.class); 
                		yblsqIntent.putExtra("cntitle", "许可证查找" );
                		yblsqIntent.putExtra("settasktype", "taskdistribute");
                		startActivity(yblsqIntent);
                		break;
                	case 3:
                		yblsqIntent = new Intent(registerDataBaseSearch.this, specialDeviceSearch1.class); 
                		yblsqIntent.putExtra("cntitle", "特种设备查找" );
                		yblsqIntent.putExtra("settasktype", "taskdistribute");
                		startActivity(yblsqIntent);
                		break;
                	default:
                		break;
                	}
                }
            });
    	
    }         
}
