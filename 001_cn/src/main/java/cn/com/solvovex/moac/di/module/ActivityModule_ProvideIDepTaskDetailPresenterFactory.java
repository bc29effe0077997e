package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.deptask.detail.DepTaskDetailPresenter;
import cn.com.solvovex.moac.ui.deptask.detail.IDepTaskDetailPresenter;
import cn.com.solvovex.moac.ui.deptask.detail.IDepTaskDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideIDepTaskDetailPresenterFactory
    implements Factory<IDepTaskDetailPresenter<IDepTaskDetailView>> {
  private final ActivityModule module;

  private final Provider<DepTaskDetailPresenter<IDepTaskDetailView>> presenterProvider;

  public ActivityModule_ProvideIDepTaskDetailPresenterFactory(
      ActivityModule module,
      Provider<DepTaskDetailPresenter<IDepTaskDetailView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IDepTaskDetailPresenter<IDepTaskDetailView> get() {
    return Preconditions.checkNotNull(
        module.provideIDepTaskDetailPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDepTaskDetailPresenter<IDepTaskDetailView>> create(
      ActivityModule module,
      Provider<DepTaskDetailPresenter<IDepTaskDetailView>> presenterProvider) {
    return new ActivityModule_ProvideIDepTaskDetailPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideIDepTaskDetailPresenter(DepTaskDetailPresenter)}. */
  public static IDepTaskDetailPresenter<IDepTaskDetailView> proxyProvideIDepTaskDetailPresenter(
      ActivityModule instance, DepTaskDetailPresenter<IDepTaskDetailView> presenter) {
    return instance.provideIDepTaskDetailPresenter(presenter);
  }
}
