package cn.com.solvovex.moac.ui.forgotpassword.verifycode;

import cn.com.solvovex.moac.ui.base.MvpPresenter;

/**
 * Presenter contract for the verify-code step.
 */
public interface VerifyCodeMvpPresenter<V extends VerifyCodeMvpView> extends MvpPresenter<V> {

  /**
   * Has the server send a code to the chosen phone or e-mail.
   */
  void sendVerificationCode(String account, String type, String contact);

  /**
   * Compares the entered code with the code the server sent.
   */
  void verifyCode(String code);
}
