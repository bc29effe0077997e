/*
 * Dagger factory for ExternalSharingPresenter: each get() fetches a DataManager and a
 * CompositeDisposable from their providers and builds a new presenter with them. It then runs the
 * members injector on that presenter before returning it.
 */
package cn.com.solvovex.moac.im.ui.externalsharing;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ExternalSharingPresenter_Factory<V extends ExternalSharingMvpView> implements Factory<ExternalSharingPresenter<V>> {
  /**
   * Applied to each presenter after construction, so member injection happens only once the
   * constructor has run.
   */
  private final MembersInjector<ExternalSharingPresenter<V>> externalSharingPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ExternalSharingPresenter_Factory(
      MembersInjector<ExternalSharingPresenter<V>> externalSharingPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.externalSharingPresenterMembersInjector = externalSharingPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ExternalSharingPresenter<V> get() {
    // The providers are queried on every call, so each presenter gets whatever instances they
    // supply at that moment.
    return MembersInjectors.injectMembers(
        externalSharingPresenterMembersInjector,
        new ExternalSharingPresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that just wraps the three arguments in a new factory for the chosen view
   * type V.
   */
  public static <V extends ExternalSharingMvpView> Factory<ExternalSharingPresenter<V>> create(
      MembersInjector<ExternalSharingPresenter<V>> externalSharingPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ExternalSharingPresenter_Factory<V>(
        externalSharingPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
