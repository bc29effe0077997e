/*
 * Adapter for the record list on hupingActivity, one row per pingfenjilu, showing only its month
 * string in huping_time with no label. Rows are inflated from hupingzhuyelist_item once per
 * position and reused from the base class cache instead of convertView.
 */
package com.renvora.jings.huping;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class hupingzhuyeListAdatpter extends CustomListViewAdatpter {
    protected static final String LogTag = null;
    public hupingzhuyeListAdatpter(Context context) {
		super(context);
	}


    public hupingzhuyeListAdatpter(Context baseContext,
                                     ArrayList<pingfenjilu> listDatas) {
		super(baseContext);
		datas = listDatas;
	}
    /**
     * The activity's localdatas itself, updated in place and redrawn through notifyDataSetChanged.
     */
    public ArrayList<pingfenjilu> datas;


	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return super.getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Reuses the cached row for this position when there is one. Otherwise a new row is
		// inflated and cached.
		View tempView = getCacheView(position);
		final pingfenjilu pingfenjiluData = datas.get(position);
		if(tempView == null)
		{
			tempView = inflater.inflate(R.layout.hupingzhuyelist_item, null);
			addToCache(position, tempView);
		}
		
		
		
		TextView huping_time=(TextView) tempView.findViewById(R.id.huping_time);
		huping_time.setText(pingfenjiluData.month);

		addToCache(position, tempView);

		return tempView;
			
	}



}
