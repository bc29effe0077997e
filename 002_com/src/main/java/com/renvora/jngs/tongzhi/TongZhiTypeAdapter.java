package com.renvora.jngs.tongzhi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

/**
 * 通知类型下拉框的适配器，显示分类名称
 */
public class TongZhiTypeAdapter extends CustomListViewAdatpter {
	private ArrayList<singletypedata> list;

	public TongZhiTypeAdapter(Context context, ArrayList<singletypedata> list) {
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
			convertView = inflater.inflate(R.layout.spiner_text_item, null);
		}
		TextView lbl_name = (TextView) convertView.findViewById(R.id.lbl_departmentname);
		lbl_name.setText(list.get(position).fenlei_name);
		return convertView;
	}
}
