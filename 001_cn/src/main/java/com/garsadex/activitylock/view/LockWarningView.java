package com.garsadex.activitylock.view;

public class LockWarningView {
}
