package com.garsadex.ssl.vpn;

import com.garsadex.auth.AuthResult;

/**
 * Receives what the VPN controller reports: results of init, login and logout (result -2 init
 * failed, -1 auth failed, 1 init succeeded, 2 auth succeeded, 3 logged out, 4 cancelled; nextAuthType
 * is the auth step that follows) and passive status changes.
 */
public interface VpnResultListener {
    void onVpnResult(int result, int nextAuthType, AuthResult event);

    void onVpnStatusChanged(int status);
}
