/*
 * Sets the fragment's mPresenter from a Provider, either through an instance of this injector or
 * through the static injectMPresenter.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectDetailJzFragment_MembersInjector implements MembersInjector<ProjectDetailJzFragment> {
  private final Provider<ProjectDetailJzMvpPresenter<ProjectDetailJzMvpView>> mPresenterProvider;

  public ProjectDetailJzFragment_MembersInjector(
      Provider<ProjectDetailJzMvpPresenter<ProjectDetailJzMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectDetailJzFragment> create(Provider<ProjectDetailJzMvpPresenter<ProjectDetailJzMvpView>> mPresenterProvider) {
    return new ProjectDetailJzFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectDetailJzFragment instance) {
    // A null fragment is refused with NullPointerException before anything is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per injection, so whether fragments share a presenter depends on the
    // provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(ProjectDetailJzFragment instance, Provider<ProjectDetailJzMvpPresenter<ProjectDetailJzMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
