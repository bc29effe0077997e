/*
 * Dagger factory that creates a new WorkFlowUnitivePresenter on each get() call. It takes the
 * DataManager and CompositeDisposable from their providers for the constructor, then runs the
 * members injector on the new instance before returning it.
 */
package cn.com.solvovex.moac.ui.workflowunitive;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WorkFlowUnitivePresenter_Factory<V extends WorkFlowUnitiveMvpView>
    implements Factory<WorkFlowUnitivePresenter<V>> {
  private final MembersInjector<WorkFlowUnitivePresenter<V>> workFlowUnitivePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WorkFlowUnitivePresenter_Factory(
      MembersInjector<WorkFlowUnitivePresenter<V>> workFlowUnitivePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.workFlowUnitivePresenterMembersInjector = workFlowUnitivePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public WorkFlowUnitivePresenter<V> get() {
    // Constructor injection happens first and member injection second, so fields set by the
    // members injector are not yet available while the constructor runs.
    return MembersInjectors.injectMembers(
        workFlowUnitivePresenterMembersInjector,
        new WorkFlowUnitivePresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * The static create only wraps the three arguments in a new factory, and nothing is built until
   * get() is called.
   */
  public static <V extends WorkFlowUnitiveMvpView> Factory<WorkFlowUnitivePresenter<V>> create(
      MembersInjector<WorkFlowUnitivePresenter<V>> workFlowUnitivePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WorkFlowUnitivePresenter_Factory<V>(
        workFlowUnitivePresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
