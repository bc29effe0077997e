package com.garsadex.activitylock;

public class TopActivityTracker {
}
