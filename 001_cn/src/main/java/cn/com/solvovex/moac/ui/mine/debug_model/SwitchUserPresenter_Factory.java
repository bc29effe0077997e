/*
 * Dagger factory that builds a new SwitchUserPresenter on each get. It takes a DataManager and a
 * CompositeDisposable from their providers, calls the constructor, then runs the members injector
 * on the result. create is the static entry point and is generic in the view type V, so one
 * factory serves any SwitchUserView subtype.
 */
package cn.com.solvovex.moac.ui.mine.debug_model;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SwitchUserPresenter_Factory<V extends SwitchUserView> implements Factory<SwitchUserPresenter<V>> {
  private final MembersInjector<SwitchUserPresenter<V>> switchUserPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SwitchUserPresenter_Factory(
      MembersInjector<SwitchUserPresenter<V>> switchUserPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.switchUserPresenterMembersInjector = switchUserPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SwitchUserPresenter<V> get() {
    // Constructor injection happens first and member injection second, so fields set by the
    // injector are in place only after the constructor has returned.
    return MembersInjectors.injectMembers(
        switchUserPresenterMembersInjector,
        new SwitchUserPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends SwitchUserView> Factory<SwitchUserPresenter<V>> create(
      MembersInjector<SwitchUserPresenter<V>> switchUserPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SwitchUserPresenter_Factory<V>(
        switchUserPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
