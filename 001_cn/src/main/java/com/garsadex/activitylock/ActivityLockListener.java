package com.garsadex.activitylock;

public interface ActivityLockListener {
}
