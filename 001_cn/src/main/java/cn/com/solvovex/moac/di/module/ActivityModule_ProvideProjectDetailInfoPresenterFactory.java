package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailInfoMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailInfoMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideProjectDetailInfoPresenterFactory
    implements Factory<ProjectDetailInfoMvpPresenter<ProjectDetailInfoMvpView>> {
  private final ActivityModule module;

  private final Provider<ProjectDetailInfoPresenter<ProjectDetailInfoMvpView>> presenterProvider;

  public ActivityModule_ProvideProjectDetailInfoPresenterFactory(
      ActivityModule module,
      Provider<ProjectDetailInfoPresenter<ProjectDetailInfoMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProjectDetailInfoMvpPresenter<ProjectDetailInfoMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideProjectDetailInfoPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProjectDetailInfoMvpPresenter<ProjectDetailInfoMvpView>> create(
      ActivityModule module,
      Provider<ProjectDetailInfoPresenter<ProjectDetailInfoMvpView>> presenterProvider) {
    return new ActivityModule_ProvideProjectDetailInfoPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideProjectDetailInfoPresenter(ProjectDetailInfoPresenter)}. */
  public static ProjectDetailInfoMvpPresenter<ProjectDetailInfoMvpView> proxyProvideProjectDetailInfoPresenter(
      ActivityModule instance, ProjectDetailInfoPresenter<ProjectDetailInfoMvpView> presenter) {
    return instance.provideProjectDetailInfoPresenter(presenter);
  }
}
