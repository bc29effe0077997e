package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.news.NewsMvpPresenter;
import cn.com.solvovex.moac.ui.news.NewsMvpView;
import cn.com.solvovex.moac.ui.news.NewsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideNewsMvpPresenterFactory
    implements Factory<NewsMvpPresenter<NewsMvpView>> {
  private final ActivityModule module;

  private final Provider<NewsPresenter<NewsMvpView>> presenterProvider;

  public ActivityModule_ProvideNewsMvpPresenterFactory(
      ActivityModule module, Provider<NewsPresenter<NewsMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NewsMvpPresenter<NewsMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideNewsMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsMvpPresenter<NewsMvpView>> create(
      ActivityModule module, Provider<NewsPresenter<NewsMvpView>> presenterProvider) {
    return new ActivityModule_ProvideNewsMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideNewsMvpPresenter(NewsPresenter)}. */
  public static NewsMvpPresenter<NewsMvpView> proxyProvideNewsMvpPresenter(
      ActivityModule instance, NewsPresenter<NewsMvpView> presenter) {
    return instance.provideNewsMvpPresenter(presenter);
  }
}
