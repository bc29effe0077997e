package com.garsadex.activity;

import android.content.DialogInterface;

class AlertPositiveListener implements DialogInterface.OnClickListener {
    final BaseAuthActivity activity;
    final AlertCallback callback;
    final int event;

    AlertPositiveListener(BaseAuthActivity activity, AlertCallback callback, int event) {
        this.activity = activity;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dismissAlert();
        if (callback != null) {
            callback.onPasswordExpiring(event);
        }
    }
}
