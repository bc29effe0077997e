package com.garsadex.activity.password;

/**
 * Events of the auth flow: the dialog buttons, the login state and its progress.
 */
public interface AuthEventListener {
    default void onConfirm() {
    }

    default void onCancel() {
    }

    default void onStateChanged(int currentState) {
    }

    default void onProgress(int progressCode) {
    }
}
