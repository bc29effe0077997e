package com.renvora.jngs.dangfei;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 工资单列表：一级为月份，二级为该月的各项（按月份取出）
 */
public class MyBaseExpandableListAdapter extends BaseExpandableListAdapter {
	private LayoutInflater inflater;
	private ArrayList<singleriqi_data> groupData;
	private HashMap<String, ArrayList<singlegongzi_data>> childData;

	public MyBaseExpandableListAdapter(Context context, ArrayList<singleriqi_data> groupData,
			HashMap<String, ArrayList<singlegongzi_data>> childData) {
		this.inflater = LayoutInflater.from(context);
		this.groupData = groupData;
		this.childData = childData;
	}

	public void setchilddata(HashMap<String, ArrayList<singlegongzi_data>> childData,
			ArrayList<singleriqi_data> groupData) {
		this.childData = childData;
		this.groupData = groupData;
		notifyDataSetChanged();
	}

	private ArrayList<singlegongzi_data> children(int groupPosition) {
		ArrayList<singlegongzi_data> list = childData.get(groupData.get(groupPosition).months);
		return list == null ? new ArrayList<singlegongzi_data>() : list;
	}

	@Override
	public int getGroupCount() {
		return groupData.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return children(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupData.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return children(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.dangfei_group_item, null);
		}
		singleriqi_data group = groupData.get(groupPosition);
		TextView txt_month = (TextView) convertView.findViewById(R.id.txt_dangfei_month);
		txt_month.setText(group.iName != null && !group.iName.equals("") ? group.iName : group.months);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.dangfei_child_item, null);
		}
		singlegongzi_data item = children(groupPosition).get(childPosition);
		TextView txt_name = (TextView) convertView.findViewById(R.id.txt_dangfei_name);
		// gName 已是"项目:金额"
		txt_name.setText(item.gName);
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
