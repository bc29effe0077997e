package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailSdhMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailSdhMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailSdhPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideProjectDetailSdhPresenterFactory
    implements Factory<ProjectDetailSdhMvpPresenter<ProjectDetailSdhMvpView>> {
  private final ActivityModule module;

  private final Provider<ProjectDetailSdhPresenter<ProjectDetailSdhMvpView>> presenterProvider;

  public ActivityModule_ProvideProjectDetailSdhPresenterFactory(
      ActivityModule module,
      Provider<ProjectDetailSdhPresenter<ProjectDetailSdhMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProjectDetailSdhMvpPresenter<ProjectDetailSdhMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideProjectDetailSdhPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProjectDetailSdhMvpPresenter<ProjectDetailSdhMvpView>> create(
      ActivityModule module,
      Provider<ProjectDetailSdhPresenter<ProjectDetailSdhMvpView>> presenterProvider) {
    return new ActivityModule_ProvideProjectDetailSdhPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideProjectDetailSdhPresenter(ProjectDetailSdhPresenter)}. */
  public static ProjectDetailSdhMvpPresenter<ProjectDetailSdhMvpView> proxyProvideProjectDetailSdhPresenter(
      ActivityModule instance, ProjectDetailSdhPresenter<ProjectDetailSdhMvpView> presenter) {
    return instance.provideProjectDetailSdhPresenter(presenter);
  }
}
