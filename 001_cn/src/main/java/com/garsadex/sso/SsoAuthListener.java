package com.garsadex.sso;

import com.garsadex.auth.AuthManager;
import com.garsadex.auth.AuthResultAdapter;

/**
 * After SsoMonitor's logout: the login screen opens again (in recording mode).
 */
class SsoAuthListener extends AuthResultAdapter {
    final SsoMonitor monitor;
    final AuthManager manager;

    SsoAuthListener(SsoMonitor monitor, AuthManager manager) {
        this.monitor = monitor;
        this.manager = manager;
    }

    @Override
    public boolean onAuthLoggedOut(AuthManager authManager) {
        manager.removeAuthResultListener(this);
        monitor.dismissProgress();
        monitor.openRecordActivity();
        return false;
    }
}
