/*
 * Policy task listener for the modification dialog. When a PasswordPolicyTask reports a policy, it
 * formats the task's error code and minimum length into text and sets it on the dialog's
 * passwordView. Without a policy, the existing text stays. Start events are ignored.
 */
package com.garsadex.activity;

import com.garsadex.activity.password.PasswordPolicyTask;
import com.garsadex.activity.password.PolicyTaskListener;
import com.garsadex.ssl.vpn.common.PolicyTextUtil;

class PasswordModificationPolicyListener implements PolicyTaskListener {

    final PasswordModificationDialog dialog;

    PasswordModificationPolicyListener(PasswordModificationDialog dlg) {
        dialog = dlg;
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
            dialog.passwordView.setPolicyText(text);
        }
    }
}
