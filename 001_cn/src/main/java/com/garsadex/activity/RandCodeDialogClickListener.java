/*
 * Refresh-click listener for RandCodeDialog. It disables the view, schedules ReenableRandCodeTask
 * to turn it back on after 5000 ms, and requests a new image through the dialog's static
 * controller.
 */
package com.garsadex.activity;

import android.view.View;

class RandCodeDialogClickListener implements View.OnClickListener {

    final RandCodeDialog dialog;

    RandCodeDialogClickListener(RandCodeDialog randDialog) {
        dialog = randDialog;
    }

    public void onClick(View view) {
        view.setEnabled(false);
        view.postDelayed(new ReenableRandCodeTask(this, view), 5000L);

        // Retrieve random code asynchronously.
        RandCodeDialog.vpnClient.vpnGetRndCode();
    }
}
