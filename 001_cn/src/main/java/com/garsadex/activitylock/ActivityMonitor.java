package com.garsadex.activitylock;

public class ActivityMonitor {
}
