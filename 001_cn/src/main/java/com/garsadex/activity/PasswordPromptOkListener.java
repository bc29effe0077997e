package com.garsadex.activity;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Hands the typed certificate password to the prompt's owner.
 */
class PasswordPromptOkListener implements DialogInterface.OnClickListener {
    final PasswordPromptDialog prompt;
    final EditText passwordEdit;

    PasswordPromptOkListener(PasswordPromptDialog prompt, EditText passwordEdit) {
        this.prompt = prompt;
        this.passwordEdit = passwordEdit;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (prompt.vpnClient != null) {
            prompt.vpnClient.onStatus(passwordEdit.getText().toString());
        }
    }
}
