/*
 * Supplies an AttendanceSummaryMvpPresenter by handing an AttendanceSummaryPresenter to
 * ActivityModule.provideAttendanceSummaryMvpPresenter. The module and the presenter provider are
 * set once, when the factory is built by create or the constructor. Each get() runs the module
 * method again, and no result is kept here, so any sharing of instances comes from the providers
 * supplied.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.attendance.summary.AttendanceSummaryMvpPresenter;
import cn.com.solvovex.moac.ui.attendance.summary.AttendanceSummaryMvpView;
import cn.com.solvovex.moac.ui.attendance.summary.AttendanceSummaryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAttendanceSummaryMvpPresenterFactory
    implements Factory<AttendanceSummaryMvpPresenter<AttendanceSummaryMvpView>> {
  private final ActivityModule module;

  private final Provider<AttendanceSummaryPresenter<AttendanceSummaryMvpView>> presenterProvider;

  public ActivityModule_ProvideAttendanceSummaryMvpPresenterFactory(
      ActivityModule module,
      Provider<AttendanceSummaryPresenter<AttendanceSummaryMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Asks presenterProvider for a presenter every time. If the module yields null, checkNotNull
   * throws NullPointerException with this message, so a null never escapes get().
   */
  @Override
  public AttendanceSummaryMvpPresenter<AttendanceSummaryMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideAttendanceSummaryMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AttendanceSummaryMvpPresenter<AttendanceSummaryMvpView>> create(
      ActivityModule module,
      Provider<AttendanceSummaryPresenter<AttendanceSummaryMvpView>> presenterProvider) {
    return new ActivityModule_ProvideAttendanceSummaryMvpPresenterFactory(module, presenterProvider);
  }

  /**
   * Proxies {@link ActivityModule#provideAttendanceSummaryMvpPresenter(AttendanceSummaryPresenter)}.
   */
  public static AttendanceSummaryMvpPresenter<AttendanceSummaryMvpView>
      proxyProvideAttendanceSummaryMvpPresenter(
          ActivityModule instance, AttendanceSummaryPresenter<AttendanceSummaryMvpView> presenter) {
    // Unlike get(), this path applies no null check. The module's result, null included, is passed
    // straight back to the caller.
    return instance.provideAttendanceSummaryMvpPresenter(presenter);
  }
}
