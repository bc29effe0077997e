package com.garsadex.activitylock;

/**
 * The activity monitor under the name the aWork login calls: ActivityLock.getInstance() is
 * ActivityMonitor.getInstance().
 */
public class ActivityLock extends ActivityMonitor {
}
