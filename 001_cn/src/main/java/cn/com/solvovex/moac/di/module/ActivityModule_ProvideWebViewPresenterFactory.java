/*
 * Hands out the web-view presenter through its MVP interface by calling
 * ActivityModule.provideWebViewPresenter with a WebViewPresenter obtained from the provider on
 * each get(). Every get() uses the module instance passed in at construction.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.mine.web.WebViewMvpPresenter;
import cn.com.solvovex.moac.ui.mine.web.WebViewMvpView;
import cn.com.solvovex.moac.ui.mine.web.WebViewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideWebViewPresenterFactory implements Factory<WebViewMvpPresenter<WebViewMvpView>> {
  private final ActivityModule module;

  /**
   * Kept as a provider rather than a presenter so the presenter is only created, or looked up,
   * when get() is invoked.
   */
  private final Provider<WebViewPresenter<WebViewMvpView>> presenterProvider;

  public ActivityModule_ProvideWebViewPresenterFactory(
      ActivityModule module, Provider<WebViewPresenter<WebViewMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WebViewMvpPresenter<WebViewMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideWebViewPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; nothing is resolved until get() is called.
   */
  public static Factory<WebViewMvpPresenter<WebViewMvpView>> create(
      ActivityModule module, Provider<WebViewPresenter<WebViewMvpView>> presenterProvider) {
    return new ActivityModule_ProvideWebViewPresenterFactory(module, presenterProvider);
  }

  public static WebViewMvpPresenter<WebViewMvpView> proxyProvideWebViewPresenter(
      ActivityModule instance, WebViewPresenter<WebViewMvpView> presenter) {
    return instance.provideWebViewPresenter(presenter);
  }
}
