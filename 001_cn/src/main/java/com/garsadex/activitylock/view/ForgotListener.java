package com.garsadex.activitylock.view;

/**
 * A lock screen that handles "forgot pattern".
 */
public interface ForgotListener extends ForgotPasswordListener {
}
