/*
 * Supplies GroupPresenter instances: each get() builds a new presenter from the data manager and
 * composite disposable providers, then passes it through the members injector. The static create
 * method wraps the same three collaborators, with V inferred at the call site.
 */
package cn.com.solvovex.moac.ui.group;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class GroupPresenter_Factory<V extends GroupMvpView> implements Factory<GroupPresenter<V>> {
  private final MembersInjector<GroupPresenter<V>> groupPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public GroupPresenter_Factory(
      MembersInjector<GroupPresenter<V>> groupPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.groupPresenterMembersInjector = groupPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public GroupPresenter<V> get() {
    // injectMembers applies the injector to the new presenter and returns that same instance, so
    // callers receive the injected object.
    return MembersInjectors.injectMembers(
        groupPresenterMembersInjector,
        new GroupPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Builds the factory from the three providers without fetching any value from them yet.
   */
  public static <V extends GroupMvpView> Factory<GroupPresenter<V>> create(
      MembersInjector<GroupPresenter<V>> groupPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new GroupPresenter_Factory<V>(
        groupPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
