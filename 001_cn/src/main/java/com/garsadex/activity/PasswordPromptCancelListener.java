package com.garsadex.activity;

import android.content.DialogInterface;

class PasswordPromptCancelListener implements DialogInterface.OnClickListener {
    final PasswordPromptDialog prompt;

    PasswordPromptCancelListener(PasswordPromptDialog prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
