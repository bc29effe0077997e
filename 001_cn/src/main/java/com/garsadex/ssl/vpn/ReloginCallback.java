package com.garsadex.ssl.vpn;

/**
 * Asked to log in again when the session has become invalid.
 */
public interface ReloginCallback {
    void onRequestRelogin();
}
