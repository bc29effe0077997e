/*
 * Fills the activity's injected presenter field from a provider. Each injection calls get() once,
 * so whether the same presenter instance is reused depends on the provider's scope.
 */
package cn.com.solvovex.moac.ui.signinandout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInAndOutActivity_MembersInjector
    implements MembersInjector<SignInAndOutActivity> {
  private final Provider<SignInAndOutMvpPresenter<SignInAndOutMvpView>> mPresenterProvider;

  public SignInAndOutActivity_MembersInjector(
      Provider<SignInAndOutMvpPresenter<SignInAndOutMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SignInAndOutActivity> create(
      Provider<SignInAndOutMvpPresenter<SignInAndOutMvpView>> mPresenterProvider) {
    return new SignInAndOutActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SignInAndOutActivity instance) {
    // A null target is rejected with a NullPointerException instead of being skipped silently.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that sets only the presenter field from the given provider.
   */
  public static void injectMPresenter(
      SignInAndOutActivity instance,
      Provider<SignInAndOutMvpPresenter<SignInAndOutMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
