package com.garsadex.activity.password;

/**
 * Progress of ChangePasswordTask: started, and the gateway's result.
 */
public interface ChangePasswordListener {
    void onChangeStarted(ChangePasswordTask task);

    void onChangeFinished(ChangePasswordTask task, PasswordPolicyResult result);
}
