package cn.com.solvovex.moac.ui.leave.summary;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LeaveSummaryPresenter_Factory<V extends LeaveSummaryMvpView>
    implements Factory<LeaveSummaryPresenter<V>> {
  private final MembersInjector<LeaveSummaryPresenter<V>> leaveSummaryPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public LeaveSummaryPresenter_Factory(
      MembersInjector<LeaveSummaryPresenter<V>> leaveSummaryPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.leaveSummaryPresenterMembersInjector = leaveSummaryPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LeaveSummaryPresenter<V> get() {
    return MembersInjectors.injectMembers(
        leaveSummaryPresenterMembersInjector,
        new LeaveSummaryPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends LeaveSummaryMvpView> Factory<LeaveSummaryPresenter<V>> create(
      MembersInjector<LeaveSummaryPresenter<V>> leaveSummaryPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new LeaveSummaryPresenter_Factory<V>(
        leaveSummaryPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
