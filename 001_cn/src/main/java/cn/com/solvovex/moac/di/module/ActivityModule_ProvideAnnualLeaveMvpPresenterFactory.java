/*
 * Supplies an AnnualLeaveMvpPresenter by handing an AnnualLeavePresenter to
 * ActivityModule.provideAnnualLeaveMvpPresenter. The module and the presenter provider are set
 * once, when the factory is made. Each get() runs the module method again, and this class keeps no
 * result between calls.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.mine.annualleave.AnnualLeaveMvpPresenter;
import cn.com.solvovex.moac.ui.mine.annualleave.AnnualLeaveMvpView;
import cn.com.solvovex.moac.ui.mine.annualleave.AnnualLeavePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAnnualLeaveMvpPresenterFactory
    implements Factory<AnnualLeaveMvpPresenter<AnnualLeaveMvpView>> {
  private final ActivityModule module;

  private final Provider<AnnualLeavePresenter<AnnualLeaveMvpView>> presenterProvider;

  public ActivityModule_ProvideAnnualLeaveMvpPresenterFactory(
      ActivityModule module,
      Provider<AnnualLeavePresenter<AnnualLeaveMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Takes a presenter from presenterProvider on every call. If the module returns null,
   * checkNotNull throws NullPointerException with the given message, so get() never returns null.
   */
  @Override
  public AnnualLeaveMvpPresenter<AnnualLeaveMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideAnnualLeaveMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnnualLeaveMvpPresenter<AnnualLeaveMvpView>> create(
      ActivityModule module,
      Provider<AnnualLeavePresenter<AnnualLeaveMvpView>> presenterProvider) {
    return new ActivityModule_ProvideAnnualLeaveMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideAnnualLeaveMvpPresenter(AnnualLeavePresenter)}. */
  public static AnnualLeaveMvpPresenter<AnnualLeaveMvpView> proxyProvideAnnualLeaveMvpPresenter(
      ActivityModule instance, AnnualLeavePresenter<AnnualLeaveMvpView> presenter) {
    // No null check happens here, unlike in get(). A null from the module is handed straight back
    // to the caller.
    return instance.provideAnnualLeaveMvpPresenter(presenter);
  }
}
