/*
 * Adapts the year and quarter list for jiduxuanze_Activity, caching one inflated row per position
 * through the base class and tagging each row with its data item so the click handler can read it
 * back.
 */
package com.renvora.jngs.gongzuorizhi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class jiduxuanze_Adapter extends CustomListViewAdatpter {
	private ArrayList<singlejiduxuanzedata> list;
	public ArrayList<String> list1=new ArrayList<String>();
	public jiduxuanze_Adapter(Context context, ArrayList<singlejiduxuanzedata> datas)
	{		
		super(context);
		this.list = datas;	
	}
	
	public ArrayList<singlejiduxuanzedata> getList() {
		return list;
	}


	public void setList(ArrayList<singlejiduxuanzedata> list) {
		this.list = list;
		// Cached rows are dropped so rows built for the old list are not reused.
		this.clearCacheViews();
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
		// The position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A cached row for this position is reused with only its texts refreshed; otherwise a row
		// is inflated and cached once.
		convertView = getCacheView(position);
		
		singlejiduxuanzedata itemData = list.get(position);		
		
		if(convertView == null)
		{
			convertView = inflater.inflate(R.layout.jiduxuanze_items,null);

			addToCache(position,convertView);
		}
		
		TextView txt_jidu = (TextView)convertView.findViewById(R.id.txt_jidu);
		txt_jidu.setText(itemData.jidu);
		
		TextView txt_niandu = (TextView)convertView.findViewById(R.id.txt_niandu);
		txt_niandu.setText(itemData.nian);
		
		convertView.setTag(itemData);
		return convertView;
	}
}
