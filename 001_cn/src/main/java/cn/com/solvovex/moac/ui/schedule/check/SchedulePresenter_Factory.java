/*
 * Builds SchedulePresenter instances for dependency injection. get takes a DataManager and a
 * CompositeDisposable from the providers, constructs the presenter with them, and then runs the
 * members injector on the result. create is a static entry point that only wraps the constructor
 * and keeps V generic.
 */
package cn.com.solvovex.moac.ui.schedule.check;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SchedulePresenter_Factory<V extends ScheduleMvpView> implements Factory<SchedulePresenter<V>> {
  /**
   * Applies member injection to each presenter after construction.
   */
  private final MembersInjector<SchedulePresenter<V>> schedulePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SchedulePresenter_Factory(
      MembersInjector<SchedulePresenter<V>> schedulePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.schedulePresenterMembersInjector = schedulePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SchedulePresenter<V> get() {
    // Each call builds a new presenter; the providers decide whether the DataManager and
    // disposable are shared between presenters.
    return MembersInjectors.injectMembers(
        schedulePresenterMembersInjector,
        new SchedulePresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ScheduleMvpView> Factory<SchedulePresenter<V>> create(
      MembersInjector<SchedulePresenter<V>> schedulePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SchedulePresenter_Factory<V>(
        schedulePresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
