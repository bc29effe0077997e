/*
 * Builds a new WorkSheetPresenter on each get. It takes a DataManager and a CompositeDisposable
 * from their providers and constructs the presenter. It then runs the members injector over the
 * new instance before returning it. create is a static shortcut to the constructor with the same
 * three arguments, keeping the view type parameter.
 */
package cn.com.solvovex.moac.ui.workflow.worksheet;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WorkSheetPresenter_Factory<V extends WorkSheetMvpView>
    implements Factory<WorkSheetPresenter<V>> {
  private final MembersInjector<WorkSheetPresenter<V>> workSheetPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WorkSheetPresenter_Factory(
      MembersInjector<WorkSheetPresenter<V>> workSheetPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {  
    this.workSheetPresenterMembersInjector = workSheetPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public WorkSheetPresenter<V> get() {  
    // Constructor arguments are fetched first. Field injection runs on the finished object and
    // hands back that same instance with its injected members set.
    return MembersInjectors.injectMembers(
        workSheetPresenterMembersInjector,
        new WorkSheetPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends WorkSheetMvpView> Factory<WorkSheetPresenter<V>> create(
      MembersInjector<WorkSheetPresenter<V>> workSheetPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {  
    return new WorkSheetPresenter_Factory<V>(
        workSheetPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
