package com.garsadex.activity.view;

import android.view.View;

/**
 * The login button of the password form: the entered name and password go to the login listener.
 */
class PasswordLoginClickListener implements View.OnClickListener {
    final LoginViewInner view;

    PasswordLoginClickListener(LoginViewInner view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        PasswordAuthView form = view.passwordAuthView;
        form.hideKeyboard();
        if (view.loginListener != null) {
            view.loginListener.onSubmit(form.getUserName(), form.getPassword(), false, false, false);
        }
    }
}
