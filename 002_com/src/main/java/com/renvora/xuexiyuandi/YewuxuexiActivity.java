/*
 * Shows a grid of learning menu entries and opens a screen for the tapped one. onCreate loads the
 * layout, then prepareGridView binds an empty list to the adapter and sets the click handler.
 * prepareToolsDatas must run after it, since it fills that same list and refreshes the adapter. A
 * click reads the entry's own itemindex and chooses the target screen from it.
 */
package com.renvora.xuexiyuandi;

import com.renvora.jngs.data.Const;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.renvora.adapters.HomePageGridViewAdapter;
import com.renvora.jings.faguiku.banlizhinanActivity;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.activity.Web_public_Activity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

public class YewuxuexiActivity extends AbstractCwdtActivity {

	private GridView myGridView = null;
	private HomePageGridViewAdapter saItem;
	/**
	 * Each map holds itemImage and itemText for the adapter and itemindex for the click handler.
	 */
	private ArrayList<HashMap<String, Object>> ToolsItems;
	private TextView tv_apptitle;

	@Override
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);

		setContentView(R.layout.mactivty_monitaskmanage);

		PrepareComponents();
		// Must precede prepareToolsDatas, which uses ToolsItems and saItem and would fail if they
		// were still null.
		prepareGridView();
		prepareToolsDatas();
	}

	public void prepareToolsDatas() {
		tv_apptitle = (TextView) findViewById(R.id.apptitle);
		tv_apptitle.setText("业务学习");

		HashMap<String, Object> mapItem1 = new HashMap<String, Object>();
		mapItem1.put("itemImage", R.drawable.ywxx_faguiku);
		mapItem1.put("itemText", "法规库");
		mapItem1.put("itemindex", "1");

		HashMap<String, Object> mapItem2 = new HashMap<String, Object>();
		mapItem2.put("itemImage", R.drawable.ywxx_zuixinzhengce);
		mapItem2.put("itemText", "最新政策");
		mapItem2.put("itemindex", "2");

		HashMap<String, Object> mapItem3 = new HashMap<String, Object>();
		mapItem3.put("itemImage", R.drawable.ywxx_redianzhishi);
		mapItem3.put("itemText", "知识题库");
		mapItem3.put("itemindex", "3");

		// Only these maps are added, so the grid shows two cells in this order.
		this.ToolsItems.add(mapItem1);
		this.ToolsItems.add(mapItem3);
		// The list is filled after the adapter was attached, so the grid must be told to redraw.
		saItem.notifyDataSetChanged();
	}

	private void prepareGridView() {
		this.myGridView = (GridView) this.findViewById(R.id.gridView_taskmoni);
		ToolsItems = new ArrayList<HashMap<String, Object>>();
		saItem = new HomePageGridViewAdapter(this, ToolsItems,
				R.layout.homepage_grid_item, new String[] { "itemImage",
						"itemText" }, new int[] { R.id.Tools_Item_Image,
						R.id.Tools_Item_Text });
		this.myGridView.setAdapter(this.saItem);

		this.myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long rowId) {
				// Dispatches on itemindex, not position: tapping the second cell (position 1) gets
				// index "3" and runs case 3.
				Integer id = Integer.valueOf(ToolsItems.get(position).get("itemindex").toString());
				// The Integer is unboxed; an index with no matching case does nothing.
				switch (id)
				{
				case 1:
					Intent yblsqIntent = new Intent(
							YewuxuexiActivity.this,
							banlizhinanActivity.class);
					// The target screen reads its title from the cntitle extra.
					yblsqIntent.putExtra("cntitle", "法规库");
					YewuxuexiActivity.this
							.startActivity(yblsqIntent);
					break;
				case 2:
					Intent yblsqIntent2 = new Intent(
							YewuxuexiActivity.this,
							Web_public_Activity.class);
					yblsqIntent2.putExtra("TITLE", "最新政策");
					// The page address is built from Const.host on port 9008 and passed with a
					// title to the shared web screen.
					yblsqIntent2.putExtra("URL", "http://" + Const.host("203.0.113.10") + ":9008/WeChart/zuixinzhengce/ZhengceList.aspx");
					YewuxuexiActivity.this
							.startActivity(yblsqIntent2);
					break;
				case 3:
					Intent yblsqIntent3 = new Intent(
							YewuxuexiActivity.this,
							Web_public_Activity.class);
					yblsqIntent3.putExtra("TITLE", "知识题库");
					yblsqIntent3.putExtra("URL", "http://" + Const.host("203.0.113.10") + ":9008/WeChart/zuixinzhengce/ZhengceList.aspx");
					YewuxuexiActivity.this
							.startActivity(yblsqIntent3);
					break;

				}
			}
		});
	}

}
