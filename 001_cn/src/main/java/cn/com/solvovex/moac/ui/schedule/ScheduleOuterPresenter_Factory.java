package cn.com.solvovex.moac.ui.schedule;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ScheduleOuterPresenter_Factory<V extends ScheduleOuterMvpView>
    implements Factory<ScheduleOuterPresenter<V>> {
  private final MembersInjector<ScheduleOuterPresenter<V>> scheduleOuterPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ScheduleOuterPresenter_Factory(
      MembersInjector<ScheduleOuterPresenter<V>> scheduleOuterPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.scheduleOuterPresenterMembersInjector = scheduleOuterPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ScheduleOuterPresenter<V> get() {
    return MembersInjectors.injectMembers(
        scheduleOuterPresenterMembersInjector,
        new ScheduleOuterPresenter<V>(
            dataManagerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends ScheduleOuterMvpView> Factory<ScheduleOuterPresenter<V>> create(
      MembersInjector<ScheduleOuterPresenter<V>> scheduleOuterPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ScheduleOuterPresenter_Factory<V>(
        scheduleOuterPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
