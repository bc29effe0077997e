package com.renvora.jngs.zidingyimokuai;

import android.content.Context;
import android.util.AttributeSet;

import com.renvora.plat.view.ScrollGridView;

/**
 * 自定义模块的图标网格，按全部内容的高度显示
 */
public class ZidingyiGridView extends ScrollGridView {

	public ZidingyiGridView(Context context) {
		super(context);
	}

	public ZidingyiGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
