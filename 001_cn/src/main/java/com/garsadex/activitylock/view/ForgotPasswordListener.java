package com.garsadex.activitylock.view;

/**
 * The "forgot pattern" link of the lock page.
 */
public interface ForgotPasswordListener {
    void onForgotPassword();
}
