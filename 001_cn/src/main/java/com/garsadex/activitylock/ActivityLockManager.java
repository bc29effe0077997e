package com.garsadex.activitylock;

import com.garsadex.activity.BaseAuthActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the SDK's open auth screens. The first one starts the activity monitor on the app, so the
 * lock and the login come back when the app returns from the background; the lock times come
 * from LockConfigManager.
 */
public class ActivityLockManager {
    private static final ActivityLockManager instance = new ActivityLockManager();

    private final List screens = new ArrayList();

    public static ActivityLockManager getInstance() {
        return instance;
    }

    public synchronized void register(BaseAuthActivity activity) {
        if (!screens.contains(activity)) {
            screens.add(activity);
        }
        ActivityMonitor.getInstance().attach(activity.getApplication());
    }

    public synchronized void unregister(BaseAuthActivity activity) {
        screens.remove(activity);
    }

    public boolean isLockExpired() {
        return LockConfigManager.getInstance().isLockExpired();
    }

    public void startResourceTimer() {
        LockConfigManager.getInstance().startResourceTimer();
    }

    /** The lock was passed: the resource timer stops and the monitor clears the lock. */
    public void releaseLock() {
        LockConfigManager.getInstance().stopResourceTimer();
        ActivityMonitor.getInstance().clearLock();
    }
}
