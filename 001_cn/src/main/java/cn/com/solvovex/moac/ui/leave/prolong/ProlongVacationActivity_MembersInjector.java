package cn.com.solvovex.moac.ui.leave.prolong;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProlongVacationActivity_MembersInjector
    implements MembersInjector<ProlongVacationActivity> {
  private final Provider<ProlongVacationMvpPresenter<ProlongVacationMvpView>> mPresenterProvider;

  public ProlongVacationActivity_MembersInjector(
      Provider<ProlongVacationMvpPresenter<ProlongVacationMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProlongVacationActivity> create(
      Provider<ProlongVacationMvpPresenter<ProlongVacationMvpView>> mPresenterProvider) {
    return new ProlongVacationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProlongVacationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ProlongVacationActivity instance,
      Provider<ProlongVacationMvpPresenter<ProlongVacationMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
