/*
 * Dagger members injector that sets SwitchUserActivity.mPresenter from a Provider, which is how
 * the activity's @Inject presenter field gets its value.
 */
package cn.com.solvovex.moac.ui.mine.debug_model;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchUserActivity_MembersInjector implements MembersInjector<SwitchUserActivity> {
  private final Provider<SwitchUserMvpPresenter<SwitchUserView>> mPresenterProvider;

  public SwitchUserActivity_MembersInjector(
      Provider<SwitchUserMvpPresenter<SwitchUserView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SwitchUserActivity> create(
      Provider<SwitchUserMvpPresenter<SwitchUserView>> mPresenterProvider) {
    return new SwitchUserActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SwitchUserActivity instance) {
    // A null activity fails fast with NullPointerException instead of failing later on field
    // access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the presenter instance is shared depends on
    // the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(SwitchUserActivity instance,
      Provider<SwitchUserMvpPresenter<SwitchUserView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
