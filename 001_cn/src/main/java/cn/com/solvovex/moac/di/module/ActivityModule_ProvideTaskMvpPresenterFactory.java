package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.task.TaskMvpPresenter;
import cn.com.solvovex.moac.ui.task.TaskMvpView;
import cn.com.solvovex.moac.ui.task.TaskPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideTaskMvpPresenterFactory
    implements Factory<TaskMvpPresenter<TaskMvpView>> {
  private final ActivityModule module;

  private final Provider<TaskPresenter<TaskMvpView>> presenterProvider;

  public ActivityModule_ProvideTaskMvpPresenterFactory(
      ActivityModule module, Provider<TaskPresenter<TaskMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TaskMvpPresenter<TaskMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideTaskMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskMvpPresenter<TaskMvpView>> create(
      ActivityModule module, Provider<TaskPresenter<TaskMvpView>> presenterProvider) {
    return new ActivityModule_ProvideTaskMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideTaskMvpPresenter(TaskPresenter)}. */
  public static TaskMvpPresenter<TaskMvpView> proxyProvideTaskMvpPresenter(
      ActivityModule instance, TaskPresenter<TaskMvpView> presenter) {
    return instance.provideTaskMvpPresenter(presenter);
  }
}
