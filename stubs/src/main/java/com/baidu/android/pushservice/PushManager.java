// Plain stand-in for Baidu Cloud Push (not served): no push service is reached; it records (in the log and
// in its state) whether it was started and which tags it was given.
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PushManager {

    private static final String TAG = "BaiduPush(stand-in)";
    private static final Set<String> TAGS = new LinkedHashSet<>();
    private static boolean started;

    private PushManager() {
    }

    public static synchronized void startWork(Context context, int loginType, String apiKey) {
        started = true;
        Log.i(TAG, "startWork " + loginType + " " + apiKey);
    }

    public static synchronized void stopWork(Context context) {
        started = false;
        Log.i(TAG, "stopWork");
    }

    public static synchronized void setTags(Context context, List<String> tags) {
        TAGS.addAll(tags);
        Log.i(TAG, "setTags " + tags);
    }

    public static synchronized void delTags(Context context, List<String> tags) {
        TAGS.removeAll(tags);
        Log.i(TAG, "delTags " + tags);
    }

    public static synchronized void listTags(Context context) {
        Log.i(TAG, "listTags " + TAGS + (started ? "" : " (not started)"));
    }
}
