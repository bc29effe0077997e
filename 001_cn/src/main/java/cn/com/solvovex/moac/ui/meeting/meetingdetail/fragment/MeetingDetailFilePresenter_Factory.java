/*
 * Builds MeetingDetailFilePresenter instances for the dependency graph. Each get() call constructs
 * a new presenter with the DataManager and CompositeDisposable taken from their providers. It then
 * passes that presenter through the members injector before returning it. The static create method
 * wraps the three dependencies in a new factory, and V stays generic over the view type.
 */
package cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MeetingDetailFilePresenter_Factory<V extends MeetingDetailMvpView>
    implements Factory<MeetingDetailFilePresenter<V>> {
  /**
   * This runs after construction, so it fills in members of the new presenter rather than
   * constructor arguments.
   */
  private final MembersInjector<MeetingDetailFilePresenter<V>>
      meetingDetailFilePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MeetingDetailFilePresenter_Factory(
      MembersInjector<MeetingDetailFilePresenter<V>> meetingDetailFilePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.meetingDetailFilePresenterMembersInjector = meetingDetailFilePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MeetingDetailFilePresenter<V> get() {
    // The providers are asked for values on every call, so whether presenters share a DataManager
    // or CompositeDisposable depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        meetingDetailFilePresenterMembersInjector,
        new MeetingDetailFilePresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends MeetingDetailMvpView> Factory<MeetingDetailFilePresenter<V>> create(
      MembersInjector<MeetingDetailFilePresenter<V>> meetingDetailFilePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Takes the same three arguments as the constructor and only forwards them.
    return new MeetingDetailFilePresenter_Factory<V>(
        meetingDetailFilePresenterMembersInjector,
        dataManagerProvider,
        compositeDisposableProvider);
  }
}
