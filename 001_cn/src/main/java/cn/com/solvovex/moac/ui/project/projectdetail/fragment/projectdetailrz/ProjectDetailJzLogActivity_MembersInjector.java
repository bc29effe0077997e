/*
 * Fills the activity's presenter field from a Provider, calling get() once for each injection.
 * Whether instances are shared therefore follows the provider's scope.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectDetailJzLogActivity_MembersInjector
    implements MembersInjector<ProjectDetailJzLogActivity> {
  private final Provider<ProjectDetailJzLogMvpPresenter<ProjectDetailJzLogMvpView>> mPresenterProvider;

  public ProjectDetailJzLogActivity_MembersInjector(
      Provider<ProjectDetailJzLogMvpPresenter<ProjectDetailJzLogMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectDetailJzLogActivity> create(
      Provider<ProjectDetailJzLogMvpPresenter<ProjectDetailJzLogMvpView>> mPresenterProvider) {
    return new ProjectDetailJzLogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectDetailJzLogActivity instance) {
    // A null target fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment, taking the provider as an argument instead of a stored
   * field.
   */
  public static void injectMPresenter(
      ProjectDetailJzLogActivity instance,
      Provider<ProjectDetailJzLogMvpPresenter<ProjectDetailJzLogMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
