package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.project.ProjectMvpPresenter;
import cn.com.solvovex.moac.ui.project.ProjectMvpView;
import cn.com.solvovex.moac.ui.project.ProjectPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideProjectMvpPresenterFactory
    implements Factory<ProjectMvpPresenter<ProjectMvpView>> {
  private final ActivityModule module;

  private final Provider<ProjectPresenter<ProjectMvpView>> presenterProvider;

  public ActivityModule_ProvideProjectMvpPresenterFactory(
      ActivityModule module, Provider<ProjectPresenter<ProjectMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProjectMvpPresenter<ProjectMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideProjectMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProjectMvpPresenter<ProjectMvpView>> create(
      ActivityModule module, Provider<ProjectPresenter<ProjectMvpView>> presenterProvider) {
    return new ActivityModule_ProvideProjectMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideProjectMvpPresenter(ProjectPresenter)}. */
  public static ProjectMvpPresenter<ProjectMvpView> proxyProvideProjectMvpPresenter(
      ActivityModule instance, ProjectPresenter<ProjectMvpView> presenter) {
    return instance.provideProjectMvpPresenter(presenter);
  }
}
