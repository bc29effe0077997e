/*
 * Supplies ChatMvpPresenter for the message activity by passing a ChatPresenter from a provider
 * into the ActivityModule's provideChatMvpPresenter. A null result fails fast in get. The static
 * proxy makes the same module call without the provider or the check.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.message.msgactivity.ChatMvpPresenter;
import cn.com.solvovex.moac.ui.message.msgactivity.ChatMvpView;
import cn.com.solvovex.moac.ui.message.msgactivity.ChatPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideChatMvpPresenterFactory implements Factory<ChatMvpPresenter<ChatMvpView>> {
  private final ActivityModule module;

  private final Provider<ChatPresenter<ChatMvpView>> presenterProvider;

  public ActivityModule_ProvideChatMvpPresenterFactory(
      ActivityModule module, Provider<ChatPresenter<ChatMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Calls presenterProvider.get() on every invocation, then throws NullPointerException through
   * checkNotNull if the module gives back null.
   */
  public ChatMvpPresenter<ChatMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideChatMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatMvpPresenter<ChatMvpView>> create(
      ActivityModule module, Provider<ChatPresenter<ChatMvpView>> presenterProvider) {
    return new ActivityModule_ProvideChatMvpPresenterFactory(module, presenterProvider);
  }

  /**
   * Does no null check.
   */
  public static ChatMvpPresenter<ChatMvpView> proxyProvideChatMvpPresenter(
      ActivityModule instance, ChatPresenter<ChatMvpView> presenter) {
    return instance.provideChatMvpPresenter(presenter);
  }
}
