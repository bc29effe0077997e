package com.garsadex.classloaderhook;

/**
 * Gets the application's onTrimMemory levels.
 */
public interface TrimMemoryListener {
    void onTrimMemory(int level);
}
