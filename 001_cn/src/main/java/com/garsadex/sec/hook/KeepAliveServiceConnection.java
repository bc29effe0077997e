/*
 * Reports keep-alive service binding changes back to MediaProviderManager by writing its shared
 * serviceState and posting handler messages.
 */
package com.garsadex.sec.hook;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class KeepAliveServiceConnection implements ServiceConnection {
    final MediaProviderManager outer;

    KeepAliveServiceConnection(MediaProviderManager o) {
        outer = o;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        outer.serviceState = ServiceState.SERVICE_BOUND;
        outer.handler.sendEmptyMessage(MediaProviderManager.MSG_SERVICE_BOUND);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        outer.serviceState = ServiceState.SERVICE_UNBOUND;
        // The disconnect has already reset the state to UNBOUND, so the check posted 3000 ms later
        // can start a fresh launch or bind.
        outer.handler.sendEmptyMessageDelayed(MediaProviderManager.MSG_CHECK_STATE, 3000);
    }
}
