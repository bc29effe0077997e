package com.garsadex.ssl.vpn.common;

/**
 * Work that IntervalTimer runs at each tick, on the main thread.
 */
public interface IntervalTask {
    void onTick();
}
