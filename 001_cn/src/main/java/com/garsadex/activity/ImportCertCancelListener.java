/*
 * Click listener for the import activity's cancel choice. A click does no work of its own.
 */
package com.garsadex.activity;

import android.content.DialogInterface;

class ImportCertCancelListener implements DialogInterface.OnClickListener {

    final ImportCertActivity activity;

    ImportCertCancelListener(ImportCertActivity host) {
        activity = host;
    }

    public void onClick(DialogInterface dialog, int which) {

    }
}
