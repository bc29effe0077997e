/*
 * Shows each singleShopping item as a row with labelled name, number, unit of measure, quantity or
 * area, and specification or address, followed by an unlabelled remark. A row is built once per
 * position and reused from the position-keyed cache.
 */
package com.renvora.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleShopping;

import java.util.ArrayList;

public class ConstraintListAdapter extends CustomListViewAdatpter {
	
	private ArrayList<singleShopping> list;
	
	public  ArrayList<singleShopping> getList() {
		return list;
	}

	/**
	 * Cached rows are dropped before notifying, so the new values are shown instead of rows built
	 * earlier.
	 */
	public  void setList(ArrayList<singleShopping> list) {
		this.list = list;
		this.clearCacheViews();
		this.notifyDataSetChanged();
	}
	
	
	public ConstraintListAdapter(Context context,ArrayList<singleShopping> datas) {
		super(context);
		list = datas;
	}

	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View cacheView=this.getCacheView(position);
		if(cacheView==null)
		{
			final  singleShopping itemData=list.get(position);
			cacheView=inflater.inflate(R.layout.mactivity_shopping_list_item, null);
			TextView tvName=(TextView)cacheView.findViewById(R.id.shopping_name);
			TextView tvNumber=(TextView)cacheView.findViewById(R.id.shopping_number);
			TextView tvPer=(TextView)cacheView.findViewById(R.id.shopping_per);
			TextView tvCount=(TextView)cacheView.findViewById(R.id.shopping_count);
			TextView tvClass=(TextView)cacheView.findViewById(R.id.shopping_class);
			TextView tvRemark=(TextView)cacheView.findViewById(R.id.shopping_remark);
			// The first five fields are shown as label plus value, so a null value reads as null
			// after its label.
			tvName.setText("名称:"+itemData.shopping_name);
			tvNumber.setText("编号:"+itemData.shopping_number);
			tvPer.setText("计量单位:"+itemData.shopping_per);
			tvCount.setText("数量或者面积:"+itemData.shopping_count);
			tvClass.setText("规格(型号)或者地址:"+itemData.shopping_class);
			// The remark is shown as it is, with no label prefix.
			tvRemark.setText(itemData.shopping_remark);
			viewItemList.put(String.valueOf(position), cacheView);
		}
		return cacheView;
	}

}
