/*
 * Sets the fragment's mPresenter field from a provider. injectMembers rejects a null fragment with
 * a NullPointerException and then assigns a fresh provider value. injectMPresenter performs the
 * same single-field assignment without the null check.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectDetailZdxmjdFragment_MembersInjector
    implements MembersInjector<ProjectDetailZdxmjdFragment> {
  private final Provider<ProjectDetailZdxmjdMvpPresenter<ProjectDetailZdxmjdMvpView>>
      mPresenterProvider;

  public ProjectDetailZdxmjdFragment_MembersInjector(
      Provider<ProjectDetailZdxmjdMvpPresenter<ProjectDetailZdxmjdMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectDetailZdxmjdFragment> create(
      Provider<ProjectDetailZdxmjdMvpPresenter<ProjectDetailZdxmjdMvpView>> mPresenterProvider) {
    return new ProjectDetailZdxmjdFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectDetailZdxmjdFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so mPresenter must stay visible to this package rather than
    // private.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ProjectDetailZdxmjdFragment instance,
      Provider<ProjectDetailZdxmjdMvpPresenter<ProjectDetailZdxmjdMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
