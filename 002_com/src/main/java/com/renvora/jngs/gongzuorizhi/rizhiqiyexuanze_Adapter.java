/*
 * Adapter for the company picker that shows each entry's unit_name and ct_time_geshihua and tags
 * every row view with its data object, which the activity's item-click listener reads back. Row
 * views are cached per position by the base class's getCacheView and addToCache rather than
 * recycled through convertView.
 */
package com.renvora.jngs.gongzuorizhi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class rizhiqiyexuanze_Adapter extends CustomListViewAdatpter {
	public ArrayList<String> list1 = new ArrayList<String>();
	private ArrayList<singlegrizhiqiyexuanzedata> list;

	public rizhiqiyexuanze_Adapter(Context context,
			ArrayList<singlegrizhiqiyexuanzedata> list) {
		super(context);
		// Keeps a reference to the caller's list, so rows the activity adds show up after
		// notifyDataSetChanged.
		this.list = list;
	}
	

	public ArrayList<singlegrizhiqiyexuanzedata> getList() {
		return list;
	}

	public void setList(ArrayList<singlegrizhiqiyexuanzedata> list) {
		this.list = list;
		// Clears cached views so rows built for the old list are not reused for the same positions
		// in the new one.
		this.clearCacheViews();
		this.notifyDataSetChanged();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = getCacheView(position);
		final singlegrizhiqiyexuanzedata itemData = list.get(position);;
		if (view == null) {
			view = inflater.inflate(R.layout.rizhiqiyexuanze_items, null);
			addToCache(position, view);
		}
		TextView riqi_text=(TextView) view.findViewById(R.id.riqi_text);
		TextView mingcheng_text=(TextView) view.findViewById(R.id.mingcheng_text);
		mingcheng_text.setText("检查企业:"+itemData.unit_name);
		riqi_text.setText("检查时间:"+itemData.ct_time_geshihua);	
		// The item-click listener in rizhiqiyexuanze_Activity casts this tag back to the data
		// object.
		view.setTag(itemData);
		return view;
	}
}
