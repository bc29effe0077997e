/*
 * Auth listener for WorkLoginActivity's logout: every callback detaches it from the auth manager,
 * so it stays registered only until the first event. Only the logged-out event does more: it
 * closes the progress dialog, clears logoutStarted and the local VPN session, then reruns
 * checkLoginAndFinish. Each callback returns true.
 */
package com.garsadex.work;

import com.garsadex.auth.AuthManager;
import com.garsadex.auth.AuthResultListener;

class LoginAuthCallback implements AuthResultListener {
  final WorkLoginActivity activity;

  LoginAuthCallback(WorkLoginActivity activity) {
    this.activity = activity;
  }


  @Override
  public boolean onVpnEvent(int i) {
    activity.authManager.removeAuthResultListener(this);
    return true;
  }

  @Override
  public boolean onVpnInitSucceeded(AuthManager authManager) {
    activity.authManager.removeAuthResultListener(this);
    return true;
  }

  @Override
  public boolean onVpnInitFailed(AuthManager authManager) {
    activity.authManager.removeAuthResultListener(this);
    return true;
  }

  @Override
  public boolean onAuthSucceeded(int i, String s, AuthManager authManager) {
    activity.authManager.removeAuthResultListener(this);
    return true;
  }

  @Override
  public boolean onAuthLoggedOut(AuthManager authManager) {
    activity.dismissProgress();
    activity.authManager.removeAuthResultListener(this);
    // Must be reset before checkLoginAndFinish, which does nothing while a logout is in progress.
    activity.logoutStarted = false;
    activity.vpnSdk.clearLocalSession();
    activity.checkLoginAndFinish();
    return true;
  }

  @Override
  public boolean onAuthFailed(int i, String s, AuthManager authManager) {
    activity.authManager.removeAuthResultListener(this);
    return true;
  }

  @Override
  public boolean onAuthCancelled(AuthManager authManager) {
    activity.authManager.removeAuthResultListener(this);
    return true;
  }
}
