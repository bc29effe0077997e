/*
 * Dagger's generated factory for ChatFunctionPresenter. get pulls a DataManager and a
 * CompositeDisposable from their providers and calls the injecting constructor with them. It then
 * runs the members injector on the new object before returning it, so each get call builds a fresh
 * presenter. create is a static alternative to the constructor and takes the same three
 * collaborators.
 */
package cn.com.solvovex.moac.im.ui.fragment;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChatFunctionPresenter_Factory<V extends ChatFunctionMvpView> implements Factory<ChatFunctionPresenter<V>> {
  private final MembersInjector<ChatFunctionPresenter<V>> chatFunctionPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ChatFunctionPresenter_Factory(
      MembersInjector<ChatFunctionPresenter<V>> chatFunctionPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.chatFunctionPresenterMembersInjector = chatFunctionPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ChatFunctionPresenter<V> get() {
    // Constructor injection happens first and member injection second, so any injected fields are
    // set on an already constructed presenter.
    return MembersInjectors.injectMembers(
        chatFunctionPresenterMembersInjector,
        new ChatFunctionPresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ChatFunctionMvpView> Factory<ChatFunctionPresenter<V>> create(
      MembersInjector<ChatFunctionPresenter<V>> chatFunctionPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ChatFunctionPresenter_Factory<V>(
        chatFunctionPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
