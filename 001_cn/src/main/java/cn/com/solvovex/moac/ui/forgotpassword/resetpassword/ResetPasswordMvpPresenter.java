/*
 * Presenter contract for the reset step: modifyPassword submits the already hashed password for
 * the given empNo.
 */
package cn.com.solvovex.moac.ui.forgotpassword.resetpassword;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface ResetPasswordMvpPresenter<V extends ResetPasswordMvpView> extends MvpPresenter<V> {
    void modifyPassword(String empNo, String newPsdMd5);

}
