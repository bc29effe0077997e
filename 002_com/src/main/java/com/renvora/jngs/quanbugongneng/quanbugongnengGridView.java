package com.renvora.jngs.quanbugongneng;

import android.content.Context;
import android.util.AttributeSet;

import com.renvora.plat.view.ScrollGridView;

/**
 * 全部功能的图标网格，按全部内容的高度显示
 */
public class quanbugongnengGridView extends ScrollGridView {

	public quanbugongnengGridView(Context context) {
		super(context);
	}

	public quanbugongnengGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
