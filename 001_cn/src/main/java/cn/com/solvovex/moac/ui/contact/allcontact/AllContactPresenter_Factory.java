/*
 * Builds AllContactPresenter instances for Dagger. get() constructs a new presenter from the
 * current values of the DataManager and CompositeDisposable providers, then runs the members
 * injector on it before returning it. Each call to get() yields a fresh presenter, so any sharing
 * of one instance has to come from whatever wraps this factory.
 */
package cn.com.solvovex.moac.ui.contact.allcontact;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AllContactPresenter_Factory<V extends AllContactMvpView>
    implements Factory<AllContactPresenter<V>> {
  /**
   * Applied after construction, so any field or method injection on the presenter sees a fully
   * built object.
   */
  private final MembersInjector<AllContactPresenter<V>> allContactPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AllContactPresenter_Factory(
      MembersInjector<AllContactPresenter<V>> allContactPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.allContactPresenterMembersInjector = allContactPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AllContactPresenter<V> get() {
    // The providers are read in constructor-argument order: DataManager first, then
    // CompositeDisposable.
    return MembersInjectors.injectMembers(
        allContactPresenterMembersInjector,
        new AllContactPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor; V is fixed by the caller's
   * type arguments.
   */
  public static <V extends AllContactMvpView> Factory<AllContactPresenter<V>> create(
      MembersInjector<AllContactPresenter<V>> allContactPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AllContactPresenter_Factory<V>(
        allContactPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
