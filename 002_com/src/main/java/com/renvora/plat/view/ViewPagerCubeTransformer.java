package com.renvora.plat.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 翻页时页面像立方体的侧面一样绕边缘转动
 */
public class ViewPagerCubeTransformer implements ViewPager.PageTransformer {

	@Override
	public void transformPage(View page, float position) {
		if (position < -1 || position > 1) {
			page.setRotationY(0);
			return;
		}
		page.setPivotX(position < 0 ? page.getWidth() : 0);
		page.setPivotY(page.getHeight() * 0.5f);
		page.setRotationY(90f * position);
	}
}
