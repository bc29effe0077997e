package com.garsadex.ssl.vpn;

/**
 * Callback type of VpnController.setCallback.
 */
public interface VpnCallback {
}
