// Plain stand-in for the Baidu map SDK's search result base (not served): no search service is reached, so
// every result says it found nothing.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;

    /**
     * Results reach their listeners later on the main thread, as the real search's do.
     */
    public static void deliver(Runnable delivery) {
        MAIN.post(delivery);
    }
}
