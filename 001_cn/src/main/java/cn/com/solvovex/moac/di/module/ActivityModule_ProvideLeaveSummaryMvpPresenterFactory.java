package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.leave.summary.LeaveSummaryMvpPresenter;
import cn.com.solvovex.moac.ui.leave.summary.LeaveSummaryMvpView;
import cn.com.solvovex.moac.ui.leave.summary.LeaveSummaryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLeaveSummaryMvpPresenterFactory
    implements Factory<LeaveSummaryMvpPresenter<LeaveSummaryMvpView>> {
  private final ActivityModule module;

  private final Provider<LeaveSummaryPresenter<LeaveSummaryMvpView>> presenterProvider;

  public ActivityModule_ProvideLeaveSummaryMvpPresenterFactory(
      ActivityModule module,
      Provider<LeaveSummaryPresenter<LeaveSummaryMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LeaveSummaryMvpPresenter<LeaveSummaryMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideLeaveSummaryMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LeaveSummaryMvpPresenter<LeaveSummaryMvpView>> create(
      ActivityModule module,
      Provider<LeaveSummaryPresenter<LeaveSummaryMvpView>> presenterProvider) {
    return new ActivityModule_ProvideLeaveSummaryMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideLeaveSummaryMvpPresenter(LeaveSummaryPresenter)}. */
  public static LeaveSummaryMvpPresenter<LeaveSummaryMvpView> proxyProvideLeaveSummaryMvpPresenter(
      ActivityModule instance, LeaveSummaryPresenter<LeaveSummaryMvpView> presenter) {
    return instance.provideLeaveSummaryMvpPresenter(presenter);
  }
}
