package com.garsadex.activitylock;

public class ActivityLockManager {
}
