package com.garsadex.activity.password;

/**
 * Progress of PasswordPolicyTask: started, and the raw policy page (null when the request failed).
 */
public interface PolicyTaskListener extends PasswordPolicyListener {
    void onPolicyStart(PasswordPolicyTask task);

    void onPolicyResult(PasswordPolicyTask task, String notes);

    @Override
    default void onPolicyRequestStarted(PasswordPolicyTask task) {
        onPolicyStart(task);
    }

    @Override
    default void onPolicyReceived(PasswordPolicyTask task, String notes) {
        onPolicyResult(task, notes);
    }
}
