package com.garsadex.sso;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.garsadex.ssl.vpn.common.UiStrings;

/**
 * When the recording keeps failing: record again (true) or log out and log in again (false).
 */
class RetryDialog {
    final Context context;
    final RetryResultListener listener;

    RetryDialog(Context context, RetryResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    void show() {
        new AlertDialog.Builder(context)
                .setTitle(UiStrings.texts.failureTitle)
                .setMessage(UiStrings.Texts.ssoRequestFailed)
                .setCancelable(false)
                .setPositiveButton(UiStrings.texts.retryButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onRetryResult(true);
                    }
                })
                .setNegativeButton(UiStrings.texts.exitButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onRetryResult(false);
                    }
                })
                .show();
    }
}
