package cn.com.solvovex.moac.ui.message.msgactivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupChatActivity_MembersInjector implements MembersInjector<GroupChatActivity> {
  private final Provider<ChatMvpPresenter<ChatMvpView>> mPresenterProvider;

  public GroupChatActivity_MembersInjector(Provider<ChatMvpPresenter<ChatMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupChatActivity> create(Provider<ChatMvpPresenter<ChatMvpView>> mPresenterProvider) {
    return new GroupChatActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupChatActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(GroupChatActivity instance, Provider<ChatMvpPresenter<ChatMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
