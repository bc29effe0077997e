package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.task.changxing.list.TaskListMvpPresenter;
import cn.com.solvovex.moac.ui.task.changxing.list.TaskListMvpView;
import cn.com.solvovex.moac.ui.task.changxing.list.TaskListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideTaskListMvpPresenterFactory
    implements Factory<TaskListMvpPresenter<TaskListMvpView>> {
  private final ActivityModule module;

  private final Provider<TaskListPresenter<TaskListMvpView>> presenterProvider;

  public ActivityModule_ProvideTaskListMvpPresenterFactory(
      ActivityModule module, Provider<TaskListPresenter<TaskListMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TaskListMvpPresenter<TaskListMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideTaskListMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskListMvpPresenter<TaskListMvpView>> create(
      ActivityModule module, Provider<TaskListPresenter<TaskListMvpView>> presenterProvider) {
    return new ActivityModule_ProvideTaskListMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideTaskListMvpPresenter(TaskListPresenter)}. */
  public static TaskListMvpPresenter<TaskListMvpView> proxyProvideTaskListMvpPresenter(
      ActivityModule instance, TaskListPresenter<TaskListMvpView> presenter) {
    return instance.provideTaskListMvpPresenter(presenter);
  }
}
