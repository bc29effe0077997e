package com.renvora.jngs.tongxunlu;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 通讯录：按拼音首字母分组，每组下列出联系人（姓名、科室、电话）；搜索时姓名中的关键字（sousuo）标红
 */
public class tongxunlulistAdapter extends BaseExpandableListAdapter {
	private Context context;
	private ArrayList<singlezongzuData> groups;
	// 当前的搜索关键字
	public String sousuo = "";

	public tongxunlulistAdapter(Context context, ArrayList<singlezongzuData> groups) {
		this.context = context;
		this.groups = groups;
	}

	/**
	 * 首字母为 section 的分组位置，没有时返回 -1
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < groups.size(); i++) {
			String name = groups.get(i).zuname;
			if (name != null && name.length() > 0 && Character.toUpperCase(name.charAt(0)) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		ArrayList<singlelianxirenData> datas = groups.get(groupPosition).zuData;
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).zuData.get(childPosition);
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
		TextView tv = new TextView(context);
		int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
		tv.setPadding(pad * 2, pad, pad, pad);
		tv.setBackgroundColor(Color.rgb(0xee, 0xee, 0xee));
		tv.setText(groups.get(groupPosition).zuname);
		return tv;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		singlelianxirenData data = groups.get(groupPosition).zuData.get(childPosition);
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.VERTICAL);
		int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
		row.setPadding(pad * 2, pad, pad, pad);
		TextView name = new TextView(context);
		name.setTextSize(16);
		name.setText(highlight(data.name));
		row.addView(name);
		TextView detail = new TextView(context);
		detail.setText(data.keshiname + "  " + data.phone1);
		row.addView(detail);
		row.setTag(data);
		return row;
	}

	private CharSequence highlight(String text) {
		if (text == null) {
			return "";
		}
		int index = sousuo == null || sousuo.length() == 0 ? -1 : text.indexOf(sousuo);
		if (index < 0) {
			return text;
		}
		SpannableString span = new SpannableString(text);
		span.setSpan(new ForegroundColorSpan(Color.RED), index, index + sousuo.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
