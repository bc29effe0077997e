/*
 * Dagger factory that builds a TaskDetailPresenter from providers for its DataManager and
 * CompositeDisposable. Each get call constructs a new presenter with fresh provider values and
 * then runs the members injector on it before returning it.
 */
package cn.com.solvovex.moac.ui.task.taskdetail;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TaskDetailPresenter_Factory<V extends TaskDetailMvpView> implements Factory<TaskDetailPresenter<V>> {
  private final MembersInjector<TaskDetailPresenter<V>> taskDetailPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public TaskDetailPresenter_Factory(
      MembersInjector<TaskDetailPresenter<V>> taskDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.taskDetailPresenterMembersInjector = taskDetailPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public TaskDetailPresenter<V> get() {
    // Construction comes first and member injection second, so injected members are set only after
    // the constructor has run.
    return MembersInjectors.injectMembers(
        taskDetailPresenterMembersInjector,
        new TaskDetailPresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that only stores the three arguments in a new factory; nothing is built
   * until get is called.
   */
  public static <V extends TaskDetailMvpView> Factory<TaskDetailPresenter<V>> create(
      MembersInjector<TaskDetailPresenter<V>> taskDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TaskDetailPresenter_Factory<V>(
        taskDetailPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
