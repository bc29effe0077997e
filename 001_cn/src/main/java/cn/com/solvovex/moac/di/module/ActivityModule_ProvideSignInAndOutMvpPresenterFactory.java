package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.signinandout.SignInAndOutMvpPresenter;
import cn.com.solvovex.moac.ui.signinandout.SignInAndOutMvpView;
import cn.com.solvovex.moac.ui.signinandout.SignInAndOutPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSignInAndOutMvpPresenterFactory
    implements Factory<SignInAndOutMvpPresenter<SignInAndOutMvpView>> {
  private final ActivityModule module;

  private final Provider<SignInAndOutPresenter<SignInAndOutMvpView>> presenterProvider;

  public ActivityModule_ProvideSignInAndOutMvpPresenterFactory(
      ActivityModule module,
      Provider<SignInAndOutPresenter<SignInAndOutMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SignInAndOutMvpPresenter<SignInAndOutMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideSignInAndOutMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignInAndOutMvpPresenter<SignInAndOutMvpView>> create(
      ActivityModule module,
      Provider<SignInAndOutPresenter<SignInAndOutMvpView>> presenterProvider) {
    return new ActivityModule_ProvideSignInAndOutMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideSignInAndOutMvpPresenter(SignInAndOutPresenter)}. */
  public static SignInAndOutMvpPresenter<SignInAndOutMvpView> proxyProvideSignInAndOutMvpPresenter(
      ActivityModule instance, SignInAndOutPresenter<SignInAndOutMvpView> presenter) {
    return instance.provideSignInAndOutMvpPresenter(presenter);
  }
}
