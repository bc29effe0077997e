/*
 * Supplies the travels presenter, typed by its MVP interface, to the dependency graph: get() pulls
 * a concrete TravelsPresenter from the stored provider and hands it to
 * ActivityModule.provideTravelsMvpPresenter. The module and provider are fixed at construction, so
 * both must exist before get() runs.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.mine.travels.TravelsMvpPresenter;
import cn.com.solvovex.moac.ui.mine.travels.TravelsMvpView;
import cn.com.solvovex.moac.ui.mine.travels.TravelsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideTravelsMvpPresenterFactory implements Factory<TravelsMvpPresenter<TravelsMvpView>> {
  private final ActivityModule module;

  private final Provider<TravelsPresenter<TravelsMvpView>> presenterProvider;

  public ActivityModule_ProvideTravelsMvpPresenterFactory(
      ActivityModule module, Provider<TravelsPresenter<TravelsMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each call resolves the provider and the module method anew; this class holds no instance, so
   * reuse depends on the provider's scoping.
   */
  @Override
  public TravelsMvpPresenter<TravelsMvpView> get() {
    // A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTravelsMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TravelsMvpPresenter<TravelsMvpView>> create(
      ActivityModule module, Provider<TravelsPresenter<TravelsMvpView>> presenterProvider) {
    return new ActivityModule_ProvideTravelsMvpPresenterFactory(module, presenterProvider);
  }

  public static TravelsMvpPresenter<TravelsMvpView> proxyProvideTravelsMvpPresenter(
      ActivityModule instance, TravelsPresenter<TravelsMvpView> presenter) {
    return instance.provideTravelsMvpPresenter(presenter);
  }
}
