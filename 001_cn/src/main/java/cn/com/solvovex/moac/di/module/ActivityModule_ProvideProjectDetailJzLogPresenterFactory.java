package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz.ProjectDetailJzLogMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz.ProjectDetailJzLogMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz.ProjectDetailJzLogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideProjectDetailJzLogPresenterFactory
    implements Factory<ProjectDetailJzLogMvpPresenter<ProjectDetailJzLogMvpView>> {
  private final ActivityModule module;

  private final Provider<ProjectDetailJzLogPresenter<ProjectDetailJzLogMvpView>> presenterProvider;

  public ActivityModule_ProvideProjectDetailJzLogPresenterFactory(
      ActivityModule module,
      Provider<ProjectDetailJzLogPresenter<ProjectDetailJzLogMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProjectDetailJzLogMvpPresenter<ProjectDetailJzLogMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideProjectDetailJzLogPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProjectDetailJzLogMvpPresenter<ProjectDetailJzLogMvpView>> create(
      ActivityModule module,
      Provider<ProjectDetailJzLogPresenter<ProjectDetailJzLogMvpView>> presenterProvider) {
    return new ActivityModule_ProvideProjectDetailJzLogPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideProjectDetailJzLogPresenter(ProjectDetailJzLogPresenter)}. */
  public static ProjectDetailJzLogMvpPresenter<ProjectDetailJzLogMvpView> proxyProvideProjectDetailJzLogPresenter(
      ActivityModule instance, ProjectDetailJzLogPresenter<ProjectDetailJzLogMvpView> presenter) {
    return instance.provideProjectDetailJzLogPresenter(presenter);
  }
}
