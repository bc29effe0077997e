package com.renvora.jngs.tongxunlu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvora.plat.data.singleContact;
import com.renvora.tongxunlu.sortlistview.SortModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 按拼音首字母排好序的联系人列表，每个字母的第一个联系人上方显示该字母
 */
public class SortAdapter extends BaseAdapter {
	private List<SortModel> list;
	private LayoutInflater inflater;

	public SortAdapter(Context context, List<SortModel> list, ArrayList<singleContact> contacts) {
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * 显示过滤后的列表
	 */
	public void updateListView(List<SortModel> list) {
		this.list = list;
		notifyDataSetChanged();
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
		if (convertView == null) {
			convertView = inflater.inflate(android.R.layout.simple_list_item_2, null);
		}
		SortModel model = list.get(position);
		TextView letter = (TextView) convertView.findViewById(android.R.id.text1);
		TextView name = (TextView) convertView.findViewById(android.R.id.text2);
		boolean first = position == 0 || !list.get(position - 1).getSortLetters().equals(model.getSortLetters());
		letter.setVisibility(first ? View.VISIBLE : View.GONE);
		letter.setText(model.getSortLetters());
		name.setText(model.getName());
		return convertView;
	}
}
