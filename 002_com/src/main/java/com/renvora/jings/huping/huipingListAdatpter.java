/*
 * List adapter that shows each pingfenjilu as one row reading 当月互评: followed by its month. Each
 * position's row is built once and kept in the base adapter's per-position cache, so the
 * convertView argument is not used.
 */
package com.renvora.jings.huping;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class huipingListAdatpter extends CustomListViewAdatpter {
    protected static final String LogTag = null;
    public huipingListAdatpter(Context context) {
		super(context);
	}


    public huipingListAdatpter(Context baseContext,
                                     ArrayList<pingfenjilu> listDatas) {
		super(baseContext);
		datas = listDatas;
	}
    /**
     * Holds the caller's list itself, so items the caller adds show up after notifyDataSetChanged.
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
		final pingfenjilu huipingshijianrenData = datas.get(position);
		if(tempView == null)
		{
			tempView = inflater.inflate(R.layout.huipingzhuyelist_item, null);
			addToCache(position, tempView);
		}
		
		
		
		TextView text_huiping_time=(TextView) tempView.findViewById(R.id.huping_time);
		// The month text is refreshed on every call, so a cached row shows the record currently at
		// that position.
		text_huiping_time.setText("当月互评:"+huipingshijianrenData.getMonth());

		addToCache(position, tempView);

		return tempView;
			
	}



}
