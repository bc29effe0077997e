/*
 * Builds ManageRoomPresenter instances for dependency injection. get() constructs a presenter from
 * a freshly provided DataManager and CompositeDisposable, then runs the members injector on it
 * before returning it. Each call makes a new presenter, and create is a static way to build the
 * factory.
 */
package cn.com.solvovex.moac.ui.contact.manageroom;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ManageRoomPresenter_Factory<V extends ManageRoomMvpView>
    implements Factory<ManageRoomPresenter<V>> {
  /**
   * Run after construction, so member injection sees a presenter whose constructor arguments are
   * already set.
   */
  private final MembersInjector<ManageRoomPresenter<V>> manageRoomPresenterMembersInjector;

  private final javax.inject.Provider<DataManager> dataManagerProvider;

  private final javax.inject.Provider<CompositeDisposable> compositeDisposableProvider;

  public ManageRoomPresenter_Factory(
      MembersInjector<ManageRoomPresenter<V>> manageRoomPresenterMembersInjector,
      javax.inject.Provider<DataManager> dataManagerProvider,
      javax.inject.Provider<CompositeDisposable> compositeDisposableProvider) {
    this.manageRoomPresenterMembersInjector = manageRoomPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ManageRoomPresenter<V> get() {
    // Each call to get asks both providers again, so whether presenters share dependencies depends
    // on those providers.
    return MembersInjectors.injectMembers(
        manageRoomPresenterMembersInjector,
        new ManageRoomPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ManageRoomMvpView> Factory<ManageRoomPresenter<V>> create(
      MembersInjector<ManageRoomPresenter<V>> manageRoomPresenterMembersInjector,
      javax.inject.Provider<DataManager> dataManagerProvider,
      javax.inject.Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ManageRoomPresenter_Factory<V>(
        manageRoomPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
