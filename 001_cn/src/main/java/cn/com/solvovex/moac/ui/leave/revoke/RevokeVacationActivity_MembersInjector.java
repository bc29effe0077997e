package cn.com.solvovex.moac.ui.leave.revoke;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RevokeVacationActivity_MembersInjector
    implements MembersInjector<RevokeVacationActivity> {
  private final Provider<RevokeVacationMvpPresenter<RevokeVacationMvpView>> mPresenterProvider;

  public RevokeVacationActivity_MembersInjector(
      Provider<RevokeVacationMvpPresenter<RevokeVacationMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RevokeVacationActivity> create(
      Provider<RevokeVacationMvpPresenter<RevokeVacationMvpView>> mPresenterProvider) {
    return new RevokeVacationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RevokeVacationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      RevokeVacationActivity instance,
      Provider<RevokeVacationMvpPresenter<RevokeVacationMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
