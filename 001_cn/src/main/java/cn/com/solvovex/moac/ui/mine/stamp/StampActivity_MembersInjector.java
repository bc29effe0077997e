package cn.com.solvovex.moac.ui.mine.stamp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StampActivity_MembersInjector
    implements MembersInjector<StampActivity> {
  private final Provider<StampMvpPresenter<StampMvpView>> mPresenterProvider;

  public StampActivity_MembersInjector(
      Provider<StampMvpPresenter<StampMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StampActivity> create(
      Provider<StampMvpPresenter<StampMvpView>> mPresenterProvider) {
    return new StampActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StampActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      StampActivity instance, Provider<StampMvpPresenter<StampMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
