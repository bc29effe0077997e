/*
 * Sets a ProjectDetailJzFjActivity's mPresenter field from a Provider of the presenter. It does
 * this either through an instance built by create or through the static injectMPresenter. Each
 * call asks the provider again, so whether activities share one presenter depends on the provider.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fujian;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectDetailJzFjActivity_MembersInjector
    implements MembersInjector<ProjectDetailJzFjActivity> {
  private final Provider<ProjectDetailJzFjMvpPresenter<ProjectDetailJzFjMvpView>>
      mPresenterProvider;

  public ProjectDetailJzFjActivity_MembersInjector(
      Provider<ProjectDetailJzFjMvpPresenter<ProjectDetailJzFjMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectDetailJzFjActivity> create(
      Provider<ProjectDetailJzFjMvpPresenter<ProjectDetailJzFjMvpView>> mPresenterProvider) {
    return new ProjectDetailJzFjActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectDetailJzFjActivity instance) {
    // A null activity is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ProjectDetailJzFjActivity instance,
      Provider<ProjectDetailJzFjMvpPresenter<ProjectDetailJzFjMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
