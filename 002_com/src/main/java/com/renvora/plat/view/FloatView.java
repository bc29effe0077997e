package com.renvora.plat.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 浮在界面右上角的提醒图标：show 显示，hide 隐藏，点击事件由使用者设置
 */
public class FloatView extends ImageView {
	private Activity activity;

	public FloatView(Context context) {
		super(context);
		if (context instanceof Activity) {
			activity = (Activity) context;
		}
		setVisibility(View.GONE);
	}

	public void show() {
		if (getParent() == null && activity != null) {
			int size = (int) (56 * getResources().getDisplayMetrics().density);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT);
			lp.topMargin = size;
			((ViewGroup) activity.findViewById(android.R.id.content)).addView(this, lp);
		}
		setVisibility(View.VISIBLE);
		bringToFront();
	}

	public void hide() {
		setVisibility(View.GONE);
	}
}
