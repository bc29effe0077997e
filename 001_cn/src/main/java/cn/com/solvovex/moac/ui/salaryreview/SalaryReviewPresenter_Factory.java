package cn.com.solvovex.moac.ui.salaryreview;

import cn.com.solvovex.moac.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SalaryReviewPresenter_Factory<V extends SalaryReviewMvpView>
    implements Factory<SalaryReviewPresenter<V>> {
  private final MembersInjector<SalaryReviewPresenter<V>> salaryReviewPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SalaryReviewPresenter_Factory(
      MembersInjector<SalaryReviewPresenter<V>> salaryReviewPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.salaryReviewPresenterMembersInjector = salaryReviewPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SalaryReviewPresenter<V> get() {
    return MembersInjectors.injectMembers(
        salaryReviewPresenterMembersInjector,
        new SalaryReviewPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends SalaryReviewMvpView> Factory<SalaryReviewPresenter<V>> create(
      MembersInjector<SalaryReviewPresenter<V>> salaryReviewPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SalaryReviewPresenter_Factory<V>(
        salaryReviewPresenterMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
