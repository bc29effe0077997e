/*
 * Builds ModifyPasswordPresenter instances for the injection graph. get constructs a new presenter
 * from the DataManager and CompositeDisposable providers, then runs the members injector over it
 * before returning it. create is the static entry point that wires the three collaborators
 * together.
 */
package cn.com.solvovex.moac.ui.mine.edit;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ModifyPasswordPresenter_Factory<V extends ModifyPasswordMvpView>
    implements Factory<ModifyPasswordPresenter<V>> {
  /**
   * Applied after construction, so any member injection sees a presenter whose constructor has
   * already run.
   */
  private final MembersInjector<ModifyPasswordPresenter<V>>
      modifyPasswordPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ModifyPasswordPresenter_Factory(
      MembersInjector<ModifyPasswordPresenter<V>> modifyPasswordPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.modifyPasswordPresenterMembersInjector = modifyPasswordPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ModifyPasswordPresenter<V> get() {
    // A new presenter is constructed on every call; whether the providers hand back shared
    // instances depends on their own bindings.
    return MembersInjectors.injectMembers(
        modifyPasswordPresenterMembersInjector,
        new ModifyPasswordPresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * The type parameter V is carried through so the factory fits any view type extending
   * ModifyPasswordMvpView.
   */
  public static <V extends ModifyPasswordMvpView> Factory<ModifyPasswordPresenter<V>> create(
      MembersInjector<ModifyPasswordPresenter<V>> modifyPasswordPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ModifyPasswordPresenter_Factory<V>(
        modifyPasswordPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
