/*
 * Builds EnterAccountPresenter instances for injection. get constructs a new presenter from the
 * current DataManager and CompositeDisposable providers, then runs the members injector over it
 * before returning it. create is a static shortcut that wraps the same three arguments.
 */
package cn.com.solvovex.moac.ui.forgotpassword.enteraccount;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EnterAccountPresenter_Factory<V extends EnterAccountMvpView>
    implements Factory<EnterAccountPresenter<V>> {
  /**
   * Runs after construction, so any injected fields are set on a presenter that is already fully
   * built.
   */
  private final MembersInjector<EnterAccountPresenter<V>> enterAccountPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EnterAccountPresenter_Factory(
      MembersInjector<EnterAccountPresenter<V>> enterAccountPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.enterAccountPresenterMembersInjector = enterAccountPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EnterAccountPresenter<V> get() {
    // Every call builds a new presenter and queries both providers again, so whether instances
    // share a DataManager or CompositeDisposable depends on the scope of those providers.
    return MembersInjectors.injectMembers(
        enterAccountPresenterMembersInjector,
        new EnterAccountPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends EnterAccountMvpView> Factory<EnterAccountPresenter<V>> create(
      MembersInjector<EnterAccountPresenter<V>> enterAccountPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Stores the three arguments as given and calls none of them until get.
    return new EnterAccountPresenter_Factory<V>(
        enterAccountPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
