package com.renvora.tongxunlu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.data.singleContact;

import java.util.ArrayList;

/**
 * 联系人列表：每行一个姓名，可选择时带复选框（选中状态记在 bselect_flag）
 */
public class ContactsListViewAdapter extends CustomListViewAdatpter {
	private ArrayList<singleContact> contacts;
	private boolean selectable;

	public ContactsListViewAdapter(Context context, ArrayList<singleContact> contacts, boolean selectable) {
		super(context);
		this.contacts = contacts;
		this.selectable = selectable;
	}

	public void setList(ArrayList<singleContact> contacts) {
		this.contacts = contacts;
		clearCacheViews();
	}

	@Override
	public int getCount() {
		return contacts == null ? 0 : contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final singleContact contact = contacts.get(position);
		CheckBox row = new CheckBox(context);
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		row.setPadding(pad, pad, pad, pad);
		row.setText(contact.name);
		row.setTag(contact);
		if (!selectable) {
			row.setButtonDrawable(android.R.color.transparent);
			row.setClickable(false);
			row.setFocusable(false);
		} else {
			row.setChecked(contact.bselect_flag);
			row.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					contact.bselect_flag = isChecked;
				}
			});
		}
		return row;
	}
}
