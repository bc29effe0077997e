package com.garsadex.ssl.vpn.common.ui;

import android.os.Bundle;

/**
 * Builds an AlertDialogFragment: the texts and buttons go into its arguments.
 */
public class AlertDialogBuilder {
    private final Bundle args = new Bundle();

    public AlertDialogBuilder setTitle(String title) {
        args.putString("title_text", title);
        return this;
    }

    public AlertDialogBuilder setMessage(String message) {
        args.putString("message_text", message);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String text) {
        args.putString("positive_TEXT", text);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int textId) {
        args.putInt("positive_id", textId);
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text) {
        args.putString("negative_text", text);
        return this;
    }

    public AlertDialogBuilder setNegativeButton(int textId) {
        args.putInt("negative_id", textId);
        return this;
    }

    /** A neutral button shows as the negative one, the fragment's second button. */
    public AlertDialogBuilder setNeutralButton(String text) {
        return setNegativeButton(text);
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        args.putBoolean("cancelable", cancelable);
        return this;
    }

    public AlertDialogFragment build() {
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.setArguments(new Bundle(args));
        return fragment;
    }
}
