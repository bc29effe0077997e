package com.renvora.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 法规目录列表：每行显示一项的名称（name）
 */
public class List_item_diaocha extends CustomListViewAdatpter {
	private ArrayList<HashMap<String, Object>> datas;

	public List_item_diaocha(Context context, ArrayList<HashMap<String, Object>> datas) {
		super(context);
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = new TextView(context);
		int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
		tv.setPadding(pad, pad, pad, pad);
		Object name = datas.get(position).get("name");
		tv.setText(name == null ? "" : name.toString());
		return super.getView(position, tv, parent);
	}
}
