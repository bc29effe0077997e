/*
 * Do-nothing AuthResultListener whose callbacks all return false, so a subclass can override only
 * the events it handles.
 */
package com.garsadex.auth;

/**
 * 认证结果事件监听的默认实现
 *
 */
public class AuthResultAdapter implements AuthResultListener {

  @Override
  public boolean onVpnInitFailed(AuthManager manager) {
    // Returning false lets dispatch move on to earlier-registered listeners instead of ending
    // here.
    return false;
  }

  @Override
  public boolean onVpnInitSucceeded(AuthManager manager) {
    return false;
  }

  @Override
  public boolean onAuthFailed(int type, String notes, AuthManager manager) {
    return false;
  }

  @Override
  public boolean onAuthSucceeded(int type, String notes, AuthManager manager) {
    return false;
  }

  @Override
  public boolean onAuthCancelled(AuthManager manager) {
    return false;
  }

  @Override
  public boolean onAuthLoggedOut(AuthManager manager) {
    return false;
  }

  @Override
  public boolean onVpnEvent(int event) {
    return false;
  }
}
