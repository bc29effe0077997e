package com.garsadex.activitylock.view;

public enum DisplayMode {
}
