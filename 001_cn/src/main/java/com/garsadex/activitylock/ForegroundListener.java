package com.garsadex.activitylock;

public interface ForegroundListener {
}
