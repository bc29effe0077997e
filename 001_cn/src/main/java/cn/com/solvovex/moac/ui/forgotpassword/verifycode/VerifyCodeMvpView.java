package cn.com.solvovex.moac.ui.forgotpassword.verifycode;

import cn.com.solvovex.moac.ui.base.MvpView;

/**
 * View callbacks for the verify-code step.
 */
public interface VerifyCodeMvpView extends MvpView {

  void sendCodeFinish();

  void verifySuccess();
}
