package com.garsadex.ssl.vpn.common.ui;

/**
 * The activity behind an AlertDialogFragment gets its buttons, cancel and dismiss.
 */
public interface DialogActionListener {
    void onDialogShown(AlertDialogFragment dialog);

    void onDialogDismissed(AlertDialogFragment dialog);

    void onDialogPositiveClick(AlertDialogFragment dialog);

    void onDialogNegativeClick(AlertDialogFragment dialog);

    default void onDialogCancel(AlertDialogFragment dialog) {
        onDialogNegativeClick(dialog);
    }

    default void onDialogDismiss(AlertDialogFragment dialog) {
        onDialogDismissed(dialog);
    }
}
