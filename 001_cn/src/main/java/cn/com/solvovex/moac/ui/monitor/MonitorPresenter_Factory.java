/*
 * Creates MonitorPresenter instances. Each get call builds a new presenter from the current
 * DataManager and CompositeDisposable providers, then runs the members injector on it and returns
 * it.
 */
package cn.com.solvovex.moac.ui.monitor;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MonitorPresenter_Factory<V extends MonitorMvpView>
    implements Factory<MonitorPresenter<V>> {
  private final MembersInjector<MonitorPresenter<V>> monitorPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MonitorPresenter_Factory(
      MembersInjector<MonitorPresenter<V>> monitorPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.monitorPresenterMembersInjector = monitorPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MonitorPresenter<V> get() {
    // The constructor receives its dependencies first and the members injector runs afterwards, so
    // member injection always works on a fully constructed presenter.
    return MembersInjectors.injectMembers(
        monitorPresenterMembersInjector,
        new MonitorPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor; each factory instance serves one
   * type parameter V.
   */
  public static <V extends MonitorMvpView> Factory<MonitorPresenter<V>> create(
      MembersInjector<MonitorPresenter<V>> monitorPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MonitorPresenter_Factory<V>(
        monitorPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
