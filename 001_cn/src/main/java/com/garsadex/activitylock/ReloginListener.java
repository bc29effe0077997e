/*
 * Handles a relogin request by attaching a new BackgroundAuthCallback to the AuthManager singleton
 * and then calling vpnLogout, so a logout result reaches that callback. If vpnLogout returns
 * false, the callback is detached and its relogin is scheduled directly after 100 ms.
 */
package com.garsadex.activitylock;

import com.garsadex.auth.AuthManager;
import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.ReloginCallback;
import com.garsadex.ssl.vpn.VpnController;
import com.garsadex.ssl.vpn.common.EventTracer;

public class ReloginListener implements ReloginCallback {
    private AuthManager authSession = null;
    private VpnController vpnClient = null;

    @Override
    public void onRequestRelogin() {
        Log.info("EasyApp.ReloginListener", "onRequestRelogin()");
        this.authSession = AuthManager.getInstance();
        this.vpnClient = authSession.getVpnClient();
        BackgroundAuthCallback reloginAuthCallback = new BackgroundAuthCallback(authSession);

        // when receive invalid session message, add auth result listener and invoke vpnLogout
        authSession.addAuthResultListener(reloginAuthCallback);

        EventTracer.trace(6921, "session invalid, logout");
        if (!vpnClient.vpnLogout()) {
            Log.error("EasyApp.ReloginListener", "invoke logout method failed.");
            authSession.removeAuthResultListener(reloginAuthCallback);
            reloginAuthCallback.scheduleRelogin(100);
        }
    }
}
