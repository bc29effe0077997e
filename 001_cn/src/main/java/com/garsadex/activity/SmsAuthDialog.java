/*
 * AuthDialogBase specialised with an SmsAuthViewImpl built from the given re-get interval. It
 * exposes that view as an SmsDialogView and wires SMS listeners to it.
 */
package com.garsadex.activity;

import android.content.Context;

import com.garsadex.activity.password.AuthDialogView;
import com.garsadex.activity.password.SmsAuthListener;
import com.garsadex.activity.password.SmsDialogView;
import com.garsadex.activity.view.SmsAuthViewImpl;

/**
 * Dialog for SMS authentication.
 */
public class SmsAuthDialog extends AuthDialogBase {

    private SmsAuthViewImpl authView = null;

    @Override
    public AuthDialogView getAuthView() {
        return getSmsAuthView();
    }

    public SmsAuthDialog(Context context, int repetitaMs) {
        super(context, new SmsAuthViewImpl(context, repetitaMs));
        // The base constructor stores the view, so it is read back and cast. The cast holds
        // because the view was built as an SmsAuthViewImpl just above.
        authView = (SmsAuthViewImpl) super.getAuthView();
    }

    public SmsDialogView getSmsAuthView() {
        return authView;
    }

    public void setSmsAuthListener(SmsAuthListener listener) {
        authView.setSmsAuthEventListener(listener);
    }

    @Override
    protected void onStop() {
        // The re-get timeout is reset to 0 before the base onStop runs.
        authView.setRegetTimeout(0);
        super.onStop();
    }
}
