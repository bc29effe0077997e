/*
 * Lays out the certificate login block: a white rounded button showing the chosen certificate, a
 * login button beneath it, and a checkbox row that is kept hidden. Callers wire the click handlers
 * and the long-press callback through the setters. The view itself only forwards those events.
 */
package com.garsadex.activity.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.garsadex.ssl.vpn.common.ThemeColors;
import com.garsadex.ssl.vpn.common.UiStrings;

public class CertAuthView extends LinearLayout {
	private Button certButton;
	private FlatButton loginButton;
	private CheckBox checkBox;

	LoginLongClickListener loginLongClickListener;

	public CertAuthView(Context ctx) {
		super(ctx);

		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);

		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, LayoutUtils.dipToPx(5), 0, 0);
		// One params object serves both buttons, giving each a 48dp height and a 5dp gap above.
		lp.height = LayoutUtils.dipToPx(48);

		certButton = new Button(ctx);
		certButton.setText(UiStrings.text.certificate);
		certButton.setLayoutParams(lp);
		certButton.setPadding(0, 0, 0, 0);
		// Pressed text takes the pressed theme color and focused text is gray. Every other state
		// falls through to the last, empty set, since the sets are matched in this order.
		final int[][] textStates = new int[][]{PRESSED_ENABLED_STATE_SET, ENABLED_FOCUSED_STATE_SET, EMPTY_STATE_SET};
		final int[] textColors = new int[]{ThemeColors.CERT_BUTTON_PRESSED_TEXT, Color.GRAY, ThemeColors.CERT_BUTTON_TEXT};

		certButton.setTextColor(new ColorStateList(textStates, textColors));
		certButton.setBackgroundDrawable(LayoutUtils.roundRectDrawable(5, Color.WHITE));

		addView(certButton);
 
		loginButton = new FlatButton(ctx, UiStrings.text.login);
		loginButton.setLayoutParams(lp);
		addView(loginButton);

		LinearLayout bl = new LinearLayout(ctx);
		bl.setOrientation(LinearLayout.HORIZONTAL);
		bl.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		checkBox = new CheckBox(ctx);
		checkBox.setText(UiStrings.text.certCheckBox);
		checkBox.setTextColor(ThemeColors.CHECK_BOX_TEXT);

		bl.addView(checkBox);

		addView(bl);

		// INVISIBLE rather than GONE, so the row still reserves its height below the login button.
		checkBox.setVisibility(View.INVISIBLE);
	}

	public void setCertText(String text) {
		certButton.setText(text);
	}

	public void setOnCertClickListener(OnClickListener listener) {
		certButton.setOnClickListener(listener);
	}

	public void setOnLoginClickListener(OnClickListener listener) {
		loginButton.setOnClickListener(listener);
	}

	public void setOnLoginLongClickListener(LoginLongClickListener loginLongClickListener) {
		this.loginLongClickListener = loginLongClickListener;
		loginButton.setOnLongClickListener(new OnLongClickListener() {

			public boolean onLongClick(View v) {
				// Returns true only when a callback is set, which consumes the long press.
				// Otherwise the event is left unhandled.
				boolean isLongClick = false;
				if (null != CertAuthView.this.loginLongClickListener) {
					CertAuthView.this.loginLongClickListener.onLongClick();
					isLongClick = true;
				}
				return isLongClick;
			}
		});
	}
	
	public void setLoginText(String text){
		if(loginButton!=null){
			loginButton.setText(text);
		}
		
	}
}
