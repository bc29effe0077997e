package cn.com.solvovex.moac.ui.deptask.childtasks;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DepChildTasksPresenter_Factory<V extends IDepChildTasksView>
    implements Factory<DepChildTasksPresenter<V>> {
  private final MembersInjector<DepChildTasksPresenter<V>> depChildTasksPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DepChildTasksPresenter_Factory(
      MembersInjector<DepChildTasksPresenter<V>> depChildTasksPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.depChildTasksPresenterMembersInjector = depChildTasksPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DepChildTasksPresenter<V> get() {
    return MembersInjectors.injectMembers(
        depChildTasksPresenterMembersInjector,
        new DepChildTasksPresenter<V>(
            dataManagerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends IDepChildTasksView> Factory<DepChildTasksPresenter<V>> create(
      MembersInjector<DepChildTasksPresenter<V>> depChildTasksPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DepChildTasksPresenter_Factory<V>(
        depChildTasksPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
