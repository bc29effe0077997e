package com.renvora.plat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 下拉列表适配器基类：收起和展开时的行视图都按位置缓存
 */
public abstract class CustomSpinnerAdatpter extends CustomListViewAdatpter {

	public CustomSpinnerAdatpter(Context context) {
		super(context);
	}

	public View getCacheView(int position, ViewGroup parent) {
		return getCacheView(position);
	}

	/**
	 * 子类生成展开时的行视图后调用：缓存并返回该视图
	 */
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getView(position, convertView, parent);
	}
}
