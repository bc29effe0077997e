/*
 * Builds an SMS authentication dialog view with a reget button that stays disabled during a
 * countdown. A Timer thread runs SmsCountdownTask once per second, and the task posts a message to
 * SmsCountdownHandler. The handler then updates remainingSeconds and the button on the thread that
 * created the view. For example, a timeout of 60 shows the reget text with "(60)" and disables the
 * button. After 60 ticks the plain text returns and the button is enabled again.
 */
package com.garsadex.activity.view;

import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsadex.activity.password.SmsAuthListener;
import com.garsadex.activity.password.SmsDialogView;
import com.garsadex.ssl.vpn.common.ThemeColors;
import com.garsadex.ssl.vpn.common.UiStrings;

import java.util.Timer;

/**
 * SMS authentication view with a reget button and a countdown.
 */
public class SmsAuthViewImpl extends BaseAuthDlgViewImpl implements
		SmsDialogView {

	// Listener for SMS auth:
	SmsAuthListener smsAuthListener = null;

	// Reget sms submit button:
	private Button regetButton;

	/**
	 * Holds the running countdown timer, or null when no countdown is active; the handler also
	 * clears it when the count reaches zero.
	 */
	Timer countdownTimer;
	/**
	 * Counts the seconds left in the countdown; it is changed only by setRegetTimeout and the
	 * handler.
	 */
	int remainingSeconds;

	/**
	 * The handler is created with the object, so it is bound to the Looper of the thread that
	 * constructs the view.
	 */
	final Handler countdownHandler = new SmsCountdownHandler(this);

	public SmsAuthViewImpl(Context context, int timeout) {
		super(context, UiStrings.Texts.smsTitle);
		setTips(UiStrings.Texts.smsTips);
		TextView divider = new TextView(context);
		divider.setBackgroundColor(ThemeColors.divider);
		divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
		// The divider and button are inserted at child positions 3 and 4, so where they appear
		// depends on the children the base constructor has already added.
		addView(divider, 3);

		regetButton = new AuthDlgButton(context, UiStrings.Texts.regetText);
		addView(regetButton, 4);
		regetButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		regetButton.setOnClickListener(new SmsAuthClickListener(this));
		// Starts the first countdown as soon as the view is built.
		setRegetTimeout(timeout);
	}

	/**
	 * Registers the listener with the base class and also keeps it as the SMS listener, so reget
	 * clicks and the base events both reach it.
	 */
	public void setSmsAuthEventListener(SmsAuthListener listener) {
		super.setAuthEventListener(listener);
		this.smsAuthListener = listener;
	}

	@Override
	public void setRegetTimeout(int timeOut) {
		if (timeOut > 0) {
			// Any countdown already running is stopped first, so two timers never decrement the
			// same counter.
			if (countdownTimer != null) {
				countdownTimer.cancel();
				countdownTimer.purge();
				countdownTimer = null;
			}
			this.remainingSeconds = timeOut;
			countdownTimer = new Timer();
			updateRegetButton(timeOut);
			// The first tick comes one second after the start, because the starting value is
			// already shown on the button.
			countdownTimer.schedule(new SmsCountdownTask(this), 1000, 1000);
		} else {
			// A timeout of zero or less stops a running countdown and re-enables the button; with
			// no timer running, nothing changes.
			if (countdownTimer != null) {
				countdownTimer.cancel();
				countdownTimer.purge();
				countdownTimer = null;
				updateRegetButton(timeOut);
			}
		}
	}

	/**
	 * A positive value shows the remaining seconds and disables the button; zero or less restores
	 * the plain text and enables the button.
	 */
	final void updateRegetButton(int remainTime) {
		if (remainTime > 0) {
			regetButton.setText(UiStrings.Texts.regetText + "(" + remainTime + ")");
			regetButton.setEnabled(false);
		} else {
			regetButton.setText(UiStrings.Texts.regetText);
			regetButton.setEnabled(true);
		}
	}

	/**
	 * Changes only whether the button is enabled, without touching the countdown; the next tick
	 * can override this.
	 */
	@Override
	public void setRegetEnabled(boolean enable) {
		regetButton.setEnabled(enable);
	}

}
