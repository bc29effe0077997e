/*
 * Builds MeetingDetailInfoPresenter instances for dependency injection. get constructs a new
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

public final class MeetingDetailInfoPresenter_Factory<V extends MeetingDetailMvpView>
    implements Factory<MeetingDetailInfoPresenter<V>> {
  /**
   * Applied after construction to fill any injectable fields of the presenter.
   */
  private final MembersInjector<MeetingDetailInfoPresenter<V>>
      meetingDetailInfoPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MeetingDetailInfoPresenter_Factory(
      MembersInjector<MeetingDetailInfoPresenter<V>> meetingDetailInfoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.meetingDetailInfoPresenterMembersInjector = meetingDetailInfoPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MeetingDetailInfoPresenter<V> get() {
    // Constructor arguments are resolved first and member injection runs second, so injected
    // fields are set on an already constructed object.
    return MembersInjectors.injectMembers(
        meetingDetailInfoPresenterMembersInjector,
        new MeetingDetailInfoPresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends MeetingDetailMvpView> Factory<MeetingDetailInfoPresenter<V>> create(
      MembersInjector<MeetingDetailInfoPresenter<V>> meetingDetailInfoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MeetingDetailInfoPresenter_Factory<V>(
        meetingDetailInfoPresenterMembersInjector,
        dataManagerProvider,
        compositeDisposableProvider);
  }
}
