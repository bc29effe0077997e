/*
 * Confirming wipes the local lock state and runs the activity's logout flow; cancelling does
 * nothing. The lock config is cleared and saved, and the saved login store and the session file
 * are cleared.
 */
package com.garsadex.activitylock;

import com.garsadex.activity.ActionCallback;
import com.garsadex.ssl.vpn.common.SavedLoginStore;
import com.garsadex.ssl.vpn.common.EventTracer;
import com.garsadex.auth.SessionManager;

class PatternCleanListener implements ActionCallback {
    final LockActivity activity;

    PatternCleanListener(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(int accountType) {
        EventTracer.trace(6919, "start cleaning pattern password...");
        // clearConfig changes only the in-memory map; the save call that follows is what
        // overwrites the file.
        activity.lockPrefs.clearConfig();
        activity.lockPrefs.save();
        SavedLoginStore.clear(activity);
        SessionManager.deleteSessionFile();
        activity.handleLogoutFlow();
    }

    @Override
    public void onCancel(int accountType) {}
}
