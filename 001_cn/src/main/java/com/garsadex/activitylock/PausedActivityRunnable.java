/*
 * Delayed task that ForegroundTracker posts on pause. When it runs, it hands the paused activity
 * to checkWentBackground, or null if the activity was collected.
 */
package com.garsadex.activitylock;

import android.app.Activity;

import java.lang.ref.WeakReference;

class PausedActivityRunnable implements Runnable {
    final ForegroundTracker tracker;
    final WeakReference activityRef;

    PausedActivityRunnable(ForegroundTracker tracker, WeakReference activityRef) {
        this.tracker = tracker;
        this.activityRef = activityRef;
    }

    @Override
    public void run() {
        this.tracker.checkWentBackground((Activity) this.activityRef.get());
    }
}
