/*
 * Password change screen that shows the policy text from the PASSWORD_POLICY_ERROR_MSG extra and
 * starts a PasswordPolicyTask when it opens. The new password is submitted through
 * ChangePasswordTask. That task reports back through onChangeStarted, which shows a progress
 * dialog, and onChangeResult, which closes the dialog and then either leaves the screen or shows
 * the result message.
 */
package com.garsadex.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.garsadex.activity.password.ChangePasswordTask;
import com.garsadex.activity.password.PasswordChangeCallback;
import com.garsadex.activity.password.PasswordPolicyResult;
import com.garsadex.activity.password.PasswordPolicyTask;
import com.garsadex.activity.view.PasswordAuthListener;
import com.garsadex.activity.view.PasswordModificationView;
import com.garsadex.auth.AuthManager;
import com.garsadex.ssl.vpn.common.PolicyTextFormatter;
import com.garsadex.ssl.vpn.common.UiStrings.Texts;

public class PasswordPolicyActivity extends BaseAuthActivity implements
		PasswordChangeCallback, PasswordAuthListener {
	PasswordModificationView passwordView = null;
	private ChangePasswordTask policyTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.applyTheme();
		getWindow().requestFeature(Window.FEATURE_NO_TITLE); // Removes Title
																// Bar
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		passwordView = new PasswordModificationView(this, this, 7);
		setContentView(passwordView);

		// Set up policy text.
		String detail = getIntent().getStringExtra(
				"PASSWORD_POLICY_ERROR_MSG");
		CharSequence policy = PolicyTextFormatter.format(detail);
		passwordView.setPolicyText(policy);

		PasswordPolicyTask policyTask = new PasswordPolicyTask(
				new PasswordPolicyListener(this));
		policyTask.execute();
	}

	/**
	 * Back is ignored, so the screen closes only through onCancel.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onCancel() {
		if (this.policyTask != null) {
			this.policyTask.cancel(true);
		}

		finish();
	}

	@Override
	public void onPasswordSubmit(String oldpassword, String newpassword) {
		// A change task that is still running is cancelled before a new one starts, so only the
		// latest submission reports back. The user name comes from AuthManager.getNotes, and only
		// it and the new password are passed to the task.
		if (this.policyTask != null) {
			this.policyTask.cancel(true);
		}
		passwordView.hideKeyboard();
		AuthManager manager = AuthManager.getInstance();
		String username = manager.getNotes();
		this.policyTask = new ChangePasswordTask(this, username, newpassword);
		this.policyTask.execute();
	}

	@Override
	public void onChangeStarted(ChangePasswordTask task) {
		showProgress(Texts.progressTitle, Texts.changingPasswordMessage);
	}

	@Override
	public void onChangeResult(ChangePasswordTask task,
			PasswordPolicyResult result) {
		dismissProgress();
		// When hasUpper is set, the screen closes through onCancel; otherwise the result message
		// is queued as a toast.
		if (result.hasUpper) {
			this.onCancel();
		} else {
			ToastQueue toastQueue = ToastQueue.getInstance();
			toastQueue.showMessage(this, result.message, 1L);
		}
	}
}
