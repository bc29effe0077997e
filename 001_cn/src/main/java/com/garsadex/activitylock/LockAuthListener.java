/*
 * Action callback for a LockActivity. Confirming does nothing, while cancelling records a
 * session-invalid trace event and runs handleLogoutFlow on the activity.
 */
package com.garsadex.activitylock;

import com.garsadex.activity.ActionCallback;
import com.garsadex.ssl.vpn.common.EventTracer;

class LockAuthListener implements ActionCallback {
    final LockActivity activity;

    LockAuthListener(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(int accountType) {}

    @Override
    public void onCancel(int accountType) {
        EventTracer.trace(6921, "session invalid, logout");
        activity.handleLogoutFlow();
    }
}
