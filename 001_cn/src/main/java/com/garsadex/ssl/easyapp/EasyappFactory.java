package com.garsadex.ssl.easyapp;

import com.garsadex.ssl.vpn.VpnController;

/**
 * The one VPN controller of the process, under the name the verify-code dialog calls.
 */
public class EasyappFactory extends VpnControllerFactory {
    public static VpnController getVpnController() {
        return getController();
    }
}
