package cn.com.solvovex.moac.ui.leave.details;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LeaveDetailsPresenter_Factory<V extends LeaveDetailsMvpView>
    implements Factory<LeaveDetailsPresenter<V>> {
  private final MembersInjector<LeaveDetailsPresenter<V>> leaveDetailsPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LeaveDetailsPresenter_Factory(
      MembersInjector<LeaveDetailsPresenter<V>> leaveDetailsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.leaveDetailsPresenterMembersInjector = leaveDetailsPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LeaveDetailsPresenter<V> get() {
    return MembersInjectors.injectMembers(
        leaveDetailsPresenterMembersInjector,
        new LeaveDetailsPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends LeaveDetailsMvpView> Factory<LeaveDetailsPresenter<V>> create(
      MembersInjector<LeaveDetailsPresenter<V>> leaveDetailsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new LeaveDetailsPresenter_Factory<V>(
        leaveDetailsPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
