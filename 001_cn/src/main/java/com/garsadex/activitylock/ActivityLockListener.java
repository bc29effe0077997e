package com.garsadex.activitylock;

/**
 * Told when the app goes to the background and comes back (through ForegroundTracker).
 */
public interface ActivityLockListener extends ForegroundListener {
    void onBackground();

    void onForeground();

    @Override
    default void onEnterForeground() {
        onForeground();
    }

    @Override
    default void onEnterBackground() {
        onBackground();
    }
}
