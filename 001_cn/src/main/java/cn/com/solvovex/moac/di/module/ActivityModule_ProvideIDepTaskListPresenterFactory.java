package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.deptask.list.DepTaskListPresenter;
import cn.com.solvovex.moac.ui.deptask.list.IDepTaskListPresenter;
import cn.com.solvovex.moac.ui.deptask.list.IDepTaskListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideIDepTaskListPresenterFactory
    implements Factory<IDepTaskListPresenter<IDepTaskListView>> {
  private final ActivityModule module;

  private final Provider<DepTaskListPresenter<IDepTaskListView>> presenterProvider;

  public ActivityModule_ProvideIDepTaskListPresenterFactory(
      ActivityModule module, Provider<DepTaskListPresenter<IDepTaskListView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IDepTaskListPresenter<IDepTaskListView> get() {
    return Preconditions.checkNotNull(
        module.provideIDepTaskListPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDepTaskListPresenter<IDepTaskListView>> create(
      ActivityModule module, Provider<DepTaskListPresenter<IDepTaskListView>> presenterProvider) {
    return new ActivityModule_ProvideIDepTaskListPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideIDepTaskListPresenter(DepTaskListPresenter)}. */
  public static IDepTaskListPresenter<IDepTaskListView> proxyProvideIDepTaskListPresenter(
      ActivityModule instance, DepTaskListPresenter<IDepTaskListView> presenter) {
    return instance.provideIDepTaskListPresenter(presenter);
  }
}
