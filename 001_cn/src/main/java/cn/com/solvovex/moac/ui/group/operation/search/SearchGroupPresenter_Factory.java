/*
 * Builds SearchGroupPresenter instances for the injector. get() takes a DataManager and a
 * CompositeDisposable from their providers, constructs the presenter with them, then runs the
 * members injector over it and returns the result.
 */
package cn.com.solvovex.moac.ui.group.operation.search;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SearchGroupPresenter_Factory<V extends SearchGroupMvpView> implements Factory<SearchGroupPresenter<V>> {
  /**
   * This injector is applied after construction, so any injected members of the presenter are set
   * after its constructor has run.
   */
  private final MembersInjector<SearchGroupPresenter<V>> searchGroupPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SearchGroupPresenter_Factory(
      MembersInjector<SearchGroupPresenter<V>> searchGroupPresenterMembersInjector, 
      Provider<DataManager> dataManagerProvider, 
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.searchGroupPresenterMembersInjector = searchGroupPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SearchGroupPresenter<V> get() {
    // Each get() constructs a new presenter and asks both providers again.
    return MembersInjectors.injectMembers(
        searchGroupPresenterMembersInjector, 
        new SearchGroupPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * A static entry point that does the same as the constructor and lets the type parameter V be
   * inferred at the call site.
   */
  public static <V extends SearchGroupMvpView> Factory<SearchGroupPresenter<V>> create(
      MembersInjector<SearchGroupPresenter<V>> searchGroupPresenterMembersInjector, 
      Provider<DataManager> dataManagerProvider, 
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SearchGroupPresenter_Factory<V>(
        searchGroupPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
