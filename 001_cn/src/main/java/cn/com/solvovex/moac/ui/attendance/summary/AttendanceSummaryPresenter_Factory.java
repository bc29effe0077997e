package cn.com.solvovex.moac.ui.attendance.summary;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AttendanceSummaryPresenter_Factory<V extends AttendanceSummaryMvpView>
    implements Factory<AttendanceSummaryPresenter<V>> {
  private final MembersInjector<AttendanceSummaryPresenter<V>> attendanceSummaryPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AttendanceSummaryPresenter_Factory(
      MembersInjector<AttendanceSummaryPresenter<V>> attendanceSummaryPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.attendanceSummaryPresenterMembersInjector = attendanceSummaryPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AttendanceSummaryPresenter<V> get() {
    return MembersInjectors.injectMembers(
        attendanceSummaryPresenterMembersInjector,
        new AttendanceSummaryPresenter<V>(
            dataManagerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends AttendanceSummaryMvpView> Factory<AttendanceSummaryPresenter<V>> create(
      MembersInjector<AttendanceSummaryPresenter<V>> attendanceSummaryPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AttendanceSummaryPresenter_Factory<V>(
        attendanceSummaryPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
