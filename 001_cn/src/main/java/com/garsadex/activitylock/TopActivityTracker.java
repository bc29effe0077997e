package com.garsadex.activitylock;

/**
 * The activity monitor under the name the background login calls: TopActivityTracker.getInstance()
 * is ActivityMonitor.getInstance().
 */
public class TopActivityTracker extends ActivityMonitor {
}
