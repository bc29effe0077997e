/*
 * Adapts a list of singlePolicyType records to rows from the nj_policytype_main_items layout,
 * showing each Name in a fixed colour. Rows are built once per position and reused from the base
 * adapter's cache; setList replaces the data, drops that cache and redraws.
 */
package com.renvora.jngs.lianzheng;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class PolicyTypeAdapter extends CustomListViewAdatpter{
	    private ArrayList<singlePolicyType> list;
	    public ArrayList<String> list1 = new ArrayList<String>();
	    /**
	     * Keeps a reference to the caller's list, so the owning activity can add to it directly
	     * and then call notifyDataSetChanged.
	     */
	    public PolicyTypeAdapter(Context context,ArrayList<singlePolicyType> datas) {
	        super(context);
	        list = datas;
	    }
	    public ArrayList<singlePolicyType> getList() {
	        return list;
	    }
	    public void setList(ArrayList<singlePolicyType> list) {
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
	        	singlePolicyType itemData = list.get(position);
	            convertView = inflater.inflate(R.layout.nj_policytype_main_items, null);
	            TextView sellarea_name = (TextView) convertView.findViewById(R.id.txt_name);
	            sellarea_name.setText(itemData.Name);
	            sellarea_name.setTextColor(Color.parseColor("#424342"));
	            viewItemList.put(String.valueOf(position), convertView);
	            
	        }
	        return convertView;
	    }
}
