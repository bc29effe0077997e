package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.monitor.MonitorMvpPresenter;
import cn.com.solvovex.moac.ui.monitor.MonitorMvpView;
import cn.com.solvovex.moac.ui.monitor.MonitorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMonitorMvpPresenterFactory
    implements Factory<MonitorMvpPresenter<MonitorMvpView>> {
  private final ActivityModule module;

  private final Provider<MonitorPresenter<MonitorMvpView>> presenterProvider;

  public ActivityModule_ProvideMonitorMvpPresenterFactory(
      ActivityModule module, Provider<MonitorPresenter<MonitorMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MonitorMvpPresenter<MonitorMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideMonitorMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MonitorMvpPresenter<MonitorMvpView>> create(
      ActivityModule module, Provider<MonitorPresenter<MonitorMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMonitorMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideMonitorMvpPresenter(MonitorPresenter)}. */
  public static MonitorMvpPresenter<MonitorMvpView> proxyProvideMonitorMvpPresenter(
      ActivityModule instance, MonitorPresenter<MonitorMvpView> presenter) {
    return instance.provideMonitorMvpPresenter(presenter);
  }
}
