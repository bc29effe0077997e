/*
 * Builds OfficialDocOrgnPresenter instances for Dagger. get() takes a DataManager and a
 * CompositeDisposable from the providers, passes them to the constructor, then runs the members
 * injector on the new object before returning it. Each get() call constructs a new presenter.
 * Whether the dependencies are shared depends on what the providers return.
 */
package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OfficialDocOrgnPresenter_Factory<V extends OfficialDocOrgnMvpView>
    implements Factory<OfficialDocOrgnPresenter<V>> {
  /**
   * Runs after construction, so any field or method injection happens on a fully built presenter.
   */
  private final MembersInjector<OfficialDocOrgnPresenter<V>> officialDocOrgnPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OfficialDocOrgnPresenter_Factory(
      MembersInjector<OfficialDocOrgnPresenter<V>> officialDocOrgnPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.officialDocOrgnPresenterMembersInjector = officialDocOrgnPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OfficialDocOrgnPresenter<V> get() {
    return MembersInjectors.injectMembers(
        officialDocOrgnPresenterMembersInjector,
        new OfficialDocOrgnPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that returns the same factory as the constructor, with V inferred from the
   * call site.
   */
  public static <V extends OfficialDocOrgnMvpView> Factory<OfficialDocOrgnPresenter<V>> create(
      MembersInjector<OfficialDocOrgnPresenter<V>> officialDocOrgnPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OfficialDocOrgnPresenter_Factory<V>(
        officialDocOrgnPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
