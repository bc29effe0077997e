package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiMvpView;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMeetingDetailFankuiPresenterFactory
    implements Factory<MeetingDetailInfoFankuiMvpPresenter<MeetingDetailInfoFankuiMvpView>> {
  private final ActivityModule module;

  private final Provider<MeetingDetailInfoFankuiPresenter<MeetingDetailInfoFankuiMvpView>> presenterProvider;

  public ActivityModule_ProvideMeetingDetailFankuiPresenterFactory(
      ActivityModule module,
      Provider<MeetingDetailInfoFankuiPresenter<MeetingDetailInfoFankuiMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MeetingDetailInfoFankuiMvpPresenter<MeetingDetailInfoFankuiMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideMeetingDetailFankuiPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeetingDetailInfoFankuiMvpPresenter<MeetingDetailInfoFankuiMvpView>> create(
      ActivityModule module,
      Provider<MeetingDetailInfoFankuiPresenter<MeetingDetailInfoFankuiMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMeetingDetailFankuiPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideMeetingDetailFankuiPresenter(MeetingDetailInfoFankuiPresenter)}. */
  public static MeetingDetailInfoFankuiMvpPresenter<MeetingDetailInfoFankuiMvpView> proxyProvideMeetingDetailFankuiPresenter(
      ActivityModule instance,
      MeetingDetailInfoFankuiPresenter<MeetingDetailInfoFankuiMvpView> presenter) {
    return instance.provideMeetingDetailFankuiPresenter(presenter);
  }
}
