package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.work.scan.ScanMvpPresenter;
import cn.com.solvovex.moac.ui.work.scan.ScanMvpView;
import cn.com.solvovex.moac.ui.work.scan.ScanPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideScanMvpPresenterFactory
    implements Factory<ScanMvpPresenter<ScanMvpView>> {
  private final ActivityModule module;

  private final Provider<ScanPresenter<ScanMvpView>> presenterProvider;

  public ActivityModule_ProvideScanMvpPresenterFactory(
      ActivityModule module,
      Provider<ScanPresenter<ScanMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ScanMvpPresenter<ScanMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideScanMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScanMvpPresenter<ScanMvpView>> create(
      ActivityModule module,
      Provider<ScanPresenter<ScanMvpView>> presenterProvider) {
    return new ActivityModule_ProvideScanMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideScanMvpPresenter(ScanPresenter)}. */
  public static ScanMvpPresenter<ScanMvpView> proxyProvideScanMvpPresenter(
      ActivityModule instance, ScanPresenter<ScanMvpView> presenter) {
    return instance.provideScanMvpPresenter(presenter);
  }
}
