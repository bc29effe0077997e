/*
 * Builds ChoseWayPresenter instances for injection. get() takes a DataManager and a
 * CompositeDisposable from their providers, constructs the presenter and runs it through the
 * members injector before returning it. create is a static wrapper around the constructor with the
 * same three dependencies.
 */
package cn.com.solvovex.moac.ui.forgotpassword.choseway;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChoseWayPresenter_Factory<V extends ChoseWayMvpView>
    implements Factory<ChoseWayPresenter<V>> {
  private final MembersInjector<ChoseWayPresenter<V>> choseWayPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ChoseWayPresenter_Factory(
      MembersInjector<ChoseWayPresenter<V>> choseWayPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.choseWayPresenterMembersInjector = choseWayPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ChoseWayPresenter<V> get() {
    // Applies field injection to the new presenter and returns that same instance.
    return MembersInjectors.injectMembers(
        choseWayPresenterMembersInjector,
        new ChoseWayPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * The type parameter lets one factory serve any ChoseWayMvpView subtype.
   */
  public static <V extends ChoseWayMvpView> Factory<ChoseWayPresenter<V>> create(
      MembersInjector<ChoseWayPresenter<V>> choseWayPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ChoseWayPresenter_Factory<V>(
        choseWayPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
