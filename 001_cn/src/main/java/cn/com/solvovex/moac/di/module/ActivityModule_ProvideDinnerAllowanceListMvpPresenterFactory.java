package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.dinnerallowancelist.DinnerAllowanceListMvpPresenter;
import cn.com.solvovex.moac.ui.dinnerallowancelist.DinnerAllowanceListMvpView;
import cn.com.solvovex.moac.ui.dinnerallowancelist.DinnerAllowanceListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideDinnerAllowanceListMvpPresenterFactory
    implements Factory<DinnerAllowanceListMvpPresenter<DinnerAllowanceListMvpView>> {
  private final ActivityModule module;

  private final Provider<DinnerAllowanceListPresenter<DinnerAllowanceListMvpView>> presenterProvider;

  public ActivityModule_ProvideDinnerAllowanceListMvpPresenterFactory(
      ActivityModule module,
      Provider<DinnerAllowanceListPresenter<DinnerAllowanceListMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DinnerAllowanceListMvpPresenter<DinnerAllowanceListMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideDinnerAllowanceListMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DinnerAllowanceListMvpPresenter<DinnerAllowanceListMvpView>> create(
      ActivityModule module,
      Provider<DinnerAllowanceListPresenter<DinnerAllowanceListMvpView>> presenterProvider) {
    return new ActivityModule_ProvideDinnerAllowanceListMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideDinnerAllowanceListMvpPresenter(DinnerAllowanceListPresenter)}. */
  public static DinnerAllowanceListMvpPresenter<DinnerAllowanceListMvpView> proxyProvideDinnerAllowanceListMvpPresenter(
      ActivityModule instance, DinnerAllowanceListPresenter<DinnerAllowanceListMvpView> presenter) {
    return instance.provideDinnerAllowanceListMvpPresenter(presenter);
  }
}
