package cn.com.solvovex.moac.ui.availablecars;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailableCarsActivity_MembersInjector
    implements MembersInjector<AvailableCarsActivity> {
  private final Provider<AvailableCarsMvpPresenter<AvailableCarsMvpView>> mPresenterProvider;

  public AvailableCarsActivity_MembersInjector(
      Provider<AvailableCarsMvpPresenter<AvailableCarsMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AvailableCarsActivity> create(
      Provider<AvailableCarsMvpPresenter<AvailableCarsMvpView>> mPresenterProvider) {
    return new AvailableCarsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AvailableCarsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AvailableCarsActivity instance,
      Provider<AvailableCarsMvpPresenter<AvailableCarsMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
