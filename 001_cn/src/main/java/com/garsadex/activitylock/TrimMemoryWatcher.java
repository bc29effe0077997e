/*
 * Treats a memory-trim signal as the app going to the background. Levels from
 * TRIM_MEMORY_UI_HIDDEN upward, which include the background levels but not the running-pressure
 * ones, set inBackground when no activity is resumed.
 */
package com.garsadex.activitylock;

import android.content.ComponentCallbacks2;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.classloaderhook.TrimMemoryListener;

class TrimMemoryWatcher implements TrimMemoryListener {
    final ActivityMonitor monitor;

    TrimMemoryWatcher(ActivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onTrimMemory(int level) {
        Log.debug("ActivityMonitor", "onTrimMemory: " + level);
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            if (monitor.currentActivity == null) {
                Log.info("ActivityMonitor", "into background");
                monitor.inBackground = true;
            }
        }
    }
}
