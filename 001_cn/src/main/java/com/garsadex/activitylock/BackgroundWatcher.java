/*
 * Marks the monitor as in background when the app leaves the foreground, but only if no activity
 * is currently resumed; entering the foreground changes nothing.
 */
package com.garsadex.activitylock;

import com.garsadex.bugreport.logger.Log;

class BackgroundWatcher implements ForegroundListener  {
    final ActivityMonitor monitor;

    BackgroundWatcher(ActivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onEnterForeground() {

    }

    @Override
    public void onEnterBackground() {
        if (monitor.currentActivity == null) {
            Log.info("ActivityMonitor", "into background");
            monitor.inBackground = true;
        }
    }
}
