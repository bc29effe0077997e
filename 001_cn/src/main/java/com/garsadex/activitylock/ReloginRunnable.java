package com.garsadex.activitylock;

/**
 * The delayed relogin of BackgroundAuthCallback.
 */
class ReloginRunnable implements Runnable {
    final BackgroundAuthCallback callback;

    ReloginRunnable(BackgroundAuthCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.checkTopActivity();
    }
}
