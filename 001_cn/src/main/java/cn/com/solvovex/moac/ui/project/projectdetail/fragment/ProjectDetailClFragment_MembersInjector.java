/*
 * Sets the fragment's mPresenter field from a Provider of the presenter. injectMembers throws
 * NullPointerException for a null fragment before it reads the provider. injectMPresenter makes
 * the same assignment with a provider the caller passes in. This assignment must run before
 * onCreateView calls mPresenter.onAttach.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectDetailClFragment_MembersInjector
    implements MembersInjector<ProjectDetailClFragment> {
  private final Provider<ProjectDetailClMvpPresenter<ProjectDetailClMvpView>> mPresenterProvider;

  public ProjectDetailClFragment_MembersInjector(
      Provider<ProjectDetailClMvpPresenter<ProjectDetailClMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectDetailClFragment> create(
      Provider<ProjectDetailClMvpPresenter<ProjectDetailClMvpView>> mPresenterProvider) {
    return new ProjectDetailClFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectDetailClFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes whatever instance the provider returns at the time of the call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(ProjectDetailClFragment instance,
      Provider<ProjectDetailClMvpPresenter<ProjectDetailClMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
