/*
 * Tracks whether the app has any started activity, so AppFrontMonitor can tell when the app moves
 * between foreground and background. Each start raises a counter and adds the activity to the
 * monitor's activities collection. Each stop that the monitor accepts as a removal lowers the
 * counter. When the counter goes from 0 to 1 the monitor is marked in front, and when it falls
 * back to 0 it is marked not in front.
 */
package com.garsadex.ssl.vpn.common;

import android.app.Activity;
import android.os.Bundle;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.hook.ActivityLifecycleCallbacks;

class ActivityLifecycleListener implements ActivityLifecycleCallbacks {
    final AppFrontMonitor outerMonitor;
    /**
     * Counts starts not yet matched by an accepted stop; the logs report the monitor's collection
     * size instead.
     */
    private int activityCount;

    ActivityLifecycleListener(AppFrontMonitor appFrontMonitor) {
        this.outerMonitor = appFrontMonitor;
        activityCount = 0;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the first started activity flips the state, so moving between the app's own screens
        // does not toggle it.
        if (activityCount == 0) {    //应用切到前台
            AppFrontMonitor.setInFront(this.outerMonitor,true);
        }
        activityCount++;
        outerMonitor.activities.add(activity);
        Log.error("AppFrontMonitor", "onActivityStarted:" + activity.getClass().getName() + " size = " + outerMonitor.activities.size());
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stop for an activity the monitor did not remove leaves the counter untouched, so an
        // unmatched stop cannot send the app to the background early.
        if (!AppFrontMonitor.removeActivity(outerMonitor,activity)) {
            Log.error("AppFrontMonitor", "false,onActivityStopped:" + activity.getClass().getName() + " size = " + outerMonitor.activities.size());
            return;
        }
        activityCount--;
        // The counter is clamped at 0 before the state changes, so a later start is again seen as
        // the first.
        if (activityCount <= 0) {      //应用进入后台或者退出应用
            activityCount = 0;
            AppFrontMonitor.setInFront(this.outerMonitor,false);
        }

        Log.error("AppFrontMonitor", "onActivityStopped:" + activity.getClass().getName() + " size = " + outerMonitor.activities.size());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
