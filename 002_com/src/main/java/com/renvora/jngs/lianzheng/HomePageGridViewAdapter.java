package com.renvora.jngs.lianzheng;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * 廉政包名下的功能图标网格适配器：即 com.renvora.adapters.HomePageGridViewAdapter
 */
public class HomePageGridViewAdapter extends com.renvora.adapters.HomePageGridViewAdapter {
	public HomePageGridViewAdapter(Context context, List<? extends Map<String, ?>> data, int resource,
			String[] from, int[] to) {
		super(context, data, resource, from, to);
	}
}
