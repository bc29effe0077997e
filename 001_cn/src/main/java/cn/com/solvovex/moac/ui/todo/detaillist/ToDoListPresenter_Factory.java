package cn.com.solvovex.moac.ui.todo.detaillist;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ToDoListPresenter_Factory<V extends ToDoListMvpView>
    implements Factory<ToDoListPresenter<V>> {
  private final MembersInjector<ToDoListPresenter<V>> toDoListPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ToDoListPresenter_Factory(
      MembersInjector<ToDoListPresenter<V>> toDoListPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.toDoListPresenterMembersInjector = toDoListPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ToDoListPresenter<V> get() {
    return MembersInjectors.injectMembers(
        toDoListPresenterMembersInjector,
        new ToDoListPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ToDoListMvpView> Factory<ToDoListPresenter<V>> create(
      MembersInjector<ToDoListPresenter<V>> toDoListPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ToDoListPresenter_Factory<V>(
        toDoListPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
