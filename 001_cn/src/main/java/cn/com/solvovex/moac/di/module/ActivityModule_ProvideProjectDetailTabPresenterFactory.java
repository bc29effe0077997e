package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideProjectDetailTabPresenterFactory
    implements Factory<ProjectDetailMvpPresenter<ProjectDetailMvpView>> {
  private final ActivityModule module;

  private final Provider<ProjectDetailPresenter<ProjectDetailMvpView>> presenterProvider;

  public ActivityModule_ProvideProjectDetailTabPresenterFactory(
      ActivityModule module,
      Provider<ProjectDetailPresenter<ProjectDetailMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProjectDetailMvpPresenter<ProjectDetailMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideProjectDetailTabPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProjectDetailMvpPresenter<ProjectDetailMvpView>> create(
      ActivityModule module,
      Provider<ProjectDetailPresenter<ProjectDetailMvpView>> presenterProvider) {
    return new ActivityModule_ProvideProjectDetailTabPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideProjectDetailTabPresenter(ProjectDetailPresenter)}. */
  public static ProjectDetailMvpPresenter<ProjectDetailMvpView> proxyProvideProjectDetailTabPresenter(
      ActivityModule instance, ProjectDetailPresenter<ProjectDetailMvpView> presenter) {
    return instance.provideProjectDetailTabPresenter(presenter);
  }
}
