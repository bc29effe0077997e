package com.renvora.jngs.util;

import android.content.Context;

import com.renvora.plat.view.FloatView;

/**
 * 主界面的工作提醒浮标
 */
public class FloatView_dongguan extends FloatView {

	public FloatView_dongguan(Context context) {
		super(context);
	}
}
