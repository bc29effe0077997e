/*
 * A list adapter that shows each singleUnitsByTask as a row with its unit_name, plus a rejection
 * badge and remark when check_status is "0". Like the indicator adapter, it uses the per-position
 * view cache from CustomListViewAdatpter and stores the item in the row's tag. setList clears that
 * cache before it redraws.
 */
package com.renvora.jings.jixiaozhibiao;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

public class jixiaozhibiaoqiye_Adapter extends CustomListViewAdatpter
{

	/**
	 * 数据
	 */
	private ArrayList<singleUnitsByTask> list;


	public ArrayList<String> list1=new ArrayList<String>();

	public jixiaozhibiaoqiye_Adapter(Context context,ArrayList<singleUnitsByTask> list2)
	{
		super( context);
		this.list=list2;
	}

	public ArrayList<singleUnitsByTask> getList() {
		return list;
	}
	public void setList( ArrayList<singleUnitsByTask> list) {
		this.list = list;
		// The cached views are keyed by position and would otherwise keep showing rows from the
		// replaced list.
		this.clearCacheViews();
		this.notifyDataSetChanged();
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

	/**
	 * The passed convertView is ignored; the row comes from the position cache and is inflated and
	 * cached only when missing.
	 */
	@Override
	public View getView(int position, View convertView,ViewGroup parent) {
		View view = this.getCacheView(position);
		final singleUnitsByTask itemData = list.get(position);
		if (view == null) {
			view = this.inflater.inflate(R.layout.jixiaozhibiaoqiye_items, null);
			this.addToCache(position, view);
		}

		TextView txt_jidu=(TextView)view.findViewById(R.id.txt_jidu);
		txt_jidu.setText(itemData.unit_name);
		ImageView jiaobiao = (ImageView)view.findViewById(R.id.jiaobiaozhuangtai);
		TextView beizhu_text=(TextView)view.findViewById(R.id.beizhu_text);
		// check_status "0" shows the rejection badge and remark. Other statuses clear them, as a
		// new row has them, so a cached row does not keep what it showed before.
		if("0".equals(itemData.check_status)){
			jiaobiao.setImageResource(R.drawable.bohui);
			beizhu_text.setVisibility(View.VISIBLE);
			beizhu_text.setText(itemData.beizhu);
		} else {
			jiaobiao.setImageDrawable(null);
			beizhu_text.setText("");
		}
		// The tag lets a click listener read the unit back from the row view.
		view.setTag(itemData);
		return view;
	}


}
