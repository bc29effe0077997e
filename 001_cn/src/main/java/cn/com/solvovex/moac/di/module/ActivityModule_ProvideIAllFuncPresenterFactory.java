package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.allfunction.AllFuncPresenter;
import cn.com.solvovex.moac.ui.allfunction.IAllFuncPresenter;
import cn.com.solvovex.moac.ui.allfunction.IAllFunctionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideIAllFuncPresenterFactory
    implements Factory<IAllFuncPresenter<IAllFunctionView>> {
  private final ActivityModule module;

  private final Provider<AllFuncPresenter<IAllFunctionView>> presenterProvider;

  public ActivityModule_ProvideIAllFuncPresenterFactory(
      ActivityModule module,
      Provider<AllFuncPresenter<IAllFunctionView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IAllFuncPresenter<IAllFunctionView> get() {
    return Preconditions.checkNotNull(
        module.provideIAllFuncPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAllFuncPresenter<IAllFunctionView>> create(
      ActivityModule module,
      Provider<AllFuncPresenter<IAllFunctionView>> presenterProvider) {
    return new ActivityModule_ProvideIAllFuncPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideIAllFuncPresenter(AllFuncPresenter)}. */
  public static IAllFuncPresenter<IAllFunctionView> proxyProvideIAllFuncPresenter(
      ActivityModule instance, AllFuncPresenter<IAllFunctionView> presenter) {
    return instance.provideIAllFuncPresenter(presenter);
  }
}
