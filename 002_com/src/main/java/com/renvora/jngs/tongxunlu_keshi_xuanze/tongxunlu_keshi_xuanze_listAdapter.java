/*
 * Renders each entry as a row with its name and a right-side check box. The box is ticked when the
 * entry's id is a key in yixuanren_xuanze. The adapter only reads that map and its list, so
 * changes appear only after notifyDataSetChanged, which setList calls itself.
 */
package com.renvora.jngs.tongxunlu_keshi_xuanze;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

public class tongxunlu_keshi_xuanze_listAdapter extends CustomListViewAdatpter {

	private ArrayList<singlekeshi_Data> list;
	/**
	 * Selection keyed by id; the activity assigns its own map here so both work on one instance.
	 */
	public HashMap<String, singlekeshi_Data> yixuanren_xuanze = new HashMap<>();

	public tongxunlu_keshi_xuanze_listAdapter(Context context, ArrayList<singlekeshi_Data> datas) {
		super(context);
		list = datas;
	}

	public ArrayList<singlekeshi_Data> getList() {
		return list;
	}

	public void setList(ArrayList<singlekeshi_Data> datas) {
		list = datas;
		notifyDataSetChanged();
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// The passed convertView is discarded; the row comes from the base class cache, and a new
		// one is inflated only when that returns null.
		convertView = getCacheView(position);
		singlekeshi_Data itemData = list.get(position);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.xuanzekeshi_list_item, null);
		}
		CheckBox checkbox_group = (CheckBox) convertView.findViewById(R.id.checkbox_group);
		// The drawable is sized to 25 dp square before it is set, since setCompoundDrawables draws
		// nothing without bounds.
		Drawable img_off = convertView.getResources().getDrawable(R.drawable.mail_duoxuan);
		// 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
		img_off.setBounds(0, 0, Tools.dip2px(context, 25), Tools.dip2px(context, 25));
		checkbox_group.setCompoundDrawables(null, null, img_off, null);// 只放右边
		// Checked state is set on both branches so a cached row never keeps a previous tick.
		if (yixuanren_xuanze.containsKey(itemData.id)) {
			checkbox_group.setChecked(true);
		} else {
			checkbox_group.setChecked(false);
		}

		// A disabled, unclickable box lets the tap reach the list's item click, which updates the
		// map and redraws.
		checkbox_group.setClickable(false);
		checkbox_group.setEnabled(false);
		TextView title = (TextView) convertView.findViewById(R.id.title);
		title.setText(itemData.name);

		// The tag carries this row's record; the activity's item click handler reads it back to
		// toggle the selection.
		convertView.setTag(itemData);
		return super.getView(position, convertView, parent);
	}

}
