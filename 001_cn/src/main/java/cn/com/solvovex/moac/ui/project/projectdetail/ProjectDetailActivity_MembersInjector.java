package cn.com.solvovex.moac.ui.project.projectdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectDetailActivity_MembersInjector
    implements MembersInjector<ProjectDetailActivity> {
  private final Provider<ProjectDetailMvpPresenter<ProjectDetailMvpView>> mPresenterProvider;

  public ProjectDetailActivity_MembersInjector(
      Provider<ProjectDetailMvpPresenter<ProjectDetailMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectDetailActivity> create(
      Provider<ProjectDetailMvpPresenter<ProjectDetailMvpView>> mPresenterProvider) {
    return new ProjectDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ProjectDetailActivity instance,
      Provider<ProjectDetailMvpPresenter<ProjectDetailMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
