/*
 * Shows the task management menu as a grid of up to three entries: registration, handling and
 * acceptance. Each tap opens TaskMoniListActivity with a title and a settasktype value. onCreate
 * must call prepareGridView before prepareToolsDatas, because the first creates the list and
 * adapter that the second fills and refreshes. Taps are dispatched by each entry's stored
 * itemindex rather than its grid position, because the handling entry can be left out.
 */
package com.renvora.jings.renwuguanli;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.renvora.adapters.HomePageGridViewAdapter;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

public class TaskMoniActivity extends AbstractCwdtActivity{
	/**
	 * 工具箱
	 */
	private ArrayList<HashMap<String,Object>> ToolsItems;
	private GridView myGridView;
	private HomePageGridViewAdapter saItem;
	private TextView tv_apptitle;
	@Override
	public void onCreate(Bundle myBundle)
	{
		super.onCreate(myBundle);
		setContentView(R.layout.mactivty_monitaskmanage);
		this.PrepareComponents();
		// Reversing these two calls would leave ToolsItems and saItem null when prepareToolsDatas
		// runs.
		prepareGridView();
		prepareToolsDatas();
		
	}
	
	public void prepareToolsDatas(){
		tv_apptitle=(TextView)findViewById(R.id.apptitle);
		tv_apptitle.setText("任务管理");
		HashMap<String, Object> mapItem1 = new HashMap<String, Object>();
		mapItem1.put("itemImage", R.drawable.task1);
		mapItem1.put("itemText", "任务登记");
		// The click handler parses this string back into a number to pick the target screen.
		mapItem1.put("itemindex", "1");
		HashMap<String, Object> mapItem2 = new HashMap<String, Object>();
		mapItem2.put("itemImage", R.drawable.task2);
		mapItem2.put("itemText", "任务处理");
		mapItem2.put("itemindex", "2");
		HashMap<String, Object> mapItem3 = new HashMap<String, Object>();
		mapItem3.put("itemImage", R.drawable.task3);
		mapItem3.put("itemText", "任务受领");
		mapItem3.put("itemindex", "3");
		ToolsItems.add(mapItem1);
		// strStyle must be numeric or parseInt throws; when the handling entry is skipped, grid
		// positions 0 and 1 hold entries 1 and 3.
		if(Integer.parseInt(Const.strStyle)!=5)//用户类型为5时不显示任务处理
			ToolsItems.add(mapItem2);
		ToolsItems.add(mapItem3);

		// The adapter holds this same list, so notifying it is what makes the entries added above
		// appear.
		saItem.notifyDataSetChanged();			
	
	}
	
	private void prepareGridView()
	{
		myGridView = (GridView) findViewById(R.id.gridView_taskmoni);
		ToolsItems = new ArrayList<HashMap<String,Object>>();
		// The keys map to the views in order: "itemImage" goes to the icon and "itemText" goes to
		// the label.
		saItem = new HomePageGridViewAdapter(this, ToolsItems,
				R.layout.homepage_grid_item, new String[] {"itemImage","itemText"}, 
				new int[] {R.id.Tools_Item_Image,R.id.Tools_Item_Text});

		myGridView.setAdapter(saItem);	
		myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3)
			{
				// With style 5, tapping position 1 reads itemindex "3" and opens acceptance, not
				// handling.
				Integer id = Integer.valueOf(ToolsItems.get(arg2).get("itemindex").toString());
				switch(id)
				{
				    case 1:
				    {
				    	//任务登记
				    	Intent yblsqIntent = new Intent(TaskMoniActivity.this,
								TaskMoniListActivity.class);
						yblsqIntent.putExtra("cntitle", "任务登记");
						yblsqIntent.putExtra("settasktype", "regtask");
						startActivity(yblsqIntent);
				    }
				    break;
				    case 2:
				    {
				    	//任务处理
				    	Intent yblsqIntent = new Intent(TaskMoniActivity.this,
								TaskMoniListActivity.class);
						yblsqIntent.putExtra("cntitle", "任务处理");
						// Only the handling list receives the "shaixuan" extra.
						yblsqIntent.putExtra("shaixuan", "shaixuan");
						yblsqIntent.putExtra("settasktype", "taskdistribute");
						startActivity(yblsqIntent);
				    }
				    break;
				    case 3:
				    {
				    	//任务受领
				    	Intent yblsqIntent = new Intent(TaskMoniActivity.this,
								TaskMoniListActivity.class);
						yblsqIntent.putExtra("cntitle", "任务受领");
						yblsqIntent.putExtra("settasktype", "accept");
						startActivity(yblsqIntent);
				    }
				    break;
				}
			}
		});	
	}
}
