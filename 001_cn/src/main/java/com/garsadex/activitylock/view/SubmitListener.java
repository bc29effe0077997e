package com.garsadex.activitylock.view;

public interface SubmitListener {
}
