/*
 * Dagger factory for CreateRoomPresenter. Each get() builds a new presenter from the current
 * DataManager and CompositeDisposable providers, then runs the members injector over it before
 * returning it. create wraps the constructor for callers that build the factory.
 */
package cn.com.solvovex.moac.ui.contact.createroom;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreateRoomPresenter_Factory<V extends CreateRoomMvpView> implements Factory<CreateRoomPresenter<V>> {
  /**
   * Applies field or method injection to the presenter after construction; the constructor covers
   * the other two dependencies.
   */
  private final MembersInjector<CreateRoomPresenter<V>> createRoomPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CreateRoomPresenter_Factory(
      MembersInjector<CreateRoomPresenter<V>> createRoomPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.createRoomPresenterMembersInjector = createRoomPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CreateRoomPresenter<V> get() {
    // Example: two get() calls yield two separate presenters, each built from whatever the
    // providers return at that moment.
    return MembersInjectors.injectMembers(
        createRoomPresenterMembersInjector,
        new CreateRoomPresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends CreateRoomMvpView> Factory<CreateRoomPresenter<V>> create(
      MembersInjector<CreateRoomPresenter<V>> createRoomPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CreateRoomPresenter_Factory<V>(
        createRoomPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
