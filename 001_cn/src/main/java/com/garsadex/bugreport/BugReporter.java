package com.garsadex.bugreport;

import android.content.Context;

import com.garsadex.bugreport.logger.Log;

/**
 * Crash-log capture. prepare() loads the SDK's native library, which the logger writes through,
 * so it runs before anything logs; init() opens the log files once storage may be written.
 */
public class BugReporter {
    private static boolean prepared = false;

    public static synchronized void prepare() {
        if (!prepared) {
            System.loadLibrary("easyapp");
            prepared = true;
        }
    }

    public static void init(Context context) {
        prepare();
        Log.init(context);
    }
}
