package com.garsadex.activity.view;

import android.content.Intent;
import android.view.View;

import com.garsadex.activity.CertManageActivity;

/**
 * The certificate button and the certificate form's login button open the certificate screen,
 * which lists the imported certificates and logs in with the chosen one.
 */
class CertClickListener implements View.OnClickListener {
    final LoginViewInner view;

    CertClickListener(LoginViewInner view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.getContext().startActivity(new Intent(view.getContext(), CertManageActivity.class).putExtra("NextAuth.Cert", true));
    }
}
