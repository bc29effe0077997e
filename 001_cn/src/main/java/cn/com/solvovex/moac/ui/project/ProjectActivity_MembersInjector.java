package cn.com.solvovex.moac.ui.project;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectActivity_MembersInjector
    implements MembersInjector<ProjectActivity> {
  private final Provider<ProjectMvpPresenter<ProjectMvpView>> mPresenterProvider;

  public ProjectActivity_MembersInjector(
      Provider<ProjectMvpPresenter<ProjectMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectActivity> create(
      Provider<ProjectMvpPresenter<ProjectMvpView>> mPresenterProvider) {
    return new ProjectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ProjectActivity instance, Provider<ProjectMvpPresenter<ProjectMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
