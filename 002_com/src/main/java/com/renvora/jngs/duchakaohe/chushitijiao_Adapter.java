/*
 * Adapter that shows singlezitijiaodata records: remark, time, indicator name, an attachment flag,
 * a fixed 规范度 percent, and up to three more name and value pairs. Row views are cached by position
 * rather than taken from convertView, so setList drops the cache to keep rows from the old list
 * from being reused.
 */
package com.renvora.jngs.duchakaohe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvora.jings.jixiaozhibiao.singlezitijiaodata;
import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class chushitijiao_Adapter extends CustomListViewAdatpter
{
	private ArrayList<singlezitijiaodata> list;
	public ArrayList<String> list1 = new ArrayList<String>();

	public chushitijiao_Adapter(Context context, ArrayList<singlezitijiaodata> datas)
	{
		super(context);
		this.list = datas;
	}

	public ArrayList<singlezitijiaodata> getList()
	{
		return list;
	}

	public void setList(ArrayList<singlezitijiaodata> list)
	{
		this.list = list;
		// Cached views are keyed only by position, so without clearing them a new list would show
		// rows built for the old one.
		clearCacheViews();
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return list.size();
	}

	@Override
	public Object getItem(int position)
	{
		return list.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Every field is set on each call, even when the cached view is reused.
		View showView = getCacheView(position);
		singlezitijiaodata itemData = list.get(position);
		if (showView == null)
		{
			// 查找layout文件
			showView = inflater.inflate(R.layout.zitijiao_list_items, null);
			addToCache(position, showView);
		}
		// 备注
		TextView beizhu = (TextView) showView.findViewById(R.id.beizhu);
		beizhu.setText(itemData.beizhu);
		// 督查时间
		TextView kaohe_ct = (TextView) showView.findViewById(R.id.shijian);
		kaohe_ct.setText("时间：" + itemData.kaohe_ct);
		// 隶属指标项
		TextView zbmc = (TextView) showView.findViewById(R.id.zbmc);
		zbmc.setText(itemData.zbmc);
		TextView fujian = (TextView) showView.findViewById(R.id.fujian);
		// Any contentpics other than "", including null, shows "有".
		if (!"".equals(itemData.contentpics))
		{
			fujian.setText("有");
		} else
		{
			fujian.setText("暂无");
		}
		LinearLayout data1 = (LinearLayout) showView.findViewById(R.id.data1);
		data1.setVisibility(View.VISIBLE);
		TextView name1 = (TextView) showView.findViewById(R.id.name1);
		name1.setText("规范度:");
		TextView value1 = (TextView) showView.findViewById(R.id.value1);
		value1.setText(itemData.kaohe_data1 + "%");
		// Pairs 2 to 4 are only ever switched to visible here; when a name is empty the row keeps
		// whatever visibility its view already has.
		if (!"".equals(itemData.name2))
		{
			LinearLayout data2 = (LinearLayout) showView.findViewById(R.id.data2);
			data2.setVisibility(View.VISIBLE);
			TextView name2 = (TextView) showView.findViewById(R.id.name2);
			name2.setText(itemData.name2 + ":");
			TextView value2 = (TextView) showView.findViewById(R.id.value2);
			value2.setText(itemData.kaohe_data2);
		}
		if (!"".equals(itemData.name3))
		{
			LinearLayout data3 = (LinearLayout) showView.findViewById(R.id.data3);
			data3.setVisibility(View.VISIBLE);
			TextView name3 = (TextView) showView.findViewById(R.id.name3);
			name3.setText(itemData.name3 + ":");
			TextView value3 = (TextView) showView.findViewById(R.id.value3);
			value3.setText(itemData.kaohe_data3);
		}
		if (!"".equals(itemData.name4))
		{
			LinearLayout data4 = (LinearLayout) showView.findViewById(R.id.data4);
			data4.setVisibility(View.VISIBLE);
			TextView name4 = (TextView) showView.findViewById(R.id.name4);
			name4.setText(itemData.name4 + ":");
			TextView value4 = (TextView) showView.findViewById(R.id.value4);
			value4.setText(itemData.kaohe_data4);
		}
		// The row view carries its record as its tag, so code holding only the view can get the
		// record back.
		showView.setTag(itemData);
		return showView;
	}

}
