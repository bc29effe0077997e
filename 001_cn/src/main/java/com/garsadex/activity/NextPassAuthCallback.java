/*
 * Handles auth results for the next-pass activity. Cancel and logout dismiss progress, disconnect
 * and finish the flow, and success dismisses and finishes. A failure is classified from the server
 * status. Depending on the category it opens the random-code screen, reports a suspicious login,
 * shows the SDK error alert or shows a password error.
 */
package com.garsadex.activity;

import android.content.Intent;

import com.garsadex.auth.AuthManager;
import com.garsadex.auth.AuthResultAdapter;
import com.garsadex.ssl.vpn.common.ErrorReporter;
import com.garsadex.ssl.vpn.common.UiStrings.Texts;

class NextPassAuthCallback extends AuthResultAdapter {

    final NextPassAuthActivity activity;

    NextPassAuthCallback(NextPassAuthActivity authActivity) {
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

        switch (activity.classifyError(serverStatus)) {
            case 2:
                // The first time category 2 arrives, needRandCode is set, RandCodeActivity opens
                // with request code 2, and the switch stops. Once needRandCode is already true, a
                // repeat category 2 falls through to the reporting path below.
                if (!activity.needRandCode) {
                    activity.needRandCode = true;

                    Intent intent = new Intent(activity, RandCodeActivity.class);
                    activity.startActivityForResult(intent, 2);
                    break;
                }
                activity.needRandCode = true;
                // Fall through.

            case 1:
                // Category 1, and a repeated category 2, marks the random code as needed and
                // reports event 6911. It then falls into default to show the SDK error text.
                activity.needRandCode = true;

                ErrorReporter.report(6911, "evil login detected");
                // Fall to default branch.

            default:
                String message = activity.vpnSdk.vpnGeterr();
                activity.showAlert(0, Texts.loginFailedTitle, message, null);
                break;

            // Case 4 sits after default, but a switch matches by value, so category 4 still lands
            // here directly. It shows only the password error, never the alert.
            case 4:
                activity.showPasswordError(serverStatus);
                break;
        }

        return true;
    }

    @Override
    public boolean onAuthSucceeded(int major, String serverStatus, AuthManager manager) {
        activity.dismissProgress();
        activity.finishAuth();

        return false;
    }
}
