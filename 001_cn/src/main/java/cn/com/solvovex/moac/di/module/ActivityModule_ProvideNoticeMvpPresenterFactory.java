package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.notice.NoticeMvpPresenter;
import cn.com.solvovex.moac.ui.notice.NoticeMvpView;
import cn.com.solvovex.moac.ui.notice.NoticePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideNoticeMvpPresenterFactory
    implements Factory<NoticeMvpPresenter<NoticeMvpView>> {
  private final ActivityModule module;

  private final Provider<NoticePresenter<NoticeMvpView>> presenterProvider;

  public ActivityModule_ProvideNoticeMvpPresenterFactory(
      ActivityModule module, Provider<NoticePresenter<NoticeMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NoticeMvpPresenter<NoticeMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideNoticeMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoticeMvpPresenter<NoticeMvpView>> create(
      ActivityModule module, Provider<NoticePresenter<NoticeMvpView>> presenterProvider) {
    return new ActivityModule_ProvideNoticeMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideNoticeMvpPresenter(NoticePresenter)}. */
  public static NoticeMvpPresenter<NoticeMvpView> proxyProvideNoticeMvpPresenter(
      ActivityModule instance, NoticePresenter<NoticeMvpView> presenter) {
    return instance.provideNoticeMvpPresenter(presenter);
  }
}
