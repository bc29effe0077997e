package cn.com.solvovex.moac.ui.task.tasklog;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TaskLogPresenter_Factory<V extends TaskLogMvpView>
    implements Factory<TaskLogPresenter<V>> {
  private final MembersInjector<TaskLogPresenter<V>> taskLogPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public TaskLogPresenter_Factory(
      MembersInjector<TaskLogPresenter<V>> taskLogPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.taskLogPresenterMembersInjector = taskLogPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public TaskLogPresenter<V> get() {
    return MembersInjectors.injectMembers(
        taskLogPresenterMembersInjector,
        new TaskLogPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends TaskLogMvpView> Factory<TaskLogPresenter<V>> create(
      MembersInjector<TaskLogPresenter<V>> taskLogPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TaskLogPresenter_Factory<V>(
        taskLogPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
