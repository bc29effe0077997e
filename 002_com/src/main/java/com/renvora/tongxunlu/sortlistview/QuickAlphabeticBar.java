package com.renvora.tongxunlu.sortlistview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 通讯录右侧的字母条：即 com.renvora.jngs.tongxunlu.SideBar
 */
public class QuickAlphabeticBar extends com.renvora.jngs.tongxunlu.SideBar {
	public QuickAlphabeticBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
