/*
 * Yields the WF query presenter as a WFQueryMvpPresenter: get() takes a WFQueryPresenter from
 * presenterProvider, feeds it to ActivityModule.provideWFQueryPresenter and checks the result for
 * null before returning.
 */
package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.mine.wfquery.WFQueryMvpPresenter;
import cn.com.solvovex.moac.ui.mine.wfquery.WFQueryMvpView;
import cn.com.solvovex.moac.ui.mine.wfquery.WFQueryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideWFQueryPresenterFactory implements Factory<WFQueryMvpPresenter<WFQueryMvpView>> {
  private final ActivityModule module;

  private final Provider<WFQueryPresenter<WFQueryMvpView>> presenterProvider;

  public ActivityModule_ProvideWFQueryPresenterFactory(
      ActivityModule module, Provider<WFQueryPresenter<WFQueryMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WFQueryMvpPresenter<WFQueryMvpView> get() {
    // A null from the module is turned into a NullPointerException with the message below rather
    // than being injected.
    return Preconditions.checkNotNull(
        module.provideWFQueryPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WFQueryMvpPresenter<WFQueryMvpView>> create(
      ActivityModule module, Provider<WFQueryPresenter<WFQueryMvpView>> presenterProvider) {
    return new ActivityModule_ProvideWFQueryPresenterFactory(module, presenterProvider);
  }

  /**
   * Takes the module and presenter as plain arguments, so no provider is involved and no null
   * check is applied.
   */
  public static WFQueryMvpPresenter<WFQueryMvpView> proxyProvideWFQueryPresenter(
      ActivityModule instance, WFQueryPresenter<WFQueryMvpView> presenter) {
    return instance.provideWFQueryPresenter(presenter);
  }
}
