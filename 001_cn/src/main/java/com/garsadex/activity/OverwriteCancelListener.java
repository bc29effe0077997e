package com.garsadex.activity;

import android.content.DialogInterface;

class OverwriteCancelListener implements DialogInterface.OnClickListener {
    final CertManageDialog dialog;

    OverwriteCancelListener(CertManageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();
    }
}
