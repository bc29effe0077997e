package com.garsadex.activity.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garsadex.activity.CertManageActivity;

/**
 * The certificate button and the certificate form's login button open the certificate screen,
 * which lists the imported certificates and hands the chosen one to the login screen.
 */
class CertClickListener implements View.OnClickListener {
    final LoginViewInner view;

    CertClickListener(LoginViewInner view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The login screen gets the chosen certificate and its password back and logs in with them.
        ((Activity) view.getContext()).startActivityForResult(new Intent(view.getContext(), CertManageActivity.class), 4);
    }
}
