package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.todo.detaillist.ToDoListMvpPresenter;
import cn.com.solvovex.moac.ui.todo.detaillist.ToDoListMvpView;
import cn.com.solvovex.moac.ui.todo.detaillist.ToDoListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideTodoListMvpPresenterFactory
    implements Factory<ToDoListMvpPresenter<ToDoListMvpView>> {
  private final ActivityModule module;

  private final Provider<ToDoListPresenter<ToDoListMvpView>> presenterProvider;

  public ActivityModule_ProvideTodoListMvpPresenterFactory(
      ActivityModule module, Provider<ToDoListPresenter<ToDoListMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ToDoListMvpPresenter<ToDoListMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideTodoListMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToDoListMvpPresenter<ToDoListMvpView>> create(
      ActivityModule module, Provider<ToDoListPresenter<ToDoListMvpView>> presenterProvider) {
    return new ActivityModule_ProvideTodoListMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideTodoListMvpPresenter(ToDoListPresenter)}. */
  public static ToDoListMvpPresenter<ToDoListMvpView> proxyProvideTodoListMvpPresenter(
      ActivityModule instance, ToDoListPresenter<ToDoListMvpView> presenter) {
    return instance.provideTodoListMvpPresenter(presenter);
  }
}
