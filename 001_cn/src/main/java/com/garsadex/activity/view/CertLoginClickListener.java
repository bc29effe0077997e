package com.garsadex.activity.view;

import android.view.View;
import android.widget.Toast;

import com.garsadex.ssl.vpn.common.UiStrings;

/**
 * The certificate form's login button: with no certificate chosen it says so, else it opens the
 * certificate screen like the certificate button.
 */
class CertLoginClickListener implements View.OnClickListener {
    final LoginViewInner view;

    CertLoginClickListener(LoginViewInner view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.certPath == null) {
            Toast.makeText(view.getContext(), UiStrings.texts.certificateRequiredMessage, Toast.LENGTH_SHORT).show();
            return;
        }
        new CertClickListener(view).onClick(v);
    }
}
