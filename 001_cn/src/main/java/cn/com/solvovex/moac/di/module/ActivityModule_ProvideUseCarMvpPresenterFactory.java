/*
 * Binds the use-car presenter interface for injection by wrapping
 * ActivityModule.provideUseCarMvpPresenter: get() obtains a UseCarPresenter from the injected
 * provider and returns whatever the module maps it to, as long as it is not null.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.mine.usecar.UseCarMvpPresenter;
import cn.com.solvovex.moac.ui.mine.usecar.UseCarMvpView;
import cn.com.solvovex.moac.ui.mine.usecar.UseCarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideUseCarMvpPresenterFactory implements Factory<UseCarMvpPresenter<UseCarMvpView>> {
  private final ActivityModule module;

  /**
   * Resolved inside get(), not in the constructor, so the presenter's own dependencies are built
   * only when this binding is requested.
   */
  private final Provider<UseCarPresenter<UseCarMvpView>> presenterProvider;

  public ActivityModule_ProvideUseCarMvpPresenterFactory(
      ActivityModule module, Provider<UseCarPresenter<UseCarMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public UseCarMvpPresenter<UseCarMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideUseCarMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCarMvpPresenter<UseCarMvpView>> create(
      ActivityModule module, Provider<UseCarPresenter<UseCarMvpView>> presenterProvider) {
    return new ActivityModule_ProvideUseCarMvpPresenterFactory(module, presenterProvider);
  }

  /**
   * Runs the same module call on a presenter the caller already holds, without the null check that
   * get() applies.
   */
  public static UseCarMvpPresenter<UseCarMvpView> proxyProvideUseCarMvpPresenter(
      ActivityModule instance, UseCarPresenter<UseCarMvpView> presenter) {
    return instance.provideUseCarMvpPresenter(presenter);
  }
}
