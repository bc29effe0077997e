package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpView;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailFileMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailFilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMeetingDetailFilePresenterFactory
    implements Factory<MeetingDetailFileMvpPresenter<MeetingDetailMvpView>> {
  private final ActivityModule module;

  private final Provider<MeetingDetailFilePresenter<MeetingDetailMvpView>> presenterProvider;

  public ActivityModule_ProvideMeetingDetailFilePresenterFactory(
      ActivityModule module,
      Provider<MeetingDetailFilePresenter<MeetingDetailMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MeetingDetailFileMvpPresenter<MeetingDetailMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideMeetingDetailFilePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeetingDetailFileMvpPresenter<MeetingDetailMvpView>> create(
      ActivityModule module,
      Provider<MeetingDetailFilePresenter<MeetingDetailMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMeetingDetailFilePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideMeetingDetailFilePresenter(MeetingDetailFilePresenter)}. */
  public static MeetingDetailFileMvpPresenter<MeetingDetailMvpView> proxyProvideMeetingDetailFilePresenter(
      ActivityModule instance, MeetingDetailFilePresenter<MeetingDetailMvpView> presenter) {
    return instance.provideMeetingDetailFilePresenter(presenter);
  }
}
