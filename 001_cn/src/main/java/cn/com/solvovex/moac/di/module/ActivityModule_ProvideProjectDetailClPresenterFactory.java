package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailClMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailClMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailClPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideProjectDetailClPresenterFactory
    implements Factory<ProjectDetailClMvpPresenter<ProjectDetailClMvpView>> {
  private final ActivityModule module;

  private final Provider<ProjectDetailClPresenter<ProjectDetailClMvpView>> presenterProvider;

  public ActivityModule_ProvideProjectDetailClPresenterFactory(
      ActivityModule module,
      Provider<ProjectDetailClPresenter<ProjectDetailClMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProjectDetailClMvpPresenter<ProjectDetailClMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideProjectDetailClPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProjectDetailClMvpPresenter<ProjectDetailClMvpView>> create(
      ActivityModule module,
      Provider<ProjectDetailClPresenter<ProjectDetailClMvpView>> presenterProvider) {
    return new ActivityModule_ProvideProjectDetailClPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideProjectDetailClPresenter(ProjectDetailClPresenter)}. */
  public static ProjectDetailClMvpPresenter<ProjectDetailClMvpView> proxyProvideProjectDetailClPresenter(
      ActivityModule instance, ProjectDetailClPresenter<ProjectDetailClMvpView> presenter) {
    return instance.provideProjectDetailClPresenter(presenter);
  }
}
