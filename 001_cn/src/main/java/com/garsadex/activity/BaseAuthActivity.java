/*
 * Base class for the auth screens. onCreate binds each screen to the shared AuthManager and its
 * VPN client, registers it with the ActivityLockManager and fits the layout, and finish and
 * onDestroy undo that registration. It keeps at most one progress dialog and one alert dialog in
 * fields and replaces any shown one before opening the next, so subclasses call showProgress,
 * showAlert and the dismiss methods without tracking dialogs themselves. showAlert picks its
 * button labels and listeners from an event code between 0 and 9.
 */
package com.garsadex.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import com.garsadex.activitylock.ActivityLockManager;
import com.garsadex.auth.AuthManager;
import com.garsadex.activity.view.LayoutUtils;
import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.VpnController;
import com.garsadex.ssl.vpn.common.ErrorReporter;
import com.garsadex.ssl.vpn.common.UiStrings.Texts;

public class BaseAuthActivity extends BaseActivity {
	public AuthManager authManager;
	public VpnController vpnSdk = null;

	protected ActivityLockManager activityLock = null;
	private Dialog progressDialog = null;
	private Dialog alertDialog = null;

	protected void showProgress(String title, String message) {
		// Closes any progress dialog still showing, so the field always holds the latest one and
		// dismissProgress can close it.
		if (this.progressDialog != null && this.progressDialog.isShowing()) {
			this.progressDialog.dismiss();
		}

		this.progressDialog = ProgressDialog.show(this, title, message);
	}

	/**
	 * The same as showProgress, under the name the lock screen calls.
	 */
	protected void showStatusDialog(String title, String message) {
		showProgress(title, message);
	}

	public void dismissProgress() {
		if (this.progressDialog != null && this.progressDialog.isShowing()) {
			this.progressDialog.dismiss();
		}

		this.progressDialog = null;
	}

	protected void showAlert(int event, String title, String message,
			AlertCallback callback) {
		// Event codes outside 0 to 9 show nothing, because both label tables below have ten
		// entries.
		if (event < 0 || event > 9) {
			return;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setCancelable(false);

		// Both tables are indexed by event. Event 7, used by showPasswordError, gets laterText on
		// the negative button and confirmText on the positive one. Event 0 gets only a confirmText
		// negative button, and event 9 gets only an exitText positive button.
		String[] negative_texts = new String[] { Texts.confirmText,
				Texts.cancelText, Texts.exitText, Texts.declineText,
				Texts.cancelText, Texts.declineText, Texts.cancelText,
				Texts.laterText, Texts.laterText, null };
		String[] positive_texts = new String[] { null, null, null,
				Texts.confirmText, Texts.confirmText, Texts.acceptText,
				Texts.acceptText, Texts.confirmText, Texts.exitText,
				Texts.exitText };

		if (negative_texts[event] != null) {
			AlertNegativeListener negative_listener = new AlertNegativeListener(
					this);
			builder.setNegativeButton(negative_texts[event], negative_listener);
		}

		AlertCancelListener cancel_listener = new AlertCancelListener(this,
				callback, event);
		builder.setOnCancelListener(cancel_listener);

		AlertKeyListener keyevent_listener = new AlertKeyListener(this);
		builder.setOnKeyListener(keyevent_listener);

		// Events 0 to 2 have null positive labels, so only events 3 and up get a positive button
		// whose listener receives the callback.
		if (event >= 3) {
			AlertPositiveListener positive_listener = new AlertPositiveListener(
					this, callback, event);
			builder.setPositiveButton(positive_texts[event], positive_listener);
		}

		// The earlier alert is closed first, so alertDialog tracks only the one shown now.
		dismissAlert();
		this.alertDialog = builder.show();
	}

	/**
	 * A notice with a single confirm button (event 0).
	 */
	public void showAuthMessage(String title, String message) {
		showAlert(0, title, message, null);
	}

	/**
	 * Ends this step of the auth flow; the screen that started it takes over.
	 */
	public void finishAuth() {
		finish();
	}

	protected void dismissAlert() {
		if ((this.alertDialog != null) && this.alertDialog.isShowing()) {
			this.alertDialog.dismiss();
		}

		this.alertDialog = null;
	}

	/**
	 * Returns 4 when msg contains the /por/perinfo.csp path, 1 for the brute-force message, 2 for
	 * the incorrect or expired code message, and otherwise 0. Each check accepts either the
	 * Chinese or the English wording, and the first match wins.
	 */
	protected int classifyError(String msg) {
		if(msg.contains("/por/perinfo.csp")){
			return 4;
		}

		if (msg.contains("ip地址尝试暴破登录，启用图形校验码")
				|| msg.contains("brute-force")) {
			return 1;
		}
		if (msg.contains("校验码错误或校验码已过期")
				|| msg.contains("incorrect or has expired")) {
			return 2;
		}
		// other possibilities
		return 0;
	}

	protected void showPasswordError(String msg) {
		// msg is not displayed; it goes to PasswordExpiryCallback, and the alert uses fixed texts
		// with event 7.
		ErrorReporter.report(6912,
				"password is illegal");
		String title = Texts.passwordErrorTitle;
		String message = Texts.passwordErrorMessage;
		AlertCallback callback = new PasswordExpiryCallback(this, this, msg);
		showAlert(7, title, message, callback);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.authManager = AuthManager.getInstance();
		this.vpnSdk = this.authManager.getVpnClient();
		this.authManager.onActivityStarted(this);
		this.activityLock = ActivityLockManager.getInstance();
		this.activityLock.register(this);
		LayoutUtils.adjust((Context) this);
	}

	/**
	 * Subclasses call this after super.onCreate and before setContentView. API level 11 and up
	 * gets Holo Light; older versions get the plain Light theme.
	 */
	protected void applyTheme() {
		int api_level = android.os.Build.VERSION.SDK_INT;
		if (api_level >= 11) { // Android 3.0 support.
			this.setTheme(android.R.style.Theme_Holo_Light);
		} else {
			this.setTheme(android.R.style.Theme_Light);
		}
	}

	@Override
	public void finish() {
		// The progress dialog is closed before super.finish so it does not outlive the screen.
		// Both finish and onDestroy unregister from the lock manager.
		dismissProgress();
		this.activityLock.unregister(this);
		super.finish();
	}

	@Override
	protected void onDestroy() {
		this.authManager.onActivityStopped(this);
		this.activityLock.unregister(this);
		dismissProgress();
		dismissAlert();
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		final int callback_flag = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT;
		// When the new intent carries FLAG_ACTIVITY_REORDER_TO_FRONT, the whole task is also moved
		// to the front, not just this activity.
		if ((intent.getFlags() & callback_flag) > 0) {
			ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
			manager.moveTaskToFront(this.getTaskId(),
					ActivityManager.MOVE_TASK_NO_USER_ACTION);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration cfg) {
		Log.d("EasyApp.BaseAuthActivity", "onConfigurationChanged");
		LayoutUtils.adjust((Context) this);
		super.onConfigurationChanged(cfg);
	}

}
