/*
 * Builds OfficialDocDetailPresenter instances for dependency injection. The constructor or the
 * static create stores a members injector and two providers. Each get call pulls a DataManager and
 * a CompositeDisposable from those providers and constructs a new presenter with them. The members
 * injector then fills the presenter's remaining injected members before it is returned.
 */
package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OfficialDocDetailPresenter_Factory<V extends OfficialDocDetailMvpView>
    implements Factory<OfficialDocDetailPresenter<V>> {
  /**
   * Applied after construction, so any field or method injection on the presenter runs once its
   * constructor arguments are in place.
   */
  private final MembersInjector<OfficialDocDetailPresenter<V>>
      officialDocDetailPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OfficialDocDetailPresenter_Factory(
      MembersInjector<OfficialDocDetailPresenter<V>> officialDocDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.officialDocDetailPresenterMembersInjector = officialDocDetailPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OfficialDocDetailPresenter<V> get() {
    // A new presenter is made on every call; no instance is cached here.
    return MembersInjectors.injectMembers(
        officialDocDetailPresenterMembersInjector,
        new OfficialDocDetailPresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends OfficialDocDetailMvpView>
      Factory<OfficialDocDetailPresenter<V>> create(
          MembersInjector<OfficialDocDetailPresenter<V>> officialDocDetailPresenterMembersInjector,
          Provider<DataManager> dataManagerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OfficialDocDetailPresenter_Factory<V>(
        officialDocDetailPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
