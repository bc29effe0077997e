/*
 * Supplies an AttendanceAppealMvpPresenter by passing an AttendanceAppealPresenter to
 * ActivityModule.provideAttendanceAppealMvpPresenter. The module and the presenter provider are
 * fixed at construction, through create or the constructor. Every get() calls the module again,
 * and this class caches nothing, so any reuse of instances depends on the providers passed in.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.attendance.appeal.AttendanceAppealMvpPresenter;
import cn.com.solvovex.moac.ui.attendance.appeal.AttendanceAppealMvpView;
import cn.com.solvovex.moac.ui.attendance.appeal.AttendanceAppealPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAttendanceAppealMvpPresenterFactory
    implements Factory<AttendanceAppealMvpPresenter<AttendanceAppealMvpView>> {
  private final ActivityModule module;

  private final Provider<AttendanceAppealPresenter<AttendanceAppealMvpView>> presenterProvider;

  public ActivityModule_ProvideAttendanceAppealMvpPresenterFactory(
      ActivityModule module,
      Provider<AttendanceAppealPresenter<AttendanceAppealMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Pulls a fresh value from presenterProvider on each call. A null returned by the module makes
   * Preconditions.checkNotNull throw NullPointerException with the message below.
   */
  @Override
  public AttendanceAppealMvpPresenter<AttendanceAppealMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideAttendanceAppealMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AttendanceAppealMvpPresenter<AttendanceAppealMvpView>> create(
      ActivityModule module,
      Provider<AttendanceAppealPresenter<AttendanceAppealMvpView>> presenterProvider) {
    return new ActivityModule_ProvideAttendanceAppealMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideAttendanceAppealMvpPresenter(AttendanceAppealPresenter)}. */
  public static AttendanceAppealMvpPresenter<AttendanceAppealMvpView>
      proxyProvideAttendanceAppealMvpPresenter(
          ActivityModule instance, AttendanceAppealPresenter<AttendanceAppealMvpView> presenter) {
    // Calls the module directly with no null check, so the caller receives exactly what the module
    // returns, including null.
    return instance.provideAttendanceAppealMvpPresenter(presenter);
  }
}
