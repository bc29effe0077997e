package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.deptask.childtasks.DepChildTasksPresenter;
import cn.com.solvovex.moac.ui.deptask.childtasks.IDepChildTasksPresenter;
import cn.com.solvovex.moac.ui.deptask.childtasks.IDepChildTasksView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideIDepChildTasksPresenterFactory
    implements Factory<IDepChildTasksPresenter<IDepChildTasksView>> {
  private final ActivityModule module;

  private final Provider<DepChildTasksPresenter<IDepChildTasksView>> presenterProvider;

  public ActivityModule_ProvideIDepChildTasksPresenterFactory(
      ActivityModule module,
      Provider<DepChildTasksPresenter<IDepChildTasksView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IDepChildTasksPresenter<IDepChildTasksView> get() {
    return Preconditions.checkNotNull(
        module.provideIDepChildTasksPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IDepChildTasksPresenter<IDepChildTasksView>> create(
      ActivityModule module,
      Provider<DepChildTasksPresenter<IDepChildTasksView>> presenterProvider) {
    return new ActivityModule_ProvideIDepChildTasksPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideIDepChildTasksPresenter(DepChildTasksPresenter)}. */
  public static IDepChildTasksPresenter<IDepChildTasksView> proxyProvideIDepChildTasksPresenter(
      ActivityModule instance, DepChildTasksPresenter<IDepChildTasksView> presenter) {
    return instance.provideIDepChildTasksPresenter(presenter);
  }
}
