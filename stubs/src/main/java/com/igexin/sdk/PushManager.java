// Plain stand-in for the Getui push SDK (not served): no push service is reached; it records (in the log and in
// its state) whether it was started and which tags it was given.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PushManager {

    private static final String TAG = "GeTui(stand-in)";
    private static final PushManager INSTANCE = new PushManager();

    private final List<String> tags = new ArrayList<>();
    private boolean started;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        started = true;
        Log.i(TAG, "initialize");
    }

    public synchronized void stopService(Context context) {
        started = false;
        Log.i(TAG, "stopService");
    }

    /**
     * Replaces the tags; 0 means they were taken.
     */
    public synchronized int setTag(Context context, Tag[] tags) {
        this.tags.clear();
        for (Tag tag : tags) {
            this.tags.add(tag.getName());
        }
        Log.i(TAG, "setTag " + this.tags + (started ? "" : " (not started)"));
        return 0;
    }
}
