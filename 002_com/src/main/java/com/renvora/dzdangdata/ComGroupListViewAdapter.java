/*
 * Backs a list of group rows, each a map holding groupname and tvgroupid, and builds each row once
 * per position through the inherited view cache. Tapping a row's name or its info button opens
 * CompanyListActivity for that group. The group id, the current group type, the adapter's
 * NotifyReceivers and the view status go along with it. In view status 0 each checkbox adds or
 * removes its group in NotifyReceivers.SelectedGroups, so the selection outlives the rows; any
 * other status disables the checkboxes.
 */
package com.renvora.dzdangdata;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renvora.dzdang.CompanyListActivity;
import com.renvora.jngs.tongzhi.NotifyReceivers;
import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ComGroupListViewAdapter extends CustomListViewAdatpter {

	private ArrayList<HashMap<String, Object>> list;
	/**
	 * 0 makes checkboxes editable; any other value disables them for rows built afterwards and is
	 * passed on as viewstatus when a row is tapped.
	 */
	public int iViewStatus = 0;
	public String currentGroupType = "";
	public NotifyReceivers notifyReceivers;

	public ComGroupListViewAdapter(Context context,
			ArrayList<HashMap<String, Object>> datas) {
		super(context);
		this.list = datas;
		notifyReceivers = new NotifyReceivers();
	}

	/**
	 * getView returns whatever getCacheView holds for a position, so clearCacheViews runs before
	 * notifyDataSetChanged; otherwise rows built from the old list could be shown again.
	 */
	public void setList(ArrayList<HashMap<String, Object>> datas) {

		this.list = datas;
		clearCacheViews();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A row is built only when no cached view exists for the position; it is then stored in
		// viewItemList under the position as a string, so later calls reuse it with its listeners.
		View itemView = super.getCacheView(position);
		if (itemView == null) {
			final HashMap<String, Object> itemData = list.get(position);
			// Both keys must be present in the row map; a missing one makes toString throw.
			final String itemname = itemData.get("groupname").toString();
			final String itemid = itemData.get("tvgroupid").toString();
			itemView = inflater.inflate(R.layout.groupitem, null);
			final TextView tv_groupname = (TextView) itemView
					.findViewById(R.id.groupname);
			tv_groupname.setText(itemname);
			// The name and the info button start the same screen with identical extras and request
			// code 1. currentGroupType and iViewStatus are read at tap time, not at build time,
			// and context must be an Activity for the cast to succeed.
			tv_groupname.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent myIntent = new Intent(context,
							CompanyListActivity.class);
					myIntent.putExtra("groupid", itemData.get("tvgroupid")
							.toString());
					myIntent.putExtra("grouptype", currentGroupType);
					myIntent.putExtra("receivers", notifyReceivers);
					myIntent.putExtra("groupname", itemData.get("groupname")
							.toString());
					myIntent.putExtra("viewstatus", iViewStatus);
					((Activity) context).startActivityForResult(myIntent, 1);
				}
			});
			final Button infobutton = (Button) itemView
					.findViewById(R.id.infobutton);
			infobutton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent myIntent = new Intent(context,
							CompanyListActivity.class);
					myIntent.putExtra("groupid", itemData.get("tvgroupid")
							.toString());
					myIntent.putExtra("grouptype", currentGroupType);
					myIntent.putExtra("receivers", notifyReceivers);
					myIntent.putExtra("groupname", itemData.get("groupname")
							.toString());
					myIntent.putExtra("viewstatus", iViewStatus);
					((Activity) context).startActivityForResult(myIntent, 1);
				}
			});
			CheckBox chbox = (CheckBox) itemView.findViewById(R.id.groupcheck);
			if (iViewStatus == 0) {
				chbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked)
							notifyReceivers.SelectedGroups.put(itemid,
									itemname);
						else
							notifyReceivers.SelectedGroups.remove(itemid);
					}
				});
				// The listener is attached before the state is restored, so restoring a checked
				// row fires it and puts the same id and name again, leaving the map unchanged.
				if (notifyReceivers.SelectedGroups.containsKey(itemid))
					chbox.setChecked(true);
				else
					chbox.setChecked(false);
			} else
				chbox.setEnabled(false);

			viewItemList.put(String.valueOf(position), itemView);
		}
		return itemView;
	}

}
