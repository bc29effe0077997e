/*
 * Builds ModifySchedulePresenter instances for Dagger. Each get call draws a DataManager and a
 * CompositeDisposable from their providers, constructs a new presenter with them, runs the members
 * injector on it and returns that same instance. The static create only wraps the constructor,
 * keeping the type parameter V.
 */
package cn.com.solvovex.moac.ui.schedule.modify;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ModifySchedulePresenter_Factory<V extends ModifyScheduleMvpView>
    implements Factory<ModifySchedulePresenter<V>> {
  /**
   * Applied after construction for any field or method injection the presenter or its superclasses
   * declare.
   */
  private final MembersInjector<ModifySchedulePresenter<V>> modifySchedulePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ModifySchedulePresenter_Factory(
      MembersInjector<ModifySchedulePresenter<V>> modifySchedulePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.modifySchedulePresenterMembersInjector = modifySchedulePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ModifySchedulePresenter<V> get() {
    // The constructor runs first, so anything injected afterwards can rely on the data manager and
    // disposable container already being set; injectMembers hands back the instance it was given.
    return MembersInjectors.injectMembers(
        modifySchedulePresenterMembersInjector,
        new ModifySchedulePresenter<V>(
            dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ModifyScheduleMvpView> Factory<ModifySchedulePresenter<V>> create(
      MembersInjector<ModifySchedulePresenter<V>> modifySchedulePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ModifySchedulePresenter_Factory<V>(
        modifySchedulePresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
