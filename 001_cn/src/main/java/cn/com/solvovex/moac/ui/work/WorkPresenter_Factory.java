/*
 * Builds WorkPresenter instances for dependency injection. Each get call creates a new presenter
 * from the current DataManager and CompositeDisposable provider values, then lets the members
 * injector fill any injectable members. create is the static entry point that wires the three
 * inputs.
 */
package cn.com.solvovex.moac.ui.work;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WorkPresenter_Factory<V extends WorkMvpView> implements Factory<WorkPresenter<V>> {
  private final MembersInjector<WorkPresenter<V>> workPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WorkPresenter_Factory(
      MembersInjector<WorkPresenter<V>> workPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.workPresenterMembersInjector = workPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * A fresh presenter is built on each call. Constructor injection runs first, then member
   * injection on the new object, whose result is returned.
   */
  @Override
  public WorkPresenter<V> get() {
    return MembersInjectors.injectMembers(
        workPresenterMembersInjector,
        new WorkPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * The type parameter V is chosen by the caller, so one factory shape serves any WorkMvpView
   * subtype.
   */
  public static <V extends WorkMvpView> Factory<WorkPresenter<V>> create(
      MembersInjector<WorkPresenter<V>> workPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WorkPresenter_Factory<V>(
        workPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
