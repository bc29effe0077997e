package com.garsadex.process;

import android.os.Process;

/**
 * Facts about the current process.
 */
public class ProcessInfo {
    /** Isolated processes run under uids 99000-99999 of each user. */
    public static boolean isIsolatedProcess() {
        int appId = Process.myUid() % 100000;
        return appId >= 99000 && appId <= 99999;
    }
}
