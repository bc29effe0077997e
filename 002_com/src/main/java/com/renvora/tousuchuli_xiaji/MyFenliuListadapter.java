package com.renvora.tousuchuli_xiaji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

/**
 * 分流部门列表的适配器，显示部门名称
 */
public class MyFenliuListadapter extends CustomListViewAdatpter {
	private ArrayList<single_fenliu_data> list;

	public MyFenliuListadapter(Context context, ArrayList<single_fenliu_data> list) {
		super(context);
		this.list = list;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.fenliu_list_item, null);
		}
		TextView txt_fenliu_name = (TextView) convertView.findViewById(R.id.txt_fenliu_name);
		txt_fenliu_name.setText(list.get(position).name);
		return convertView;
	}
}
