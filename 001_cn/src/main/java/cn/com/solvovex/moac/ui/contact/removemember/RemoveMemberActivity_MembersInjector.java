package cn.com.solvovex.moac.ui.contact.removemember;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoveMemberActivity_MembersInjector
    implements MembersInjector<RemoveMemberActivity> {
  private final Provider<RemoveMemberMvpPresenter<RemoveMemberMvpView>> mPresenterProvider;

  public RemoveMemberActivity_MembersInjector(
      Provider<RemoveMemberMvpPresenter<RemoveMemberMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RemoveMemberActivity> create(
      Provider<RemoveMemberMvpPresenter<RemoveMemberMvpView>> mPresenterProvider) {
    return new RemoveMemberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RemoveMemberActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      RemoveMemberActivity instance,
      Provider<RemoveMemberMvpPresenter<RemoveMemberMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
