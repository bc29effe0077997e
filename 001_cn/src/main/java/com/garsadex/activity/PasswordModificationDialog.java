/*
 * Non-cancelable dialog for changing the password. The constructor shows the incoming message,
 * formatted as policy text, then starts a PasswordPolicyTask whose listener may replace that text
 * with the fetched policy. Each submit cancels any pending ChangePasswordTask and starts a new one
 * with AuthManager's notes. onChangeFinished closes the dialog when the result's hasUpper flag is
 * set, and otherwise queues a toast with the result message.
 */
package com.garsadex.activity;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import com.garsadex.activity.password.ChangePasswordTask;
import com.garsadex.activity.password.PasswordChangeCallback;
import com.garsadex.activity.password.PasswordPolicyResult;
import com.garsadex.activity.password.PasswordPolicyTask;
import com.garsadex.activity.view.LayoutUtils;
import com.garsadex.activity.view.PasswordAuthListener;
import com.garsadex.activity.view.PasswordModificationView;
import com.garsadex.auth.AuthManager;
import com.garsadex.ssl.vpn.common.PolicyTextUtil;
import com.garsadex.ssl.vpn.common.UiStrings.Texts;

/**
 * Dialog for changing user password.
 */
public class PasswordModificationDialog extends Dialog implements PasswordChangeCallback,
                                                                  PasswordAuthListener {

    private final BaseAuthActivity activity;

    /**
     * Only the latest change request is kept. A new submit or a cancel stops the previous one, so
     * at most one request runs.
     */
    private ChangePasswordTask currentRequest;

    final PasswordModificationView passwordView;

    public PasswordModificationDialog(BaseAuthActivity host, String message) {
        super(host, LayoutUtils.getDialogTheme(host));
        activity = host;

        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.setCancelable(false);

        passwordView = new PasswordModificationView(host, this, 7);

        this.setContentView(passwordView);
        LayoutUtils.applyDialogWindow(host, this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // The formatted message is shown right away and stays unless the policy task reports a
        // policy.
        passwordView.setPolicyText(PolicyTextUtil.formatPolicyError(message));

        PasswordPolicyTask task = new PasswordPolicyTask(
                new PasswordModificationPolicyListener(this));
        task.execute();
    }

    /**
     * The back key is swallowed, so the dialog closes only through onCancel.
     */
    @Override
    public void onBackPressed() {
        // Ignore key event.
    }

    @Override
    public void onCancel() {
        if (currentRequest != null) {
            currentRequest.cancel(true);
        }

        this.cancel();
    }

    @Override
    public void onPasswordSubmit(String oldPassword, String newPassword) {
        if (currentRequest != null) {
            currentRequest.cancel(true);
        }

        passwordView.hideKeyboard();

        // The new password is sent together with AuthManager's current notes. The old password
        // argument is not passed on.
        String notes = AuthManager.getInstance().getNotes();
        currentRequest = new ChangePasswordTask(this, notes, newPassword);
        currentRequest.execute();
    }

    @Override
    public void onChangeError(ChangePasswordTask task) {
        activity.showAuthMessage(Texts.errorTitle, Texts.passwordErrorMessage);
    }

    @Override
    public void onChangeFinished(ChangePasswordTask task, PasswordPolicyResult result) {
        activity.dismissProgress();

        // hasUpper serves as the success flag. On failure, showMessage is given a gap of 1 ms,
        // which overwrites ToastQueue's shared delay for every queued toast.
        if (result.hasUpper) { // Succeeded.
            onCancel();
        } else {
            ToastQueue.getInstance().showMessage(activity, result.message, 1);
        }
    }
}
