package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.mine.debug_model.SwitchUserMvpPresenter;
import cn.com.solvovex.moac.ui.mine.debug_model.SwitchUserPresenter;
import cn.com.solvovex.moac.ui.mine.debug_model.SwitchUserView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSwitchUserPresenterFactory
    implements Factory<SwitchUserMvpPresenter<SwitchUserView>> {
  private final ActivityModule module;

  private final Provider<SwitchUserPresenter<SwitchUserView>> presenterProvider;

  public ActivityModule_ProvideSwitchUserPresenterFactory(
      ActivityModule module, Provider<SwitchUserPresenter<SwitchUserView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SwitchUserMvpPresenter<SwitchUserView> get() {
    return Preconditions.checkNotNull(
        module.provideSwitchUserPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SwitchUserMvpPresenter<SwitchUserView>> create(
      ActivityModule module, Provider<SwitchUserPresenter<SwitchUserView>> presenterProvider) {
    return new ActivityModule_ProvideSwitchUserPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideSwitchUserPresenter(SwitchUserPresenter)}. */
  public static SwitchUserMvpPresenter<SwitchUserView> proxyProvideSwitchUserPresenter(
      ActivityModule instance, SwitchUserPresenter<SwitchUserView> presenter) {
    return instance.provideSwitchUserPresenter(presenter);
  }
}
