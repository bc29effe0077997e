/*
 * Supplies a ScheduleMvpPresenter by passing a SchedulePresenter to
 * ActivityModule.provideAddSchedulePresenter. The module and the presenter provider are set once,
 * through create or the constructor. Each get() calls the module again, and this class stores no
 * result.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.schedule.check.ScheduleMvpPresenter;
import cn.com.solvovex.moac.ui.schedule.check.ScheduleMvpView;
import cn.com.solvovex.moac.ui.schedule.check.SchedulePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAddSchedulePresenterFactory
    implements Factory<ScheduleMvpPresenter<ScheduleMvpView>> {
  private final ActivityModule module;

  private final Provider<SchedulePresenter<ScheduleMvpView>> presenterProvider;

  public ActivityModule_ProvideAddSchedulePresenterFactory(
      ActivityModule module, Provider<SchedulePresenter<ScheduleMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Asks presenterProvider for a presenter on every call. If the module method returns null,
   * checkNotNull throws NullPointerException with this message instead.
   */
  @Override
  public ScheduleMvpPresenter<ScheduleMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideAddSchedulePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleMvpPresenter<ScheduleMvpView>> create(
      ActivityModule module, Provider<SchedulePresenter<ScheduleMvpView>> presenterProvider) {
    return new ActivityModule_ProvideAddSchedulePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideAddSchedulePresenter(SchedulePresenter)}. */
  public static ScheduleMvpPresenter<ScheduleMvpView> proxyProvideAddSchedulePresenter(
      ActivityModule instance, SchedulePresenter<ScheduleMvpView> presenter) {
    // This direct call skips the null check that get() applies, so a null result reaches the
    // caller unchanged.
    return instance.provideAddSchedulePresenter(presenter);
  }
}
