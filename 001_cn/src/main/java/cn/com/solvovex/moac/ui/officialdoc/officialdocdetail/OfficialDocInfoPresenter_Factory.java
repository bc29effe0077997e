/*
 * Builds OfficialDocInfoPresenter instances for Dagger. get() takes a DataManager and a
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

public final class OfficialDocInfoPresenter_Factory<V extends OfficialDocInfoMvpView>
    implements Factory<OfficialDocInfoPresenter<V>> {
  /**
   * Runs after construction, so any field or method injection happens on a fully built presenter.
   */
  private final MembersInjector<OfficialDocInfoPresenter<V>> officialDocInfoPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OfficialDocInfoPresenter_Factory(
      MembersInjector<OfficialDocInfoPresenter<V>> officialDocInfoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.officialDocInfoPresenterMembersInjector = officialDocInfoPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OfficialDocInfoPresenter<V> get() {
    return MembersInjectors.injectMembers(
        officialDocInfoPresenterMembersInjector,
        new OfficialDocInfoPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that returns the same factory as the constructor, with V inferred from the
   * call site.
   */
  public static <V extends OfficialDocInfoMvpView> Factory<OfficialDocInfoPresenter<V>> create(
      MembersInjector<OfficialDocInfoPresenter<V>> officialDocInfoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OfficialDocInfoPresenter_Factory<V>(
        officialDocInfoPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
