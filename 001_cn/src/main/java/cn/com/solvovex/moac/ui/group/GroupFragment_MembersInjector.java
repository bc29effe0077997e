/*
 * Fills GroupFragment.mPresenter from a Provider; the fragment's inject call depends on this
 * before it attaches the presenter. Both injectMembers and the static injectMPresenter take a new
 * value from the provider on each call.
 */
package cn.com.solvovex.moac.ui.group;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupFragment_MembersInjector implements MembersInjector<GroupFragment> {
  private final Provider<GroupMvpPresenter<GroupMvpView>> mPresenterProvider;

  public GroupFragment_MembersInjector(Provider<GroupMvpPresenter<GroupMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupFragment> create(Provider<GroupMvpPresenter<GroupMvpView>> mPresenterProvider) {
    return new GroupFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupFragment instance) {
    // A null fragment fails at once with an explicit message instead of a bare dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      GroupFragment instance, Provider<GroupMvpPresenter<GroupMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
