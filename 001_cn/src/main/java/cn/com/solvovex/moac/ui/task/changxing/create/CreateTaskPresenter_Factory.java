/*
 * Supplies CreateTaskPresenter instances. get() builds one from the current DataManager and
 * CompositeDisposable providers, then runs the members injector on it before returning. create is
 * a static shortcut to the constructor that lets the view type V be inferred.
 */
package cn.com.solvovex.moac.ui.task.changxing.create;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreateTaskPresenter_Factory<V extends CreateTaskMvpView>
    implements Factory<CreateTaskPresenter<V>> {
  private final MembersInjector<CreateTaskPresenter<V>> createTaskPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CreateTaskPresenter_Factory(
      MembersInjector<CreateTaskPresenter<V>> createTaskPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // The fields hold providers rather than values, so the dependencies are resolved only when
    // get() runs.
    this.createTaskPresenterMembersInjector = createTaskPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CreateTaskPresenter<V> get() {
    // Nothing is cached here: each get() builds a new presenter with dependencies fetched fresh
    // from the providers.
    return MembersInjectors.injectMembers(
        createTaskPresenterMembersInjector,
        new CreateTaskPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends CreateTaskMvpView> Factory<CreateTaskPresenter<V>> create(
      MembersInjector<CreateTaskPresenter<V>> createTaskPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CreateTaskPresenter_Factory<V>(
        createTaskPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
