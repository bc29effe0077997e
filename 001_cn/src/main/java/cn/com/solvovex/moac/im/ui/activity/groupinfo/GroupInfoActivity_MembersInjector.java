package cn.com.solvovex.moac.im.ui.activity.groupinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupInfoActivity_MembersInjector implements MembersInjector<GroupInfoActivity> {
  private final Provider<GroupInfoMvpPresenter<GroupInfoMvpView>> mPresenterProvider;

  public GroupInfoActivity_MembersInjector(Provider<GroupInfoMvpPresenter<GroupInfoMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupInfoActivity> create(Provider<GroupInfoMvpPresenter<GroupInfoMvpView>> mPresenterProvider) {
    return new GroupInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(GroupInfoActivity instance, Provider<GroupInfoMvpPresenter<GroupInfoMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
