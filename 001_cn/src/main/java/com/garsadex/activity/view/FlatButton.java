/*
 * Flat colored button with its own touch handling. It tracks a press, posts a long-press task 3
 * seconds after touch-down, and fires a normal click on release unless the long-press flag was
 * set. Moving outside the touch slop, or a cancel event, drops the press and removes the pending
 * task.
 */
package com.garsadex.activity.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.Button;

import com.garsadex.ssl.vpn.common.ThemeColors;

public class FlatButton extends Button {
	private boolean touchActive = false;
	boolean longPressFired = false;
	private LongPressRunnable longPressTask = null;

	public FlatButton(Context context, String caption) {
		super(context);
		
		setText(caption);
		setTextColor(Color.WHITE);
		
		setPadding(0, 0, 0, 0);

		StateListDrawable sd = new StateListDrawable();
		sd.addState(PRESSED_ENABLED_STATE_SET, new ColorDrawable(ThemeColors.FLAT_BUTTON_PRESSED));
		sd.addState(ENABLED_FOCUSED_STATE_SET, new ColorDrawable(Color.GRAY));
		sd.addState(EMPTY_STATE_SET, new ColorDrawable(ThemeColors.FLAT_BUTTON_NORMAL));

		setBackgroundDrawable(sd);
	}
	
	public void cancelLongPress(){
		super.cancelLongPress();
		if(longPressTask!=null){
			removeCallbacks(longPressTask);
		}
	}
	
	private int touchSlop = 20;
	
	/**
	 * Accepts points up to slop pixels beyond each edge. For a view 100 pixels wide and a slop of
	 * 20, x from -20 up to but not including 120 counts as inside.
	 */
	private boolean isWithinSlop(float x, float y, float slop) {
		return x >= -slop && y >= -slop && x < (getRight() - getLeft())
				+ slop && y < (getBottom() - getTop()) + slop;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		boolean b = false;

		if (isClickable() || isLongClickable()) {
			// Read again from the device configuration on every event, replacing the default of
			// 20.
			touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					b = true;
					// Each new press clears the long-press flag and re-arms the long-press task.
					longPressFired = false;
					touchActive = true;
					setPressed(true);
					
					if (isLongClickable()) {
						if (longPressTask == null){
							longPressTask = new LongPressRunnable(this);
						}
						longPressTask.reset();
					}
					
					postDelayed(longPressTask, 3000);
					break;
					
				case MotionEvent.ACTION_UP:
					b = true;
					if (isPressed() || touchActive) {
						// A set long-press flag suppresses the click, so a release after a long
						// press does not also count as a tap.
						if (!longPressFired) {
							cancelLongPress();
							performClick();
						}
						longPressFired = false;
						setPressed(false);
					}
					touchActive = false;
					break;
					
				case MotionEvent.ACTION_MOVE:
					b = true;

					if (!isWithinSlop((int) event.getX(), (int) event.getY(), touchSlop)) {
						if (touchActive) {
							cancelLongPress();
							
							longPressFired = false;

							touchActive = false;
						}
						setPressed(false);
					}
					break;
					
				case MotionEvent.ACTION_CANCEL:
					b = true;
					
					if (touchActive) {
						cancelLongPress();
						
						longPressFired = false;

						touchActive = false;
					}
					setPressed(false);
					break;

				default:
					b = true;
					break;
			}
		}

		return b;
	}
}
