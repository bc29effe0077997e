package cn.com.solvovex.moac.ui.message.msgactivity;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChatPresenter_Factory<V extends ChatMvpView>
    implements Factory<ChatPresenter<V>> {
  private final MembersInjector<ChatPresenter<V>> chatPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ChatPresenter_Factory(
      MembersInjector<ChatPresenter<V>> chatPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.chatPresenterMembersInjector = chatPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ChatPresenter<V> get() {
    return MembersInjectors.injectMembers(
        chatPresenterMembersInjector,
        new ChatPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ChatMvpView> Factory<ChatPresenter<V>> create(
      MembersInjector<ChatPresenter<V>> chatPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ChatPresenter_Factory<V>(
        chatPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
