/*
 * Shows a two-entry grid menu and opens the chosen screen. onCreate inflates the layout and sets
 * the back icon and title. prepareGridView then creates the empty item list, adapter and click
 * handler, and prepareToolsDatas fills the list and refreshes the adapter. A click reads the
 * tapped entry's itemindex and starts hupingActivity for 1 or post_zitianbao_Activity for 2.
 */
package com.renvora.jings.jixiaoguanli;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.renvora.adapters.HomePageGridViewAdapter;
import com.renvora.jings.huping.hupingActivity;
import com.renvora.jings.jixiaozhibiao.post_zitianbao_Activity;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

public class jixiaoguanli extends AbstractCwdtActivity {
	/**
	 * The adapter and the click handler share this list; each map holds itemImage, itemText and
	 * itemindex.
	 */
	private ArrayList<HashMap<String, Object>> ToolsItems;
	private HomePageGridViewAdapter saItem;
	private GridView myGridView;

	@Override
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);
		setContentView(R.layout.hupingzhuyemian);
		// Runs after setContentView and before btn_TopLeftButton is used.
		PrepareComponents();
		btn_TopLeftButton.setBackgroundDrawable(getResources().getDrawable(
				com.renvora.yxplatform.R.drawable.fanhui));
		TextView tv = (TextView)this.findViewById(R.id.apptitle);
		tv.setText("绩效管理");
		// Must come before prepareToolsDatas, which adds to ToolsItems and notifies saItem; both
		// are null until prepareGridView creates them.
		prepareGridView();
		prepareToolsDatas();
	}

	public void prepareToolsDatas() {
		HashMap<String, Object> mapItem1 = new HashMap<String, Object>();
		mapItem1.put("itemImage", R.drawable.adg_gongshigonggao);
		mapItem1.put("itemText", "互评管理");
		// itemindex is not displayed; it only selects the branch in the click handler.
		mapItem1.put("itemindex", "1");

		HashMap<String, Object> mapItem2 = new HashMap<String, Object>();
		mapItem2.put("itemImage", R.drawable.adg_gongshigonggao);
		mapItem2.put("itemText", "绩效指标");
		mapItem2.put("itemindex", "2");

		ToolsItems.add(mapItem1);
		ToolsItems.add(mapItem2);
		// 通知适配器更新数据
		saItem.notifyDataSetChanged();
	}


	private void prepareGridView() {
		myGridView = (GridView) findViewById(R.id.gridView_huping);
		ToolsItems = new ArrayList<HashMap<String, Object>>();
		// Only itemImage and itemText are bound, to the image and text views in that order.
		saItem = new HomePageGridViewAdapter(
				this,
				ToolsItems,
				R.layout.homepage_grid_item1,
				new String[] { "itemImage", "itemText" }, // itemImage,itemText
															// 与下面的 R.id是一一对应的
				new int[] { R.id.Tools_Item_Image, R.id.Tools_Item_Text });
		myGridView.setAdapter(saItem);
		myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long rowId) {
				// The stored string is parsed, so "2" becomes 2 and selects the second case; any
				// other value matches no case and nothing opens.
				Integer itemPostStr = Integer.valueOf(ToolsItems.get(position)
						.get("itemindex").toString());
				switch (itemPostStr) {
				case 1:
				{
					Intent yblsqIntent = new Intent(jixiaoguanli.this,
							hupingActivity.class);
					// Both branches pass a title and settasktype "taskdistribute" to the started
					// screen.
					yblsqIntent.putExtra("cntitle", " 互评管理");
					yblsqIntent.putExtra("settasktype", "taskdistribute");
					startActivity(yblsqIntent);
				}
				break;
				case 2:
				{
					Intent yblsqIntent = new Intent(jixiaoguanli.this,
							post_zitianbao_Activity.class);
					yblsqIntent.putExtra("cntitle", "绩效指标");
					yblsqIntent.putExtra("settasktype", "taskdistribute");
					startActivity(yblsqIntent);
				}
					break;
				}
			}
		});

	}

}
