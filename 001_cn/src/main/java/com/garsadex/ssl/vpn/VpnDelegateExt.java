package com.garsadex.ssl.vpn;

/**
 * Receives the captcha image that VpnController.vpnGetRndCode fetches.
 */
public interface VpnDelegateExt {
    void onImageReceived(byte[] imageData);
}
