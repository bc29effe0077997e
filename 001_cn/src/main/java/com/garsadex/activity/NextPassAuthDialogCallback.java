/*
 * Auth listener that closes its NextPassAuthDialog on success through onCancel, which also
 * unregisters this listener. Other results keep AuthResultAdapter's behaviour.
 */
package com.garsadex.activity;

import com.garsadex.auth.AuthManager;
import com.garsadex.auth.AuthResultAdapter;

class NextPassAuthDialogCallback extends AuthResultAdapter {

    final NextPassAuthDialog dialog;

    NextPassAuthDialogCallback(NextPassAuthDialog hostDialog) {
        dialog = hostDialog;
    }

    @Override
    public boolean onAuthSucceeded(int major, String serverStatus, AuthManager manager) {
        dialog.onCancel();
        return false;
    }
}
