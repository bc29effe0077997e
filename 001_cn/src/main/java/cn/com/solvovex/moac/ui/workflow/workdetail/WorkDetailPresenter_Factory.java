package cn.com.solvovex.moac.ui.workflow.workdetail;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WorkDetailPresenter_Factory<V extends WorkDetailMvpView>
    implements Factory<WorkDetailPresenter<V>> {
  private final MembersInjector<WorkDetailPresenter<V>> workDetailPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WorkDetailPresenter_Factory(
      MembersInjector<WorkDetailPresenter<V>> workDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.workDetailPresenterMembersInjector = workDetailPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public WorkDetailPresenter<V> get() {
    return MembersInjectors.injectMembers(
        workDetailPresenterMembersInjector,
        new WorkDetailPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends WorkDetailMvpView> Factory<WorkDetailPresenter<V>> create(
      MembersInjector<WorkDetailPresenter<V>> workDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new WorkDetailPresenter_Factory<V>(
        workDetailPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
