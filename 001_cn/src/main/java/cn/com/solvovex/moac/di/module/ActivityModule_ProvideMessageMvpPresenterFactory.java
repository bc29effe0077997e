package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.message.MessageMvpPresenter;
import cn.com.solvovex.moac.ui.message.MessageMvpView;
import cn.com.solvovex.moac.ui.message.MessagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMessageMvpPresenterFactory
    implements Factory<MessageMvpPresenter<MessageMvpView>> {
  private final ActivityModule module;

  private final Provider<MessagePresenter<MessageMvpView>> presenterProvider;

  public ActivityModule_ProvideMessageMvpPresenterFactory(
      ActivityModule module, Provider<MessagePresenter<MessageMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MessageMvpPresenter<MessageMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideMessageMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageMvpPresenter<MessageMvpView>> create(
      ActivityModule module, Provider<MessagePresenter<MessageMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMessageMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideMessageMvpPresenter(MessagePresenter)}. */
  public static MessageMvpPresenter<MessageMvpView> proxyProvideMessageMvpPresenter(
      ActivityModule instance, MessagePresenter<MessageMvpView> presenter) {
    return instance.provideMessageMvpPresenter(presenter);
  }
}
