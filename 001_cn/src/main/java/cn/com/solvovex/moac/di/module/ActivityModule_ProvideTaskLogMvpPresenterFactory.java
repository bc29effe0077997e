package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.task.tasklog.TaskLogMvpPresenter;
import cn.com.solvovex.moac.ui.task.tasklog.TaskLogMvpView;
import cn.com.solvovex.moac.ui.task.tasklog.TaskLogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideTaskLogMvpPresenterFactory
    implements Factory<TaskLogMvpPresenter<TaskLogMvpView>> {
  private final ActivityModule module;

  private final Provider<TaskLogPresenter<TaskLogMvpView>> presenterProvider;

  public ActivityModule_ProvideTaskLogMvpPresenterFactory(
      ActivityModule module, Provider<TaskLogPresenter<TaskLogMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TaskLogMvpPresenter<TaskLogMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideTaskLogMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskLogMvpPresenter<TaskLogMvpView>> create(
      ActivityModule module, Provider<TaskLogPresenter<TaskLogMvpView>> presenterProvider) {
    return new ActivityModule_ProvideTaskLogMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideTaskLogMvpPresenter(TaskLogPresenter)}. */
  public static TaskLogMvpPresenter<TaskLogMvpView> proxyProvideTaskLogMvpPresenter(
      ActivityModule instance, TaskLogPresenter<TaskLogMvpView> presenter) {
    return instance.provideTaskLogMvpPresenter(presenter);
  }
}
