package cn.com.solvovex.moac.ui.mine.baseinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseInfoActivity_MembersInjector
    implements MembersInjector<BaseInfoActivity> {
  private final Provider<BaseInfoMvpPresenter<BaseInfoMvpView>> mPresenterProvider;

  public BaseInfoActivity_MembersInjector(
      Provider<BaseInfoMvpPresenter<BaseInfoMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BaseInfoActivity> create(
      Provider<BaseInfoMvpPresenter<BaseInfoMvpView>> mPresenterProvider) {
    return new BaseInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      BaseInfoActivity instance,
      Provider<BaseInfoMvpPresenter<BaseInfoMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
