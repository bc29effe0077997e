package com.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 侧滑布局（检查界面只保留了这个类型的字段，没有使用）
 */
public class SlidingLayout extends LinearLayout {

	public SlidingLayout(Context context) {
		super(context);
	}

	public SlidingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
