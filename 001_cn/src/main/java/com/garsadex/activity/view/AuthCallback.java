/*
 * Callback interface for a login form that submits credentials, starts password recovery or
 * cancels.
 */
package com.garsadex.activity.view;

public interface AuthCallback {
    void onSubmit(String userName, String password, boolean needsExtTokenUi,
                  boolean needsExtEapTokenUi, boolean logonPwdExpired);
    void onForgot();
    void onCancel();
}
