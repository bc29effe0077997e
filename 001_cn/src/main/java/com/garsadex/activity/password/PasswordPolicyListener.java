package com.garsadex.activity.password;

/**
 * What PasswordPolicyTask tells: the request started, and the raw policy page (null when the
 * request failed). PolicyTaskListener hands both on under its own names.
 */
public interface PasswordPolicyListener {
    void onPolicyRequestStarted(PasswordPolicyTask task);

    void onPolicyReceived(PasswordPolicyTask task, String notes);
}
