package cn.com.solvovex.moac.ui.mine.travels;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TravelsActivity_MembersInjector
    implements MembersInjector<TravelsActivity> {
  private final Provider<TravelsMvpPresenter<TravelsMvpView>> mPresenterProvider;

  public TravelsActivity_MembersInjector(
      Provider<TravelsMvpPresenter<TravelsMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TravelsActivity> create(
      Provider<TravelsMvpPresenter<TravelsMvpView>> mPresenterProvider) {
    return new TravelsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TravelsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      TravelsActivity instance, Provider<TravelsMvpPresenter<TravelsMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
