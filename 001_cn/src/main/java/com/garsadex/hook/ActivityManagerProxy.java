package com.garsadex.hook;

import android.app.Application;

import com.garsadex.ssl.vpn.common.AppFrontMonitor;

/**
 * Ties the SDK's activity tracking to the real application once it is created.
 */
public class ActivityManagerProxy {
    private static final ActivityManagerProxy instance = new ActivityManagerProxy();
    private Application application;

    public static ActivityManagerProxy getInstance() {
        return instance;
    }

    public synchronized void attach(Application app) {
        if (application == null && app != null) {
            application = app;
            AppFrontMonitor.getInstance().init(app);
        }
    }
}
