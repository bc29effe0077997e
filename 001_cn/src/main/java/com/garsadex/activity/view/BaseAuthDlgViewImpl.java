/*
 * Builds a rounded dialog panel for a single text prompt: a bold title, a tips line, a one-line
 * input field, and a cancel/confirm row divided by thin separators. Button clicks go to the
 * AuthEventListener installed through setAuthEventListener. That listener can then read the typed
 * text with getInputText, change the tips or the cancel caption, and hide the keyboard. The
 * listener has to be in place before either button is tapped, because both handlers call it
 * directly.
 */
package com.garsadex.activity.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsadex.activity.password.AuthDialogView;
import com.garsadex.activity.password.AuthEventListener;
import com.garsadex.ssl.vpn.common.ThemeColors;
import com.garsadex.ssl.vpn.common.UiStrings;

public class BaseAuthDlgViewImpl extends LinearLayout implements AuthDialogView {
	/**
	 * Each array holds eight radius values with a single nonzero pair, so the left and right
	 * buttons each round one corner, matching the radius 8 passed for the panel background.
	 */
	private static final float[] leftCornerRadii = new float[]{0, 0, 0, 0, 0, 0, 8, 8};
	private static final float[] rightCornerRadii = new float[]{0, 0, 0, 0, 8, 8, 0, 0};

	private TextView titleView;
	private TextView tipsView;
	private EditText inputField;
	private Button cancelButton;
	private Button confirmButton;

	AuthEventListener authEventListener = null;

	public BaseAuthDlgViewImpl(Context ctx, String title) {
		super(ctx);

		setBackgroundDrawable(LayoutUtils.roundRectDrawable(8, ThemeColors.BACKGROUND));
		setOrientation(LinearLayout.VERTICAL);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		titleView = new TextView(ctx);
		addView(titleView);
		titleView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		titleView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		titleView.setTextColor(ThemeColors.DIALOG_TITLE_TEXT);
		LayoutUtils.applyFontSize(titleView, false);
		titleView.getPaint().setFakeBoldText(true);

		titleView.setText(title);

		tipsView = new TextView(ctx);
		addView(tipsView);
		tipsView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		tipsView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		tipsView.setTextColor(Color.BLACK);
		LayoutUtils.applyFontSize(tipsView, false);

		tipsView.setText(UiStrings.text.authDialogTips);

		inputField = new EditText(ctx);
		addView(inputField);

		inputField.setGravity(Gravity.CENTER_VERTICAL);
		inputField.setSingleLine();
		inputField.setBackgroundDrawable(LayoutUtils.roundRectDrawable(5, Color.WHITE));

		// A fixed 48dp height with 12dp side margins and 10dp vertical margins keeps the field
		// inset from the dialog edges.
		LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutUtils.dipToPx(48));
		p.setMargins(LayoutUtils.dipToPx(12), LayoutUtils.dipToPx(10), LayoutUtils.dipToPx(12), LayoutUtils.dipToPx(10));

		inputField.setLayoutParams(p);

		TextView sep = new TextView(ctx);
		sep.setBackgroundColor(ThemeColors.DIALOG_SEPARATOR);
		// A TextView one pixel high, with a background color, serves as the horizontal rule above
		// the buttons.
		sep.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
		addView(sep);

		LinearLayout bl = new LinearLayout(ctx);
		addView(bl);
		bl.setOrientation(LinearLayout.HORIZONTAL);
		bl.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		cancelButton = new AuthDlgButton(ctx, UiStrings.text.cancel, leftCornerRadii);
		bl.addView(cancelButton);
		// Zero width with weight 1 on both buttons splits the row evenly, after the one-pixel
		// vertical separator between them takes its width.
		cancelButton.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
					authEventListener.onCancel();
			}
		});

		sep = new TextView(ctx);
		sep.setBackgroundColor(ThemeColors.DIALOG_SEPARATOR);
		sep.setLayoutParams(new LayoutParams(1, LayoutParams.MATCH_PARENT));
		bl.addView(sep);

		confirmButton = new AuthDlgButton(ctx, UiStrings.text.confirm, rightCornerRadii);
		bl.addView(confirmButton);
		confirmButton.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

		confirmButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
					authEventListener.onConfirm();
			}
		});
	}

	@Override
	public void hideSoftInput() {
		// Uses the input field's window token, so the keyboard is dismissed for the window that
		// holds this dialog.
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
	}

	@Override
	public void setTips(String tips) {
		tipsView.setText(tips);
	}

	@Override
	public String getInputText() {
		// Returns an empty string when nothing has been typed.
		return inputField.getText().toString();
	}

	public void setAuthEventListener(AuthEventListener listener) {
		authEventListener = listener;
	}

	@Override
	public void setCancelCaption(String caption) {
		cancelButton.setText(caption);
	}
}
