package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.task.taskdetail.TaskDetailMvpPresenter;
import cn.com.solvovex.moac.ui.task.taskdetail.TaskDetailMvpView;
import cn.com.solvovex.moac.ui.task.taskdetail.TaskDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideTaskDetailMvpPresenterFactory
    implements Factory<TaskDetailMvpPresenter<TaskDetailMvpView>> {
  private final ActivityModule module;

  private final Provider<TaskDetailPresenter<TaskDetailMvpView>> presenterProvider;

  public ActivityModule_ProvideTaskDetailMvpPresenterFactory(
      ActivityModule module, Provider<TaskDetailPresenter<TaskDetailMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TaskDetailMvpPresenter<TaskDetailMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideTaskDetailMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskDetailMvpPresenter<TaskDetailMvpView>> create(
      ActivityModule module, Provider<TaskDetailPresenter<TaskDetailMvpView>> presenterProvider) {
    return new ActivityModule_ProvideTaskDetailMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideTaskDetailMvpPresenter(TaskDetailPresenter)}. */
  public static TaskDetailMvpPresenter<TaskDetailMvpView> proxyProvideTaskDetailMvpPresenter(
      ActivityModule instance, TaskDetailPresenter<TaskDetailMvpView> presenter) {
    return instance.provideTaskDetailMvpPresenter(presenter);
  }
}
