package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.travel.TravelMvpPresenter;
import cn.com.solvovex.moac.ui.travel.TravelMvpView;
import cn.com.solvovex.moac.ui.travel.TravelPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideTravelMvpPresenterFactory
    implements Factory<TravelMvpPresenter<TravelMvpView>> {
  private final ActivityModule module;

  private final Provider<TravelPresenter<TravelMvpView>> presenterProvider;

  public ActivityModule_ProvideTravelMvpPresenterFactory(
      ActivityModule module, Provider<TravelPresenter<TravelMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TravelMvpPresenter<TravelMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideTravelMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TravelMvpPresenter<TravelMvpView>> create(
      ActivityModule module, Provider<TravelPresenter<TravelMvpView>> presenterProvider) {
    return new ActivityModule_ProvideTravelMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideTravelMvpPresenter(TravelPresenter)}. */
  public static TravelMvpPresenter<TravelMvpView> proxyProvideTravelMvpPresenter(
      ActivityModule instance, TravelPresenter<TravelMvpView> presenter) {
    return instance.provideTravelMvpPresenter(presenter);
  }
}
