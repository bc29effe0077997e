package com.garsadex.activitylock;

/**
 * Told when the app goes to the background and comes back.
 */
public interface ActivityLockListener {
    void onBackground();

    void onForeground();
}
