package cn.com.solvovex.moac.ui.forgotpassword.verifycode;

import cn.com.solvovex.moac.ui.base.MvpView;

/**
 * View callbacks for the verify-code step.
 */
public interface VerifyCodeMvpView extends MvpView {
  /**
   * Called with the code the server sent, to check what the user types against.
   */
  void sendCodeFinish(String code);
}
