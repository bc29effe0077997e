package com.garsadex.activity.password;

/**
 * The second-password form: submit or cancel.
 */
public interface LoginEventListener {
    void onPasswordSubmit(String username, String password);

    void onCancel();
}
