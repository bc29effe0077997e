package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.notice.noticecontent.NoticeContentMvpPresenter;
import cn.com.solvovex.moac.ui.notice.noticecontent.NoticeContentMvpView;
import cn.com.solvovex.moac.ui.notice.noticecontent.NoticeContentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideNoticeContentMvpPresenterFactory
    implements Factory<NoticeContentMvpPresenter<NoticeContentMvpView>> {
  private final ActivityModule module;

  private final Provider<NoticeContentPresenter<NoticeContentMvpView>> presenterProvider;

  public ActivityModule_ProvideNoticeContentMvpPresenterFactory(
      ActivityModule module,
      Provider<NoticeContentPresenter<NoticeContentMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NoticeContentMvpPresenter<NoticeContentMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideNoticeContentMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoticeContentMvpPresenter<NoticeContentMvpView>> create(
      ActivityModule module,
      Provider<NoticeContentPresenter<NoticeContentMvpView>> presenterProvider) {
    return new ActivityModule_ProvideNoticeContentMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideNoticeContentMvpPresenter(NoticeContentPresenter)}. */
  public static NoticeContentMvpPresenter<NoticeContentMvpView> proxyProvideNoticeContentMvpPresenter(
      ActivityModule instance, NoticeContentPresenter<NoticeContentMvpView> presenter) {
    return instance.provideNoticeContentMvpPresenter(presenter);
  }
}
