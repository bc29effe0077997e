package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.todo.ToDoMvpPresenter;
import cn.com.solvovex.moac.ui.todo.ToDoMvpView;
import cn.com.solvovex.moac.ui.todo.ToDoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideTodoMvpPresenterFactory
    implements Factory<ToDoMvpPresenter<ToDoMvpView>> {
  private final ActivityModule module;

  private final Provider<ToDoPresenter<ToDoMvpView>> presenterProvider;

  public ActivityModule_ProvideTodoMvpPresenterFactory(
      ActivityModule module, Provider<ToDoPresenter<ToDoMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ToDoMvpPresenter<ToDoMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideTodoMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToDoMvpPresenter<ToDoMvpView>> create(
      ActivityModule module, Provider<ToDoPresenter<ToDoMvpView>> presenterProvider) {
    return new ActivityModule_ProvideTodoMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideTodoMvpPresenter(ToDoPresenter)}. */
  public static ToDoMvpPresenter<ToDoMvpView> proxyProvideTodoMvpPresenter(
      ActivityModule instance, ToDoPresenter<ToDoMvpView> presenter) {
    return instance.provideTodoMvpPresenter(presenter);
  }
}
