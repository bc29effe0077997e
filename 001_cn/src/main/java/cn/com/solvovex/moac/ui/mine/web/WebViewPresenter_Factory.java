/*
 * Dagger factory that builds a WebViewPresenter from the DataManager and CompositeDisposable
 * providers and then runs a members injector on it. Each get call yields a new presenter, and
 * create is the static way to build the factory.
 */
package cn.com.solvovex.moac.ui.mine.web;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WebViewPresenter_Factory<V extends WebViewMvpView> implements Factory<WebViewPresenter<V>> {
  private final MembersInjector<WebViewPresenter<V>> webViewPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WebViewPresenter_Factory(
      MembersInjector<WebViewPresenter<V>> webViewPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.webViewPresenterMembersInjector = webViewPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public WebViewPresenter<V> get() {
    // Constructor arguments are drawn first, then the members injector runs on the finished
    // object, and injectMembers returns that same instance.
    return MembersInjectors.injectMembers(webViewPresenterMembersInjector, new WebViewPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends WebViewMvpView> Factory<WebViewPresenter<V>> create(
      MembersInjector<WebViewPresenter<V>> webViewPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WebViewPresenter_Factory<V>(webViewPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
