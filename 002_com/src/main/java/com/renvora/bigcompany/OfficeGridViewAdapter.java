package com.renvora.bigcompany;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * 办公页的功能图标网格适配器：即 com.renvora.adapters.HomePageGridViewAdapter
 */
public class OfficeGridViewAdapter extends com.renvora.adapters.HomePageGridViewAdapter {
	public OfficeGridViewAdapter(Context context, List<? extends Map<String, ?>> data, int resource,
			String[] from, int[] to) {
		super(context, data, resource, from, to);
	}
}
