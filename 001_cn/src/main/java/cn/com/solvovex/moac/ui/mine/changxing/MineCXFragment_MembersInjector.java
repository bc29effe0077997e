package cn.com.solvovex.moac.ui.mine.changxing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineCXFragment_MembersInjector implements MembersInjector<MineCXFragment> {
  private final Provider<MineCXMvpPresenter<MineCXMvpView>> mPresenterProvider;

  public MineCXFragment_MembersInjector(
      Provider<MineCXMvpPresenter<MineCXMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineCXFragment> create(
      Provider<MineCXMvpPresenter<MineCXMvpView>> mPresenterProvider) {
    return new MineCXFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineCXFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MineCXFragment instance,
      Provider<MineCXMvpPresenter<MineCXMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
