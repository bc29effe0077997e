package com.garsadex.sso;

import android.os.SystemClock;
import android.webkit.ValueCallback;

/**
 * Counts the answers of the WebViews asked for their page data; complete when all answered,
 * timed out after the given time.
 */
public class HtmlHierarchyCallback implements ValueCallback<String> {
    private final int expected;
    private final long deadline;
    private int received = 0;

    HtmlHierarchyCallback(int expected, long timeoutMs) {
        this.expected = expected;
        this.deadline = SystemClock.uptimeMillis() + timeoutMs;
    }

    @Override
    public synchronized void onReceiveValue(String value) {
        received++;
    }

    synchronized boolean isComplete() {
        return received >= expected;
    }

    boolean isTimedOut() {
        return SystemClock.uptimeMillis() > deadline;
    }
}
