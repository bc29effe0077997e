package com.renvora.plat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashMap;

/**
 * 下拉框适配器基类：下拉框本身和弹出的列表各自缓存已生成的行视图（按父控件和位置）
 */
public abstract class CustomSpinnerAdatpter extends BaseAdapter {
	public Context context;
	public LayoutInflater inflater;
	private HashMap<ViewGroup, HashMap<Integer, View>> viewCache = new HashMap<ViewGroup, HashMap<Integer, View>>();

	public CustomSpinnerAdatpter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public View getCacheView(int position, ViewGroup parent) {
		HashMap<Integer, View> views = viewCache.get(parent);
		return views == null ? null : views.get(position);
	}

	private View addToCache(int position, View view, ViewGroup parent) {
		if (view != null) {
			HashMap<Integer, View> views = viewCache.get(parent);
			if (views == null) {
				views = new HashMap<Integer, View>();
				viewCache.put(parent, views);
			}
			views.put(position, view);
		}
		return view;
	}

	/**
	 * 子类生成行视图后调用：缓存并返回该视图
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return addToCache(position, convertView, parent);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return addToCache(position, convertView, parent);
	}
}
