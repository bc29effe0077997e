/*
 * Cancel-button handler for the number input dialog. It reports a negative result through
 * notifyResult(false) without looking at any input.
 */
package com.garsadex.sso;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final NumberInputDialog dialog;

    CancelClickListener(NumberInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.notifyResult(false);
    }
}
