/*
 * Auth-flow listener that reacts only to a forced logout, by logging out the util's VPN client.
 */
package com.garsadex.activity;

class LogoutAuthListener extends NoOpAuthListener {

    final EasyappUtil util;

    LogoutAuthListener(EasyappUtil easyapp) {
        util = easyapp;
    }

    @Override
    public void onForcedLogout(int reserved) {
        util.vpnClient.vpnLogout();
    }
}
