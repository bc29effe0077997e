/*
 * Binds singleLocalNotifyInfo rows to localnotify_list_item views. It holds the same list object
 * the activity passes in, so that list's clear and addAll show up once notifyDataSetChanged is
 * called. Views are cached per position through the base class getCacheView and addToCache. Each
 * position is inflated once and refilled on every getView call.
 */
package com.renvora.jngs.tongzhi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class LocalNotifyListViewAdapter  extends CustomListViewAdatpter
{
	private ArrayList<singleLocalNotifyInfo> list;

	
	public LocalNotifyListViewAdapter(Context context,ArrayList<singleLocalNotifyInfo> datas)
	{
		super(context);
		list = datas;
	}
	
	
	public ArrayList<singleLocalNotifyInfo> getList() {
		return list;
	}
	public void setList(ArrayList<singleLocalNotifyInfo> list) {
		this.list = list;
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
		// The row id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView=getCacheView(position);
		singleLocalNotifyInfo itemData=list.get(position);
		String itemname=itemData.navtitle;
		String itemname2=itemData.postdate;
		String status =itemData.hasread;

		if(convertView==null){
			convertView = inflater.inflate(R.layout.localnotify_list_item, null);
			addToCache(position, convertView);
		}
		
		View	weidutixing1 =convertView.findViewById(R.id.weidutixing);
		// hasread must not be null. "0" shows the unread marker and any other value hides it, and
		// the cached view is set both ways each time.
		if(!status.equals("0"))
		{
			weidutixing1.setVisibility(View.GONE);
		}else{
			weidutixing1.setVisibility(View.VISIBLE);
		}
		
		TextView faburenTextView = (TextView) convertView.findViewById(R.id.TextView01);
		
		TextView txt_notify_title = (TextView) convertView.findViewById(R.id.txt_notify_title);
		
		TextView txt_notify_title2 = (TextView) convertView.findViewById(com.renvora.yxplatform.R.id.txt_notify_title2);
		
		// The sender label is prefixed with "下发人:".
		faburenTextView.setText("下发人:"+itemData.name);
		
		txt_notify_title.setText(itemname);
		
		txt_notify_title2.setText(itemname2);
		
	    return convertView;
	}

}
