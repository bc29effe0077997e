/*
 * Click listener that, whatever button index it receives, asks the owning ImportCertActivity to
 * import its selected item.
 */
package com.garsadex.activity;

import android.content.DialogInterface;

class ImportCertConfirmListener implements DialogInterface.OnClickListener {

    final ImportCertActivity activity;

    ImportCertConfirmListener(ImportCertActivity host) {
        activity = host;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.importSelected();
    }
}
