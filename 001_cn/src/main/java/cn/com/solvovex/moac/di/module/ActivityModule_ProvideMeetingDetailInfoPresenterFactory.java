package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpView;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailInfoMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMeetingDetailInfoPresenterFactory
    implements Factory<MeetingDetailInfoMvpPresenter<MeetingDetailMvpView>> {
  private final ActivityModule module;

  private final Provider<MeetingDetailInfoPresenter<MeetingDetailMvpView>> presenterProvider;

  public ActivityModule_ProvideMeetingDetailInfoPresenterFactory(
      ActivityModule module,
      Provider<MeetingDetailInfoPresenter<MeetingDetailMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MeetingDetailInfoMvpPresenter<MeetingDetailMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideMeetingDetailInfoPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeetingDetailInfoMvpPresenter<MeetingDetailMvpView>> create(
      ActivityModule module,
      Provider<MeetingDetailInfoPresenter<MeetingDetailMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMeetingDetailInfoPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideMeetingDetailInfoPresenter(MeetingDetailInfoPresenter)}. */
  public static MeetingDetailInfoMvpPresenter<MeetingDetailMvpView> proxyProvideMeetingDetailInfoPresenter(
      ActivityModule instance, MeetingDetailInfoPresenter<MeetingDetailMvpView> presenter) {
    return instance.provideMeetingDetailInfoPresenter(presenter);
  }
}
