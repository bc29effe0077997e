package com.garsadex.ssl.vpn.common;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's state as the SDK sees it: the activity in front (AppFrontMonitor) and the network,
 * whose comings and goings it tells the registered listeners.
 */
public class AppMonitor {
    private static final AppMonitor instance = new AppMonitor();

    private final List connectListeners = new ArrayList();
    private final List disconnectListeners = new ArrayList();
    private BroadcastReceiver receiver;
    private Boolean connected = null;

    public static AppMonitor getInstance() {
        return instance;
    }

    public Activity getFrontActivity() {
        return AppFrontMonitor.getInstance().getFrontActivity();
    }

    public synchronized void registerConnectListener(MonitorListener listener) {
        if (!connectListeners.contains(listener)) {
            connectListeners.add(listener);
        }
        watchNetwork();
    }

    public synchronized void registerDisconnectListener(MonitorListener listener) {
        if (!disconnectListeners.contains(listener)) {
            disconnectListeners.add(listener);
        }
        watchNetwork();
    }

    private void watchNetwork() {
        Context context = CommonEnvironment.getContext();
        if (receiver != null || context == null) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app instanceof Application) {
            AppFrontMonitor.getInstance().init((Application) app);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                boolean now = info != null && info.isConnected();
                if (connected != null && connected.booleanValue() == now) {
                    return;
                }
                connected = Boolean.valueOf(now);
                Object[] listeners;
                synchronized (AppMonitor.this) {
                    listeners = (now ? connectListeners : disconnectListeners).toArray();
                }
                for (Object listener : listeners) {
                    ((MonitorListener) listener).onEvent(ctx);
                }
            }
        };
        app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
