/*
 * Fills AttendanceAppealActivity's mPresenter field from a Dagger Provider. injectMembers rejects
 * a null activity with NullPointerException before assigning. The static injectMPresenter assigns
 * with no such check. Both call get() on the provider at each injection, so whether activities
 * share a presenter depends on how that provider is bound.
 */
package cn.com.solvovex.moac.ui.attendance.appeal;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendanceAppealActivity_MembersInjector
    implements MembersInjector<AttendanceAppealActivity> {
  private final Provider<AttendanceAppealMvpPresenter<AttendanceAppealMvpView>> mPresenterProvider;

  public AttendanceAppealActivity_MembersInjector(
      Provider<AttendanceAppealMvpPresenter<AttendanceAppealMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AttendanceAppealActivity> create(
      Provider<AttendanceAppealMvpPresenter<AttendanceAppealMvpView>> mPresenterProvider) {
    return new AttendanceAppealActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AttendanceAppealActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AttendanceAppealActivity instance,
      Provider<AttendanceAppealMvpPresenter<AttendanceAppealMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
