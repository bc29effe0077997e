package com.garsadex.activity.view;

import android.view.View;

/**
 * A long press on the password form's login button goes to the long-click listener, if any.
 */
class PasswordLoginLongClickListener implements View.OnLongClickListener {
    final LoginViewInner view;

    PasswordLoginLongClickListener(LoginViewInner view) {
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {
        if (view.loginLongClickListener == null) {
            return false;
        }
        view.loginLongClickListener.onLongClick();
        return true;
    }
}
