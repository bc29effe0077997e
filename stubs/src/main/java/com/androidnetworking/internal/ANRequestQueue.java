// Stand-in for Fast Android Networking's queue: knows the running requests so they can be cancelled by tag.
package com.androidnetworking.internal;

import com.androidnetworking.common.ANRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ANRequestQueue {

    private static final ANRequestQueue INSTANCE = new ANRequestQueue();

    private final Set<ANRequest> running = new HashSet<>();

    public static ANRequestQueue getInstance() {
        return INSTANCE;
    }

    public synchronized void add(ANRequest request) {
        running.add(request);
    }

    public synchronized void finish(ANRequest request) {
        running.remove(request);
    }

    public void cancelRequestWithGivenTag(Object tag, boolean forceCancel) {
        ArrayList<ANRequest> requests;
        synchronized (this) {
            requests = new ArrayList<>(running);
        }
        for (ANRequest request : requests) {
            if (tag.equals(request.getTag())) {
                request.cancel();
            }
        }
    }
}
