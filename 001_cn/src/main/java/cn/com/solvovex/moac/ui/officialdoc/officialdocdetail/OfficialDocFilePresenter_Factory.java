/*
 * Builds OfficialDocFilePresenter instances for dependency injection. It keeps a members injector
 * and providers for DataManager and CompositeDisposable. Each get call constructs a new presenter
 * from fresh provider values and runs the members injector on it before returning it.
 */
package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OfficialDocFilePresenter_Factory<V extends OfficialDocFileMvpView>
    implements Factory<OfficialDocFilePresenter<V>> {
  /**
   * Runs after construction, so member injection on the presenter sees its constructor arguments
   * already set.
   */
  private final MembersInjector<OfficialDocFilePresenter<V>> officialDocFilePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OfficialDocFilePresenter_Factory(
      MembersInjector<OfficialDocFilePresenter<V>> officialDocFilePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.officialDocFilePresenterMembersInjector = officialDocFilePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OfficialDocFilePresenter<V> get() {
    return MembersInjectors.injectMembers(
        officialDocFilePresenterMembersInjector,
        new OfficialDocFilePresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static shortcut to the constructor that lets callers fix the view type V at the call site.
   */
  public static <V extends OfficialDocFileMvpView>
      Factory<OfficialDocFilePresenter<V>> create(
          MembersInjector<OfficialDocFilePresenter<V>> officialDocFilePresenterMembersInjector,
          Provider<DataManager> dataManagerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OfficialDocFilePresenter_Factory<V>(
        officialDocFilePresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
