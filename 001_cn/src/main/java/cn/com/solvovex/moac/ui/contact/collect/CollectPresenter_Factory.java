/*
 * get builds a new CollectPresenter on each call. It pulls a DataManager and a CompositeDisposable
 * from their providers and passes them to the constructor. It then runs the members injector on
 * the new instance before returning it. create is a static shorthand for the constructor that
 * keeps the type parameter V.
 */
package cn.com.solvovex.moac.ui.contact.collect;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CollectPresenter_Factory<V extends CollectMvpView> implements Factory<CollectPresenter<V>> {
  private final MembersInjector<CollectPresenter<V>> collectPresenterMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CollectPresenter_Factory(
      MembersInjector<CollectPresenter<V>> collectPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.collectPresenterMembersInjector = collectPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CollectPresenter<V> get() {
    // The constructor's dependencies are resolved first. Members injection then runs on the
    // constructed object, and that injected instance is what callers receive.
    return MembersInjectors.injectMembers(
        collectPresenterMembersInjector,
        new CollectPresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends CollectMvpView> Factory<CollectPresenter<V>> create(
      MembersInjector<CollectPresenter<V>> collectPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CollectPresenter_Factory<V>(
        collectPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
