/*
 * Lists area offices, one row per item, showing name, phone and address, and builds rows once per
 * position through the base class cache.
 */
package com.renvora.jngs.zhaobumen_map;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class MapListAdapter extends CustomListViewAdatpter{
	private ArrayList<single_area_data> list;
	private  Context pcontext;
	/**
	 * The list must be non-null, since getCount and getView read it directly.
	 */
	public  MapListAdapter(Context context, ArrayList<single_area_data> data)
	{
		super(context);
		list=data;
		pcontext=context;
	}
	
	public ArrayList<single_area_data> getList() {
		return list;
	}

	public void setList(ArrayList<single_area_data> list) {
		this.list = list;
		// Notifying here makes the list view ask for rows again after a swap.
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
		// A view cached for this position is returned as it is, without rebinding; convertView is
		// never used.
		View view = getCacheView(position);
		if(view!=null)
		{
			return view;
		}else
		{
			single_area_data itemData=list.get(position);
			view=inflater.inflate(R.layout.mapitem, null);
			ImageView img=(ImageView)view.findViewById(R.id.newsimage);
			LinearLayout only=(LinearLayout)view.findViewById(R.id.only);
			TextView tv=(TextView)view.findViewById(R.id.title);
			tv.setText(itemData.areaname);
			TextView phone=(TextView)view.findViewById(R.id.phone);
			phone.setText(itemData.contactus);
			TextView address=(TextView)view.findViewById(R.id.adress);
			address.setText(itemData.address);
			// A null phone number hides the whole row section that holds it.
			if(itemData.contactus==null)
				only.setVisibility(View.GONE);
			
			
			addToCache(position, view);
		   return view;
		}
	}

}
