package com.garsadex.activity;

import android.content.DialogInterface;

/**
 * The negative button cancels the alert, so the alert's cancel listener tells the callback.
 */
class AlertNegativeListener implements DialogInterface.OnClickListener {
    final BaseAuthActivity activity;

    AlertNegativeListener(BaseAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
