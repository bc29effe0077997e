/*
 * Builds SingleAttendancePresenter instances for the Dagger graph. get() reads a DataManager and a
 * CompositeDisposable from their providers, calls the constructor in that parameter order, and
 * then hands the new object to the members injector to fill any injected fields. Every get() call
 * returns a new presenter. Any sharing of instances comes from what the providers return, not from
 * this factory. create() only wraps its three arguments in a new factory.
 */
package cn.com.solvovex.moac.ui.statistics.attendance.single;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SingleAttendancePresenter_Factory<V extends SingleAttendanceMvpView>
    implements Factory<SingleAttendancePresenter<V>> {
  /**
   * Applied after construction, so field injection always works on a fully built presenter.
   */
  private final MembersInjector<SingleAttendancePresenter<V>>
      singleAttendancePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SingleAttendancePresenter_Factory(
      MembersInjector<SingleAttendancePresenter<V>> singleAttendancePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.singleAttendancePresenterMembersInjector = singleAttendancePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SingleAttendancePresenter<V> get() {
    // Both providers are read again on each call, so a scoped or unscoped DataManager behaves as
    // its provider decides.
    return MembersInjectors.injectMembers(
        singleAttendancePresenterMembersInjector,
        new SingleAttendancePresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends SingleAttendanceMvpView>
      Factory<SingleAttendancePresenter<V>> create(
          MembersInjector<SingleAttendancePresenter<V>>
              singleAttendancePresenterMembersInjector,
          Provider<DataManager> dataManagerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SingleAttendancePresenter_Factory<V>(
        singleAttendancePresenterMembersInjector,
        dataManagerProvider,
        compositeDisposableProvider);
  }
}
