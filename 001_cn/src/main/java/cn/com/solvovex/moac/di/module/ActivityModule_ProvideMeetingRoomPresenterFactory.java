package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomMvpView;
import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMeetingRoomPresenterFactory
    implements Factory<MeetingRoomMvpPresenter<MeetingRoomMvpView>> {
  private final ActivityModule module;

  private final Provider<MeetingRoomPresenter<MeetingRoomMvpView>> presenterProvider;

  public ActivityModule_ProvideMeetingRoomPresenterFactory(
      ActivityModule module, Provider<MeetingRoomPresenter<MeetingRoomMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MeetingRoomMvpPresenter<MeetingRoomMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideMeetingRoomPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeetingRoomMvpPresenter<MeetingRoomMvpView>> create(
      ActivityModule module, Provider<MeetingRoomPresenter<MeetingRoomMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMeetingRoomPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideMeetingRoomPresenter(MeetingRoomPresenter)}. */
  public static MeetingRoomMvpPresenter<MeetingRoomMvpView> proxyProvideMeetingRoomPresenter(
      ActivityModule instance, MeetingRoomPresenter<MeetingRoomMvpView> presenter) {
    return instance.provideMeetingRoomPresenter(presenter);
  }
}
