/*
 * Forwards a logout result to the LockActivity, which runs logoutAndShowReason. All other auth
 * results keep the AuthResultAdapter behaviour.
 */
package com.garsadex.activitylock;

import com.garsadex.auth.AuthManager;
import com.garsadex.auth.AuthResultAdapter;

class LockActivityAuthCallback extends AuthResultAdapter {
    final LockActivity activity;

    LockActivityAuthCallback(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAuthLoggedOut(AuthManager authManager) {
        activity.logoutAndShowReason();
        return true;
    }
}
