/*
 * Non-cancelable dialog that hosts a NextPassAuthView and forwards submitted credentials to an
 * AuthCallback. The constructor registers a listener on the AuthManager singleton. onCancel closes
 * the dialog and removes that listener. It runs either from the view's cancel event or from
 * NextPassAuthDialogCallback once AuthManager reports success.
 */
package com.garsadex.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.garsadex.activity.password.LoginEventListener;
import com.garsadex.activity.view.AuthCallback;
import com.garsadex.activity.view.LayoutUtils;
import com.garsadex.activity.view.NextPassAuthView;
import com.garsadex.auth.AuthManager;
import com.garsadex.auth.AuthResultListener;
import com.garsadex.ssl.vpn.common.UiStrings.Texts;

public class NextPassAuthDialog extends Dialog implements LoginEventListener {

    private AuthManager authManager = null;
    private NextPassAuthView authView = null;

    private AuthCallback callback = null;
    private Context context = null;

    private final AuthResultListener authCallback = new NextPassAuthDialogCallback(this);

    public NextPassAuthDialog(Context context, AuthCallback callback) {
        super(context, LayoutUtils.getDialogTheme(context));
        this.context = context;
        this.callback = callback;

        // The feature request comes before setContentView, as Android requires.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.setCancelable(false);

        authView = new NextPassAuthView(context);
        this.setContentView(authView);
        authView.setEventListener(this);

        authManager = AuthManager.getInstance();
        // onCancel is the only place that removes this registration.
        authManager.addAuthResultListener(authCallback);

        LayoutUtils.applyDialogWindow(context, this);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onCancel() {
        this.cancel();

        authManager.removeAuthResultListener(authCallback);
    }

    @Override
    public void onPasswordSubmit(String username, String password) {
        // A null or empty username shows a short toast and submits nothing. The password is not
        // checked, so an empty one is passed on.
        if (username == null || username.length() == 0) { // Username cannot be empty.
            Toast.makeText(context, Texts.usernameRequired, Toast.LENGTH_SHORT).show();
            return;
        }

        // The three false flags are passed to AuthCallback unchanged.
        callback.onSubmit(username, password, false, false, false);
    }
}
