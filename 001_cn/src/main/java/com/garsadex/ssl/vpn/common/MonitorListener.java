package com.garsadex.ssl.vpn.common;

import android.content.Context;

/**
 * Told by AppMonitor when the network comes or goes.
 */
public interface MonitorListener {
    void onEvent(Context context);
}
