/*
 * Supplies CopyToActivity with its presenter. injectMembers rejects a null activity, then assigns
 * mPresenter from the provider given at construction. The static injectMPresenter makes the same
 * assignment without the null check. Each call takes a new get() from the provider.
 */
package cn.com.solvovex.moac.ui.copyto;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CopyToActivity_MembersInjector implements MembersInjector<CopyToActivity> {
  private final Provider<CopyToMvpPresenter<CopyToMvpView>> mPresenterProvider;

  public CopyToActivity_MembersInjector(
      Provider<CopyToMvpPresenter<CopyToMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CopyToActivity> create(
      Provider<CopyToMvpPresenter<CopyToMvpView>> mPresenterProvider) {
    return new CopyToActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CopyToActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      CopyToActivity instance, Provider<CopyToMvpPresenter<CopyToMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
