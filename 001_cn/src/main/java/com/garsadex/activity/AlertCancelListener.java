package com.garsadex.activity;

import android.content.DialogInterface;

class AlertCancelListener implements DialogInterface.OnCancelListener {
    final BaseAuthActivity activity;
    final AlertCallback callback;
    final int event;

    AlertCancelListener(BaseAuthActivity activity, AlertCallback callback, int event) {
        this.activity = activity;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.dismissAlert();
        if (callback != null) {
            callback.onForcedLogout(event);
        }
    }
}
