/*
 * Confirm-button handler for the number input dialog. It requires the typed code to have exactly
 * four characters, and on success starts a RecordUrlTask that contacts the server in the
 * background.
 */
package com.garsadex.sso;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.garsadex.activity.view.NumberEditView;
import com.garsadex.ssl.vpn.common.UiStrings;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final NumberInputDialog dialog;
    final NumberEditView numberEditView;

    ConfirmClickListener(NumberInputDialog dialog, NumberEditView numberEditView) {
        this.dialog = dialog;
        this.numberEditView = numberEditView;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String verifyCode = numberEditView.getText().toString();
        // Inputs such as "123" or "12345" fail this check. They get a toast, and the dialog is
        // shown again so the user can type a new code.
        if (verifyCode.length() != 4) {
            Context context = dialog.context;
            String msg = UiStrings.Texts.verifyCodeLengthError;
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            dialog.show();
            return;
        }

        RecordUrlTask task = new RecordUrlTask(dialog, verifyCode);
        task.execute();
    }
}
