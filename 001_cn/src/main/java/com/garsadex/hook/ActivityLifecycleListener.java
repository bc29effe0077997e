package com.garsadex.hook;

/**
 * A lifecycle listener of the SDK's own (the activity monitor's); registered like any other.
 */
public interface ActivityLifecycleListener extends ActivityLifecycleCallbacks {
}
