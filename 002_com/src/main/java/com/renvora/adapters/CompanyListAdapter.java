/*
 * Shows each unit of a task as a row with labelled name, legal representative, phone and address.
 * A status label is added only for completed units. A row is built once per position and reused
 * from the position-keyed cache.
 */
package com.renvora.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

public class CompanyListAdapter extends CustomListViewAdatpter {
	
	private ArrayList<singleUnitsByTask> list;
	
	public  ArrayList<singleUnitsByTask> getList() {
		return list;
	}

	/**
	 * Cached rows are dropped before notifying, so the status label is worked out again for the
	 * new items.
	 */
	public  void setList(ArrayList<singleUnitsByTask> list) {
		this.list = list;
		this.clearCacheViews();
		this.notifyDataSetChanged();
	}
	
	
	public CompanyListAdapter(Context context,ArrayList<singleUnitsByTask> datas) {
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
			//检查单位
			final  singleUnitsByTask itemData=list.get(position);
			cacheView=inflater.inflate(R.layout.mactivity_units_list_item, null);
			TextView tvUnitName=(TextView)cacheView.findViewById(R.id.uint_item_name);
			TextView tvLawer=(TextView)cacheView.findViewById(R.id.task_lawer_unitinfo);
			TextView tvContact=(TextView)cacheView.findViewById(R.id.task_contact_unitinfo);
			TextView tvAddress=(TextView)cacheView.findViewById(R.id.unitlist_address);
			TextView tvStatus=(TextView)cacheView.findViewById(R.id.unit_has_checkstatus);
			// Example: strCheckedComplete "1" with IsHasOutDate "2" shows 整改到期, while "1" with any
			// other value shows 已完成. Any other strCheckedComplete leaves the layout's own
			// visibility and text. Both fields must be non-null, since equals is called on them.
			if(itemData.strCheckedComplete.equals("1"))
			{
				tvStatus.setVisibility(View.VISIBLE);
				tvStatus.setText("已完成");
						
				if(itemData.IsHasOutDate.equals("2"))
				{
					tvStatus.setVisibility(View.VISIBLE);
					tvStatus.setText("整改到期");
				}
			}
			// Each value gets its Chinese label as a prefix. A null field shows as the text null
			// through string concatenation.
			tvUnitName.setText("单位名称:"+itemData.unit_name);
			tvLawer.setText("法人(负责人):"+itemData.unit_corperator);
			tvContact.setText("电话:"+itemData.unit_phone_num);
			tvAddress.setText("地址:"+itemData.unit_address);

			viewItemList.put(String.valueOf(position), cacheView);
		}
		return cacheView;
	}

}
