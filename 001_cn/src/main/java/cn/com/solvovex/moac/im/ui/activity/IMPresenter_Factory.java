/*
 * Creates IMPresenter instances for Dagger. Each get call builds a new presenter from the current
 * provider values, then runs the members injector on it before returning it. The static create
 * method builds the factory from its three dependencies.
 */
package cn.com.solvovex.moac.im.ui.activity;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class IMPresenter_Factory<V extends IMMvpView>
        implements Factory<IMPresenter<V>> {
  /**
   * Applied after construction to fill any injected members of each new presenter.
   */
  private final MembersInjector<IMPresenter<V>> iMPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public IMPresenter_Factory(
      MembersInjector<IMPresenter<V>> iMPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.iMPresenterMembersInjector = iMPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public IMPresenter<V> get() {
    // A new presenter is constructed on every call; whether its dependencies are shared depends on
    // how the providers are scoped.
    return MembersInjectors.injectMembers(
        iMPresenterMembersInjector,
        new IMPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends IMMvpView> Factory<IMPresenter<V>> create(
      MembersInjector<IMPresenter<V>> iMPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new IMPresenter_Factory<V>(
        iMPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
