/*
 * Fills the fragment's mPresenter field from a presenter provider. The fragment asks for this in
 * onCreateView through the activity component's inject, before it attaches the presenter.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectDetailInfoFragment_MembersInjector implements MembersInjector<ProjectDetailInfoFragment> {
  private final Provider<ProjectDetailInfoMvpPresenter<ProjectDetailInfoMvpView>> mPresenterProvider;

  public ProjectDetailInfoFragment_MembersInjector(
      Provider<ProjectDetailInfoMvpPresenter<ProjectDetailInfoMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectDetailInfoFragment> create(
      Provider<ProjectDetailInfoMvpPresenter<ProjectDetailInfoMvpView>> mPresenterProvider) {
    return new ProjectDetailInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectDetailInfoFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a presenter from the provider and assigns it.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(ProjectDetailInfoFragment instance,
      Provider<ProjectDetailInfoMvpPresenter<ProjectDetailInfoMvpView>> mPresenterProvider) {
    // Does the same assignment as injectMembers, but without the null check.
    instance.mPresenter = mPresenterProvider.get();
  }
}
