package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.ui.mine.changxing.MineCXMvpPresenter;
import cn.com.solvovex.moac.ui.mine.changxing.MineCXMvpView;
import cn.com.solvovex.moac.ui.mine.changxing.MineCXPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMineCXMvpPresenterFactory
    implements Factory<MineCXMvpPresenter<MineCXMvpView>> {
  private final ActivityModule module;

  private final Provider<MineCXPresenter<MineCXMvpView>> presenterProvider;

  public ActivityModule_ProvideMineCXMvpPresenterFactory(
      ActivityModule module,
      Provider<MineCXPresenter<MineCXMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MineCXMvpPresenter<MineCXMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideMineCXMvpPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineCXMvpPresenter<MineCXMvpView>> create(
      ActivityModule module,
      Provider<MineCXPresenter<MineCXMvpView>> presenterProvider) {
    return new ActivityModule_ProvideMineCXMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideMineCXMvpPresenter(MineCXPresenter)}. */
  public static MineCXMvpPresenter<MineCXMvpView> proxyProvideMineCXMvpPresenter(
      ActivityModule instance, MineCXPresenter<MineCXMvpView> presenter) {
    return instance.provideMineCXMvpPresenter(presenter);
  }
}
