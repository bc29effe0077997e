package com.renvora.adapters;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * 功能图标网格的适配器：每项的图标（资源编号）和文字按 from/to 填到网格项中
 */
public class HomePageGridViewAdapter extends SimpleAdapter {

	public HomePageGridViewAdapter(Context context, List<? extends Map<String, ?>> data, int resource,
			String[] from, int[] to) {
		super(context, data, resource, from, to);
	}
}
