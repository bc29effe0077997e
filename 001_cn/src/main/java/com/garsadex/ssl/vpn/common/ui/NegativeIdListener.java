package com.garsadex.ssl.vpn.common.ui;

import android.content.DialogInterface;

class NegativeIdListener implements DialogInterface.OnClickListener {
    final AlertDialogFragment fragment;

    NegativeIdListener(AlertDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.listener != null) {
            fragment.listener.onDialogNegativeClick(fragment);
        }
    }
}
