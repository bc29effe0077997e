package com.renvora.plat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashMap;

/**
 * 列表适配器基类：按位置缓存已生成的行视图
 */
public abstract class CustomListViewAdatpter extends BaseAdapter {
	public Context context;
	public LayoutInflater inflater;
	// 行视图缓存，键为位置
	public HashMap<String, View> viewItemList = new HashMap<String, View>();

	public CustomListViewAdatpter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public View getCacheView(int position) {
		return viewItemList.get(String.valueOf(position));
	}

	public void addToCache(int position, View view) {
		viewItemList.put(String.valueOf(position), view);
	}

	public void clearCacheViews() {
		viewItemList.clear();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 子类生成行视图后调用：缓存并返回该视图
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView != null) {
			addToCache(position, convertView);
		}
		return convertView;
	}
}
