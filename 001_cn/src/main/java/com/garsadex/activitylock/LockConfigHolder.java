package com.garsadex.activitylock;

public class LockConfigHolder {
}
