/*
 * Binds singleLocalNotifyInfo rows to localnotify_list_item_fragment views, each view cached per
 * position through the base class getCacheView and addToCache. Every call refills the sender,
 * title, date, unread marker, category badge and read count. Each optional part is set explicitly
 * visible or gone, so a reused view never keeps a state from an earlier binding.
 */
package com.renvora.jngs.tongzhi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class LocalNotifyListViewAdapter_fragment extends CustomListViewAdatpter
{
	private ArrayList<singleLocalNotifyInfo> list;

	
	public LocalNotifyListViewAdapter_fragment(Context context, ArrayList<singleLocalNotifyInfo> datas)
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView=getCacheView(position);
		singleLocalNotifyInfo itemData = list.get(position);

		if(convertView==null){
			convertView = inflater.inflate(R.layout.localnotify_list_item_fragment, null);
			addToCache(position, convertView);
		}
		
		View	weidutixing1 =convertView.findViewById(R.id.weidutixing);
		// hasread must not be null. Only "0" shows the unread marker.
		if(!itemData.hasread.equals("0"))
		{
			weidutixing1.setVisibility(View.GONE);
		}else{
			weidutixing1.setVisibility(View.VISIBLE);
		}
		
		TextView name = (TextView) convertView.findViewById(R.id.name);
		
		TextView title = (TextView) convertView.findViewById(R.id.title);
		
		TextView time= (TextView) convertView.findViewById(R.id.time);
		TextView yuedu= (TextView) convertView.findViewById(R.id.yuedu);
		ImageView chakan = (ImageView) convertView.findViewById(R.id.chakan);
		 LinearLayout tz_type = (LinearLayout) convertView.findViewById(R.id.tz_type);
		TextView type_tv = (TextView) convertView.findViewById(R.id.type_tv);
		// Only an empty fenlei_name hides the category badge. A null value is not equal to "", so
		// the badge is shown with the null passed to setText.
		if(!"".equals(itemData.fenlei_name)){
			tz_type.setVisibility(View.VISIBLE);
			type_tv.setText(itemData.fenlei_name);
		}
		else {

			tz_type.setVisibility(View.GONE);
		}
		// The sender label is prefixed with "发送人:".
		name.setText("发送人:"+itemData.name);
		time.setText(itemData.postdate);

	    title.setText(itemData.navtitle);
	    
	    // An empty readcount hides both the count and the view icon. A reused view that was hidden
	    // earlier is made visible again here.
	    if(!"".equals(itemData.readcount))
	    {
	    	yuedu.setText(itemData.readcount);
	    	yuedu.setVisibility(View.VISIBLE);
	    	chakan.setVisibility(View.VISIBLE);
	    }
	    else{
	    	yuedu.setVisibility(View.GONE);
	    	chakan.setVisibility(View.GONE);
	    }
		return convertView;
	}

	

}
