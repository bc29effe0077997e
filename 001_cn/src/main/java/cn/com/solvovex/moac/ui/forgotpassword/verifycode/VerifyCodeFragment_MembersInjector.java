package cn.com.solvovex.moac.ui.forgotpassword.verifycode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyCodeFragment_MembersInjector
    implements MembersInjector<VerifyCodeFragment> {
  private final Provider<VerifyCodeMvpPresenter<VerifyCodeMvpView>> mPresenterProvider;

  public VerifyCodeFragment_MembersInjector(
      Provider<VerifyCodeMvpPresenter<VerifyCodeMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VerifyCodeFragment> create(
      Provider<VerifyCodeMvpPresenter<VerifyCodeMvpView>> mPresenterProvider) {
    return new VerifyCodeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VerifyCodeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      VerifyCodeFragment instance,
      Provider<VerifyCodeMvpPresenter<VerifyCodeMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
