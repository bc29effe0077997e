/*
 * Builds ResetPasswordPresenter instances for injection. get constructs a new presenter from the
 * current DataManager and CompositeDisposable providers, then runs the members injector over it
 * before returning it. create is a static shortcut that wraps the same three arguments.
 */
package cn.com.solvovex.moac.ui.forgotpassword.resetpassword;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ResetPasswordPresenter_Factory<V extends ResetPasswordMvpView>
    implements Factory<ResetPasswordPresenter<V>> {
  /**
   * Runs after construction, so any injected fields are set on a presenter that is already fully
   * built.
   */
  private final MembersInjector<ResetPasswordPresenter<V>> resetPasswordPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ResetPasswordPresenter_Factory(
      MembersInjector<ResetPasswordPresenter<V>> resetPasswordPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.resetPasswordPresenterMembersInjector = resetPasswordPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ResetPasswordPresenter<V> get() {
    // Every call builds a new presenter and queries both providers again, so whether instances
    // share a DataManager or CompositeDisposable depends on the scope of those providers.
    return MembersInjectors.injectMembers(
        resetPasswordPresenterMembersInjector,
        new ResetPasswordPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ResetPasswordMvpView> Factory<ResetPasswordPresenter<V>> create(
      MembersInjector<ResetPasswordPresenter<V>> resetPasswordPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Stores the three arguments as given and calls none of them until get.
    return new ResetPasswordPresenter_Factory<V>(
        resetPasswordPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
