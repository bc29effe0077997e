package com.garsadex.activity.password;

/**
 * The SMS-code dialog's view, with the resend button and its countdown.
 */
public interface SmsDialogView extends AuthDialogView {
    void setRegetTimeout(int timeOut);

    void setRegetEnabled(boolean enable);
}
