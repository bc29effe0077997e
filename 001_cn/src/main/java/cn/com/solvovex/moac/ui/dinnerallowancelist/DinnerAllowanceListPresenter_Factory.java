package cn.com.solvovex.moac.ui.dinnerallowancelist;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DinnerAllowanceListPresenter_Factory<V extends DinnerAllowanceListMvpView>
    implements Factory<DinnerAllowanceListPresenter<V>> {
  private final MembersInjector<DinnerAllowanceListPresenter<V>> dinnerAllowanceListPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DinnerAllowanceListPresenter_Factory(
      MembersInjector<DinnerAllowanceListPresenter<V>> dinnerAllowanceListPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dinnerAllowanceListPresenterMembersInjector = dinnerAllowanceListPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DinnerAllowanceListPresenter<V> get() {
    return MembersInjectors.injectMembers(
        dinnerAllowanceListPresenterMembersInjector,
        new DinnerAllowanceListPresenter<V>(
            dataManagerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends DinnerAllowanceListMvpView> Factory<DinnerAllowanceListPresenter<V>> create(
      MembersInjector<DinnerAllowanceListPresenter<V>> dinnerAllowanceListPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DinnerAllowanceListPresenter_Factory<V>(
        dinnerAllowanceListPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
