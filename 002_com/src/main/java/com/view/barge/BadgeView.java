package com.view.barge;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 显示在另一个控件角上的数字气泡。第一次 show 时把目标控件换成一个 FrameLayout，
 * 目标和气泡一起放在里面。位置：1 左上，2 右上，3 左下，4 右下
 */
public class BadgeView extends TextView {
	private View target;
	private int badgePosition = 2;

	public BadgeView(Context context, View target) {
		super(context);
		this.target = target;
		int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
		setPadding(pad, 0, pad, 0);
		setGravity(Gravity.CENTER);
		setVisibility(View.GONE);
	}

	public void setBadgePosition(int position) {
		this.badgePosition = position;
		if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
			setLayoutParams(badgeParams());
		}
	}

	public void show() {
		if (getParent() == null && target != null && target.getParent() != null
				&& target.getParent().getClass() == FrameLayout.class) {
			// 目标已在布局里的 FrameLayout 中（上面压着它的字）：气泡直接放进这个 FrameLayout
			((FrameLayout) target.getParent()).addView(this, badgeParams());
		} else if (getParent() == null && target != null && target.getParent() instanceof ViewGroup) {
			ViewGroup parent = (ViewGroup) target.getParent();
			int index = parent.indexOfChild(target);
			ViewGroup.LayoutParams targetParams = target.getLayoutParams();
			parent.removeView(target);
			FrameLayout container = new FrameLayout(getContext());
			container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			container.addView(this, badgeParams());
			parent.addView(container, index, targetParams);
		}
		setVisibility(View.VISIBLE);
	}

	private FrameLayout.LayoutParams badgeParams() {
		int gravity;
		switch (badgePosition) {
		case 1:
			gravity = Gravity.LEFT | Gravity.TOP;
			break;
		case 3:
			gravity = Gravity.LEFT | Gravity.BOTTOM;
			break;
		case 4:
			gravity = Gravity.RIGHT | Gravity.BOTTOM;
			break;
		default:
			gravity = Gravity.RIGHT | Gravity.TOP;
			break;
		}
		return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
	}
}
