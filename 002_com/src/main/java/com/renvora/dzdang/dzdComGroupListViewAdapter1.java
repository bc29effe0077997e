/*
 * Shows a list of groups and hands the selected one to dzdCompanyListActivity1. Each row is built
 * from a map whose "groupname" and "tvgroupid" entries must not be null, because toString is
 * called on both. Row views are made once per position and kept in viewItemList until setList
 * clears them and notifies the list. Both the name text and the info button start the same screen
 * with id, name, currentGroupType, iViewStatus and the shared NotifyReceivers. When iViewStatus is
 * 0, the checkbox records the group in notifyReceivers.SelectedGroups, keyed by id.
 */
package com.renvora.dzdang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renvora.dzdangdata.singleCjGroup;
import com.renvora.jngs.tongzhi.NotifyReceivers;
import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

public class dzdComGroupListViewAdapter1 extends CustomListViewAdatpter {
	private ArrayList<HashMap<String, Object>> list;
	/**
	 * Zero makes row checkboxes active; other values disable them. Only rows built after a change,
	 * that is after setList, reflect a new value.
	 */
	public int iViewStatus =0;

	public singleCjGroup cjgroup;
	/**
	 * Sent as "grouptype" at tap time, so changes apply even to cached rows.
	 */
	public String currentGroupType = "";
	/**
	 * A positive value adds cjgroup as "extData" to the launched intent; zero or below sends no
	 * extData.
	 */
	public int iCollectGroup = 0;

    /**
     * Created once in the constructor. Every row writes into it, and it travels with each launch
     * as "receivers".
     */
    public NotifyReceivers notifyReceivers;

	public dzdComGroupListViewAdapter1(Context applicationContext,
			ArrayList<HashMap<String, Object>> _list) {
		super(applicationContext);
		this.list = _list;
        notifyReceivers = new NotifyReceivers();
	}
    /**
     * Clearing the cache matters because getView serves cached rows by position; stale rows would
     * otherwise remain after the data changes.
     */
    public void setList(ArrayList<HashMap<String, Object>> _list)
    {
        this.list = _list;
        clearCacheViews();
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
		// convertView is not used; a position's row is inflated only on its first request.
		View cacheView = getCacheView(position);
		if(cacheView == null)
		{
			final HashMap<String, Object> itemData = list.get(position);
			final String itemname = itemData.get("groupname").toString();
			final String itemid = itemData.get("tvgroupid").toString();
			
			
			cacheView = inflater.inflate(R.layout.groupitem, null);
			
			TextView tv_groupname = (TextView)cacheView.findViewById(R.id.groupname);
			tv_groupname.setText(itemname);
			tv_groupname.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The name tap and the info button build the same intent, so any added extra
					// must go into both listeners.
					Intent myIntent = new Intent(context, dzdCompanyListActivity1.class);
					myIntent.putExtra("groupid", itemData.get("tvgroupid").toString());

                    myIntent.putExtra("grouptype", currentGroupType);

					myIntent.putExtra("receivers", notifyReceivers);

					myIntent.putExtra("groupname", itemData.get("groupname").toString());

					myIntent.putExtra("viewstatus", iViewStatus);

					if(iCollectGroup>0)
					{
						 Bundle bundle = new Bundle();
				         bundle.putSerializable("extData",cjgroup);
				         myIntent.putExtras(bundle);
					}

					((Activity)context).startActivity(myIntent);
				}
			});
			Button infobutton = (Button)cacheView.findViewById(R.id.infobutton);
			infobutton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent myIntent = new Intent(context, dzdCompanyListActivity1.class);
					myIntent.putExtra("groupid", itemData.get("tvgroupid").toString());

                    myIntent.putExtra("grouptype", currentGroupType);

					myIntent.putExtra("receivers", notifyReceivers);
					myIntent.putExtra("groupname", itemData.get("groupname").toString());

					myIntent.putExtra("viewstatus", iViewStatus);

					if(iCollectGroup>0)
					{
						 Bundle bundle = new Bundle();
				         bundle.putSerializable("extData",cjgroup);
				         myIntent.putExtras(bundle);
					}
					((Activity)context).startActivity(myIntent);
					
				}
			});
			
			CheckBox chbox = (CheckBox)cacheView.findViewById(R.id.groupcheck);
			if(iViewStatus== 0)
			{
				// Registered before the initial setChecked. Re-checking a stored group only
				// re-puts the same entry, and unchecking an unchecked box fires nothing.
				chbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if(isChecked)
						{
							notifyReceivers.SelectedGroups.put(itemid, itemname);
						}
						else
						{
							notifyReceivers.SelectedGroups.remove(itemid);
						}
					}
				});
				
				// Selections survive a rebuild. For example, id "12" stored earlier makes its new
				// row start checked.
				if(notifyReceivers.SelectedGroups.containsKey(itemid))
				{
					chbox.setChecked(true);
				}
				else
				{
					chbox.setChecked(false);
				}			
			}else
			{
				chbox.setEnabled(false);
			}
			// The position string, for example "0", is the cache key getCacheView reads.
			viewItemList.put(String.valueOf(position), cacheView);
		}
		
		return cacheView;
	}

}
