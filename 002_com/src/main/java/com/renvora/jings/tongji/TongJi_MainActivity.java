/*
 * Shows a grid of three statistics entries and, when one is tapped, opens ReadContentActivity with
 * a title and an address made from Const.BASE_URL plus a page path for that entry. onCreate sets
 * the layout and applies an optional "cntitle" extra as the title. It then builds the grid and its
 * adapter over an empty list, and finally fills that list. Each item map holds the image and text
 * the adapter binds, plus an "itemindex" string that the click handler parses to pick the target
 * page.
 */
package com.renvora.jings.tongji;

import com.renvora.jngs.data.Const;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.renvora.adapters.HomePageGridViewAdapter;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.tongzhi.ReadContentActivity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * 统计分析
 * */
public class TongJi_MainActivity extends AbstractCwdtActivity {

	private GridView myGridView;
	private ArrayList<HashMap<String,Object>> ToolsItems;
	private HomePageGridViewAdapter saItem;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.tongji_mainactivity);
		PrepareComponents();
		TextView apptitle = (TextView)findViewById(R.id.apptitle);
		Intent it = getIntent();
		if(it.getStringExtra("cntitle") !=null){
			SetAppTitle(it.getStringExtra("cntitle"));
		}

		//初始化grid view
		prepareGridView();
		// Must run after prepareGridView, which creates ToolsItems and saItem; in the other order
		// both are still null and the add calls throw a NullPointerException.
		prepareToolsDatas();
	}

	public void prepareToolsDatas(){

		HashMap<String,Object> maps = new HashMap<String, Object>();
		maps.put("itemImage",R.drawable.richangtongji);
		maps.put("itemText", "监管事项统计");
		// "itemindex" is not bound to any view. The click listener reads it back to choose a case,
		// so "2" leads to the DailyAnalysisTotal page.
		maps.put("itemindex","1");


		HashMap<String,Object> maps2 = new HashMap<String, Object>();
		maps2.put("itemImage",R.drawable.richangtongji);
		maps2.put("itemText", "日常监管统计");
		maps2.put("itemindex","2");

		HashMap<String,Object> maps3 = new HashMap<String, Object>();
		maps3.put("itemImage",R.drawable.richangtongji);
		maps3.put("itemText", "现场执法统计");
		maps3.put("itemindex","3");

		ToolsItems.add(maps);
		ToolsItems.add(maps2);
		ToolsItems.add(maps3);
		// The adapter already holds this list, so it has to be told that the three maps were
		// added.
		saItem.notifyDataSetChanged();
	}

	private void prepareGridView() {
		myGridView = (GridView)findViewById(R.id.gridView_tongjimain);

		ToolsItems = new ArrayList<HashMap<String,Object>>();
		// The key and view-id arrays are given in matching order: "itemImage" goes to
		// Tools_Item_Image and "itemText" goes to Tools_Item_Text.
		saItem = new HomePageGridViewAdapter(this,
				ToolsItems,//数据源
				R.layout.homepage_grid_item,//每一个Item的UI
				new String[] {"itemImage","itemText"},
				new int[] {R.id.Tools_Item_Image,R.id.Tools_Item_Text}
		);
		myGridView.setAdapter(saItem);
		myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

				// The position indexes ToolsItems directly. An index other than 1 to 3 falls to
				// the default case, and nothing opens.
				Integer itemIndx = Integer.valueOf(ToolsItems.get(position).get("itemindex").toString());

				switch (itemIndx){
					case  1:
					{
						Intent yblsqIntent = new Intent(TongJi_MainActivity.this, ReadContentActivity.class);
						yblsqIntent.putExtra("cntitle", "监管事项统计");
						// Only this entry sends the "flag" extra with "landscape"; the other two
						// leave it out.
						yblsqIntent.putExtra("flag", "landscape");
						yblsqIntent.putExtra("url", Const.BASE_URL + "/interface/ScoreAnalysis.aspx");
						startActivity(yblsqIntent);
						break;
					}

				case  2:
				{

					Intent yblsqIntent = new Intent(TongJi_MainActivity.this, ReadContentActivity.class);
					yblsqIntent.putExtra("cntitle", "日常监管统计");
					yblsqIntent.putExtra("url",Const.BASE_URL + "/interface/DailyAnalysisTotal.aspx");
					startActivity(yblsqIntent);
					break;
				}
				case  3:
				{

					Intent yblsqIntent = new Intent(TongJi_MainActivity.this, ReadContentActivity.class);
					yblsqIntent.putExtra("cntitle", "现场执法统计");
					yblsqIntent.putExtra("url",Const.BASE_URL + "/interface/ZhifaAnalysisTotal.aspx");
					startActivity(yblsqIntent);
					break;
				}
				default:{
					break;
				}

			}
		}
		});
	}



}
