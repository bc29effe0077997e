/*
 * Lists groups and lets the user drill into or pick them. Each row comes from a map whose
 * "groupname" and "tvgroupid" entries must both be non-null, since toString is called on them.
 * Rows are inflated once per position and cached in viewItemList; setList clears that cache so new
 * data is shown. Tapping a group's name or info button opens dzdCompanyListActivity with the
 * group's id, name, type, view status and the shared NotifyReceivers. In view status 0 the row
 * checkbox adds or removes the group in notifyReceivers.SelectedGroups.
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

public class dzdComGroupListViewAdapter extends CustomListViewAdatpter {
	private ArrayList<HashMap<String, Object>> list;
	/**
	 * 0 enables the row checkboxes; any other value disables them. The value is also forwarded as
	 * "viewstatus". Rows already cached keep the state they were built with until setList clears
	 * the cache.
	 */
	public int iViewStatus =0;

	public singleCjGroup cjgroup;
	/**
	 * When greater than 0, cjgroup is attached under "extData" to the intent opened from a row.
	 */
	public int iCollectGroup = 0;

    /**
     * One instance is shared by every row and passed to each opened screen as "receivers", so
     * selections from all rows collect in one map.
     */
    public NotifyReceivers notifyReceivers;

    public String currentGroupType ="";

	public dzdComGroupListViewAdapter(Context applicationContext,
			ArrayList<HashMap<String, Object>> _list) {
		super(applicationContext);
		this.list = _list;
        notifyReceivers = new NotifyReceivers();
	}
    /**
     * getView returns a cached row for a position if one exists, so without clearCacheViews a new
     * list would keep showing the old rows.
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
		// convertView is ignored; reuse comes only from the adapter's own position cache.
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
					// The name tap and the info button build the same intent, so a change to the
					// extras must be made in both listeners.
					Intent myIntent = new Intent(context, dzdCompanyListActivity.class);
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
					Intent myIntent = new Intent(context, dzdCompanyListActivity.class);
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
				// The listener is set before the initial setChecked. Restoring true puts the same
				// id and name again, leaving the map unchanged; setting false on an unchecked box
				// does not fire it.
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
				
				// Checked state is restored from the shared map. For example, a group with id "7"
				// picked earlier shows checked again after setList rebuilds the rows.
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
			// Rows are cached under the position as a string, for example "3", which is the key
			// getCacheView looks up.
			viewItemList.put(String.valueOf(position), cacheView);
		}
		
		return cacheView;
	}


}
