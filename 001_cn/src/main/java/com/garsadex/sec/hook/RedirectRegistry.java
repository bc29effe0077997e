package com.garsadex.sec.hook;

import android.os.Environment;

/**
 * Which public folder a received file lands in, and what that means for the sandbox: pictures
 * and videos are redirected and need a media scan, other downloads are only redirected.
 */
public class RedirectRegistry {
    private static final RedirectEntry[] entries = {
            new RedirectEntry(1, Environment.DIRECTORY_DCIM),
            new RedirectEntry(1, Environment.DIRECTORY_PICTURES),
            new RedirectEntry(2, Environment.DIRECTORY_MOVIES),
            new RedirectEntry(3, Environment.DIRECTORY_DOWNLOADS),
    };

    public static RedirectEntry findEntry(String path) {
        for (RedirectEntry entry : entries) {
            if (path.contains("/" + entry.label + "/")) {
                return entry;
            }
        }
        return null;
    }

    public static String getRedirectType(int type) {
        for (RedirectEntry entry : entries) {
            if (entry.code == type) {
                return entry.label;
            }
        }
        return "";
    }

    public static boolean needsMediaScan(int type) {
        return type == 1 || type == 2;
    }
}
