package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.meeting.MeetingMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.MeetingMvpView;
import cn.com.solvovex.moac.ui.meeting.MeetingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMeetingMvpPresenterFactory
    implements Factory<MeetingMvpPresenter<MeetingMvpView>> {
  private final ActivityModule module;

  private final Provider<MeetingPresenter<MeetingMvpView>> presenterProvider;

  public ActivityModule_ProvideMeetingMvpPresenterFactory(
      ActivityModule module, Provider<MeetingPresenter<MeetingMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MeetingMvpPresenter<MeetingMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideMeetingMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeetingMvpPresenter<MeetingMvpView>> create(
      ActivityModule module, Provider<MeetingPresenter<MeetingMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMeetingMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideMeetingMvpPresenter(MeetingPresenter)}. */
  public static MeetingMvpPresenter<MeetingMvpView> proxyProvideMeetingMvpPresenter(
      ActivityModule instance, MeetingPresenter<MeetingMvpView> presenter) {
    return instance.provideMeetingMvpPresenter(presenter);
  }
}
