package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.mine.setting.SettingMvpPresenter;
import cn.com.solvovex.moac.ui.mine.setting.SettingMvpView;
import cn.com.solvovex.moac.ui.mine.setting.SettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSettingPresenterFactory
    implements Factory<SettingMvpPresenter<SettingMvpView>> {
  private final ActivityModule module;

  private final Provider<SettingPresenter<SettingMvpView>> presenterProvider;

  public ActivityModule_ProvideSettingPresenterFactory(
      ActivityModule module,
      Provider<SettingPresenter<SettingMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SettingMvpPresenter<SettingMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideSettingPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingMvpPresenter<SettingMvpView>> create(
      ActivityModule module,
      Provider<SettingPresenter<SettingMvpView>> presenterProvider) {
    return new ActivityModule_ProvideSettingPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideSettingPresenter(SettingPresenter)}. */
  public static SettingMvpPresenter<SettingMvpView> proxyProvideSettingPresenter(
      ActivityModule instance, SettingPresenter<SettingMvpView> presenter) {
    return instance.provideSettingPresenter(presenter);
  }
}
