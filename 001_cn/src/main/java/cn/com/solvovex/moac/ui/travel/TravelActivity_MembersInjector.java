package cn.com.solvovex.moac.ui.travel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TravelActivity_MembersInjector
    implements MembersInjector<TravelActivity> {
  private final Provider<TravelMvpPresenter<TravelMvpView>> mPresenterProvider;

  public TravelActivity_MembersInjector(
      Provider<TravelMvpPresenter<TravelMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TravelActivity> create(
      Provider<TravelMvpPresenter<TravelMvpView>> mPresenterProvider) {
    return new TravelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TravelActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      TravelActivity instance, Provider<TravelMvpPresenter<TravelMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
