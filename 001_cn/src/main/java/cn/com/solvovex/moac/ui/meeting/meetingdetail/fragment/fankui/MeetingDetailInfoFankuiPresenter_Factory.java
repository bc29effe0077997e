package cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MeetingDetailInfoFankuiPresenter_Factory<V extends MeetingDetailInfoFankuiMvpView>
    implements Factory<MeetingDetailInfoFankuiPresenter<V>> {
  private final MembersInjector<MeetingDetailInfoFankuiPresenter<V>> meetingDetailInfoFankuiPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MeetingDetailInfoFankuiPresenter_Factory(
      MembersInjector<MeetingDetailInfoFankuiPresenter<V>> meetingDetailInfoFankuiPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.meetingDetailInfoFankuiPresenterMembersInjector = meetingDetailInfoFankuiPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MeetingDetailInfoFankuiPresenter<V> get() {
    return MembersInjectors.injectMembers(
        meetingDetailInfoFankuiPresenterMembersInjector,
        new MeetingDetailInfoFankuiPresenter<V>(
            dataManagerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends MeetingDetailInfoFankuiMvpView> Factory<MeetingDetailInfoFankuiPresenter<V>> create(
      MembersInjector<MeetingDetailInfoFankuiPresenter<V>> meetingDetailInfoFankuiPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MeetingDetailInfoFankuiPresenter_Factory<V>(
        meetingDetailInfoFankuiPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
