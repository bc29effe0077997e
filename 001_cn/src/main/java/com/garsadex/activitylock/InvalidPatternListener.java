package com.garsadex.activitylock;

import com.garsadex.activity.ActionCallback;

/**
 * Leaving the "invalid pattern" alert logs out; the pattern must be set again after login.
 */
class InvalidPatternListener implements ActionCallback {
    final LockActivity activity;

    InvalidPatternListener(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(int accountType) {}

    @Override
    public void onCancel(int accountType) {
        activity.handleLogoutFlow();
    }
}
