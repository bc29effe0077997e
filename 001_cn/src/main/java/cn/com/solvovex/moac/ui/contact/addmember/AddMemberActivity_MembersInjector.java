package cn.com.solvovex.moac.ui.contact.addmember;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMemberActivity_MembersInjector
    implements MembersInjector<AddMemberActivity> {
  private final Provider<AddMemberMvpPresenter<AddMemberMvpView>> mPresenterProvider;

  public AddMemberActivity_MembersInjector(
      Provider<AddMemberMvpPresenter<AddMemberMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddMemberActivity> create(
      Provider<AddMemberMvpPresenter<AddMemberMvpView>> mPresenterProvider) {
    return new AddMemberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddMemberActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AddMemberActivity instance,
      Provider<AddMemberMvpPresenter<AddMemberMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
