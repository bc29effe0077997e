/*
 * The operations a screen offers its presenter: a loading indicator, error and toast messages,
 * navigation when the token expires, keyboard hiding and a network check.
 */
package cn.com.solvovex.moac.ui.base;

import android.support.annotation.StringRes;

public interface MvpView {

  void showLoading();

  void hideLoading();

  void onError(@StringRes int resId);

  void onError(String message);

  void onError(String message, int resId);

  void showToast(String msg);

  void openActivityOnTokenExpire();

  void hideKeyboard();

  boolean isNetworkConnected();
}
