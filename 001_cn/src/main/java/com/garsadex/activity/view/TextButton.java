/*
 * Builds a button with no background whose text colour follows its state, with 10 dp of padding on
 * every side.
 */
package com.garsadex.activity.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.Button;

import com.garsadex.ssl.vpn.common.ThemeColors;

public class TextButton extends Button {

	public TextButton(Context context, String text) {
		super(context);
		setText(text);

		setBackgroundColor(Color.TRANSPARENT);

		// The first matching state set wins: pressed, then focused, then enabled. The empty set
		// matches any state, so a disabled button falls through to grey.
		setTextColor(new ColorStateList(new int[][] {
				PRESSED_ENABLED_STATE_SET, ENABLED_FOCUSED_STATE_SET,
				ENABLED_STATE_SET, EMPTY_STATE_SET }, new int[] {
				ThemeColors.pressedText, ThemeColors.focusedText,
				ThemeColors.enabledText, Color.GRAY}));

		int gravity = LayoutUtils.dp(10);
		setPadding(gravity, gravity, gravity, gravity);
	}

}
