/*
 * Builds a full-screen page for entering a code shown as an image. A top bar holds a back button,
 * a centred title and a submit button, and a scroll area below it holds a label, the input field,
 * the code image and a refresh control. Clicks on back and submit go through this view's onClick
 * to a RandCodeListener, which must be set with setRandCodeEventListener before any of these
 * clicks has an effect. The caller supplies the image through setImgRandCode and handles refresh
 * clicks itself through setOnRandCodeClickListener.
 */
package com.garsadex.activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.common.ThemeColors;
import com.garsadex.ssl.vpn.common.UiStrings;

public class RandCodeView extends LinearLayout implements View.OnClickListener {

	private Button backButton = null;
	private Button titleButton = null;
	private Button submitButton = null;

	private RoundEditText codeEdit = null;
	private ImageView codeImage = null;
	private TextView refreshButton = null;

	private RandCodeListener listener = null;

	/**
	 * Builds the whole view tree here, so every field is non-null once construction returns.
	 */
	public RandCodeView(Context context) {
		super(context);

		setBackgroundColor(ThemeColors.background);
		// Sets the icon size in pixels, converted from 28 dp, so the back arrow keeps the same
		// physical size on any screen density.
		final int ICON_SIZE = LayoutUtils.dp(28);

		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);

		// The bar is added first and the scroll area second, so in this vertical layout the bar
		// sits above the content.
		LinearLayout buttonBar = new LinearLayout(context);
		addView(buttonBar);

		ScrollView contentScroll = new ScrollView(context);
		addView(contentScroll);
		// Stretches the content to at least the height of the scroll area, so its grey background
		// fills the screen even when the content is short.
		contentScroll.setFillViewport(true);

		LinearLayout contentLayout = new LinearLayout(context);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		contentScroll.addView(contentLayout);

		contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		contentLayout.setBackgroundColor(Color.rgb(239, 239, 244));

		buttonBar.setOrientation(LinearLayout.HORIZONTAL);
		buttonBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		buttonBar.setBackgroundColor(ThemeColors.rowBackground);

		// add left back button,set back image.
		backButton = new TextButton(context, UiStrings.Texts.backText);
		LayoutUtils.applyTextStyle(backButton, false);
		// Removes only the left padding, so the back button's text and icon sit flush with the
		// left edge of the bar.
		backButton.setPadding(0, backButton.getPaddingTop(),
				backButton.getPaddingRight(), backButton.getPaddingBottom());
		backButton.setOnClickListener(this);
		buttonBar.addView(backButton);

		// 设置按钮图标
		try {
			// If the icon cannot be loaded, the error is logged and the back button keeps working
			// with text only.
			Bitmap btImage = LayoutUtils.loadImage(context, "es_back48.png");
			Drawable drawable = new BitmapDrawable(getResources(), btImage);
			drawable.setBounds(0, 0, ICON_SIZE, ICON_SIZE);
			backButton.setCompoundDrawables(drawable, null, null, null);
		} catch (Exception e) {
			Log.error("RandCodeView", "Load PIC_BT_BACK failed", e);
		}

		// fill label in the middle.
		TextView filler = new TextView(context);
		// Each invisible filler has weight 1 and width 0, so together they split the free space
		// equally and centre the title between the back and submit buttons.
		filler.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT,
				1));
		filler.setVisibility(View.INVISIBLE);
		buttonBar.addView(filler);

		// set the text label in the middle.
		titleButton = new TextButton(context, UiStrings.Texts.titleText);
		LayoutUtils.applyTextStyle(titleButton, true);
		// The title uses the button style for its look but does not react to taps.
		titleButton.setClickable(false);
		buttonBar.addView(titleButton);

		filler = new TextView(context);
		filler.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT,
				1));
		filler.setVisibility(View.INVISIBLE);
		buttonBar.addView(filler);

		// submit button is on the right.
		submitButton = new TextButton(context, UiStrings.Texts.submitText);
		LayoutUtils.applyTextStyle(submitButton, false);
		submitButton.setOnClickListener(this);
		LayoutUtils.applyTextStyle(submitButton, false);
		buttonBar.addView(submitButton);

		// Adds an invisible 30 dp spacer that pushes the label away from the top bar.
		TextView spacer = new TextView(context);
		int spacerHeight = LayoutUtils.dp(30);
		spacer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				spacerHeight));
		contentLayout.addView(spacer);

		// The label and the input field share these params, so both span the width with 20 dp
		// margins on the left and right.
		int labelMargin = LayoutUtils.dp(20);
		LayoutParams labelLp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		labelLp.setMargins(labelMargin, 0, labelMargin, 0);

		TextView label = new TextView(context);
		LayoutUtils.applyTextStyle(label, true);
		label.setText(UiStrings.Texts.codeLabel);
		label.setLayoutParams(labelLp);
		label.setGravity(Gravity.CENTER);
		LayoutUtils.applyTextStyle(label, true);
		contentLayout.addView(label);

		codeEdit = new RoundEditText(context, UiStrings.Texts.codeHint);
		codeEdit.setLayoutParams(labelLp);
		contentLayout.addView(codeEdit);

		// Puts the code image and the refresh button side by side, centred vertically and only as
		// wide as their content.
		LinearLayout codeRow = new LinearLayout(context);
		contentLayout.addView(codeRow);
		codeRow.setOrientation(LinearLayout.HORIZONTAL);
		codeRow.setGravity(Gravity.CENTER_VERTICAL);
		codeRow.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));

		codeImage = new ImageView(context);
		int width_150 = LayoutUtils.dp(150);
		int height_30 = LayoutUtils.dp(30);
		codeImage.setLayoutParams(new LayoutParams(width_150, height_30));
		codeRow.addView(codeImage);

		// The refresh button gets no click listener here. Taps do nothing until
		// setOnRandCodeClickListener is called.
		refreshButton = new TextButton(context, UiStrings.Texts.refreshText);
		LayoutUtils.applyTextStyle(refreshButton, false);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		refreshButton.setLayoutParams(lp);
		codeRow.addView(refreshButton);
	}

	/**
	 * Returns what the user has typed, read from the input field each time this is called.
	 */
	public String getRandCode() {
		return codeEdit.getText().toString();
	}

	public void setRandCode(String code) {
		codeEdit.setText(code);
	}

	/**
	 * Replaces the displayed code image, for example after the caller handles a refresh.
	 */
	public void setImgRandCode(Drawable drawableCode) {
		codeImage.setImageDrawable(drawableCode);
	}

	public void setRandCodeEventListener(RandCodeListener listener) {
		this.listener = listener;
	}

	public void setOnRandCodeClickListener(View.OnClickListener listener) {
		refreshButton.setOnClickListener(listener);
	}

	/**
	 * Handles back and submit clicks only, because the refresh button does not use this listener.
	 */
	@Override
	public void onClick(View v) {
		// Without a listener, back and submit clicks are ignored completely.
		if (listener == null) {
			return;
		}

		if (v == backButton) {
			listener.onBackClicked();
		} else if (v == submitButton) {
			String code = getRandCode();
			// An empty entry shows a short toast instead of calling onSubmit, so the listener only
			// ever receives a code of one or more characters.
			if (code.length() <= 0) {
				Toast.makeText(getContext(), UiStrings.Texts.emptyCodeToast,
						Toast.LENGTH_SHORT).show();
			} else {
				listener.onSubmit(code);
			}
		}
	}

	/**
	 * Hides the soft keyboard for the window that holds the input field.
	 */
	public void hideInputMethod() {
		InputMethodManager imm = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(codeEdit.getWindowToken(), 0);
	}

}
