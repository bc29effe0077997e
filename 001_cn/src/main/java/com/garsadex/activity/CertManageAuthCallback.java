/*
 * Reacts to auth results for the certificate management activity. Every outcome first dismisses
 * the activity's progress indicator. Cancel and logout also disconnect the VPN SDK and finish the
 * auth flow. A failure shows either a password error or an alert, and a success finishes the flow
 * without disconnecting.
 */
package com.garsadex.activity;

import com.garsadex.auth.AuthManager;
import com.garsadex.auth.AuthResultAdapter;
import com.garsadex.ssl.vpn.common.UiStrings.Texts;

class CertManageAuthCallback extends AuthResultAdapter {

    final CertManageActivity activity;

    CertManageAuthCallback(CertManageActivity authActivity) {
        activity = authActivity;
    }

    @Override
    public boolean onAuthCancelled(AuthManager manager) {
        activity.dismissProgress();
        activity.vpnSdk.disconnect();

        activity.finishAuth();
        return true;
    }

    @Override
    public boolean onAuthLoggedOut(AuthManager manager) {
        activity.dismissProgress();
        activity.vpnSdk.disconnect();

        activity.finishAuth();
        return true;
    }

    @Override
    public boolean onAuthFailed(int reason, String serverStatus, AuthManager manager) {
        activity.dismissProgress();

        // classifyError maps the server status to a category. Only category 4 gets the password
        // error display. Every other value, unknown ones included, shows the generic alert with
        // the text from vpnGeterr.
        switch (activity.classifyError(serverStatus)) {
            case 4:
                activity.showPasswordError(serverStatus);
                break;

            default: // All other errors.
                String message = activity.vpnSdk.vpnGeterr();
                activity.showAlert(0, Texts.loginFailedTitle, message, null);
                break;
        }

        return true;
    }

    @Override
    public boolean onAuthSucceeded(int major, String serverStatus, AuthManager manager) {
        activity.dismissProgress();
        activity.finishAuth();

        // Success returns false, while the cancel, logout and failure handlers return true.
        return false;
    }
}
