/*
 * Creates MeetingRoomPresenter instances for Dagger. Each get() takes a DataManager and a
 * CompositeDisposable from the providers, builds the presenter with them and runs the members
 * injector over it before returning it. The static create method wraps the constructor and keeps
 * the view type parameter V.
 */
package cn.com.solvovex.moac.ui.meeting.meetingroom;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MeetingRoomPresenter_Factory<V extends MeetingRoomMvpView>
    implements Factory<MeetingRoomPresenter<V>> {
  private final MembersInjector<MeetingRoomPresenter<V>> meetingRoomPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MeetingRoomPresenter_Factory(
      MembersInjector<MeetingRoomPresenter<V>> meetingRoomPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.meetingRoomPresenterMembersInjector = meetingRoomPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MeetingRoomPresenter<V> get() {
    // The presenter is built first so the injector works on a complete object. The providers are
    // asked again on every call, so each presenter gets whatever instances they hand out at that
    // moment.
    return MembersInjectors.injectMembers(
        meetingRoomPresenterMembersInjector,
        new MeetingRoomPresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends MeetingRoomMvpView> Factory<MeetingRoomPresenter<V>> create(
      MembersInjector<MeetingRoomPresenter<V>> meetingRoomPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MeetingRoomPresenter_Factory<V>(
        meetingRoomPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
