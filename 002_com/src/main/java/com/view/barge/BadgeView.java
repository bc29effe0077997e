package com.view.barge;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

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
