package cn.com.solvovex.moac.ui.forgotpassword.verifycode;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

/**
 * Presenter contract for the verify-code step.
 */
public interface VerifyCodeMvpPresenter<V extends VerifyCodeMvpView> extends MvpPresenter<V> {
  void sendVerificationCode(String account, String type, String contact);
}
