/*
 * Feeds activity lifecycle events into the shared ActivityMonitor. Created activities join
 * monitor.activities and destroyed ones leave it. On resume it records currentActivity and decides
 * whether to reorder the task or open a login, auth or lock screen. On pause it clears
 * currentActivity and stamps the last hidden time in lockModel. The null currentActivity left by a
 * pause is what BackgroundWatcher and TrimMemoryWatcher check before setting inBackground, which a
 * later resume clears again.
 */
package com.garsadex.activitylock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garsadex.activity.BaseActivity;
import com.garsadex.activity.BaseAuthActivity;
import com.garsadex.activity.EasyappUtilNonTransparent;
import com.garsadex.bugreport.logger.Log;
import com.garsadex.classloaderhook.HookedActivity;
import com.garsadex.hook.ActivityLifecycleListener;
import com.garsadex.work.AWorkConfig;
import com.garsadex.work.WorkLoginActivity;

import java.util.List;

class ActivityMonitorCallbacks implements ActivityLifecycleListener {
    final ActivityMonitor monitor;

    ActivityMonitorCallbacks(ActivityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.debug("ActivityMonitor", "onActivityCreated: " + activity.getClass().getName());
        monitor.activities.add(activity);

        // The activity is tracked either way, but only one outside the BaseActivity hierarchy is
        // sent to launchLoginScreen, and only while an authCallback is set.
        if (monitor.authCallback != null && !(activity instanceof BaseActivity)) {
            monitor.authCallback.launchLoginScreen(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.debug("ActivityMonitor", "onActivityStarted: " + activity.getClass().getName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.debug("ActivityMonitor", "onActivityResumed: " + activity.getClass().getName());
        // Set before any check so the background watchers see a foreground activity until the
        // matching pause.
        monitor.currentActivity = activity;

        // By precedence this reads (not a lock activity) || !needsWorkLock() || isLocked(). The
        // else branch therefore runs only when a LockActivity or LockActivityForWork resumes while
        // a work lock is needed and lockModel is not yet locked, and there it only marks the model
        // locked.
        if (!(activity instanceof LockActivity) && !(activity instanceof LockActivityForWork)
                || !monitor.needsWorkLock() || monitor.lockModel.isLocked()) {
            // Both lock activities extend BaseAuthActivity, so a resumed lock or auth screen ends
            // here and never triggers another launch; only the two flags are reset.
            if (activity instanceof BaseAuthActivity || activity instanceof HookedActivity) {
                monitor.launching = false;
                monitor.inBackground = false;
                return;
            }
            if (monitor.needsWorkLogin() || monitor.needsLockScreen()
                    || monitor.needsWorkLock() || monitor.needsAuthScreen()) {
                // A non-empty list for this task id means the task's activities are reordered to
                // the front instead of starting a fresh screen.
                List<Activity> activities = (List<Activity>) monitor.taskActivities.get(activity.getTaskId());
                Log.debug("ActivityMonitor", "taskId: " + activity.getTaskId());
                if (activities != null && !activities.isEmpty()) {
                    bringTasksToFront(activities, activity);
                } else {
                    launchLockOrAuth(activity);
                }
            }
            monitor.launching = false;
            monitor.inBackground = false;
        } else {
            monitor.lockModel.lock().save();
        }
    }

    /**
     * Restarts each listed activity from its own intent. setFlags replaces rather than adds to
     * that intent's flags, and REORDER_TO_FRONT with SINGLE_TOP brings the existing instance
     * forward, which LockActivityForWork.onNewIntent turns into moving its whole task to the
     * front.
     */
    private void bringTasksToFront(List<Activity> activities, Activity currentActivity) {
        for (Activity taskActivity : activities) {
            Intent intent = taskActivity.getIntent();
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT |
                    Intent.FLAG_FROM_BACKGROUND |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            currentActivity.startActivity(intent);
            Log.info("ActivityMonitor", "bring to front: " + intent.getComponent());
        }
    }

    /**
     * Branches are tested in order, so a pending work login wins over the lock and auth screens.
     * The last branch is reached when only needsWorkLock() held in onActivityResumed, and it marks
     * the model locked before starting the lock screen.
     */
    private void launchLockOrAuth(Activity activity) {
        if (monitor.needsWorkLogin()) {
            Intent intent = new Intent(activity, WorkLoginActivity.class);
            if (AWorkConfig.getInstance().getLoginType() == 2) {
                intent.putExtra("extra_start_easyapp_if_awork_loggedin", true);
                intent.putExtra("EasyApp.ShowMeReason", 1);
            }
            activity.startActivity(intent);
            Log.debug("ActivityMonitor", "start WorkLoginActivity");
        } else if (monitor.needsLockScreen() || monitor.needsAuthScreen()) {
            // with the session alive it opens the lock screen: locked first, as below
            if (!monitor.needsAuthScreen()) {
                monitor.lockModel.lock().save();
            }
            Intent intent = new Intent(activity, EasyappUtilNonTransparent.class);
            intent.putExtra("EasyApp.ShowMeReason", 1);
            activity.startActivity(intent);
            Log.debug("ActivityMonitor", "start AuthActivity...");
        } else {
            monitor.lockModel.lock().save();
            LockLauncher.startLockScreen(activity);
            Log.debug("ActivityMonitor", "start LockActivity...");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.debug("ActivityMonitor", "onActivityPaused: " + activity.getClass().getName());
        monitor.currentActivity = null;

        // The state is reloaded before the hidden time is updated, so the save starts from what is
        // stored rather than from an older in-memory copy.
        monitor.lockModel.load().updateLastHiddenTime().save();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.debug("ActivityMonitor", "onActivityStopped: " + activity.getClass().getName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.debug("ActivityMonitor", "onActivityDestroyed: " + activity.getClass().getName()
                + ", isFinishing: " + activity.isFinishing());
        monitor.activities.remove(activity);
    }
}
