/*
 * Provides the verify-code presenter of the forgot-password flow through its MVP interface: get()
 * fetches a VerifyCodePresenter from the provider field and passes it to
 * ActivityModule.provideVerifyCodePresenter. create() and the constructor both build the factory
 * the same way; the static proxy calls the module method directly for callers holding both
 * objects.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.forgotpassword.verifycode.VerifyCodeMvpPresenter;
import cn.com.solvovex.moac.ui.forgotpassword.verifycode.VerifyCodeMvpView;
import cn.com.solvovex.moac.ui.forgotpassword.verifycode.VerifyCodePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideVerifyCodePresenterFactory implements Factory<VerifyCodeMvpPresenter<VerifyCodeMvpView>> {
  private final ActivityModule module;

  private final Provider<VerifyCodePresenter<VerifyCodeMvpView>> presenterProvider;

  public ActivityModule_ProvideVerifyCodePresenterFactory(
      ActivityModule module, Provider<VerifyCodePresenter<VerifyCodeMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public VerifyCodeMvpPresenter<VerifyCodeMvpView> get() {
    // If provideVerifyCodePresenter returns null, checkNotNull throws a NullPointerException with
    // this message, so injection fails at the point of lookup.
    return Preconditions.checkNotNull(
        module.provideVerifyCodePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VerifyCodeMvpPresenter<VerifyCodeMvpView>> create(
      ActivityModule module, Provider<VerifyCodePresenter<VerifyCodeMvpView>> presenterProvider) {
    return new ActivityModule_ProvideVerifyCodePresenterFactory(module, presenterProvider);
  }

  public static VerifyCodeMvpPresenter<VerifyCodeMvpView> proxyProvideVerifyCodePresenter(
      ActivityModule instance, VerifyCodePresenter<VerifyCodeMvpView> presenter) {
    return instance.provideVerifyCodePresenter(presenter);
  }
}
