package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.schedule.ScheduleOuterMvpPresenter;
import cn.com.solvovex.moac.ui.schedule.ScheduleOuterMvpView;
import cn.com.solvovex.moac.ui.schedule.ScheduleOuterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideScheduleOuterPresenterFactory
    implements Factory<ScheduleOuterMvpPresenter<ScheduleOuterMvpView>> {
  private final ActivityModule module;

  private final Provider<ScheduleOuterPresenter<ScheduleOuterMvpView>> presenterProvider;

  public ActivityModule_ProvideScheduleOuterPresenterFactory(
      ActivityModule module,
      Provider<ScheduleOuterPresenter<ScheduleOuterMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ScheduleOuterMvpPresenter<ScheduleOuterMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideScheduleOuterPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleOuterMvpPresenter<ScheduleOuterMvpView>> create(
      ActivityModule module,
      Provider<ScheduleOuterPresenter<ScheduleOuterMvpView>> presenterProvider) {
    return new ActivityModule_ProvideScheduleOuterPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideScheduleOuterPresenter(ScheduleOuterPresenter)}. */
  public static ScheduleOuterMvpPresenter<ScheduleOuterMvpView> proxyProvideScheduleOuterPresenter(
      ActivityModule instance, ScheduleOuterPresenter<ScheduleOuterMvpView> presenter) {
    return instance.provideScheduleOuterPresenter(presenter);
  }
}
