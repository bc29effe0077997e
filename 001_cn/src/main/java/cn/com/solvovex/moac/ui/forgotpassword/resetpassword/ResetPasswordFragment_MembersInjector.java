/*
 * Fills ResetPasswordFragment's presenter field from a provider, either through injectMembers on
 * an instance or through the static injectMPresenter.
 */
package cn.com.solvovex.moac.ui.forgotpassword.resetpassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordFragment_MembersInjector
    implements MembersInjector<ResetPasswordFragment> {
  private final Provider<ResetPasswordMvpPresenter<ResetPasswordMvpView>> mPresenterProvider;

  public ResetPasswordFragment_MembersInjector(
      Provider<ResetPasswordMvpPresenter<ResetPasswordMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResetPasswordFragment> create(
      Provider<ResetPasswordMvpPresenter<ResetPasswordMvpView>> mPresenterProvider) {
    return new ResetPasswordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    // A null target is rejected with a NullPointerException before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether fragments share a presenter depends on
    // how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(ResetPasswordFragment instance,
      Provider<ResetPasswordMvpPresenter<ResetPasswordMvpView>> mPresenterProvider) {
    // This static path skips the null check, so a null instance fails on the assignment itself.
    instance.mPresenter = mPresenterProvider.get();
  }
}
