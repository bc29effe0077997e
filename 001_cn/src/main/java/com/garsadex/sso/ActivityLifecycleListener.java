package com.garsadex.sso;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps SsoMonitor's reference to the activity in front, whose views it fills in or records: a
 * page that comes to the front is filled in, and what the user typed there is kept when it leaves.
 */
class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    final SsoMonitor monitor;

    ActivityLifecycleListener(SsoMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        monitor.activityRef = new WeakReference(activity);
        monitor.startLogin();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        monitor.fillFormValues(activity);
        if (monitor.activityRef.get() == activity) {
            monitor.activityRef = new WeakReference(null);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
