/*
 * Builds DepartmentContactPresenter instances for injection. Each get() takes a fresh DataManager
 * and CompositeDisposable from its providers, constructs the presenter with them, and then runs
 * the members injector on the new object before returning it. The static create method is the
 * entry point that wraps the three collaborators into a factory.
 */
package cn.com.solvovex.moac.ui.contact.dapartment;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DepartmentContactPresenter_Factory<V extends DepartmentContactMvpView> implements Factory<DepartmentContactPresenter<V>> {
  /**
   * Applied to every presenter after its constructor has run, so field or method injection sees a
   * fully constructed object.
   */
  private final MembersInjector<DepartmentContactPresenter<V>> departmentContactPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DepartmentContactPresenter_Factory(
      MembersInjector<DepartmentContactPresenter<V>> departmentContactPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.departmentContactPresenterMembersInjector = departmentContactPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The order is construct first, then inject members. The value returned is whatever
   * injectMembers gives back for the new presenter.
   */
  @Override
  public DepartmentContactPresenter<V> get() {
    return MembersInjectors.injectMembers(
        departmentContactPresenterMembersInjector,
        new DepartmentContactPresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Only wraps the arguments; no provider is queried until get() is called.
   */
  public static <V extends DepartmentContactMvpView> Factory<DepartmentContactPresenter<V>> create(
      MembersInjector<DepartmentContactPresenter<V>> departmentContactPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DepartmentContactPresenter_Factory<V>(
        departmentContactPresenterMembersInjector,
        dataManagerProvider,
        compositeDisposableProvider);
  }
}
