package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.weeklyplan.employee.EmployeeWeeklyPlanMvpPresenter;
import cn.com.solvovex.moac.ui.weeklyplan.employee.EmployeeWeeklyPlanMvpView;
import cn.com.solvovex.moac.ui.weeklyplan.employee.EmployeeWeeklyPlanPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideEmployeeWeeklyPlanMvpPresenterFactory
    implements Factory<EmployeeWeeklyPlanMvpPresenter<EmployeeWeeklyPlanMvpView>> {
  private final ActivityModule module;

  private final Provider<EmployeeWeeklyPlanPresenter<EmployeeWeeklyPlanMvpView>> presenterProvider;

  public ActivityModule_ProvideEmployeeWeeklyPlanMvpPresenterFactory(
      ActivityModule module,
      Provider<EmployeeWeeklyPlanPresenter<EmployeeWeeklyPlanMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EmployeeWeeklyPlanMvpPresenter<EmployeeWeeklyPlanMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideEmployeeWeeklyPlanMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmployeeWeeklyPlanMvpPresenter<EmployeeWeeklyPlanMvpView>> create(
      ActivityModule module,
      Provider<EmployeeWeeklyPlanPresenter<EmployeeWeeklyPlanMvpView>> presenterProvider) {
    return new ActivityModule_ProvideEmployeeWeeklyPlanMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideEmployeeWeeklyPlanMvpPresenter(EmployeeWeeklyPlanPresenter)}. */
  public static EmployeeWeeklyPlanMvpPresenter<EmployeeWeeklyPlanMvpView> proxyProvideEmployeeWeeklyPlanMvpPresenter(
      ActivityModule instance, EmployeeWeeklyPlanPresenter<EmployeeWeeklyPlanMvpView> presenter) {
    return instance.provideEmployeeWeeklyPlanMvpPresenter(presenter);
  }
}
