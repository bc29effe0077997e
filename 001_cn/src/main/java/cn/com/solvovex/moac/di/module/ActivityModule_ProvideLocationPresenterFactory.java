package cn.com.solvovex.moac.di.module;

import cn.com.solvovex.moac.im.ui.location.BaiduMvpPresenter;
import cn.com.solvovex.moac.im.ui.location.BaiduMvpView;
import cn.com.solvovex.moac.im.ui.location.BaiduPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLocationPresenterFactory
    implements Factory<BaiduMvpPresenter<BaiduMvpView>> {
  private final ActivityModule module;

  private final Provider<BaiduPresenter<BaiduMvpView>> presenterProvider;

  public ActivityModule_ProvideLocationPresenterFactory(
      ActivityModule module, Provider<BaiduPresenter<BaiduMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BaiduMvpPresenter<BaiduMvpView> get() {
    return Preconditions.checkNotNull(
        module.provideLocationPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaiduMvpPresenter<BaiduMvpView>> create(
      ActivityModule module, Provider<BaiduPresenter<BaiduMvpView>> presenterProvider) {
    return new ActivityModule_ProvideLocationPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideLocationPresenter(BaiduPresenter)}. */
  public static BaiduMvpPresenter<BaiduMvpView> proxyProvideLocationPresenter(
      ActivityModule instance, BaiduPresenter<BaiduMvpView> presenter) {
    return instance.provideLocationPresenter(presenter);
  }
}
