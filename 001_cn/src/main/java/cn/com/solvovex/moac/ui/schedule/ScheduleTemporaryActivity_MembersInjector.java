package cn.com.solvovex.moac.ui.schedule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleTemporaryActivity_MembersInjector
    implements MembersInjector<ScheduleTemporaryActivity> {
  private final Provider<ScheduleOuterMvpPresenter<ScheduleOuterMvpView>> mPresenterProvider;

  public ScheduleTemporaryActivity_MembersInjector(
      Provider<ScheduleOuterMvpPresenter<ScheduleOuterMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScheduleTemporaryActivity> create(
      Provider<ScheduleOuterMvpPresenter<ScheduleOuterMvpView>> mPresenterProvider) {
    return new ScheduleTemporaryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScheduleTemporaryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ScheduleTemporaryActivity instance,
      Provider<ScheduleOuterMvpPresenter<ScheduleOuterMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
