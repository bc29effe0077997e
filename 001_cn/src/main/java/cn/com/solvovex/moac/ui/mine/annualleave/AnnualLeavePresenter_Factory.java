package cn.com.solvovex.moac.ui.mine.annualleave;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AnnualLeavePresenter_Factory<V extends AnnualLeaveMvpView>
    implements Factory<AnnualLeavePresenter<V>> {
  private final MembersInjector<AnnualLeavePresenter<V>> annualLeavePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AnnualLeavePresenter_Factory(
      MembersInjector<AnnualLeavePresenter<V>> annualLeavePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.annualLeavePresenterMembersInjector = annualLeavePresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AnnualLeavePresenter<V> get() {
    return MembersInjectors.injectMembers(
        annualLeavePresenterMembersInjector,
        new AnnualLeavePresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends AnnualLeaveMvpView> Factory<AnnualLeavePresenter<V>> create(
      MembersInjector<AnnualLeavePresenter<V>> annualLeavePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AnnualLeavePresenter_Factory<V>(
        annualLeavePresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
