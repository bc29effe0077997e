package cn.com.solvovex.moac.ui.weeklyplan.employee;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EmployeeWeeklyPlanPresenter_Factory<V extends EmployeeWeeklyPlanMvpView>
    implements Factory<EmployeeWeeklyPlanPresenter<V>> {
  private final MembersInjector<EmployeeWeeklyPlanPresenter<V>> employeeWeeklyPlanPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EmployeeWeeklyPlanPresenter_Factory(
      MembersInjector<EmployeeWeeklyPlanPresenter<V>> employeeWeeklyPlanPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.employeeWeeklyPlanPresenterMembersInjector = employeeWeeklyPlanPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EmployeeWeeklyPlanPresenter<V> get() {
    return MembersInjectors.injectMembers(
        employeeWeeklyPlanPresenterMembersInjector,
        new EmployeeWeeklyPlanPresenter<V>(
            dataManagerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends EmployeeWeeklyPlanMvpView> Factory<EmployeeWeeklyPlanPresenter<V>> create(
      MembersInjector<EmployeeWeeklyPlanPresenter<V>> employeeWeeklyPlanPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EmployeeWeeklyPlanPresenter_Factory<V>(
        employeeWeeklyPlanPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
