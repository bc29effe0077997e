package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.project.projectdetail.fujian.ProjectDetailJzFjMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fujian.ProjectDetailJzFjMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fujian.ProjectDetailJzFjPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideProjectDetailJzFjPresenterFactory
    implements Factory<ProjectDetailJzFjMvpPresenter<ProjectDetailJzFjMvpView>> {
  private final ActivityModule module;

  private final Provider<ProjectDetailJzFjPresenter<ProjectDetailJzFjMvpView>> presenterProvider;

  public ActivityModule_ProvideProjectDetailJzFjPresenterFactory(
      ActivityModule module,
      Provider<ProjectDetailJzFjPresenter<ProjectDetailJzFjMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProjectDetailJzFjMvpPresenter<ProjectDetailJzFjMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideProjectDetailJzFjPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProjectDetailJzFjMvpPresenter<ProjectDetailJzFjMvpView>> create(
      ActivityModule module,
      Provider<ProjectDetailJzFjPresenter<ProjectDetailJzFjMvpView>> presenterProvider) {
    return new ActivityModule_ProvideProjectDetailJzFjPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideProjectDetailJzFjPresenter(ProjectDetailJzFjPresenter)}. */
  public static ProjectDetailJzFjMvpPresenter<ProjectDetailJzFjMvpView> proxyProvideProjectDetailJzFjPresenter(
      ActivityModule instance, ProjectDetailJzFjPresenter<ProjectDetailJzFjMvpView> presenter) {
    return instance.provideProjectDetailJzFjPresenter(presenter);
  }
}
