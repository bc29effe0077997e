/*
 * View contract for the reset step: modifySuccess is called once the password request emits a
 * response.
 */
package cn.com.solvovex.moac.ui.forgotpassword.resetpassword;

import cn.com.solvovex.moac.ui.base.MvpView;

public interface ResetPasswordMvpView extends MvpView {

    void modifySuccess();
}
