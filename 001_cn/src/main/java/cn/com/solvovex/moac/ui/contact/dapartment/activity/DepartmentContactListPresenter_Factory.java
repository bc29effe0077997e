/*
 * Builds DepartmentContactListPresenter instances for dependency injection. get() takes a
 * DataManager and a CompositeDisposable from their providers and constructs the presenter. It then
 * passes the presenter through the members injector before returning it, so each call yields a
 * separate presenter. Whether the dependencies are shared between presenters depends on what the
 * providers return. create is a static route to the same constructor.
 */
package cn.com.solvovex.moac.ui.contact.dapartment.activity;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DepartmentContactListPresenter_Factory<V extends DepartmentContactListMvpView>
    implements Factory<DepartmentContactListPresenter<V>> {
  /**
   * Applied after construction, so any member injection on the presenter runs once its constructor
   * arguments are already set.
   */
  private final MembersInjector<DepartmentContactListPresenter<V>>
      departmentContactListPresenterMembersInjector;

  private final javax.inject.Provider<DataManager> dataManagerProvider;

  private final javax.inject.Provider<CompositeDisposable> compositeDisposableProvider;

  public DepartmentContactListPresenter_Factory(
      MembersInjector<DepartmentContactListPresenter<V>>
          departmentContactListPresenterMembersInjector,
      javax.inject.Provider<DataManager> dataManagerProvider,
      javax.inject.Provider<CompositeDisposable> compositeDisposableProvider) {
    this.departmentContactListPresenterMembersInjector =
        departmentContactListPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DepartmentContactListPresenter<V> get() {
    // Order matters here: the constructor runs first with freshly provided dependencies, and
    // member injection then completes the same instance.
    return MembersInjectors.injectMembers(
        departmentContactListPresenterMembersInjector,
        new DepartmentContactListPresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends DepartmentContactListMvpView>
      Factory<DepartmentContactListPresenter<V>> create(
          MembersInjector<DepartmentContactListPresenter<V>>
              departmentContactListPresenterMembersInjector,
          javax.inject.Provider<DataManager> dataManagerProvider,
          javax.inject.Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DepartmentContactListPresenter_Factory<V>(
        departmentContactListPresenterMembersInjector,
        dataManagerProvider,
        compositeDisposableProvider);
  }
}
