/*
 * Builds a grouped multi-select list of singleTaskClass items. A row shows its group_name only
 * when it differs from the previous row's. The checkbox state is kept in two places: list1 holds
 * selected positions as strings, and each item's select field holds 1 or 0. Rows are cached by
 * position, and setList clears that cache but keeps list1, so selections carry over by position.
 */
package com.renvora.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleTaskClass;

import java.util.ArrayList;

//对任务类别列表内容进行构建
public class TaskClassAdapter extends CustomListViewAdatpter {
	private ArrayList<singleTaskClass> list;

	/**
	 * Selected row positions as decimal strings, such as "0" and "3". A caller can fill it before
	 * rows are built to preselect them.
	 */
	public ArrayList<String> list1=new ArrayList<String>();
	
	public ArrayList<singleTaskClass> getList() {
		return list;
	}

	public void setList(ArrayList<singleTaskClass> list) {
		this.list = list;
		clearCacheViews();
		notifyDataSetChanged();
	}

	public TaskClassAdapter(Context context, ArrayList<singleTaskClass> datas) {
		super(context);
		this.list = datas;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		View itemView = getCacheView(position);
		if (itemView == null) {
			final singleTaskClass itemData = list.get(position);// 获取这一项的内容....

			itemView = this.inflater.inflate(R.layout.mactivity_task_class_items, null);// 获取这个自定义的view
																						// 方便下面的对于view里面数据的获取和设置
			// 实例化对象
			TextView groupname = (TextView) itemView.findViewById(R.id.groupname);
			groupname.setText(itemData.group_name);// 对控件内容的设置
			groupname.setTextColor(Color.BLUE);
			// Relies on items of one group being adjacent: for group names X, X, Y the name shows
			// at positions 0 and 2 only.
			if( position > 0 ){
				if ( this.list.get(position).group_name.equals(this.list.get(position-1).group_name.toString())){
					groupname.setVisibility(groupname.GONE);
				}
			}
			
			TextView subname = (TextView) itemView.findViewById(R.id.subname);
			subname.setText(itemData.sub_name);
			
			final CheckBox select = (CheckBox) itemView.findViewById(R.id.select);
			//实现默认多选
			if ( list1!=null ) {
				for( int i=0; i<list1.size(); i++){
					if (list1.get(i).equals(Integer.toString(position))){
						// setChecked runs before the listeners are attached, so select is set to 1
						// directly here.
						select.setChecked(true);
						itemData.select=1;
					}
				}
			}
			
			//实现多选 
			select.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Runs after the checkbox has toggled, so isChecked gives the new state.
					if (select.isChecked()) {
						list1.add(Integer.toString(position));
					}
					else {
						for( int i=0; i<list1.size(); i++){
							if (list1.get(i).equals(Integer.toString(position))){
								list1.remove(i);
							}
						}
					}
				}
			});

			select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						itemData.select=1;
					}
					else {
						itemData.select=0;
					}
				}
			});
			viewItemList.put(String.valueOf(position), itemView);
		}
		return itemView;
	}
}
