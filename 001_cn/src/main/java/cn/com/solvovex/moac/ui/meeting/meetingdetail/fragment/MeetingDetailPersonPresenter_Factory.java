/*
 * Builds MeetingDetailPersonPresenter instances for dependency injection. get constructs a new
 * presenter from the current DataManager and CompositeDisposable providers, then passes it through
 * the members injector before returning it. Each get call creates a fresh presenter, so any
 * sharing must come from whatever wraps this factory. create only forwards its three arguments to
 * the constructor.
 */
package cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment;

import cn.com.solvovex.moac.data.DataManager;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MeetingDetailPersonPresenter_Factory<V extends MeetingDetailMvpView>
    implements Factory<MeetingDetailPersonPresenter<V>> {
  /**
   * Applied after construction to fill any injectable fields of the presenter.
   */
  private final MembersInjector<MeetingDetailPersonPresenter<V>>
      meetingDetailPersonPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MeetingDetailPersonPresenter_Factory(
      MembersInjector<MeetingDetailPersonPresenter<V>> meetingDetailPersonPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.meetingDetailPersonPresenterMembersInjector = meetingDetailPersonPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MeetingDetailPersonPresenter<V> get() {
    // Constructor arguments are resolved first and member injection runs second, so injected
    // fields are set on an already constructed object.
    return MembersInjectors.injectMembers(
        meetingDetailPersonPresenterMembersInjector,
        new MeetingDetailPersonPresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends MeetingDetailMvpView> Factory<MeetingDetailPersonPresenter<V>> create(
      MembersInjector<MeetingDetailPersonPresenter<V>> meetingDetailPersonPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MeetingDetailPersonPresenter_Factory<V>(
        meetingDetailPersonPresenterMembersInjector,
        dataManagerProvider,
        compositeDisposableProvider);
  }
}
