package cn.com.solvovex.moac.ui.work.scan;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ScanPresenter_Factory<V extends ScanMvpView>
    implements Factory<ScanPresenter<V>> {
  private final MembersInjector<ScanPresenter<V>>
      scanPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ScanPresenter_Factory(
      MembersInjector<ScanPresenter<V>> scanPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.scanPresenterMembersInjector = scanPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ScanPresenter<V> get() {
    return MembersInjectors.injectMembers(
        scanPresenterMembersInjector,
        new ScanPresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ScanMvpView> Factory<ScanPresenter<V>> create(
      MembersInjector<ScanPresenter<V>> scanPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ScanPresenter_Factory<V>(
        scanPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
