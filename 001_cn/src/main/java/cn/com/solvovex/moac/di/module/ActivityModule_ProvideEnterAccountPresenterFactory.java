package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.forgotpassword.enteraccount.EnterAccountMvpPresenter;
import cn.com.solvovex.moac.ui.forgotpassword.enteraccount.EnterAccountMvpView;
import cn.com.solvovex.moac.ui.forgotpassword.enteraccount.EnterAccountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideEnterAccountPresenterFactory
    implements Factory<EnterAccountMvpPresenter<EnterAccountMvpView>> {
  private final ActivityModule module;

  private final Provider<EnterAccountPresenter<EnterAccountMvpView>> presenterProvider;

  public ActivityModule_ProvideEnterAccountPresenterFactory(
      ActivityModule module,
      Provider<EnterAccountPresenter<EnterAccountMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EnterAccountMvpPresenter<EnterAccountMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideEnterAccountPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EnterAccountMvpPresenter<EnterAccountMvpView>> create(
      ActivityModule module,
      Provider<EnterAccountPresenter<EnterAccountMvpView>> presenterProvider) {
    return new ActivityModule_ProvideEnterAccountPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideEnterAccountPresenter(EnterAccountPresenter)}. */
  public static EnterAccountMvpPresenter<EnterAccountMvpView> proxyProvideEnterAccountPresenter(
      ActivityModule instance, EnterAccountPresenter<EnterAccountMvpView> presenter) {
    return instance.provideEnterAccountPresenter(presenter);
  }
}
