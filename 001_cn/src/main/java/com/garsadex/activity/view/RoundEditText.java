/*
 * Builds a single-line text field with a hint, centred black text, no padding and a white
 * background with rounded corners of radius 5.
 */
package com.garsadex.activity.view;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;

import com.garsadex.ssl.vpn.common.ThemeColors;

public class RoundEditText extends EditText {

	public RoundEditText(Context context, String hint) {
		super(context);

		setHint(hint);
		setInputType(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_NORMAL);
		setHintTextColor(ThemeColors.hintText);
		setTextColor(Color.BLACK);
		setGravity(Gravity.CENTER);
		setPadding(0, 0, 0, 0);
		setBackgroundDrawable(LayoutUtils.roundedBackground(5,
				Color.WHITE));
	}
}
