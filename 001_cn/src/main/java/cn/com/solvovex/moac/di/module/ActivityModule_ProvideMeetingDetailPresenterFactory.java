package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpView;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMeetingDetailPresenterFactory
    implements Factory<MeetingDetailMvpPresenter<MeetingDetailMvpView>> {
  private final ActivityModule module;

  private final Provider<MeetingDetailPresenter<MeetingDetailMvpView>> presenterProvider;

  public ActivityModule_ProvideMeetingDetailPresenterFactory(
      ActivityModule module,
      Provider<MeetingDetailPresenter<MeetingDetailMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MeetingDetailMvpPresenter<MeetingDetailMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideMeetingDetailPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeetingDetailMvpPresenter<MeetingDetailMvpView>> create(
      ActivityModule module,
      Provider<MeetingDetailPresenter<MeetingDetailMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMeetingDetailPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideMeetingDetailPresenter(MeetingDetailPresenter)}. */
  public static MeetingDetailMvpPresenter<MeetingDetailMvpView> proxyProvideMeetingDetailPresenter(
      ActivityModule instance, MeetingDetailPresenter<MeetingDetailMvpView> presenter) {
    return instance.provideMeetingDetailPresenter(presenter);
  }
}
