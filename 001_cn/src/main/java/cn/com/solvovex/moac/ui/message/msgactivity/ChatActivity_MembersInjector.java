package cn.com.solvovex.moac.ui.message.msgactivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<ChatMvpPresenter<ChatMvpView>> mPresenterProvider;

  public ChatActivity_MembersInjector(Provider<ChatMvpPresenter<ChatMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatActivity> create(Provider<ChatMvpPresenter<ChatMvpView>> mPresenterProvider) {
    return new ChatActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(ChatActivity instance, Provider<ChatMvpPresenter<ChatMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
