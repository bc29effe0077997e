package com.renvora.plat.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.plat.adapter.CustomViewPagersAdapter;
import com.renvora.plat.dataopt.single_app_info;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 横向多页的主界面基类：功能按分组（modelgroup）分页显示，页下方的圆点标出当前页
 */
public class BaseHorizontalMutipageActivity extends AbstractCwdtActivity {
	public ViewPager view_pager;
	public LinearLayout lay_dots_vp;
	// 每页一个视图
	public ArrayList<View> viewList = new ArrayList<View>();
	// 每页一个圆点
	public ArrayList<View> btm_dots = new ArrayList<View>();
	public CustomViewPagersAdapter pagesAdapter;
	// 分组号 -> 该组的功能
	public HashMap<String, ArrayList<single_app_info>> appGroupByTypes = new HashMap<String, ArrayList<single_app_info>>();

	/**
	 * 绑定翻页控件和圆点容器，翻页时切换圆点
	 */
	public void initPages() {
		view_pager = (ViewPager) findViewById(R.id.vp);
		lay_dots_vp = (LinearLayout) findViewById(R.id.lay_dots);
		pagesAdapter = new CustomViewPagersAdapter(viewList);
		view_pager.setAdapter(pagesAdapter);
		view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				for (int i = 0; i < btm_dots.size(); i++) {
					btm_dots.get(i).setBackgroundResource(i == position ? R.drawable.dot_focused : R.drawable.dot_normal);
				}
			}
		});
	}

	/**
	 * 按分组号把功能分开
	 */
	public void splitTypes(ArrayList<single_app_info> apps) {
		appGroupByTypes.clear();
		for (single_app_info app : apps) {
			ArrayList<single_app_info> group = appGroupByTypes.get(app.modelgroup);
			if (group == null) {
				group = new ArrayList<single_app_info>();
				appGroupByTypes.put(app.modelgroup, group);
			}
			group.add(app);
		}
	}

	/**
	 * 为一页添加圆点，当前页的圆点高亮
	 */
	public void addDot(int index) {
		View dot = new View(this);
		int size = (int) (8 * getResources().getDisplayMetrics().density);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
		lp.setMargins(size / 2, size / 2, size / 2, size / 2);
		dot.setLayoutParams(lp);
		boolean current = view_pager != null && view_pager.getCurrentItem() == btm_dots.size();
		dot.setBackgroundResource(current ? R.drawable.dot_focused : R.drawable.dot_normal);
		btm_dots.add(dot);
		lay_dots_vp.addView(dot);
	}
}
