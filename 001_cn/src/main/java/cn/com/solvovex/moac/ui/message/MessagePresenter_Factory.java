package cn.com.solvovex.moac.ui.message;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MessagePresenter_Factory<V extends MessageMvpView>
    implements Factory<MessagePresenter<V>> {
  private final MembersInjector<MessagePresenter<V>> messagePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MessagePresenter_Factory(
      MembersInjector<MessagePresenter<V>> messagePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.messagePresenterMembersInjector = messagePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MessagePresenter<V> get() {
    return MembersInjectors.injectMembers(
        messagePresenterMembersInjector,
        new MessagePresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends MessageMvpView> Factory<MessagePresenter<V>> create(
      MembersInjector<MessagePresenter<V>> messagePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MessagePresenter_Factory<V>(
        messagePresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
