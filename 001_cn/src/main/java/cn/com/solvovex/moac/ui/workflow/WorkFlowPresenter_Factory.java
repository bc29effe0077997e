package cn.com.solvovex.moac.ui.workflow;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WorkFlowPresenter_Factory<V extends WorkFlowMvpView>
    implements Factory<WorkFlowPresenter<V>> {
  private final MembersInjector<WorkFlowPresenter<V>> workFlowPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WorkFlowPresenter_Factory(
      MembersInjector<WorkFlowPresenter<V>> workFlowPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.workFlowPresenterMembersInjector = workFlowPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public WorkFlowPresenter<V> get() {
    return MembersInjectors.injectMembers(
        workFlowPresenterMembersInjector,
        new WorkFlowPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends WorkFlowMvpView> Factory<WorkFlowPresenter<V>> create(
      MembersInjector<WorkFlowPresenter<V>> workFlowPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WorkFlowPresenter_Factory<V>(
        workFlowPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
