package cn.com.solvovex.moac.ui.workflow.worktodo;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TodoWorkPresenter_Factory<V extends TodoWorkMvpView>
    implements Factory<TodoWorkPresenter<V>> {
  private final MembersInjector<TodoWorkPresenter<V>> todoWorkPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public TodoWorkPresenter_Factory(
      MembersInjector<TodoWorkPresenter<V>> todoWorkPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.todoWorkPresenterMembersInjector = todoWorkPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public TodoWorkPresenter<V> get() {
    return MembersInjectors.injectMembers(
        todoWorkPresenterMembersInjector,
        new TodoWorkPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends TodoWorkMvpView> Factory<TodoWorkPresenter<V>> create(
      MembersInjector<TodoWorkPresenter<V>> todoWorkPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TodoWorkPresenter_Factory<V>(
        todoWorkPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
