package com.garsadex.activity.password;

/**
 * The second-password form: submit or cancel.
 */
public interface LoginEventListener {
    void onPasswordSubmit(String username, String password);

    /** The same, under the name the second-password view calls. */
    default void onNextPassSubmit(String username, String password) {
        onPasswordSubmit(username, password);
    }

    void onCancel();
}
