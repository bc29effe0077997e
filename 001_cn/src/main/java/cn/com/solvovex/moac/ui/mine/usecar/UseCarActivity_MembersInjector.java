package cn.com.solvovex.moac.ui.mine.usecar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UseCarActivity_MembersInjector
    implements MembersInjector<UseCarActivity> {
  private final Provider<UseCarMvpPresenter<UseCarMvpView>> mPresenterProvider;

  public UseCarActivity_MembersInjector(
      Provider<UseCarMvpPresenter<UseCarMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UseCarActivity> create(
      Provider<UseCarMvpPresenter<UseCarMvpView>> mPresenterProvider) {
    return new UseCarActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UseCarActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      UseCarActivity instance, Provider<UseCarMvpPresenter<UseCarMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
