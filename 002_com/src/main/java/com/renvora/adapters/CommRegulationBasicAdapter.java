/*
 * Lists tasks by sub_name, each with a checkbox. Checked rows are tracked in two places: list1
 * holds their positions as strings, and each item's select field holds 1 or 0. A row built again
 * restores its checked state from list1. After that, the click and checked-change listeners keep
 * both records current.
 */
package com.renvora.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleTaskClass;

import java.util.ArrayList;

public class CommRegulationBasicAdapter extends CustomListViewAdatpter {
	private ArrayList<singleTaskClass> list;
	/**
	 * Entries are positions, not item ids, so they refer to whatever item sits at that index.
	 * setList leaves this list as it is.
	 */
	public ArrayList<String> list1 = new ArrayList<String>();

	public CommRegulationBasicAdapter(Context context,
			ArrayList<singleTaskClass> datas) {
		super(context);
		list = datas;
	}

	public ArrayList<singleTaskClass> getList() {
		return list;
	}

	public void setList(ArrayList<singleTaskClass> list) {
		this.list = list;
		this.clearCacheViews();
		this.notifyDataSetChanged();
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
		View cacheView = this.getCacheView(position);
		if (cacheView == null) {//如果缓存视图为空，那么就要重新加载视图，视觉复用
			final singleTaskClass itemData = list.get(position);
			cacheView = inflater.inflate(
					R.layout.commregulationsbasis_list_items, null);
			TextView subname = (TextView) cacheView.findViewById(R.id.subname);
			subname.setText(itemData.sub_name);
			final CheckBox select = (CheckBox) cacheView
					.findViewById(R.id.select);
			// A row built again, for example after setList cleared the cache, is checked when
			// list1 holds its position. The item's select is then set to 1. No listener is
			// attached yet at this point, so this setChecked triggers nothing.
			if (list1 != null) {
				for (int i = 0; i < list1.size(); i++) {
					if (list1.get(i).equals(Integer.toString(position))) {
						select.setChecked(true);
						itemData.select = 1;
					}
				}
			}
			// A tap adds the position string when the box ends up checked. Otherwise it removes
			// the matching entry from list1.
			select.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (select.isChecked()) {
						list1.add(Integer.toString(position));//记录选中的位置
					} else {
						for (int i = 0; i < list1.size(); i++) {
							if (list1.get(i).equals(Integer.toString(position))) {
								list1.remove(i);
							}
						}
					}
				}
			});
			// Sets select to 1 or 0 for every later change of the box, tap or programmatic.
			select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if(isChecked){
						itemData.select = 1;
					}else{
						itemData.select = 0;
					}
					
				}
			});
			viewItemList.put(String.valueOf(position), cacheView);// 缓存视图
		}

		return cacheView;
	}


}
