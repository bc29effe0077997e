package com.garsadex.activity;

import android.content.DialogInterface;

class AlertNegativeListener implements DialogInterface.OnClickListener {
    final BaseAuthActivity activity;

    AlertNegativeListener(BaseAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dismissAlert();
    }
}
