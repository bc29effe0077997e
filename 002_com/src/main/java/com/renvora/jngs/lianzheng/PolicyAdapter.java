/*
 * Adapts a list of singlePolicy records to list rows, building each row once from the
 * nj_policy_main_items layout and reusing it from the base adapter's position-keyed view cache.
 * setList swaps the backing list, drops the cached rows and asks the list to redraw.
 */
package com.renvora.jngs.lianzheng;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class PolicyAdapter extends CustomListViewAdatpter{
	    private ArrayList<singlePolicy> list;
	    public ArrayList<String> list1 = new ArrayList<String>();
	    /**
	     * The adapter keeps a reference to the caller's list, so items the caller adds later show
	     * up after notifyDataSetChanged without calling setList.
	     */
	    public PolicyAdapter(Context context,ArrayList<singlePolicy> datas) {
	        super(context);
	        list = datas;
	    }

	    public ArrayList<singlePolicy> getList() {
	        return list;
	    }

	    public void setList(ArrayList<singlePolicy> list) {
	        this.list = list;
	        // 由于有了缓存VIEW，当list数据改变的时候需要先清除头部缓存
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

	    @SuppressLint("InflateParams")
		@Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        // 提高可拖动策略
	        convertView = getCacheView(position);
	        if (convertView == null) {
	        	singlePolicy itemData = list.get(position);
	            convertView = inflater.inflate(R.layout.nj_policy_main_items, null);
	            TextView sellarea_name = (TextView) convertView.findViewById(R.id.txt_name);
	            TextView txt_time = (TextView) convertView.findViewById(R.id.txt_time);
	            txt_time.setText(itemData.General);
	            sellarea_name.setText(itemData.Title);
	           
	            viewItemList.put(String.valueOf(position), convertView);
	            
	        }
	        return convertView;
	    }
 }
