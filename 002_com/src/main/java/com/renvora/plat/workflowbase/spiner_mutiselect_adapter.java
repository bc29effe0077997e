/*
 * Spinner adapter over a list of resource items that shows each row either as plain text or as a
 * checkbox, depending on isShown when the row is inflated. itmCheckIDs holds the ids of checked
 * items and sets each row's checked state. When the user toggles a box, that list is updated, and
 * if dataSelectHandler is set a message goes out. The message has what 0 for an add or 1 for a
 * remove, and a bundle with the toggled item under "itemresdata" and the adapter's itmCheckIDs
 * under "itemresselected".
 */
package com.renvora.plat.workflowbase;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.workflowdata.singleItemResData;
import com.renvora.yxplatform.R;

import java.util.ArrayList;

public class spiner_mutiselect_adapter extends CustomListViewAdatpter
{
	private ArrayList<singleItemResData> list;
	public  Handler dataSelectHandler;
	/**
	 * Rows read this list on every getView, so after changing it from outside, call
	 * notifyDataSetChanged to refresh the visible rows.
	 */
	public ArrayList<String> itmCheckIDs=new ArrayList<String>();
	public boolean isShown=false; 
	public spiner_mutiselect_adapter(Context context,ArrayList<singleItemResData> datas)
	{  
	    super(context);
	    list=datas;
	}
	public ArrayList<singleItemResData> getList() {
		return list;
	}
	public void setList(ArrayList<singleItemResData> datas ) {
		this.list = datas;
		this.notifyDataSetChanged();
	}
	public int getCount() {
		return list.size();
	} 
	public Object getItem(int position) {
		return list.get(position);
	} 
	public long getItemId(int position) {
		// The row id is the position, not the item's own id.
		return position;
	} 
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		singleItemResData itemData= list.get(position);
		// A view is reused only if its chk_box is a real CheckBox. A text-mode row holds a
		// TextView under the same id and is inflated again.
		if (convertView == null || !(convertView.findViewById(R.id.chk_box) instanceof CheckBox))
		{
			// The mode is fixed when a row is first inflated; a recycled checkbox view keeps its layout
			// even if isShown has changed since.
			if(!isShown)
			{
				convertView =inflater.inflate(R.layout.spiner_textview_item, null);
				TextView tView=(TextView) convertView.findViewById(R.id.chk_box); 
				tView.setText(itemData.item_name);
				return convertView;
			}else
			{
				convertView =inflater.inflate(R.layout.spiner_checkbox_item, null); 
			}	
		} 
				 
		CheckBox chk_box=(CheckBox) convertView.findViewById(R.id.chk_box);
		// Disabled while isShown is false, so such a checkbox row shows its state but cannot be
		// toggled.
		chk_box.setEnabled(isShown);
		String strName=itemData.item_name;
		chk_box.setText(strName);
		chk_box.setTag(itemData);
		// Removing the old listener first keeps the setChecked calls below, which only restore
		// this item's state, from firing the previous binding's listener and changing itmCheckIDs.
		chk_box.setOnCheckedChangeListener(null);
		if(itmCheckIDs.contains(itemData.id))
		{
			chk_box.setChecked(true);
		}else
		{
			chk_box.setChecked(false);
		}
		
		chk_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// The item is taken from the tag set during binding, so the listener acts on the
				// item this view currently shows.
				singleItemResData itemData= (singleItemResData) buttonView.getTag();
				if(!isChecked)
				{
					// Scans from the end, removes one matching id and stops. A message is sent
					// only when a match was found.
					for(int i=itmCheckIDs.size()-1;i>=0;i--)
					{
						if(itmCheckIDs.get(i).equals(itemData.id))
						{
							itmCheckIDs.remove(i);
							if(dataSelectHandler!=null)
							{//remove
								Bundle bundle=new Bundle();
								Message msg=dataSelectHandler.obtainMessage();
								msg.what=1;
								bundle.putSerializable("itemresdata", itemData);
								bundle.putSerializable("itemresselected", itmCheckIDs);
								msg.obj=bundle;
								msg.sendToTarget();
							}
							break;
						}
					}
				}else
				{//add
					itmCheckIDs.add(itemData.id);
					if(dataSelectHandler!=null)
					{
						Bundle bundle=new Bundle();
						Message msg=dataSelectHandler.obtainMessage();
						msg.what=0;
						bundle.putSerializable("itemresdata", itemData);
						bundle.putSerializable("itemresselected", itmCheckIDs);
						msg.obj=bundle;
						msg.sendToTarget();
					}
				} 
			}
			
		});
								
		return convertView;
	} 

	
}
