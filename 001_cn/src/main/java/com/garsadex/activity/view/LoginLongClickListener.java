package com.garsadex.activity.view;

/**
 * A long press on a login button (starts the SSO recording login).
 */
public interface LoginLongClickListener {
    void onLongClick();
}
