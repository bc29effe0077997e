package cn.com.solvovex.moac.ui.statistics.attendance.single;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleAttendanceActivity_MembersInjector
    implements MembersInjector<SingleAttendanceActivity> {
  private final Provider<SingleAttendancePresenter<SingleAttendanceMvpView>> mPresenterProvider;

  public SingleAttendanceActivity_MembersInjector(
      Provider<SingleAttendancePresenter<SingleAttendanceMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SingleAttendanceActivity> create(
      Provider<SingleAttendancePresenter<SingleAttendanceMvpView>> mPresenterProvider) {
    return new SingleAttendanceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SingleAttendanceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      SingleAttendanceActivity instance,
      Provider<SingleAttendancePresenter<SingleAttendanceMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
