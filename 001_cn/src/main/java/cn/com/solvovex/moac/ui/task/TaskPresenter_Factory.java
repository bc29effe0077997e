/*
 * Dagger factory that builds a TaskPresenter from a DataManager provider and a CompositeDisposable
 * provider, then runs member injection on it. Each get call asks both providers again, so the
 * result depends on their scoping.
 */
package cn.com.solvovex.moac.ui.task;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TaskPresenter_Factory<V extends TaskMvpView> implements Factory<TaskPresenter<V>> {
  /**
   * Runs after construction to fill any injectable fields or methods on the new presenter.
   */
  private final MembersInjector<TaskPresenter<V>> taskPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public TaskPresenter_Factory(
      MembersInjector<TaskPresenter<V>> taskPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.taskPresenterMembersInjector = taskPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public TaskPresenter<V> get() {
    // Construction happens first with fresh provider values. The new instance then passes through
    // the members injector, and that instance is what get returns.
    return MembersInjectors.injectMembers(
        taskPresenterMembersInjector,
        new TaskPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that generated components use instead of the constructor; the type
   * parameter V is chosen at the call site.
   */
  public static <V extends TaskMvpView> Factory<TaskPresenter<V>> create(
      MembersInjector<TaskPresenter<V>> taskPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TaskPresenter_Factory<V>(
        taskPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
