/*
 * Dagger's generated members injector for BaiduActivity, which sets the package-visible mPresenter
 * field from its provider. injectMembers rejects a null activity with a NullPointerException. The
 * static injectMPresenter makes the same assignment for a given instance without that check.
 */
package cn.com.solvovex.moac.im.ui.location;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaiduActivity_MembersInjector implements MembersInjector<BaiduActivity> {
  private final Provider<BaiduMvpPresenter<BaiduMvpView>> mPresenterProvider;

  public BaiduActivity_MembersInjector(
      Provider<BaiduMvpPresenter<BaiduMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BaiduActivity> create(
      Provider<BaiduMvpPresenter<BaiduMvpView>> mPresenterProvider) {
    return new BaiduActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaiduActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so the instance that lands here depends on how the
    // provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      BaiduActivity instance, Provider<BaiduMvpPresenter<BaiduMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
