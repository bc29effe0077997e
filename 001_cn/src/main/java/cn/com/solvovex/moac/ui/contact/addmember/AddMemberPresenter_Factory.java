/*
 * Builds AddMemberPresenter instances for dependency injection. get() takes a DataManager and a
 * CompositeDisposable from the providers, constructs a new presenter with them, and then runs the
 * members injector on it before returning it. create is a static shortcut to the constructor.
 */
package cn.com.solvovex.moac.ui.contact.addmember;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddMemberPresenter_Factory<V extends AddMemberMvpView> implements Factory<AddMemberPresenter<V>> {
  private final MembersInjector<AddMemberPresenter<V>> addMemberPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AddMemberPresenter_Factory(
      MembersInjector<AddMemberPresenter<V>> addMemberPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.addMemberPresenterMembersInjector = addMemberPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AddMemberPresenter<V> get() {
    // The constructor arguments are supplied first and member injection runs afterwards, so
    // injected fields and methods are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        addMemberPresenterMembersInjector,
        new AddMemberPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends AddMemberMvpView> Factory<AddMemberPresenter<V>> create(
      MembersInjector<AddMemberPresenter<V>> addMemberPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AddMemberPresenter_Factory<V>(
        addMemberPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
