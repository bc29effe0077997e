package com.garsadex.activitylock;

/**
 * The two buttons of a lock-screen prompt; accountType tells which login the prompt is about.
 */
public interface ActionCallback {
    void onConfirm(int accountType);

    void onCancel(int accountType);
}
