package com.garsadex.activitylock;

/**
 * Told when the app comes to the foreground or goes to the background.
 */
public interface ForegroundListener {
    void onEnterForeground();

    void onEnterBackground();
}
