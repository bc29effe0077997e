package com.garsadex.activitylock;

public class ActivityLock {
}
