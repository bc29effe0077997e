/*
 * Auth-flow listener for password expiry and forced logout. On expiry it shows the password
 * modification dialog on large screens. On other screens it starts PasswordPolicyActivity with the
 * message as an extra. A forced logout shows an error message and then logs the VPN out.
 */
package com.garsadex.activity;

import android.app.Dialog;
import android.content.Intent;

import com.garsadex.activity.view.LayoutUtils;
import com.garsadex.ssl.vpn.common.UiStrings.Texts;

class PasswordExpiryCallback implements AuthFlowListener {

    final BaseAuthActivity host;
    final BaseAuthActivity activity;
    final String message;

    PasswordExpiryCallback(BaseAuthActivity parent, BaseAuthActivity dialogHost, String extra) {
        host = parent;
        activity = dialogHost;
        message = extra;
    }

    @Override
    public void onPasswordExpiring(int reserved) {
        boolean largeScreen = LayoutUtils.isLargeScreen(activity);

        if (largeScreen) { // Pops up password modification dialog automatically.
            Dialog dialog = new PasswordModificationDialog(activity, message);
            dialog.show();
        } else {
            // The intent is built with activity as its context but started from host. The
            // receiving activity must read the same extra key.
            Intent intent = new Intent(activity, PasswordPolicyActivity.class);
            intent.putExtra("PASSWORD_POLICY_ERROR_MSG", message);
            host.startActivity(intent);
        }
    }

    @Override
    public void onForcedLogout(int reserved) {
        host.showAuthMessage(Texts.errorTitle, Texts.logoutMessage);
        host.vpnSdk.vpnLogout();
    }
}
