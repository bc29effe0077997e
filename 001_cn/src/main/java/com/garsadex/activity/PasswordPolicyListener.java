/*
 * Counterpart of the dialog listener for PasswordPolicyActivity. When a PasswordPolicyTask has a
 * policy, its error code and minimum length become the text on the activity's passwordView. When
 * no policy exists, nothing changes, and the start callback does nothing.
 */
package com.garsadex.activity;

import com.garsadex.activity.password.PasswordPolicyTask;
import com.garsadex.activity.password.PolicyTaskListener;
import com.garsadex.ssl.vpn.common.PolicyTextUtil;

class PasswordPolicyListener implements PolicyTaskListener {

    final PasswordPolicyActivity activity;

    PasswordPolicyListener(PasswordPolicyActivity policyActivity) {
        activity = policyActivity;
    }

    @Override
    public void onPolicyStart(PasswordPolicyTask task) {
    }

    @Override
    public void onPolicyResult(PasswordPolicyTask task, String notes) {
        if (task.hasPolicy()) {
            int errorCode = task.getErrorCode();
            int length = task.getMinLength();
            String text = PolicyTextUtil.formatPolicy(errorCode, length);
            this.activity.passwordView.setPolicyText(text);
        }
    }
}
