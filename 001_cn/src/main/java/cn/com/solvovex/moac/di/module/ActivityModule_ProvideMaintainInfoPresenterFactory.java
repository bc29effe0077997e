package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoMvpPresenter;
import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoMvpView;
import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMaintainInfoPresenterFactory
    implements Factory<MaintainInfoMvpPresenter<MaintainInfoMvpView>> {
  private final ActivityModule module;

  private final Provider<MaintainInfoPresenter<MaintainInfoMvpView>> presenterProvider;

  public ActivityModule_ProvideMaintainInfoPresenterFactory(
      ActivityModule module,
      Provider<MaintainInfoPresenter<MaintainInfoMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MaintainInfoMvpPresenter<MaintainInfoMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideMaintainInfoPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MaintainInfoMvpPresenter<MaintainInfoMvpView>> create(
      ActivityModule module,
      Provider<MaintainInfoPresenter<MaintainInfoMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMaintainInfoPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideMaintainInfoPresenter(MaintainInfoPresenter)}. */
  public static MaintainInfoMvpPresenter<MaintainInfoMvpView> proxyProvideMaintainInfoPresenter(
      ActivityModule instance, MaintainInfoPresenter<MaintainInfoMvpView> presenter) {
    return instance.provideMaintainInfoPresenter(presenter);
  }
}
