package com.garsadex.activitylock.view;

public class TopClickListener {
}
