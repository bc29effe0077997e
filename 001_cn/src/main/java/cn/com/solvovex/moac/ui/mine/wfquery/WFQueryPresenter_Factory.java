/*
 * Dagger factory for WFQueryPresenter. Each get() builds a new presenter from the current
 * DataManager and CompositeDisposable provider values, then runs the members injector over it
 * before returning it. The static create method is the entry point for wiring the three
 * dependencies.
 */
package cn.com.solvovex.moac.ui.mine.wfquery;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WFQueryPresenter_Factory<V extends WFQueryMvpView>
    implements Factory<WFQueryPresenter<V>> {
  private final MembersInjector<WFQueryPresenter<V>> wFQueryPresenterMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;
  public WFQueryPresenter_Factory(MembersInjector<WFQueryPresenter<V>> wFQueryPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.wFQueryPresenterMembersInjector = wFQueryPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }
  @Override
  public WFQueryPresenter<V> get() {
    // Constructor injection happens first; injectMembers then fills any injected members on that
    // same instance and returns it.
    return MembersInjectors.injectMembers(
        wFQueryPresenterMembersInjector,
        new WFQueryPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }
  /**
   * Wraps the injector and the two providers; it holds no presenter until get() is called.
   */
  public static <V extends WFQueryMvpView> Factory<WFQueryPresenter<V>> create(
      MembersInjector<WFQueryPresenter<V>> wFQueryPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WFQueryPresenter_Factory<V>(wFQueryPresenterMembersInjector, dataManagerProvider,
        compositeDisposableProvider);
  }
}
