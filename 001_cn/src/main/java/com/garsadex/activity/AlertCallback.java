package com.garsadex.activity;

/**
 * Answer to an alert of BaseAuthActivity.showAlert: the positive button calls
 * onPasswordExpiring, a cancel calls onForcedLogout; both get the alert's event.
 */
public interface AlertCallback {
    void onPasswordExpiring(int reserved);

    void onForcedLogout(int reserved);
}
