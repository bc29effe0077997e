package cn.com.solvovex.moac.ui.mine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MineMvpPresenter<MineMvpView>> mPresenterProvider;

  public MineFragment_MembersInjector(
      Provider<MineMvpPresenter<MineMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<MineMvpPresenter<MineMvpView>> mPresenterProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MineFragment instance,
      Provider<MineMvpPresenter<MineMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
