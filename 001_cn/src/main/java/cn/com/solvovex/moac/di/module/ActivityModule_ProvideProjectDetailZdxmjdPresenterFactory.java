package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailZdxmjdMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailZdxmjdMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailZdxmjdPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideProjectDetailZdxmjdPresenterFactory
    implements Factory<ProjectDetailZdxmjdMvpPresenter<ProjectDetailZdxmjdMvpView>> {
  private final ActivityModule module;

  private final Provider<ProjectDetailZdxmjdPresenter<ProjectDetailZdxmjdMvpView>> presenterProvider;

  public ActivityModule_ProvideProjectDetailZdxmjdPresenterFactory(
      ActivityModule module,
      Provider<ProjectDetailZdxmjdPresenter<ProjectDetailZdxmjdMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProjectDetailZdxmjdMvpPresenter<ProjectDetailZdxmjdMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideProjectDetailZdxmjdPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProjectDetailZdxmjdMvpPresenter<ProjectDetailZdxmjdMvpView>> create(
      ActivityModule module,
      Provider<ProjectDetailZdxmjdPresenter<ProjectDetailZdxmjdMvpView>> presenterProvider) {
    return new ActivityModule_ProvideProjectDetailZdxmjdPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideProjectDetailZdxmjdPresenter(ProjectDetailZdxmjdPresenter)}. */
  public static ProjectDetailZdxmjdMvpPresenter<ProjectDetailZdxmjdMvpView> proxyProvideProjectDetailZdxmjdPresenter(
      ActivityModule instance, ProjectDetailZdxmjdPresenter<ProjectDetailZdxmjdMvpView> presenter) {
    return instance.provideProjectDetailZdxmjdPresenter(presenter);
  }
}
