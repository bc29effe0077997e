package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.workflow.worktodo.TodoWorkMvpPresenter;
import cn.com.solvovex.moac.ui.workflow.worktodo.TodoWorkMvpView;
import cn.com.solvovex.moac.ui.workflow.worktodo.TodoWorkPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideTodoWorkMvpPresenterFactory
    implements Factory<TodoWorkMvpPresenter<TodoWorkMvpView>> {
  private final ActivityModule module;

  private final Provider<TodoWorkPresenter<TodoWorkMvpView>> presenterProvider;

  public ActivityModule_ProvideTodoWorkMvpPresenterFactory(
      ActivityModule module, Provider<TodoWorkPresenter<TodoWorkMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TodoWorkMvpPresenter<TodoWorkMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideTodoWorkMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TodoWorkMvpPresenter<TodoWorkMvpView>> create(
      ActivityModule module, Provider<TodoWorkPresenter<TodoWorkMvpView>> presenterProvider) {
    return new ActivityModule_ProvideTodoWorkMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideTodoWorkMvpPresenter(TodoWorkPresenter)}. */
  public static TodoWorkMvpPresenter<TodoWorkMvpView> proxyProvideTodoWorkMvpPresenter(
      ActivityModule instance, TodoWorkPresenter<TodoWorkMvpView> presenter) {
    return instance.provideTodoWorkMvpPresenter(presenter);
  }
}
