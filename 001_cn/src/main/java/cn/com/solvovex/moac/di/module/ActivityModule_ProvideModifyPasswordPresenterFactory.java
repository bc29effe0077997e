package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.mine.edit.ModifyPasswordMvpPresenter;
import cn.com.solvovex.moac.ui.mine.edit.ModifyPasswordMvpView;
import cn.com.solvovex.moac.ui.mine.edit.ModifyPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideModifyPasswordPresenterFactory
    implements Factory<ModifyPasswordMvpPresenter<ModifyPasswordMvpView>> {
  private final ActivityModule module;

  private final Provider<ModifyPasswordPresenter<ModifyPasswordMvpView>> presenterProvider;

  public ActivityModule_ProvideModifyPasswordPresenterFactory(
      ActivityModule module,
      Provider<ModifyPasswordPresenter<ModifyPasswordMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ModifyPasswordMvpPresenter<ModifyPasswordMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideModifyPasswordPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModifyPasswordMvpPresenter<ModifyPasswordMvpView>> create(
      ActivityModule module,
      Provider<ModifyPasswordPresenter<ModifyPasswordMvpView>> presenterProvider) {
    return new ActivityModule_ProvideModifyPasswordPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideModifyPasswordPresenter(ModifyPasswordPresenter)}. */
  public static ModifyPasswordMvpPresenter<ModifyPasswordMvpView> proxyProvideModifyPasswordPresenter(
      ActivityModule instance, ModifyPasswordPresenter<ModifyPasswordMvpView> presenter) {
    return instance.provideModifyPasswordPresenter(presenter);
  }
}
