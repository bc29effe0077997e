package cn.com.solvovex.moac.ui.meeting.meetingdetail;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MeetingDetailPresenter_Factory<V extends MeetingDetailMvpView>
    implements Factory<MeetingDetailPresenter<V>> {
  private final MembersInjector<MeetingDetailPresenter<V>> meetingDetailPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MeetingDetailPresenter_Factory(
      MembersInjector<MeetingDetailPresenter<V>> meetingDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.meetingDetailPresenterMembersInjector = meetingDetailPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MeetingDetailPresenter<V> get() {
    return MembersInjectors.injectMembers(
        meetingDetailPresenterMembersInjector,
        new MeetingDetailPresenter<V>(
            dataManagerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends MeetingDetailMvpView> Factory<MeetingDetailPresenter<V>> create(
      MembersInjector<MeetingDetailPresenter<V>> meetingDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MeetingDetailPresenter_Factory<V>(
        meetingDetailPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
