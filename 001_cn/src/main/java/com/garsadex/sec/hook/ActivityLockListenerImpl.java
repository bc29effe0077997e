/*
 * Forwards foreground changes from ForegroundTracker to MediaProviderManager.
 */
package com.garsadex.sec.hook;

import com.garsadex.activitylock.ActivityLockListener;

class ActivityLockListenerImpl implements ActivityLockListener {
    final MediaProviderManager outer;

    ActivityLockListenerImpl(MediaProviderManager o) {
        outer = o;
    }

    @Override
    public void onBackground() {
        // Going to the background posts a state check, which only acts while the host app stays in
        // the background.
        outer.handler.sendEmptyMessage(MediaProviderManager.MSG_CHECK_STATE);
    }

    @Override
    public void onForeground() {
    }
}
