package cn.com.solvovex.moac.ui.group.manage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageGroupActivity_MembersInjector
    implements MembersInjector<ManageGroupActivity> {
  private final Provider<ManegeGroupMvpPresenter<ManegeGroupMvpView>> mPresenterProvider;

  public ManageGroupActivity_MembersInjector(
      Provider<ManegeGroupMvpPresenter<ManegeGroupMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ManageGroupActivity> create(
      Provider<ManegeGroupMvpPresenter<ManegeGroupMvpView>> mPresenterProvider) {
    return new ManageGroupActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ManageGroupActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ManageGroupActivity instance,
      Provider<ManegeGroupMvpPresenter<ManegeGroupMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
