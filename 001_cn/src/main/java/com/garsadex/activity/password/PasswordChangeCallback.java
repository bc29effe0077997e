package com.garsadex.activity.password;

/**
 * A change-password screen: it follows ChangePasswordTask and takes the result either as
 * onChangeFinished or as onChangeResult.
 */
public interface PasswordChangeCallback extends ChangePasswordListener {
    @Override
    default void onChangeStarted(ChangePasswordTask task) {
    }

    @Override
    default void onChangeFinished(ChangePasswordTask task, PasswordPolicyResult result) {
        onChangeResult(task, result);
    }

    default void onChangeResult(ChangePasswordTask task, PasswordPolicyResult result) {
    }

    default void onChangeError(ChangePasswordTask task) {
    }
}
