package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.leave.revoke.RevokeVacationMvpPresenter;
import cn.com.solvovex.moac.ui.leave.revoke.RevokeVacationMvpView;
import cn.com.solvovex.moac.ui.leave.revoke.RevokeVacationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideRevokeVacationMvpPresenterFactory
    implements Factory<RevokeVacationMvpPresenter<RevokeVacationMvpView>> {
  private final ActivityModule module;

  private final Provider<RevokeVacationPresenter<RevokeVacationMvpView>> presenterProvider;

  public ActivityModule_ProvideRevokeVacationMvpPresenterFactory(
      ActivityModule module,
      Provider<RevokeVacationPresenter<RevokeVacationMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RevokeVacationMvpPresenter<RevokeVacationMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideRevokeVacationMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RevokeVacationMvpPresenter<RevokeVacationMvpView>> create(
      ActivityModule module,
      Provider<RevokeVacationPresenter<RevokeVacationMvpView>> presenterProvider) {
    return new ActivityModule_ProvideRevokeVacationMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideRevokeVacationMvpPresenter(RevokeVacationPresenter)}. */
  public static RevokeVacationMvpPresenter<RevokeVacationMvpView> proxyProvideRevokeVacationMvpPresenter(
      ActivityModule instance, RevokeVacationPresenter<RevokeVacationMvpView> presenter) {
    return instance.provideRevokeVacationMvpPresenter(presenter);
  }
}
