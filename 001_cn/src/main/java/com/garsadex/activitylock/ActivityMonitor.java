package com.garsadex.activitylock;

import android.app.Activity;
import android.app.Application;
import android.util.SparseArray;

import com.garsadex.auth.AuthManager;
import com.garsadex.bugreport.logger.Log;
import com.garsadex.classloaderhook.HookedApplication;
import com.garsadex.activitylock.model.MutableLockModel;
import com.garsadex.ssl.easyapp.EasyAppManager;
import com.garsadex.work.AWorkConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the app's activities once attached to its application: which one is on top, which
 * belong to which task, and whether the app went to the background. On each resume
 * ActivityMonitorCallbacks asks it whether the user must first pass the aWork login, the VPN
 * login or the pattern lock.
 */
public class ActivityMonitor {
    private static ActivityMonitor instance;

    final List activities = new ArrayList();
    final SparseArray taskActivities = new SparseArray();
    Activity currentActivity = null;
    boolean inBackground = false;
    boolean launching = true;
    MutableLockModel lockModel;
    BackgroundAuthCallback authCallback = null;
    private Application application;
    private ActivityMonitorCallbacks callbacks;
    private BackgroundWatcher backgroundWatcher;

    public static synchronized ActivityMonitor getInstance() {
        if (instance == null) {
            instance = new ActivityMonitor();
        }
        return instance;
    }

    ActivityMonitor() {
        lockModel = EasyAppManager.getInstance().getLockModel();
    }

    /** Starts watching the activities of the application (once). */
    public synchronized void attach(Application app) {
        if (application != null || app == null) {
            return;
        }
        application = app;
        callbacks = new ActivityMonitorCallbacks(this);
        app.registerActivityLifecycleCallbacks(callbacks);
        backgroundWatcher = new BackgroundWatcher(this);
        ForegroundTracker.initOrGet(app).addListener(backgroundWatcher);
        if (HookedApplication.getInstance() != null) {
            HookedApplication.getInstance().setMemoryListener(new TrimMemoryWatcher(this));
        }
        Log.info("ActivityMonitor", "attached to " + app);
    }

    /** Stops watching; used before the process exits. */
    public synchronized void release() {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
            ForegroundTracker.getInstance().removeListener(backgroundWatcher);
            application = null;
        }
    }

    public Activity getTopActivity() {
        if (currentActivity != null) {
            return currentActivity;
        }
        return activities.isEmpty() ? null : (Activity) activities.get(activities.size() - 1);
    }

    /** The lock was passed: it is unlocked until the app hides again (the stored pattern stays). */
    public void clearLock() {
        lockModel.setLocked(false).save();
    }

    boolean needsWorkLogin() {
        return inBackground && AWorkConfig.getInstance().getLoginType() != 0
                && AWorkConfig.getInstance().shouldRelogin(false);
    }

    boolean needsAuthScreen() {
        return !launching && AuthManager.getInstance().shouldAuthenticate();
    }

    boolean needsLockScreen() {
        return AWorkConfig.getInstance().getLoginType() == 0 && lockModel.isEnabled()
                && inBackground && LockConfigManager.getInstance().isLockExpired();
    }

    boolean needsWorkLock() {
        return AWorkConfig.getInstance().getLoginType() != 0 && lockModel.isSupported() && lockModel.isEnabled()
                && (lockModel.isLocked() || inBackground && AWorkConfig.getInstance().isLockTimeout());
    }
}
