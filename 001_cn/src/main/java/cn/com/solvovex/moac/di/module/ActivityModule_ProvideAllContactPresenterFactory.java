/*
 * Supplies an AllContactMvpPresenter by passing an AllContactPresenter to
 * ActivityModule.provideAllContactPresenter. The module and the presenter provider are fixed at
 * construction, either by create or by the constructor. Every get() calls the module once more,
 * and nothing is cached here.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.contact.allcontact.AllContactMvpPresenter;
import cn.com.solvovex.moac.ui.contact.allcontact.AllContactMvpView;
import cn.com.solvovex.moac.ui.contact.allcontact.AllContactPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAllContactPresenterFactory
    implements Factory<AllContactMvpPresenter<AllContactMvpView>> {
  private final ActivityModule module;

  private final Provider<AllContactPresenter<AllContactMvpView>> presenterProvider;

  public ActivityModule_ProvideAllContactPresenterFactory(
      ActivityModule module, Provider<AllContactPresenter<AllContactMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Gets a presenter from presenterProvider on each call. A null from the module is turned into a
   * NullPointerException with the message below rather than being returned.
   */
  @Override
  public AllContactMvpPresenter<AllContactMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideAllContactPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllContactMvpPresenter<AllContactMvpView>> create(
      ActivityModule module, Provider<AllContactPresenter<AllContactMvpView>> presenterProvider) {
    return new ActivityModule_ProvideAllContactPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideAllContactPresenter(AllContactPresenter)}. */
  public static AllContactMvpPresenter<AllContactMvpView> proxyProvideAllContactPresenter(
      ActivityModule instance, AllContactPresenter<AllContactMvpView> presenter) {
    // Unlike get(), this path has no null check, so the module's return value, null or not, goes
    // back as is.
    return instance.provideAllContactPresenter(presenter);
  }
}
