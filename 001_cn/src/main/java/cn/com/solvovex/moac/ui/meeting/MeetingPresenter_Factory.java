package cn.com.solvovex.moac.ui.meeting;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MeetingPresenter_Factory<V extends MeetingMvpView>
    implements Factory<MeetingPresenter<V>> {
  private final MembersInjector<MeetingPresenter<V>> meetingPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MeetingPresenter_Factory(
      MembersInjector<MeetingPresenter<V>> meetingPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.meetingPresenterMembersInjector = meetingPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MeetingPresenter<V> get() {
    return MembersInjectors.injectMembers(
        meetingPresenterMembersInjector,
        new MeetingPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends MeetingMvpView> Factory<MeetingPresenter<V>> create(
      MembersInjector<MeetingPresenter<V>> meetingPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MeetingPresenter_Factory<V>(
        meetingPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
