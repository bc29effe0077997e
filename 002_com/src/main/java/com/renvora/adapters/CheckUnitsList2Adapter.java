/*
 * Shows each singleCheckListData2ByCX as one row holding its unlaw_action. A row is built once per
 * position, stored in viewItemList under the position string, and returned from getCacheView on
 * later calls.
 */
package com.renvora.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleCheckListData2ByCX;

import java.util.ArrayList;

public class CheckUnitsList2Adapter extends CustomListViewAdatpter {
	
	private ArrayList<singleCheckListData2ByCX> list;
	
	public  ArrayList<singleCheckListData2ByCX> getList() {
		return list;
	}

	/**
	 * Cached rows are dropped before notifying, so rows built for the old list are never shown for
	 * the same positions of the new one.
	 */
	public  void setList(ArrayList<singleCheckListData2ByCX> list) {
		this.list = list;
		this.clearCacheViews();
		this.notifyDataSetChanged();
	}
	
	
	/**
	 * The list is kept as given, not copied. getCount calls size on it, so a null list fails on
	 * the first layout.
	 */
	public CheckUnitsList2Adapter(Context context,ArrayList<singleCheckListData2ByCX> list2data) {
		super(context);
		list = list2data;
	}

	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View cacheView=this.getCacheView(position);
		if(cacheView==null)
		{
			//违法行为
			final singleCheckListData2ByCX itemData=list.get(position);
			// convertView is ignored. Reuse comes only from the position-keyed cache filled below.
			cacheView=inflater.inflate(R.layout.mactivity_checkunitslist_items, null);
			TextView txt_list_data=(TextView)cacheView.findViewById(R.id.txt_list_data);
			txt_list_data.setText(itemData.unlaw_action);	
			viewItemList.put(String.valueOf(position), cacheView);
		}
		return cacheView;
	}

}
