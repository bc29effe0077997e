package com.garsadex.activitylock.view;

/**
 * The "switch user" link of the lock page.
 */
public interface SwitchUserListener {
    void onSwitchUser();
}
