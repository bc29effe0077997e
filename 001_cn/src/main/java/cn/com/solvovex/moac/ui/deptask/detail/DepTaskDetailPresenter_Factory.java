package cn.com.solvovex.moac.ui.deptask.detail;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DepTaskDetailPresenter_Factory<V extends IDepTaskDetailView>
    implements Factory<DepTaskDetailPresenter<V>> {
  private final MembersInjector<DepTaskDetailPresenter<V>> depTaskDetailPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DepTaskDetailPresenter_Factory(
      MembersInjector<DepTaskDetailPresenter<V>> depTaskDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.depTaskDetailPresenterMembersInjector = depTaskDetailPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DepTaskDetailPresenter<V> get() {
    return MembersInjectors.injectMembers(
        depTaskDetailPresenterMembersInjector,
        new DepTaskDetailPresenter<V>(
            dataManagerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends IDepTaskDetailView> Factory<DepTaskDetailPresenter<V>> create(
      MembersInjector<DepTaskDetailPresenter<V>> depTaskDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DepTaskDetailPresenter_Factory<V>(
        depTaskDetailPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
