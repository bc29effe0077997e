/*
 * Shows company warnings as rows of company name and index name, building each row once per
 * position and keeping it in the inherited view cache.
 */
package com.renvora.dzdangdata;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class WarningListAdapter extends CustomListViewAdatpter {

	private ArrayList<singleComponyWarning> list;
	public ArrayList<singleComponyWarning> getList() {
		return list;
	}

	/**
	 * Clears the cached rows before notifying, since getView returns a cached row for a position
	 * without reading the new list.
	 */
	public void setList(ArrayList<singleComponyWarning> list) {
		this.list = list;
		this.clearCacheViews();
		this.notifyDataSetChanged();
	}

	public WarningListAdapter(Context context,
			ArrayList<singleComponyWarning> datas) {
		super(context);
		this.list = datas;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Only a missing cached row leads to inflating and filling a new one, which is then stored
		// under the position as a string; later calls return it unchanged even if the item's data
		// has changed in place.
		View itemView = super.getCacheView(position);
		if (itemView == null) {
			final singleComponyWarning itemData = list.get(position);
			String company_name = itemData.company_name;
			itemView = inflater.inflate(R.layout.warning_list_item, null);
			TextView company_name1 = (TextView) itemView
					.findViewById(R.id.company_name);
			company_name1.setText(itemData.company_name);
			TextView index_name = (TextView) itemView
					.findViewById(R.id.index_name);
			index_name.setText(itemData.Indexname);
			viewItemList.put(String.valueOf(position), itemView);
		}
		return itemView;
	}

}
