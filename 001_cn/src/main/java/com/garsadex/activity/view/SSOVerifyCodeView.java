package com.garsadex.activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.common.UiStrings;

/**
 * Centres a 4-digit code input and a submit button between weighted spacers, and draws a
 * background image scaled to the view's measured size.
 */
public class SSOVerifyCodeView extends LinearLayout implements
		ViewTreeObserver.OnGlobalLayoutListener {

	// Layout that has the input elements:
	private LinearLayout inputLayout = null;
	// view that aligns and stretches to compensate everything:
	private TextView heightSpacer = null;
	// Verify code input:
	RoundEditText codeEdit;
	/**
	 * Package-visible so that VerifyCodeClickListener can read it. It may be null, and then clicks
	 * are ignored.
	 */
	VerifyCodeSubmitListener submitListener;

	/**
	 * Nothing in this class sets this to true, so the spacer height fix below never runs.
	 */
	private boolean needsHeightAdjust = false;

	// The name of the background image to load
	private String backgroundImageName;
	// Whether we need to load the background
	private boolean needsBackgroundLoad = true;

	public SSOVerifyCodeView(Context context, String bgImage) {
		super(context);

		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);

		// Called before any child exists, so the only effect here is the flag. The image loads at
		// the first global layout.
		setBackgroundName(bgImage);

		// Mask the height spacer:
		heightSpacer = new TextView(context);
		heightSpacer.setVisibility(View.INVISIBLE);
		addView(heightSpacer);

		// Create the main horizontal orientation:
		LinearLayout outerContainer = new LinearLayout(context);
		outerContainer.setOrientation(LinearLayout.HORIZONTAL);
		outerContainer.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(outerContainer);

		// Mask the left side:
		TextView leftSpacer = new TextView(context);
		leftSpacer.setVisibility(View.INVISIBLE);
		outerContainer.addView(leftSpacer);

		inputLayout = new LinearLayout(context);
		inputLayout.setOrientation(LinearLayout.VERTICAL);
		outerContainer.addView(inputLayout);

		initInputRow(inputLayout);

		// Mask the right side:
		TextView rightSpacer = new TextView(context);
		rightSpacer.setVisibility(View.INVISIBLE);
		outerContainer.addView(rightSpacer);

		// Mask the bottom height spacer:
		TextView heightSpacer2 = new TextView(context);
		heightSpacer2.setVisibility(View.INVISIBLE);
		addView(heightSpacer2);

		// Normal screens give the inputs 20/22 of the width and put equal 16-weight spacers above
		// and below. Compact screens use 3/5 of the width and 1:1 spacers.
		if (!LayoutUtils.isCompact(context)) {
			// Top spacer has weight 16:
			heightSpacer.setLayoutParams(new LayoutParams(
					LayoutParams.MATCH_PARENT, 0, 16));

			// First row has width 1:
			leftSpacer.setLayoutParams(new LayoutParams(0,
					LayoutParams.MATCH_PARENT, 1));

			// Input row has width 20:
			inputLayout.setLayoutParams(new LayoutParams(0,
					LayoutParams.WRAP_CONTENT, 20));

			// Last row has width 1:
			rightSpacer.setLayoutParams(new LayoutParams(0,
					LayoutParams.MATCH_PARENT, 1));

			heightSpacer2.setLayoutParams(new LayoutParams(
					LayoutParams.MATCH_PARENT, 0, 16));

			setPadding(0, 0, 0, LayoutUtils.dp(20));
		} else {
			heightSpacer.setLayoutParams(new LayoutParams(
					LayoutParams.MATCH_PARENT, 0, 1));

			// First row has width 1:
			leftSpacer.setLayoutParams(new LayoutParams(0,
					LayoutParams.MATCH_PARENT, 1));

			// Input row has width 3:
			inputLayout.setLayoutParams(new LayoutParams(0,
					LayoutParams.WRAP_CONTENT, 3));

			// Last row has width 1:
			rightSpacer.setLayoutParams(new LayoutParams(0,
					LayoutParams.MATCH_PARENT, 1));

			heightSpacer2.setLayoutParams(new LayoutParams(
					LayoutParams.MATCH_PARENT, 0, 1));

			setPadding(0, 0, 0, LayoutUtils.dp(20));
		}

		// Listen to global-layout events, let's us know when sizes are known,
		// and also let us measure our subviews:
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	private void initInputRow(LinearLayout parent) {
		parent.setOrientation(LinearLayout.VERTICAL);
		parent.setGravity(Gravity.CENTER_HORIZONTAL);

		// Edit and button have a top margin and a fixed height:
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The edit and the button share these params, so both are 48dp tall with a 5dp top gap.
		lp.setMargins(0, LayoutUtils.dp(5), 0, 0);
		lp.height = LayoutUtils.dp(48);

		codeEdit = new RoundEditText(getContext(), UiStrings.Texts.verifyCodeHint);
		codeEdit.setLayoutParams(lp);
		codeEdit.setGravity(Gravity.CENTER);

		codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_VARIATION_NORMAL);
		// Together with the LengthFilter, the field is fixed at a 4-character width and accepts at
		// most 4 digits.
		codeEdit.setEms(4);
		codeEdit.setMaxEms(4);
		codeEdit.setMinEms(4);
		InputFilter[] filters = new InputFilter[1];
		filters[0] = new InputFilter.LengthFilter(4);
		codeEdit.setFilters(filters);

		parent.addView(codeEdit);

		FlatButton login = new FlatButton(getContext(),
				UiStrings.Texts.verifyButtonText);
		login.setLayoutParams(lp);
		login.setOnClickListener(new VerifyCodeClickListener(this));
		parent.addView(login);

	}

	private void setBackgroundName(String bg) {
		backgroundImageName = bg;
		needsBackgroundLoad = true;

		// Request a redraw; the background image is loaded with the correct
		// size on the next global layout.
		invalidate();
	}

	@Override
	public void onGlobalLayout() {
		// Sizes are only known after layout, so the load waits for this callback. The flag is
		// cleared even on failure, so a failed load is not retried on every layout.
		if (needsBackgroundLoad) {
			// Reload the background image:
			int width = getMeasuredWidth();
			int height = getMeasuredHeight();
			if (backgroundImageName != null) {
				try {
					Bitmap bg = LayoutUtils.loadImage(getContext(),
							backgroundImageName);
					// The bitmap is scaled to the whole view's measured size, and CLAMP repeats
					// the edge pixels if the drawn area ever differs.
					bg = LayoutUtils.scaleBitmap(bg, width, height);
					BitmapDrawable bgDrawable = new BitmapDrawable(getResources(), bg);
					bgDrawable.setTileModeXY(Shader.TileMode.CLAMP,
							Shader.TileMode.CLAMP);
					setBackgroundDrawable(bgDrawable);
				} catch (Exception err) {
					Log.error("SSOVerifyCodeView", "Load background failed", err);
				}
			}
			needsBackgroundLoad = false;
		}

		// Fix the height spacer to its measured height:
		if (needsHeightAdjust && heightSpacer != null) {
			int height = heightSpacer.getMeasuredHeight();
			heightSpacer.setHeight(height);
			needsHeightAdjust = false;
		}
	}

	public void setOnVerifyCodeSubmitListener(VerifyCodeSubmitListener listener) {
		submitListener = listener;
	}
}
