package com.renvora.plat.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 分页显示一组视图的适配器
 */
public class CustomViewPagersAdapter extends PagerAdapter {
	private List<View> listViews;

	public CustomViewPagersAdapter(List<View> listViews) {
		this.listViews = listViews;
	}

	public void setListViews(List<View> listViews) {
		this.listViews = listViews;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return listViews == null ? 0 : listViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = listViews.get(position);
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
