package com.garsadex.activity.password;

/**
 * Progress of PasswordPolicyTask: started, and the raw policy page (null when the request failed).
 */
public interface PolicyTaskListener {
    void onPolicyStart(PasswordPolicyTask task);

    void onPolicyResult(PasswordPolicyTask task, String notes);
}
