/*
 * Operations the password screen asks of its presenter: a combined password and profile update, or
 * a password-only change.
 */
package cn.com.solvovex.moac.ui.mine.edit;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface ModifyPasswordMvpPresenter<V extends ModifyPasswordMvpView> extends MvpPresenter<V> {

    void modifySomeInfo(String password, String empno, String gender, String officeLocation, String officeRoom);

    void modifyPassword(String password, String passwordInput, String empno);
}
