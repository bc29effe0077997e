/*
 * Fallback that HookedActivity posts with a 600 ms delay. It calls onEnterAnimationComplete
 * directly, so the launch proceeds if the real callback never comes.
 */
package com.garsadex.classloaderhook;

import android.annotation.TargetApi;

import com.garsadex.bugreport.logger.Log;

class TimeoutRunnable implements Runnable {
    final HookedActivity activity;

    TimeoutRunnable(HookedActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(21)
    public void run() {
        Log.info("HookeActivity", "timeout");
        activity.onEnterAnimationComplete();
    }
}
