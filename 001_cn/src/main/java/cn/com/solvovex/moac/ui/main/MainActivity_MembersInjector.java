/*
 * Fills MainActivity's two @Inject fields from Dagger providers. Each call to injectMembers asks
 * each provider afresh, so whether the same presenter comes back depends on that provider's scope.
 * The static helpers set one field each.
 */
package cn.com.solvovex.moac.ui.main;

import cn.com.solvovex.moac.utils.DoubleClickExitHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainMvpPresenter<MainMvpView>> mPresenterProvider;

  private final Provider<DoubleClickExitHelper> mDoubleClickExitHelperProvider;

  public MainActivity_MembersInjector(
      Provider<MainMvpPresenter<MainMvpView>> mPresenterProvider,
      Provider<DoubleClickExitHelper> mDoubleClickExitHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDoubleClickExitHelperProvider = mDoubleClickExitHelperProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor.
   */
  public static MembersInjector<MainActivity> create(
      Provider<MainMvpPresenter<MainMvpView>> mPresenterProvider,
      Provider<DoubleClickExitHelper> mDoubleClickExitHelperProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider, mDoubleClickExitHelperProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.mDoubleClickExitHelper = mDoubleClickExitHelperProvider.get();
  }

  public static void injectMPresenter(
      MainActivity instance, Provider<MainMvpPresenter<MainMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMDoubleClickExitHelper(
      MainActivity instance, Provider<DoubleClickExitHelper> mDoubleClickExitHelperProvider) {
    instance.mDoubleClickExitHelper = mDoubleClickExitHelperProvider.get();
  }
}
