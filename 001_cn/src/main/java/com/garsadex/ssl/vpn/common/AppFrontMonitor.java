package com.garsadex.ssl.vpn.common;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts the app's started activities (ActivityLifecycleListener) to know whether the app is in
 * front, and which activity is.
 */
public class AppFrontMonitor {
    private static final AppFrontMonitor instance = new AppFrontMonitor();

    final List activities = new ArrayList();
    private boolean inFront = false;
    private boolean registered = false;

    public static AppFrontMonitor getInstance() {
        return instance;
    }

    public synchronized void init(Application application) {
        if (!registered) {
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
            registered = true;
        }
    }

    public Activity getFrontActivity() {
        synchronized (activities) {
            return activities.isEmpty() ? null : (Activity) activities.get(activities.size() - 1);
        }
    }

    static void setInFront(AppFrontMonitor monitor, boolean front) {
        monitor.inFront = front;
    }

    static boolean removeActivity(AppFrontMonitor monitor, Activity activity) {
        return monitor.activities.remove(activity);
    }
}
