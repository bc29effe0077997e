/*
 * Builds an OfficialDocPresenter from a DataManager and a CompositeDisposable taken from
 * providers, then runs the members injector on the new instance before returning it. Each get call
 * creates a new presenter, and no instance is cached here.
 */
package cn.com.solvovex.moac.ui.officialdoc;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OfficialDocPresenter_Factory<V extends OfficialDocMvpView> implements Factory<OfficialDocPresenter<V>> {
  private final MembersInjector<OfficialDocPresenter<V>>
      officialDocPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OfficialDocPresenter_Factory(
      MembersInjector<OfficialDocPresenter<V>> officialDocPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.officialDocPresenterMembersInjector = officialDocPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OfficialDocPresenter<V> get() {
    // Constructor injection happens first. injectMembers then fills any injected fields or methods
    // on the finished object and returns it.
    return MembersInjectors.injectMembers(
        officialDocPresenterMembersInjector,
        new OfficialDocPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point for building the factory, with V chosen by the caller.
   */
  public static <V extends OfficialDocMvpView> Factory<OfficialDocPresenter<V>> create(
      MembersInjector<OfficialDocPresenter<V>> officialDocPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OfficialDocPresenter_Factory<V>(
        officialDocPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
