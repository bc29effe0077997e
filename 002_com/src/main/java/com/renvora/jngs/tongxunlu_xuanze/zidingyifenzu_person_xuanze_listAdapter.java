/*
 * Binds custom-group members to list rows that show the person's name and a read-only check box.
 * The box is ticked when the person's id is a key in yixuanren_xuanze. The owning activity
 * replaces that field with its own selection map, so toggles made there show up on the next
 * notifyDataSetChanged. Each row's tag is its singleoffice_Data, which the activity's item click
 * reads back.
 */
package com.renvora.jngs.tongxunlu_xuanze;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvora.jngs.tongxunlu_zidingyifenzu.singleoffice_Data;
import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 自定义分组 人
 *
 */
public class zidingyifenzu_person_xuanze_listAdapter extends CustomListViewAdatpter {

	private ArrayList<singleoffice_Data> list;

	/**
	 * Keys are person ids. Only their presence matters here, and the names stored as values are
	 * not read.
	 */
	public HashMap<String,String> yixuanren_xuanze = new HashMap<String ,String>();

	public zidingyifenzu_person_xuanze_listAdapter(Context context, ArrayList<singleoffice_Data> datas){
		super(context);
		this.list = datas;
	}

	public ArrayList<singleoffice_Data> getList() {
		return list;
	}

	/**
	 * Swaps the backing list and redraws. After this, the activity's userlist no longer drives
	 * what is shown.
	 */
	public void setList(ArrayList<singleoffice_Data> list) {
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
		singleoffice_Data itemData = list.get(position);
		if (convertView==null){
			convertView = inflater.inflate(R.layout.xuanzerenyuan_list_item, null);

		}
		CheckBox checkbox_group = (CheckBox) convertView.findViewById(R.id.checkbox_group);
		Drawable drawable = convertView.getResources().getDrawable(R.drawable.mail_duoxuan);
		drawable.setBounds(0, 0, Tools.dip2px(context, 25),Tools.dip2px(context, 25));
		checkbox_group.setCompoundDrawables(null,null,drawable,null);
		// The checked state is rebuilt on every bind, so a reused row never keeps a stale tick.
		if(yixuanren_xuanze.containsKey(itemData.id)){
			checkbox_group.setChecked(true);
		}
		else{
			checkbox_group.setChecked(false);
		}
		// Disabled so the tap falls through to the row's item click, which toggles the map.
		checkbox_group.setClickable(false);
		checkbox_group.setEnabled(false);
		TextView title = (TextView) convertView.findViewById(R.id.title);
		title.setText(itemData.name);
		// The activity's item click casts this tag back to singleoffice_Data to get the id and
		// name.
		convertView.setTag(itemData);
		return super.getView(position, convertView, parent);
	}
}
