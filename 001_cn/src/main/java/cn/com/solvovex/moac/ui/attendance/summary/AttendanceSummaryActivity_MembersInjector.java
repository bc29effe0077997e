/*
 * Fills the activity's mPresenter field from a Provider. injectMembers rejects a null activity
 * with NullPointerException; the static injectMPresenter takes the provider per call and has no
 * such check.
 */
package cn.com.solvovex.moac.ui.attendance.summary;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendanceSummaryActivity_MembersInjector
    implements MembersInjector<AttendanceSummaryActivity> {
  private final Provider<AttendanceSummaryMvpPresenter<AttendanceSummaryMvpView>> mPresenterProvider;

  public AttendanceSummaryActivity_MembersInjector(
      Provider<AttendanceSummaryMvpPresenter<AttendanceSummaryMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AttendanceSummaryActivity> create(
      Provider<AttendanceSummaryMvpPresenter<AttendanceSummaryMvpView>> mPresenterProvider) {
    return new AttendanceSummaryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AttendanceSummaryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider anew, so whether callers get the same presenter depends on how
    // the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AttendanceSummaryActivity instance,
      Provider<AttendanceSummaryMvpPresenter<AttendanceSummaryMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
