package cn.com.solvovex.moac.ui.todo;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ToDoPresenter_Factory<V extends ToDoMvpView>
    implements Factory<ToDoPresenter<V>> {
  private final MembersInjector<ToDoPresenter<V>> toDoPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ToDoPresenter_Factory(
      MembersInjector<ToDoPresenter<V>> toDoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.toDoPresenterMembersInjector = toDoPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ToDoPresenter<V> get() {
    return MembersInjectors.injectMembers(
        toDoPresenterMembersInjector,
        new ToDoPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ToDoMvpView> Factory<ToDoPresenter<V>> create(
      MembersInjector<ToDoPresenter<V>> toDoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ToDoPresenter_Factory<V>(
        toDoPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
