/*
 * Creates TaskListPresenter instances for injection. get() builds a new presenter from the current
 * DataManager and CompositeDisposable providers, then runs it through the members injector before
 * returning it. create is a static shorthand for the constructor.
 */
package cn.com.solvovex.moac.ui.task.changxing.list;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TaskListPresenter_Factory<V extends TaskListMvpView> implements Factory<TaskListPresenter<V>> {
  private final MembersInjector<TaskListPresenter<V>> taskListPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public TaskListPresenter_Factory(
      MembersInjector<TaskListPresenter<V>> taskListPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.taskListPresenterMembersInjector = taskListPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public TaskListPresenter<V> get() {
    // Every get() constructs a new presenter; the factory keeps no instance of its own.
    return MembersInjectors.injectMembers(
        taskListPresenterMembersInjector,
        new TaskListPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends TaskListMvpView> Factory<TaskListPresenter<V>> create(
      MembersInjector<TaskListPresenter<V>> taskListPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TaskListPresenter_Factory<V>(
        taskListPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
