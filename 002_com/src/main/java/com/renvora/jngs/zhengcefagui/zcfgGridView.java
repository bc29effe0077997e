package com.renvora.jngs.zhengcefagui;

import android.content.Context;
import android.util.AttributeSet;

import com.renvora.plat.view.ScrollGridView;

/**
 * 政策法规分类的图标网格，按全部内容的高度显示
 */
public class zcfgGridView extends ScrollGridView {

	public zcfgGridView(Context context) {
		super(context);
	}

	public zcfgGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
