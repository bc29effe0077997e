package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.group.manage.ManegeGroupMvpPresenter;
import cn.com.solvovex.moac.ui.group.manage.ManegeGroupMvpView;
import cn.com.solvovex.moac.ui.group.manage.ManegeGroupPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideManegeGroupMvpPresenterFactory
    implements Factory<ManegeGroupMvpPresenter<ManegeGroupMvpView>> {
  private final ActivityModule module;

  private final Provider<ManegeGroupPresenter<ManegeGroupMvpView>> presenterProvider;

  public ActivityModule_ProvideManegeGroupMvpPresenterFactory(
      ActivityModule module, Provider<ManegeGroupPresenter<ManegeGroupMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ManegeGroupMvpPresenter<ManegeGroupMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideManegeGroupMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManegeGroupMvpPresenter<ManegeGroupMvpView>> create(
      ActivityModule module, Provider<ManegeGroupPresenter<ManegeGroupMvpView>> presenterProvider) {
    return new ActivityModule_ProvideManegeGroupMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideManegeGroupMvpPresenter(ManegeGroupPresenter)}. */
  public static ManegeGroupMvpPresenter<ManegeGroupMvpView> proxyProvideManegeGroupMvpPresenter(
      ActivityModule instance, ManegeGroupPresenter<ManegeGroupMvpView> presenter) {
    return instance.provideManegeGroupMvpPresenter(presenter);
  }
}
