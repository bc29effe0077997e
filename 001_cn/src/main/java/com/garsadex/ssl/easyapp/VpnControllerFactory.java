package com.garsadex.ssl.easyapp;

import com.garsadex.ssl.vpn.VpnController;

/**
 * The one VPN controller of the process.
 */
public class VpnControllerFactory {
    private static VpnController controller;

    public static synchronized VpnController getController() {
        if (controller == null) {
            controller = new GatewayVpnController();
        }
        return controller;
    }

    /** The same, under the name the verify-code screen calls. */
    public static VpnController create() {
        return getController();
    }
}
