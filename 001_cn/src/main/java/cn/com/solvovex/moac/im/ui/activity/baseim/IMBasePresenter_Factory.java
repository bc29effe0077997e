/*
 * Builds IMBasePresenter instances: get pulls a DataManager and a CompositeDisposable from their
 * providers, passes them to the constructor, then runs the stored members injector on the new
 * presenter before returning it.
 */
package cn.com.solvovex.moac.im.ui.activity.baseim;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class IMBasePresenter_Factory<V extends IMBaseMvpView> implements Factory<IMBasePresenter<V>> {
  private final MembersInjector<IMBasePresenter<V>> iMBasePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public IMBasePresenter_Factory(
      MembersInjector<IMBasePresenter<V>> iMBasePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.iMBasePresenterMembersInjector = iMBasePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public IMBasePresenter<V> get() {
    // Each get builds a new presenter and queries both providers again, so whether instances share
    // a data manager or disposable depends on those providers.
    return MembersInjectors.injectMembers(
        iMBasePresenterMembersInjector,
        new IMBasePresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Forwards its three arguments to the constructor; V comes from the caller's context.
   */
  public static <V extends IMBaseMvpView> Factory<IMBasePresenter<V>> create(
      MembersInjector<IMBasePresenter<V>> iMBasePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new IMBasePresenter_Factory<V>(
        iMBasePresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
