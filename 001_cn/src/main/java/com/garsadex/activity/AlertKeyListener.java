package com.garsadex.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Keeps the back and search keys from closing an alert; only its buttons do.
 */
class AlertKeyListener implements DialogInterface.OnKeyListener {
    final BaseAuthActivity activity;

    AlertKeyListener(BaseAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH;
    }
}
