/*
 * Supplies the presenter to a group file activity from a provider. The instance method rejects a
 * null target with a NullPointerException. The static helper sets the field on an activity
 * directly and does no null check. Both call the provider's get on every injection.
 */
package cn.com.solvovex.moac.im.ui.activity.groupfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupFileActivity_MembersInjector implements MembersInjector<GroupFileActivity> {
  private final Provider<GroupFileMvpPresenter<GroupFileMvpView>> mPresenterProvider;

  public GroupFileActivity_MembersInjector(
      Provider<GroupFileMvpPresenter<GroupFileMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupFileActivity> create(
      Provider<GroupFileMvpPresenter<GroupFileMvpView>> mPresenterProvider) {
    return new GroupFileActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupFileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a fresh value from the provider, so the scope of the provider decides
    // whether activities share a presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(GroupFileActivity instance,
      Provider<GroupFileMvpPresenter<GroupFileMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
