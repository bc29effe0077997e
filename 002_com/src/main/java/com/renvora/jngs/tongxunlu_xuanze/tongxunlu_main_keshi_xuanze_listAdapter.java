/*
 * Binds department rows to a list in which each item shows the department name and a read-only
 * check box. The box is checked when the row's department_id is a key in yixuanren_xuanze, a map
 * that the owner fills and must follow with notifyDataSetChanged after each change. Each row view
 * carries its data object as its tag, so a click listener can read back which department was
 * tapped.
 */
package com.renvora.jngs.tongxunlu_xuanze;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvora.jngs.tongxunlu_keshirenyuan_xuanze.singlekeshirenyuan_Data;
import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择通讯录科室的ListView Adapter
 *
 */
public class tongxunlu_main_keshi_xuanze_listAdapter extends CustomListViewAdatpter {

	private ArrayList<singlekeshirenyuan_Data> list;

	/**
	 * Keyed by department_id. Only the keys are read here, and the values are never looked at.
	 */
	public HashMap<String, singlekeshirenyuan_Data> yixuanren_xuanze = new HashMap<String ,singlekeshirenyuan_Data>();

	public tongxunlu_main_keshi_xuanze_listAdapter(Context context,ArrayList<singlekeshirenyuan_Data> datas){
		super(context);
		this.list = datas;
	}

	public ArrayList<singlekeshirenyuan_Data> getList() {
		return list;
	}

	/**
	 * Swaps the backing list and redraws. After this, changes to the old list no longer affect
	 * what is shown.
	 */
	public void setList(ArrayList<singlekeshirenyuan_Data> list) {
		this.list = list;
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
		convertView = getCacheView(position);
		singlekeshirenyuan_Data itemData = list.get(position);
		if (convertView==null){
			convertView = inflater.inflate(R.layout.xuanzerenyuan_list_item, null);

		}
		CheckBox checkbox_group = (CheckBox) convertView.findViewById(R.id.checkbox_group);
		Drawable drawable = convertView.getResources().getDrawable(R.drawable.mail_duoxuan);
		// Sizes the check icon to a 25dp square and draws it to the right of the box text.
		drawable.setBounds(0, 0, Tools.dip2px(context, 25),Tools.dip2px(context, 25));
		checkbox_group.setCompoundDrawables(null,null,drawable,null);
		if(yixuanren_xuanze.containsKey(itemData.department_id)){
			checkbox_group.setChecked(true);
		}
		else{
			checkbox_group.setChecked(false);
		}
		// Not clickable and disabled, so taps reach the list row and its item click, leaving
		// selection to the owner's map.
		checkbox_group.setClickable(false);
		checkbox_group.setEnabled(false);
		TextView title = (TextView) convertView.findViewById(R.id.title);
		title.setText(itemData.departname);
		// The owner's click handler reads this tag back to find the tapped department.
		convertView.setTag(itemData);
		return super.getView(position, convertView, parent);
	}
}
