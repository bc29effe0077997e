package com.garsadex.activity;

/**
 * The two buttons of a lock-screen alert; the alert's event tells which prompt it was. As an
 * AlertCallback, the positive button confirms and a cancel cancels.
 */
public interface ActionCallback extends AlertCallback {
    void onConfirm(int accountType);

    void onCancel(int accountType);

    @Override
    default void onPasswordExpiring(int reserved) {
        onConfirm(reserved);
    }

    @Override
    default void onForcedLogout(int reserved) {
        onCancel(reserved);
    }
}
