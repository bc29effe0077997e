/*
 * Builds AttendanceAppealPresenter instances for dependency injection. Each get() asks the two
 * providers for a DataManager and a CompositeDisposable, constructs the presenter with them, and
 * then runs the members injector on the new instance. The static create method builds a factory
 * from the members injector and the two providers.
 */
package cn.com.solvovex.moac.ui.attendance.appeal;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AttendanceAppealPresenter_Factory<V extends AttendanceAppealMvpView> implements Factory<AttendanceAppealPresenter<V>> {
  private final MembersInjector<AttendanceAppealPresenter<V>> attendanceAppealPresenterMembersInjector;

  /**
   * The factory holds providers rather than values, so every get() asks them again, and whether
   * the same instance comes back depends on how each provider is scoped.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AttendanceAppealPresenter_Factory(
      MembersInjector<AttendanceAppealPresenter<V>> attendanceAppealPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.attendanceAppealPresenterMembersInjector = attendanceAppealPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AttendanceAppealPresenter<V> get() {
    // The constructor arguments are supplied first, and member injection runs on the finished
    // object afterwards. Any field-injected members are therefore set only after the constructor
    // has run.
    return MembersInjectors.injectMembers(
        attendanceAppealPresenterMembersInjector,
        new AttendanceAppealPresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends AttendanceAppealMvpView> Factory<AttendanceAppealPresenter<V>> create(
      MembersInjector<AttendanceAppealPresenter<V>> attendanceAppealPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AttendanceAppealPresenter_Factory<V>(
        attendanceAppealPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
