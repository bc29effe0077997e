/*
 * Runs the LockActivity through a VPN login and then a logout. A successful VPN init calls
 * vpnLogin(19), a successful auth calls vpnLogout, and the logout result ends the flow. Each
 * failure, and the final logout, dismisses progress, detaches this listener and calls
 * releaseLockAndFinish. Endings that involve auth also call resetVpnSession.
 */
package com.garsadex.activitylock;

import com.garsadex.auth.AuthManager;
import com.garsadex.auth.AuthResultAdapter;

class LockAuthCallback extends AuthResultAdapter {
    final LockActivity activity;

    LockAuthCallback(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onVpnInitFailed(AuthManager authManager) {
        activity.dismissProgress();
        activity.authManager.removeAuthResultListener(this);
        activity.releaseLockAndFinish();
        // This is the only callback here that returns false; the others return true.
        return false;
    }

    @Override
    public boolean onVpnInitSucceeded(AuthManager authManager) {
        if (!activity.vpnSdk.vpnLogin(19)) {
            activity.dismissProgress();
            activity.vpnSdk.disconnect();
            activity.authManager.removeAuthResultListener(this);
            activity.releaseLockAndFinish();
        }
        return true;
    }

    @Override
    public boolean onAuthFailed(int errCode, String errMsg, AuthManager authManager) {
        activity.dismissProgress();
        activity.resetVpnSession();
        activity.authManager.removeAuthResultListener(this);
        activity.releaseLockAndFinish();
        return true;
    }

    @Override
    public boolean onAuthSucceeded(int success, String result, AuthManager authManager) {
        // A successful auth is followed by a logout. The flow ends here only when vpnLogout
        // reports failure; otherwise onAuthLoggedOut finishes it.
        if (!activity.vpnSdk.vpnLogout()) {
            activity.dismissProgress();
            activity.authManager.removeAuthResultListener(this);
            activity.resetVpnSession();
            activity.releaseLockAndFinish();
        }
        return true;
    }

    @Override
    public boolean onAuthLoggedOut(AuthManager authManager) {
        activity.dismissProgress();
        activity.authManager.removeAuthResultListener(this);
        activity.resetVpnSession();
        activity.releaseLockAndFinish();
        return true;
    }
}
