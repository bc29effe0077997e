/*
 * Presenter contract for the account step: qAccountInfo starts a lookup for the given account.
 */
package cn.com.solvovex.moac.ui.forgotpassword.enteraccount;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface EnterAccountMvpPresenter<V extends EnterAccountMvpView> extends MvpPresenter<V> {

    void qAccountInfo(String account);

}
