package cn.com.solvovex.moac.ui.leave.revoke;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RevokeVacationPresenter_Factory<V extends RevokeVacationMvpView>
    implements Factory<RevokeVacationPresenter<V>> {
  private final MembersInjector<RevokeVacationPresenter<V>> revokeVacationPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public RevokeVacationPresenter_Factory(
      MembersInjector<RevokeVacationPresenter<V>> revokeVacationPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.revokeVacationPresenterMembersInjector = revokeVacationPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public RevokeVacationPresenter<V> get() {
    return MembersInjectors.injectMembers(
        revokeVacationPresenterMembersInjector,
        new RevokeVacationPresenter<V>(
            dataManagerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends RevokeVacationMvpView> Factory<RevokeVacationPresenter<V>> create(
      MembersInjector<RevokeVacationPresenter<V>> revokeVacationPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RevokeVacationPresenter_Factory<V>(
        revokeVacationPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
