package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.forgotpassword.resetpassword.ResetPasswordMvpPresenter;
import cn.com.solvovex.moac.ui.forgotpassword.resetpassword.ResetPasswordMvpView;
import cn.com.solvovex.moac.ui.forgotpassword.resetpassword.ResetPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideResetPasswordPresenterFactory
    implements Factory<ResetPasswordMvpPresenter<ResetPasswordMvpView>> {
  private final ActivityModule module;

  private final Provider<ResetPasswordPresenter<ResetPasswordMvpView>> presenterProvider;

  public ActivityModule_ProvideResetPasswordPresenterFactory(
      ActivityModule module,
      Provider<ResetPasswordPresenter<ResetPasswordMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ResetPasswordMvpPresenter<ResetPasswordMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideResetPasswordPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetPasswordMvpPresenter<ResetPasswordMvpView>> create(
      ActivityModule module,
      Provider<ResetPasswordPresenter<ResetPasswordMvpView>> presenterProvider) {
    return new ActivityModule_ProvideResetPasswordPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideResetPasswordPresenter(ResetPasswordPresenter)}. */
  public static ResetPasswordMvpPresenter<ResetPasswordMvpView> proxyProvideResetPasswordPresenter(
      ActivityModule instance, ResetPasswordPresenter<ResetPasswordMvpView> presenter) {
    return instance.provideResetPasswordPresenter(presenter);
  }
}
