package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailJzMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailJzMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailJzPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideProjectDetailJzPresenterFactory
    implements Factory<ProjectDetailJzMvpPresenter<ProjectDetailJzMvpView>> {
  private final ActivityModule module;

  private final Provider<ProjectDetailJzPresenter<ProjectDetailJzMvpView>> presenterProvider;

  public ActivityModule_ProvideProjectDetailJzPresenterFactory(
      ActivityModule module,
      Provider<ProjectDetailJzPresenter<ProjectDetailJzMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProjectDetailJzMvpPresenter<ProjectDetailJzMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideProjectDetailJzPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProjectDetailJzMvpPresenter<ProjectDetailJzMvpView>> create(
      ActivityModule module,
      Provider<ProjectDetailJzPresenter<ProjectDetailJzMvpView>> presenterProvider) {
    return new ActivityModule_ProvideProjectDetailJzPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideProjectDetailJzPresenter(ProjectDetailJzPresenter)}. */
  public static ProjectDetailJzMvpPresenter<ProjectDetailJzMvpView> proxyProvideProjectDetailJzPresenter(
      ActivityModule instance, ProjectDetailJzPresenter<ProjectDetailJzMvpView> presenter) {
    return instance.provideProjectDetailJzPresenter(presenter);
  }
}
