/*
 * Presenter contract for the contact-method step: a single call that loads account info for the
 * given account.
 */
package cn.com.solvovex.moac.ui.forgotpassword.choseway;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface ChoseWayMvpPresenter<V extends ChoseWayMvpView> extends MvpPresenter<V> {

  void qAccountInfo(String account);
}
