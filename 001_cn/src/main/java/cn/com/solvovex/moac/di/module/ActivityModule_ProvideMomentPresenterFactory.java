package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.im.ui.moment.MomentMvpPresenter;
import cn.com.solvovex.moac.im.ui.moment.MomentMvpView;
import cn.com.solvovex.moac.im.ui.moment.MomentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMomentPresenterFactory
    implements Factory<MomentMvpPresenter<MomentMvpView>> {
  private final ActivityModule module;

  private final Provider<MomentPresenter<MomentMvpView>> presenterProvider;

  public ActivityModule_ProvideMomentPresenterFactory(
      ActivityModule module, Provider<MomentPresenter<MomentMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MomentMvpPresenter<MomentMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideMomentPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MomentMvpPresenter<MomentMvpView>> create(
      ActivityModule module, Provider<MomentPresenter<MomentMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMomentPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideMomentPresenter(MomentPresenter)}. */
  public static MomentMvpPresenter<MomentMvpView> proxyProvideMomentPresenter(
      ActivityModule instance, MomentPresenter<MomentMvpView> presenter) {
    return instance.provideMomentPresenter(presenter);
  }
}
