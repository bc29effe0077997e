package com.garsadex.ssl.vpn;

/**
 * A screen that takes the controller's captcha images.
 */
public interface VpnDelegate extends VpnDelegateExt {
}
