/*
 * Builds DepTaskListPresenter instances for dependency injection. Each get() takes a DataManager
 * and a CompositeDisposable from their providers and calls the constructor. It then hands the new
 * object to the members injector before returning it. create is a static shortcut for the
 * constructor.
 */
package cn.com.solvovex.moac.ui.deptask.list;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DepTaskListPresenter_Factory<V extends IDepTaskListView> implements Factory<DepTaskListPresenter<V>> {
  /**
   * Applied after construction, for any injection that happens on the presenter's fields or
   * methods rather than its constructor.
   */
  private final MembersInjector<DepTaskListPresenter<V>> depTaskListPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DepTaskListPresenter_Factory(
      MembersInjector<DepTaskListPresenter<V>> depTaskListPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.depTaskListPresenterMembersInjector = depTaskListPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DepTaskListPresenter<V> get() {
    // Constructor arguments are resolved first. Members injection then runs on the built
    // presenter, and injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        depTaskListPresenterMembersInjector,
        new DepTaskListPresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends IDepTaskListView> Factory<DepTaskListPresenter<V>> create(
      MembersInjector<DepTaskListPresenter<V>> depTaskListPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DepTaskListPresenter_Factory<V>(
        depTaskListPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
