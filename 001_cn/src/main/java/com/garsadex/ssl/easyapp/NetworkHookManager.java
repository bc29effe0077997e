package com.garsadex.ssl.easyapp;

import android.content.Context;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.common.IpUtils;
import com.garsadex.ssl.vpn.common.ObjectStore;

import java.net.InetAddress;

/**
 * The app's network goes through the VPN once it is logged in. The stand-in has no tunnel: it
 * only records that the hook is on, so the gateway's resources are reached through the session
 * that the VPN controller keeps.
 */
public class NetworkHookManager {
    private static final NetworkHookManager instance = new NetworkHookManager();
    private boolean installed = false;

    public static NetworkHookManager getInstance() {
        return instance;
    }

    public synchronized void initNetworkHook(Context context) {
        if (!installed) {
            installed = true;
            InetAddress line = (InetAddress) ObjectStore.getInstance().get("Settings_SelectedVpnAddr", null);
            Log.info("NetworkHook", "network hook on, line " + (line == null ? "not chosen" : IpUtils.longToIp(IpUtils.ipToLong(line.getHostAddress()))));
        }
    }
}
