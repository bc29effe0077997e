package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.leave.prolong.ProlongVacationMvpPresenter;
import cn.com.solvovex.moac.ui.leave.prolong.ProlongVacationMvpView;
import cn.com.solvovex.moac.ui.leave.prolong.ProlongVacationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideProlongVacationMvpPresenterFactory
    implements Factory<ProlongVacationMvpPresenter<ProlongVacationMvpView>> {
  private final ActivityModule module;

  private final Provider<ProlongVacationPresenter<ProlongVacationMvpView>> presenterProvider;

  public ActivityModule_ProvideProlongVacationMvpPresenterFactory(
      ActivityModule module,
      Provider<ProlongVacationPresenter<ProlongVacationMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProlongVacationMvpPresenter<ProlongVacationMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideProlongVacationMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProlongVacationMvpPresenter<ProlongVacationMvpView>> create(
      ActivityModule module,
      Provider<ProlongVacationPresenter<ProlongVacationMvpView>> presenterProvider) {
    return new ActivityModule_ProvideProlongVacationMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideProlongVacationMvpPresenter(ProlongVacationPresenter)}. */
  public static ProlongVacationMvpPresenter<ProlongVacationMvpView> proxyProvideProlongVacationMvpPresenter(
      ActivityModule instance, ProlongVacationPresenter<ProlongVacationMvpView> presenter) {
    return instance.provideProlongVacationMvpPresenter(presenter);
  }
}
