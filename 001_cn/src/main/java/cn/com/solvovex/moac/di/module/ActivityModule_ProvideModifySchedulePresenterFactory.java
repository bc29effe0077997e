package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.schedule.modify.ModifyScheduleMvpPresenter;
import cn.com.solvovex.moac.ui.schedule.modify.ModifyScheduleMvpView;
import cn.com.solvovex.moac.ui.schedule.modify.ModifySchedulePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideModifySchedulePresenterFactory
    implements Factory<ModifyScheduleMvpPresenter<ModifyScheduleMvpView>> {
  private final ActivityModule module;

  private final Provider<ModifySchedulePresenter<ModifyScheduleMvpView>> presenterProvider;

  public ActivityModule_ProvideModifySchedulePresenterFactory(
      ActivityModule module,
      Provider<ModifySchedulePresenter<ModifyScheduleMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ModifyScheduleMvpPresenter<ModifyScheduleMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideModifySchedulePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModifyScheduleMvpPresenter<ModifyScheduleMvpView>> create(
      ActivityModule module,
      Provider<ModifySchedulePresenter<ModifyScheduleMvpView>> presenterProvider) {
    return new ActivityModule_ProvideModifySchedulePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideModifySchedulePresenter(ModifySchedulePresenter)}. */
  public static ModifyScheduleMvpPresenter<ModifyScheduleMvpView> proxyProvideModifySchedulePresenter(
      ActivityModule instance, ModifySchedulePresenter<ModifyScheduleMvpView> presenter) {
    return instance.provideModifySchedulePresenter(presenter);
  }
}
