/*
 * Creates CopyToPresenter instances for injection. Each get call builds a new presenter from the
 * current data manager and composite disposable providers, then passes it through the members
 * injector before returning it. The static create method only wraps the three dependencies in a
 * new factory.
 */
package cn.com.solvovex.moac.ui.copyto;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CopyToPresenter_Factory<V extends CopyToMvpView> implements Factory<CopyToPresenter<V>> {
  /**
   * Applies any field-level injection to each newly built presenter.
   */
  private final MembersInjector<CopyToPresenter<V>> copyToPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CopyToPresenter_Factory(
      MembersInjector<CopyToPresenter<V>> copyToPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.copyToPresenterMembersInjector = copyToPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CopyToPresenter<V> get() {
    // Constructor injection happens first and member injection second, so the presenter's injected
    // fields are set only after its constructor has run.
    return MembersInjectors.injectMembers(
        copyToPresenterMembersInjector,
        new CopyToPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends CopyToMvpView> Factory<CopyToPresenter<V>> create(
      MembersInjector<CopyToPresenter<V>> copyToPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CopyToPresenter_Factory<V>(
        copyToPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
