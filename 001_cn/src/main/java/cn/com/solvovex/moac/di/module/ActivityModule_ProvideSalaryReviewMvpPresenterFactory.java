package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.salaryreview.SalaryReviewMvpPresenter;
import cn.com.solvovex.moac.ui.salaryreview.SalaryReviewMvpView;
import cn.com.solvovex.moac.ui.salaryreview.SalaryReviewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSalaryReviewMvpPresenterFactory
    implements Factory<SalaryReviewMvpPresenter<SalaryReviewMvpView>> {
  private final ActivityModule module;

  private final Provider<SalaryReviewPresenter<SalaryReviewMvpView>> presenterProvider;

  public ActivityModule_ProvideSalaryReviewMvpPresenterFactory(
      ActivityModule module,
      Provider<SalaryReviewPresenter<SalaryReviewMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SalaryReviewMvpPresenter<SalaryReviewMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideSalaryReviewMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SalaryReviewMvpPresenter<SalaryReviewMvpView>> create(
      ActivityModule module,
      Provider<SalaryReviewPresenter<SalaryReviewMvpView>> presenterProvider) {
    return new ActivityModule_ProvideSalaryReviewMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideSalaryReviewMvpPresenter(SalaryReviewPresenter)}. */
  public static SalaryReviewMvpPresenter<SalaryReviewMvpView> proxyProvideSalaryReviewMvpPresenter(
      ActivityModule instance, SalaryReviewPresenter<SalaryReviewMvpView> presenter) {
    return instance.provideSalaryReviewMvpPresenter(presenter);
  }
}
