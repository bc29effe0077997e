package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailXmMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailXmMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailXmPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideProjectDetailXmPresenterFactory
    implements Factory<ProjectDetailXmMvpPresenter<ProjectDetailXmMvpView>> {
  private final ActivityModule module;

  private final Provider<ProjectDetailXmPresenter<ProjectDetailXmMvpView>> presenterProvider;

  public ActivityModule_ProvideProjectDetailXmPresenterFactory(
      ActivityModule module,
      Provider<ProjectDetailXmPresenter<ProjectDetailXmMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProjectDetailXmMvpPresenter<ProjectDetailXmMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideProjectDetailXmPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProjectDetailXmMvpPresenter<ProjectDetailXmMvpView>> create(
      ActivityModule module,
      Provider<ProjectDetailXmPresenter<ProjectDetailXmMvpView>> presenterProvider) {
    return new ActivityModule_ProvideProjectDetailXmPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideProjectDetailXmPresenter(ProjectDetailXmPresenter)}. */
  public static ProjectDetailXmMvpPresenter<ProjectDetailXmMvpView> proxyProvideProjectDetailXmPresenter(
      ActivityModule instance, ProjectDetailXmPresenter<ProjectDetailXmMvpView> presenter) {
    return instance.provideProjectDetailXmPresenter(presenter);
  }
}
