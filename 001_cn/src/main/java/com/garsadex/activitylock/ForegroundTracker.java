/*
 * Tracks whether any of the app's activities is visible by listening to activity lifecycle
 * callbacks, and notifies registered ForegroundListeners on each transition. A start or resume of
 * an activity that is not changing configuration switches the state to foreground. A pause posts a
 * PausedActivityRunnable to run 2 seconds later, and a stop cancels that runnable and checks at
 * once. Either way the state goes background only if that activity is still the current one. One
 * static instance is created and registered with the Application by init, and getInstance throws
 * until then.
 */
package com.garsadex.activitylock;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.hook.ActivityLifecycleCallbacks;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Use {@link Application#registerActivityLifecycleCallbacks} to detect when app goes foreground or background.
 */
public class ForegroundTracker implements ActivityLifecycleCallbacks {
    private static ForegroundTracker instance;

    public static ForegroundTracker init(Application application) {
        if (instance == null) {
            instance = new ForegroundTracker();
            application.registerActivityLifecycleCallbacks(instance);
        }

        return instance;
    }

    /**
     * Behaves the same as init: both create and register only when no instance exists yet.
     */
    public static ForegroundTracker initOrGet(Application application) {
        if (instance == null) {
            init(application);
        }
        return instance;
    }

    /**
     * Throws IllegalStateException until init or initOrGet has run once.
     */
    public static ForegroundTracker getInstance() {
        if (instance == null) {
            throw new IllegalStateException(
                    "Foreground is not initialised - first invocation must use parameterised init/get");
        }
        return instance;
    }

    /**
     * Starts false, so the first activity that starts or resumes reports foreground.
     */
    private boolean inForeground;
    /**
     * This is the last activity that started or resumed. For example, when A opens B, B resumes
     * first (current becomes B) and then A stops; since A is not B, the state stays foreground.
     */
    private Activity currentActivity;
    private ArrayList listeners;
    private Handler handler;
    private Runnable pendingBackgroundTask;

    public ForegroundTracker() {
        this.listeners = new ArrayList(4);
        this.handler = new Handler();
    }

    public boolean isInForeground() {
        return inForeground;
    }

    public void addListener(ForegroundListener listener) {
        synchronized (this) {
            this.listeners.add(listener);
        }
    }

    public void removeListener(ForegroundListener listener) {
        synchronized (this) {
            this.listeners.remove(listener);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle activityBundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;

        // Cancels the pending pause check, so a pause quickly followed by a start does not report
        // background.
        if (pendingBackgroundTask != null) {
            handler.removeCallbacks(pendingBackgroundTask);
        }

        if (!inForeground && activity != null) {
            // Activities being recreated for a configuration change, such as rotation, are skipped
            // so the recreate does not fire a transition.
            if (!activity.isChangingConfigurations()) {
                inForeground = true;
                Log.warn("Foreground", "became foreground");
                notifyForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Uses the same logic as onActivityStarted, so either callback alone restores the
        // foreground state.
        this.currentActivity = activity;

        if (pendingBackgroundTask != null) {
            handler.removeCallbacks(pendingBackgroundTask);
        }

        if (!inForeground && activity != null) {
            if (!activity.isChangingConfigurations()) {
                inForeground = true;
                Log.warn("Foreground", "became foreground");
                notifyForeground();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (!activity.isChangingConfigurations()) {
            // Only a weak reference is held during the 2000 ms delay. If the activity is
            // collected, get() returns null, and null never triggers background.
            final WeakReference activityRef = new WeakReference<>(activity);
            handler.postDelayed(pendingBackgroundTask = new PausedActivityRunnable(this, activityRef), 2000L);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stop replaces the delayed pause check and decides immediately.
        if (pendingBackgroundTask != null) {
            handler.removeCallbacks(pendingBackgroundTask);
        }

        checkWentBackground(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Drops the reference when the current activity is destroyed, so the tracker does not keep
        // it alive.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    void checkWentBackground(Activity inFocus) {
        // Background requires the foreground state, that the activity is the current one, and that
        // it is not changing configuration.
        if (this.inForeground && inFocus == this.currentActivity) {
            if (inFocus != null && !inFocus.isChangingConfigurations()) {
                this.inForeground = false;
                Log.warn("Foreground", "went background");
                notifyBackground();
            }
        }
    }

    private void notifyForeground() {
        Object[] array;
        synchronized (this) {
            if (this.listeners.isEmpty()) {
                return;
            }

            // The snapshot is taken under the lock and listeners are called outside it, so a
            // listener may add or remove listeners during its callback without a
            // ConcurrentModificationException.
            array = new ForegroundListener[this.listeners.size()];
            this.listeners.toArray(array);
        }

        for (ForegroundListener foreListener : (ForegroundListener[]) array) {
            foreListener.onEnterForeground();
        }
    }

    private void notifyBackground() {
        Object[] array;
        synchronized (this) {
            if (this.listeners.isEmpty()) {
                return;
            }

            array = new ForegroundListener[this.listeners.size()];
            this.listeners.toArray(array);
        }

        for (ForegroundListener backgroundListener : (ForegroundListener[]) array) {
            backgroundListener.onEnterBackground();
        }
    }
}
