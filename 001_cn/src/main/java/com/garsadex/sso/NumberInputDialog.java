package com.garsadex.sso;

import android.app.AlertDialog;
import android.content.Context;

import com.garsadex.activity.view.NumberEditView;
import com.garsadex.ssl.vpn.common.UiStrings;

/**
 * Asks for the 4-digit verification code of the SSO recording; with a right code the recording
 * session starts (RecordUrlTask) and the callback hears true, a cancel gives false.
 */
public class NumberInputDialog {
    static final String TAG = "SSO-NumberInputDialog";

    final Context context;
    private final ResultCallback callback;

    public NumberInputDialog(Context context, ResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void show() {
        NumberEditView numberEditView = new NumberEditView(context, 4);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(UiStrings.texts.verificationTitle)
                .setView(numberEditView)
                .setCancelable(false)
                .setPositiveButton(UiStrings.texts.verificationOkButton, new ConfirmClickListener(this, numberEditView))
                .setNegativeButton(UiStrings.texts.cancelButton, new CancelClickListener(this))
                .create();
        dialog.setOnShowListener(new InputShowListener(this, numberEditView));
        dialog.show();
    }

    void notifyResult(boolean ok) {
        if (callback != null) {
            callback.onResult(ok);
        }
    }
}
