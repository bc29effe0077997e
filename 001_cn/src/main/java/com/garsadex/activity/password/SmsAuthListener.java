package com.garsadex.activity.password;

import com.garsadex.activity.view.SmsAuthViewImpl;

/**
 * The SMS-code dialog's events: confirm, cancel and "send the code again".
 */
public interface SmsAuthListener extends AuthEventListener {
    void onRegetClick(SmsAuthViewImpl view);
}
