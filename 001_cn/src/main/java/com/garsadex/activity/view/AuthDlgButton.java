/*
 * Builds the buttons used in the two-button dialog: a flat fill that switches to the pressed color
 * while the button is pressed or focused, and text that turns gray once the button is disabled.
 * One constructor uses plain color fills. The other builds rounded fills from corner radii passed
 * in by the caller. Both finish by applying the shared font size.
 */
package com.garsadex.activity.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.Button;

import com.garsadex.ssl.vpn.common.ThemeColors;

public class AuthDlgButton extends Button {
	/**
	 * Paired by index with stateColors. A ColorStateList takes the first set that matches, so the
	 * enabled entry wins and the empty set catches the disabled state.
	 */
	private static final int[][] stateSets = new int[][]{ENABLED_STATE_SET, EMPTY_STATE_SET};
	private static final int[] stateColors = new int[]{ThemeColors.DIALOG_BUTTON_TEXT, Color.GRAY};

	public AuthDlgButton(final Context context, String caption) {
		super(context);

		setText(caption);
		setTextColor(ThemeColors.DIALOG_BUTTON_TEXT);


		// StateListDrawable also picks the first matching entry, so the empty set must come last
		// to act as the fallback.
		final StateListDrawable sd = new StateListDrawable();
		sd.addState(PRESSED_ENABLED_STATE_SET, new ColorDrawable(ThemeColors.DIALOG_BUTTON_PRESSED));
		sd.addState(ENABLED_FOCUSED_STATE_SET, new ColorDrawable(ThemeColors.DIALOG_BUTTON_PRESSED));
		sd.addState(EMPTY_STATE_SET, new ColorDrawable(ThemeColors.DIALOG_BUTTON_NORMAL));
		setBackgroundDrawable(sd);

		setTextColor(new ColorStateList(stateSets, stateColors));

		LayoutUtils.applyFontSize(this, false);
	}
	
	public AuthDlgButton(final Context context, String caption, float[] cornerRadii) {
		super(context);

		setText(caption);
		setTextColor(ThemeColors.DIALOG_BUTTON_TEXT);

		final StateListDrawable sd = new StateListDrawable();
		
		// Each state gets its own drawable object, even where the pressed and focused colors are
		// the same.
		Drawable acd = LayoutUtils.cornerDrawable(cornerRadii, ThemeColors.DIALOG_BUTTON_PRESSED);
		Drawable acd2 = LayoutUtils.cornerDrawable(cornerRadii, ThemeColors.DIALOG_BUTTON_PRESSED);
		Drawable ncd = LayoutUtils.cornerDrawable(cornerRadii, ThemeColors.DIALOG_BUTTON_NORMAL);
		
		sd.addState(PRESSED_ENABLED_STATE_SET, acd);
		sd.addState(ENABLED_FOCUSED_STATE_SET, acd2);
		sd.addState(EMPTY_STATE_SET, ncd);
		setBackgroundDrawable(sd);

		setTextColor(new ColorStateList(stateSets, stateColors));

		LayoutUtils.applyFontSize(this, false);
	}
}
