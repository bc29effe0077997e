package com.renvora.jngs.adapter;

import com.renvora.plat.adapter.CustomViewPagersAdapter;

import java.util.ArrayList;

/**
 * 轮播图的分页适配器，图片视图由 setListViews 传入
 */
public class RollingPicsAdapter extends CustomViewPagersAdapter {

	public RollingPicsAdapter() {
		super(new ArrayList<android.view.View>());
	}
}
