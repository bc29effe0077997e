package com.garsadex.activity;

import android.content.DialogInterface;

class OverwriteConfirmListener implements DialogInterface.OnClickListener {
    final CertManageDialog dialog;

    OverwriteConfirmListener(CertManageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();
        dialog.copySelectedCert();
    }
}
