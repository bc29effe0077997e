package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpView;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailPersonMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailPersonPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMeetingDetailPersonPresenterFactory
    implements Factory<MeetingDetailPersonMvpPresenter<MeetingDetailMvpView>> {
  private final ActivityModule module;

  private final Provider<MeetingDetailPersonPresenter<MeetingDetailMvpView>> presenterProvider;

  public ActivityModule_ProvideMeetingDetailPersonPresenterFactory(
      ActivityModule module,
      Provider<MeetingDetailPersonPresenter<MeetingDetailMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MeetingDetailPersonMvpPresenter<MeetingDetailMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideMeetingDetailPersonPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeetingDetailPersonMvpPresenter<MeetingDetailMvpView>> create(
      ActivityModule module,
      Provider<MeetingDetailPersonPresenter<MeetingDetailMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMeetingDetailPersonPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideMeetingDetailPersonPresenter(MeetingDetailPersonPresenter)}. */
  public static MeetingDetailPersonMvpPresenter<MeetingDetailMvpView> proxyProvideMeetingDetailPersonPresenter(
      ActivityModule instance, MeetingDetailPersonPresenter<MeetingDetailMvpView> presenter) {
    return instance.provideMeetingDetailPersonPresenter(presenter);
  }
}
